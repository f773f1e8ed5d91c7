/*
 * Shows a job seeker's messages as RecyclerView rows built from item_boss_msg, each with a type
 * title, the content, the time and an unread dot. A tap on a row passes its position to the
 * listener given to setOnClick. The bean's JSON list is the only backing store: refresh replaces
 * its contents, loadData appends to it, and getItemCount reads its size.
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
import cn.torrabex.bean.JobSeekersMsgBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 求职者消息页面适配器
 */
public class JobSeekersMsgAdapter extends RecyclerView.Adapter<JobSeekersMsgAdapter.ViewHolder> {
    //消息类型 10 至 16 的标题
    private static final String[] TYPES = {"面试邀请", "简历被下载", "谁看过我", "求职状态通知", "投递反馈", "系统通知", "面试变更"};
    Context context;
    JobSeekersMsgBean jobSeekersMsgBean;
    /**
     * Null until setOnClick is called, and the row's click handler calls it without a check, so it
     * must be set before any row can be tapped.
     */
    public IMyonclickListener iMyonclickListener;

    public JobSeekersMsgAdapter(Context context, JobSeekersMsgBean jobSeekersMsgBean) {
        this.context = context;
        this.jobSeekersMsgBean = jobSeekersMsgBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boss_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        JobSeekersMsgBean.JsonBean msg = jobSeekersMsgBean.getJson().get(position);
        // Message types start at 10, so subtracting 10 gives the TYPES index. Type 12 becomes 2
        // and shows 谁看过我, while 9 (index -1) or 17 (index 7) fall outside the array and leave the
        // title empty.
        int type = msg.getType() - 10;
        holder.tv_type.setText(type >= 0 && type < TYPES.length ? TYPES[type] : "");
        holder.tv_data.setText(msg.getContent());
        holder.tv_time.setText(msg.getTime());
        holder.v_weidu.setVisibility(msg.getIsRead() == 0 ? View.VISIBLE : View.GONE);//未读
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobSeekersMsgBean.getJson().size();
    }

    /**
     * Empties and refills the bean's own list instead of replacing the bean, so getItemCount and
     * later loadData calls keep reading the same list, then redraws every row.
     */
    public void refresh(List<JobSeekersMsgBean.JsonBean> addList) {
        jobSeekersMsgBean.getJson().clear();
        jobSeekersMsgBean.getJson().addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and announces only the new range, starting at the old size. With 10 rows and
     * 6 new ones, positions 10 to 15 are inserted, so existing rows and the positions their click
     * handlers captured stay valid.
     */
    public void loadData(JobSeekersMsgBean list) {
        int position = jobSeekersMsgBean.getJson().size();
        jobSeekersMsgBean.getJson().addAll(list.getJson());
        notifyItemRangeInserted(position, list.getJson().size());
    }

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type, tv_time, tv_data;
        LinearLayout ll_item;
        View v_weidu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_data = itemView.findViewById(R.id.tv_data);
            ll_item = itemView.findViewById(R.id.ll_item);
            v_weidu = itemView.findViewById(R.id.v_weidu);
        }
    }
}
