/*
 * Receives three option indices plus the View passed with the confirmation.
 */
package cn.torrabex.impl;

import android.view.View;

/**
 * 条件选择器确认时回调选中的位置
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
