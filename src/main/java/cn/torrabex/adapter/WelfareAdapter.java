/*
 * Renders the entries of the first inner list of WelfareBean.getJson() as item_welfare tags, each
 * showing its getZwld text. A checked entry gets white text on the zxkt_kcfl background, others
 * the san color on zxkt_fl_item. Taps pass the position to the IMyonclickListener set by setClick;
 * the adapter itself never changes the check flags, so a tag's look changes only after its flag is
 * updated and the row is bound again.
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
import cn.torrabex.bean.WelfareBean;
import cn.torrabex.impl.IMyonclickListener;

public class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.ViewHolder>{
    Context context;
    WelfareBean welfareBean;
    public WelfareAdapter(Context context, WelfareBean welfareBean){
        this.context = context;
        this.welfareBean = welfareBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_welfare,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only index 0 of getJson() is read, here and in getItemCount, so the outer list must hold
        // at least one inner list.
        if (welfareBean.getJson().get(0).get(position).isCheck()){
            holder.mTvFlow.setTextColor(context.getResources().getColor(R.color.white));
            // Context.getDrawable needs API level 21 or later.
            holder.mTvFlow.setBackground(context.getDrawable(R.drawable.zxkt_kcfl));
        }else {
            holder.mTvFlow.setTextColor(context.getResources().getColor(R.color.san));
            holder.mTvFlow.setBackground(context.getDrawable(R.drawable.zxkt_fl_item));
        }
        holder.mTvFlow.setText(welfareBean.getJson().get(0).get(position).getZwld());

        // The handler captures the bind-time position and reads iMyonclickListener at tap time, so
        // setClick may run after binding.
        holder.mTvFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return welfareBean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvFlow;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvFlow= (TextView) itemView.findViewById(R.id.flow_text);
        }
    }
    /**
     * Null until setClick is called; a later call replaces the receiver for all rows.
     */
    public IMyonclickListener iMyonclickListener;
    public void setClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
