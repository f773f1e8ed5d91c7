/*
 * Shows team members in layout_pinpai_tuandui rows. The name is always set. Position, unit, school
 * and certificate each appear with a fixed label only when their value is not an empty string. A
 * rounded photo is loaded with Glide from the host followed by the member's picture path. A row
 * tap passes its position to the listener set through team.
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
import cn.torrabex.bean.TeamBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BrandTeamAdapter extends RecyclerView.Adapter<BrandTeamAdapter.ViewHolder> {
    /**
     * team() must supply this before taps, because onClick calls it unchecked.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<TeamBean.DatajsonBean> list_team;
    public BrandTeamAdapter(Context context, List<TeamBean.DatajsonBean> list_team) {
        this.context = context;
        this.list_team = list_team;
    }



    @NonNull
    @Override
    public BrandTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandTeamAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pinpai_tuandui,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandTeamAdapter.ViewHolder holder, final int  position) {
        holder.tv_name.setText(list_team.get(position).getXm());
        // Each of the four optional fields is compared with "" through equals, so the getters must
        // return non-null strings or binding throws NullPointerException.
        if (list_team.get(position).getZw().equals("")){
            // Both branches set the visibility because holders are recycled. A row hidden for one
            // member must be made visible again for the next.
            holder.tv_zw.setVisibility(View.GONE);

        }else {
            holder.tv_zw.setVisibility(View.VISIBLE);
            // The spaces pad the two-character labels toward the width of the four-character ones,
            // such as 所属单位.
            holder.tv_zw.setText("职        务  |  "+list_team.get(position).getZw());

        }
        if (list_team.get(position).getDwmc().equals("")){
            holder.tv_dwmc.setVisibility(View.GONE);
        }else {
            holder.tv_dwmc.setVisibility(View.VISIBLE);
            holder.tv_dwmc.setText("所属单位  |  "+list_team.get(position).getDwmc());
        }

        if (list_team.get(position).getByyx().equals("")){
            holder.tv_byyx.setVisibility(View.GONE);
        }else {
            holder.tv_byyx.setVisibility(View.VISIBLE);
            holder.tv_byyx.setText("毕业院校  |  "+list_team.get(position).getByyx());
        }
        if (list_team.get(position).getZs().equals("")){
            holder.tv_zs.setVisibility(View.GONE);
        }else {
            holder.tv_zs.setVisibility(View.VISIBLE);
            holder.tv_zs.setText("证        书  |  "+list_team.get(position).getZs());
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(5));
        // Unlike the other lists, the path from getPic is appended directly after the host, with
        // no "admin/" segment and no added separator.
        Glide.with(context).load("https://www.app-host.example"+list_team.get(position).getPic()).apply(options).into(holder.iv_pic);

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed is the bind-time position.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_team.size();
    }

    public  class  ViewHolder extends  RecyclerView.ViewHolder{
        ImageView iv_pic;
        TextView tv_name,tv_zw,tv_dwmc,tv_byyx,tv_zs;
        LinearLayout ll_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_zw=itemView.findViewById(R.id.tv_zw);
            tv_dwmc=itemView.findViewById(R.id.tv_dwmc);
            tv_byyx=itemView.findViewById(R.id.tv_byyx);
            tv_zs=itemView.findViewById(R.id.tv_zs);
            ll_all=itemView.findViewById(R.id.ll_all);
        }
    }
    public void  team(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
