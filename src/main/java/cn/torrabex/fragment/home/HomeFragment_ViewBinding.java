/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and sends clicks on five of those views
 * to the fragment's single onViewClicked method. The five clickable views are also kept in this
 * object so that unbind can later detach their listeners. unbind may run only once, and afterwards
 * every bound view field on the fragment is null.
 */
package cn.torrabex.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field for the
   * same view is cleared separately.
   */
  private View tvSuAllView;
  private View mRlLoginView;
  private View mRlMsgView;
  private View mRlFenxiangView;
  private View networkErrorClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast for the
    // fragment's field, and kept here for listener removal.
    View view;
    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type, so a layout change that drops one of these ids fails at bind time instead of
    // later.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ConvenientBanner.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.prMyloading = Utils.findRequiredViewAsType(source, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_su_all, "field 'tvSuAll' and method 'onViewClicked'");
    target.tvSuAll = Utils.castView(view, R.id.tv_su_all, "field 'tvSuAll'", LinearLayout.class);
    tvSuAllView = view;
    // All five listeners forward to the same onViewClicked, which must tell the sources apart by
    // the view passed in; the debouncing base class drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'mRlLogin' and method 'onViewClicked'");
    target.mRlLogin = Utils.castView(view, R.id.rl_login, "field 'mRlLogin'", RelativeLayout.class);
    mRlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onViewClicked'");
    target.mRlMsg = Utils.castView(view, R.id.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
    mRlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fenxiang, "field 'mRlFenxiang' and method 'onViewClicked'");
    target.mRlFenxiang = Utils.castView(view, R.id.rl_fenxiang, "field 'mRlFenxiang'", RelativeLayout.class);
    mRlFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id network_error_view fills the fragment's networkErrorView field but is kept
    // here as networkErrorClickView.
    view = Utils.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView' and method 'onViewClicked'");
    target.networkErrorView = Utils.castView(view, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    networkErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails at once instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call is reported as already cleared.
    this.target = null;

    target.cb = null;
    target.rv = null;
    target.prMyloading = null;
    target.llData = null;
    target.tvSuAll = null;
    target.mIvLogin = null;
    target.mRlLogin = null;
    target.mIvMsg = null;
    target.mRlMsg = null;
    target.mRlFenxiang = null;
    target.networkErrorView = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding on to it once the bindings are dropped.
    tvSuAllView.setOnClickListener(null);
    tvSuAllView = null;
    mRlLoginView.setOnClickListener(null);
    mRlLoginView = null;
    mRlMsgView.setOnClickListener(null);
    mRlMsgView = null;
    mRlFenxiangView.setOnClickListener(null);
    mRlFenxiangView = null;
    networkErrorClickView.setOnClickListener(null);
    networkErrorClickView = null;
  }
}
