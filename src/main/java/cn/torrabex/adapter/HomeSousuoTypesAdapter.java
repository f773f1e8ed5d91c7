/*
 * Renders the datalist entries of an AllSousuoBean as a row of type tabs. The selected tab is not
 * held in the adapter. Each bind reads the string stored under "sousuoTypes" through
 * SharedPreferenceUtil and highlights the entry whose getDatatype() equals it, using R.color.san
 * and the vvXian indicator. A tap only reports the position, so the host has to store the new type
 * and refresh the adapter before the highlight moves.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.AllSousuoBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

public class HomeSousuoTypesAdapter extends RecyclerView.Adapter<HomeSousuoTypesAdapter.ViewHolder> {

    //类型列表
    Context context;
    /**
     * Both the item count and each tab's label come from getDatalist(), so the bean and its list
     * have to be set before the adapter is attached.
     */
    AllSousuoBean allSousuoBean;

    //类型选择接口
    public IMyonclickListener iMyonclickListener;

    public HomeSousuoTypesAdapter(Context context, AllSousuoBean allSousuoBean) {
        this.context = context;
        this.allSousuoBean = allSousuoBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sousuo_types, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvTypes.setText(allSousuoBean.getDatalist().get(position).getDatatype());

        // Read again on every bind, so a changed preference takes effect on the next redraw
        // without any state kept here.
        String types = SharedPreferenceUtil.getStringData("sousuoTypes");
        // Both branches set the text color and the indicator, so a recycled tab never keeps an old
        // highlight; the match uses equals, so case and spacing must be identical.
        if(allSousuoBean.getDatalist().get(position).getDatatype().equals(types)){
            holder.tvTypes.setTextColor(context.getResources().getColor(R.color.san));
            holder.vvXian.setVisibility(View.VISIBLE);
        }else {
            holder.tvTypes.setTextColor(context.getResources().getColor(R.color.liu));
            holder.vvXian.setVisibility(View.GONE);
        }

        //点击事件
        holder.llTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on; this adapter changes no state of its own on a
                // tap.
                iMyonclickListener.setOnclickListener(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return allSousuoBean.getDatalist().size();
    }

    //点击事件
    public void setOnMyClick(IMyonclickListener iMyonClickListener){
        // Replaces any earlier listener; taps call it directly, so it has to be set before the
        // first tap.
        this.iMyonclickListener = iMyonClickListener;
    }

    /**
     * Holds the label, the underline view and the clickable container of one tab.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvTypes;
        View vvXian;
        LinearLayout llTypes;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTypes = itemView.findViewById(R.id.tv_types);
            vvXian  = itemView.findViewById(R.id.vv_xian);
            llTypes = itemView.findViewById(R.id.ll_type);
        }
    }
}
