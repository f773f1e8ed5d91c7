/*
 * Builds an expandable list in which each TlmlBean row shows its getMl text. A tap on the row
 * first tells the listener set through setOnTeamWorkitemClicklistener, then opens or closes a
 * nested RecyclerView that lists the entry's getBts sub-items through GfmlZAdapter. The open or
 * closed state is kept only in the nested view's visibility and the arrow icon, not in the data. A
 * tap on a sub-item starts TlxqActivity with that sub-item's getId under "id" and this adapter's
 * title field under "title".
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
import cn.torrabex.bean.TlmlBean;
import cn.torrabex.bean.bts;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.dftl.TlxqActivity;

import java.util.List;

public class CstlmlAdapter extends RecyclerView.Adapter<CstlmlAdapter.ViewHolder> {
    Context context;
    List<TlmlBean> datas;
    public ITeamWorkImpl iTeamWork;
    String title;

    public CstlmlAdapter(Context context, List<TlmlBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root passed to the inflater is null, so the item layout's own root layout_
        // attributes are not applied during inflation.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gfjianjie, null));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvGf.setText(datas.get(position).getMl());
        holder.rlfdata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The outer listener is called on every tap, before the sub-item check and whether
                // or not the entry has any sub-items.
                iTeamWork.onTeanWorkListener(position, "");
                final List<bts> subItems = datas.get(position).getBts();
                // An entry with no sub-items only triggers the outer listener, and nothing
                // expands.
                if (subItems.size() != 0) {
                    // The nested list's visibility is the toggle state. If it is visible, the tap
                    // closes it and sets the icon back to icon_tymore; otherwise it opens with
                    // icon_tydown.
                    if (holder.rvZ.getVisibility() == View.VISIBLE){

                        holder.rvZ.setVisibility(View.GONE);
                        holder.ivRight.setImageResource(R.mipmap.icon_tymore);
                    }else{

                        holder.rvZ.setVisibility(View.VISIBLE);
                        holder.ivRight.setImageResource(R.mipmap.icon_tydown);
                        // A new GfmlZAdapter and layout manager are attached each time the row
                        // opens, so the nested list is rebuilt from the current getBts list on
                        // every expand.
                        GfmlZAdapter gfmlZAdapter = new GfmlZAdapter(context, subItems);
                        holder.rvZ.setLayoutManager(new LinearLayoutManager(context));
                        holder.rvZ.setAdapter(gfmlZAdapter);
                        gfmlZAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {

                            @Override
                            public void onTeanWorkListener(int position, String type) {
                                Intent intent=new Intent(context, TlxqActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putString("title",title);
                               bundle.putString("id",subItems.get(position).getId());

                                intent.putExtras(bundle);
                                context.startActivity(intent);

                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                    }



                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl onTeamWorkitem) {
        this.iTeamWork = onTeamWorkitem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvGf;
        ImageView ivRight;
        RelativeLayout rlfdata;
        RecyclerView rvZ;
        public ViewHolder(View itemView) {
            super(itemView);

            tvGf = itemView.findViewById(R.id.tv_cygfname);
            rlfdata = itemView.findViewById(R.id.rl_cygf_wan);
            rvZ = itemView.findViewById(R.id.rv_zi);
            ivRight=itemView.findViewById(R.id.iv_right);

        }
    }



}
