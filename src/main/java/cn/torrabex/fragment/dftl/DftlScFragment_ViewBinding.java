/*
 * Connects a DftlScFragment to the views of its inflated layout by id and releases them again. The
 * constructor fills the five view fields from source, and unbind() nulls them and drops the
 * fragment reference.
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

public class DftlScFragment_ViewBinding implements Unbinder {
  private DftlScFragment target;

  @UiThread
  public DftlScFragment_ViewBinding(DftlScFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from source or the view has
    // another type.
    target.rvScTl = Utils.findRequiredViewAsType(source, R.id.rv_sc_tl, "field 'rvScTl'", RecyclerView.class);
    target.prMyloading = Utils.findRequiredViewAsType(source, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
    target.ivStatusEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_status_empty_img, "field 'ivStatusEmptyImg'", ImageView.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DftlScFragment target = this.target;
    // A second unbind() call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's fields are null, which is what the null checks in its request
    // callbacks test for.
    target.rvScTl = null;
    target.prMyloading = null;
    target.ivStatusEmptyImg = null;
    target.networkErrorView = null;
    target.mEmptyView = null;
  }
}
