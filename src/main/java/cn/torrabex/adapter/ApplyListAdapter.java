/*
 * Shows ApplyListBean.JsonBean entries in a RecyclerView, one item_apply_list row per entry, and
 * forwards taps to an ITeamWorkImpl callback registered through setOnClilk. The adapter keeps the
 * caller's list by reference. loadData therefore only announces a range the caller has already
 * appended, while refresh empties and refills that same list and redraws everything. Each tap
 * reports the row's bound position; the delete and reapply buttons also pass a Chinese action
 * label that tells the callback which button fired.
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
import cn.torrabex.bean.ApplyListBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.ViewHolder> {

    Context context;
    List<ApplyListBean.JsonBean> dataList;

    public ApplyListAdapter(Context context, List<ApplyListBean.JsonBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Set through setOnClilk, and it must be assigned before any row is tapped, because the click
     * handlers call it without a check.
     */
    public ITeamWorkImpl iTeamWork;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_apply_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvJobName.setText(dataList.get(position).getZwmc());
        holder.mTvSendTime.setText(dataList.get(position).getTime());
        holder.mTvMonthMoney.setText(dataList.get(position).getGzdy());
        // A getTdcl value of 0 shows the unprocessed label and 1 shows the processed label.
        if (dataList.get(position).getTdcl() == 0) {
            holder.mTvLookState.setText("未处理");
        } else if (dataList.get(position).getTdcl() == 1) {
            holder.mTvLookState.setText("已处理");
        }
        holder.mTvCompanyName.setText(dataList.get(position).getQymc());
        // A tap on the whole row reports only the position, through onBuyListener. The two buttons
        // below both use onTeanWorkListener and differ only by the string they pass.
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onBuyListener(position);
            }
        });
        holder.mTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position, "删除");
            }
        });
        holder.mTvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position, "重新申请");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJobName, mTvSendTime, mTvMonthMoney, mTvLookState, mTvCompanyName, mTvDel, mTvAgain;
        LinearLayout mLlItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvJobName = itemView.findViewById(R.id.tv_job_name);
            mTvSendTime = itemView.findViewById(R.id.tv_send_time);
            mTvMonthMoney = itemView.findViewById(R.id.tv_month_money);
            mTvLookState = itemView.findViewById(R.id.tv_look_state);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvDel = itemView.findViewById(R.id.tv_del);
            mTvAgain = itemView.findViewById(R.id.tv_again);
            mLlItem = itemView.findViewById(R.id.ll_item);
        }
    }

    public void setOnClilk(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }

    /**
     * Example: if the caller grew the list from 20 to 30 entries with a page of 10, position is 30
     * - 10 = 20, so rows 20 to 29 are announced as inserted.
     */
    public void loadData(ApplyListBean bean) {
        // 调用方已把这一页加进同一个列表，这里只通知新增的条目
        int position = dataList.size() - bean.getJson().size();
        //通知可以刷新ui了
        notifyItemRangeInserted(position, bean.getJson().size());
    }

    /**
     * The same list object is cleared and refilled rather than replaced, so the caller's reference
     * stays shared with the adapter. A null addList leaves the adapter empty.
     */
    public void refresh(List<ApplyListBean.JsonBean> addList) {

        //先删除之前的数据集合中的所有的数据
        dataList.removeAll(dataList);
        dataList.clear();

        if (addList != null) {
            dataList.addAll(addList);
        }

        notifyDataSetChanged();
    }

}
