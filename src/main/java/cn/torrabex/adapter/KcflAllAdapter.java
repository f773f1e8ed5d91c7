/*
 * Lists course categories, each as a heading over a flow of its sub-categories. The sub-category
 * whose id equals flSecondId is highlighted, and tapping any sub-category posts a MyBean over
 * EventBus. onBindViewHolder sets the heading from the row's KcflAllBean and passes that bean's
 * data list to a new MyFlowAdapter. The inner adapter's getView then fills each tag, styles the
 * selected one and attaches the click handler.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.KcflAllBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.utils.FlowAdapter;
import cn.torrabex.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KcflAllAdapter extends RecyclerView.Adapter<KcflAllAdapter.ViewHolder> {
    /**
     * Replaced on every bind with the list of the row being bound, so it only ever holds the items
     * of the last bound row.
     */
    List<KcflAllBean.DataBean> data = new ArrayList<>();
    Context context;
    List<KcflAllBean> dataKcflAll;
    /**
     * Id of the sub-category to show as selected; 0 selects none.
     */
    int flSecondId;

    public KcflAllAdapter(Context context, List<KcflAllBean> dataKcflAll, int flSecondId) {
        this.context = context;
        this.dataKcflAll = dataKcflAll;
        this.flSecondId = flSecondId;
    }

    @Override
    public KcflAllAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.zxkt_kcfl, parent, false));
    }

    @Override
    public void onBindViewHolder(KcflAllAdapter.ViewHolder holder, final int position) {
        holder.tvKtfl.setText(dataKcflAll.get(position).getFl());
        data = dataKcflAll.get(position).getData();
        // A new flow adapter is made on every bind, so the row's tags are rebuilt each time it is
        // shown.
        MyFlowAdapter myFlowAdapter = new MyFlowAdapter(context, data);
        holder.flowLayout.setAdapter(myFlowAdapter);
    }

    @Override
    public int getItemCount() {
        return dataKcflAll.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKtfl;
        ScrollView sv;
        FlowLayout flowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKtfl = itemView.findViewById(R.id.tv_fl_fister);
            sv = itemView.findViewById(R.id.sv);
            flowLayout = itemView.findViewById(R.id.flow);
        }
    }

    class MyFlowAdapter extends FlowAdapter<KcflAllBean.DataBean> {

        public MyFlowAdapter(Context context, List<KcflAllBean.DataBean> data) {
            super(context, data);
        }

        @Override
        protected int generateLayout(int position) {
            // Every tag uses kcfl_second, which must contain the flow_text view looked up in
            // getView.
            return R.layout.kcfl_second;
        }

        @Override
        public void getView(final KcflAllBean.DataBean o, View parent, int position) {
            TextView text = (TextView) parent.findViewById(R.id.flow_text);
            text.setText(o.getFl2());
            // Because of the 0 check, no tag is selected when flSecondId is 0, even if some tag's
            // id is 0. With flSecondId 5, only the tag whose getId returns 5 gets the selected
            // background and white text, and the others keep the look set by the layout.
            if (flSecondId != 0) {
                if (flSecondId == o.getId()) {
                    text.setBackgroundResource(R.drawable.zxkt_fl_item_sel);
                    text.setTextColor(Color.parseColor("#ffffff"));
                }
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new MyBean is made on each tap, carrying the tag's label and id.
                    MyBean myBean = new MyBean();
                    myBean.kcfl = o.getFl2();
                    myBean.kcflId = o.getId();
                    EventBus.getDefault().post(myBean);
                }
            });
        }
    }
}
