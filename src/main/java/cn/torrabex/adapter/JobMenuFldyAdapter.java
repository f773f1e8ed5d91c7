/*
 * Renders ZwldBean entries as multi-select menu rows, styling each row from the bean's own check
 * flag rather than from a single selected index. A tap first reports its position to the listener,
 * then flips that bean's flag in the shared list. Picking any row other than the first also clears
 * the first row's flag. The adapter does not rebind after a tap, so the host refreshes it, for
 * example through setDefSelect, to show the new styles.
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
import cn.torrabex.bean.ZwldBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 求职 福利待遇Adapter
 */
public class JobMenuFldyAdapter extends RecyclerView.Adapter<JobMenuFldyAdapter.ViewHolder> {

    Context context;
    List<ZwldBean> zwldBeanList;

    public JobMenuFldyAdapter(Context context, List<ZwldBean> zwldBeanList) {
        this.context = context;
        this.zwldBeanList = zwldBeanList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        viewHolder.mTvMenu.setText(zwldBeanList.get(position).getZwld());

        // The colour follows isCheck, so several rows can be highlighted at once.
        if (zwldBeanList.get(position).isCheck()) {
            viewHolder.mTvMenu.setTextColor(context.getResources().getColor(R.color.top_lan));
            viewHolder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_kong_shi));
        } else {
            viewHolder.mTvMenu.setTextColor(context.getResources().getColor(R.color.san));
            viewHolder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_shi_fwu));
        }

        viewHolder.mTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: with row 0 checked, tapping row 3 unchecks row 0 and checks row 3;
                // tapping row 0 toggles only row 0.
                if (position != 0) {
                    zwldBeanList.get(0).setCheck(false);
                }
                // Called before the flag flips, so the listener still sees this row's old state.
                // Requires setOnClick to have been called first.
                iMyonclickListener.setOnclickListener(position);

                if (zwldBeanList.get(position).isCheck()) {
                    zwldBeanList.get(position).setCheck(false);
                } else {
                    zwldBeanList.get(position).setCheck(true);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return zwldBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvMenu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMenu = itemView.findViewById(R.id.tv_menu);

        }
    }

    int defItem = 0;

    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
}
