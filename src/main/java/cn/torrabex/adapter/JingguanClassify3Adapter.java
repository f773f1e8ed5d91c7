/*
 * Shows Fl3listBean entries, the type nested inside Fl2listBean, as xxm_shaixuan rows labelled
 * with getFl3name(). isB() of each entry picks between two pairs of text color and background
 * drawable. A tap on a row's text view passes its index to the IMyonclickListener stored by
 * setOnMyClick. The adapter does not toggle isB() or refresh, so after a tap the caller has to
 * change the beans and notify the adapter for the rows to show the new state.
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
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class JingguanClassify3Adapter extends RecyclerView.Adapter<JingguanClassify3Adapter.ViewHolder>{
    Context context;
    /**
     * The list is held as given with no copy, so it is shared with the caller, who must notify the
     * adapter after editing it.
     */
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean>list_fenji_3_leixing;

    public JingguanClassify3Adapter(Context context, List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing){
        this.context=context;
        this.list_fenji_3_leixing=list_fenji_3_leixing;
    }

    @NonNull
    @Override
    public JingguanClassify3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 将布局文件转成view对象 加载布局管理者（哪个页面需要用）
        View view =    LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, parent, false);
        return new JingguanClassify3Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JingguanClassify3Adapter.ViewHolder holder, final int position) {
        // A true isB() gives the chosen pair and a false one gives the default pair; setting both
        // in each branch resets rows that RecyclerView reuses.
        if(list_fenji_3_leixing.get(position).isB())
        {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);
        }else{
            holder.text.setTextColor(Color.parseColor("#4a4a4a"));
            holder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }


        holder.text.setText(list_fenji_3_leixing.get(position).getFl3name());
        // The listener sits on the text view, not on the whole row view.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index reported is the position fixed at bind time. setOnMyClick has to be
                // called first, since the call has no check.
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_fenji_3_leixing.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text=(TextView)itemView.findViewById(R.id.text);

        }
    }

    public IMyonclickListener iMyonclickListener;


    /**
     * Only one listener is stored, and a new call overwrites it.
     */
    public void setOnMyClick(IMyonclickListener iMyclickListener){
        this.iMyonclickListener=iMyclickListener;
    }



}
