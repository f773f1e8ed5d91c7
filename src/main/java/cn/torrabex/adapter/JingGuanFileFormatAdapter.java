/*
 * Shows a list of WjgsBean entries in a RecyclerView, one item_jgxp_wjgs row per entry, with the
 * row text from getWjgsname() and the text color chosen by isB(). A tap on a row's ll_all
 * container is passed, with the row index, to the IMyonclickListener set through setOnMyClick. The
 * adapter never changes isB() and never refreshes itself, so a new selection shows only after the
 * caller updates the beans and notifies the adapter.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class JingGuanFileFormatAdapter extends RecyclerView.Adapter<JingGuanFileFormatAdapter.ViewHolder>{
    Context context;
    /**
     * Kept by reference with no copy, so the caller and the adapter share one list; edits to it
     * show only after the adapter is notified.
     */
    List<JingguanFileFormatBean.DataBean.WjgsBean>list_wjge;

    public JingGuanFileFormatAdapter(Context context, List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge){
        this.context=context;
        this.list_wjge=list_wjge;
    }

    @NonNull
    @Override
    public JingGuanFileFormatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView and the RecyclerView adds the view itself.
        return new JingGuanFileFormatAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jgxp_wjgs,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull JingGuanFileFormatAdapter.ViewHolder viewHolder, final  int i) {

        // Both branches set a color because a recycled row keeps the color of the item it showed
        // before.
        if(list_wjge.get(i).isB())
        {
            viewHolder.tv.setTextColor(Color.parseColor("#62b7f6"));
        } else{
            viewHolder.tv.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tv.setText(list_wjge.get(i).getWjgsname());
        // The listener gets the index captured when this row was bound. setOnMyClick must be
        // called before any tap, because the listener is used without a check.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_wjge.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{


        TextView tv;
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            tv=(TextView)itemView.findViewById(R.id.tv);
            ll_all=(LinearLayout)itemView.findViewById(R.id.ll_all);
        }
    }

    public IMyonclickListener iMyonclickListener;


    /**
     * Only one listener is held, so a second call replaces the first.
     */
    public void setOnMyClick(IMyonclickListener iMyclickListener){
        this.iMyonclickListener=iMyclickListener;
    }

}
