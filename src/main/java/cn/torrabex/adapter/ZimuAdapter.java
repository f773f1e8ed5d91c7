/*
 * Shows a list of strings as clickable text rows and highlights one selected row. Clicking a row
 * passes its position to the listener given to setOnClick, stores it as selected, paints it white
 * and asks the other rows to rebind so they take the fwu color. setOnClick has to be called before
 * any row is clicked.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class ZimuAdapter extends RecyclerView.Adapter<ZimuAdapter.ViewHolder> {
    Context context;
    List<String> dataList;
    /**
     * A value of -1 means nothing is selected yet, and while it stays negative, binding leaves row
     * backgrounds unchanged.
     */
    int selected = -1;
    public ZimuAdapter(Context context,List<String> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zimu,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ZimuAdapter.ViewHolder holder, final int position) {
        holder.mTvZimuItem.setText(dataList.get(position));
        if (selected >= 0) {
            holder.mTvZimuItem.setBackgroundColor(context.getResources().getColor(position == selected ? R.color.white : R.color.fwu));
        }
        holder.mTvZimuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed here is the one captured when the row was bound.
                iMyonclickListener.setOnclickListener(position);
                for(int i=0;i<dataList.size();i++){
                    if(i==position){
                        selected = position;
                        holder.mTvZimuItem.setBackgroundColor(context.getResources().getColor( R.color.white));
                    }else{
                        // Other rows are rebound instead of painted here, so onBindViewHolder
                        // gives each one fwu. For example, clicking row 2 of 5 rebinds rows 0, 1,
                        // 3 and 4.
                        notifyItemChanged(i);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvZimuItem;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvZimuItem=itemView.findViewById(R.id.tv_item_zimu);
        }
    }


    /**
     * Stays null until setOnClick is called.
     */
    IMyonclickListener iMyonclickListener;
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
