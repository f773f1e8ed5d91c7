/*
 * Shows a single-choice list of options taken from the first inner list of the bean's getJson,
 * each with a name and a check mark. Each option's check flag holds the selection. A tap either
 * clears the tapped option or makes it the only checked one, then reports the position to the
 * listener set with setOnMyClick. Rows other than the tapped one show their new flags only when
 * they are next bound.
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
import cn.torrabex.bean.CompanyFatureBean;
import cn.torrabex.impl.IMyonclickListener;

public class CompanyFatureAdapter extends RecyclerView.Adapter<CompanyFatureAdapter.ViewHolder> {
    CompanyFatureBean companyFatureBean;
    public IMyonclickListener iMyonclickListener;
    Context context;
    public CompanyFatureAdapter(Context context,CompanyFatureBean companyFatureBean) {
        this.context = context;
        this.companyFatureBean = companyFatureBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Hidden first because a recycled holder may still show the mark from another option.
        holder.ivTrue.setVisibility(View.GONE);
        if (companyFatureBean.getJson().get(0).get(position).isCheck()){
            holder.ivTrue.setVisibility(View.VISIBLE);
        }
        holder.tvItem.setText(companyFatureBean.getJson().get(0).get(position).getXzname());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already checked clears it, leaving nothing selected.
                if (companyFatureBean.getJson().get(0).get(position) .isCheck()){
                    companyFatureBean.getJson().get(0).get(position).setCheck(false);
                    holder.ivTrue.setVisibility(View.GONE);
                }else {
                    // Walks every option so that at most one stays checked; for example, with
                    // three options and a tap on index 1, options 0 and 2 are cleared and option 1
                    // is set.
                    for (int i=0;i<companyFatureBean.getJson().get(0).size();i++){
                        if (i==position){
                            companyFatureBean.getJson().get(0).get(position).setCheck(true);
                            holder.ivTrue.setVisibility(View.VISIBLE);
                        }else {
                            companyFatureBean.getJson().get(0).get(i).setCheck(false);
                            holder.ivTrue.setVisibility(View.GONE);
                        }
                    }
                }

                // Called after the flags are updated, so the listener sees the new selection.
                // There is no null check, so the listener must be set first.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every access uses index 0 of getJson, so that outer list must hold at least one inner
        // list.
        return companyFatureBean.getJson().get(0).size();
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
