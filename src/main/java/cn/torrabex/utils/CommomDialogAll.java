/*
 * Same layout and behaviour as CommomDialog; only the class name differs.
 */
package cn.torrabex.utils;

import android.content.Context;

/**
 * 订单课程重复的提示框，同CommomDialog
 */
public class CommomDialogAll extends CommomDialog {

    public CommomDialogAll(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }
}
