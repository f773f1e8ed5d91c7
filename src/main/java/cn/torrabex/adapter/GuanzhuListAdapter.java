/*
 * Binds each DataBean record into a card with a name, a category line, an optional text row, a
 * logo loaded through Glide, and up to three cover images taken from the record's getZxxm() list.
 * The host registers an IOnclickListener through pinpai, and a tap on a card reports the card's
 * position with 0 as the second argument. Because holders are recycled, onBindViewHolder first
 * hides the three image slots and makes the image strip visible. It then shows only what the
 * current record needs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GuanzhuListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.myview.GlideRoundTransform;
import cn.torrabex.myview.GlideRoundTransform2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

//关注的品牌商适配
public class GuanzhuListAdapter extends RecyclerView.Adapter<GuanzhuListAdapter.ViewHolder>{

    /**
     * Used both to inflate rows and as the owner of every Glide request made while binding.
     */
    Context context;
    /**
     * The caller's list is kept by reference and read by position, so the caller's later edits
     * appear only after a notify call on this adapter.
     */
    List<GuanzhuListBean.DataBean> list;
    /**
     * Stays null until pinpai is called, and a card tap calls it directly, so pinpai has to run
     * before the first tap.
     */
    IOnclickListener iOnclickListener;


    public GuanzhuListAdapter(Context context, List<GuanzhuListBean.DataBean> list){
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.guanzhu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //每次显示封面图时候隐藏
        holder.iv_tu_1.setVisibility(View.GONE);
        holder.iv_tu_2.setVisibility(View.GONE);
        holder.iv_tu_3.setVisibility(View.GONE);
        // The strip is made visible again because an earlier record with no images may have hidden
        // it on this same holder (the size 0 branch below).
        holder.ll_tu_list.setVisibility(View.VISIBLE);

        holder.tv_pinpai_name.setText(list.get(position).getGsmc());
        holder.tv_pinpai_type.setText(list.get(position).getSshy());

        // Both branches set the visibility, so a recycled row never keeps the previous record's
        // state; any value other than the empty string is shown after the prefix.
        if(list.get(position).getScly().equals("")){
            holder.tv_shangchang.setVisibility(View.GONE);
        }else {
            holder.tv_shangchang.setVisibility(View.VISIBLE);
            holder.tv_shangchang.setText("擅长："+list.get(position).getScly());
        }


        // The logo value is appended to a fixed host prefix, then center-cropped and passed
        // through GlideRoundTransform2 before being drawn into iv_logo.
        Glide.with(context).load("https://www.host.example"  + list.get(position).getLogo()).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform2(30))).into(holder.iv_logo);

        //查看详情
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            // The second argument is 0 for every card, so the listener tells cards apart only by
            // the first argument.
            @Override
            public void onClick(View v) {
                //传入下标
                iOnclickListener.setonClilk(position,0);
            }
        });

        //加载封面图
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(5));

        //三张及以上图片
        if(list.get(position).getZxxm().size()>=3){
            // Four separate checks cover the image count. For 3 or more, the first three items
            // fill the slots and the rest are ignored: a record with five items loads items 0, 1
            // and 2. For 2 or 1, that many slots are filled, and for 0 the whole strip is hidden.
            holder.iv_tu_1.setVisibility(View.VISIBLE);
            holder.iv_tu_2.setVisibility(View.VISIBLE);
            holder.iv_tu_3.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getZxxm().get(0).getPic()).apply(requestOptions).into(holder.iv_tu_1);
            Glide.with(context).load(list.get(position).getZxxm().get(1).getPic()).apply(requestOptions).into(holder.iv_tu_2);
            Glide.with(context).load(list.get(position).getZxxm().get(2).getPic()).apply(requestOptions).into(holder.iv_tu_3);
        }

        if(list.get(position).getZxxm().size() == 2){
            holder.iv_tu_1.setVisibility(View.VISIBLE);
            holder.iv_tu_2.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getZxxm().get(0).getPic()).apply(requestOptions).into(holder.iv_tu_1);
            Glide.with(context).load(list.get(position).getZxxm().get(1).getPic()).apply(requestOptions).into(holder.iv_tu_2);

        }

        if(list.get(position).getZxxm().size() == 1){
            holder.iv_tu_1.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getZxxm().get(0).getPic()).apply(requestOptions).into(holder.iv_tu_1);
        }

        // Hiding the strip here is undone by the reset at the top the next time this holder is
        // bound.
        if(list.get(position).getZxxm().size() == 0){
            holder.ll_tu_list.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //点击接口
    public void pinpai(IOnclickListener iOnclickListener){
        // Calling this again replaces the earlier listener; only one receives card taps.
        this.iOnclickListener = iOnclickListener;
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_pinpai_name,tv_pinpai_type,tv_shangchang,tv_tuandui;
        ImageView iv_tu_1,iv_tu_2,iv_tu_3,iv_logo;
        RelativeLayout ll_all;
        LinearLayout ll_tuandui,ll_tu_list;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            iv_tu_1 = itemView.findViewById(R.id.iv_tu_1);
            iv_tu_2 = itemView.findViewById(R.id.iv_tu_2);
            iv_tu_3 = itemView.findViewById(R.id.iv_tu_3);
            tv_pinpai_name = itemView.findViewById(R.id.tv_pinpai_name);
            tv_pinpai_type = itemView.findViewById(R.id.tv_pinpai_type);
            tv_shangchang = itemView.findViewById(R.id.tv_shangchang);
            ll_tuandui = itemView.findViewById(R.id.ll_tuandui);
            tv_tuandui = itemView.findViewById(R.id.tv_tuandui);

            ll_tu_list = itemView.findViewById(R.id.ll_tu_list);
        }
    }
}
