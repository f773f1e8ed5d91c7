/*
 * Shows each entry of bean.getJson() as a row, with getZsmc() as the main text and getHdsj() in a
 * second text view. The tapped row's position is passed to the listener set by setonClick.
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
import cn.torrabex.bean.CertificateAwardsBean;
import cn.torrabex.impl.IMyonclickListener;

public class CertificateprizeListAdapter extends RecyclerView.Adapter<CertificateprizeListAdapter.ViewHolder> {
    /**
     * Public and assigned through setonClick, with a lowercase o. The click handler reads it at
     * tap time, so it must be set before the first tap.
     */
    public IMyonclickListener iMyonclickListener;
    Context context;
    /**
     * Held by reference, and getItemCount re-reads getJson().size() on every call. Changes to the
     * bean's list therefore need a notify call before they show.
     */
    CertificateAwardsBean bean;

    public CertificateprizeListAdapter(Context context, CertificateAwardsBean bean) {
        this.context=context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;v= LayoutInflater.from(context).inflate(R.layout.work_experience_list, parent,false);
        ViewHolder holder=new ViewHolder(v); return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTvCompanyName.setText(bean.getJson().get(position).getZsmc());
        holder.mTvCompanyTime.setText(bean.getJson().get(position).getHdsj());
        // The whole ll container takes the tap, and the listener receives the position captured at
        // bind time.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }
    public void setonClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener=iMyonclickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTvCompanyName,mTvCompanyTime;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName=itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime=itemView.findViewById(R.id.tv_company_time);
            ll=itemView.findViewById(R.id.ll);
        }
    }

}
