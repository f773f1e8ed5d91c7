/*
 * Displays forum entries from FigureInterviewHomeBean.LtBean in a RecyclerView using the bbs_item
 * layout. Each row shows a rounded, center-cropped cover image loaded by Glide, a title and a
 * summary line. Tapping a row passes its position to the IMyonclickListener set through
 * setOnClick. Unlike ApplyListAdapter, loadData here appends the new page to the shared list
 * itself and then announces the inserted range.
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

public class BBSListAdapter extends RecyclerView.Adapter<BBSListAdapter.ViewHolder> {

    Context context;
    List<FigureInterviewHomeBean.LtBean> list_luntan;

    public BBSListAdapter(Context context, List<FigureInterviewHomeBean.LtBean> list_luntan) {
        this.context = context;
        this.list_luntan = list_luntan;
    }

    /**
     * Must be set through setOnClick before a row is tapped, because the row click handler calls
     * it directly.
     */
    public IMyonclickListener iMyonclickListener;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bbs_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The options are rebuilt on every bind. The getTitleimg value is appended to a fixed site
        // root to form the full image URL, so it must be a path under that host.
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));
        Glide.with(context).load("https://www.archsite.example" + list_luntan.get(position).getTitleimg()).apply(options).into(holder.iv_pic);
        holder.tv_tit.setText(list_luntan.get(position).getTitle());
        holder.tv_data.setText(list_luntan.get(position).getJj());

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    /**
     * New entries always go at the end. Example: with 12 entries and a page of 6, the page is
     * added at index 12 and rows 12 to 17 are announced as inserted; an empty page inserts
     * nothing.
     */
    public void loadData(List<FigureInterviewHomeBean.LtBean> list) {
        int position = list_luntan.size();
        list_luntan.addAll(position, list);
        //通知可以刷新ui了
        notifyItemRangeInserted(position, list.size());
    }


    @Override
    public int getItemCount() {
        return list_luntan.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        ImageView iv_pic;
        TextView tv_tit, tv_data;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_tit = itemView.findViewById(R.id.tv_tit);
            tv_data = itemView.findViewById(R.id.tv_data);
        }
    }

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
