/*
 * Gives FlowAdapter one item_pinpai_shaixuan view per GoodBrandIndustryBean. The name is shown in
 * top_lan when isB is set and in liu otherwise, and a tap passes the item's position to the
 * listener from setOnMyClick.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.GoodBrandIndustryBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowAdapter;

import java.util.List;

/*品牌筛选：行业*/
public class GoodBrandIndustryAdapter extends FlowAdapter<GoodBrandIndustryBean> {
    Context context;
    public IMyonclickListener iMyonclickListener;

    public GoodBrandIndustryAdapter(Context context, List<GoodBrandIndustryBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int generateLayout(int position) {
        return R.layout.item_pinpai_shaixuan;
    }

    @Override
    public void getView(GoodBrandIndustryBean o, View view, final int position) {
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(o.getName());
        // The color is set in both cases, so flipping isB on a bean and rebinding moves the
        // highlight.
        tv_name.setTextColor(context.getResources().getColor(o.isB() ? R.color.top_lan : R.color.liu));
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap; it receives only the position.
                iMyonclickListener.setOnclickListener(position);
            }
        });
    }

    public void setOnMyClick(IMyonclickListener iMyonclickListener) {
        this.iMyonclickListener = iMyonclickListener;
    }
}
