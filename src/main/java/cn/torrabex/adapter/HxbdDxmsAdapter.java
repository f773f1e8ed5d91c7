/*
 * Lists the entries of the 地形模式 filter, the fourth group (index 3) of the bean's filter data, as
 * one text cell each. The entry equal to the string stored under key "dxms" in
 * SharedPreferenceUtil is coloured top_lan and the rest liu. Taps on non-empty cells report the
 * position to the listener from setMyOnTextOnclicklistener. The data is read from the bean on
 * every call, so the bean needs at least four filter groups.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HxbdBslpBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

public class HxbdDxmsAdapter extends RecyclerView.Adapter<HxbdDxmsAdapter.ViewHolder>{
    Context context;
    HxbdBslpBean hxbdBslpBean;
    public HxbdDxmsAdapter(Context context,HxbdBslpBean hxbdBslpBean){
        this.context = context;
        this.hxbdBslpBean = hxbdBslpBean;
    }
    @Override
    public HxbdDxmsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new  ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_taban,parent,false));
    }
    @Override
    public void onBindViewHolder(final HxbdDxmsAdapter.ViewHolder holder, final int position) {
        // An empty entry gives a blank, untappable cell. Both branches set the text and the
        // listener, so recycled cells never keep stale values.
        if (!hxbdBslpBean.getFilterData().get(3).get地形模式().get(position).equals("")){
            // Read on each bind. If the stored value equals the entry at position 1, only that
            // cell gets top_lan. A missing value matches nothing.
            String dxms = SharedPreferenceUtil.getStringData("dxms");
            if (hxbdBslpBean.getFilterData().get(3).get地形模式().get(position).equals(dxms)){
                holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
            }
            holder.textView.setText(hxbdBslpBean.getFilterData().get(3).get地形模式().get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iMyonclickListener.setOnclickListener(position);
                }
            });
        }else {
            holder.textView.setText("");
            holder.textView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes empty entries, which render blank.
        return hxbdBslpBean.getFilterData().get(3).get地形模式().size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_cd);
        }
    }
    //自定义点击事件
    public IMyonclickListener iMyonclickListener;
    /**
     * Must be set before a non-empty cell is tapped, because the listener is called without a null
     * check.
     */
    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
