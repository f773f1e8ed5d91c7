/*
 * Shows a list of image cards, each with the item's first small image loaded through Glide from a
 * fixed host prefix and three text lines built from its name, floor count, width and depth. The
 * adapter keeps the caller's list reference and reads it on every bind. loadData appends a page to
 * that same list and notifies only the new range. A row tap calls the listener stored by
 * setOnMyClick directly, so that listener has to be set before rows can be tapped.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GjpmBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class GjImgAdapter extends RecyclerView.Adapter<GjImgAdapter.ViewHolder> {
    Context context;
    /**
     * Stored by reference, not copied, so loadData's appends also change the caller's list.
     */
    List<GjpmBean.ImgDataBean> imgDataBeanList;

    public GjImgAdapter(Context context,List<GjpmBean.ImgDataBean> imgDataBeanList) {
        this.context = context;
        this.imgDataBeanList =imgDataBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_dcgc_img,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        // Only index 0 of getSmallImgs is used, so each item needs at least one small image path,
        // which is appended to the host prefix.
        Glide.with(context)
                .load("http://www.images.example"+imgDataBeanList.get(i).getSmallImgs().get(0))
                .into(holder.ivPicHxbd);

        holder.tvFirst.setText(imgDataBeanList.get(i).getG_name());
        // With g_cs "3" and g_mk "12" this shows "层数:3  面宽:12", with two spaces between the parts.
        holder.tvSecond.setText("层数"+":"+imgDataBeanList.get(i).getG_cs()+"  "+"面宽"+":"+imgDataBeanList.get(i).getG_mk());
        holder.tvThird.setText("进深"+":"+imgDataBeanList.get(i).getG_js());
        holder.llHxPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position captured when this row was bound.
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    //加载更多
    public void loadData(List<GjpmBean.ImgDataBean> imgDataBean) {
        // The old size is both the insertion point and the first notified position: with 10 items
        // and a page of 5, rows 10 to 14 are announced as inserted.
        int count=imgDataBeanList.size();
        imgDataBeanList.addAll(count,imgDataBean);
        notifyItemRangeInserted(count,imgDataBean.size());
    }


    @Override
    public int getItemCount() { return imgDataBeanList.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPicHxbd;
        TextView tvFirst,tvSecond,tvThird;
        LinearLayout llHxPic;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPicHxbd=itemView.findViewById(R.id.iv_hxbd);
            tvFirst=itemView.findViewById(R.id.tv_first);
            tvSecond=itemView.findViewById(R.id.tv_second);
            tvThird=itemView.findViewById(R.id.tv_third);
            llHxPic=itemView.findViewById(R.id.ll_hx_pic);
        }
    }


    /**
     * Read on every row click and set only through setOnMyClick.
     */
    public IMyonclickListener iMyonclickListener;
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
