/*
 * Shows each JcTxBean in list_tx as a single text chip whose colours and background follow the
 * bean's isB() value. Taps are reported by position to the listener set through setOnMyClick. The
 * adapter only reads isB(), so moving the selected look requires the beans to be updated elsewhere
 * and the list rebound.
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
import cn.torrabex.bean.JcTxBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class BuildingMaterialsTxAdapter extends RecyclerView.Adapter<BuildingMaterialsTxAdapter.ViewHolder> {

    Context context;
    List<JcTxBean> list_tx;
    public IMyonclickListener iMyonclickListener;

    public BuildingMaterialsTxAdapter(Context context,List<JcTxBean> list_tx ){
        this.context=context;
        this.list_tx=list_tx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.jc_shaixuan, parent,false);
        ViewHolder holder=new ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Both branches set the text colour and the background, so a recycled view never keeps the
        // look of the item it showed before.
        if (list_tx.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_tx.get(position).getTx_name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the receiver looks the bean up by index itself.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_tx.size();
    }

    /**
     * Named setOnMyClick here, unlike setOnClick in the other adapters. It must be called before
     * the first tap, because the click handler reads the field directly.
     */
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);

        }
    }
}
