/*
 * Shows first-level category names in a RecyclerView and highlights the row tapped most recently.
 * Row names come from the list passed to the constructor. A tap does three things in order: it
 * reports the row position to the listener set through setOnMyClick, records that position in
 * clickIndex, and redraws every row. onBindViewHolder then gives the matching row the highlight
 * color and resets all others. setOnMyClick must be called before any row is tapped, because the
 * click handler calls the listener without checking it.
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
import cn.torrabex.bean.XinxiangmuFenleiBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class NewProjectFengleiAdapter extends RecyclerView.Adapter<NewProjectFengleiAdapter.ViewHolder>{
        Context context;
        List<XinxiangmuFenleiBean.Fl1ListBean> list_femlei_1;
        /**
         * Position of the highlighted row. -1 matches no position, so nothing is highlighted until
         * the first tap.
         */
        private int clickIndex = -1;
    public IMyonclickListener iMyonclickListener;

        public NewProjectFengleiAdapter(Context context, List<XinxiangmuFenleiBean.Fl1ListBean> list_femlei_1) {
        this.context = context;
        this.list_femlei_1 = list_femlei_1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_xm_fenlei, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.tv.setText(list_femlei_1.get(position).getMc());

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, and the listener hears of it
                // before the highlight changes.
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position;
                // A full refresh is needed because the previously highlighted row must also be
                // rebound to lose its color.
                notifyDataSetChanged();
            }
        });
        // Both branches set a color because row views are recycled and would otherwise keep a
        // highlight from an earlier position.
        if (clickIndex==position){
            holder.tv.setTextColor(Color.parseColor("#62b7f6"));
        }else{
            holder.tv.setTextColor(Color.parseColor("#333333"));
        }
        }

        @Override
        public int getItemCount() {
            return list_femlei_1.size();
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

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
    }
