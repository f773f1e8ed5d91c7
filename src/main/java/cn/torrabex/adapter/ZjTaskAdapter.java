/*
 * Binds task-center entries into cards showing deadline, title, collection type, file format,
 * status text and a preview picture fetched by Glide from a fixed site prefix plus the entry's
 * path. Every tap goes to the one IOnclickListener registered through renwulist, with a code for
 * the part that was hit: 1 for the whole card, 2 for tv_js_zj, 3 for tv_jg. The row position is
 * the second argument. The bar holding tv_js_zj and tv_jg is shown only for entries whose status
 * text is "未交稿".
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
import cn.torrabex.bean.TaskCenterListBean;
import cn.torrabex.impl.IOnclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class ZjTaskAdapter extends RecyclerView.Adapter<ZjTaskAdapter.ViewHolder> {
    Context context;
    List<TaskCenterListBean.DataBean> list;

    public ZjTaskAdapter(Context context, List<TaskCenterListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zj_task_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        // Labels are fixed Chinese prefixes joined to raw bean values; string concatenation shows
        // a null value as "null" instead of failing.
        holder.tv_jzsj.setText("截止时间："+list.get(i).getJztime());
        // Appending an empty string yields a String whatever type getBt returns.
        holder.tv_mc.setText(list.get(i).getBt() + "");
        holder.tv_lx.setText("征集类型："+list.get(i).getZjlx());
        holder.tv_gs.setText("文件格式："+list.get(i).getZjwj());
        holder.tv_shzt.setText(list.get(i).getRwzttxt() + "");
        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave the bar showing on a later row with another status. getRwzttxt must not return
        // null here, or equals throws.
        if (list.get(i).getRwzttxt().equals("未交稿")) {//根据审核状态显示出不同的按钮
            holder.ll_dibua_nniu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_dibua_nniu.setVisibility(View.GONE);
        }
        // The URL is the host prefix with getYlt appended unchanged, so getYlt must carry its own
        // leading slash.
        Glide.with(context).load("https://www.app-site.example" + list.get(i).getYlt()).into(holder.iv_pic);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 1 for a tap anywhere on the card; the listener must be set through
                // renwulist before any tap, as there is no null check.
                iOnclickListener.setonClilk(1, i);

            }
        });
        holder.tv_js_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(2, i);
            }
        });
        holder.tv_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(3, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jzsj;
        TextView tv_mc;
        TextView tv_lx;
        TextView tv_gs;
        TextView tv_shzt;
        ImageView iv_pic;
        TextView tv_js_zj;
        LinearLayout ll_item;
        TextView tv_jg;
        LinearLayout ll_dibua_nniu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_jzsj = itemView.findViewById(R.id.tv_jzsj);
            tv_mc = itemView.findViewById(R.id.tv_mc);
            tv_lx = itemView.findViewById(R.id.tv_lx);
            tv_gs = itemView.findViewById(R.id.tv_gs);
            tv_shzt = itemView.findViewById(R.id.tv_shzt);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_js_zj = itemView.findViewById(R.id.tv_js_zj);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_jg = itemView.findViewById(R.id.tv_jg);
            ll_dibua_nniu = itemView.findViewById(R.id.ll_dibua_nniu);
        }
    }

    /**
     * One listener shared by all three tap targets and told apart by the first argument.
     */
    IOnclickListener iOnclickListener;

    public void renwulist(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;

    }

}
