/*
 * Shows the 地产公司 options from the ninth FilterDataBean, at index 8, as text items in dc_dy rows.
 * The option equal to the string saved under "bsDcgs" is coloured top_lan, and the rest are
 * coloured liu. A tap passes the item's position to the listener given to setOnMyClick.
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

import java.util.List;

/**
 * description：地产公司adapter
 */
public class BslpDcgsAdapter extends RecyclerView.Adapter<BslpDcgsAdapter.ViewHolder> {
    /**
     * onClick calls this without a check, so setOnMyClick must run before items are tapped.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    List<HxbdBslpBean.FilterDataBean> dataBeanList;

    public BslpDcgsAdapter(Context context, List<HxbdBslpBean.FilterDataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dc_dy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Index 8 is fixed, so the list must hold at least nine entries. getItemCount also reads
        // this option list without a null check, so it has to be non-null there.
        if (dataBeanList.get(8).get地产公司() != null) {
            // The stored choice is fetched on every bind, so notifying after "bsDcgs" changes
            // redraws the highlight in its new place.
            String dcgs = SharedPreferenceUtil.getStringData("bsDcgs");
            if(dataBeanList.get(8).get地产公司().get(position).equals(dcgs)){
                holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else{
                holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
            }
            holder.textView.setText(dataBeanList.get(8).get地产公司().get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position sent is the one captured at bind time.
                    iMyonclickListener.setOnclickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Either branch returns the size, so the row count is simply the number of options, and
        // zero when there are none.
        return dataBeanList.get(8).get地产公司().size() == 0 ? 0 : dataBeanList.get(8).get地产公司().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_sxcd);
        }
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
