/*
 * Renders house-type cards whose text shows the unit count and unit area, with a picture loaded by
 * Glide from a fixed base path plus the bean's file name. The adapter shares its backing list with
 * the caller, and loadData and refresh keep RecyclerView's view of that list consistent. A card
 * tap forwards its position to the listener registered through onClickList.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HxbdDcgcImgBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class HxbdDcGcImgAdapter extends RecyclerView.Adapter<HxbdDcGcImgAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, so the caller and refresh both act on this one list.
     */
    List<HxbdDcgcImgBean.ImgDataBean> imgDataBeanList;
    public HxbdDcGcImgAdapter(Context context, List<HxbdDcgcImgBean.ImgDataBean> hxbdDcgcImgBean){
        this.context=context;
        imgDataBeanList=hxbdDcgcImgBean;
    }
    @Override
    public HxbdDcGcImgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other picture adapter, so the holder's view ids are the
        // same.
        return new  ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_dcgc_img,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvFirst.setText("("+imgDataBeanList.get(position).getR_lx()+"  "+imgDataBeanList.get(position).getR_bt()+")");
        // Joins the count, the "户" unit and the bracketed value into one line; any null field
        // shows as "null".
        holder.tvSecond.setText(imgDataBeanList.get(position).getR_hs()+"户"+"("+imgDataBeanList.get(position).getR_hxpz()+")");
        holder.tvThird.setText("面宽:"+imgDataBeanList.get(position).getR_mk()+" 单元面积:"+imgDataBeanList.get(position).getR_dymj());
        // With no file name, Glide is not called at all.
        if (imgDataBeanList.get(position).getJpg() != null){
            Glide.with(context).load("https://img.example/admin/"+imgDataBeanList.get(position).getJpg()).into(holder.ivPicHxbd);
        }
        holder.llHxPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener directly, so a tap throws if onClickList was never called.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgDataBeanList.size();
    }
    public void loadData(List<HxbdDcgcImgBean.ImgDataBean> addMessageList){
        // 调用方随后把这一页加进同一个列表，这里只通知新增的条目
        int position = imgDataBeanList.size();
        // Reads the size before the caller adds the page: 20 rows plus a page of 8 announces
        // positions 20 to 27.
        notifyItemRangeInserted(position,addMessageList.size());
    }
    public void refresh(List<HxbdDcgcImgBean.ImgDataBean> newList){
        // Removing every element of the list from itself leaves it empty before the new rows are
        // added.
        imgDataBeanList.removeAll(imgDataBeanList);
        imgDataBeanList.addAll(newList);
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPicHxbd;
        TextView tvFirst,tvSecond,tvThird;
        LinearLayout llHxPic;
        public ViewHolder(View itemView) {
            super(itemView);
            ivPicHxbd = itemView.findViewById(R.id.iv_hxbd);
            tvFirst = itemView.findViewById(R.id.tv_first);
            tvSecond = itemView.findViewById(R.id.tv_second);
            tvThird = itemView.findViewById(R.id.tv_third);
            llHxPic = itemView.findViewById(R.id.ll_hx_pic);
        }
    }
    //自定义点击事件
    public IMyonclickListener iMyonclickListener;
    /**
     * Only one listener is kept; setting it again replaces the earlier one.
     */
    public void onClickList(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
