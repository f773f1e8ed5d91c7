/*
 * Lists the coupons from GenerateOrderBean.getData().getCoupon() as use_yhq rows, showing amount,
 * threshold, expiry, a type label and a selection mark. The type label and the mark are chosen by
 * comparing the getQlx and getQisxz strings with fixed codes. Row count and content are read from
 * the bean on every call, so the coupon list must stay non-null.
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
import cn.torrabex.bean.GenerateOrderBean;

public class UseYhqAdapter extends RecyclerView.Adapter<UseYhqAdapter.ViewHolder>{
    Context context;
    GenerateOrderBean generateOrderBean;
    TextView tvYhMoney;
    public UseYhqAdapter(Context context, GenerateOrderBean generateOrderBean, TextView tvYhMoney) {
        this.context = context;
        this.generateOrderBean = generateOrderBean;
        this.tvYhMoney = tvYhMoney;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new  ViewHolder(LayoutInflater.from(context).inflate(R.layout.use_yhq,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Values are joined as received with fixed prefixes and suffixes; a getQmj of 100 places
        // 100 between the threshold prefix and suffix.
        viewHolder.tvYhje.setText("￥"+generateOrderBean.getData().getCoupon().get(i).getQje());
        viewHolder.tvManJian.setText("满"+generateOrderBean.getData().getCoupon().get(i).getQmj()+"元可用");
        viewHolder.tvYxq.setText("有效期至"+generateOrderBean.getData().getCoupon().get(i).getQyxq());
        // A getQlx of "0" selects the general coupon label; any other value builds the specific
        // label with the getQkc text appended. equals is called on the value, so getQlx must not
        // be null.
        if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("0")){
            viewHolder.tvYhqType.setText("活动券-通用券");
        }else{
            viewHolder.tvYhqType.setText("指定券-"+generateOrderBean.getData().getCoupon().get(i).getQkc());
        }
        // A getQisxz of "1" shows the selection mark and every other value hides it; setting it in
        // both branches keeps recycled rows from carrying a stale mark. getQisxz must not be null
        // either.
        if (generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")){
            viewHolder.ivIsXz.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivIsXz.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return generateOrderBean.getData().getCoupon().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvYhje;
        TextView tvManJian;
        TextView tvYhqType;
        TextView tvYxq;
        ImageView ivIsXz;
        RelativeLayout rlYhq;
        public ViewHolder(View itemView) {
            super(itemView);
            tvYhje =itemView.findViewById(R.id.tv_yhje);
            tvManJian = itemView.findViewById(R.id.tv_man_jian);
            tvYhqType = itemView.findViewById(R.id.tv_yhq_type);
            tvYxq = itemView.findViewById(R.id.tv_yxq);
            ivIsXz = itemView.findViewById(R.id.iv_is_xz);
            rlYhq = itemView.findViewById(R.id.rl_yhq);
        }
    }

}
