/*
 * Shows a list of category names as tappable text, with one entry highlighted in blue and the rest
 * in dark grey. The selection is stored in clickIndex. A tap reports its position to the
 * IMyonclickListener set through setOnMyClick, stores that position and redraws every row.
 * resetSelection moves the highlight to index 0. The listener has to be registered before the
 * first tap.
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

public class HotArticleFengleiAdapter extends RecyclerView.Adapter<HotArticleFengleiAdapter.ViewHolder> {

    Context context;
    List<String> list_femlei_1;
    public IMyonclickListener iMyonclickListener;

    /**
     * Index of the highlighted row. It starts at 1, so the second entry is blue until a tap or
     * resetSelection changes it.
     */
    private int clickIndex = 1;

    public HotArticleFengleiAdapter(Context context_, List<String> list_femlei_1_) {
        context = context_;
        list_femlei_1 = list_femlei_1_;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wz_fenlei, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv.setText(list_femlei_1.get(position));

        // The colour is set in both branches because holders are recycled; without the else, a
        // reused row would keep the blue from its previous position.
        if (clickIndex == position) {
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        } else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then clickIndex changes, then notifyDataSetChanged
                // rebinds every row so the old highlight turns grey.
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position;
                notifyDataSetChanged();
            }
        });

    }

    // 将选中项重置为第一项
    public void resetSelection() {
        clickIndex = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list_femlei_1.size();
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener_){
        iMyonclickListener=iMyonclickListener_;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
        }
    }


}
