/*
 * Lists recruitment filter majors, one item_wz_fenlei row each showing the item's name. The name
 * is blue when the item's isB flag is true and dark gray otherwise. A row click reports the
 * position to the listener given to setOnMyClick. The adapter never changes isB itself; the caller
 * sets the flags and re-notifies to move the highlight.
 */
package cn.torrabex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.ZpCsBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

//招聘筛选：专业（及专业明细），选中的蓝色
public class ZpProfessionalAdapter extends RecyclerView.Adapter<ZpProfessionalAdapter.ViewHolder> {

    Activity context;
    /**
     * The wildcard lets subclasses pass lists of any LyBean subtype, such as Zyfl2Bean; items are
     * only read.
     */
    List<? extends ZpCsBean.LyBean> list;
    public IMyonclickListener iMyonclickListener;

    public ZpProfessionalAdapter(Activity context, List<? extends ZpCsBean.LyBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wz_fenlei, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv.setText(list.get(position).getName());
        // Both colors are fixed hex strings, so parsing cannot fail.
        holder.tv.setTextColor(Color.parseColor(list.get(position).isB() ? "#62b7f6" : "#333333"));
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time; setOnMyClick must have been called before any
                // click.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }
}
