/*
 * Lists the 楼型特征 strings from element 7 of a filter data list as tappable rows inflated from
 * dc_dy, and reports taps by position through IMyonclickListener. On each bind the value saved
 * under "dcLxtz" is compared with the row text: the match is coloured top_lan and every other row
 * liu.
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

public class DcLxtzAdapter extends RecyclerView.Adapter<DcLxtzAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller by reference. Index 7 is read without bounds checks, so the list
     * needs at least eight elements.
     */
    List<HxbdBean.FilterDataBean> dataBeanList;
    public IMyonclickListener iMyonclickListener;
    public DcLxtzAdapter(Context context, List<HxbdBean.FilterDataBean> dataBeanList){
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建View实例
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dc_dy,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //绑定数据
        if (dataBeanList.get(7).get楼型特征()  != null){
            String lxtz = SharedPreferenceUtil.getStringData("dcLxtz");
            // With no saved value the comparison is false and the row stays liu. Setting both
            // colours stops recycled holders from keeping an old highlight.
            if (dataBeanList.get(7).get楼型特征().get(position).equals(lxtz)){
                holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.liu));
            }
            holder.textView.setText(dataBeanList.get(7).get楼型特征().get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bind-time position, such as 1 for the second 楼型特征 entry.
                    // setOnMyClick must supply a listener before any tap, as it is called without
                    // a null check.
                    iMyonclickListener.setOnclickListener(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.get(7).get楼型特征().size() == 0?0:dataBeanList.get(7).get楼型特征().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.tv_sxcd);
        }
    }
    public  void  setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
