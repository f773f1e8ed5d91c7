/*
 * Shows each entry of a WorkExperienceBean's json list as one row with two text fields, filled
 * from getGsmc and getGzsj, and reports a tap on a row by its position to the listener set through
 * setonClick. The bean is held by reference, so getItemCount and onBindViewHolder both read the
 * same list that the caller owns, and any change the caller makes to it shows up in the next bind.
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
import cn.torrabex.bean.WorkExperienceBean;
import cn.torrabex.impl.IMyonclickListener;

public class ProjectListAdapter  extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder>{

    Context context;
    WorkExperienceBean projectBean;

    public ProjectListAdapter(Context context, WorkExperienceBean projectBean) {
        this.context = context;
        this.projectBean = projectBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.work_experience_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both texts are read at the same index of getJson(), which stays in range because
        // getItemCount reports the size of that same list.
        holder.mTvCompanyName.setText(projectBean.getJson().get(position).getGsmc());
        holder.mTvCompanyTime.setText(projectBean.getJson().get(position).getGzsj());
        // The position is captured when the row is bound. The listener field is read only when the
        // click fires, so setonClick must have been called before the first tap.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectBean.getJson().size();
    }

    public IMyonclickListener iMyonclickListener;
    public void setonClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTvCompanyName;
        TextView mTvCompanyTime;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime = itemView.findViewById(R.id.tv_company_time);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
