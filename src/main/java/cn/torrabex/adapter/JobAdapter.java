/*
 * Fills job_item rows from a list of PositionListBean.JsonBean, one bean per row, copying its text
 * fields into seven text views that each ViewHolder looks up once. Some fields get bar separators
 * or are joined before display, and one field is blanked for a single special value. A tap
 * anywhere on a row's ll_job_item container goes, with the row index, to the IMyonclickListener
 * set through setOnClick. The list is shared with the caller without copying, so the adapter must
 * be notified after the list changes.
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

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {

    Context context;
    List<PositionListBean.JsonBean> dataList;


    public JobAdapter(Context context, List<PositionListBean.JsonBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //传入三个参数之一：LayoutResource  项布局
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.job_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvResumenName.setText(dataList.get(position).getZwmc());
        holder.mTvMonthMoney.setText(dataList.get(position).getGzdy());


        // A getGsxz() of exactly "0" blanks the view. Any other value gets two spaces and a bar
        // after it, so "X" shows as "X  |". The view is set in both cases so recycled rows drop
        // old text.
        if(dataList.get(position).getGsxz().equals("0")){
            holder.mTvGsxz.setText("");
        }else{
            holder.mTvGsxz.setText(dataList.get(position).getGsxz() + "  |");
        }


        holder.mTvEducation.setText(dataList.get(position).getXl());
        // Here the bar goes before the text, so a getGzjy() of "Y" shows as "|  Y".
        holder.mTvWorkYears.setText("|  " + dataList.get(position).getGzjy());
        // getCity() and getQx() are joined with no separator, so "A" and "B" show as "AB".
        holder.mTvCompanyArea.setText(dataList.get(position).getCity() + dataList.get(position).getQx());
        holder.mTvCompanyName.setText(dataList.get(position).getGsmc());
        // The whole ll_job_item container takes the tap, not a single text view.
        holder.mLlJobItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the one captured at bind time. setOnClick must be called before any
                // tap, because the listener is used without a check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each row's views are found once when the row is created, so binding only sets text and the
     * click handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView mTvResumenName;
        TextView mTvMonthMoney;
        TextView mTvGsxz;
        TextView mTvEducation;
        TextView mTvWorkYears;
        TextView mTvCompanyArea;
        TextView mTvCompanyName;
        LinearLayout mLlJobItem;


        public ViewHolder(View itemView) {
            super(itemView);
            mTvResumenName = (TextView) itemView.findViewById(R.id.tv_resume_name);
            mTvMonthMoney= (TextView) itemView.findViewById(R.id.tv_month_money);
            mTvGsxz= (TextView) itemView.findViewById(R.id.tv_gsxz);
            mTvEducation= (TextView) itemView.findViewById(R.id.tv_education);
            mTvWorkYears= (TextView) itemView.findViewById(R.id.tv_work_years);
            mTvCompanyArea= (TextView) itemView.findViewById(R.id.tv_company_area);
            mTvCompanyName= (TextView) itemView.findViewById(R.id.tv_company_name);
            mLlJobItem= (LinearLayout) itemView.findViewById(R.id.ll_job_item);

        }
    }

    public IMyonclickListener iMyonclickListener;

    /**
     * This adapter names its setter setOnClick, not setOnMyClick as the others do. It keeps one
     * listener, and a later call replaces it.
     */
    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }


}
