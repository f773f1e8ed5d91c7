/*
 * Colours the row at one selected index blue and all other rows mid-grey, and forwards row taps to
 * an IMyonclickListener registered through setOnMyClick. The index starts at -1, so no row is
 * highlighted until clicl sets an index or a row is tapped. A tap reports its position first, then
 * stores it as the new selection and redraws all rows.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.XinxiangmuFenleiBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class HotArticleFenlei2Adapter extends RecyclerView.Adapter<HotArticleFenlei2Adapter.ViewHolder> {
    private Context context;
    public IMyonclickListener iMyonclickListener;
    /**
     * -1 matches no position, so it stands for no selection.
     */
    private int clickIndex = -1;

    public HotArticleFenlei2Adapter(Context context_, List<XinxiangmuFenleiBean> list_fene) {
        this.context = context_;

    }

    // 设置某项为点击状态
    public void clicl(int position) {
        // Only the index is stored and no change is notified, so the highlight appears on the next
        // bind.
        clickIndex = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.wz_feilei2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position;
                notifyDataSetChanged();
            }
        });

        // Both colours are set because a recycled holder keeps the colour from its last bind.
        if (clickIndex == position) {
            holder.textView.setTextColor(Color.parseColor("#62b7f6"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener_) {
        iMyonclickListener = iMyonclickListener_;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.txt);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
        }
    }
}
