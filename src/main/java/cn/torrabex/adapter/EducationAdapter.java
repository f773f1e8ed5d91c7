/*
 * Fills a RecyclerView of item_jyjl rows from the entries that educationBean.getExplain() returns,
 * one row per entry, with no click handling. Each bind puts getXxmc and getQzsj into the first two
 * text views and builds the third from getXl and getZy.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.EducationExperienceBean;

//学历经验
public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {
    Context context;
    EducationExperienceBean educationBean;

    public EducationAdapter(Context context, EducationExperienceBean educationBean) {
        this.context = context;
        this.educationBean = educationBean;
    }

    @NonNull
    @Override
    public EducationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jyjl, parent, false);
        EducationAdapter.ViewHolder viewHolder = new EducationAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EducationAdapter.ViewHolder holder, int position) {
        holder.mTvSchool.setText(educationBean.getExplain().get(position).getXxmc());
        holder.mTvZxsj.setText(educationBean.getExplain().get(position).getQzsj());
        // TextUtils.isEmpty treats null and "" alike, so without getZy the line is just getXl;
        // otherwise the two are joined with "  |  ", e.g. "A" and "B" give "A  |  B".
        if(TextUtils.isEmpty(educationBean.getExplain().get(position).getZy())){
            holder.mTvXl.setText(educationBean.getExplain().get(position).getXl());
        }else {
            holder.mTvXl.setText(educationBean.getExplain().get(position).getXl()+"  |  "+educationBean.getExplain().get(position).getZy());
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the same getExplain() list the rows are bound from.
        return educationBean.getExplain().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSchool,mTvZxsj,mTvXl;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSchool = itemView.findViewById(R.id.tv_school);
            mTvZxsj = itemView.findViewById(R.id.tv_zxsj);
            mTvXl = itemView.findViewById(R.id.tv_xl);


        }
    }
}
