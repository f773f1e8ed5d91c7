/*
 * Shows one filter group as tappable text options, taken from the 关键字 list of the entry at index 9
 * in the FilterDataBean list. On every bind it compares each option with the string saved under
 * "dcGjz" through SharedPreferenceUtil. The match is drawn in top_lan and all others in liu, so
 * the stored choice is highlighted. A tap reports the option's position to the IMyonclickListener
 * set through setOnMyClick.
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

import java.util.List;

public class DcGjzAdapter extends RecyclerView.Adapter<DcGjzAdapter.ViewHolder> {

    Context context;
    List<HxbdBean.FilterDataBean> dataBeanList;
    public IMyonclickListener iMyonclickListener;


    public DcGjzAdapter(Context context, List<HxbdBean.FilterDataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dc_dy, parent, false));
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The group index is fixed at 9, so the list needs at least ten entries. When that entry's
        // 关键字 list is null, the row is left without text, colour or click listener.
        if (dataBeanList.get(9).get关键字() != null) {

            // Read from shared preferences on each bind, so a choice saved elsewhere shows up
            // after the rows are rebound.
            String loucengType = SharedPreferenceUtil.getStringData("dcGjz");
            // equals is called on the option, so a null saved value matches no option and all of
            // them are drawn in liu.
            if (dataBeanList.get(9).get关键字().get(position).equals(loucengType)) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.top_lan));

            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.liu));

            }
            holder.textView.setText(dataBeanList.get(9).get关键字().get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is passed, not the keyword text.
                    iMyonclickListener.setOnclickListener(position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {

        // Returns the size of the index-9 关键字 list, so an empty list gives 0 options.
        return dataBeanList.get(9).get关键字().size() == 0 ? 0 : dataBeanList.get(9).get关键字().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_sxcd);

        }

    }

    public void setOnMyClick(IMyonclickListener onMyClick) {
        this.iMyonclickListener = onMyClick;
    }
}
