/*
 * Binds HomeMsgListBean.DataBean messages to home_msg_item rows, showing each title and time. A
 * tap on the row's ll_all layout is passed as the row's index to the listener registered through
 * home_msg. The list is kept by reference, so the adapter shows whatever the caller's list holds
 * once notified.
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
import cn.torrabex.bean.HomeMsgListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/*首页消息列表*/
public class HomeMsgListAdapter extends RecyclerView.Adapter<HomeMsgListAdapter.ViewHolder> {
    Context context;
    List<HomeMsgListBean.DataBean> list;
    IMyonclickListener iMyonclickListener;

    public HomeMsgListAdapter(Context context, List<HomeMsgListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_time.setText(list.get(position).getTime());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the index into the caller's list. home_msg must have set it
                // before any tap, because it is called without a check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces any earlier listener. Bound rows read the field at click time, so they pick up the
     * new one.
     */
    public void home_msg(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        TextView tv_title, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
