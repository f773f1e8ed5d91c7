/*
 * Wraps a given layout view in a themed Dialog centred on screen, and overrides the window's width
 * or height only when the value passed is positive.
 */
package cn.torrabex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示传入布局的居中对话框，宽高为0时按布局大小
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Zero or negative values leave the window's own size, so MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) cannot be passed through here.
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        window.setAttributes(params);
    }
}
