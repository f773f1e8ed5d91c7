/*
 * Connects a DftlFragment to the views of its inflated layout by id and later releases them. The
 * constructor fills the fragment's five view fields from source, and unbind() nulls those fields
 * and drops the fragment reference.
 */
package cn.torrabex.fragment.dftl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class DftlFragment_ViewBinding implements Unbinder {
  private DftlFragment target;

  @UiThread
  public DftlFragment_ViewBinding(DftlFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving the field null.
    target.rvDftl = Utils.findRequiredViewAsType(source, R.id.rv_dftl, "field 'rvDftl'", RecyclerView.class);
    target.prMyloading = Utils.findRequiredViewAsType(source, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
    target.ivStatusEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_status_empty_img, "field 'ivStatusEmptyImg'", ImageView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DftlFragment target = this.target;
    // Because target is cleared after the first call, a second unbind() call throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDftl = null;
    target.prMyloading = null;
    target.ivStatusEmptyImg = null;
    target.networkErrorView = null;
    target.mEmptyView = null;
  }
}
