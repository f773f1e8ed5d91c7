/*
 * Binds CompanyResumeListBean.JsonBean entries to rows of item_boss_resume_list, one row per
 * entry. Each row gets four text fields, and a tap on the whole row is sent as its index to the
 * listener given by setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.torrabex.R;
import cn.torrabex.bean.CompanyResumeListBean;
import cn.torrabex.impl.IMyonclickListener;

/**
 * 企业端简历列表
 */
public class BossResumeListAdapter extends RecyclerView.Adapter<BossResumeListAdapter.ViewHolder> {

    Context context;
    List<CompanyResumeListBean.JsonBean> list;
    IMyonclickListener iMyonclickListener;

    public BossResumeListAdapter(Context context, List<CompanyResumeListBean.JsonBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boss_resume_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CompanyResumeListBean.JsonBean bean = list.get(position);
        // Each getter fills one TextView: getXm goes to tv_name, getQwcszw to tv_job, getZgxl to
        // tv_xueli and getQwxz to tv_money.
        holder.mTvName.setText(bean.getXm());
        holder.mTvJob.setText(bean.getQwcszw());
        holder.mTvXueli.setText(bean.getZgxl());
        holder.mTvMoney.setText(bean.getQwxz());
        // The click is set on itemView, so the whole row is the tap target. The listener is called
        // without a check, so it must be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvJob, mTvXueli, mTvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvJob = itemView.findViewById(R.id.tv_job);
            mTvXueli = itemView.findViewById(R.id.tv_xueli);
            mTvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound also use the new one, because the
     * anonymous click handler reads this field at click time.
     */
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
