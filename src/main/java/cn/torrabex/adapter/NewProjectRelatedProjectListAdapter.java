/*
 * Lists the related projects of a project detail record as rows of titles in a RecyclerView. Each
 * row's title comes from the list passed to the constructor, and a tap on the row container sends
 * the row position to the listener registered with setOnMyClick. No selection state is kept, so
 * rows are never highlighted and binding only sets the text and the click handler. The listener
 * must be registered before any tap, since the handler calls it directly.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.XinxiangmuDataBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

public class NewProjectRelatedProjectListAdapter extends RecyclerView.Adapter<NewProjectRelatedProjectListAdapter.ViewHolder> {
    Context context;
    List<XinxiangmuDataBean.DataBean.XgBean>list_xiangguan;
    public IMyonclickListener iMyonclickListener;
    public NewProjectRelatedProjectListAdapter(Context context, List<XinxiangmuDataBean.DataBean.XgBean> list_xiangguan) {
        this.context=context;
        this.list_xiangguan=list_xiangguan;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xxm_xiangguan_xiangmu,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tv_xianmu_name.setText(list_xiangguan.get(i).getBt());

        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound, which indexes the same list
                // the adapter was built with.
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_xiangguan.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        TextView tv_xianmu_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_xianmu_name = itemView.findViewById(R.id.tv_xianmu_name);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
