/*
 * Lists each entry of bean.getJson() as one line of text. It reuses a layout that has three text
 * views and hides two of them. The row count comes straight from getJson().size() on the bean the
 * constructor stored.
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
import cn.torrabex.bean.CertificateAwardsBean;

public class CertificateAwardsAdapter extends RecyclerView.Adapter<CertificateAwardsAdapter.ViewHolder> {
    Context context;
    CertificateAwardsBean bean;
    public CertificateAwardsAdapter(Context context, CertificateAwardsBean bean) {
        this.context=context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.item_gzjy, parent,false);
        ViewHolder holder=new ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Hidden on every bind rather than once in the holder. Recycled rows still stay
        // consistent, because nothing shows these views again.
        holder.mTvAddCompany.setVisibility(View.GONE);
        holder.mTvAddZw.setVisibility(View.GONE);
        // Joins getHdsj() and getZsmc() with four spaces, so the values "A" and "B" give "A    B".
        holder.mTvAddTime.setText(bean.getJson().get(position).getHdsj()+"    "+bean.getJson().get(position).getZsmc());
        // The colour is resolved through the context's resources on each bind.
        holder.mTvAddTime.setTextColor(context.getResources().getColor(R.color.liu));
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvAddTime,mTvAddCompany,mTvAddZw;
        public ViewHolder(View itemView) {
            super(itemView);

            mTvAddTime=itemView.findViewById(R.id.tv_add_time);
            mTvAddCompany=itemView.findViewById(R.id.tv_add_company);
            mTvAddZw=itemView.findViewById(R.id.tv_add_zw);

        }
    }

}
