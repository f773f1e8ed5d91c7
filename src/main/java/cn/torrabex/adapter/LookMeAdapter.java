/*
 * Fills a RecyclerView with one row per entry in the bean's JSON list, copying six fields of each
 * entry into six text views of the inflated item layout. The bean is read on every bind and every
 * count request, so the list inside it decides how many rows exist. A tap on a row hands its
 * position to the IMyonclickListener given through setMyOnTextOnclicklistener, which has to be set
 * before any row can be tapped.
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
import cn.torrabex.bean.LookMeBean;
import cn.torrabex.impl.IMyonclickListener;

public class LookMeAdapter extends RecyclerView.Adapter<LookMeAdapter.ViewHolder> {


    Context context;

    LookMeBean bean;

    public LookMeAdapter(Context context, LookMeBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_look_me, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        //其中i表示下标，从0开始
        viewHolder.mTvCompanyName.setText(bean.getJson().get(i).getGsmc());
        viewHolder.mTvCompanyNum.setText(bean.getJson().get(i).getGsgm());
        // Every caret in this field becomes a vertical bar before display, so a value like A^B
        // shows as A|B.
        viewHolder.mTvCompanyType.setText(bean.getJson().get(i).getSshy().replace("^", "|"));
        viewHolder.mTvCompanyXz.setText(bean.getJson().get(i).getQyxz());
        viewHolder.mTvLookTime.setText(bean.getJson().get(i).getZhtime());
        // The count is shown with 次 appended, so 5 becomes 5次.
        viewHolder.mTvLookNum.setText(bean.getJson().get(i).getNumall() + "次");
        // The listener captures the bound position i, so a click reports the index this row had
        // when it was last bound.
        viewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMyonclickListener.setOnclickListener(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bean.getJson().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCompanyName,mTvCompanyNum, mTvCompanyType, mTvCompanyXz,mTvLookTime,mTvLookNum;

        LinearLayout mLlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvCompanyNum = itemView.findViewById(R.id.tv_company_num);
            mTvCompanyType = itemView.findViewById(R.id.tv_company_type);
            mTvCompanyXz = itemView.findViewById(R.id.tv_company_xz);
            mTvLookTime = itemView.findViewById(R.id.tv_look_date);
            mTvLookNum = itemView.findViewById(R.id.tv_look_num);
            mLlItem = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Public callback that receives the tapped row index; it stays null until the setter runs.
     */
    public IMyonclickListener iMyonclickListener;

    public void setMyOnTextOnclicklistener(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

}
