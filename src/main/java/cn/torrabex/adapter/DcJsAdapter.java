/*
 * Lists the 进深 strings from element 6 of a filter data list as tappable rows inflated from dc_dy,
 * and reports taps by position through IMyonclickListener. On each bind the value saved under
 * "dcJs" is compared with the row text: the match is coloured top_lan and every other row liu.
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

public class DcJsAdapter extends RecyclerView.Adapter<DcJsAdapter.ViewHolder> {

   Context context;
   /**
    * Shared with the caller by reference. Index 6 is read without bounds checks, so the list needs
    * at least seven elements.
    */
   List<HxbdBean.FilterDataBean> dataBeanList;
   public IMyonclickListener iMyonclickListener;
    public DcJsAdapter(Context context, List<HxbdBean.FilterDataBean> dataBeanList){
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
        if (dataBeanList.get(6).get进深() != null){
            String js = SharedPreferenceUtil.getStringData("dcJs");
            // With no saved value the comparison is false and the row stays liu. Setting both
            // colours stops recycled holders from keeping an old highlight.
            if (dataBeanList.get(6).get进深().get(position).equals(js)){
                holder.tvdy.setTextColor(context.getResources().getColor(R.color.top_lan));
            }else {
                holder.tvdy.setTextColor(context.getResources().getColor(R.color.liu));
            }
            holder.tvdy.setText(dataBeanList.get(6).get进深().get(position));
            holder.tvdy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Sends the bind-time position, such as 0 for the first 进深 entry. setOnMyClick
                   // must supply a listener before any tap, as it is called without a null check.
                   iMyonclickListener.setOnclickListener(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.get(6).get进深().size()==0?0:dataBeanList.get(6).get进深().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvdy;
        public ViewHolder(View itemView) {
            super(itemView);
            tvdy = (TextView)itemView.findViewById(R.id.tv_sxcd);
        }
    }
    public  void  setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }

}
