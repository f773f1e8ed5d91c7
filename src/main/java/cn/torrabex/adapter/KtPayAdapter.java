/*
 * Shows the payable lessons of a course, one row each, or a single row for the whole course when
 * is_ct is "1". The constructor reads only the first group of the bean's datalist and skips trial
 * entries (m_istry == 1). For each remaining entry it keeps the name, the price as text, the
 * picture path, the ispay flag as text and the check flag in five parallel lists. Rows read their
 * text from these lists but read their checkbox state from the raw datalist. A checkbox click
 * reports the row position through the listener set with setOnTeamWorkitemClicklistener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZxktSpBean;
import cn.torrabex.impl.ITeamWorkImpl;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class KtPayAdapter extends RecyclerView.Adapter<KtPayAdapter.ViewHolder> {
    Context context;
    ZxktSpBean zxktSpBean;
    List<String> strName = new ArrayList<>();
    List<String> strMoney = new ArrayList<>();
    List<String> strUrl = new ArrayList<>();
    List<String> strIsPay = new ArrayList<>();
    List<Boolean> strIsCheck = new ArrayList<>();

    public KtPayAdapter(Context context, ZxktSpBean zxktSpBean) {
        this.context = context;
        this.zxktSpBean = zxktSpBean;
        // The five lists are filled together, so one index gives one entry in all of them.
        // Example: m_istry values [1, 0, 0] give lists of size 2, where position 0 is raw index 1
        // and position 1 is raw index 2.
        for (int i = 0; i < zxktSpBean.getDatalist().get(0).size(); i++) {
            if (zxktSpBean.getDatalist().get(0).get(i).getM_istry() != 1) {
                strName.add(zxktSpBean.getDatalist().get(0).get(i).getM_bt());
                strMoney.add(zxktSpBean.getDatalist().get(0).get(i).getM_money() + "");
                strUrl.add(zxktSpBean.getDatalist().get(0).get(i).getM_btpic());
                strIsPay.add(zxktSpBean.getDatalist().get(0).get(i).getIspay() + "");
                strIsCheck.add(zxktSpBean.getDatalist().get(0).get(i).isCheck());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.kt_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The check state comes from the raw datalist, not from strIsCheck. When the first raw
        // entry is a trial entry, the position is moved by one, so position 0 reads raw index 1.
        // Only the first raw entry is tested for this offset.
        if (zxktSpBean.getIs_ct().equals("0")) {
            if (zxktSpBean.getDatalist().get(0).get(0).getM_istry() == 1) {
                if (zxktSpBean.getDatalist().get(0).get(position + 1).isCheck()) {
                    holder.cbSel.setChecked(true);
                } else {
                    holder.cbSel.setChecked(false);
                }
            } else {
                if (zxktSpBean.getDatalist().get(0).get(position).isCheck()) {
                    holder.cbSel.setChecked(true);
                } else {
                    holder.cbSel.setChecked(false);
                }
            }
        }

        // This runs after the check state above is set, so a paid entry ("1") always shows checked
        // and cannot be toggled.
        if (strIsPay.get(position).equals("1")) {
            holder.cbSel.setChecked(true);
            holder.cbSel.setEnabled(false);
        }
        // In the single-row case the price, name and picture come from course-level fields and the
        // checkbox is hidden. The picture path is loaded only when it is non-empty, and it is
        // appended to a fixed host prefix.
        if (zxktSpBean.getIs_ct().equals("1")) {
            if (!zxktSpBean.getC_btpic().equals("")) {
                Glide.with(context).load("https://www.torrabex.cn" + zxktSpBean.getC_btpic()).into(holder.ivShop);
            }
            holder.cbSel.setVisibility(View.GONE);
            holder.tvMoney.setText("￥" + zxktSpBean.getC_money());
            holder.tvKcname.setText(zxktSpBean.getName());
        } else {
            holder.tvMoney.setText("￥" + strMoney.get(position));
            holder.tvKcname.setText(strName.get(position));
            // The empty test reads the raw entry at this position, while the path that is loaded
            // comes from strUrl.
            if (!zxktSpBean.getDatalist().get(0).get(position).getM_btpic().equals("")) {
                Glide.with(context).load("https://www.torrabex.cn" + strUrl.get(position)).into(holder.ivShop);
            }
        }
        // The position is captured when the row is bound and passed on with an empty string.
        // iTeamWork must be set before the first click.
        holder.cbSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iTeamWork.onTeanWorkListener(position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // When is_ct is "1" there is one row. Otherwise there is one row per non-trial entry, so
        // an empty first group gives zero rows.
        if (zxktSpBean.getIs_ct().equals("1")) {
            return 1;
        } else {
            return strName.size();
        }
    }

    /**
     * Set by the caller and used only by checkbox clicks.
     */
    public ITeamWorkImpl iTeamWork;

    //利用接口 爹传到子孩子
    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl iTeamWork) {
        this.iTeamWork = iTeamWork;
    }


    /**
     * Holds the views of the kt_pay layout. The checkbox is looked up under the id iv_sel.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKcname, tvMoney, tvAllMoney, tvPay;
        CheckBox cbSel;
        ImageView ivShop;
        RelativeLayout rlShow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKcname = itemView.findViewById(R.id.tv_kcname);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvAllMoney = itemView.findViewById(R.id.tv_all_money);
            tvPay = itemView.findViewById(R.id.tv_pay);
            cbSel = itemView.findViewById(R.id.iv_sel);
            ivShop = itemView.findViewById(R.id.iv_shop);
            rlShow = itemView.findViewById(R.id.rl_show);
        }
    }
}
