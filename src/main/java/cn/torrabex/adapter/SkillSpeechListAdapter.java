/*
 * Lists the bean's getJson() entries in work_experience_list rows, with getWyyz() in the name
 * field and getWysp() in the time field. A tap on a row's ll layout is reported to the
 * IMyonclickListener as the row position. setonClick must be called before any row is tapped,
 * because the click handler calls the listener directly.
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
import cn.torrabex.bean.SkillSpeechBean;
import cn.torrabex.impl.IMyonclickListener;

public class SkillSpeechListAdapter extends RecyclerView.Adapter<SkillSpeechListAdapter.ViewHolder> {

    Context context;
    SkillSpeechBean bean;
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after rows are bound
     * still receives their taps.
     */
    public IMyonclickListener iMyonclickListener;
    public SkillSpeechListAdapter(Context context, SkillSpeechBean schoolDutiesBean) {
        this.context = context;
        this.bean =schoolDutiesBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.work_experience_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.mTvCompanyName.setText(bean.getJson().get(i).getWyyz());
        viewHolder.mTvCompanyTime.setText(bean.getJson().get(i).getWysp());
        // Each bind installs a new click listener holding that bind's position, so a recycled row
        // reports the item it now shows.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCompanyName;
        TextView mTvCompanyTime;
        LinearLayout ll;

        public ViewHolder( View itemView) {
            super(itemView);
            mTvCompanyName=itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime=itemView.findViewById(R.id.tv_company_time);
            ll=itemView.findViewById(R.id.ll);
        }
    }
    public void setonClick(IMyonclickListener listener){
        iMyonclickListener=listener;
    }
}
