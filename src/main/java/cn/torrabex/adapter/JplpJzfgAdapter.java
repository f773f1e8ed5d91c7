/*
 * Shows a list of strings as tappable text rows, coloring the row equal to the value saved under
 * the "lpJzfg" preference key and passing taps to a listener as the row's index. The constructor
 * supplies the list and context, and setOnMyClick supplies the listener. RecyclerView then drives
 * onCreateViewHolder, onBindViewHolder and getItemCount.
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
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.List;

public class JplpJzfgAdapter extends RecyclerView.Adapter<JplpJzfgAdapter.ViewHolder> {
    Context context;
    List<String> jzfgList;
    /**
     * Must be set through setOnMyClick before any row is tapped, because the click handler calls
     * it without a check.
     */
    public IMyonclickListener iMyonclickListener;

    public JplpJzfgAdapter(Context context, List<String> jzfgList) {
        this.context = context;
        this.jzfgList = jzfgList;
    }

    @NonNull
    @Override
    public JplpJzfgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_taban, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JplpJzfgAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(jzfgList.get(position));
        // The saved value is read again on every bind, so a notify call after it changes recolors
        // the rows; a null value matches no row, since String.equals returns false for null.
        String lpJzfg = SharedPreferenceUtil.getStringData("lpJzfg");
        if (jzfgList.get(position).equals(lpJzfg)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
        }
        // The position is captured at bind time, so the list must be rebound after items move for
        // the reported index to stay correct.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jzfgList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_cd must exist in hxbd_taban, the layout inflated in onCreateViewHolder.
            textView = itemView.findViewById(R.id.tv_cd);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
