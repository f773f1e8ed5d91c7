/*
 * Lists MrJzlxBean entries from JingguanClassBean as item_xm_fenlei rows labelled with getFl3(),
 * marking rows whose isB() is true only by text colour (#62b7f6 against #333333), with no
 * background change. A tap on a row's ll_all layout first calls the listener from setOnMyClick,
 * then rebinds every row, so any isB() changes the listener makes show at once.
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

public class FacadeDefaultClassifyAdapter extends RecyclerView.Adapter<FacadeDefaultClassifyAdapter.ViewHolder> {

    Context context;
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing;
    public IMyonclickListener iMyonclickListener;

    public FacadeDefaultClassifyAdapter(Context context, List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing) {
        this.context = context;
        this.list_moren_leixing = list_moren_leixing;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xm_fenlei, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position1) {
        // Both colours are set on every bind because holders are recycled; without the else branch
        // a reused row could keep #62b7f6.
        if(list_moren_leixing.get(position1).isB()){
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv.setText(list_moren_leixing.get(position1).getFl3());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position1);
                // Runs after the listener so the rebind reads the data as the listener left it;
                // notifyDataSetChanged redraws all rows, not only the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_moren_leixing.size();
    }

    /**
     * A null listener here makes the next tap throw NullPointerException before the rebind.
     */
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout ll_all;
        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }

}
