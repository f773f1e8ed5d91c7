/*
 * Shows a list of plain strings in item_jg_paixv rows and keeps track of one chosen row itself. A
 * tap on a row's ll_all container first passes the row index to the IMyonclickListener set through
 * setOnMyClick. It then stores that index in clickIndex and redraws every row, so binding gives
 * the stored row the chosen color and every other row the default color.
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
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class JingGuanPaixvAdapter extends RecyclerView.Adapter<JingGuanPaixvAdapter.ViewHolder>{
    Context context;
    List<String>list_paixv;

    public JingGuanPaixvAdapter(Context context, List<String> list_paixv){
        this.context=context;
        this.list_paixv=list_paixv;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jg_paixv,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.tv.setText(list_paixv.get(position));


        // The adapter refreshes all rows, not just this one, so the row chosen before loses its
        // color; its index is no longer stored anywhere.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position; //将点击的位置赋值给clickIndex
                notifyDataSetChanged(); //通知OM更新视图
            }
        });

        // Example: after a tap on row 2, clickIndex is 2, so the refresh colors row 2 and resets
        // rows 0, 1 and 3. With the starting value of -1, no row matches. The else branch is
        // needed because recycled rows keep old colors.
        if(clickIndex == position){
            //如果当前的position等于传过来的position
            //item被选中 改变颜色
            viewHolder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }else {
            //其他的恢复原来的颜色
            viewHolder.tv.setTextColor(Color.parseColor("#4a4a4a"));
        }
    }

    @Override
    public int getItemCount() {
        return list_paixv.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        TextView tv;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv=(TextView)itemView.findViewById(R.id.tv);
            ll_all=(LinearLayout)itemView.findViewById(R.id.ll_all);
        }
    }

    public IMyonclickListener iMyonclickListener;


    public void setOnMyClick(IMyonclickListener iMyclickListener){
        this.iMyonclickListener=iMyclickListener;
    }

    /**
     * -1 is never a valid position, so it means no row is chosen yet. The value lives only in this
     * adapter instance.
     */
    private int clickIndex = -1;    //设置按钮点击状态索引值的变量

}
