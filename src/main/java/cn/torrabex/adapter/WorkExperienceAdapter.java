/*
 * Shows one row per entry in the work experience bean's json list, filling each row's text views
 * from that entry's fields. The bean is held by reference. Both the row count and the contents
 * follow whatever getJson() returns at bind time, and no method here swaps the bean.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.WorkExperienceBean;

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.ViewHolder> {
    Context context;
    WorkExperienceBean workExperienceBean;


    public WorkExperienceAdapter(Context context, WorkExperienceBean workExperienceBean) {
        this.context = context;
        this.workExperienceBean = workExperienceBean;

    }

    @NonNull
    @Override
    public WorkExperienceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the item's root layout params be resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_gzjy,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkExperienceAdapter.ViewHolder holder, final int position) {

        // Each field is re-read through getJson().get(position), so position must stay below the
        // size that getItemCount reports from the same list.
        holder.mTvGsName.setText(workExperienceBean.getJson().get(position).getGsmc());
        holder.mTvGzsj.setText(workExperienceBean.getJson().get(position).getGzsj());
        holder.mTvGszw.setText(workExperienceBean.getJson().get(position).getGzsj());
        holder.mTvGzyx.setText(workExperienceBean.getJson().get(position).getSqyx());
        // The job title view ends up showing Zwfl2 when it is non-empty, and Zwfl1 otherwise.
        // TextUtils.isEmpty treats null and "" alike. Either way the text set on it just above is
        // replaced.
        if(!TextUtils.isEmpty(workExperienceBean.getJson().get(position).getZwfl2())){

            holder.mTvGszw.setText(workExperienceBean.getJson().get(position).getZwfl2());
        }else {
            holder.mTvGszw.setText(workExperienceBean.getJson().get(position).getZwfl1());
        }

        // The description gets a fixed label prefix, and a null Zzms would appear as the text
        // "null" through string concatenation.
        holder.mTvGzjy.setText("工作描述:"+ workExperienceBean.getJson().get(position).getZzms());

    }

    @Override
    public int getItemCount() {
        return workExperienceBean.getJson().size();
    }

    /**
     * Caches the row's views once per holder, so each bind avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGsName;
        TextView mTvGzsj;
        TextView mTvGszw;
        TextView mTvGzyx;
        LinearLayout mLlgzmx;
        TextView mTvGzjy;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvGsName = itemView.findViewById(R.id.tv_gs_name);
            mTvGzsj  = itemView.findViewById(R.id.tv_gzsj);
            mTvGszw   = itemView.findViewById(R.id.tv_gszw);
            mTvGzyx    = itemView.findViewById(R.id.tv_gzyx);
            mLlgzmx    = itemView.findViewById(R.id.ll_gzjy);
            mTvGzjy    = itemView.findViewById(R.id.tv_gzjy);
        }
    }
}
