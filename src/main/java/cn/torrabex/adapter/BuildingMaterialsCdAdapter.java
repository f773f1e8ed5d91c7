/*
 * Lists JcCdBean items as selectable chips in a RecyclerView, rendering each one's getCd_name() in
 * the jc_shaixuan layout. Selection lives in each bean's isB() flag, not in the adapter. To
 * restyle a row, the caller changes the flag and notifies the adapter. A tap only forwards the
 * bound position to the listener from setOnMyClick, and this adapter never changes the flag
 * itself.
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
import cn.torrabex.bean.JcCdBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class BuildingMaterialsCdAdapter extends RecyclerView.Adapter<BuildingMaterialsCdAdapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<JcCdBean> list_cd;

    public BuildingMaterialsCdAdapter(Context context, List<JcCdBean> list_cd) {
        this.context = context;
        this.list_cd = list_cd;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.jc_shaixuan,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set the text colour and the background. Recycled holders keep the style of
        // the row they last showed, so setting only the selected style would leave stale
        // highlights on unselected rows.
        if (list_cd.get(position).isB()){
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        }else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list_cd.get(position).getCd_name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. The listener must be set before a tap,
                // because it is called without a null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_cd.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public ViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
