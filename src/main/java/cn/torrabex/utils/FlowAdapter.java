/*
 * Base adapter for FlowLayout: subclasses choose a layout for each position and fill it in. It
 * keeps the caller's list by reference, so edits to that list appear only after the next
 * notifyDataChanged.
 */
package cn.torrabex.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * FlowLayout 的适配器：每条数据生成一个子布局
 */
public abstract class FlowAdapter<T> {
    private Context context;
    private List<T> list;
    private FlowLayout flowLayout;

    public FlowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    //第 position 条数据的布局
    protected abstract int generateLayout(int position);

    //把数据绑定到生成的布局上
    public abstract void getView(T o, View parent, int position);

    void setFlowLayout(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    //数据变化后重新生成 FlowLayout 的全部子布局
    public void notifyDataChanged() {
        // Does nothing until setFlowLayout has attached a layout.
        if (flowLayout == null) return;
        flowLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // With attachToRoot false, flowLayout supplies the layout params, and the child is
            // added explicitly below.
            View view = LayoutInflater.from(context).inflate(generateLayout(i), flowLayout, false);
            getView(list.get(i), view, i);
            flowLayout.addView(view);
        }
    }
}
