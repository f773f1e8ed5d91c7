/*
 * Two-button prompt dialog. The constructor inflates the layout, sets the content text and routes
 * the cancel and submit views to onClick, which reports the choice to OnCloseListener. setTitle
 * and setNegativeButton return the dialog so calls can be chained.
 */
package cn.torrabex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;

/**
 * 通用提示框：标题、内容、取消和确定
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    private TextView titleTxt;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        this(context, themeResId, content, listener, R.layout.dialog_commom);
    }

    /**
     * Protected so subclasses can pass another layout, which must contain title, content, cancel
     * and submit views for the lookups below.
     */
    protected CommomDialog(Context context, int themeResId, String content, OnCloseListener listener, int layoutId) {
        super(context, themeResId);
        this.listener = listener;
        setContentView(layoutId);
        // Touches outside the dialog do not close it, so the user has to pick a button.
        setCanceledOnTouchOutside(false);
        titleTxt = (TextView) findViewById(R.id.title);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    public CommomDialog setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        ((TextView) findViewById(R.id.cancel)).setText(name);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any click other than submit counts as cancel; only the two buttons have this listener.
        boolean confirm = v.getId() == R.id.submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        //取消总是关闭，确定由调用者决定
        if (!confirm) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
