/*
 * Binds a list of CompanyListBean.JsonBean records to company_item rows in a RecyclerView, filling
 * four text views per row and giving each row a horizontal nested list built by
 * CompanyzzJobAdapter from that record's getXgzw() and getQyuid(). The adapter keeps the caller's
 * list by reference, so loadData expects the caller to have already appended a page to that same
 * list, while refresh replaces its contents in place. Row taps are passed on by position to the
 * listener set through setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.CompanyListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {
    Context context;
    List<CompanyListBean.JsonBean> dataList;
    public IMyonclickListener iMyonclickListener;

    public CompanyAdapter(Context context, List<CompanyListBean.JsonBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.company_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvCompanyName.setText(dataList.get(position).getGsmc());
        // Location is the province and city joined by a middle dot, so a province "A" and a city
        // "B" show as "A·B".
        holder.tvWorkPlace.setText(dataList.get(position).getProvince()+"·"+dataList.get(position).getCity());
        holder.tvCompanyType.setText(dataList.get(position).getSshy());
        holder.tvCompanyXz.setText(dataList.get(position).getQyxz());
        // The handler captures the position from this bind and calls iMyonclickListener, so
        // setOnMyClick must have run before any row is tapped.
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });

        // A new child adapter and horizontal layout manager are made on every bind, so a recycled
        // row always shows the jobs of its current record.
        CompanyzzJobAdapter adapter = new CompanyzzJobAdapter(context,dataList.get(position).getXgzw(),dataList.get(position).getQyuid());
        holder.rvQyzzzw.setAdapter(adapter);
        holder.rvQyzzzw.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void loadData(CompanyListBean data) {
        // 调用方已把这一页加进同一个列表，这里只通知新增的条目
        int start = dataList.size() - data.getJson().size();

        notifyItemRangeInserted(start, data.getJson().size());
    }

    public void refresh(List<CompanyListBean.JsonBean> data) {
        // The shared list is emptied in place rather than replaced, so the adapter and the caller
        // keep the same object; with null data the list stays empty.
        dataList.removeAll(dataList);
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // A full change notice is used because any number of rows may differ after the
        // replacement.
        notifyDataSetChanged();
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName;//公司名称
        TextView tvWorkPlace;//公司所在地
        TextView tvCompanyNum;//招聘职位
        TextView tvCompanyType;//所属行业
        TextView tvCompanyXz;//企业性质
        RecyclerView rvQyzzzw;
        LinearLayout mLlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCompanyName = (TextView)itemView.findViewById(R.id.tv_company_name);
            tvWorkPlace = (TextView)itemView.findViewById(R.id.tv_work_place);
            tvCompanyNum = (TextView)itemView.findViewById(R.id.tv_company_num);
            tvCompanyType = (TextView)itemView.findViewById(R.id.tv_company_type);
            tvCompanyXz = (TextView)itemView.findViewById(R.id.tv_company_xz);
            rvQyzzzw = (RecyclerView)itemView.findViewById(R.id.rv_qyzzzw);
            mLlItem = (LinearLayout)itemView.findViewById(R.id.ll_item);
        }
    }
}
