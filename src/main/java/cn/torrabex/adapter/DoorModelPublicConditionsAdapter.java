/*
 * Shows the condition names of a door-model filter as text cells and reports which one was tapped.
 * Each DataBean's isB flag picks the selected or unselected style. The adapter never changes that
 * flag, so the caller sets it on the list and refreshes the adapter to move the highlight.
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
import cn.torrabex.bean.DoorModelPublicConditionsBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 户型筛选：条件名称（选中后显示其可选值）
 */
public class DoorModelPublicConditionsAdapter extends RecyclerView.Adapter<DoorModelPublicConditionsAdapter.ViewHolder> {

    Context context;
    List<DoorModelPublicConditionsBean.DataBean> list;
    public IMyonclickListener iMyonclickListener;
    public DoorModelPublicConditionsAdapter(Context context, List<DoorModelPublicConditionsBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set text color and background. This matters because a recycled holder
        // still carries the style of the row it showed before.
        if(list.get(position).isB()){
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        }else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list.get(position).getName());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed on; the caller looks up the bean in its own list.
                // setOnMyClick must have been called first.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }


    }
}
