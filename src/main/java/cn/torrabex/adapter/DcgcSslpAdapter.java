/*
 * Lists the 所属楼盘 strings from element 11 of the bean's filter data as tappable rows in hxbd_taban,
 * and reports taps by position through IMyonclickListener. Each bind reads the value saved under
 * "dcgcsslp" and colours the row whose text equals it top_lan, all others liu.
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

public class DcgcSslpAdapter extends RecyclerView.Adapter<DcgcSslpAdapter.ViewHolder> {
    Context context;
    /**
     * Read on every bind and every count with no checks, so the filter data must hold at least
     * twelve elements.
     */
    HxbdBean hxbdBean;
    public IMyonclickListener iMyonclickListener;
    public DcgcSslpAdapter(Context context, HxbdBean hxbdBean){
        this.context = context;
        this.hxbdBean = hxbdBean;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建View实例
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_taban,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //绑定数据
        String dcgcsslp = SharedPreferenceUtil.getStringData("dcgcsslp");
        // A null saved value never matches, so all rows then show liu. Both branches set a colour
        // so a recycled holder loses its old highlight.
        if (hxbdBean.getFilterData().get(11).get所属楼盘().get(position).equals(dcgcsslp)){
            holder.tvCd.setTextColor(context.getResources().getColor(R.color.top_lan));
        }else {
            holder.tvCd.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.tvCd.setText(hxbdBean.getFilterData().get(11).get所属楼盘().get(position));
        holder.tvCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position, for example 2 for the third 所属楼盘 entry.
                // setMyOnTextOnclicklistener must run before any tap, since there is no null
                // check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hxbdBean.getFilterData().get(11).get所属楼盘().size() ;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tvCd;
        public ViewHolder(View itemView) {
            super(itemView);
            tvCd = (TextView)itemView.findViewById(R.id.tv_cd);
        }
    }
    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
