/*
 * Binds a list of JybjBean entries into rows inflated from mianshi_list_xuexiao, each row showing
 * getXxmc and getZy. The interview card adapters build a new instance over a copied list every
 * time a card is bound.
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

public class InterviewTodaySchoolAdapter extends RecyclerView.Adapter<InterviewTodaySchoolAdapter.ViewHolder> {
    Context context;
    /**
     * Stored without copying; getItemCount returns its size.
     */
    List<InviteInterviewListBean.DataBean.JsonBean.JybjBean> list_xuexiao;

    public InterviewTodaySchoolAdapter(Context context, List<InviteInterviewListBean.DataBean.JsonBean.JybjBean> list_xuexiao) {
        this.context = context;
        this.list_xuexiao = list_xuexiao;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mianshi_list_xuexiao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both texts are set on every bind, so a reused row never keeps the previous entry's
        // school or major.
        holder.tv_xuexiao_name.setText(list_xuexiao.get(position).getXxmc());
        holder.tv_zhuanye.setText(list_xuexiao.get(position).getZy());

    }

    @Override
    public int getItemCount() {
        return list_xuexiao.size();
    }

    /**
     * Caches the two text views at creation so binding skips the view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xuexiao_name, tv_zhuanye;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_zhuanye = itemView.findViewById(R.id.tv_zhuanye);
            tv_xuexiao_name = itemView.findViewById(R.id.tv_xuexiao_name);

        }
    }
}
