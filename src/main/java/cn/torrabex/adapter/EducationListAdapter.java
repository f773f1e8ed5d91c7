/*
 * Binds the entries of bean.getExplain() to work_experience_list rows showing getXxmc and getQzsj,
 * and forwards taps on each row's ll layout to the listener registered with setonClick. The
 * adapter keeps no selection state of its own; any response to a tap lives in that listener.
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
import cn.torrabex.bean.EducationExperienceBean;
import cn.torrabex.impl.IMyonclickListener;

public class EducationListAdapter extends RecyclerView.Adapter<EducationListAdapter.ViewHolder> {


    Context context;
    EducationExperienceBean bean;
    public IMyonclickListener iMyonclickListener;

    public EducationListAdapter(Context context, EducationExperienceBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_experience_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvCompanyName.setText(bean.getExplain().get(position).getXxmc());
        holder.mTvCompanyTime.setText(bean.getExplain().get(position).getQzsj());

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the listener must be set through
                // setonClick before the first tap, or this call throws NullPointerException.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getExplain().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCompanyName, mTvCompanyTime;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);

            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime = itemView.findViewById(R.id.tv_company_time);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and rows already bound use
     * the new one because onClick reads the field at tap time.
     */
    public void setonClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
