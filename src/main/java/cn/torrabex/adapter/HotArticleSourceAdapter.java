/*
 * Shows article source filters as text chips, and each LyBean's isB flag decides how its chip
 * looks. true gives white text on the selected background; false gives grey text on the plain one.
 * The list is supplied through setHideList or setOpenList; both replace the list reference and
 * redraw. One of them must be called before the adapter is attached, because list starts unset. A
 * tap only reports the position to the IMyonclickListener; the adapter never changes isB itself.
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
import cn.torrabex.bean.HotArticleClassOBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class HotArticleSourceAdapter extends RecyclerView.Adapter<HotArticleSourceAdapter.ViewHolder> {
    Context context;
    List<HotArticleClassOBean.LyBean> list;
    public IMyonclickListener iMyonclickListener;

    public HotArticleSourceAdapter(Context context_) {
        context = context_;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set text colour and background, so a recycled chip does not keep the
        // selected look of its previous item.
        if (list.get(position).isB() == true) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        } else {
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        // Concatenating with "" turns whatever getLy returns into a String, and a null value is
        // shown as the text null.
        holder.text.setText("" + list.get(position).getLy());

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported here; no flag is changed.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and rebinds every chip; setOpenList does exactly the same.
     */
    public void setHideList(List<HotArticleClassOBean.LyBean> list_) {
        list = list_;
        notifyDataSetChanged();
    }

    public void setOpenList(List<HotArticleClassOBean.LyBean> list_) {
        list = list_;
        notifyDataSetChanged();
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener_) {
        iMyonclickListener = iMyonclickListener_;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
