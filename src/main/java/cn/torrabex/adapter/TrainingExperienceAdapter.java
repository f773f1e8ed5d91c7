/*
 * Renders each entry of TrainingExperienceBean.getJson() as an item_gzjy row showing a single
 * line, getPxsj and getPxkc joined by four spaces, tinted with the liu color. The bean is read on
 * every bind and count, so its getJson list must be non-null, and rows have no click handling.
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
import cn.torrabex.bean.TrainingExperienceBean;

public class TrainingExperienceAdapter extends RecyclerView.Adapter<TrainingExperienceAdapter.ViewHolder> {
    Context context;
    TrainingExperienceBean bean;

    public TrainingExperienceAdapter(Context context, TrainingExperienceBean bean) {
        this.context=context;
        this.bean=bean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new  ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gzjy,parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

// The company and position views of the shared layout are hidden on every bind, leaving only the
// time line visible.
holder.mTvAddCompany.setVisibility(View.GONE);
holder.mTvAddZw.setVisibility(View.GONE);
        // For example a getPxsj of A and a getPxkc of B shows as A, four spaces, then B.
        holder.mTvAddTime.setText(bean.getJson().get(position).getPxsj()+"    "+bean.getJson().get(position).getPxkc());
        // The color is set on each bind rather than left to the layout, so every recycled row gets
        // the same tint.
        holder.mTvAddTime.setTextColor(context.getResources().getColor(R.color.liu));
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTvAddTime;
        TextView mTvAddCompany;
        TextView mTvAddZw;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvAddTime= (TextView) itemView.findViewById(R.id.tv_add_time);
            mTvAddCompany= (TextView) itemView.findViewById(R.id.tv_add_company);
            mTvAddZw= (TextView) itemView.findViewById(R.id.tv_add_zw);
        }
    }
}
