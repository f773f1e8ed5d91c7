/*
 * Lists plain strings, one per row. A tap on a row's container goes to the ITeamWorkImpl set
 * through setOnTeamWorkitemClicklistener, with the row position and an empty type string. The
 * adapter keeps no selection state, so what a tap does is left entirely to that listener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class CygfAdapter extends RecyclerView.Adapter<CygfAdapter.ViewHolder> {
    Context context;
    List<String> list;
    public ITeamWorkImpl iTeamWork;

    public CygfAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cygf, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is copied into a final local so the anonymous click listener can capture
        // it, since the parameter is not declared final.
        final int p = position;
        holder.cygf.setText(list.get(position));
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index and "" are reported, not the string shown in the row.
                iTeamWork.onTeanWorkListener(p, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows nothing.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cygf;
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            cygf=itemView.findViewById(R.id.tv_cygfname);
            rl=itemView.findViewById(R.id.rl_cygf_wan);
        }
    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl onTeamWorkitem) {
        this.iTeamWork = onTeamWorkitem;
    }
}
