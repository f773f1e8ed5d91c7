/*
 * Shows coupons from couponBean.getData() in one of three display modes, chosen by the type string
 * given at construction. Mode "0" uses red amount text and shows a use button whose tap reports
 * the position to the listener set through setOnclick. Modes "1" and "2" use black text, hide the
 * button and show a status image instead. That image is fixed in mode "1" and picked from the
 * coupon's zt in mode "2". Every mode fills the amount, minimum spend, coupon kind and expiry text
 * the same way.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.CouponBean;
import cn.torrabex.impl.IMyonclickListener;

public class YhqAdapter extends RecyclerView.Adapter<YhqAdapter.ViewHolder> {

    Context context;
    CouponBean couponBean;

    /**
     * Public and also assignable through setOnclick; only rows bound in mode "0" ever call it.
     */
    public IMyonclickListener iMyonclickListener;
    /**
     * Compared with equals against "0", "1" and "2". Any other value matches no branch, so rows
     * are left as inflated or as last bound.
     */
    String type;
    public YhqAdapter(Context context, CouponBean couponBean, String type) {
        this.context = context;
        this.couponBean = couponBean;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yhq_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull YhqAdapter.ViewHolder holder, final int position) {
        if(type.equals("0")){
            holder.tvYhMoney.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvKy.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvYhMoney.setText("￥"+couponBean.getData().get(position).getJe());
            // Builds the minimum spend text from Mje, so an Mje of 100 gives "满100可用".
            holder.tvKy.setText("满"+couponBean.getData().get(position).getMje()+"可用");
            // Kind 1 labels the coupon with its item name appended, and kind 0 gives a fixed
            // general label. Any other kind leaves tvQType with its previous text, which on a
            // recycled holder is an earlier row's.
            if(couponBean.getData().get(position).getType()==1){
                holder.tvQType.setText("指定券-"+couponBean.getData().get(position).getName());
            }
            if(couponBean.getData().get(position).getType()==0){
                holder.tvQType.setText("活动券-通用券");
            }
            holder.tvYxq.setText("有效期至"+couponBean.getData().get(position).getYxq());
            // In this mode the use button is shown and the status image hidden; modes "1" and "2"
            // do the reverse.
            holder.tvLjsy.setVisibility(View.VISIBLE);
            holder.tvYhqImg.setVisibility(View.GONE);
            // position is captured as final at bind time and passed unchanged to the listener,
            // which must be registered before a tap.
            holder.tvLjsy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iMyonclickListener.setOnclickListener(position);
                }
            });
        }

        // Same texts as mode "0" but in black, with no use button and the same status image on
        // every row.
        if(type.equals("1")){
            holder.tvYhMoney.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvKy.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvYhMoney.setText("￥"+couponBean.getData().get(position).getJe());
            holder.tvKy.setText("满"+couponBean.getData().get(position).getMje()+"可用");
            if(couponBean.getData().get(position).getType()==1){
                holder.tvQType.setText("指定券-"+couponBean.getData().get(position).getName());
            }
            if(couponBean.getData().get(position).getType()==0){
                holder.tvQType.setText("活动券-通用券");
            }
            holder.tvYxq.setText("有效期至"+couponBean.getData().get(position).getYxq());
            holder.tvLjsy.setVisibility(View.GONE);
            holder.tvYhqImg.setVisibility(View.VISIBLE);
            holder.tvYhqImg.setImageResource(R.mipmap.ysy);
        }

        // Like mode "1", except the image depends on zt: 2 and 3 each pick their own image. Any
        // other zt leaves whatever image the holder already showed.
        if(type.equals("2")){
            holder.tvYhMoney.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvKy.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvYhMoney.setText("￥"+couponBean.getData().get(position).getJe());
            holder.tvKy.setText("满"+couponBean.getData().get(position).getMje()+"可用");
            if(couponBean.getData().get(position).getType()==1){
                holder.tvQType.setText("指定券-"+couponBean.getData().get(position).getName());
            }
            if(couponBean.getData().get(position).getType()==0){
                holder.tvQType.setText("活动券-通用券");
            }
            holder.tvYxq.setText("有效期至"+couponBean.getData().get(position).getYxq());
            holder.tvLjsy.setVisibility(View.GONE);
            holder.tvYhqImg.setVisibility(View.VISIBLE);
            if(couponBean.getData().get(position).getZt()==2){
                holder.tvYhqImg.setImageResource(R.mipmap.ygq);
            }
            if(couponBean.getData().get(position).getZt()==3){
                holder.tvYhqImg.setImageResource(R.mipmap.ysx);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Row count is the size of getData(), read fresh on each call from the bean held by
        // reference.
        return couponBean.getData().size();
    }

    public void  setOnclick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvYhMoney;
        TextView tvKy;
        TextView tvQType;
        TextView tvYxq;
        TextView tvLjsy;
        ImageView tvYhqImg;
        public ViewHolder(View itemView) {
            super(itemView);
            tvYhMoney = itemView.findViewById(R.id.tv_yh_money);
            tvKy = itemView.findViewById(R.id.tv_ky);
            tvQType = itemView.findViewById(R.id.tv_q_type);
            tvYxq = itemView.findViewById(R.id.tv_yxq);
            tvLjsy = itemView.findViewById(R.id.tv_ljsy);
            tvYhqImg = itemView.findViewById(R.id.iv_yhq_img);
        }
    }
}
