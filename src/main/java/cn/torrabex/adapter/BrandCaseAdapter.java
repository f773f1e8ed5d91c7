/*
 * Shows case entries as item_yxpp_anli rows, each with a name, a view count, a date and a picture.
 * The picture is loaded with Glide from a fixed host path followed by the entry's picture path. A
 * row tap passes its position to the listener given to setOnMyClick. The constructor stores the
 * caller's list itself, so the caller must notify the adapter after changing that list.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ProjectCaseBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class BrandCaseAdapter extends RecyclerView.Adapter<BrandCaseAdapter.ViewHolder> {
    /**
     * The click handler calls this directly, so setOnMyClick has to run before rows are tapped.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<ProjectCaseBean.DatajsonBean> list_anli;
    public BrandCaseAdapter(Context context, List<ProjectCaseBean.DatajsonBean> list_anli) {
        this.context = context;
        this.list_anli = list_anli;
    }

    @NonNull
    @Override
    public BrandCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandCaseAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yxpp_anli,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandCaseAdapter.ViewHolder holder, final int position) {


        holder.tv_anli_name.setText(list_anli.get(position).getNews_xmmc());
        holder.tv_liulanliang.setText(list_anli.get(position).getNews_llcs());
        holder.tv_shijian.setText(list_anli.get(position).getNews_rq());
        // The URL is the fixed "admin/" prefix with the bean's picture path appended.
        // Glide.with(context) ties the request to the context's lifecycle.
        Glide.with(context).load("https://www.app-host.example/admin/"+list_anli.get(position).getNews_btspic()).into(holder.iv_pic);

        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured bind-time position is what the listener gets.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_anli.size();
    }

    public  class  ViewHolder extends  RecyclerView.ViewHolder{
        RelativeLayout rl_all;
        ImageView iv_pic;
        TextView tv_anli_name,tv_liulanliang,tv_shijian;
        public ViewHolder(View itemView) {
            super(itemView);
            rl_all=itemView.findViewById(R.id.rl_all);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_anli_name =itemView.findViewById(R.id.tv_anli_name);
            tv_liulanliang =itemView.findViewById(R.id.tv_liulanliang);
            tv_shijian =itemView.findViewById(R.id.tv_shijian);
        }
    }



    public void  setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
