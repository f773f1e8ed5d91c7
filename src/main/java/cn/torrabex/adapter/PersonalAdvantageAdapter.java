/*
 * Shows the options in the first inner list of PersonalAdvantageBean.getJson() as text rows, with
 * a checkmark image visible only when the option's isCheck is true. Taps on the text report the
 * row position to the IMyonclickListener set through setOnClick. The adapter never changes isCheck
 * itself, so the checkmark changes only after the bean is updated and the row is rebound.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.PersonalAdvantageBean;
import cn.torrabex.impl.IMyonclickListener;

public class PersonalAdvantageAdapter extends RecyclerView.Adapter<PersonalAdvantageAdapter.ViewHolder> {

    Context context;
    PersonalAdvantageBean bean;
    public IMyonclickListener iMyonclickListener;

    public PersonalAdvantageAdapter(Context context, PersonalAdvantageBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_v_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only getJson().get(0) is read, so later inner lists never appear; both branches set
        // visibility so a recycled holder does not keep an old checkmark.
        if (bean.getJson().get(0).get(position).isCheck()) {
            holder.ivTrue.setVisibility(View.VISIBLE);
        } else {
            holder.ivTrue.setVisibility(View.GONE);
        }
        // The visible label is the option's getGrzczz value.
        holder.tvItem.setText(bean.getJson().get(0).get(position).getGrzczz());
        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text view reacts to taps, and it reports the position captured at bind
                // time.
                iMyonclickListener.setOnclickListener(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the first inner list, e.g. 6 options give 6 rows; getJson()
        // must hold at least one list.
        return bean.getJson().get(0).size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItem;
        ImageView ivTrue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            ivTrue = (ImageView) itemView.findViewById(R.id.iv_true);
        }
    }

    public void setOnClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
