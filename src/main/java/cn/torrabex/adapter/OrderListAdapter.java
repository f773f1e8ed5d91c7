/*
 * Shows one row per order from an OrderListBean. Each row gets the order number, a nested vertical
 * list of that order's courses, and status text with delete and pay buttons set up according to
 * the act mode string given at construction. Button taps go to the ITeamWorkImpl set through
 * setOnClilk, with the row position and sometimes an action word. Course taps come back from the
 * nested OrderListKeAdapter and open KcItemActivity. refresh swaps in a new bean and redraws every
 * row.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.OrderListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.home.jzdjt.KcItemActivity;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    Context context;
    OrderListBean orderListBean;
    /**
     * Mode string chosen by the caller; onBindViewHolder compares it with equals to "allAct",
     * "laterPayAct" and "alreadyAct", so it must not be null.
     */
    String act;
    String operation;
    /**
     * Receiver for the cancel, delete and pay taps; it is null until setOnClilk is called, and
     * every button handler below dereferences it.
     */
    public ITeamWorkImpl iTeamWork;

    public OrderListAdapter(Context context, OrderListBean orderListBean, String act) {
        this.context = context;
        this.orderListBean = orderListBean;
        this.act = act;
        this.operation = operation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_t_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows map one-to-one to getData() entries, so position indexes the order directly.
        holder.tvTName.setText("订单编号:" + orderListBean.getData().get(position).getOrderNo());
        // A fresh child adapter is built on every bind, so a recycled row always lists the courses
        // of the order now at this position, e.g. order 2's courses when position is 2.
        final OrderListKeAdapter orderListKeAdapter = new OrderListKeAdapter(context, orderListBean, position);
        holder.rvKe.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rvKe.setAdapter(orderListKeAdapter);
        orderListKeAdapter.setonClick(new IOnclickListener() {
            @Override
            public void setonClilk(int parentPos, int childPos) {
                Intent intent = new Intent(context, KcItemActivity.class);
                Bundle bundle = new Bundle();
                // The child reports the order index it was built with and the tapped course index;
                // appending an empty string turns the cid into the String stored in the extras.
                bundle.putString("cid", orderListBean.getData().get(parentPos).getCourselist().get(childPos).getCid() + "");
                bundle.putString("actstate", "actstate");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // In all-orders mode the row's look depends on getOrderZt: "0" shows the pay button and
        // makes tvDel a cancel action, while "1", "2" and "3" hide the pay button and label tvDel
        // as delete.
        if (act.equals("allAct")) {
            if (orderListBean.getData().get(position).getOrderZt().equals("0")) {
                holder.tvType.setText("待付款");
                holder.tvDel.setText("取消订单");
                // Visibility is set in each branch because RecyclerView reuses holders, and a
                // holder bound earlier for another status would otherwise keep its old buttons.
                holder.tvCancel.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.VISIBLE);
                holder.tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the row position and an action word; for a status "0"
                        // row at position 3 this call sends (3, "取消").
                        iTeamWork.onTeanWorkListener(position, "取消");
                    }
                });
                holder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iTeamWork.onTeanWorkListener(position, "支付");
                    }
                });

            } else {
                if (orderListBean.getData().get(position).getOrderZt().equals("1")) {
                    holder.tvType.setText("已完成");
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDel.setVisibility(View.VISIBLE);
                    holder.tvDel.setText("删除");
                } else if (orderListBean.getData().get(position).getOrderZt().equals("2")) {
                    holder.tvType.setText("已关闭");
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvDel.setVisibility(View.VISIBLE);
                    holder.tvDel.setText("删除");
                } else if (orderListBean.getData().get(position).getOrderZt().equals("3")) {
                    holder.tvType.setText("已取消");
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvPay.setVisibility(View.GONE);
                    holder.tvPay.setText("立即支付");
                    holder.tvDel.setText("删除");
                }
                // These handlers are attached for every status other than "0", so tvDel sends "删除"
                // and tvPay sends "支付" with the row position.
                holder.tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iTeamWork.onTeanWorkListener(position, "删除");
                    }
                });

                holder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iTeamWork.onTeanWorkListener(position, "支付");
                    }
                });
            }
        }
        // Pending-payment mode labels each row the same way without reading getOrderZt; a pay tap
        // calls onBuyListener with only the position, not an action word.
        if (act.equals("laterPayAct")) {
            holder.tvType.setText("待付款");
            holder.tvDel.setText("取消订单");
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iTeamWork.onBuyListener(position);
                }
            });
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iTeamWork.onTeanWorkListener(position, "删除");

                }
            });
        }
        // Completed mode hides the pay button and routes the delete tap to onBuyListener with the
        // row position.
        if (act.equals("alreadyAct")) {
            holder.tvType.setText("已完成");
            holder.tvDel.setText("删除");
            holder.tvCancel.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iTeamWork.onBuyListener(position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per getData() entry; an empty list shows no rows.
        return orderListBean.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTName;
        RecyclerView rvKe;
        TextView tvDel, tvType;
        View vvFg;
        TextView tvPay, tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTName = (TextView) itemView.findViewById(R.id.tv_t_name);
            rvKe = (RecyclerView) itemView.findViewById(R.id.rv_ke);
            tvDel = (TextView) itemView.findViewById(R.id.tv_del);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            vvFg = (View) itemView.findViewById(R.id.vv_fg);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
            tvCancel = (TextView) itemView.findViewById(R.id.tv_cancel);
        }
    }

    /**
     * Swaps the bean reference and calls notifyDataSetChanged, so every visible row rebinds and
     * rebuilds its child course adapter from the new data.
     */
    public void refresh(OrderListBean mOrderListBean) {
        this.orderListBean = new OrderListBean();
        orderListBean = mOrderListBean;
        notifyDataSetChanged();
    }

    /**
     * Must be called before any row button can be tapped, because each button handler calls into
     * iTeamWork.
     */
    public void setOnClilk(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }
}
