/*
 * Binds and clears the fragment's one RecyclerView. The constructor looks up rv_kcml in the
 * inflated view and stores it in rvKcml, failing if the view is missing or has another type.
 * unbind sets the field to null.
 */
package cn.torrabex.fragment.blws;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class KcmlFragment_ViewBinding implements Unbinder {
  private KcmlFragment target;

  @UiThread
  public KcmlFragment_ViewBinding(KcmlFragment target, View source) {
    this.target = target;

    target.rvKcml = Utils.findRequiredViewAsType(source, R.id.rv_kcml, "field 'rvKcml'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KcmlFragment target = this.target;
    // target is cleared before the field, so any second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvKcml = null;
  }
}
