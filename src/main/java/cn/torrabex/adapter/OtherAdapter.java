/*
 * Shows each entry of OtherBean.getJson() as a read-only row using the item_gzjy layout and
 * reusing its text fields. The getZt value goes into the time field, getMs goes into the company
 * field, and the third text view is always hidden. There is no click handling.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.OtherBean;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.ViewHolder> {
    Context context;
    OtherBean otherBean;

    public OtherAdapter(Context context, OtherBean otherBean) {
        this.context = context;
        this.otherBean = otherBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gzjy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Hidden on every bind, so no row shows the third field, including recycled holders.
        holder.mTvAddZw.setVisibility(View.GONE);
        holder.mTvAddTime.setText(otherBean.getJson().get(position).getZt());
        holder.mTvAddCompany.setText(otherBean.getJson().get(position).getMs());
    }

    @Override
    public int getItemCount() {
        // Row count follows getJson(); an empty list gives no rows.
        return otherBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAddTime;
        TextView mTvAddCompany;
        TextView mTvAddZw;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvAddTime = (TextView) itemView.findViewById(R.id.tv_add_time);
            mTvAddCompany = (TextView) itemView.findViewById(R.id.tv_add_company);
            mTvAddZw = (TextView) itemView.findViewById(R.id.tv_add_zw);
        }
    }
}
