/*
 * Shows each entry of the bean's getJson() list as one item_gzjy row that uses only the time line,
 * which holds the getSj() and getZwmc() values. getItemCount and onBindViewHolder both call
 * getJson() on the bean each time they run, so they index the same list.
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
import cn.torrabex.bean.SchoolDutiesBean;

public class SchoolDutiesAdapter extends RecyclerView.Adapter<SchoolDutiesAdapter.ViewHolder> {
    Context context;
    SchoolDutiesBean bean;

    public SchoolDutiesAdapter(Context context, SchoolDutiesBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gzjy, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Hidden on every bind, so a row looks the same whether it is new or recycled.
        viewHolder.mTvAddCompany.setVisibility(View.GONE);
        viewHolder.mTvAddZw.setVisibility(View.GONE);
        // For example, getSj() "A" and getZwmc() "B" give "A  |  B".
        viewHolder.mTvAddTime.setText(bean.getJson().get(i).getSj() + "  |  " + bean.getJson().get(i).getZwmc());
        // Recolored on each bind with the liu color resource.
        viewHolder.mTvAddTime.setTextColor(context.getResources().getColor(R.color.liu));
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAddTime, mTvAddCompany, mTvAddZw;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAddTime = itemView.findViewById(R.id.tv_add_time);
            mTvAddCompany = itemView.findViewById(R.id.tv_add_company);
            mTvAddZw = itemView.findViewById(R.id.tv_add_zw);
        }
    }
}
