/*
 * Shows each JcBwBean of the given list as a text row from jc_shaixuan, labeled with getBw_name. A
 * bean's isB flag picks the row's look: white text on zxkt_fl_item_true when true, otherwise
 * "#4a4a4a" text on zxkt_fl_item. Taps pass the row position to the listener set by setOnMyClick.
 * The adapter never changes isB itself, so the listener side must update the beans and notify the
 * adapter for the look to change.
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
import cn.torrabex.bean.JcBwBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class BuildingMaterialsBwAdapter extends RecyclerView.Adapter<BuildingMaterialsBwAdapter.ViewHolder> {
    Context context;
    List<JcBwBean> list_bw;
    public IMyonclickListener iMyonclickListener;

    public BuildingMaterialsBwAdapter(Context context, List<JcBwBean> list_bw) {
        this.context = context;
        this.list_bw = list_bw;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jc_shaixuan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Both branches set text color and background, so a recycled holder never keeps the look
        // of its previous bean.
        if(list_bw.get(position).isB()){
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        }else{
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }


        holder.text.setText(list_bw.get(position).getBw_name());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, which is an index into list_bw.
                iMyonclickListener.setOnclickListener(position);

            }
        });
    }



    @Override
    public int getItemCount() {
        // One row per bean; an empty list shows no rows.
        return list_bw.size();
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
