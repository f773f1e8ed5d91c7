/*
 * Shows third-level category names in a RecyclerView and keeps one of them highlighted. clickIndex
 * is the only selection state. clicl sets it silently, while a tap on a name sets it, reports the
 * position to the listener from setOnMyClick and redraws all rows so that onBindViewHolder
 * recolors them. The listener must be installed before the first tap, because the handler calls it
 * directly.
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
import cn.torrabex.bean.XinxiangmuFenleiBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class NewProjectFenlei3Adapter extends RecyclerView.Adapter<NewProjectFenlei3Adapter.ViewHolder> {
    public IMyonclickListener iMyonclickListener;
    private Context context;
    private int clickIndex = -1;
    public NewProjectFenlei3Adapter(Context context, List<XinxiangmuFenleiBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_femlei_3) {
        this.context = context;
        this.list_femlei_3 = list_femlei_3;
    }
    List<XinxiangmuFenleiBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_femlei_3;
    /**
     * Only stores the index; nothing is redrawn until the adapter is refreshed or rows are
     * rebound.
     */
    public void clicl(int i){
        clickIndex=i;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xxm_fenlei3_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(list_femlei_3.get(position).getMc());

        // Unlike the other category adapters, the click is attached to the text view itself, so
        // only taps on the name register.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
                clickIndex = position;
                notifyDataSetChanged();
            }
        });
        // Every row gets a color on each bind, so a recycled view never carries over an old
        // highlight.
        if (clickIndex==position){
            holder.textView.setTextColor(Color.parseColor("#62b7f6"));
        }else{
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public int getItemCount() {
        return list_femlei_3.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
