/*
 * Shows or hides the soft keyboard for an EditText through the activity's InputMethodManager.
 */
package cn.torrabex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘打开和关闭
 */
public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Activity activity) {
        // Focus comes first because showSoftInput acts on the focused view; without focus the
        // keyboard may not appear.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard even if it was shown explicitly; an unattached EditText has no
        // token and nothing happens.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
