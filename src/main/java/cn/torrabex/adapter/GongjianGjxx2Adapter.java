/*
 * Lists GongjianGjxxBean.DataBean.ListBean entries as text cells in the xxm_shaixuan layout,
 * showing each entry's getValue. Entries whose isB flag is set get the highlighted style, and a
 * tap reports the cell's index to the listener set through setOnMyClick. The caller owns the list
 * and its flags and refreshes the adapter after changing them.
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
import cn.torrabex.bean.GongjianGjxxBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 公建平面筛选：所选建筑信息项的取值
 */
public class GongjianGjxx2Adapter extends RecyclerView.Adapter<GongjianGjxx2Adapter.ViewHolder> {
    Context context;
    List<GongjianGjxxBean.DataBean.ListBean> list_gjxx_2;

    public GongjianGjxx2Adapter(Context context, List<GongjianGjxxBean.DataBean.ListBean> list_gjxx_2) {
        this.context = context;
        this.list_gjxx_2 = list_gjxx_2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Both branches set color and background, which is needed because recycled views keep the
        // style of their previous row.
        if (list_gjxx_2.get(position).isB()) {
            viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            viewHolder.text.setTextColor(Color.parseColor("#4a4a4a"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        // The text comes from getValue rather than getName, which is the only binding difference
        // from GongjianGjxx1Adapter.
        viewHolder.text.setText(list_gjxx_2.get(position).getValue());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the bound index; the caller maps it back to an entry in its own list.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_gjxx_2.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
