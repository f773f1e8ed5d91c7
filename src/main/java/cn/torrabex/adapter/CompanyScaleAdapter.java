/*
 * Presents company scale options from index 0 of the bean's getJson as a single-choice list
 * labelled by getGmname. Each option's check flag is the selection state: bind shows the mark from
 * it, and a tap on a checked option clears it. A tap on an unchecked option checks it and clears
 * all the others. The position then goes to the listener set with setOnMyClick, and untapped rows
 * show changed flags only when rebound.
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
import cn.torrabex.bean.CompanyScaleBean;
import cn.torrabex.impl.IMyonclickListener;

public class CompanyScaleAdapter extends RecyclerView.Adapter<CompanyScaleAdapter.ViewHolder> {
    CompanyScaleBean bean;
    Context context;
    public IMyonclickListener iMyonclickListener;
    public CompanyScaleAdapter(Context context, CompanyScaleBean companyScaleBean) {
        this.context = context;
        this.bean = companyScaleBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Reset before the check so a recycled holder does not keep a mark from another option.
        holder.ivTrue.setVisibility(View.GONE);
        if (bean.getJson().get(0).get(position).isCheck()){
            holder.ivTrue.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setText(bean.getJson().get(0).get(position).getGmname());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the selected option deselects it, so the list can end with none
                // checked.
                if (bean.getJson().get(0).get(position).isCheck()){
                    bean.getJson().get(0).get(position).setCheck(false);
                    holder.ivTrue.setVisibility(View.GONE);
                }else {
                    // For example, with four options, index 2 checked and a tap on index 0, the
                    // loop sets 0 and clears 1, 2 and 3, leaving a single selection.
                    for (int i=0;i<bean.getJson().get(0).size();i++){
                        if (i==position){
                            bean.getJson().get(0).get(position).setCheck(true);
                            holder.ivTrue.setVisibility(View.VISIBLE);
                        }else {
                            bean.getJson().get(0).get(i).setCheck(false);
                            holder.ivTrue.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs after the flags change. The listener must already be set, as there is no
                // null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the first inner list, the same one every bind and tap reads.
        return bean.getJson().get(0).size();
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView ivTrue;


        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = (TextView)itemView.findViewById(R.id.tv_item);
            ivTrue = (ImageView)itemView.findViewById(R.id.iv_true);
        }
    }
}
