/*
 * Lists the courses inside one order. The parent adapter passes the whole OrderListBean plus the
 * order index pos, and each row binds the course price, title and cover image from
 * getData().get(pos).getCourselist(). A tap on a course reports both indexes to the
 * IOnclickListener set through setonClick, which the parent uses to open the course page.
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
import cn.torrabex.bean.OrderListBean;
import cn.torrabex.impl.IOnclickListener;

import com.bumptech.glide.Glide;

public class OrderListKeAdapter extends RecyclerView.Adapter<OrderListKeAdapter.ViewHolder> {

    Context context;
    OrderListBean orderListBean;
    /**
     * Index of the parent order; it is fixed for this adapter's life, so every row reads from the
     * same course list.
     */
    int pos;
    public IOnclickListener iOnclickListener;

    public OrderListKeAdapter(Context context, OrderListBean orderListBean, int pos) {
        this.context = context;
        this.orderListBean = orderListBean;
        this.pos = pos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_ke_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The price gets a ￥ prefix, and getSfk's value is appended unchanged.
        holder.tvKeMoney.setText("￥" + orderListBean.getData().get(pos).getCourselist().get(position).getSfk());
        holder.tvKeName.setText(orderListBean.getData().get(pos).getCourselist().get(position).getTitle());
        // The bean's image path is appended to a fixed host prefix before Glide loads it into the
        // row.
        Glide.with(context).load("https://www.app-host.example" + orderListBean.getData().get(pos).getCourselist().get(position).getImg()).into(holder.ivKePic);
        holder.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports (order index, course index), e.g. (1, 0) for the first course of the
                // second order; iOnclickListener must be set before this tap.
                iOnclickListener.setonClilk(pos, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of this order's course list; an order with no courses shows an
        // empty nested list.
        return orderListBean.getData().get(pos).getCourselist().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivKePic;
        TextView tvKeName, tvKeMoney;
        LinearLayout llCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            ivKePic = (ImageView) itemView.findViewById(R.id.iv_ke_pic);
            tvKeName = (TextView) itemView.findViewById(R.id.tv_ke_name);
            tvKeMoney = (TextView) itemView.findViewById(R.id.tv_ke_money);
            llCourse = (LinearLayout) itemView.findViewById(R.id.ll_course);
        }
    }

    public void setonClick(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;
    }
}
