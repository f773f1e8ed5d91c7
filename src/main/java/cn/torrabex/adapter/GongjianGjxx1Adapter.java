/*
 * Lists GongjianGjxxBean.DataBean items as text cells in the xxm_shaixuan layout, highlights those
 * whose isB flag is set, and reports taps by index. Its binding matches
 * DoorModelPublicConditionsAdapter except for the data type. GongjianGjxx2Adapter binds the nested
 * DataBean.ListBean type in the same style.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GongjianGjxxBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 公建平面筛选：建筑信息的项
 */
public class GongjianGjxx1Adapter extends RecyclerView.Adapter<GongjianGjxx1Adapter.ViewHolder> {
    Context context;
    List<GongjianGjxxBean.DataBean> list_gjxx;

    public GongjianGjxx1Adapter(Context context, List<GongjianGjxxBean.DataBean> list_gjxx) {
        this.context = context;
        this.list_gjxx = list_gjxx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // isB alone decides the style. Both branches reset color and background so a recycled view
        // never keeps the previous row's look.
        if (list_gjxx.get(position).isB()) {
            viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            viewHolder.text.setTextColor(Color.parseColor("#4a4a4a"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        viewHolder.text.setText(list_gjxx.get(position).getName());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is declared further down in the class and must be set through
                // setOnMyClick before any tap.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_gjxx.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    /**
     * Read at click time by every bound row, so replacing it takes effect immediately.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
