/*
 * Shows JingguanClassBean.DataBean.MrJzlxBean categories in item_xm_fenlei rows, with each row's
 * fl3 text as its label. The text color comes from the item's isB flag, so selection is stored in
 * the data items, not in the adapter. A tap reports the position to the listener from setOnMyClick
 * and then redraws every row.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class JingGuanDefaultClassifyAdapter extends RecyclerView.Adapter<JingGuanDefaultClassifyAdapter.ViewHolder> {
    Context context;
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing;
    public JingGuanDefaultClassifyAdapter(Context context, List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing){
        this.context=context;
        this.list_moren_leixing=list_moren_leixing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_xm_fenlei,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The isB flag picks the highlight color and otherwise the default gray. Every bind sets
        // one of the two colors, so recycled holders never keep an old color.
        if (list_moren_leixing.get(position).isB()){
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv.setText(list_moren_leixing.get(position).getFl3());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first and may change isB flags in the list.
                // notifyDataSetChanged then rebinds all rows so the colors match those flags.
                // setOnMyClick must have been called before any tap.
                iMyonclickListener.setOnclickListener(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_moren_leixing.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout ll_all;
        public ViewHolder(View itemView) {
            super(itemView);
            tv=itemView.findViewById(R.id.tv);
            ll_all=itemView.findViewById(R.id.ll_all);
        }
    }
    //adapter点击事件
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
