/*
 * Shows second-level items with a check icon and toggles each one's ischeck flag on tap, with no
 * limit on how many can be checked. After each toggle it updates the icon directly instead of
 * rebinding. It then passes the position to iMyonclickListener, which must be set through
 * setOnClick before the first tap. The constructor takes the list before the context.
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
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class FunctionTwoAdapter extends RecyclerView.Adapter<FunctionTwoAdapter.ViewHolder> {
    Context context;
    List<FunctionBean.JsonBean.Fl2listBean> itemList;

    public FunctionTwoAdapter(List<FunctionBean.JsonBean.Fl2listBean> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvItem.setText(itemList.get(position).getFl2name());
        // Reset to hidden before the flag is checked, because RecyclerView reuses holders across
        // positions.
        holder.ivTrue.setVisibility(View.GONE);
        if (itemList.get(position).isIscheck()) {
            holder.ivTrue.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean flag and the icon change together, so the row looks right now and still
                // matches the data when it is rebound later.
                if (itemList.get(position).isIscheck()) {
                    itemList.get(position).setIscheck(false);
                    holder.ivTrue.setVisibility(View.GONE);
                } else {
                    itemList.get(position).setIscheck(true);
                    holder.ivTrue.setVisibility(View.VISIBLE);
                }
                // Called after every tap, whichever way the flag went; the listener must read the
                // bean to learn the new state.
                iMyonclickListener.setOnclickListener(position);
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

    public IMyonclickListener iMyonclickListener;

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
