/*
 * Binds a list of GzjyBean entries into rows inflated from mianshi_list_gongsi, each row showing
 * the entry's getDwmc, getGzsj and getGw values. The interview card adapters create a new instance
 * for each card bind and pass it a copied list.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.InviteInterviewListBean;

import java.util.List;

public class InterviewTodayCompanyAdapter extends RecyclerView.Adapter<InterviewTodayCompanyAdapter.ViewHolder> {
    Context context;
    /**
     * Used as given; its size is the row count.
     */
    List<InviteInterviewListBean.DataBean.JsonBean.GzjyBean> list_gongsi;

    public InterviewTodayCompanyAdapter(Context context, List<InviteInterviewListBean.DataBean.JsonBean.GzjyBean> list_gongsi) {
        this.context = context;
        this.list_gongsi = list_gongsi;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mianshi_list_gongsi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // All three texts are overwritten on every bind, so a reused row keeps nothing from its
        // previous entry.
        holder.tv_gongsi_name.setText(list_gongsi.get(position).getDwmc());
        holder.tv_renzhi_time.setText(list_gongsi.get(position).getGzsj());
        holder.tv_zhiwei.setText(list_gongsi.get(position).getGw());
    }

    @Override
    public int getItemCount() {
        return list_gongsi.size();
    }

    /**
     * Finds the three text views once when the row is created, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_zhiwei, tv_renzhi_time, tv_gongsi_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_zhiwei = itemView.findViewById(R.id.tv_zhiwei);
            tv_renzhi_time = itemView.findViewById(R.id.tv_renzhi_time);
            tv_gongsi_name = itemView.findViewById(R.id.tv_gongsi_name);
        }
    }
}
