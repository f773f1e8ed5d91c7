/*
 * Lists the names from JzfgBean entries as selectable chips in the xxm_shaixuan layout. A set isB
 * flag gives white text on the zxkt_fl_item_true background; otherwise the chip gets darker text
 * on zxkt_fl_item. A tap only passes the bound position to iMyonclickListener; changing isB and
 * refreshing the list is left to the callback's owner. The constructor's list is kept by
 * reference, so edits to it appear after a notify call.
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
import cn.torrabex.bean.JingguanJzfgBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class FacadeStyleAdapter extends RecyclerView.Adapter<FacadeStyleAdapter.ViewHolder>{
    Context context;
    List<JingguanJzfgBean.DataBean.JzfgBean> list_jzfg;
    public FacadeStyleAdapter(Context context, List<JingguanJzfgBean.DataBean.JzfgBean> wgjzfgBeans) {
        this.context=context;
        this.list_jzfg=wgjzfgBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Text color and background are always set as a pair, because holders are reused across
        // positions and would otherwise keep a previous chip's state.
        if (list_jzfg.get(position).isB()) {
            viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);

        }else {
            viewHolder.text.setTextColor(Color.parseColor("#4a4a4a"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        viewHolder.text.setText(list_jzfg.get(position).getJzfgname());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnMyClick must have been called first; otherwise this tap throws
                // NullPointerException.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_jzfg.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
        }
    }
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
