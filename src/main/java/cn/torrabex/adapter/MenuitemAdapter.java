/*
 * Turns each ThirdDataBean of the list into a text tag for a FlowLayout, coloring it blue when the
 * item's check flag is set and grey otherwise. The flag is read only when a view is built, so a
 * changed flag shows once the tag layout asks for its views again.
 */
package cn.torrabex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.bean.JplpMenuBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MenuitemAdapter extends TagAdapter<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean> {

    private LayoutInflater mInflater;

    public MenuitemAdapter(Context context, List<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean md) {
        // A fresh TextView is inflated for every position; nothing is reused between calls.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_menu_tv,
                parent, false);

        if (md.isCheck()) {
            tv.setTextColor(Color.parseColor("#40a5f3"));
        }else {
            tv.setTextColor(Color.parseColor("#666666"));
        }
        tv.setText(md.getTitle());
        return tv;
    }

}
