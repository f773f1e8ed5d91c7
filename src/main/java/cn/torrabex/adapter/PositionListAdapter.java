/*
 * Backs a RecyclerView of position entries, filling each row with a title, two further text
 * fields, a relative-day label and a marker driven by a flag. Row taps send the bound position to
 * a listener set through zhiwei. loadData appends further entries to the list passed in at
 * construction. friendlyTime turns a yyyy-MM-dd string into a short label by comparing whole-day
 * numbers of the current time and the parsed date.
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
import cn.torrabex.bean.NewPositionListBean;
import cn.torrabex.impl.IMyonclickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PositionListAdapter extends RecyclerView.Adapter<PositionListAdapter.ViewHolder> {
    Context context;
    List<NewPositionListBean.DataBean> list;
    public IMyonclickListener iMyonclickListener;

    public PositionListAdapter(Context context, List<NewPositionListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.zp_zhiwei_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_zhiwei.setText(list.get(position).getZw());
        holder.tv_city.setText(list.get(position).getCs());
        holder.tv_data.setText(friendlyTime(list.get(position).getDate()));
        // The literal comes first, so a null tj value hides the marker instead of throwing.
        if ("1".equals(list.get(position).getTj())) {
            holder.tv_tuijian.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tuijian.setVisibility(View.GONE);
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the image adapter, the listener has to be set through zhiwei before a
                // row is tapped.
                iMyonclickListener.setOnclickListener(position);
            }
        });

    }

    /**
     * Appending at the old size and notifying only that range leaves existing rows bound; for
     * example, 20 items plus 10 new ones announces inserts at positions 20 through 29.
     */
    public void loadData(List<NewPositionListBean.DataBean> list_new_data) {
        int positionStart = list.size();
        list.addAll(positionStart, list_new_data);
        notifyItemRangeInserted(positionStart, list_new_data.size());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_name;
        TextView tv_zhiwei;
        TextView tv_data;
        TextView tv_city;
        TextView tv_tuijian;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_zhiwei = (TextView) itemView.findViewById(R.id.tv_zhiwei);
            tv_data = (TextView) itemView.findViewById(R.id.tv_data);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_tuijian = (TextView) itemView.findViewById(R.id.tv_tuijian);

        }
    }

    public void zhiwei(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }

    /**
     * Returns one of three fixed labels for a day difference of 0, 1 or 2, the count followed by a
     * suffix for 3 through 29, and an empty string otherwise.
     */
    public static String friendlyTime(String sdate) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            // If parsing fails, date keeps the current time; with a positive epoch time T,
            // nowtime/day is one less than T/day, so tian is -1 and the result is empty.
            date = inputDateFormat.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null == date) {
            return "";
        }
        String format = "";
        Long datatime = date.getTime() ;
        Date nowDate = new Date();
        // start of today in UTC+8
        long nowtime = nowDate.getTime()-nowDate.getTime() %(60 * 60 * 1000 * 24)-8*60 * 60 * 1000 ;
        // Each time is reduced to a whole-day count since the epoch before subtracting, so only
        // the day boundaries matter; for example, day counts N and N-3 give tian 3 and the label
        // "3天前".
        int tian = (int) ((nowtime / (60 * 60 * 1000 * 24)) - (datatime / (60 * 60 * 1000 * 24)));
        if (tian == 0) {
            format = "今天";
        } else if (tian == 1) {
            format = "昨天";
        } else if (tian == 2) {
            format = "前天";
        } else if (tian > 2 && tian <= 29) {
            format = tian + "天前";
        }
        // A negative difference or one above 29 matches no branch and leaves format empty.
        return format;
    }

}
