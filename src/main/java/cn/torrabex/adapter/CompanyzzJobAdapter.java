/*
 * Shows a list of XgzwBean entries as a row of text items, each with its getZwmc value, and puts a
 * slash before every item after the first so neighbouring items read as one slash-separated
 * sequence. A tap on an item starts PositionInformationActivity directly from the adapter. It
 * passes that entry's getZwbh value under "bh" and the qyuid given at construction under "qyuid".
 * The adapter keeps the caller's list by reference, so edits the caller makes to it appear after
 * the adapter is notified.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.CompanyListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.zhaopin.job.PositionInformationActivity;

import java.util.List;

public class CompanyzzJobAdapter extends RecyclerView.Adapter<CompanyzzJobAdapter.ViewHolder> {

    Context context;
    List<CompanyListBean.JsonBean.XgzwBean> dataList;
    public IMyonclickListener iMyonclickListener;
    /**
     * Set once in the constructor and sent unchanged with every tap, so all items in one adapter
     * carry the same "qyuid" extra.
     */
    String qyuid;

    public CompanyzzJobAdapter(Context context, List<CompanyListBean.JsonBean.XgzwBean> dataList, String qyuid) {
        this.context = context;
        this.dataList = dataList;
        this.qyuid=qyuid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_zz_job, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only index 0 has no slash: for names A, B and C the items read "A", "/B" and "/C".
        if (position==0){
            holder.mTvJob.setText(dataList.get(position).getZwmc());
        }else{
            holder.mTvJob.setText("/"+dataList.get(position).getZwmc());
        }
        holder.mTvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Intent and Bundle are built on each tap, and the position captured at
                // bind time picks which entry's getZwbh is sent.
                Intent intent=new Intent(context, PositionInformationActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("bh",dataList.get(position).getZwbh());
                bundle.putString("qyuid",qyuid);

                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count follows the list size, so an empty list shows no items.
        return dataList.size();
    }

    public void setOnMyClick(IMyonclickListener onMyClick) {
        this.iMyonclickListener = onMyClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJob;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvJob = itemView.findViewById(R.id.tv_job);
        }
    }

}
