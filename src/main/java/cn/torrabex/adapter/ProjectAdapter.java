/*
 * Shows project entries from a ProjectBean in the item_gzjy layout. Position, company and project
 * name get fixed prefixes, and the project time is shown as is. Each row's container reports taps
 * by position to the listener set through setonClick. It takes the same ProjectBean type as
 * ProjecRecyclerAdapter but fills a row with more fields.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.impl.IMyonclickListener;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
    Context context;
    ProjectBean projectBean;
    public IMyonclickListener iMyonclickListener;

    public ProjectAdapter(Context context, ProjectBean projectBean) {
        this.context = context;
        this.projectBean = projectBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gzjy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvAddZw.setText("职位名称:" + projectBean.getJson().get(position).getXmzw());
        holder.mTvAddTime.setText(projectBean.getJson().get(position).getXmsj());
        holder.mTvAddCompany.setText("所属公司:" + projectBean.getJson().get(position).getGsmc());
        // Making the project-name view visible on each bind ensures it shows even if the layout or
        // an earlier bind left it hidden.
        holder.mTvAddXm.setVisibility(View.VISIBLE);
        holder.mTvAddXm.setText("项目名称: " + projectBean.getJson().get(position).getXmmc());
        holder.ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reports the position bound to this row; the listener field must already be set,
                // because it is called without a check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAddZw;
        TextView mTvAddXm;
        TextView mTvAddCompany;
        TextView mTvAddTime;
        LinearLayout ll;

        /**
         * The view ids are looked up once per holder, so binding only sets text and listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
            mTvAddCompany = (TextView) itemView.findViewById(R.id.tv_add_company);
            mTvAddZw = (TextView) itemView.findViewById(R.id.tv_add_zw);
            mTvAddXm = (TextView) itemView.findViewById(R.id.tv_add_xm);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
    public void setonClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
