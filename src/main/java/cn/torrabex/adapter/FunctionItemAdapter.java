/*
 * Shows second-level items with a check mark and lets the user toggle them, keeping a running
 * count of checked items capped at 5. The count starts from the constructor value and is then
 * changed only by taps here, so the caller must pass the number already checked. Each accepted
 * toggle writes the bean's ischeck flag and updates the icon directly. It then reports the
 * position and the new count through iOnclickListener.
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
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.utils.ToastUtils;

import java.util.List;

public class FunctionItemAdapter extends RecyclerView.Adapter<FunctionItemAdapter.ViewHolder> {
    Context context;
    List<FunctionBean.JsonBean.Fl2listBean> itemList;
    /**
     * Number of checked items as tracked by this adapter. It is never recomputed from itemList.
     */
    int count;

    public FunctionItemAdapter(Context context, List<FunctionBean.JsonBean.Fl2listBean> itemList, int count) {
        this.context = context;
        this.itemList = itemList;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvItem.setText(itemList.get(position).getFl2name());
        // Hidden first and shown only for checked items, so a recycled row never keeps a stale
        // mark.
        holder.ivTrue.setVisibility(View.GONE);
        if (itemList.get(position).isIscheck()) {
            holder.ivTrue.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemList.get(position).isIscheck()) {
                    holder.ivTrue.setVisibility(View.GONE);
                    itemList.get(position).setIscheck(false);
                    count -= 1;
                } else {
                    // Example: with count at 5, tapping an unchecked item shows the limit toast
                    // and returns before the listener is called. Tapping a checked item instead
                    // drops count to 4 and reports (position, 4).
                    if (count >= 5) {
                        ToastUtils.show(context, "最多可以选5个！");
                        return;
                    }
                    holder.ivTrue.setVisibility(View.VISIBLE);
                    itemList.get(position).setIscheck(true);
                    count += 1;
                }
                // Reached only after a toggle actually happened, so the listener never sees a
                // refused selection.
                iOnclickListener.setonClilk(position, count);
            }

        });


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivTrue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
            ivTrue = itemView.findViewById(R.id.iv_true);
        }
    }

    public IOnclickListener iOnclickListener;

    public void setOnClick(IOnclickListener iOnclickListener) {
        this.iOnclickListener = iOnclickListener;
    }
}
