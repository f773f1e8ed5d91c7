/*
 * Shows each GjBean as a tappable text chip holding its getGj_name text. An item's isB flag
 * chooses the style: white text on the selected background when true, dark grey text on the plain
 * one otherwise. Binding can only start once setHideList or setOpenList has given a list. A tap
 * forwards the bound position to the listener from setOnMyClick.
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
import cn.torrabex.bean.NewProjectClassOBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class NewProjecInternationalAdapter extends RecyclerView.Adapter<NewProjecInternationalAdapter.ViewHolder> {
    Context context;
    /**
     * Null until setHideList or setOpenList is called; getItemCount dereferences it, so a list
     * must be supplied before the RecyclerView asks for rows.
     */
    List<NewProjectClassOBean.GjBean> list;
    public IMyonclickListener iMyonclickListener;

    public NewProjecInternationalAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NewProjecInternationalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewProjecInternationalAdapter.ViewHolder holder, final int position) {
        // Both branches assign colour and background, so recycled holders never keep a stale
        // highlight.
        if (list.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }

        holder.text.setText(list.get(position).getGj_name());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position leaves the adapter, so the listener must use the same list to
                // find the item, and it must be set before the first tap.
                iMyonclickListener.setOnclickListener(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }


    /**
     * Does exactly what setOpenList does: stores the list reference without copying and redraws
     * every row.
     */
    public void setHideList(List<NewProjectClassOBean.GjBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOpenList(List<NewProjectClassOBean.GjBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
