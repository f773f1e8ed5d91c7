/*
 * Binds an IntroductionFragment to its inflated layout. The constructor looks up the required web
 * view and progress bar, stores them in the target's fields, and forwards debounced clicks on the
 * web view to target.onClick. unbind undoes this and may run only once per binding.
 */
package cn.torrabex.fragment.yxpp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
    private IntroductionFragment target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View jianjieView;

    @UiThread
    public IntroductionFragment_ViewBinding(final IntroductionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.wv_jianjie, "field 'wv_jianjie' and method 'onClick'");
        target.wv_jianjie = Utils.castView(view, R.id.wv_jianjie, "field 'wv_jianjie'", WebView.class);
        jianjieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.pb_jindutiao = Utils.findRequiredViewAsType(source, R.id.pb_jindutiao, "field 'pb_jindutiao'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroductionFragment target = this.target;
        // Nulling target first makes any second unbind call throw instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_jianjie = null;
        target.pb_jindutiao = null;

        jianjieView.setOnClickListener(null);
        jianjieView = null;
    }
}
