/*
 * Renders file-format entries as selectable chips in the same item layout as the category chips.
 * Each entry's isB flag chooses the highlighted or plain colour and background. Taps are reported
 * by list position through the listener set with setOnMyClick, which has to be set before the
 * first tap because the click handler calls it directly. The list is kept by reference, so the
 * owner updates the flags in it and then notifies the adapter.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class PlanningFileFormat2Adapter extends RecyclerView.Adapter<PlanningFileFormat2Adapter.ViewHolder> {
    Context context;
    List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge;
    public IMyonclickListener iMyonclickListener;

    public PlanningFileFormat2Adapter(Context context, List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge) {
        this.context = context;
        this.list_wjge = list_wjge;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every bind resets colour and background in one branch or the other, since holders are
        // reused across positions.
        if (list_wjge.get(position).isB() == true) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_wjge.get(position).getWjgsname());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position that was fixed when this row was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_wjge.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
