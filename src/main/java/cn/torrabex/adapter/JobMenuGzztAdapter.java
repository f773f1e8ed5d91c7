/*
 * Shows the strings in dataList as a single-selection menu: one row, indexed by defItem, is styled
 * as chosen, and each tap hands its position to an IMyonclickListener. The host registers that
 * listener with setOnClick, then sets or moves the chosen row with setDefSelect, which triggers a
 * rebind of the whole list.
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
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 求职 工作状态Adapter
 */
public class JobMenuGzztAdapter extends RecyclerView.Adapter<JobMenuGzztAdapter.ViewHolder> {

    Context context;
    List<String> dataList;

    public JobMenuGzztAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.mTvMenu.setText(dataList.get(position));

        // Both branches are needed because holders are reused; dropping the else would leave old
        // rows highlighted.
        if (position == defItem) {
            viewHolder.mTvMenu.setTextColor(context.getResources().getColor(R.color.top_lan));
            viewHolder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_kong_shi));
        } else {
            viewHolder.mTvMenu.setTextColor(context.getResources().getColor(R.color.san));
            viewHolder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_shi_fwu));
        }

        viewHolder.mTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the bind-time position; a missing listener makes the tap throw
                // NullPointerException.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMenu = itemView.findViewById(R.id.tv_menu);

        }
    }


    /**
     * Starts at 0, so the first row shows as chosen until told otherwise.
     */
    int defItem = 0;

    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        // notifyDataSetChanged rebinds every visible row, which is what clears the previous
        // highlight.
        notifyDataSetChanged();
    }

}
