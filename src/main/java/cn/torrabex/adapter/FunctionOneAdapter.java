/*
 * Shows one row per first-level category from functionBean.getJson(), with a label giving how many
 * of its second-level items are checked. The count is recomputed on every bind by scanning the
 * category's Fl2list. As a side effect, binding sets the category's checkZn flag to true when at
 * least one item is checked. Row taps pass the position to iMyonclickListener, set through
 * setMyOnTextOnclicklistener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IMyonclickListener;

public class FunctionOneAdapter extends RecyclerView.Adapter<FunctionOneAdapter.ViewHolder> {

    Context context;
    FunctionBean functionBean;


    public FunctionOneAdapter(Context context, FunctionBean functionBeanList) {
        this.context = context;
        this.functionBean = functionBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_zn_one, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvType.setText(functionBean.getJson().get(position).getFl1name());
        // Hidden by default, so categories with nothing checked, and recycled rows, show no label.
        holder.tvSel.setVisibility(View.GONE);
        int count = 0;
        // Example: a category with three items, two of them checked, ends the loop with count 2
        // and the label "已选2个". The label is rewritten on each checked item, so the last write
        // holds the final count.
        for (int i = 0; i < (functionBean.getJson().get(position)).getFl2list().size(); i++) {
            if ((functionBean.getJson().get(position)).getFl2list().get(i).isIscheck()) {
                count = count + 1;
                if (count != 0) {
                    holder.tvSel.setVisibility(View.VISIBLE);
                    holder.tvSel.setText("已选" + count + "个");
                    functionBean.getJson().get(position).setCheckZn(true);
                } else {
                    functionBean.getJson().get(position).setCheckZn(false);
                }
            }

        }

        holder.rlGetdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the number of categories in getJson(). functionBean is read live, so
        // changes to its list appear after a notify call.
        return functionBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvType, tvSel;
        RelativeLayout rlGetdata;

        public ViewHolder(View itemView) {
            super(itemView);

            tvType = itemView.findViewById(R.id.tv_type);
            tvSel = itemView.findViewById(R.id.tv_sel);
            rlGetdata = itemView.findViewById(R.id.rl_getdata);

        }
    }

    public IMyonclickListener iMyonclickListener;

    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
