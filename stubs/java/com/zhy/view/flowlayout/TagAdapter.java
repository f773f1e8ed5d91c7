// Small stand-in for hongyangAndroid's FlowLayout (com.zhy.view.flowlayout), written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** 数据变了：重新生成所有标签 */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.render();
        }
    }

    int count() {
        return datas == null ? 0 : datas.size();
    }

    View view(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }
}
