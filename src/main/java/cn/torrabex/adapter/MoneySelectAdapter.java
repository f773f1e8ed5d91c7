/*
 * Shows the entries of the first inner list of a MoneyBean as rows that act as a single-choice
 * picker, each with a text label and a check mark. The check state lives in the entries
 * themselves, so binding reads it back and a tap both updates the data and redraws the affected
 * rows. After each tap the row index goes to the listener set through setOnMyClick, which has to
 * be set before the first tap.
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
import cn.torrabex.bean.MoneyBean;
import cn.torrabex.impl.IMyonclickListener;

public class MoneySelectAdapter extends RecyclerView.Adapter<MoneySelectAdapter.ViewHolder> {


    Context context;

    MoneyBean moneyBean;

    public MoneySelectAdapter(Context context, MoneyBean moneyBean) {
        this.context = context;
        this.moneyBean = moneyBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder ViewHolder, final int i) {
        //其中i表示下标，从0开始
        ViewHolder.ivTrue.setVisibility(View.GONE);
        // The mark is hidden first and shown only for checked entries, because a recycled holder
        // may still show the mark of an earlier row.
        if (moneyBean.getJson().get(0).get(i).isCheck()){
            ViewHolder.ivTrue.setVisibility(View.VISIBLE);
        }
        ViewHolder.tvItem.setText(moneyBean.getJson().get(0).get(i).getYxfw());
        ViewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping a checked row just unchecks it, leaving no row selected; tapping an
                // unchecked row makes it the only checked one.
                if (moneyBean.getJson().get(0).get(i).isCheck()) {
                    moneyBean.getJson().get(0).get(i).setCheck(false);
                    ViewHolder.ivTrue.setVisibility(View.GONE);

                } else {
                    // Other rows are rebound through notifyItemChanged so their marks disappear,
                    // while the tapped row's holder is updated directly. For example, with rows 0
                    // to 3 and row 2 tapped, rows 0, 1 and 3 are unchecked and rebound.
                    for (int j = 0 ;j < moneyBean.getJson().get(0).size(); j ++) {

                        if (j == i) {
                            moneyBean.getJson().get(0).get(i).setCheck(true);
                            ViewHolder.ivTrue.setVisibility(View.VISIBLE);
                        } else {
                            moneyBean.getJson().get(0).get(j).setCheck(false);
                            notifyItemChanged(j);
                        }

                    }

                }

                // Runs in both branches, so the listener also hears about a deselection and must
                // read the entry's state if it needs to tell the two apart.
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        //返回item的个数
        return   moneyBean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        ImageView ivTrue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvItem  = itemView.findViewById(R.id.tv_item);

            ivTrue = itemView.findViewById(R.id.iv_true);

        }
    }

    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
