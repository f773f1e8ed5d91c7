/*
 * Shows news items in a RecyclerView. Each row has a title, a summary, a date and an image loaded
 * by Glide from a fixed server path followed by the item's picture field. The adapter keeps the
 * caller's list reference as it was passed, so loadData appends into that same list and tells the
 * RecyclerView only about the new range. A row tap sends the bound adapter position to the
 * listener set through zixun, which must be set before a row is tapped.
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
import cn.torrabex.bean.NewsListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    Context context;
    /**
     * Backing list shared with the caller. getItemCount and every bind read it directly, so any
     * change made outside must be followed by a notify call.
     */
    List<NewsListBean.DataBean> list_xinwen;
    public NewsListAdapter(Context context,List<NewsListBean.DataBean> list_xinwen) {
        this.context = context;
        this.list_xinwen=list_xinwen;
    }

    @NonNull
    @Override
    public NewsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        NewsListAdapter.ViewHolder viewHolder = new NewsListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pinpai_zixun, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsListAdapter.ViewHolder viewHolder, int i) {
        // Copied into a final local so the click listener below can report the index this row was
        // bound for.
        final int position=i;
        viewHolder.tv_zixun_name.setText(list_xinwen.get(position).getNews_xmmc());
        viewHolder.tv_zixun_data.setText(list_xinwen.get(position).getNews_zy());
        // Concatenating with an empty string makes the argument a String whatever the getter
        // returns. A bare int would pick the setText overload that reads it as a resource id.
        viewHolder.tv_shijian.setText(list_xinwen.get(position).getNews_rq()+"");
        // Centre-crops first and then applies GlideRoundTransform with 5, so the second transform
        // works on the already cropped image.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(5))
                ;
        Glide.with(context).load("https://www.app-host.example/admin/"+list_xinwen.get(position).getNews_btspic()).apply(requestOptions).into(viewHolder.iv_zixun_pic);
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }
    /**
     * Appends a page after the current rows. With 10 rows shown and 5 new items, the items land at
     * indices 10 to 14 and only notifyItemRangeInserted(10, 5) is sent, so existing rows are not
     * rebound.
     */
    public void loadData(List<NewsListBean.DataBean> mlist) {
        int position = this.list_xinwen.size();
        this.list_xinwen.addAll(position, mlist);
        this.notifyItemRangeInserted(position, mlist.size());
    }

    @Override
    public int getItemCount() {
        return list_xinwen.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_zixun_pic;
        LinearLayout ll_all;
        TextView tv_zixun_name,tv_zixun_data,tv_shijian;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_zixun_pic=itemView.findViewById(R.id.iv_zixun_pic);
            ll_all=itemView.findViewById(R.id.ll_all);
            tv_zixun_name=itemView.findViewById(R.id.tv_zixun_name);
            tv_zixun_data=itemView.findViewById(R.id.tv_zixun_data);
            tv_shijian=itemView.findViewById(R.id.tv_shijian);
        }
    }
    /**
     * Receives the tapped position. It stays null until zixun is called, and onBindViewHolder's
     * click handler calls it without a check.
     */
    public IMyonclickListener iMyonclickListener;
    public void zixun(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
