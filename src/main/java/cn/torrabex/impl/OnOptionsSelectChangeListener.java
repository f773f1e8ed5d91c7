/*
 * Receives the three option indices as they change, with no View argument.
 */
package cn.torrabex.impl;

/**
 * 条件选择器滚动时回调当前位置
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
