/*
 * Lists TrainingExperienceBean.getJson() entries as work_experience_list rows, showing getPxkc in
 * the company-name view and getPxsj in the company-time view. Tapping a row's ll container
 * forwards the row position to the IMyonclickListener registered with setonClick. Each bind and
 * each getItemCount call reads through the bean, so the bean and its getJson list must stay
 * present while the adapter is attached.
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
import cn.torrabex.bean.TrainingExperienceBean;
import cn.torrabex.impl.IMyonclickListener;

public class TrainingExperienceListAdapter extends RecyclerView.Adapter<TrainingExperienceListAdapter.ViewHolder>{
    Context context;
    TrainingExperienceBean trainingExperienceBean;
    /**
     * Tap receiver, null until setonClick is called; read only when a row is tapped.
     */
    public IMyonclickListener iMyonclickListener;
    public TrainingExperienceListAdapter(Context context,TrainingExperienceBean trainingExperienceBean) {
        this.context = context;
        this.trainingExperienceBean = trainingExperienceBean;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.work_experience_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The company-named views of the layout carry the course and time text here.
        viewHolder.mTvCompanyName.setText(trainingExperienceBean.getJson().get(position).getPxkc());
        viewHolder.mTvCompanyTime.setText(trainingExperienceBean.getJson().get(position).getPxsj());
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time index captured as final; if items move without a
                // rebind it can differ from the row's current place.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trainingExperienceBean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvCompanyName;
        TextView mTvCompanyTime;
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvCompanyName= (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvCompanyTime= (TextView) itemView.findViewById(R.id.tv_company_time);
            ll= (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Replaces any earlier receiver; already bound rows use the new one too, because the handler
     * reads the field on each tap.
     */
    public void  setonClick(IMyonclickListener iMyonclickListener){
        this.iMyonclickListener = iMyonclickListener;
    }
}
