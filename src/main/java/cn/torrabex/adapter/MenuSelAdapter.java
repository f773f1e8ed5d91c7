/*
 * Lists strings in rows of the zn_sel_item layout and reports which row was tapped through the
 * IMyonclickListener registered by setOnClick. Row count and text come straight from the list
 * given to the constructor, so the caller keeps that list and must notify the adapter after
 * changing it.
 */
package cn.torrabex.adapter;

import android.content.Context;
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

public class MenuSelAdapter extends RecyclerView.Adapter<MenuSelAdapter.ViewHolder> {


    Context context;
    List<String> dataList;

    public MenuSelAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zn_sel_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        //其中i表示下标，从0开始

        viewHolder.tvSelItem.setText(dataList.get(i));

        // The whole LinearLayout row takes the tap, not just the text, and sends the position
        // captured at bind time.
        viewHolder.llZnSelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llZnSelItem;

        TextView tvSelItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            llZnSelItem = itemView.findViewById(R.id.ll_zn_sel_item);
            tvSelItem = itemView.findViewById(R.id.tv_sel_item);

        }
    }

    /**
     * Callback for row taps; it is invoked directly, so set it before the list becomes clickable.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
