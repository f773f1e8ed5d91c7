package cn.torrabex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GoodBrandIndustryBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowAdapter;

import java.util.List;

/**
 * 筛选标签（FlowLayout），选中的标蓝
 */
public class GoodBrandRegionAdapter extends FlowAdapter<GoodBrandIndustryBean> {
    Activity activity;

    public GoodBrandRegionAdapter(Activity activity, List<GoodBrandIndustryBean> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.kcfl_second;
    }

    @Override
    public void getView(GoodBrandIndustryBean item, View view, final int position) {
        TextView text = (TextView) view.findViewById(R.id.flow_text);
        text.setText(item.getName());
        text.setTextColor(activity.getResources().getColor(item.isB() ? R.color.top_lan : R.color.liu));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    public IMyonclickListener iMyonclickListener;

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
