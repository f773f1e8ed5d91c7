/*
 * Lists first-level building types by title, coloring blue the row whose adapter position equals
 * selectPos and every other row dark grey.
 */
package cn.torrabex.adapter;

import android.graphics.Color;

import cn.torrabex.R;
import cn.torrabex.bean.JplpMenuBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*建筑类型一级菜单，选中项标蓝*/
public class JplpJzlxLeftAdapter extends BaseQuickAdapter<JplpMenuBean.FilterDataBean.BuildingTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until setSelectPos is called.
     */
    private int selectPos;

    public JplpJzlxLeftAdapter(List<JplpMenuBean.FilterDataBean.BuildingTypeBean> data) {
        super(R.layout.jzlx_item_left, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JplpMenuBean.FilterDataBean.BuildingTypeBean bean) {
        baseViewHolder.setText(R.id.item_main_left_title, bean.getTitle());
        baseViewHolder.setTextColor(R.id.item_main_left_title, Color.parseColor(baseViewHolder.getAdapterPosition() == selectPos ? "#40a5f3" : "#333333"));
    }

    /**
     * Only stores the index. Rows already on screen keep their colors until they are bound again,
     * so the caller has to refresh the adapter.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
