/*
 * Shows the get所属楼盘 entries of the FilterDataBean at index 11 of the bean's filter data as
 * TextView rows from hxbd_taban. The entry equal to the string saved under "bslpsslp" through
 * SharedPreferenceUtil gets color top_lan and the rest get liu. Tapping a non-blank row passes its
 * position to the listener set through setMyOnTextOnclicklistener, which must be set before any
 * tap.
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

public class BslpSslpAdapter extends RecyclerView.Adapter<BslpSslpAdapter.ViewHolder> {
    Context context;
    HxbdBslpBean hxbdBslpBean;

    public BslpSslpAdapter(Context context, HxbdBslpBean hxbdBslpBean) {
        this.context = context;
        this.hxbdBslpBean = hxbdBslpBean;
    }

    @Override
    public BslpSslpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BslpSslpAdapter.ViewHolder holder = new BslpSslpAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_taban, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final BslpSslpAdapter.ViewHolder holder, final int position) {

        // Entries equal to the empty string are shown blank and are not clickable.
        if (!hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position).equals("")) {
            // The saved value is read on every bind, so a notifyDataSetChanged after saving a new
            // value moves the highlight.
            String bslpsslp = SharedPreferenceUtil.getStringData("bslpsslp");
            if (hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position).equals(bslpsslp)) {
                holder.tvCd.setTextColor(context.getResources().getColor(R.color.top_lan));
            } else {
                holder.tvCd.setTextColor(context.getResources().getColor(R.color.liu));
            }
            holder.tvCd.setText(hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position));
            holder.tvCd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the bind-time position, which is an index into get所属楼盘.
                    iMyonclickListener.setOnclickListener(position);
                }
            });
        } else {
            // Holders are recycled, so text and handler are cleared; otherwise a blank row would
            // keep an earlier entry's text and still respond to taps.
            holder.tvCd.setText("");
            holder.tvCd.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Blank entries are counted too, so positions map directly to get所属楼盘 indices.
        return hxbdBslpBean.getFilterData().get(11).get所属楼盘().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCd = itemView.findViewById(R.id.tv_cd);
        }
    }

    public IMyonclickListener iMyonclickListener;

    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;

    }
}
