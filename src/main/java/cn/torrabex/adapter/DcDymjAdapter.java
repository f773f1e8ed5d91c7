/*
 * Shows one filter group as tappable text options, taken from the 单元面积 list of the entry at index
 * 5 in the FilterDataBean list. On each bind it reads the string saved under "dcDymj" through
 * SharedPreferenceUtil. The matching option is drawn in top_lan and all others in liu, so the
 * saved choice stays highlighted. A tap passes only the option's position to the
 * IMyonclickListener set through setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HxbdBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.util.List;

public class DcDymjAdapter extends RecyclerView.Adapter<DcDymjAdapter.ViewHolder> {

    Context context;
    List<HxbdBean.FilterDataBean> dataBeanList;
    public IMyonclickListener iMyonclickListener;
    HxbdBean hxbdBean;

    public DcDymjAdapter(Context context, List<HxbdBean.FilterDataBean> dataBeanList, HxbdBean hxbdBean) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.hxbdBean = hxbdBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dc_dy, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The group index is fixed at 5, so the list needs at least six entries. When that entry's
        // 单元面积 list is null, the row gets no text, colour or click listener.
        if (dataBeanList.get(5).get单元面积() != null) {

            // The saved value is read on every bind rather than cached, so rebinding picks up a
            // newly stored choice.
            String dymj = SharedPreferenceUtil.getStringData("dcDymj");
            // equals is called on the option text, so a null saved value simply leaves every
            // option in liu. For example, with options "A" and "B" and "B" saved, only "B" turns
            // top_lan.
            if (dataBeanList.get(5).get单元面积().get(position).equals(dymj)) {
                holder.tvdymj.setTextColor(context.getResources().getColor(R.color.top_lan));

            } else {
                holder.tvdymj.setTextColor(context.getResources().getColor(R.color.liu));

            }
            holder.tvdymj.setText(dataBeanList.get(5).get单元面积().get(position));
            holder.tvdymj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iMyonclickListener.setOnclickListener(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {

        // Returns the size of the index-5 单元面积 list, so an empty list gives 0 options.
        return dataBeanList.get(5).get单元面积().size() == 0 ? 0 : dataBeanList.get(5).get单元面积().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvdymj;

        public ViewHolder(View itemView) {
            super(itemView);
            tvdymj = itemView.findViewById(R.id.tv_sxcd);

        }
    }

    public void setOnMyClick(IMyonclickListener onMyClick) {
        this.iMyonclickListener = onMyClick;
    }
}
