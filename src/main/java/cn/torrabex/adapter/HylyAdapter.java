/*
 * Renders the first list in IndustryFieldBean's json as tappable text chips showing each entry's
 * ly value, styled as selected or unselected from the entry's isCheck flag. Taps report the
 * position to the listener set through setOnMyClick. The adapter never changes isCheck itself, so
 * a chip's look changes only after the bean is updated and the adapter notified.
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
import cn.torrabex.bean.IndustryFieldBean;
import cn.torrabex.impl.IMyonclickListener;

public class HylyAdapter extends RecyclerView.Adapter<HylyAdapter.ViewHolder>{
    Context context;
    IndustryFieldBean bean;
    public HylyAdapter(Context context, IndustryFieldBean bean){
        this.context = context;
        this.bean = bean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.kcfl_second,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.flowText.setText(bean.getJson().get(0).get(position).getLy());
        // A checked entry gets white text on zxkt_kcfl, and an unchecked one san text on
        // zxkt_fl_item. Both branches set both properties, so recycled chips never keep the other
        // state. Context.getDrawable(int) needs API level 21 or higher.
        if (bean.getJson().get(0).get(position).isCheck()){
            holder.flowText.setTextColor(context.getResources().getColor(R.color.white));
            holder.flowText.setBackground(context.getDrawable(R.drawable.zxkt_kcfl));
        }else {
            holder.flowText.setTextColor(context.getResources().getColor(R.color.san));
            holder.flowText.setBackground(context.getDrawable(R.drawable.zxkt_fl_item));
        }

        holder.flowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap, because it is called without a
                // null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only json index 0 is counted, so the bean must hold at least one list.
        return bean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView flowText;
        public ViewHolder(View itemView) {
            super(itemView);
            flowText = itemView.findViewById(R.id.flow_text);
        }
    }
    //自定义点击事件
    public IMyonclickListener iMyonclickListener;
    /**
     * Registers the chip-tap listener and replaces any earlier one.
     */
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
