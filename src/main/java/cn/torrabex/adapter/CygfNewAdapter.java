/*
 * Uses the same row layout and tap forwarding as a plain string list, but takes its rows from the
 * getCygf list of one JzgfNewBean and shows each entry's getGfmc. Both the item count and the row
 * text are read through jzgfNewBean.getCygf() at call time rather than from a list stored in the
 * adapter. A tap goes to the ITeamWorkImpl set through setOnTeamWorkitemClicklistener with the row
 * position and an empty type string.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JzgfNewBean;
import cn.torrabex.impl.ITeamWorkImpl;

public class CygfNewAdapter extends RecyclerView.Adapter<CygfNewAdapter.ViewHolder> {
    Context context;
    JzgfNewBean jzgfNewBean;
    public ITeamWorkImpl iTeamWork;

    public CygfNewAdapter(Context context, JzgfNewBean jzgfNewBean) {
        this.context = context;
        this.jzgfNewBean = jzgfNewBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cygf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final int p = position;
        // Indexes getCygf with the adapter position, so the row order follows the order of that
        // list.
        holder.cygf.setText(jzgfNewBean.getCygf().get(position).getGfmc());
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index and "" are passed, not the getCygf entry itself.
                iTeamWork.onTeanWorkListener(p, "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of getCygf, so an empty list shows no rows.
        return jzgfNewBean.getCygf().size();
    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl onTeamWorkitem) {
        this.iTeamWork = onTeamWorkitem;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView  cygf;
        RelativeLayout rl;
        public ViewHolder(View itemView) {
            super(itemView);
            cygf=itemView.findViewById(R.id.tv_cygfname);
            rl=itemView.findViewById(R.id.rl_cygf_wan);
        }
    }
}
