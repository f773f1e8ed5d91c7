/*
 * Lists the welfare strings from a job's details, one item_welfare row each with the text in
 * flow_text; rows have no click handling.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.torrabex.R;

/**
 * 职位详情的公司福利
 */
public class Welfare1Adapter extends RecyclerView.Adapter<Welfare1Adapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller. The adapter never changes it, so the caller must notify the adapter
     * after editing it.
     */
    List<String> list;

    public Welfare1Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry is shown as it is; an empty list gives no rows.
        holder.mTvFlow.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvFlow;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFlow = itemView.findViewById(R.id.flow_text);
        }
    }
}
