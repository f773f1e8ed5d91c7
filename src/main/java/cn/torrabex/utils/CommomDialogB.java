/*
 * Uses CommomDialog's default layout and behaviour unchanged, and adds no code of its own.
 */
package cn.torrabex.utils;

import android.content.Context;

/**
 * 招聘入口的提示框（去创建简历/企业信息），同CommomDialog
 */
public class CommomDialogB extends CommomDialog {

    public CommomDialogB(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }
}
