/*
 * Shows a list of SearchBean items, one cygf row each with its getGfmc() name, and reports a tap
 * on a row's rl_cygf_wan layout to the ITeamWorkImpl set through setOnTeamWorkitemClicklistener.
 * That setter must run before any tap, since the handler calls the listener directly. The list is
 * kept as the given reference and read on every count and bind.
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
import cn.torrabex.bean.SearchBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class SearchgfAdapter extends RecyclerView.Adapter<SearchgfAdapter.ViewHolder> {
    Context context;
    List<SearchBean> datas;
    public ITeamWorkImpl iTeamWork;
    public SearchgfAdapter(Context context, List<SearchBean> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public SearchgfAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cygf, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.cygf.setText(datas.get(position).getGfmc());
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is always an empty string, so the receiver has only the
                // position with which to find the SearchBean in its own copy of the list.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView cygf;
        RelativeLayout rl;
        public ViewHolder(View itemView) {
            super(itemView);
            cygf=itemView.findViewById(R.id.tv_cygfname);
            rl=itemView.findViewById(R.id.rl_cygf_wan);
        }
    }
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl listener){
        iTeamWork=listener;
    }
}
