/*
 * Shows the 户数 options of the filter group at index 2 in the HxbdBean's getFilterData list as
 * tappable text. The option equal to the string saved under "hs" through SharedPreferenceUtil is
 * drawn in top_lan and the rest in liu, so the saved choice is highlighted on every bind. A tap
 * passes the option's position to the IMyonclickListener set through setMyOnTextOnclicklistener.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.HxbdBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;

public class DcHsAdapter extends RecyclerView.Adapter<DcHsAdapter.ViewHolder> {
    Context context;
    HxbdBean hxbdBean;
    public IMyonclickListener iMyonclickListener;

    public DcHsAdapter(Context context, HxbdBean hxbdBean) {
        this.context = context;
        this.hxbdBean = hxbdBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hxbd_taban, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The saved value is read again on each bind, so rebinding the rows moves the highlight to
        // a newly stored choice.
        String hs = SharedPreferenceUtil.getStringData("hs");
        // The data is read through the bean on each call, with group index 2 fixed, so
        // getFilterData must hold at least three entries. A null saved value matches no option,
        // and every option is drawn in liu.
        if (hxbdBean.getFilterData().get(2).get户数().get(position).equals(hs)) {
            holder.tvCd.setTextColor(context.getResources().getColor(R.color.top_lan));

        } else {
            holder.tvCd.setTextColor(context.getResources().getColor(R.color.liu));

        }

        holder.tvCd.setText(hxbdBean.getFilterData().get(2).get户数().get(position));
        holder.tvCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, not the option text.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is the size of the index-2 户数 list, read fresh on each call, so an empty list
        // shows no options.
        return hxbdBean.getFilterData().get(2).get户数().size();
    }

    public void setMyOnTextOnclicklistener(IMyonclickListener onTextOnclicklistener) {
        this.iMyonclickListener = onTextOnclicklistener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tvCd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCd = itemView.findViewById(R.id.tv_cd);
        }
    }
}
