/*
 * Shows each entry as an image tile in a RecyclerView. Each tile's height is resized so that an
 * image half the screen width wide keeps the entry's own height-to-width ratio. The image is then
 * loaded from the site with Picasso, using a placeholder. Taps are forwarded by position to the
 * callback set through opeanXq, which has to be registered before a tile is tapped. The caller
 * owns and fills the list. loadData only triggers a full redraw, and refresh swaps the contents in
 * place.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.torrabex.R;
import cn.torrabex.bean.SuScListBean;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MySuScAdapter extends RecyclerView.Adapter<MySuScAdapter.ViewHolder>{
    Context context;
    List<SuScListBean.DataBean> dataBeanList;
    public onClickItem onClickItem;

    public MySuScAdapter(Context context, List<SuScListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.jzbx_img,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (dataBeanList.size()==0){

        }else {
            ViewGroup.LayoutParams para = holder.imageView.getLayoutParams();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            wm.getDefaultDisplay().getHeight();
            // The height and width arrive as strings in lists, and only element 0 of each is
            // parsed. A non-numeric value throws NumberFormatException while binding.
            int h = Integer.parseInt(dataBeanList.get(position).getH().get(0));
            int w = Integer.parseInt(dataBeanList.get(position).getW().get(0));
            // Multiplying before dividing keeps integer precision, and the result is truncated.
            // Example: h=800, w=600 and a 1080-pixel screen give 800*1080/600/2 = 720.
            int m = h * width / w / 2;
            para.height = m;
            holder.imageView.setLayoutParams(para);
            // The stored image path is appended directly to the host with no separator added.
            String img = "https://www.torrabex.cn" + dataBeanList.get(position).getSmallImgs().get(0);
            Picasso.with(context).load(img).placeholder(R.mipmap.loading_logo).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem.setOnclick(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        if (dataBeanList.size()==0){
            return  0;
        }
        return dataBeanList.size();
    }
    //加载新的数据
    public void loadData(SuScListBean mySucSListBean){
        // 调用方已把这一页加进同一个列表，取消收藏后重新查询时则不加，所以这里通知整个列表
        notifyDataSetChanged();
    }

    //刷新数据
    public void refresh(List<SuScListBean.DataBean> addList){

        // The list is emptied and refilled in place because the caller holds the same list
        // reference.
        dataBeanList.removeAll(dataBeanList);
        dataBeanList.clear();
        dataBeanList.addAll(addList);
        notifyDataSetChanged();
    }

    public void opeanXq(onClickItem onClickItem){
        this.onClickItem=onClickItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);

        }
    }

    /**
     * Reports the adapter position of a tapped tile.
     */
    public interface  onClickItem{
        void setOnclick(int position);
    }
}
