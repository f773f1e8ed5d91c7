/*
 * Lists LyBean names as tappable rows and tracks one selected row in clickIndex. A tap tells the
 * listener set through setOnMyClick, records the position and rebinds every row. The old selection
 * then reverts to the default text color and the new one gets the highlight color.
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
import cn.torrabex.bean.ZpCsBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class RecruitmentFieldAdapter extends RecyclerView.Adapter<RecruitmentFieldAdapter.ViewHolder>{

    Context context;
    List<ZpCsBean.LyBean> list_ly;
    /**
     * The value -1 matches no position, since positions start at 0, so no row is highlighted until
     * the first tap.
     */
    private int clickIndex = -1;
    public RecruitmentFieldAdapter(Context context, List<ZpCsBean.LyBean> list_ly) {
        this.context = context;
        this.list_ly = list_ly;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.item_wz_fenlei,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv.setText(list_ly.get(position).getName());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position;
                // The whole list is rebound because the previously highlighted row is not stored
                // anywhere else. For example, tapping row 2 after row 0 must also recolor row 0
                // back to the default.
                notifyDataSetChanged();
            }
        });
        // The color is set in both branches because a recycled holder may still carry the
        // highlight color it had at another position.
        if(clickIndex == position){
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }else{
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return list_ly.size();
    }
    public IMyonclickListener iMyonclickListener;
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener  =iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv;
        LinearLayout ll_all;
        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
