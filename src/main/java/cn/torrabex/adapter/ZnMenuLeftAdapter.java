/*
 * Left column of a two-level menu, one row per first-level entry of functionBean.getJson(). Each
 * row shows the entry's name, a white background at defItem and fwu elsewhere, and the dot
 * iv_landian when the entry's isCheckXZ flag is set. A tap only reports the position to the
 * IMyonclickListener. The highlight moves only when setDefSelect is called, which stores the new
 * position and rebinds every row.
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

public class ZnMenuLeftAdapter extends RecyclerView.Adapter<ZnMenuLeftAdapter.ViewHolder> {
    Context context;
    FunctionBean functionBean;
    /**
     * Index of the highlighted row, 0 until setDefSelect is called; a value outside the list
     * highlights no row.
     */
    int defItem=0;
    public ZnMenuLeftAdapter(Context context, FunctionBean functionBean){
        this.context=context;
        this.functionBean=functionBean;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_left,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvMenuLeft.setText(functionBean.getJson().get(position).getFl1name());
        // Both colors are set on every bind because holders are recycled between rows.
        if (position==defItem){
            holder.mTvMenuLeft.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            holder.mTvMenuLeft.setBackgroundColor(context.getResources().getColor(R.color.fwu));
        }
        holder.iv_landian.setVisibility(View.GONE);
        // The flag is read on every bind, so after the caller changes isCheckXZ flags, a notify
        // redraws the dots.
        if (functionBean.getJson().get(position).isCheckXZ()){
            holder.iv_landian.setVisibility(View.VISIBLE);
        }else{
            holder.iv_landian.setVisibility(View.GONE);
        }
        holder.mTvMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; defItem stays unchanged here.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return functionBean.getJson().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvMenuLeft;
        ImageView iv_landian;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvMenuLeft=itemView.findViewById(R.id.tv_menu_left);
            iv_landian=itemView.findViewById(R.id.iv_landian);
        }
    }

    public IMyonclickListener iMyonclickListener;
    public void setOnClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }


    //设置默认选中的位置
    public void setDefSelect(int position){
        this.defItem = position;
        // A full rebind is needed because both the old and the new row change background; moving
        // from 0 to 3 turns row 0 fwu and row 3 white.
        notifyDataSetChanged();
    }
}
