/*
 * Static helpers for showing toasts. The plain helpers show long toasts from a text or string
 * resource, and the view overloads use the view's context. The centred variants restyle the
 * default toast view with a background drawable, padding and small white text.
 */
package cn.torrabex.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torrabex.R;

public class ToastUtils {
    //耗时展示消息
    public static void show(Context context, CharSequence msg){
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }
    //消息展示屏幕中间
    public static void onMiddleToast(Context context, CharSequence msg) {
        // A null context or empty message shows nothing.
        if (context != null && !TextUtils.isEmpty(msg)) {
            // Any exception thrown while building, restyling or showing the toast is swallowed, so
            // the message is silently not shown.
            try {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                View layout_toast = toast.getView();
                layout_toast.setBackgroundResource(R.drawable.toast_bg);
                // Padding values are in pixels, so the visible spacing varies with screen density.
                layout_toast.setPadding(40, 20, 40, 20);
                TextView textView = (TextView) layout_toast.findViewById(android.R.id.message);
                // A single-argument setTextSize is in scaled pixels.
                textView.setTextSize(12);
                textView.setTextColor(context.getResources().getColor(android.R.color.white));
                toast.setView(layout_toast);
                toast.show();
            }catch (Exception e){

            }

        }
    }

    //消息展示屏幕中间—字符串消息
    public static void onMiddleToast(Context context, @StringRes int stringId) {
        // This overload has no null check or try block, so a failure while restyling propagates to
        // the caller.
        Toast toast = Toast.makeText(context, stringId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        View layout_toast = toast.getView();
        layout_toast.setBackgroundResource(R.drawable.toast_bg);
        layout_toast.setPadding(40, 20, 40, 20);
        TextView textView = (TextView) layout_toast.findViewById(android.R.id.message);
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(android.R.color.white));
        toast.setView(layout_toast);
        toast.show();
    }
    //耗时展示字符串消息
    public static void show(Context context, @StringRes int stringId){
        Toast.makeText(context,stringId,Toast.LENGTH_LONG).show();
    }
    //耗时展示view消息
    public static void show(View view, CharSequence msg){
        // Delegates to the long-duration context overload using the view's context.
        show(view.getContext(),msg);
    }
    //耗时展示view字符串消息
    public static void show(View view, @StringRes int stringId){
        show(view.getContext(),stringId);
    }
}
