/*
 * Lists DoorModelPublicConditionsBean ListBean entries as tappable text chips, each labelled with
 * getValue() and drawn in one of two styles chosen by isB(). A tap reports the row position to the
 * listener given to setOnMyClick. The adapter itself never changes isB(), so a chip's style
 * changes only after the caller updates the data and notifies the adapter.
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

public class DoorModelPublicConditionsDatailAdapter extends RecyclerView.Adapter<DoorModelPublicConditionsDatailAdapter.ViewHolder> {

    Context context;
    List<DoorModelPublicConditionsBean.DataBean.ListBean>  list_mx;
    public IMyonclickListener iMyonclickListener;
    public DoorModelPublicConditionsDatailAdapter(Context context, List<DoorModelPublicConditionsBean.DataBean.ListBean>  list_mx) {
        this.context = context;
        this.list_mx = list_mx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position1) {
        // Both branches set colour and background because holders are recycled; dropping either
        // one would leave a row looking like the item bound before it. isB() true gives white text
        // on zxkt_fl_item_true, false gives #4a4a4a text on zxkt_fl_item.
        if(list_mx.get(position1).isB()){
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        }else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_mx.get(position1).getValue());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setOnMyClick was never called; the position is
                // the one captured when the row was bound.
                iMyonclickListener.setOnclickListener(position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_mx.size();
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
