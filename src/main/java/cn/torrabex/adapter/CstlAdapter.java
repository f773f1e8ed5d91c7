/*
 * Shows each CstlBean as a styled title with an optional date, and hides the item's image view in
 * every row. If getFz is "1", the title gets a two-character "废止" prefix drawn white on red. If
 * the title starts with "【", the text between the first "【" and the first "】" is coloured red. A
 * tap on a row goes to the ITeamWorkImpl set through setOnTeamWorkitemClicklistener, with the row
 * position and an empty type string, and that listener decides what happens.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.CstlBean;
import cn.torrabex.impl.ITeamWorkImpl;

import java.util.List;

public class CstlAdapter extends RecyclerView.Adapter<CstlAdapter.ViewHolder> {
    Context context;
    List<CstlBean> datas;
    public ITeamWorkImpl iTeamWork;

    public CstlAdapter(Context context, List<CstlBean> datas) {

        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.teamwork_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The image is hidden on every bind, so a recycled row never shows it.
        holder.ivPic.setVisibility(View.GONE);
        String tl = datas.get(position).getTl();
        // The first character is taken from the title before any prefix is added, so the bracket
        // check looks at the title itself and not at "废止".
        String firstChar = tl.charAt(0) + "";
        SpannableString ss;
        if ("1".equals(datas.get(position).getFz())) {
            ss = new SpannableString("废止"+tl);
            ss.setSpan(new BackgroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // tl is reassigned so that the bracket indexes below are found in the same text the
            // SpannableString holds. For example, "【A】B" becomes "废止【A】B". There "【" is at index 2
            // and "】" at index 4, so the red span covers 3 to 4, which is the "A".
            tl=  "废止"+tl;
        } else {
            ss = new SpannableString(tl);
        }

        if (firstChar.equals("【")) {
            ss.setSpan(new ForegroundColorSpan(Color.RED), tl.indexOf("【") + 1, tl.indexOf("】"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemType.setText(ss);
        } else {
            holder.itemType.setText(ss);
        }

        // A null or empty getSssj hides the date. The VISIBLE call in the other branch undoes a
        // GONE left over from a recycled row.
        if (datas.get(position).getSssj() != null && !datas.get(position).getSssj().equals("")) {
            holder.tv_rq.setText(datas.get(position).getSssj());
            holder.tv_rq.setVisibility(View.VISIBLE);
        } else {
            holder.tv_rq.setVisibility(View.GONE);
        }
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bind-time position and "" are passed, never the bean itself.
                iTeamWork.onTeanWorkListener(position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemType;
        TextView  tv_rq;
        RelativeLayout itemRl;
        ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            itemType = itemView.findViewById(R.id.tv_type);
            tv_rq=itemView.findViewById(R.id.tv_rq);
            itemRl = itemView.findViewById(R.id.rl_getdata);
            ivPic = itemView.findViewById(R.id.iv_hz);

        }


    }

    public void setOnTeamWorkitemClicklistener(ITeamWorkImpl onTeamWorkitem) {
        this.iTeamWork = onTeamWorkitem;
    }
}
