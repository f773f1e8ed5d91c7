/*
 * Lists the lectures of a course from the first group of the bean's datalist. The course price,
 * original price, lecture count and coupon text are repeated on every row. The payment block is
 * shown only on the row whose id matches the first non-trial lecture. The constructor runs only
 * when the datalist is non-empty. It collects non-trial entries into parallel name, picture, hours
 * and id lists, and records every entry's m_istry to derive isTry and m_id. onBindViewHolder then
 * picks each row's content by branching on price "0", is_ct "1" with TPay, and each entry's trial
 * and paid flags. getItemCount uses those same branches to choose between the filtered lists and
 * the raw group. Row taps go to onTeanWorkListener and taps on the trial label go to
 * onBuyListener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZxktSpBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class KtPlayerAdapter extends RecyclerView.Adapter<KtPlayerAdapter.ViewHolder> {
    Context context;
    ZxktSpBean zxktSpBean;
    List<String> strName = new ArrayList<>();
    List<String> strUrl = new ArrayList<>();
    List<String> strTime = new ArrayList<>();
    List<Integer> istryList = new ArrayList<>();
    List<Integer> midList = new ArrayList<>();
    boolean isTry = false;
    int m_id;

    public KtPlayerAdapter(Context context, ZxktSpBean zxktSpBean) {
        this.context = context;
        this.zxktSpBean = zxktSpBean;
        // With an empty datalist every list stays empty, isTry stays false and m_id keeps its int
        // default of 0.
        if (zxktSpBean.getDatalist().size()>0){
            for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {
                if (zxktSpBean.getDatalist().get(0).get(i).getM_istry() != 1) {
                    strName.add(zxktSpBean.getDatalist().get(0).get(i).getM_bt());
                    strUrl.add(zxktSpBean.getDatalist().get(0).get(i).getM_btpic());
                    strTime.add(zxktSpBean.getDatalist().get(0).get(i).getM_hours());
                    midList.add(zxktSpBean.getDatalist().get(0).get(i).getM_id());
                }
                // istryList takes every entry, including trial ones, so its size is the raw group
                // size while the other lists count only non-trial entries.
                istryList.add(zxktSpBean.getDatalist().get(0).get(i).getM_istry());
            }
            // isTry becomes true if any entry is a trial entry. Example: m_istry values [0, 1, 0]
            // set it to true.
            for (int i = 0; i < istryList.size(); i++) {
                if (istryList.get(i) == 1) {
                    isTry = true;
                }
            }
            // m_id is the id of the first non-trial entry. Example: ids [7 (trial), 8, 9] give
            // m_id 8.
            if (midList.size()!=0){
                m_id = midList.get(0);
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.kt_player, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Paint.setFlags replaces all paint flags with the strike-through flag.
        holder.tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线

        //判断是否显示原价
        if (!zxktSpBean.getC_yuanmoney().equals("")) {
            // Both strings are parsed as ints, so a non-numeric value throws
            // NumberFormatException. Example: "199" against "99" shows "￥199", while equal values
            // hide it.
            if (Integer.parseInt(zxktSpBean.getC_yuanmoney()) != Integer.parseInt(zxktSpBean.getC_money())) {
                holder.tvYuanJia.setVisibility(View.VISIBLE);
                holder.tvYuanJia.setText("￥" + zxktSpBean.getC_yuanmoney());
            } else {
                holder.tvYuanJia.setVisibility(View.GONE);
            }
        } else {
            holder.tvYuanJia.setVisibility(View.GONE);
        }

        holder.tvMoney.setText("￥" + zxktSpBean.getC_money());
        // The count is strName.size(), so trial entries are not included, and the count can differ
        // from getItemCount.
        holder.tvAllJiang.setText("共" + strName.size() + "讲");
        holder.tvPayTitle.setText(zxktSpBean.getName());
        // The coupon line is hidden for "0" and otherwise shows the c_qmoney amount.
        if (zxktSpBean.getC_ishaveq().equals("0")) {
            holder.tvYhqJian.setVisibility(View.GONE);
        } else {
            holder.tvYhqJian.setVisibility(View.VISIBLE);
            holder.tvYhqJian.setText("优惠券" + zxktSpBean.getC_qmoney() + "元");
        }
        // The payment block appears only on the row whose raw entry id equals m_id. Example: with
        // m_id 8, only the row holding id 8 shows it. The free and purchased branches below hide
        // it again.
        if (zxktSpBean.getDatalist().get(0).get(position).getM_id() == m_id) {
            holder.llPay.setVisibility(View.VISIBLE);
        } else {
            holder.llPay.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so the time icon is hidden for
        // either.
        if (TextUtils.isEmpty(zxktSpBean.getDatalist().get(0).get(position).getM_hours())) {
            holder.ivTime.setVisibility(View.GONE);
        } else {
            holder.ivTime.setVisibility(View.VISIBLE);
        }

        // Both listeners use the position captured at bind time. iTeamWork must be set before any
        // tap.
        holder.llkcPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onTeanWorkListener(position, "");
            }
        });
        holder.tvMfst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onBuyListener(position);
            }
        });

        // A free course renders every row from its raw entry, and hides the trial label and the
        // payment block.
        if (zxktSpBean.getC_money().equals("0")) {
            if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
            }
            holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
            holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
            holder.tvMfst.setVisibility(View.GONE);
            holder.llPay.setVisibility(View.GONE);
        } else if (zxktSpBean.getIs_ct().equals("1")) {    //普通课程
            if (zxktSpBean.getTPay().equals("0")) {  //没有购买
                // When the course has trial lectures, every row comes from its raw entry and only
                // trial entries show the trial label.
                if (isTry) {
                    if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                        Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
                    }
                    if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {
                        holder.tvMfst.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvMfst.setVisibility(View.GONE);
                    }
                    holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
                    holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                } else {
                    // Both branches render the raw entry at this position with the trial label
                    // hidden. For position 0 the explicit index 0 is the same entry.
                    if (position == 0) {
                        if (!zxktSpBean.getDatalist().get(0).get(0).getM_btpic().equals("")) {
                            Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(0).getM_btpic()).into(holder.ivPic);
                        }
                        holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(0).getM_bt());
                        holder.tvMfst.setVisibility(View.GONE);
                        holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                    } else {
                        if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                            Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
                        }
                        holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
                        holder.tvMfst.setVisibility(View.GONE);
                        holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                    }
                }
            } else {  //已经购买

                // For a purchased course the rows come from the filtered lists, so only non-trial
                // lectures are shown. This matches getItemCount returning strUrl.size() when isTry
                // is set. The empty-picture test still reads the raw entry at the same position.
                if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                    Glide.with(context).load("https://www.torrabex.cn" + strUrl.get(position)).into(holder.ivPic);
                }
                holder.tvKcname.setText(strName.get(position));
                holder.tvTime.setText(strTime.get(position));
                holder.tvMfst.setVisibility(View.GONE);
                holder.llPay.setVisibility(View.GONE);

            }
        } else {
            // Outside the is_ct "1" case, trial entries keep the trial label. Both ispay branches
            // below render the same fields with the label hidden.
            if (zxktSpBean.getDatalist().get(0).get(position).getM_istry() == 1) {   //下面的课程还显示 免费试听
                if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                    Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
                }
                holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
                holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                holder.tvMfst.setVisibility(View.VISIBLE);
                //判断课程是否购买
            } else {   // 没显示 免费试听
                if (zxktSpBean.getDatalist().get(0).get(position).getIspay() == 1) {

                    if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                        Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
                    }
                    holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
                    holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                    holder.tvMfst.setVisibility(View.GONE);
                } else {

                    if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                        Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getDatalist().get(0).get(position).getM_btpic()).into(holder.ivPic);
                    }
                    holder.tvKcname.setText(zxktSpBean.getDatalist().get(0).get(position).getM_bt());
                    holder.tvTime.setText(zxktSpBean.getDatalist().get(0).get(position).getM_hours());
                    holder.tvMfst.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int num = 0;
        // For a purchased is_ct "1" course, the count is the non-trial total when trials exist and
        // the raw group size otherwise. Every other case uses the raw group size, or 0 when the
        // datalist is empty. Example: 5 entries with 1 trial give 4 rows when purchased and 5 rows
        // otherwise.
        if (zxktSpBean.getIs_ct().equals("1") && zxktSpBean.getTPay().equals("1")) {  //普通课程已经购买
            if (isTry) { //有免费试听 总共的讲课
                num = strUrl.size();
            } else {
                num = zxktSpBean.getDatalist().get(0).size();
            }
        } else {
            if (zxktSpBean.getDatalist().size()>0){
                num = zxktSpBean.getDatalist().get(0).size();
            }

        }

        return num;
    }

    /**
     * Set by the caller. It receives row taps and trial-label taps.
     */
    public ITeamWorkImpl iTeamWork;

    //利用接口 爹传到子孩子
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }

    /**
     * Holds the views of the kt_player layout. llTime is looked up but not touched by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKcname, tvMoney, tvAllJiang, tvYuanJia, tvPayTitle, tvYhqJian, tvTime, tvMfst;
        ImageView ivPic, ivTime;
        LinearLayout llkcPlay, llPay, llTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKcname = itemView.findViewById(R.id.tv_kcname);
            ivPic = itemView.findViewById(R.id.iv_pic);
            llkcPlay = itemView.findViewById(R.id.ll_kcplay);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTime = itemView.findViewById(R.id.tv_time);
            llTime = itemView.findViewById(R.id.ll_time);
            tvMfst = itemView.findViewById(R.id.tv_mfst);
            llPay = itemView.findViewById(R.id.ll_pay);
            tvAllJiang = itemView.findViewById(R.id.tv_all_jiang);
            tvYuanJia = itemView.findViewById(R.id.tv_yuan_jia);
            tvPayTitle = itemView.findViewById(R.id.tv_pay_title);
            tvYhqJian = itemView.findViewById(R.id.tv_yhq_jian);
            ivTime = itemView.findViewById(R.id.iv_time);
        }
    }
}
