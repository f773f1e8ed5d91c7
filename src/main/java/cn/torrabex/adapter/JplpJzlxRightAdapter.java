/*
 * Renders second-level building-type entries from JplpMenuBean, each as a title above a tag flow
 * of its third-level entries, and reports a tag tap over EventBus. BaseQuickAdapter calls convert
 * once per row. convert builds a MenuitemAdapter for that row's third-level list and wires a tag
 * listener. On a tap the listener updates the check flags held in the shared beans, fills a MyBean
 * with both titles and posts it.
 */
package cn.torrabex.adapter;

import android.graphics.Color;
import android.view.View;

import cn.torrabex.R;
import cn.torrabex.bean.JplpMenuBean;
import cn.torrabex.bean.MyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JplpJzlxRightAdapter extends BaseQuickAdapter<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean, BaseViewHolder> {
    public JplpJzlxRightAdapter(List<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean> data) {
        super(R.layout.jzlx_item_right, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean secondDataBean) {
        baseViewHolder.setText(R.id.item_main_right_title, secondDataBean.getTitle());
        final TagFlowLayout flowlayout = (TagFlowLayout) baseViewHolder.getView(R.id.item_main_right_taglayout);
        // The title is blue (#40a5f3) when the entry is checked and dark grey otherwise; a change
        // to the flag shows only after this row is bound again.
        if (secondDataBean.isCheck()) {
            baseViewHolder.setTextColor(R.id.item_main_right_title, Color.parseColor("#40a5f3"));
        } else {
            baseViewHolder.setTextColor(R.id.item_main_right_title, Color.parseColor("#333333"));
        }
        final List<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean> menuBeen = secondDataBean.getThirdData();
        final MenuitemAdapter menuitemAdapter = new MenuitemAdapter(mContext, menuBeen);
        flowlayout.setAdapter(menuitemAdapter);
        // One MyBean is made per bind and reused by every tap in this row, so each tap overwrites
        // lplx2 and lplx3 before posting the same object.
        final MyBean myBean = new MyBean();
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                final JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean menuItemBean = menuBeen.get(position);
                // Clearing every sibling first leaves at most one checked tag within this row;
                // check flags in other rows are not touched here.
                for (JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean.ThirdDataBean b : menuBeen) {
                    b.setCheck(false);
                }
                menuItemBean.setCheck(true);
                // Marks the parent entry as checked; its title color updates on the next bind of
                // this row, not immediately.
                secondDataBean.setCheck(true);
                myBean.lplx3 = menuItemBean.getTitle();
                myBean.lplx2 = secondDataBean.getTitle();
                EventBus.getDefault().post(myBean);
                // Redraws the tags so the new check flags show.
                menuitemAdapter.notifyDataChanged();
                return false;
            }
        });
    }
}
