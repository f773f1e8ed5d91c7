/*
 * Lists project entries from a ProjectBean's json list in the work_experience_list row layout. The
 * project name and time go into the company name and time views. Taps on the row container report
 * the position to the listener set through setonClick, which has to be set before the first tap.
 * The bean is held by reference, so changes to its list appear after the adapter is notified.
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

public class ProjecRecyclerAdapter extends RecyclerView.Adapter<ProjecRecyclerAdapter.ViewHolder> {
    Context context;
    ProjectBean projectBean;
    public IMyonclickListener iMyonclickListener;

    public ProjecRecyclerAdapter(Context context, ProjectBean projectBean) {
        this.context = context;
        this.projectBean = projectBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_experience_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each bind reads the entry again from projectBean.getJson(), so the row reflects the
        // list's current contents at that position.
        holder.mTvCompanyName.setText(projectBean.getJson().get(position).getXmmc());
        holder.mTvCompanyTime.setText(projectBean.getJson().get(position).getXmsj());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the bean's list, so getJson must not return null.
        return projectBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCompanyName;
        TextView mTvCompanyTime;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime = (TextView) itemView.findViewById(R.id.tv_company_time);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    public void setonClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
