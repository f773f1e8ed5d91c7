/*
 * Lists type names as text rows, colouring each name by its item's isB flag and reporting taps by
 * position to the listener set through zhengji_pmlx. Selection state lives in the list items,
 * which this adapter only reads. To move the highlight, the flags must change and the adapter must
 * be notified.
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
import cn.torrabex.bean.ZhengjiGetDataBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class ZhengjiPmlxAdapter extends RecyclerView.Adapter<ZhengjiPmlxAdapter.ViewHolder> {
    Context context;
    List<ZhengjiGetDataBean.DataBean.PmlxBean> list_pmlx;
    IMyonclickListener iMyonclickListener;
    public ZhengjiPmlxAdapter(Context context, List<ZhengjiGetDataBean.DataBean.PmlxBean> list_pmlx) {
        this.context = context;
        // The list is held by reference, so changes the caller makes to it, including its isB
        // flags, show up on the next bind.
        this.list_pmlx = list_pmlx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhengji_pmlx,viewGroup,false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        viewHolder.tv_pmlx_name.setText(list_pmlx.get(i).getLxname());
        // The highlight and normal colours are both set, so a recycled holder drops the colour of
        // the row it showed before.
        if(list_pmlx.get(i).isB()==true){
            viewHolder.tv_pmlx_name.setTextColor(Color.parseColor("#62b7f6"));
        }else {
            viewHolder.tv_pmlx_name.setTextColor(Color.parseColor("#333333"));
        }

        // Only the text view takes taps, and the listener must be registered through zhengji_pmlx
        // before one happens.
        viewHolder.tv_pmlx_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_pmlx.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pmlx_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pmlx_name=itemView.findViewById(R.id.tv_pmlx_name);
        }
    }



    public void zhengji_pmlx(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
