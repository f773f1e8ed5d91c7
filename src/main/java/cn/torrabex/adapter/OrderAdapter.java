/*
 * Lists the courses of a generated order, one row per course with price, teacher, title and cover
 * image. It keeps two totals current on TextViews owned by the screen: the discount sum of
 * selected coupons, and the course total minus that sum. From the order's coupons and courses, the
 * constructor precomputes two ascending lists: the prices of courses not claimed by a selected
 * coupon (c_money), and the getQmj amounts of type "0" coupons (q_money). Only the last row shows
 * the coupon list, through a UseYhqAdapter built from the same order. showQcid turns the current
 * selection into a string of course:coupon pairs and posts it on the default EventBus.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GenerateOrderBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * The order currently shown. refresh replaces it, but the lists filled in the constructor keep
     * the values computed from the first order.
     */
    GenerateOrderBean generateOrderBean;
    String type;
    Context context;
    /**
     * Summary views from the hosting screen. countYhMoney rewrites both of them on every bind.
     */
    TextView tvYhMoney,tvCtMoney;
    /**
     * Course ids named by coupons whose getQisxz is "1", filled once in the constructor.
     */
    List<String> q_cid = new ArrayList<>();
    /**
     * Course ids of the order, after the ids found in q_cid are removed.
     */
    List<String> cid = new ArrayList<>();
    /**
     * Prices (getCje) of the courses left in cid, sorted ascending here. showQcid re-sorts this
     * same list in descending order, in place.
     */
    List<Integer> c_money = new ArrayList<>();
    /**
     * getQmj amounts of coupons whose getQlx is "0", ascending. Unlike q_cid, this list does not
     * check getQisxz.
     */
    List<Integer> q_money = new ArrayList<>();
    String state = "0";

    public OrderAdapter(Context context,GenerateOrderBean generateOrderBean,TextView tvYhMoney,TextView tvCtMoney) {
        this.context = context;
        this.generateOrderBean = generateOrderBean;
        this.tvYhMoney = tvYhMoney;
        this.tvCtMoney=tvCtMoney;
        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            if (generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                q_cid.add(generateOrderBean.getData().getCoupon().get(i).getQkcid());
            }
        }
        for (int i = 0; i < generateOrderBean.getData().getCourse().size(); i++) {
            cid.add(generateOrderBean.getData().getCourse().get(i).getCid());
        }
        // Removes course ids claimed by selected coupons. For example, cid [a, b, c] with q_cid
        // [b] leaves [a, c].
        for (int i = 0; i < q_cid.size(); i++) {
            for (int j = 0; j < cid.size(); j++) {
                if (q_cid.get(i).equals(cid.get(j))) {
                    cid.remove(j);
                }
            }
        }
        // Maps each remaining id back to its course price. parseInt requires getCje to be a plain
        // integer string, otherwise it throws NumberFormatException.
        for (int i = 0; i < generateOrderBean.getData().getCourse().size(); i++) {
            for (int j = 0; j < cid.size(); j++) {
                if (generateOrderBean.getData().getCourse().get(i).getCid().equals(cid.get(j))) {
                    c_money.add(Integer.parseInt(generateOrderBean.getData().getCourse().get(i).getCje()));
                }
            }
        }
        // Ascending order: prices 300, 100, 200 become [100, 200, 300].
        Collections.sort(c_money);
        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("0")) {
                q_money.add(Integer.parseInt(generateOrderBean.getData().getCoupon().get(i).getQmj()));
            }
        }
        Collections.sort(q_money);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_course, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final int position = i;
        viewHolder.tvCMoney.setText("￥" + generateOrderBean.getData().getCourse().get(position).getCje());
        viewHolder.tvCTeacher.setText("讲师:" + generateOrderBean.getData().getCourse().get(position).getTeacher());
        viewHolder.tvCName.setText(generateOrderBean.getData().getCourse().get(position).getCtitle());
        Glide.with(context).load("https://www.app-host.example" + generateOrderBean.getData().getCourse().get(position).getCsimg()).into(viewHolder.ivCPic);
        // Both totals are recomputed on every bind from the whole order, so the result is the same
        // whichever row is bound, and it follows the current order after refresh.
        countYhMoney();
        // With no coupons, every row hides the coupon list, divider and caption. Visibility is set
        // on every path because holders are recycled between positions.
        if (generateOrderBean.getData().getCoupon().size() == 0) {
            viewHolder.rvYhq.setVisibility(View.GONE);
            viewHolder.vvv.setVisibility(View.GONE);
            viewHolder.tvTxt.setVisibility(View.GONE);
        } else {
            // Only the final course row hosts the coupon list, so it appears once below all
            // courses. Each bind of that row builds a new UseYhqAdapter and layout manager, which
            // receive tvYhMoney but not tvCtMoney.
            if (position == generateOrderBean.getData().getCourse().size() - 1) {
                viewHolder.rvYhq.setVisibility(View.VISIBLE);
                viewHolder.vvv.setVisibility(View.VISIBLE);
                viewHolder.tvTxt.setVisibility(View.VISIBLE);
                UseYhqAdapter useYhqAdapter = new UseYhqAdapter(context, generateOrderBean, tvYhMoney);
                viewHolder.rvYhq.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                viewHolder.rvYhq.setAdapter(useYhqAdapter);
            } else {
                viewHolder.rvYhq.setVisibility(View.GONE);
                viewHolder.vvv.setVisibility(View.GONE);
                viewHolder.tvTxt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per course of the current order.
        return generateOrderBean.getData().getCourse().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCPic;
        RecyclerView rvYhq;
        TextView tvCName, tvCMoney, tvCTeacher,tvTxt;
        View vvv;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCPic = itemView.findViewById(R.id.iv_c_pic);
            tvCName = itemView.findViewById(R.id.tv_c_name);
            tvCMoney = itemView.findViewById(R.id.tv_c_money);
            tvCTeacher = itemView.findViewById(R.id.tv_c_teacher);
            rvYhq = itemView.findViewById(R.id.rv_yhq);
            vvv = itemView.findViewById(R.id.vvv);
            tvTxt=itemView.findViewById(R.id.tv_txt);
        }
    }


    /**
     * Swaps in the given order and redraws every row. The object created on the first line is
     * replaced at once by the argument.
     */
    public void refresh(GenerateOrderBean mGenerateOrderBean) {
        generateOrderBean = new GenerateOrderBean();
        generateOrderBean = mGenerateOrderBean;
        notifyDataSetChanged();
    }

    /**
     * First sums getQje over coupons with getQisxz "1" to get the discount, then adds up all
     * course prices and subtracts. For example, courses 100 and 200 with one selected coupon worth
     * 30 show a discount of 30 and a total of ￥270. The money==0 branch just assigns the first
     * price, which equals adding it to zero.
     */
    private void countYhMoney() {
        int yhmoney = 0;
        int money = 0;
        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            if (generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                yhmoney += Integer.parseInt(generateOrderBean.getData().getCoupon().get(i).getQje());
            }
        }
        tvYhMoney.setText("已优惠"+yhmoney+"元");
        for(int i=0;i<generateOrderBean.getData().getCourse().size();i++){
            if(money==0){
                money=Integer.parseInt(generateOrderBean.getData().getCourse().get(i).getCje());
            }else{
                money=money+Integer.parseInt(generateOrderBean.getData().getCourse().get(i).getCje());
            }
        }
        money=money-yhmoney;
        tvCtMoney.setText("￥"+money);
    }

    private void showQcid() {
        // This local variable shadows the field. It becomes "1" as soon as any coupon is selected,
        // and that choice decides between listing plain course ids and building pairs.
        String state = "0";
        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            if (generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                state = "1";
                break;
            }
        }
        // hdmoney holds the getQmj amounts of selected type "0" coupons, and its size picks the
        // pairing path below.
        List<Integer> hdmoney = new ArrayList<>();
        for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
            if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("0") && generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                hdmoney.add(Integer.parseInt(generateOrderBean.getData().getCoupon().get(i).getQmj()));
            }
        }
        String qcid = "";
        List<String> allcid = new ArrayList<>();
        List<String> c_id=new ArrayList<>();
        List<String> q_id=new ArrayList<>();
        // With no coupon selected, every course id is listed. The first id gets a trailing colon
        // and later ids follow commas without one, so courses a, b, c give "a:,b,c".
        if (state.equals("0")) {
            for (int i = 0; i < generateOrderBean.getData().getCourse().size(); i++) {
                if (TextUtils.isEmpty(qcid)) {
                    qcid = generateOrderBean.getData().getCourse().get(i).getCid() + ":";
                } else {
                    qcid = qcid + "," + generateOrderBean.getData().getCourse().get(i).getCid();
                }
            }
        } else {
            // Coupons are selected but none is of type "0". Each selected type "1" coupon is
            // paired with its own course id as courseId:couponId, for example "a:q1,b:q2", and
            // those course ids go into allcid.
            if (hdmoney.size() == 0) {
                for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
                    if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("1") && generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                        if (TextUtils.isEmpty(qcid)) {
                            qcid = generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                        } else {
                            qcid = qcid + "," + generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                        }
                        allcid.add(generateOrderBean.getData().getCoupon().get(i).getQkcid());
                    }
                }
            } else {
                // Both lists are sorted largest first, so index i of c_id and q_id lines up the
                // dearest uncovered course with the biggest threshold. Because c_money is the
                // field, it stays in descending order after this call.
                Collections.sort(c_money, Collections.reverseOrder());
                Collections.sort(hdmoney, Collections.reverseOrder());
                // Turns each price back into course ids by exact price match. For example, c_money
                // [300, 100] over courses x=300 and y=100 gives c_id [x, y].
                for (int i = 0; i < c_money.size(); i++) {
                    for (int j = 0; j < generateOrderBean.getData().getCourse().size(); j++) {
                        if (c_money.get(i) == Integer.parseInt(generateOrderBean.getData().getCourse().get(j).getCje())) {
                            c_id.add(generateOrderBean.getData().getCourse().get(j).getCid());
                        }
                    }
                }
                // The same lookup for coupons: each threshold adds the ids of all coupons with
                // that getQmj, whatever their type or selection.
                for(int i=0;i<hdmoney.size();i++){
                    for(int j=0;j<generateOrderBean.getData().getCoupon().size();j++){
                        if(hdmoney.get(i)==Integer.parseInt(generateOrderBean.getData().getCoupon().get(j).getQmj())){
                            q_id.add(generateOrderBean.getData().getCoupon().get(j).getQid());
                        }
                    }
                }
                // When there are as many thresholds as uncovered prices, pairs are made by index:
                // c_id [x, y] with q_id [q1, q2] gives "x:q1,y:q2". The type "1" pairs are then
                // appended as in the branch above.
                if(hdmoney.size() == c_money.size()){
                    for(int i=0;i<c_id.size();i++){
                        if (TextUtils.isEmpty(qcid)) {
                            qcid = c_id.get(i) + ":" + q_id.get(i);
                        } else {
                            qcid = qcid + "," + c_id.get(i) + ":" + q_id.get(i);
                        }
                        allcid.add(c_id.get(i));
                    }
                    for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
                        if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("1") && generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                            if (TextUtils.isEmpty(qcid)) {
                                qcid = generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                            } else {
                                qcid = qcid + "," + generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                            }
                            allcid.add(generateOrderBean.getData().getCoupon().get(i).getQkcid());
                        }
                    }
                }else{
                 // Otherwise a greedy pass runs. The first threshold met is paired with the first
                 // course, in descending price order, whose price reaches it: prices [300, 100]
                 // and threshold [150] give "x:q1" with x costing 300. Once qcid holds a pair,
                 // later matches only overwrite cc and qq, so at most one extra pair is appended
                 // after the loop, the last one recorded.
                 List<String> qlist=new ArrayList<>();
                 List<String> clist=new ArrayList<>();
                 String ss="0";
                 String cc="";
                 String qq="";
                    for (int i = 0; i < hdmoney.size(); i++) {
                        for (int j = 0; j < c_money.size(); j++) {
                            int x=c_money.get(j);
                            int y=hdmoney.get(i);
                            if(x-y>=0){
                                if(TextUtils.isEmpty(qcid)) {
                                    qcid=c_id.get(j)+":"+q_id.get(i);
                                    qlist.add(q_id.get(i));
                                    clist.add(c_id.get(j));
                                    allcid.add(c_id.get(j));
                                    break;
                                }else{
                                    for(int k=0;k<clist.size();k++){
                                        if(c_id.get(j)!=clist.get(k)){
                                            qlist.add(q_id.get(i));
                                            clist.add(c_id.get(j));
                                            ss="1";
                                            cc=c_id.get(j);
                                            qq = q_id.get(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if(ss.equals("1")){
                        if(!TextUtils.isEmpty(qcid)){
                            qcid=qcid+","+cc+":"+qq;
                            allcid.add(cc);
                        }
                    }
                    // Selected type "1" coupon pairs are appended after the threshold pairs, the
                    // same way as in the other branches.
                    for (int i = 0; i < generateOrderBean.getData().getCoupon().size(); i++) {
                        if (generateOrderBean.getData().getCoupon().get(i).getQlx().equals("1") && generateOrderBean.getData().getCoupon().get(i).getQisxz().equals("1")) {
                            if (TextUtils.isEmpty(qcid)) {
                                qcid = generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                            } else {
                                qcid = qcid + "," + generateOrderBean.getData().getCoupon().get(i).getQkcid() + ":" + generateOrderBean.getData().getCoupon().get(i).getQid();
                            }
                            allcid.add(generateOrderBean.getData().getCoupon().get(i).getQkcid());
                        }
                    }
                }
            }
            // Courses not named in allcid are collected with an empty coupon part. For example,
            // allcid [x] over courses x and y yields "y:".
            String aa="";
            List<String> bblist=new ArrayList<>();
            for(int i=0;i<generateOrderBean.getData().getCourse().size();i++){
                bblist.add(generateOrderBean.getData().getCourse().get(i).getCid());
            }
            // This step is skipped when allcid has as many entries as the order has courses, which
            // counts as every course being covered.
            if(bblist.size()!=allcid.size()){
                for (int i = 0; i < allcid.size(); i++) {
                    for (int j = 0; j < bblist.size(); j++) {
                        if(allcid.get(i).equals(bblist.get(j))){
                            bblist.remove(j);
                        }
                    }
                }
                for(int i=0;i<bblist.size();i++){
                    if(TextUtils.isEmpty(aa)){
                     aa=bblist.get(i)+":";
                    }else {
                        aa = aa + "," + bblist.get(i) + ":";
                    }
                }
            }
            // Joins the leftover courses to the pairs with a comma, so "x:q1" and "y:" give
            // "x:q1,y:".
            if(!TextUtils.isEmpty(aa)){
                qcid=qcid+","+aa;
            }
        }
        // Posts the string as the event on the default EventBus, so subscribers must take a String
        // parameter. Nothing is posted when the string is empty.
        if(!TextUtils.isEmpty(qcid)){
            EventBus.getDefault().post(qcid);
        }
    }

}
