/*
 * Shows a list of SomeGfBean items in cygf rows, filling the name, tv_bh and tv_rq fields from
 * getGfmc(), getGfbh() and getSssj(). A tap on a row's rl_cygf_wan layout is reported to the
 * ITeamWorkImpl set through setOnTeamWorkitemClicklistener. That setter must run before any tap,
 * since the handler calls the listener directly.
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
import cn.torrabex.bean.SomeGfBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class SomeGfAdapter extends RecyclerView.Adapter<SomeGfAdapter.ViewHolder> {
    Context context;
    List<SomeGfBean> data;
    public ITeamWorkImpl iTeamWork;

    public SomeGfAdapter(Context context, List<SomeGfBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SomeGfAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cygf, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.cygf.setText(data.get(position).getGfmc());
        // All three text fields are set on every bind, so a recycled row never keeps values from
        // an earlier item.
        holder.tv_bh.setText(data.get(position).getGfbh());
        holder.tv_rq.setText(data.get(position).getSssj());
        // Each bind installs a new listener that captures this bind's position.
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always an empty string, so the position is the only key
                // the receiver gets.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView cygf,tv_bh,tv_rq;
        RelativeLayout rlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cygf=itemView.findViewById(R.id.tv_cygfname);
            tv_bh=itemView.findViewById(R.id.tv_bh);
            tv_rq=itemView.findViewById(R.id.tv_rq);
            rlayout=itemView.findViewById(R.id.rl_cygf_wan);
        }
    }
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl listener){
        iTeamWork=listener;
    }
}
