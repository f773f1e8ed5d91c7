/*
 * Displays a list of JybjBean records in a RecyclerView, one mianshi_list_xuexiao row per record,
 * with getXxmc() in the tv_xuexiao_name field and getZy() in tv_zhuanye. The adapter keeps the
 * list reference passed to its constructor and reads it on every count and bind, so later changes
 * to that list appear only after the adapter is notified.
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
import cn.torrabex.bean.ResumeGLListBean;

import java.util.List;

public class ResumeTodaySchoolAdapter extends RecyclerView.Adapter<ResumeTodaySchoolAdapter.ViewHolder> {
    Context context;
    List<ResumeGLListBean.JsonBeanX.JsonBean.JybjBean> list_xuexiao;
    public ResumeTodaySchoolAdapter(Context context, List<ResumeGLListBean.JsonBeanX.JsonBean.JybjBean> jsonBeans) {
        this.context=context;
        this.list_xuexiao=jsonBeans;
    }




    @NonNull
    @Override
    public ResumeTodaySchoolAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mianshi_list_xuexiao,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResumeTodaySchoolAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tv_xuexiao_name.setText(list_xuexiao.get(i).getXxmc());
        viewHolder.tv_zhuanye.setText(list_xuexiao.get(i).getZy());
    }

    @Override
    public int getItemCount() {
        return list_xuexiao.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_zhuanye,tv_xuexiao_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_zhuanye=itemView.findViewById(R.id.tv_zhuanye);
            tv_xuexiao_name=itemView.findViewById(R.id.tv_xuexiao_name);
        }
    }
}
