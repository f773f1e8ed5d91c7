/*
 * Connects a SuJzjzFragment to its inflated layout. Each required child view is found by id, cast
 * and written into the fragment's fields. Five clickable views are routed through debouncing
 * listeners to the fragment's single onViewClicked, and references to them are kept here. unbind
 * is allowed once: it nulls the fragment's bound fields, then strips the listeners from the saved
 * views and forgets them.
 */
package cn.torrabex.fragment.su;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuJzjzFragment_ViewBinding implements Unbinder {
  /**
   * This must be non-null for unbind to proceed; unbind nulls it so a repeat call throws
   * IllegalStateException.
   */
  private SuJzjzFragment target;

  /**
   * Kept only for unbind, which needs them to remove click listeners after the fragment's fields
   * are already null.
   */
  private View llJzlxView;
  private View llJzfgView;
  private View llGjzView;
  private View llZeView;
  private View networkErrorView;

  @UiThread
  public SuJzjzFragment_ViewBinding(final SuJzjzFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails fast with an exception naming the field when the id is missing from source
    // or the view has another type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvJzlx = Utils.findRequiredViewAsType(source, R.id.tv_jzlx, "field 'tvJzlx'", TextView.class);
    target.ivJzlx = Utils.findRequiredViewAsType(source, R.id.iv_jzlx, "field 'ivJzlx'", ImageView.class);
    // Fetched once as a plain View, because the same instance also receives a listener and is
    // saved for unbind. The cast on the next line only fills the typed field.
    view = Utils.findRequiredView(source, R.id.ll_jzlx, "field 'llJzlx' and method 'onViewClicked'");
    target.llJzlx = Utils.castView(view, R.id.ll_jzlx, "field 'llJzlx'", LinearLayout.class);
    llJzlxView = view;
    // The debouncing wrapper lets one click through and ignores any that come while it is being
    // handled. Every clickable view calls the same onViewClicked, so that method branches on the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJzfg = Utils.findRequiredViewAsType(source, R.id.tv_jzfg, "field 'tvJzfg'", TextView.class);
    target.ivJzfg = Utils.findRequiredViewAsType(source, R.id.iv_jzfg, "field 'ivJzfg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jzfg, "field 'llJzfg' and method 'onViewClicked'");
    target.llJzfg = Utils.castView(view, R.id.ll_jzfg, "field 'llJzfg'", LinearLayout.class);
    llJzfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGjz = Utils.findRequiredViewAsType(source, R.id.tv_gjz, "field 'tvGjz'", TextView.class);
    target.ivGjz = Utils.findRequiredViewAsType(source, R.id.iv_gjz, "field 'ivGjz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gjz, "field 'llGjz' and method 'onViewClicked'");
    target.llGjz = Utils.castView(view, R.id.ll_gjz, "field 'llGjz'", LinearLayout.class);
    llGjzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_ze, "field 'llZe' and method 'onViewClicked'");
    target.llZe = Utils.castView(view, R.id.ll_ze, "field 'llZe'", LinearLayout.class);
    llZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCd = Utils.findRequiredViewAsType(source, R.id.ll_cd, "field 'llCd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView' and method 'onViewClicked'");
    target.networkErrorView = Utils.castView(view, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    // This assigns the binding's own field, which has the same name as the fragment field set on
    // the line above.
    networkErrorView = view;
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
    SuJzjzFragment target = this.target;
    // Reaching this line with a null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as released before the fragment fields are touched.
    this.target = null;

    target.progress = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvJzlx = null;
    target.ivJzlx = null;
    target.llJzlx = null;
    target.tvJzfg = null;
    target.ivJzfg = null;
    target.llJzfg = null;
    target.tvGjz = null;
    target.ivGjz = null;
    target.llGjz = null;
    target.llMenu = null;
    target.rvMenu = null;
    target.llZe = null;
    target.llCd = null;
    target.networkErrorView = null;

    // Removing the listeners stops further clicks from reaching the fragment. Nulling each
    // reference releases the views held here.
    llJzlxView.setOnClickListener(null);
    llJzlxView = null;
    llJzfgView.setOnClickListener(null);
    llJzfgView = null;
    llGjzView.setOnClickListener(null);
    llGjzView = null;
    llZeView.setOnClickListener(null);
    llZeView = null;
    networkErrorView.setOnClickListener(null);
    networkErrorView = null;
  }
}
