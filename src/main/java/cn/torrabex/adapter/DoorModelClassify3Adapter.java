/*
 * Renders Fl3listBean entries, the innermost level nested in Fl2listBean, as text chips of layout
 * xxm_shaixuan, showing each entry's getFl3name. The isB flag chooses white text on
 * zxkt_fl_item_true or dark grey text on zxkt_fl_item. A tap forwards the row position to the
 * IMyonclickListener registered through setOnMyClick. Selection state lives only in the beans' isB
 * flags, which this adapter reads but never writes, so the owner has to change them and notify the
 * adapter for a tap to show.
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
import cn.torrabex.bean.DoorModelClassBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class DoorModelClassify3Adapter extends RecyclerView.Adapter<DoorModelClassify3Adapter.ViewHolder> {

    Context context;
    public IMyonclickListener iMyonclickListener;
    List<DoorModelClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing;

    public DoorModelClassify3Adapter(Context context, List<DoorModelClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_leixing) {
        this.context = context;
        this.list_fenji_3_leixing = list_fenji_leixing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each branch sets both properties, so whichever row a recycled view showed before, its
        // look is fully replaced.
        if (list_fenji_3_leixing.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_fenji_3_leixing.get(position).getFl3name());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and calls the listener without a
                // null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list_fenji_3_leixing.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
