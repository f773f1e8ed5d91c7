/*
 * Shows each entry of the bean's getJson() list as one item_gzjy row that uses only the time line,
 * which holds the getWyyz() and getWysp() values. getItemCount and onBindViewHolder both call
 * getJson() each time they run, so they index the same list.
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
import cn.torrabex.bean.SkillSpeechBean;

public class SkillSpeechAdapter extends RecyclerView.Adapter<SkillSpeechAdapter.ViewHolder> {
    Context context;
    SkillSpeechBean skillSpeechBean;


    public SkillSpeechAdapter(Context context, SkillSpeechBean bean) {
        this.context = context;
        this.skillSpeechBean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gzjy, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Hidden on every bind, so new and recycled rows look alike.
        viewHolder.mTvAddCompany.setVisibility(View.GONE);
        viewHolder.mTvAddZw.setVisibility(View.GONE);
        // For example, getWyyz() "A" and getWysp() "B" give "A  |  B".
        viewHolder.mTvAddTime.setText(skillSpeechBean.getJson().get(i).getWyyz() + "  |  " + skillSpeechBean.getJson().get(i).getWysp());
        // Recolored with the liu color resource on each bind, through the older
        // Resources.getColor(int), which does not take a theme.
        viewHolder.mTvAddTime.setTextColor(context.getResources().getColor(R.color.liu));
    }

    @Override
    public int getItemCount() {
        return skillSpeechBean.getJson().size();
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
