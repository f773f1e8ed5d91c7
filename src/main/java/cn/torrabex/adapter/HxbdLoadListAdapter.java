/*
 * Lists thumbnail images loaded by Picasso, showing a placeholder until each image arrives. The
 * caller owns the backing list and appends each page to it before calling loadData, which works
 * out where the new rows begin. A tap on an image reports its position through the nested
 * onClickItem callback set by opeanXq.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torrabex.R;
import cn.torrabex.bean.HxbdLoadListBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class HxbdLoadListAdapter extends RecyclerView.Adapter<HxbdLoadListAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller, who appends each page here before calling loadData.
     */
    List<HxbdLoadListBean.DataBean> dataBeanList;
    public HxbdLoadListAdapter(Context context,List<HxbdLoadListBean.DataBean> dataBeanList){
        this.context = context;
        this.dataBeanList = dataBeanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.whh_img,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (dataBeanList.size()!=0){
            // Loads the small-image file name under the fixed base path, showing loading_logo
            // until it arrives.
            Picasso.with(context).load("https://img.example/admin/"+dataBeanList.get(position).getSmall()).placeholder(R.mipmap.loading_logo).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is called without a null check, so opeanXq must be called
                    // before any image is tapped.
                    onClickItem.setOnclick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
    public void loadData(HxbdLoadListBean hxbdLoadListBean){
        // 调用方已把这一页加进同一个列表，这里只通知新增的条目
        int position = dataBeanList.size() - hxbdLoadListBean.getData().size();
        notifyItemRangeInserted(position,hxbdLoadListBean.getData().size());
    }
    public void refresh(List<HxbdLoadListBean.DataBean> addList){
        // Refills in place, so the caller's reference still points at the displayed data.
        dataBeanList.removeAll(dataBeanList);
        dataBeanList.clear();
        dataBeanList.addAll(addList);
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
    //图片点击监听
    public onClickItem onClickItem;
    public void opeanXq(onClickItem onClickItem){
        this.onClickItem=onClickItem;
    }
    /**
     * One method, receiving the adapter position of the tapped image.
     */
    public interface onClickItem{
        void setOnclick(int position);
    }
}
