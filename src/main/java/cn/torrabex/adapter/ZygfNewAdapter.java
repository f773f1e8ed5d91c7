/*
 * Shows each entry of a JzgfNewBean's gfzy list as a RecyclerView row with its zymc text and an
 * icon that Picasso fetches over the network. onCreateViewHolder inflates the zhuanyeguifan_item
 * layout, and each ViewHolder looks up its three views once. onBindViewHolder fills those views
 * and routes a tap on the row to the ITeamWorkImpl listener. That listener must be installed with
 * setOnTeamWorkitemClicklistener before any row is tapped.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JzgfNewBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.squareup.picasso.Picasso;

public class ZygfNewAdapter extends RecyclerView.Adapter<ZygfNewAdapter.ViewHolder> {
    Context context;
    JzgfNewBean jzgfNewBean;
    /**
     * Null until setOnTeamWorkitemClicklistener runs, so a tap before that throws
     * NullPointerException inside onClick.
     */
    public ITeamWorkImpl iTeamWork;
    public ZygfNewAdapter(Context context, JzgfNewBean jzgfNewBean) {
        this.context = context;
        this.jzgfNewBean = jzgfNewBean;
    }

    @NonNull
    @Override
    public ZygfNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZygfNewAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhuanyeguifan_item,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ZygfNewAdapter.ViewHolder holder, final int position) {
        holder.tvGf.setText(jzgfNewBean.getGfzy().get(position).getZymc());
        // The icon value is appended to a fixed host prefix, so it has to be a path rather than a
        // full URL. Picasso then loads the image asynchronously into this row's ImageView.
        Picasso.with(context)
                .load("https://www.app-portal.example"+jzgfNewBean.getGfzy().get(position).getIcon())
                .into(holder.ivItem);
        holder.llsomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, with an empty string as
                // the second argument.
                iTeamWork.onTeanWorkListener(position,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return jzgfNewBean.getGfzy().size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        TextView tvGf;
        LinearLayout llsomeItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItem=(ImageView) itemView.findViewById(R.id.iv_logo);
            tvGf=(TextView) itemView.findViewById(R.id.tv_leixing);
            llsomeItem=itemView.findViewById(R.id.ll_somegf);
        }
    }
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }
}
