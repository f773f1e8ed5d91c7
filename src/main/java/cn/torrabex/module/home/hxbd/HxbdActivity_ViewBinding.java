/*
 * Binds the views of an HxbdActivity layout to its fields and sends clicks on eleven of them to
 * its onViewClicked method, then undoes both in unbind. The constructor looks up each view by
 * resource id under a root view, checks its class and stores it on the target. Each clickable view
 * also gets a debouncing listener, and a reference to it is kept in a field here. unbind may run
 * only once; afterwards the target holds no views, and those views hold no listeners pointing back
 * at it.
 */
package cn.torrabex.module.home.hxbd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class HxbdActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private HxbdActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View ivBackView;

  private View rbDcgcView;

  private View rbBslpView;

  private View tvSxView;

  private View llHuiTouView;

  private View czView;

  private View qdView;

  private View llHuiTouBslpView;

  private View tvBlspCzView;

  private View tvBslpQdView;

  private View ivSousuoView;

  @UiThread
  public HxbdActivity_ViewBinding(HxbdActivity target) {
    // The window's decor view is the search root, so ids resolve across the whole window content.
    // The activity's content view must already be set when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source makes the lookup throw, and a view of the wrong class makes the
   * cast throw. The quoted description strings only feed those exception messages.
   */
  @UiThread
  public HxbdActivity_ViewBinding(final HxbdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once untyped, cast for the target field,
    // kept for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread after a click. A fast double tap therefore reaches onViewClicked once, with the
    // tapped view passed as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view below follows the same steps and calls the same onViewClicked, so the
    // target tells them apart only through the view it receives.
    view = Utils.findRequiredView(source, R.id.rb_dcgc, "field 'rbDcgc' and method 'onViewClicked'");
    target.rbDcgc = Utils.castView(view, R.id.rb_dcgc, "field 'rbDcgc'", RadioButton.class);
    rbDcgcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bslp, "field 'rbBslp' and method 'onViewClicked'");
    target.rbBslp = Utils.castView(view, R.id.rb_bslp, "field 'rbBslp'", RadioButton.class);
    rbBslpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
    target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", ImageView.class);
    tvSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in a single call. They get no field
    // here, because unbind only has to null them on the target.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_hui_tou, "field 'llHuiTou' and method 'onViewClicked'");
    target.llHuiTou = Utils.castView(view, R.id.ll_hui_tou, "field 'llHuiTou'", RelativeLayout.class);
    llHuiTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDymj = Utils.findRequiredViewAsType(source, R.id.tv_dymj, "field 'tvDymj'", TextView.class);
    target.rvDymj = Utils.findRequiredViewAsType(source, R.id.rv_dymj, "field 'rvDymj'", RecyclerView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.rvJs = Utils.findRequiredViewAsType(source, R.id.rv_js, "field 'rvJs'", RecyclerView.class);
    target.tvLxtz = Utils.findRequiredViewAsType(source, R.id.tv_lxtz, "field 'tvLxtz'", TextView.class);
    target.rvLxtz = Utils.findRequiredViewAsType(source, R.id.rv_lxtz, "field 'rvLxtz'", RecyclerView.class);
    target.tvDcgs = Utils.findRequiredViewAsType(source, R.id.tv_dcgs, "field 'tvDcgs'", TextView.class);
    target.rvDcgs = Utils.findRequiredViewAsType(source, R.id.rv_dcgs, "field 'rvDcgs'", RecyclerView.class);
    target.tvGjz = Utils.findRequiredViewAsType(source, R.id.tv_gjz, "field 'tvGjz'", TextView.class);
    target.rvGjz = Utils.findRequiredViewAsType(source, R.id.rv_gjz, "field 'rvGjz'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cz, "field 'cz' and method 'onViewClicked'");
    target.cz = Utils.castView(view, R.id.cz, "field 'cz'", TextView.class);
    czView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd, "field 'qd' and method 'onViewClicked'");
    target.qd = Utils.castView(view, R.id.qd, "field 'qd'", TextView.class);
    qdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSx = Utils.findRequiredViewAsType(source, R.id.rl_sx, "field 'rlSx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hui_tou_bslp, "field 'llHuiTouBslp' and method 'onViewClicked'");
    target.llHuiTouBslp = Utils.castView(view, R.id.ll_hui_tou_bslp, "field 'llHuiTouBslp'", RelativeLayout.class);
    llHuiTouBslpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.rvCk = Utils.findRequiredViewAsType(source, R.id.rv_ck, "field 'rvCk'", RecyclerView.class);
    target.tvBslpJs = Utils.findRequiredViewAsType(source, R.id.tv_bslp_js, "field 'tvBslpJs'", TextView.class);
    target.rvBslpJs = Utils.findRequiredViewAsType(source, R.id.rv_bslp_js, "field 'rvBslpJs'", RecyclerView.class);
    target.tvBslpLxtz = Utils.findRequiredViewAsType(source, R.id.tv_bslp_lxtz, "field 'tvBslpLxtz'", TextView.class);
    target.rvBslpLxtz = Utils.findRequiredViewAsType(source, R.id.rv_bslp_lxtz, "field 'rvBslpLxtz'", RecyclerView.class);
    target.tvBslpGjz = Utils.findRequiredViewAsType(source, R.id.tv_bslp_gjz, "field 'tvBslpGjz'", TextView.class);
    target.rvBslpGjz = Utils.findRequiredViewAsType(source, R.id.rv_bslp_gjz, "field 'rvBslpGjz'", RecyclerView.class);
    target.rlBslpSx = Utils.findRequiredViewAsType(source, R.id.rl_bslp_sx, "field 'rlBslpSx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blsp_cz, "field 'tvBlspCz' and method 'onViewClicked'");
    target.tvBlspCz = Utils.castView(view, R.id.tv_blsp_cz, "field 'tvBlspCz'", TextView.class);
    tvBlspCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bslp_qd, "field 'tvBslpQd' and method 'onViewClicked'");
    target.tvBslpQd = Utils.castView(view, R.id.tv_bslp_qd, "field 'tvBslpQd'", TextView.class);
    tvBslpQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBslpDcgs = Utils.findRequiredViewAsType(source, R.id.rv_bslp_dcgs, "field 'rvBslpDcgs'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvDcgcSx = Utils.findRequiredViewAsType(source, R.id.tv_dcgc_sx, "field 'tvDcgcSx'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.vvDcgcShaixuanXian = Utils.findRequiredView(source, R.id.vv_dcgc_shaixuan_xian, "field 'vvDcgcShaixuanXian'");
    target.tvBslpSx = Utils.findRequiredViewAsType(source, R.id.tv_bslp_sx, "field 'tvBslpSx'", TextView.class);
    target.vvBslpSxXian = Utils.findRequiredView(source, R.id.vv_bslp_sx_xian, "field 'vvBslpSxXian'");
    target.tvBslpDcgs = Utils.findRequiredViewAsType(source, R.id.tv_bslp_dcgs, "field 'tvBslpDcgs'", TextView.class);
    // This view is bound only for its click. The target gets no field for it, and the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "method 'onViewClicked'");
    ivSousuoView = view;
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
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    HxbdActivity target = this.target;
    // A second call finds the field already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity object no longer holds any of these views once
    // bindings are cleared.
    target.ivBack = null;
    target.rbDcgc = null;
    target.rbBslp = null;
    target.tvSx = null;
    target.fl = null;
    target.rg = null;
    target.llHuiTou = null;
    target.tvDymj = null;
    target.rvDymj = null;
    target.tvJs = null;
    target.rvJs = null;
    target.tvLxtz = null;
    target.rvLxtz = null;
    target.tvDcgs = null;
    target.rvDcgs = null;
    target.tvGjz = null;
    target.rvGjz = null;
    target.cz = null;
    target.qd = null;
    target.rlSx = null;
    target.llHuiTouBslp = null;
    target.tvCk = null;
    target.rvCk = null;
    target.tvBslpJs = null;
    target.rvBslpJs = null;
    target.tvBslpLxtz = null;
    target.rvBslpLxtz = null;
    target.tvBslpGjz = null;
    target.rvBslpGjz = null;
    target.rlBslpSx = null;
    target.tvBlspCz = null;
    target.tvBslpQd = null;
    target.rvBslpDcgs = null;
    target.rlTop = null;
    target.tvDcgcSx = null;
    target.vvDcgcShaixuanXian = null;
    target.tvBslpSx = null;
    target.vvBslpSxXian = null;
    target.tvBslpDcgs = null;

    // Each listener captures the target, so removing it also drops the view's reference back to
    // the activity. The kept field is then cleared as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbDcgcView.setOnClickListener(null);
    rbDcgcView = null;
    rbBslpView.setOnClickListener(null);
    rbBslpView = null;
    tvSxView.setOnClickListener(null);
    tvSxView = null;
    llHuiTouView.setOnClickListener(null);
    llHuiTouView = null;
    czView.setOnClickListener(null);
    czView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    llHuiTouBslpView.setOnClickListener(null);
    llHuiTouBslpView = null;
    tvBlspCzView.setOnClickListener(null);
    tvBlspCzView = null;
    tvBslpQdView.setOnClickListener(null);
    tvBslpQdView = null;
    ivSousuoView.setOnClickListener(null);
    ivSousuoView = null;
  }
}
