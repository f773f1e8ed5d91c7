/*
 * Binds the four annotated views of CompanyInfoActivity from a view tree and clears them again on
 * unbind. Each lookup requires the view to exist with the given type; otherwise it throws, and the
 * message names the field.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Given only the activity, lookups start at its window's decor view, so setContentView must
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.wbQyjj = Utils.findRequiredViewAsType(source, R.id.wb_qyjj, "field 'wbQyjj'", WebView.class);
    target.wbBghj = Utils.findRequiredViewAsType(source, R.id.wb_bghj, "field 'wbBghj'", WebView.class);
    target.wbGsxm = Utils.findRequiredViewAsType(source, R.id.wb_gsxm, "field 'wbGsxm'", WebView.class);
    target.mLlQyjj = Utils.findRequiredViewAsType(source, R.id.ll_qyjj, "field 'mLlQyjj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbQyjj = null;
    target.wbBghj = null;
    target.wbGsxm = null;
    target.mLlQyjj = null;
  }
}
