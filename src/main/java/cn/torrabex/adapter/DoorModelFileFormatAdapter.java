/*
 * Shows WjgsBean entries as rows of layout item_jgxp_wjgs, with each entry's getWjgsname in a
 * TextView. The entry's isB flag sets the text colour: a blue shade when true, dark grey
 * otherwise. A tap on the row's ll_all layout sends the position to the IMyonclickListener from
 * setOnMyClick. Unlike DoorModelDefaultClassifyAdapter, the click handler here does not call
 * notifyDataSetChanged, so the owner must refresh the adapter after changing the flags.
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
import cn.torrabex.bean.DoorModelFileFormatBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class DoorModelFileFormatAdapter extends RecyclerView.Adapter<DoorModelFileFormatAdapter.ViewHolder> {

    Context context;
    public IMyonclickListener iMyonclickListener;
    List<DoorModelFileFormatBean.DataBean.WjgsBean> list_wjge;

    public DoorModelFileFormatAdapter(Context context, List<DoorModelFileFormatBean.DataBean.WjgsBean> list_wjge) {
        this.context = context;
        this.list_wjge = list_wjge;
    }

    @NonNull
    @Override
    public DoorModelFileFormatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jgxp_wjgs, parent, false);
        return new DoorModelFileFormatAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DoorModelFileFormatAdapter.ViewHolder holder, final int position) {
        // Selection is shown by text colour alone, and setting it in both branches keeps recycled
        // rows from showing a stale colour.
        if (list_wjge.get(position).isB()) {
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }
        else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv.setText(list_wjge.get(position).getWjgsname());

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time, and the listener is called
                // without a null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_wjge.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_all;
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);


        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
