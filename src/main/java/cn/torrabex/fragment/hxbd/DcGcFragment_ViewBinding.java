/*
 * Connects a DcGcFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id in the source hierarchy, stores it in a field of the fragment, and gives 20 of
 * them a debounced click listener that calls the fragment's single onViewClicked handler. Each
 * clickable view is also kept in a field of this object, so that unbind can detach its listener
 * after the fragment's own fields have been cleared. Build this object once per view hierarchy,
 * and call unbind exactly once when the fragment's view goes away.
 */
package cn.torrabex.fragment.hxbd;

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
import cn.torrabex.myview.ScrollViewCustom;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DcGcFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, and that null value is how a second
   * unbind call is detected.
   */
  private DcGcFragment target;

  /**
   * These fields refer only to views that carry a click listener. The fragment's matching fields
   * are nulled first in unbind, so these references are the ones left for removing the listeners.
   */
  private View llTbView;
  private View llHsView;
  private View llHxpzView;
  private View llMkView;
  private View llZeView;
  private View tvQbView;
  private View tvLiuView;
  private View tvShierView;
  private View tvShibaView;
  private View tvSansanView;
  private View tvGyView;
  private View llDiyuView;
  private View llSslpView;
  private View llDySslpCdZeView;
  private View ivTopRightView;
  private View llDymjView;
  private View llJsView;
  private View llLxtzView;
  private View llDcgsView;
  private View llGjzView;

  @UiThread
  public DcGcFragment_ViewBinding(final DcGcFragment target, View source) {
    this.target = target;

    // A scratch reference, reused for each view that needs both a field assignment and a listener.
    View view;
    // The quoted text only fills the exception message. It names the fragment field and the
    // handler method that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_tb, "field 'llTb' and method 'onViewClicked'");
    target.llTb = Utils.castView(view, R.id.ll_tb, "field 'llTb'", LinearLayout.class);
    llTbView = view;
    // DebouncingOnClickListener suppresses extra clicks until the main looper re-enables it. This
    // prevents a rapid double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. For example, a tap on ll_hs passes the llHs
        // LinearLayout, so onViewClicked must tell sources apart by the view or its id, since all
        // 20 listeners call it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hs, "field 'llHs' and method 'onViewClicked'");
    target.llHs = Utils.castView(view, R.id.ll_hs, "field 'llHs'", LinearLayout.class);
    llHsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hxpz, "field 'llHxpz' and method 'onViewClicked'");
    target.llHxpz = Utils.castView(view, R.id.ll_hxpz, "field 'llHxpz'", LinearLayout.class);
    llHxpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mk, "field 'llMk' and method 'onViewClicked'");
    target.llMk = Utils.castView(view, R.id.ll_mk, "field 'llMk'", LinearLayout.class);
    llMkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call. Nothing is stored for them
    // here, because unbind has no listener to remove from them.
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_dc_all_num, "field 'tvAllNum'", TextView.class);
    target.tvDiyu = Utils.findRequiredViewAsType(source, R.id.tv_diyu, "field 'tvDiyu'", TextView.class);
    target.tvSslp = Utils.findRequiredViewAsType(source, R.id.tv_sslp, "field 'tvSslp'", TextView.class);
    target.rvXiala = Utils.findRequiredViewAsType(source, R.id.rv_xiala, "field 'rvXiala'", RecyclerView.class);
    // Here the clickable container is a LinearLayout, while the TextView and RecyclerView just
    // above are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_ze, "field 'llZe' and method 'onViewClicked'");
    target.llZe = Utils.castView(view, R.id.ll_ze, "field 'llZe'", LinearLayout.class);
    llZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llXiala is bound as a plain container. Only llZe, bound just before it, receives taps.
    target.llXiala = Utils.findRequiredViewAsType(source, R.id.ll_xiala, "field 'llXiala'", LinearLayout.class);
    target.tvTb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tvTb'", TextView.class);
    target.tvHs = Utils.findRequiredViewAsType(source, R.id.tv_hs, "field 'tvHs'", TextView.class);
    target.tvHxpz = Utils.findRequiredViewAsType(source, R.id.tv_hxpz, "field 'tvHxpz'", TextView.class);
    target.tvMk = Utils.findRequiredViewAsType(source, R.id.tv_mk, "field 'tvMk'", TextView.class);
    // tvQb, tvLiu, tvShier, tvShiba, tvSansan and tvGy are TextViews that are themselves
    // clickable. They are cast to TextView rather than wrapped in a container.
    view = Utils.findRequiredView(source, R.id.tv_qb, "field 'tvQb' and method 'onViewClicked'");
    target.tvQb = Utils.castView(view, R.id.tv_qb, "field 'tvQb'", TextView.class);
    tvQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liu, "field 'tvLiu' and method 'onViewClicked'");
    target.tvLiu = Utils.castView(view, R.id.tv_liu, "field 'tvLiu'", TextView.class);
    tvLiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shier, "field 'tvShier' and method 'onViewClicked'");
    target.tvShier = Utils.castView(view, R.id.tv_shier, "field 'tvShier'", TextView.class);
    tvShierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shiba, "field 'tvShiba' and method 'onViewClicked'");
    target.tvShiba = Utils.castView(view, R.id.tv_shiba, "field 'tvShiba'", TextView.class);
    tvShibaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sansan, "field 'tvSansan' and method 'onViewClicked'");
    target.tvSansan = Utils.castView(view, R.id.tv_sansan, "field 'tvSansan'", TextView.class);
    tvSansanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gy, "field 'tvGy' and method 'onViewClicked'");
    target.tvGy = Utils.castView(view, R.id.tv_gy, "field 'tvGy'", TextView.class);
    tvGyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh must be a SmartRefreshLayout from the scwang smartrefresh library. A plain layout
    // with this id would fail the cast.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
    target.rvHx = Utils.findRequiredViewAsType(source, R.id.rv_hx, "field 'rvHx'", RecyclerView.class);
    // llDiyu and llSslp are clickable containers. Their text and icon children (tvDiyu, ivDy,
    // tvSslp, ivSslp) are bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.ll_diyu, "field 'llDiyu' and method 'onViewClicked'");
    target.llDiyu = Utils.castView(view, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    llDiyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sslp, "field 'llSslp' and method 'onViewClicked'");
    target.llSslp = Utils.castView(view, R.id.ll_sslp, "field 'llSslp'", LinearLayout.class);
    llSslpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.ivHs = Utils.findRequiredViewAsType(source, R.id.iv_hs, "field 'ivHs'", ImageView.class);
    target.ivHxpz = Utils.findRequiredViewAsType(source, R.id.iv_hxpz, "field 'ivHxpz'", ImageView.class);
    target.ivMk = Utils.findRequiredViewAsType(source, R.id.iv_mk, "field 'ivMk'", ImageView.class);
    target.ivDy = Utils.findRequiredViewAsType(source, R.id.iv_dy, "field 'ivDy'", ImageView.class);
    target.ivSslp = Utils.findRequiredViewAsType(source, R.id.iv_sslp, "field 'ivSslp'", ImageView.class);
    // rvDySslpCd and its wrapper llDySslpCd are bound plainly. Only the llDySslpCdZe row between
    // them receives taps.
    target.rvDySslpCd = Utils.findRequiredViewAsType(source, R.id.rv_dy_sslp_cd, "field 'rvDySslpCd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_dy_sslp_cd_ze, "field 'llDySslpCdZe' and method 'onViewClicked'");
    target.llDySslpCdZe = Utils.castView(view, R.id.ll_dy_sslp_cd_ze, "field 'llDySslpCdZe'", LinearLayout.class);
    llDySslpCdZeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDySslpCd = Utils.findRequiredViewAsType(source, R.id.ll_dy_sslp_cd, "field 'llDySslpCd'", LinearLayout.class);
    // These six TextViews with the Yc suffix are only bound here. Any showing or hiding of them
    // happens in the fragment.
    target.tvTbYc = Utils.findRequiredViewAsType(source, R.id.tv_tb_yc, "field 'tvTbYc'", TextView.class);
    target.tvHsYc = Utils.findRequiredViewAsType(source, R.id.tv_hs_yc, "field 'tvHsYc'", TextView.class);
    target.tvHxpzYc = Utils.findRequiredViewAsType(source, R.id.tv_hxpz_yc, "field 'tvHxpzYc'", TextView.class);
    target.tvMkYc = Utils.findRequiredViewAsType(source, R.id.tv_mk_yc, "field 'tvMkYc'", TextView.class);
    target.tvDyYc = Utils.findRequiredViewAsType(source, R.id.tv_dy_yc, "field 'tvDyYc'", TextView.class);
    target.tvSslpYc = Utils.findRequiredViewAsType(source, R.id.tv_sslp_yc, "field 'tvSslpYc'", TextView.class);
    target.prbLoad = Utils.findRequiredViewAsType(source, R.id.prb_load, "field 'prbLoad'", ProgressBar.class);
    // ivTopLeft gets no listener, so taps on it never reach onViewClicked. Of the ImageViews in
    // this layout, only ivTopRight below is clickable.
    target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the next five groups binds a TextView and an ImageView without listeners, then makes
    // the LinearLayout around them clickable.
    target.tvDymj = Utils.findRequiredViewAsType(source, R.id.tv_dymj, "field 'tvDymj'", TextView.class);
    target.ivDymj = Utils.findRequiredViewAsType(source, R.id.iv_dymj, "field 'ivDymj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dymj, "field 'llDymj' and method 'onViewClicked'");
    target.llDymj = Utils.castView(view, R.id.ll_dymj, "field 'llDymj'", LinearLayout.class);
    llDymjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.ivJs = Utils.findRequiredViewAsType(source, R.id.iv_js, "field 'ivJs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_js, "field 'llJs' and method 'onViewClicked'");
    target.llJs = Utils.castView(view, R.id.ll_js, "field 'llJs'", LinearLayout.class);
    llJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLxtz = Utils.findRequiredViewAsType(source, R.id.tv_lxtz, "field 'tvLxtz'", TextView.class);
    target.ivLxtz = Utils.findRequiredViewAsType(source, R.id.iv_lxtz, "field 'ivLxtz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lxtz, "field 'llLxtz' and method 'onViewClicked'");
    target.llLxtz = Utils.castView(view, R.id.ll_lxtz, "field 'llLxtz'", LinearLayout.class);
    llLxtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDcgs = Utils.findRequiredViewAsType(source, R.id.tv_dcgs, "field 'tvDcgs'", TextView.class);
    target.ivDcgs = Utils.findRequiredViewAsType(source, R.id.iv_dcgs, "field 'ivDcgs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dcgs, "field 'llDcgs' and method 'onViewClicked'");
    target.llDcgs = Utils.castView(view, R.id.ll_dcgs, "field 'llDcgs'", LinearLayout.class);
    llDcgsView = view;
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
    // ivMore, scrollView and networkErrorView are the last lookups and are bound without
    // listeners.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // scrollView must be the project's ScrollViewCustom class, not a framework ScrollView, or
    // castView throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCustom.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before this.target is nulled, so the clearing below can still reach
    // the fragment's fields.
    DcGcFragment target = this.target;
    // A second call fails fast here instead of throwing a NullPointerException partway through the
    // clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to a view hierarchy that is being torn
    // down. After this, fragment code that reads any of these fields gets null, so it must not run
    // between unbind and the next binding.
    target.llTb = null;
    target.llHs = null;
    target.llHxpz = null;
    target.llMk = null;
    target.tvAllNum = null;
    target.tvDiyu = null;
    target.tvSslp = null;
    target.rvXiala = null;
    target.llZe = null;
    target.llXiala = null;
    target.tvTb = null;
    target.tvHs = null;
    target.tvHxpz = null;
    target.tvMk = null;
    target.tvQb = null;
    target.tvLiu = null;
    target.tvShier = null;
    target.tvShiba = null;
    target.tvSansan = null;
    target.tvGy = null;
    target.refresh = null;
    target.rlDy = null;
    target.rvHx = null;
    target.llDiyu = null;
    target.llSslp = null;
    target.ivTb = null;
    target.ivHs = null;
    target.ivHxpz = null;
    target.ivMk = null;
    target.ivDy = null;
    target.ivSslp = null;
    target.rvDySslpCd = null;
    target.llDySslpCdZe = null;
    target.llDySslpCd = null;
    target.tvTbYc = null;
    target.tvHsYc = null;
    target.tvHxpzYc = null;
    target.tvMkYc = null;
    target.tvDyYc = null;
    target.tvSslpYc = null;
    target.prbLoad = null;
    target.ivTopLeft = null;
    target.ivTopRight = null;
    target.tvDymj = null;
    target.ivDymj = null;
    target.llDymj = null;
    target.tvJs = null;
    target.ivJs = null;
    target.llJs = null;
    target.tvLxtz = null;
    target.ivLxtz = null;
    target.llLxtz = null;
    target.tvDcgs = null;
    target.ivDcgs = null;
    target.llDcgs = null;
    target.tvGjz = null;
    target.ivGjz = null;
    target.llGjz = null;
    target.ivMore = null;
    target.scrollView = null;
    target.networkErrorView = null;

    // Each listener captures the fragment through the final constructor parameter. Removing the
    // listeners cuts that link from the views back to the fragment. The binding's own fields are
    // used because the fragment's copies are already null.
    llTbView.setOnClickListener(null);
    llTbView = null;
    llHsView.setOnClickListener(null);
    llHsView = null;
    llHxpzView.setOnClickListener(null);
    llHxpzView = null;
    llMkView.setOnClickListener(null);
    llMkView = null;
    llZeView.setOnClickListener(null);
    llZeView = null;
    tvQbView.setOnClickListener(null);
    tvQbView = null;
    tvLiuView.setOnClickListener(null);
    tvLiuView = null;
    tvShierView.setOnClickListener(null);
    tvShierView = null;
    tvShibaView.setOnClickListener(null);
    tvShibaView = null;
    tvSansanView.setOnClickListener(null);
    tvSansanView = null;
    tvGyView.setOnClickListener(null);
    tvGyView = null;
    llDiyuView.setOnClickListener(null);
    llDiyuView = null;
    llSslpView.setOnClickListener(null);
    llSslpView = null;
    llDySslpCdZeView.setOnClickListener(null);
    llDySslpCdZeView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    llDymjView.setOnClickListener(null);
    llDymjView = null;
    llJsView.setOnClickListener(null);
    llJsView = null;
    llLxtzView.setOnClickListener(null);
    llLxtzView = null;
    llDcgsView.setOnClickListener(null);
    llDcgsView = null;
    llGjzView.setOnClickListener(null);
    // Once this last reference is cleared, the binding keeps no views and no fragment, and any
    // further unbind call throws at the check above.
    llGjzView = null;
  }
}
