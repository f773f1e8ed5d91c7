/*
 * Lists strings from monthSalarList as menu rows with one highlighted entry, the one at index
 * defItem, and forwards each tap's position to a listener. The host registers the listener through
 * setOnClick and moves the highlight with setDefSelect; the adapter itself never changes defItem
 * on a tap.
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
 * 求职 月薪Adapter
 */
public class JobMonthSalaryAdapter extends RecyclerView.Adapter<JobMonthSalaryAdapter.ViewHolder> {

    Context context;
    List<String> monthSalarList;

    public JobMonthSalaryAdapter(Context context, List<String> monthSalarList) {
        this.context = context;
        this.monthSalarList = monthSalarList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflated without attaching to the parent, as RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.mTvMenu.setText(monthSalarList.get(position));

        // Example: defItem 0 and three rows gives row 0 top_lan on bg_kong_shi, and rows 1 and 2
        // san on bg_shi_fwu; the else branch resets reused holders.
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

                // Fails with NullPointerException if setOnClick was never called.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return monthSalarList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMenu = itemView.findViewById(R.id.tv_menu);

        }
    }


    /**
     * The default highlight is the first row; an index outside the list highlights none.
     */
    int defItem = 0;

    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        // Rebinds every row so the old and the new highlight update together.
        notifyDataSetChanged();
    }
}
