/*
 * ButterKnife binding for ScGfFragment. The constructor finds each annotated view in the inflated
 * layout, casts it into the fragment's field and routes clicks on network_error_view to
 * onViewClicked. unbind reverses this and may run only once.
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

public class ScGfFragment_ViewBinding implements Unbinder {
  private ScGfFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View view2131231596;

  @UiThread
  public ScGfFragment_ViewBinding(final ScGfFragment target, View source) {
    this.target = target;

    View view;
    target.rvScGf = Utils.findRequiredViewAsType(source, R.id.rv_sc_gf, "field 'rvScGf'", RecyclerView.class);
    target.prMyloading = Utils.findRequiredViewAsType(source, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
    target.ivStatusEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_status_empty_img, "field 'ivStatusEmptyImg'", ImageView.class);
    // The required lookup fails with an exception naming the field and method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView' and method 'onViewClicked'");
    target.networkErrorView = Utils.castView(view, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    view2131231596 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap starts one retry
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScGfFragment target = this.target;
    // A second unbind throws instead of silently running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScGf = null;
    target.prMyloading = null;
    target.ivStatusEmptyImg = null;
    target.networkErrorView = null;
    target.mEmptyView = null;

    // Clearing the listener drops the listener's reference to the fragment.
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
  }
}
