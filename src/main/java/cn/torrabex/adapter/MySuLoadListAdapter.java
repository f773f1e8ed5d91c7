/*
 * Shows each list entry as one image tile in a RecyclerView, loading the entry's first small image
 * from the site root with Picasso and showing a placeholder until it arrives. A tap on a tile
 * passes the bound position to the callback registered through opeanXq, so that callback has to be
 * set before any tile is tapped. The adapter works on the caller's own list rather than a copy:
 * the caller appends a page and then calls loadData to announce only the new tail, while refresh
 * replaces the contents in place.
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
import cn.torrabex.bean.SuLoadListBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MySuLoadListAdapter extends RecyclerView.Adapter<MySuLoadListAdapter.ViewHolder> {
    Context context;
    List<SuLoadListBean.DataBean> dataBeanList;
    public onClickItem onClickItem;

    public MySuLoadListAdapter(Context context, List<SuLoadListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public MySuLoadListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.whh_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (dataBeanList.size()==0){

        }else {
            // Only element 0 of the small image list is shown, and its path is appended directly
            // to the base URL.
            Picasso.with(context).load("https://www.torrabex.cn/"+dataBeanList.get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time and is handed to the callback
                    // as it is.
                    onClickItem.setOnclick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
    //加载新的数据
    public void loadData(SuLoadListBean suLoadListBean){
        // 调用方已把这一页加进同一个列表，这里只通知新增的条目
        int position = dataBeanList.size() - suLoadListBean.getData().size();

        // Example: if the list now holds 30 entries and the page brought 10, items 20 to 29 are
        // reported as inserted.
        notifyItemRangeInserted(position, suLoadListBean.getData().size());
    }
    //刷新数据
    public void refresh(List<SuLoadListBean.DataBean> addList){

        // The list is emptied and refilled in place so the caller keeps the same list object that
        // it appends pages to.
        dataBeanList.removeAll(dataBeanList);
        dataBeanList.clear();
        dataBeanList.addAll(addList);
        notifyDataSetChanged();
    }

    public void opeanXq(onClickItem onClickItem){
        this.onClickItem=onClickItem;
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{

        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }


    public  interface  onClickItem{
        void setOnclick(int position);
    }

}
