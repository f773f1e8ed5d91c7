/*
 * Shows interview invitations in a RecyclerView, one row per InterviewListBean.JsonBean in a
 * shared list. onBindViewHolder fills each row from its bean and uses getMsyqcl to choose the
 * status text and which action buttons to show. loadData appends a page of beans, and refresh
 * replaces every row. Row taps and button taps go to the ITeamWorkImpl given to setOnClick, with
 * the row position and, for buttons, a text tag naming the action; setOnClick has to be called
 * before the first tap.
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
import cn.torrabex.bean.InterviewListBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class InterviewInvitationAdapter extends RecyclerView.Adapter<InterviewInvitationAdapter.ViewHolder> {
    Context context;
    /**
     * The backing list is kept by reference, so loadData and refresh also change the list the
     * caller passed in.
     */
    List<InterviewListBean.JsonBean> dataList;


    public InterviewInvitationAdapter(Context context, List<InterviewListBean.JsonBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated from item_msyq without being attached, because RecyclerView adds it
        // to parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msyq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvResumenName.setText(dataList.get(position).getZwmc());
        holder.mTvMonthMoney.setText(dataList.get(position).getGzdy());
        // The interview time and getJidian are joined with one space, so values A and B show as "A
        // B".
        holder.mTvMssj.setText(dataList.get(position).getMssj()+" "+dataList.get(position).getJidian());
        // Status 0 shows all four buttons, while 1 and 2 hide the accept and reject buttons. Any
        // other value leaves the status text and button visibility as this recycled holder last
        // had them.
        if (dataList.get(position).getMsyqcl() == 0) {
            holder.mTvClzt.setText("未处理");
            holder.mTvMsxq.setVisibility(View.VISIBLE);
            holder.mTvJs.setVisibility(View.VISIBLE);
            holder.mTvJj.setVisibility(View.VISIBLE);
            holder.mTvDel.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getMsyqcl() == 1) {
            holder.mTvClzt.setText("已接受");
            holder.mTvMsxq.setVisibility(View.VISIBLE);
            holder.mTvJs.setVisibility(View.GONE);//接受
            holder.mTvJj.setVisibility(View.GONE); //拒绝
            holder.mTvDel.setVisibility(View.VISIBLE);

        } else if (dataList.get(position).getMsyqcl() == 2) {
            holder.mTvClzt.setText("已拒绝");
            holder.mTvMsxq.setVisibility(View.VISIBLE);
            holder.mTvJs.setVisibility(View.GONE);
            holder.mTvJj.setVisibility(View.GONE);
            holder.mTvDel.setVisibility(View.VISIBLE);
        }

        holder.mTvCompanyName.setText(dataList.get(position).getQymc());


        // The position is captured when the row is bound, so a tap reports the index the row had
        // at its last bind.
        holder.mLlJobItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onBuyListener(position);
            }
        });

        holder.mTvMsxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener can tell the actions apart only by this string: the details tag
                // here, and accept, reject and delete below.
                iTeamWork.onTeanWorkListener(position, "面试详情");
            }
        });

        holder.mTvJs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onTeanWorkListener(position, "接受");
            }
        });

        holder.mTvJj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onTeanWorkListener(position, "拒绝");
            }
        });

        holder.mTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onTeanWorkListener(position, "删除");
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Adds a page after the last item and announces only that range. For example, with 10 rows and
     * 5 new beans, the beans are inserted at index 10 and 5 insertions are reported, so rows 0 to
     * 9 are not rebound.
     */
    public void loadData(InterviewListBean invitationListBean) {
        int position = dataList.size();
        dataList.addAll(position, invitationListBean.getJson());
        notifyItemRangeInserted(position, invitationListBean.getJson().size());
    }

    /**
     * Replaces all rows with addList, leaves the list empty when addList is null, and then redraws
     * every row.
     */
    public void refresh(List<InterviewListBean.JsonBean> addList) {
        dataList.removeAll(dataList);
        dataList.clear();
        if (addList != null) {
            dataList.addAll(addList);
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up each view once when a row is inflated, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //简历的名字
        TextView mTvResumenName;
        //简历月薪
        TextView mTvMonthMoney;
        //面试时间
        TextView mTvMssj;
        //处理状态
        TextView mTvClzt;
        //公司名称
        TextView mTvCompanyName;
        //面试详情
        TextView mTvMsxq;
        //接受
        TextView mTvJs;
        //拒绝
        TextView mTvJj;
        //删除
        TextView mTvDel;
        //整个item
        LinearLayout mLlJobItem;
        public ViewHolder(View itemView) {
            super(itemView);

            mTvResumenName = itemView.findViewById(R.id.tv_resume_name);
            mTvMonthMoney = itemView.findViewById(R.id.tv_month_money);
            mTvMssj = itemView.findViewById(R.id.tv_mssj);
            mTvClzt = itemView.findViewById(R.id.tv_clzt);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvMsxq = itemView.findViewById(R.id.tv_msxq);
            mTvJs = itemView.findViewById(R.id.tv_js);
            mTvJj = itemView.findViewById(R.id.tv_jj);
            mTvDel = itemView.findViewById(R.id.tv_del);
            mLlJobItem = itemView.findViewById(R.id.ll_job_item);

        }
    }


    //接口
    ITeamWorkImpl iTeamWork;
    /**
     * Stores the one receiver for every tap in this adapter; a later call replaces it.
     */
    public void setOnClick(ITeamWorkImpl iTeamWork){
        this.iTeamWork = iTeamWork;
    }



}
