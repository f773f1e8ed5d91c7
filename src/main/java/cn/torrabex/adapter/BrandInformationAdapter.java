/*
 * Lists information entries in layout_pinpai_zixun rows, each with a title, summary text, date and
 * a picture that Glide loads. The picture request uses centerCrop plus a GlideRoundTransform built
 * with 5. A tap on the row's ll_all sends the position to the listener set through zixun. The
 * caller's list is stored as given and read on every bind.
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
import cn.torrabex.bean.BrabdInformationBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BrandInformationAdapter extends RecyclerView.Adapter<BrandInformationAdapter.ViewHolder>{
    /**
     * This is set by zixun and called without a null check, so zixun must run before any tap.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<BrabdInformationBean.DatajsonBean> list_zixun;
    public BrandInformationAdapter(Context context, List<BrabdInformationBean.DatajsonBean> list_zixun) {
        this.context = context;
        this.list_zixun = list_zixun;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pinpai_zixun,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {

        holder.tv_zixun_name.setText(list_zixun.get(position).getNews_xmmc());
        holder.tv_zixun_data.setText(list_zixun.get(position).getNews_zy());
        holder.tv_shijian.setText(list_zixun.get(position).getNews_rq());

        // A new RequestOptions is built on each bind. The same centerCrop and
        // GlideRoundTransform(5) settings apply to every picture.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(5));
        // The picture path is appended to the same "admin/" prefix that the case list uses.
        Glide.with(context).load("https://www.app-host.example/admin/"+list_zixun.get(position).getNews_btspic()).apply(options).into(holder.iv_zixun_pic);

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured when this holder was bound.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_zixun.size();
    }

    public  class  ViewHolder extends  RecyclerView.ViewHolder{
        ImageView iv_zixun_pic;
        TextView tv_zixun_name,tv_zixun_data,tv_shijian;
        LinearLayout ll_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_zixun_pic=itemView.findViewById(R.id.iv_zixun_pic);
            ll_all=itemView.findViewById(R.id.ll_all);
            tv_zixun_name=itemView.findViewById(R.id.tv_zixun_name);
            tv_zixun_data=itemView.findViewById(R.id.tv_zixun_data);
            tv_shijian =itemView.findViewById(R.id.tv_shijian);
        }
    }
    public void  zixun(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
