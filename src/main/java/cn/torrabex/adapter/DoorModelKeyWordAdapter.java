/*
 * Shows GjzBean entries as text chips of layout xxm_shaixuan, labelled with getGjzname. The isB
 * flag picks white text on zxkt_fl_item_true or dark grey text on zxkt_fl_item. A tap sends the
 * row position to the IMyonclickListener set through setOnMyClick. Nothing here writes isB or
 * calls a notify method, so a tap changes no chip's look until the owner updates the flags and
 * refreshes the adapter.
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
import cn.torrabex.bean.DoorModelKeyWordBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 关键字adapter
 */
public class DoorModelKeyWordAdapter extends RecyclerView.Adapter<DoorModelKeyWordAdapter.ViewHolder> {

    Context context;
    public IMyonclickListener iMyonclickListener;
    /**
     * Held by reference, so the chips reflect the caller's list as of the last notify call.
     */
    List<DoorModelKeyWordBean.DataBean.GjzBean> list_gjz;

    public DoorModelKeyWordAdapter(Context context, List<DoorModelKeyWordBean.DataBean.GjzBean> list_gjz) {
        this.context = context;
        this.list_gjz = list_gjz;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each branch sets both the colour and the background, so recycled views always take on
        // the current entry's state.
        if (list_gjz.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_gjz.get(position).getGjzname());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position captured when this chip was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list_gjz.size();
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
