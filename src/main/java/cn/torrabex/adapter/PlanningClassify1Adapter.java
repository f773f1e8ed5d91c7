/*
 * Shows first-level classification choices from a list of FjJzlxBean as text chips in the
 * xxm_shaixuan layout. A chip is drawn white on the selected background when its isB flag is true,
 * and dark on the plain background otherwise. A tap reports the chip position to the
 * IMyonclickListener set with setOnMyClick. The adapter never changes isB itself, so the selection
 * moves only when the caller updates the flags and rows are rebound.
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
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class PlanningClassify1Adapter extends RecyclerView.Adapter<PlanningClassify1Adapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so isB changes the caller makes on this same list show up when rows are
     * rebound.
     */
    List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_leixing;

    public IMyonclickListener iMyonclickListener;

    public PlanningClassify1Adapter(Context context, List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_leixing) {
        this.context = context;
        this.list_fenji_leixing = list_fenji_leixing;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view); //加载view到viewholder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Text color and background are both set in each branch, since a recycled chip may still
        // carry the other state.
        if (list_fenji_leixing.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        // The label is the first-level name from getFl1name.
        holder.text.setText(list_fenji_leixing.get(position).getFl1name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position, e.g. 0 for the first chip; iMyonclickListener must be
                // set through setOnMyClick beforehand.
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One chip per list entry; an empty list shows nothing.
        return list_fenji_leixing.size();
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
