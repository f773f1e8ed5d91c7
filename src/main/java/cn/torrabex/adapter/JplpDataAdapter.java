/*
 * Lists featured property albums, one jplp_data_item row each. A row shows the title, the image
 * count followed by 张, the date and a big image loaded by Glide. A click anywhere on the row
 * reports its position to the listener given to setClick. loadData appends to the same list passed
 * to the constructor and announces only the new range.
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
import cn.torrabex.bean.JplpDataBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

/*精品楼盘列表*/
public class JplpDataAdapter extends RecyclerView.Adapter<JplpDataAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller and grown in place by loadData.
     */
    List<JplpDataBean.ImgDataBean> list;
    IMyonclickListener iMyonclickListener;

    public JplpDataAdapter(Context context, List<JplpDataBean.ImgDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.jplp_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        JplpDataBean.ImgDataBean bean = list.get(position);
        holder.tv_title.setText(bean.getLp_title());
        holder.tv_count.setText(bean.getLp_count() + "张");
        holder.tv_date.setText(bean.getDate());
        // Glide ties the load to the view, so a recycled row drops its previous request.
        Glide.with(context).load(bean.getBigImg()).into(holder.iv_pic);
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time; setClick must have been called before any click.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void loadData(List<JplpDataBean.ImgDataBean> more) {
        // Inserted rows start at the old size. With 10 items and 5 more, rows 10 to 14 are
        // announced and rows 0 to 9 are not rebound.
        int positionStart = list.size();
        list.addAll(more);
        notifyItemRangeInserted(positionStart, more.size());
    }

    public void setClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        ImageView iv_pic;
        TextView tv_title, tv_count, tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
