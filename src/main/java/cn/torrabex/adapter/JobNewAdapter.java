/*
 * Binds PositionListBean.Json2Bean entries into job_item rows and reports a tap anywhere on a row
 * to a listener by its position. The constructor stores the caller's list itself, so the host
 * changes its contents and notifies the adapter; there is no selection state here.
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
import cn.torrabex.bean.PositionListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 求职Adapter
 */
public class JobNewAdapter extends RecyclerView.Adapter<JobNewAdapter.ViewHolder> {

    Context context;
    List<PositionListBean.Json2Bean> dataList2;

    public JobNewAdapter(Context context, List<PositionListBean.Json2Bean> dataList2) {
        this.context = context;
        this.dataList2 = dataList2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.job_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.mTvResumenName.setText(dataList2.get(position).getZwmc());
        viewHolder.mTvMonthMoney.setText(dataList2.get(position).getGzdy());
        // getGsxz must not be null. A value of "0" blanks the company-type field; otherwise the
        // value is followed by two spaces and a bar. Together with the bar placed before the work
        // years, this separates the three middle fields: for type T, education E and years Y the
        // fields read "T  |", "E" and "|  Y".
        if (dataList2.get(position).getGsxz().equals("0")) {
            viewHolder.mTvGsxz.setText("");
        } else {
            viewHolder.mTvGsxz.setText(dataList2.get(position).getGsxz() + "  |");
        }
        viewHolder.mTvEducation.setText(dataList2.get(position).getXl());
        viewHolder.mTvWorkYears.setText("|  " + dataList2.get(position).getGzjy());
        // City and district are joined with no separator.
        viewHolder.mTvCompanyArea.setText(dataList2.get(position).getCity() + dataList2.get(position).getQx());
        viewHolder.mTvCompanyName.setText(dataList2.get(position).getGsmc());

        // The listener is attached to the row's LinearLayout, so the whole row is tappable;
        // setOnClick must be called before any tap.
        viewHolder.mLlJobItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList2.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once here, so binding avoids repeated findViewById calls.
         */
        TextView mTvResumenName, mTvMonthMoney, mTvGsxz, mTvEducation, mTvWorkYears, mTvCompanyArea, mTvCompanyName;
        LinearLayout mLlJobItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvResumenName = itemView.findViewById(R.id.tv_resume_name);
            mTvMonthMoney = itemView.findViewById(R.id.tv_month_money);
            mTvGsxz = itemView.findViewById(R.id.tv_gsxz);
            mTvEducation = itemView.findViewById(R.id.tv_education);
            mTvWorkYears = itemView.findViewById(R.id.tv_work_years);
            mTvCompanyArea = itemView.findViewById(R.id.tv_company_area);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mLlJobItem = itemView.findViewById(R.id.ll_job_item);

        }
    }

    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
