/*
 * Lists choice rows taken from the first inner list of a WorkYearsBean's json data. A tick image
 * is shown on rows whose check flag is set, and taps are reported by position through the listener
 * from setOnMyClick. Both the item count and every bind read getJson().get(0), so the bean must
 * hold at least one inner list before the adapter is attached.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.WorkYearsBean;
import cn.torrabex.impl.IMyonclickListener;

public class PoliticsStatusAdapter extends RecyclerView.Adapter<PoliticsStatusAdapter.ViewHolder> {
    Context context;
    WorkYearsBean workYearsBean;
    public IMyonclickListener iMyonclickListener;

    public PoliticsStatusAdapter(Context context, WorkYearsBean workYearsBean) {
        this.context = context;
        this.workYearsBean = workYearsBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_v_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Hiding the tick first and showing it only for checked rows resets a reused holder that
        // last displayed a ticked row.
        holder.ivTrue.setVisibility(View.GONE);
        if(workYearsBean.getJson().get(0).get(position).isCheck()){
            holder.ivTrue.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setText(workYearsBean.getJson().get(0).get(position).getGl());

        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time and is an index into getJson().get(0).
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return workYearsBean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivTrue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            ivTrue = (ImageView) itemView.findViewById(R.id.iv_true);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
