/*
 * Binds ZPhomeActivity's bottomTabBar field to the view with that id and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

import com.hjm.bottomtabbar.BottomTabBar;

public class ZPhomeActivity_ViewBinding implements Unbinder {
  private ZPhomeActivity target;

  @UiThread
  public ZPhomeActivity_ViewBinding(ZPhomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZPhomeActivity_ViewBinding(ZPhomeActivity target, View source) {
    this.target = target;

    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'bottomTabBar'", BottomTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZPhomeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabBar = null;
  }
}
