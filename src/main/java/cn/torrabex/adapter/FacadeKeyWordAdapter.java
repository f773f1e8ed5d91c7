/*
 * Renders keyword chips from GjzBean entries. Selected chips get white text on the
 * zxkt_fl_item_true background and the rest get darker text on zxkt_fl_item. Selection is read
 * only from each bean's isB flag and this adapter never changes it, so the owner of the tap
 * callback must update the flags and refresh the list. Taps report only the bound position to
 * iMyonclickListener.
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
import cn.torrabex.bean.JingguanKeyWordBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class FacadeKeyWordAdapter extends RecyclerView.Adapter<FacadeKeyWordAdapter.ViewHolder>{
    Context context;
    List<JingguanKeyWordBean.DataBean.GjzBean> list_gjz;

    public FacadeKeyWordAdapter(Context context, List<JingguanKeyWordBean.DataBean.GjzBean> list_gjz) {
        this.context=context;
        this.list_gjz=list_gjz;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.xxm_shaixuan, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Color and background are set together in each branch, so a recycled chip never mixes the
        // selected and unselected looks.
        if (list_gjz.get(position).isB()) {
            viewHolder.text.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item_true);

        }else {
            viewHolder.text.setTextColor(Color.parseColor("#4a4a4a"));
            viewHolder.text.setBackgroundResource(R.drawable.zxkt_fl_item);
        }
        viewHolder.text.setText(list_gjz.get(position).getGjzname());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NullPointerException if setOnMyClick was never called before the chip is
                // tapped.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_gjz.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.text);
        }
    }
    /**
     * Public and set through setOnMyClick. It is the only receiver of chip taps.
     */
    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
