/*
 * Lists the 地域 strings from element 10 of the bean's filter data as tappable rows in
 * dy_sslp_caidan, and reports taps by position through IMyonclickListener. Each bind reads the
 * value saved under "dcgcdy" and colours the row whose text equals it top_lan, all others liu.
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

public class DcgcDyAdapter extends  RecyclerView.Adapter<DcgcDyAdapter.ViewHolder> {
    Context context;
    /**
     * Read on every bind and every count with no checks, so the filter data must hold at least
     * eleven elements.
     */
    HxbdBean hxbdBean;
    public IMyonclickListener iMyonclickListener;
    public DcgcDyAdapter(Context context, HxbdBean hxbdBean){
        this.context = context;
        this.hxbdBean = hxbdBean;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建View实例
        return  new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dy_sslp_caidan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //绑定数据
        String dcgcdy = SharedPreferenceUtil.getStringData("dcgcdy");
        // A null saved value never matches, so all rows then show liu. Both branches set a colour
        // so a recycled holder loses its old highlight.
        if (hxbdBean.getFilterData().get(10).get地域().get(position).equals(dcgcdy)){
            holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
        }
        holder.textView.setText(hxbdBean.getFilterData().get(10).get地域().get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time position, for example 3 for the fourth 地域 entry.
                // setMyOnTextOnclicklistener must run before any tap, since there is no null
                // check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hxbdBean.getFilterData().get(10).get地域().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        //获取控件
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.tv_sf);
        }


    }
    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
