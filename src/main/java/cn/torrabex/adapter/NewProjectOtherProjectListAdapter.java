/*
 * Lists the other projects attached to a project detail record, showing each one's title and
 * picture and reporting taps by position. Pictures are loaded with Glide straight from the value
 * returned by getPic, with no host prefix added, unlike the main project list. Taps go to the
 * listener set through setOnMyClick. That listener has to be set before the first tap because the
 * handler calls it without a check.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.XinxiangmuDataBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;

import java.util.List;

public class NewProjectOtherProjectListAdapter extends RecyclerView.Adapter<NewProjectOtherProjectListAdapter.ViewHolder> {
    Context context;
    List<XinxiangmuDataBean.DataBean.OtBean> list_qita;
    public IMyonclickListener iMyonclickListener;
    public NewProjectOtherProjectListAdapter(Context context, List<XinxiangmuDataBean.DataBean.OtBean> list_qita) {
        this.context=context;
        this.list_qita=list_qita;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xxm_zuozhe_qita_xiangmu,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.tv_qita.setText(list_qita.get(i).getBt());
        // Glide loads asynchronously into the view. A recycled row's earlier request for the same
        // ImageView is replaced by this one.
        Glide.with(context).load(list_qita.get(i).getPic()).into(viewHolder.iv_pic);

        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the position captured when this row was last bound.
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_qita.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_all;
        ImageView iv_pic;
        TextView tv_qita;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_qita = itemView.findViewById(R.id.tv_qita);
        }
    }
    public void setOnMyClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
}
