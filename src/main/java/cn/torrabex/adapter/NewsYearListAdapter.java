/*
 * Renders year filter chips, one TextView per item, with the colours and background chosen by the
 * item's isB flag. The list starts null and arrives through setHideList or setOpenList, which both
 * replace the reference and redraw every row. A tap only reports the position to the listener set
 * via setOnMyClick. The adapter never changes isB itself, so to show a new selection the caller
 * must update the flags and call a setter again.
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
import cn.torrabex.bean.NewsYearsListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class NewsYearListAdapter extends RecyclerView.Adapter<NewsYearListAdapter.ViewHolder> {

    Context context;

    public NewsYearListAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
            final int position = i;
            // Both branches set the text colour and the background, so a recycled holder never
            // keeps the selected look of an earlier item.
            if (list.get(position).isB()) {
                    holder.text.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
                } else {
                     holder.text.setTextColor(Color.parseColor("#4a4a4a"));
                     holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
                }
                // Appending an empty string turns the value into text before setText.
                holder.text.setText(list.get(position).getValue() + "");
            holder.text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iMyonclickListener.setOnclickListener(position);
                        }
                    });
            }




    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null until setHideList or setOpenList runs. getItemCount dereferences it, so a setter must
     * be called before the adapter is attached.
     */
    List<NewsYearsListBean.NfBean> list;

    public void setHideList(List<NewsYearsListBean.NfBean> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
    /**
     * Same effect as setHideList: it stores the given list reference and triggers a full redraw.
     */
    public void setOpenList(List<NewsYearsListBean.NfBean> lists) {
        this.list = lists;
        notifyDataSetChanged();
    }
    /**
     * The position is delivered here on tap, and it must be set before a chip is clicked.
     */
    public IMyonclickListener iMyonclickListener;
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
