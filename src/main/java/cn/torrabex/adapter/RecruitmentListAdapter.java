/*
 * Shows recruitment postings in a RecyclerView, one row per entry of the bean's getJson() list,
 * and reports row actions to an ITeamWorkImpl. The state string given to the constructor applies
 * to the whole adapter. It picks which action buttons every row shows and which label string each
 * click passes to onTeanWorkListener. loadData appends entries and refresh replaces them; both
 * edit the bean's list in place and then notify the RecyclerView. setOnClick has to be called
 * before any row is clicked, because every click handler calls iTeamWork directly.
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
import cn.torrabex.bean.RecruitmentListBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class RecruitmentListAdapter extends RecyclerView.Adapter<RecruitmentListAdapter.ViewHolder> {


    Context context;
    RecruitmentListBean bean;
    /**
     * Expected to be "0", "2", "3" or "4". With any other value, onBindViewHolder sets no
     * visibility or listener on the action buttons, so a recycled holder keeps whatever the last
     * bound row gave it.
     */
    String state;

    public RecruitmentListAdapter(Context context, RecruitmentListBean bean, String state) {
        this.context = context;
        this.bean = bean;
        this.state = state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while the
        // row still gets the parent's layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recruitment, parent, false));
    }

    /**
     * Fills the row from the entry at position, then wires its buttons. Each click handler
     * captures the position at bind time and passes it to the listener unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvJonName.setText(bean.getJson().get(position).getZwmc());

        holder.mTvJobXz.setText(bean.getJson().get(position).getGzxz());

        holder.mTvJobLook.setText("浏览" + bean.getJson().get(position).getLlcs());

        holder.mTvReleaseTime.setText("发布时间:"+bean.getJson().get(position).getFbsj());

        holder.mTvByTheTime.setText("截止时间:"+bean.getJson().get(position).getJzrq());

        holder.mTvUpdataTime.setText("更新时间:"+bean.getJson().get(position).getGxsj());
        // In mode "0" the status text is hidden and all three action buttons show, each sending
        // its own label.
        if (state.equals("0")) {
            holder.mTvShState.setVisibility(View.GONE);
            holder.mTvRefresh.setVisibility(View.VISIBLE);
            holder.mTvReset.setVisibility(View.VISIBLE);
            holder.mTvOperation.setVisibility(View.VISIBLE);
            holder.mTvOperation.setText("下线职位");
            holder.mTvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"下线职位");
                }
            });
            holder.mTvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"修改职位");
                }
            });
            holder.mTvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"职位刷新");
                }
            });
        } else if (state.equals("2")) {
            // Mode "2" hides the refresh button and keeps the operation and edit buttons, but the
            // operation button gets a different text and label than in mode "0".
            holder.mTvShState.setVisibility(View.GONE);
            holder.mTvRefresh.setVisibility(View.GONE);
            holder.mTvReset.setVisibility(View.VISIBLE);
            holder.mTvOperation.setVisibility(View.VISIBLE);
            holder.mTvOperation.setText("重新上线");
            holder.mTvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"重新上线");
                }
            });
            holder.mTvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"修改职位");
                }
            });
        }else if (state.equals("3")){
            // Mode "3" shows a fixed status text in place of the operation button, leaving only
            // the edit button.
            holder.mTvShState.setVisibility(View.VISIBLE);
            holder.mTvShState.setText("审核中请等待");
            holder.mTvRefresh.setVisibility(View.GONE);
            holder.mTvReset.setVisibility(View.VISIBLE);
            holder.mTvOperation.setVisibility(View.GONE);
            holder.mTvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"修改职位");
                }
            });
        }else if (state.equals("4")){
            // Mode "4" matches mode "3" in layout, but shows a different status text and sends a
            // different label from the edit button.
            holder.mTvShState.setVisibility(View.VISIBLE);
            holder.mTvShState.setText("审核失败");
            holder.mTvRefresh.setVisibility(View.GONE);
            holder.mTvReset.setVisibility(View.VISIBLE);
            holder.mTvOperation.setVisibility(View.GONE);
            holder.mTvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iTeamWork.onTeanWorkListener(position,"修改提交");
                }
            });
        }


        // The row's LinearLayout reports onBuyListener in every mode, independently of state.
        holder.mLlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onBuyListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always follows the bean's list, so loadData and refresh only need to
        // change that list and notify.
        return bean.getJson().size();
    }

    public void loadData(RecruitmentListBean recruitmentListBean) {


        // Appends after the current last row. With 10 rows and 5 new entries, positions 10 to 14
        // are reported as inserted, so the existing rows are not rebound.
        int size = bean.getJson().size();
        bean.getJson().addAll(size, recruitmentListBean.getJson());
        //设置适配器刷新
        notifyItemRangeInserted(size, recruitmentListBean.getJson().size());

    }

    /**
     * Keeps the same list object and only replaces its contents, then redraws every row. addList's
     * entries are copied in by reference, so later adds or removes on addList itself do not reach
     * the adapter.
     */
    public void refresh(List<RecruitmentListBean.JsonBean> addList) {
        bean.getJson().removeAll(bean.getJson());
        bean.getJson().clear();
        bean.getJson().addAll(addList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvJonName;
        TextView mTvShState;
        TextView mTvJobXz;
        TextView mTvJobLook;
        TextView mTvRefresh;
        TextView mTvReset;
        TextView mTvOperation;
        TextView mTvReleaseTime;
        TextView mTvByTheTime;
        TextView mTvUpdataTime;
        LinearLayout mLlResume;

        /**
         * Looks up each child view by id once per holder, so binding a recycled row does not
         * search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvJonName = itemView.findViewById(R.id.tv_jon_name);
            mTvShState = itemView.findViewById(R.id.tv_sh_state);
            mTvJobXz = itemView.findViewById(R.id.tv_job_xz);
            mTvJobLook = itemView.findViewById(R.id.tv_job_look);
            mTvRefresh = itemView.findViewById(R.id.tv_refresh);
            mTvReset = itemView.findViewById(R.id.tv_reset);
            mTvOperation = itemView.findViewById(R.id.tv_operation);
            mTvReleaseTime = itemView.findViewById(R.id.tv_release_time);
            mTvByTheTime = itemView.findViewById(R.id.tv_by_the_time);
            mTvUpdataTime = itemView.findViewById(R.id.tv_updata_time);
            mLlResume = itemView.findViewById(R.id.ll_resume);

        }
    }

    /**
     * Single receiver for every row click. It is set only through setOnClick.
     */
    ITeamWorkImpl iTeamWork;

    public void setOnClick(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }
}
