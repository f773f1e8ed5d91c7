/*
 * Passes the dialog_have_check layout to CommomDialog to build the dialog, then hands each toggle
 * of its check box, along with this dialog, to the caller's OnCkeckListener.
 */
package cn.torrabex.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.torrabex.R;

/**
 * 带"下次继续提示"勾选的提示框
 */
public class HaveCheckDialog extends CommomDialog {

    public HaveCheckDialog(Context context, int themeResId, String content, OnCloseListener listener, final OnCkeckListener ckeckListener) {
        super(context, themeResId, content, listener, R.layout.dialog_have_check);
        ((CheckBox) findViewById(R.id.check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every change of the check box, whether by the user or in code, and has
                // no null check, so ckeckListener must not be null.
                ckeckListener.onCkeck(HaveCheckDialog.this, isChecked);
            }
        });
    }

    public interface OnCkeckListener {
        void onCkeck(Dialog dialog, boolean isCheck);
    }
}
