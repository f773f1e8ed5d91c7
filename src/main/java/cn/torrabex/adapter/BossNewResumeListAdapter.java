/*
 * Shows resume rows from a list of CompanyResumeListBean.Json2Bean, one row per element, and
 * reports taps by position. The list is held by reference, so the caller changes it and then
 * notifies the adapter. setOnMyClick supplies the listener that receives the tapped row's index.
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
import cn.torrabex.bean.CompanyResumeListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.util.List;

/**
 * 人才推荐不足时显示的最新简历
 */
public class BossNewResumeListAdapter extends RecyclerView.Adapter<BossNewResumeListAdapter.ViewHolder> {
    Context context;
    List<CompanyResumeListBean.Json2Bean> list;
    public IMyonclickListener iMyonclickListener;

    public BossNewResumeListAdapter(Context context, List<CompanyResumeListBean.Json2Bean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boss_new_resume, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CompanyResumeListBean.Json2Bean resume = list.get(position);
        holder.tv_name.setText(resume.getXm());
        // Joins four fields with " | ": values A, B, C and D show as "A | B | C | D". A null field
        // appears as the text "null" through string concatenation.
        holder.tv_info.setText(resume.getXb() + " | " + resume.getGzjy() + " | " + resume.getZgxl() + " | " + resume.getQwcszw());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when the row was bound. setOnMyClick must have
                // been called before the first tap, because the field is read here without a
                // check.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so the caller must notify after
        // changing it.
        return list.size();
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_name, tv_info;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }
}
