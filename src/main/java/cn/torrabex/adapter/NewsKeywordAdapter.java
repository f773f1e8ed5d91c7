/*
 * Shows a set of keyword tags as selectable chips and can narrow them to those containing typed
 * text. The list to show is supplied by setHideList or setOpenList, each of which also copies it
 * into mFilterList as a snapshot. getFilter matches against that snapshot and writes the result
 * back into the shown list. A chip's look comes from the isB flag of its entry, and a tap only
 * reports the position to the listener from setOnMyClick, so changing the selection is up to the
 * caller. One of the two setters must run before the adapter is first queried, because list starts
 * null.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.NewsKeywordsBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsKeywordAdapter extends RecyclerView.Adapter<NewsKeywordAdapter.ViewHolder> {
    Context context;
    List<NewsKeywordsBean.GjzBean> list;
    /**
     * Snapshot of the entries as of the last setter call. Every filter pass searches this copy, so
     * narrowing with one constraint and then another still searches the full set.
     */
    List<NewsKeywordsBean.GjzBean> mFilterList;
    public IMyonclickListener iMyonclickListener;
    public NewsKeywordAdapter (Context context) {
        this.context = context;
    }
   
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // isB chooses one text color and background for chosen entries and another for the rest.
        // Both properties are set on each bind because chip views are recycled.
        if (list.get(position).isB()) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        holder.text.setText(list.get(position).getValue());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);

            }
        });
    }

    /**
     * Both setters do the same thing: keep a reference to the given list as the shown list, copy
     * it into mFilterList and redraw. The given list object is later cleared and refilled by
     * filtering.
     */
    public void setHideList(List<NewsKeywordsBean.GjzBean> newList) {
        this.list = newList;
        mFilterList = new ArrayList<>();
        mFilterList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOpenList(List<NewsKeywordsBean.GjzBean> openList) {
        this.list = openList;
        mFilterList = new ArrayList<>();
        mFilterList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Builds a new Filter on each call. As with the framework's Filter, performFiltering runs on a
     * worker thread and publishResults on the main thread.
     */
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<NewsKeywordsBean.GjzBean> filtered = new ArrayList<>();
                // A null or empty constraint restores the whole snapshot.
                if (constraint == null || constraint.length() == 0) {
                    results.values = mFilterList;
                    results.count = mFilterList.size();
                } else {
                    String prefixString = constraint.toString();
                    final int count = mFilterList.size();
                    for (int i = 0; i < count; i++) {
                        // The match is a case-sensitive substring test. For example, the
                        // constraint "pan" keeps an entry valued "Solar panel" but not one valued
                        // "PAN".
                        if (mFilterList.get(i).getValue().indexOf(prefixString) >= 0) {
                            filtered.add(mFilterList.get(i));
                        }
                    }
                    results.values = filtered;
                    results.count = filtered.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clears and refills the shown list in place. That list is the object passed to
                // the last setter, so the caller's list also ends up holding only the matches.
                list.clear();
                list.addAll((List<NewsKeywordsBean.GjzBean>) results.values);
                notifyDataSetChanged();
            }
        };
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
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
