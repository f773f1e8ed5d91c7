/*
 * Shows a list of entries, each a title row that can expand into a nested RecyclerView of its bts
 * sub-items. A row tap always reports the position to iTeamWork first. Then, if the row has
 * sub-items, it toggles the nested list and swaps the arrow icon. Expanding builds a new
 * GfmlZAdapter for that row each time, and tapping a sub-item opens GfnrWebActivity with this
 * adapter's title and the sub-item's id.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GfmlListBean;
import cn.torrabex.bean.bts;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzgf.GfnrWebActivity;

import java.util.List;

public class GfmlAdapter extends RecyclerView.Adapter<GfmlAdapter.ViewHolder> {
    Context context;
    /**
     * Passed unchanged as the "title" extra to every GfnrWebActivity started from any row.
     */
    String title;
    List<GfmlListBean.DataBean> data;

    public GfmlAdapter(Context context, List<GfmlListBean.DataBean> data, String title) {
        this.context = context;
        this.data = data;
        this.title = title;
    }

    @Override
    public GfmlAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GfmlAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gfjianjie, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvGf.setText(data.get(position).getMl());
        holder.rlfdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the expand logic and whether or not the row has sub-items. The
                // second argument is always an empty string.
                iTeamWork.onTeanWorkListener(position,"");
                final List<bts> subItems = data.get(position).getBts();
                // Rows with no sub-items only notify iTeamWork and never expand or change the
                // arrow.
                if (subItems.size() != 0) {
                    // Expansion state lives in the nested view's visibility rather than in the
                    // data bean, so it is read back from the view on each tap.
                    if (holder.rvZ.getVisibility() == View.VISIBLE) {
                        holder.rvZ.setVisibility(View.GONE);
                        holder.ivRight.setImageResource(R.mipmap.icon_tymore);
                    } else {
                        holder.rvZ.setVisibility(View.VISIBLE);
                        holder.ivRight.setImageResource(R.mipmap.icon_tydown);
                        // Built anew on every expand, so the nested list shows the bts list as it
                        // is at the moment of tapping.
                        GfmlZAdapter gfmlZAdapter = new GfmlZAdapter(context, subItems);
                        gfmlZAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onBuyListener(int position) {

                            }

                            @Override
                            public void onTeanWorkListener(int position, String data) {
                                // Here position is the sub-item's index in subItems, not the outer
                                // row position it shadows.
                                Intent intent = new Intent(context, GfnrWebActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                // Only the sub-item's id and the shared title travel to the web
                                // screen; nothing from the outer row is passed.
                                bundle.putString("id", subItems.get(position).getId());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        });
                        holder.rvZ.setLayoutManager(new LinearLayoutManager(context));
                        holder.rvZ.setAdapter(gfmlZAdapter);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGf;
        RecyclerView rvZ;
        ImageView ivRight;
        RelativeLayout rlfdata;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGf = itemView.findViewById(R.id.tv_cygfname);
            rlfdata = itemView.findViewById(R.id.rl_cygf_wan);
            rvZ = itemView.findViewById(R.id.rv_zi);
            ivRight = itemView.findViewById(R.id.iv_right);
        }
    }

    /**
     * Public and set through setOnTeamWorkitemClicklistener. It must be set before any row is
     * tapped.
     */
    public ITeamWorkImpl iTeamWork;

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }
}
