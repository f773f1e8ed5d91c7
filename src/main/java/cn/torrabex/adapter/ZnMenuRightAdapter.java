/*
 * Right column of the menu, one row per second-level entry, showing its name styled by its ischeck
 * flag. Checked rows use top_lan text over bg_zp_zw_shi, and unchecked rows use san text over
 * bg_shi_fwu. A tap only sends the position to the IMyonclickListener and changes no flag, so the
 * style changes only after the bean's ischeck is updated and the row is rebound.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.FunctionBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class ZnMenuRightAdapter extends RecyclerView.Adapter<ZnMenuRightAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, so flag changes made on these bean objects elsewhere appear on the next
     * bind.
     */
    List<FunctionBean.JsonBean.Fl2listBean> dataList;
    public ZnMenuRightAdapter(Context context, List<FunctionBean.JsonBean.Fl2listBean> dataList){
        this.context=context;
        this.dataList=dataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_menu,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvMenu.setText(dataList.get(position).getFl2name());

        // Both branches set text color and background so a recycled row never keeps the other
        // state's look; Context.getDrawable exists from API level 21.
        if (dataList.get(position).isIscheck()){
            holder.mTvMenu.setTextColor(context.getResources().getColor(R.color.top_lan));
            holder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_zp_zw_shi));
        }else{
            holder.mTvMenu.setTextColor(context.getResources().getColor(R.color.san));
            holder.mTvMenu.setBackground(context.getDrawable(R.drawable.bg_shi_fwu));
        }
        holder.mTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iMyonclickListener must be set through setOnClick before any tap, since it is
                // called without a null check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvMenu=itemView.findViewById(R.id.tv_menu);
        }
    }


    public IMyonclickListener iMyonclickListener;
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
