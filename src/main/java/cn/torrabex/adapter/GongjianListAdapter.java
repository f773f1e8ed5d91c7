/*
 * Shows floor-plan images in a two-column grid from GongjianListBean.DataBean.PmlistBean entries.
 * Each cell's height is set from the entry's first height and width values before Picasso loads
 * its first small image. A badge appears depending on two string flags. Taps are reported by
 * index, and loadData notifies a page appended by the caller.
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
import cn.torrabex.bean.GongjianListBean;
import cn.torrabex.impl.IMyonclickListener;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 公建平面列表
 */
public class GongjianListAdapter extends RecyclerView.Adapter<GongjianListAdapter.ViewHolder> {
    Context context;
    List<GongjianListBean.DataBean.PmlistBean> pmlist;
    public IMyonclickListener iMyonclickListener;

    public GongjianListAdapter(Context context, List<GongjianListBean.DataBean.PmlistBean> pmlist) {
        this.context = context;
        this.pmlist = pmlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jzbx_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //按图片宽高比定高，两列
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Screen width times the first h over the first w, halved, all in integer math. With width
        // 1080, h "600" and w "800": 1080*600=648000, /800=810, /2=405 px. A non-numeric h or w
        // throws NumberFormatException, and a w of "0" throws ArithmeticException.
        holder.imageView.getLayoutParams().height = width * Integer.parseInt(pmlist.get(position).getH().get(0))
                / Integer.parseInt(pmlist.get(position).getW().get(0)) / 2;
        // Only the first small image is loaded; loading_logo shows until it arrives.
        Picasso.with(context).load(pmlist.get(position).getSmallImgs().get(0)).placeholder(R.mipmap.loading_logo).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
        // The iv_zj badge shows only when getIszj is "1" and getZjzt is anything other than "1".
        // Calling equals on the literal "1" means a null value doesn't throw and simply counts as
        // not "1".
        if ("1".equals(pmlist.get(position).getIszj()) && !"1".equals(pmlist.get(position).getZjzt())) {
            holder.iv_zj.setVisibility(View.VISIBLE);
        } else {
            holder.iv_zj.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pmlist.size();
    }

    // 调用方传入的就是它自己的列表，随后由它把这一页加进去；这里只通知新增的条目
    public void loadData(List<GongjianListBean.DataBean.PmlistBean> addData) {
        // The inserted range starts at pmlist's current size. For example, 20 rows and a page of
        // 10 report positions 20 to 29 as inserted.
        notifyItemRangeInserted(pmlist.size(), addData.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_zj;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            iv_zj = itemView.findViewById(R.id.iv_zj);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
