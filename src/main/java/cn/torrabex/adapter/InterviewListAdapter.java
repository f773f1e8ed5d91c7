/*
 * Shows interview items in a RecyclerView, each with a cover image and a title taken from a shared
 * list of FigureInterviewHomeBean.ZfBean. onBindViewHolder loads the image with Glide and passes a
 * row tap, with its position, to the IMyonclickListener given to setOnClick, which has to be set
 * before a tap. loadData appends more items and announces only the new range.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.FigureInterviewHomeBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InterviewListAdapter extends RecyclerView.Adapter<InterviewListAdapter.ViewHolder> {
    Context context;
    /**
     * The list is held by reference, so loadData also grows the caller's list.
     */
    List<FigureInterviewHomeBean.ZfBean> list_zhuangfang;

    public InterviewListAdapter(Context context, List<FigureInterviewHomeBean.ZfBean> list_zhuangfang) {
        this.context = context;
        this.list_zhuangfang = list_zhuangfang;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhuanfang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The options are built again on every bind: crop to fill the view, then apply
        // GlideRoundTransform(5).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(5));
        // The image URL is a fixed host prefix followed directly by getTitleimg, with no separator
        // added.
        Glide.with(context).load("https://www.jobboard.example" + list_zhuangfang.get(position).getTitleimg()).apply(options).into(holder.iv_pic);
        holder.tv_tit.setText(list_zhuangfang.get(position).getTitle());
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, so the listener receives the index from the
                // row's last bind.
                iMyonclickListener.setOnclickListener(position);
            }
        });



    }

        /**
         * Appends after the current last item. For example, with 8 items and 4 new ones, the new
         * items go in at index 8 and 4 insertions are reported, so existing rows are not rebound.
         */
        public void loadData(List<FigureInterviewHomeBean.ZfBean> zfBeanList) {
            int position = list_zhuangfang.size();
            list_zhuangfang.addAll(position, zfBeanList);
            notifyItemRangeInserted(position, zfBeanList.size());
        }

    @Override
    public int getItemCount() {
        return list_zhuangfang.size();
    }

    /**
     * The field is public, so it can be set directly or through setOnClick; either way, one
     * listener serves every row.
     */
    public IMyonclickListener iMyonclickListener;
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_item;
        ImageView iv_pic;
        TextView tv_tit;
        public ViewHolder( View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_tit = itemView.findViewById(R.id.tv_tit);

        }
    }
}
