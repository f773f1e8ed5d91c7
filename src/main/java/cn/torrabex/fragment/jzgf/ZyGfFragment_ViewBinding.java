/*
 * ButterKnife binding for ZyGfFragment. The constructor finds each annotated view, casts it into
 * the fragment's field and routes clicks on the progress bar to onViewClicked. unbind clears those
 * fields and the listener, and may run only once.
 */
package cn.torrabex.fragment.jzgf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class ZyGfFragment_ViewBinding implements Unbinder {
  private ZyGfFragment target;

  /**
   * Keeps the clickable progress bar so unbind can detach its listener.
   */
  private View view2131231640;

  @UiThread
  public ZyGfFragment_ViewBinding(final ZyGfFragment target, View source) {
    this.target = target;

    View view;
    target.rvgf = Utils.findRequiredViewAsType(source, R.id.rvgf, "field 'rvgf'", RecyclerView.class);
    // The required lookup fails with an exception naming the field and method if pr_myloading is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.pr_myloading, "field 'prMyloading' and method 'onViewClicked'");
    target.prMyloading = Utils.castView(view, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
    view2131231640 = view;
    // The debouncing listener collapses rapid repeat clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivStatusEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_status_empty_img, "field 'ivStatusEmptyImg'", ImageView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyGfFragment target = this.target;
    // Calling unbind twice throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvgf = null;
    target.prMyloading = null;
    target.ivStatusEmptyImg = null;
    target.networkErrorView = null;

    // Removing the listener drops its reference to the fragment.
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
  }
}
