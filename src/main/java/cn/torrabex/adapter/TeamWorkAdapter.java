/*
 * Shows TeamworkBean entries as teamwork_item rows, each with the getFl1 text in tv_type and an
 * image loaded by Picasso from the address returned by getTb. Taps on a row's rl_getdata container
 * go to the ITeamWorkImpl set with setOnTeamWorkitemClicklistener, with the row position and an
 * empty string. The data list is held by reference and its size is the row count.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.TeamworkBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamWorkAdapter extends RecyclerView.Adapter<TeamWorkAdapter.ViewHolder> {
    Context context;
    List<TeamworkBean> datas;
    public TeamWorkAdapter(Context context, List<TeamworkBean> datas) {
        this.context=context;
        this.datas=datas;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.teamwork_item,parent,false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // tv_rq is hidden on every bind, so no row, recycled or new, ever shows it.
        holder.tv_rq.setVisibility(View.GONE);
        holder.itemType.setText(datas.get(position).getFl1());
        // Picasso loads getTb asynchronously into ivHz; a new load on the same view replaces any
        // pending one.
        Picasso.with(context).load(datas.get(position).getTb()).into(holder.ivHz);
        // The handler captures the bind-time position and reads iTeamWork only at tap time, so the
        // receiver may be set after binding but must be set before a tap.
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemType;
        RelativeLayout itemRl;
        ImageView ivHz;
        TextView tv_rq;
        public ViewHolder(View itemView) {
            super(itemView);
            itemType=itemView.findViewById(R.id.tv_type);
            tv_rq=itemView.findViewById(R.id.tv_rq);
            itemRl=itemView.findViewById(R.id.rl_getdata);
            ivHz=itemView.findViewById(R.id.iv_hz);
        }
    }
    /**
     * Tap receiver; null until setOnTeamWorkitemClicklistener runs.
     */
    public ITeamWorkImpl iTeamWork;
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork){
        this.iTeamWork=iTeamWork;
    }
}
