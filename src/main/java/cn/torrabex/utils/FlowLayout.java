/*
 * Binds a FlowAdapter to this layout in setAdapter: the adapter first receives this view, then is
 * asked to refresh, so the children come from the adapter's data.
 */
package cn.torrabex.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行，子项由 FlowAdapter 生成
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        adapter.setFlowLayout(this);
        adapter.notifyDataChanged();
    }
}
