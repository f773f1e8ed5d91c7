/*
 * Lists the OtherBean.getJson() entries with the work_experience_list layout, putting getZt in the
 * name field and getMs in the time field. A tap on a row's LinearLayout is passed to the
 * IMyonclickListener as that row's position. The caller registers the listener with setonClick
 * before rows can be tapped.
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
import cn.torrabex.bean.OtherBean;
import cn.torrabex.impl.IMyonclickListener;

public class OtherListAdapter extends RecyclerView.Adapter<OtherListAdapter.ViewHolder> {

    Context context;
    OtherBean otherBean;
    public IMyonclickListener iMyonclickListener;

    public OtherListAdapter(Context context, OtherBean otherBean) {
        this.context = context;
        this.otherBean = otherBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.work_experience_list, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The same getZt and getMs pair appears in OtherAdapter, but here it fills the company
        // name and company time fields.
        holder.mTvCompanyName.setText(otherBean.getJson().get(position).getZt());
        holder.mTvCompanyTime.setText(otherBean.getJson().get(position).getMs());
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the position captured at bind time, e.g. 4 for the fifth
                // entry; iMyonclickListener must be non-null by then.
                iMyonclickListener.setOnclickListener(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per getJson() entry.
        return otherBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCompanyName;
        TextView mTvCompanyTime;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime = (TextView) itemView.findViewById(R.id.tv_company_time);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Stores the tap callback that each row's click handler calls.
     */
    public void setonClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
