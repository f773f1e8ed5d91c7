/*
 * Copies the WebView and ProgressBar of EnterpriseHonorFragment out of its inflated view into the
 * fragment's fields. unbind nulls them again and throws if it is called a second time.
 */
package cn.torrabex.fragment.yxpp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class EnterpriseHonorFragment_ViewBinding implements Unbinder {
  private EnterpriseHonorFragment target;

  @UiThread
  public EnterpriseHonorFragment_ViewBinding(EnterpriseHonorFragment target, View source) {
    this.target = target;

    target.wvQiyerongyv = Utils.findRequiredViewAsType(source, R.id.wv_qiyerongyv, "field 'wvQiyerongyv'", WebView.class);
    target.pbJindutiao = Utils.findRequiredViewAsType(source, R.id.pb_jindutiao, "field 'pbJindutiao'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseHonorFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvQiyerongyv = null;
    target.pbJindutiao = null;
  }
}
