/*
 * Lists plain strings in teamworker_item rows, one string per row in tv_type, and reports a tap on
 * a row's rl_getdata container to the ITeamWorkImpl set by setOnTeamWorkitemClicklistener, passing
 * that row's position and an empty string. The string list is held by reference, so its current
 * size is the row count.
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

public class TeamWorkErAdapter extends RecyclerView.Adapter<TeamWorkErAdapter.ViewHolder> {
    Context context;
    List<String> strList;
    public TeamWorkErAdapter(Context context, List<String> strList) {
        this.context=context;
        this.strList =strList;
    }
    @Override
    public TeamWorkErAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamWorkErAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.teamworker_item,parent,false));
    }
    @Override
    public void onBindViewHolder(TeamWorkErAdapter.ViewHolder holder, final int position) {
        holder.itemType.setText(strList.get(position));
        // Each bind replaces the click listener, which carries the position fixed at bind time.
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }
    @Override
    public int getItemCount() {
        return strList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemType;
        RelativeLayout itemRl;
        public ViewHolder(View itemView) {
            super(itemView);
            itemType=itemView.findViewById(R.id.tv_type);
            itemRl=itemView.findViewById(R.id.rl_getdata);

        }
    }
    /**
     * Null until setOnTeamWorkitemClicklistener is called; the click handler reads it only when a
     * row is tapped.
     */
    public ITeamWorkImpl iTeamWork;
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        this.iTeamWork=iTeamWork;
    }
}
