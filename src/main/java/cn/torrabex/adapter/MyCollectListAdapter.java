/*
 * Binds each collected item of a list into a my_zj_list_item row: labelled text fields, a status
 * text, a preview image loaded with Glide from the app host plus the item's relative path, and an
 * action label shown only in some states. Taps go to the IOnclickListener set through izhengji as
 * a code plus the position, 1 for the whole row and 2 for the action label, so one callback
 * handles both.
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
import cn.torrabex.bean.CollectListBean;
import cn.torrabex.impl.IOnclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *项目清单收藏列表适配
 */
public class MyCollectListAdapter extends RecyclerView.Adapter<MyCollectListAdapter.ViewHolder> {

    Context context;
    List<CollectListBean.DataBean> list;
    public MyCollectListAdapter(Context context, List<CollectListBean.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_zj_list_item, viewGroup, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //设置数据
        holder.tv_scsj.setText("发布时间："+list.get(position).getFbsj());
        // Prefixing an empty string converts the value to text, so a null value shows as the word
        // null.
        holder.tv_mc.setText(""+list.get(position).getBt());
        holder.tv_lx.setText("征集类型："+list.get(position).getZjlx());
        holder.tv_gs.setText("文件格式："+list.get(position).getZjwj());
        // The action label appears only when shzt is 1 and rwzt is not 2; shzt 1 with rwzt 0 shows
        // it, while shzt 1 with rwzt 2, or shzt 0, hides it. Every branch sets visibility, so
        // recycled rows do not keep an old state.
        if (list.get(position).getShzt()==1){
            if (list.get(position).getRwzt()!=2){
                holder.tv_js_zj.setVisibility(View.VISIBLE);
            }else {
                holder.tv_js_zj.setVisibility(View.GONE);
            }
        }else {
            holder.tv_js_zj.setVisibility(View.GONE);
        }
        holder.tv_shzt.setText(""+list.get(position).getZt());
        holder.tv_tgsl.setText("投稿数量："+list.get(position).getTgtgnum());
        // The URL is the fixed host string joined with the item's path, so a path like /a.jpg
        // yields the host followed by /a.jpg.
        Glide.with(context).load("https://www.app-host.example"+list.get(position).getYlt()).into(holder.iv_pic);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(1,position);
            }
        });
        holder.tv_js_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnclickListener.setonClilk(2,position);
            }
        });

    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_bh,tv_scsj,tv_mc,tv_lx,tv_gs,tv_shzt,tv_tgsl,tv_js_zj;
        ImageView iv_pic;
        LinearLayout ll_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_scsj = itemView.findViewById(R.id.tv_scsj);
            tv_mc = itemView.findViewById(R.id.tv_mc);
            tv_lx = itemView.findViewById(R.id.tv_lx);
            tv_gs = itemView.findViewById(R.id.tv_gs);
            tv_shzt = itemView.findViewById(R.id.tv_shzt);
            tv_tgsl = itemView.findViewById(R.id.tv_tgsl);
            iv_pic =  itemView.findViewById(R.id.iv_pic);
            tv_js_zj = itemView.findViewById(R.id.tv_js_zj);
            ll_item =  itemView.findViewById(R.id.ll_item);
        }
    }
/**
 * Receives the tap type and position; set it before the list can be tapped.
 */
IOnclickListener iOnclickListener;
    public  void izhengji(IOnclickListener iOnclickListener){
        this.iOnclickListener=iOnclickListener;
    }
}
