/*
 * Lists year strings and highlights the last one tapped. A tap first reports its position to the
 * listener set through setOnMyClick. It then records that position in clickIndex and refreshes all
 * rows, so the old highlight is cleared and the new one is drawn.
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
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class YearsListAdapter extends RecyclerView.Adapter<YearsListAdapter.ViewHolder> {
    Context context;
    List<String> list;
     IMyonclickListener iMyonclickListener;

    /**
     * Position of the highlighted row; -1 matches no position, so nothing is highlighted until the
     * first tap.
     */
    private int clickIndex=-1;

    public YearsListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_years_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder. tv_year.setText(list.get(position));

        // setOnMyClick must have been called before any tap, since onClick calls the listener
        // directly.
        holder.tv_year.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                iMyonclickListener.setOnclickListener(position);
                //在点击条目的时候记录当前点击条目的索引
                clickIndex = position;
                // A full refresh is used because two rows change colour, the old selection and the
                // new one, and the old index is not kept.
                notifyDataSetChanged();

            }
        });

        // Colour is set in both branches because holders are recycled and would otherwise keep the
        // highlight colour from an earlier row.
        if (clickIndex == position) {
            holder. tv_year.setTextColor(Color.parseColor("#62b7f6"));
        }else {
            holder. tv_year.setTextColor(Color.parseColor("#666666"));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_year;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_year=itemView.findViewById(R.id.tv_year);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }

}
