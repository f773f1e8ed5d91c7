/*
 * Binds the views of ZhengjiDataActivity's layout to that activity's fields, gives five of them a
 * click path to the activity's onClick, and reverses both in unbind. The constructor looks up each
 * view by id in the source view and casts it to the field type, failing fast if a view is absent
 * or of the wrong class. Clickable views are also kept in this class's own fields. unbind nulls
 * the activity's fields first and still needs those views to detach their listeners. Most bound
 * views are text fields and containers with no listener.
 */
package cn.torrabex.module.home.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class ZhengjiDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it, so a repeat unbind throws.
   */
  private ZhengjiDataActivity target;

  /**
   * These five View fields exist only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvXiaziaCankaoView;

  private View butBaomingView;

  private View tvJszjView;

  private View tvTgslView;

  /**
   * Searches from the window's decor view, which holds the activity's content only after it has
   * been set. Binding earlier makes the first required lookup throw.
   */
  @UiThread
  public ZhengjiDataActivity_ViewBinding(ZhengjiDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengjiDataActivity_ViewBinding(final ZhengjiDataActivity target, View source) {
    this.target = target;

    // Holds each clickable view through its untyped lookup, the cast to the field, the stored
    // reference and the listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener forwards the clicked view to onClick, so the activity picks the action by the
    // view's id. Debouncing ignores a further click until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.tvZhengjiZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhengji_zhuangtai, "field 'tvZhengjiZhuangtai'", TextView.class);
    target.tvZhengjiShijian = Utils.findRequiredViewAsType(source, R.id.tv_zhengji_shijian, "field 'tvZhengjiShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiazia_cankao, "field 'tvXiaziaCankao' and method 'onClick'");
    target.tvXiaziaCankao = Utils.castView(view, R.id.tv_xiazia_cankao, "field 'tvXiaziaCankao'", TextView.class);
    tvXiaziaCankaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView itself is bound. Its adapter and layout manager are left to the
    // activity.
    target.rvRenwuImage = Utils.findRequiredViewAsType(source, R.id.rv_renwu_image, "field 'rvRenwuImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_baoming, "field 'butBaoming' and method 'onClick'");
    target.butBaoming = Utils.castView(view, R.id.but_baoming, "field 'butBaoming'", Button.class);
    butBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZzqy = Utils.findRequiredViewAsType(source, R.id.tv_zzqy, "field 'tvZzqy'", TextView.class);
    target.llHxRwxq = Utils.findRequiredViewAsType(source, R.id.ll_hx_rwxq, "field 'llHxRwxq'", LinearLayout.class);
    target.llQitaRwxq = Utils.findRequiredViewAsType(source, R.id.ll_qita_rwxq, "field 'llQitaRwxq'", LinearLayout.class);
    target.llCkbz = Utils.findRequiredViewAsType(source, R.id.ll_ckbz, "field 'llCkbz'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvPmlx = Utils.findRequiredViewAsType(source, R.id.tv_pmlx, "field 'tvPmlx'", TextView.class);
    target.llPmlx = Utils.findRequiredViewAsType(source, R.id.ll_pmlx, "field 'llPmlx'", LinearLayout.class);
    target.tvXmcs = Utils.findRequiredViewAsType(source, R.id.tv_xmcs, "field 'tvXmcs'", TextView.class);
    target.llXmcs = Utils.findRequiredViewAsType(source, R.id.ll_xmcs, "field 'llXmcs'", LinearLayout.class);
    target.tvHs = Utils.findRequiredViewAsType(source, R.id.tv_hs, "field 'tvHs'", TextView.class);
    target.llHs = Utils.findRequiredViewAsType(source, R.id.ll_hs, "field 'llHs'", LinearLayout.class);
    target.tvMk = Utils.findRequiredViewAsType(source, R.id.tv_mk, "field 'tvMk'", TextView.class);
    target.llMk = Utils.findRequiredViewAsType(source, R.id.ll_mk, "field 'llMk'", LinearLayout.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.llJs = Utils.findRequiredViewAsType(source, R.id.ll_js, "field 'llJs'", LinearLayout.class);
    target.tvDymj = Utils.findRequiredViewAsType(source, R.id.tv_dymj, "field 'tvDymj'", TextView.class);
    target.llDymj = Utils.findRequiredViewAsType(source, R.id.ll_dymj, "field 'llDymj'", LinearLayout.class);
    target.tvBzcmj = Utils.findRequiredViewAsType(source, R.id.tv_bzcmj, "field 'tvBzcmj'", TextView.class);
    target.llBzcmj = Utils.findRequiredViewAsType(source, R.id.ll_bzcmj, "field 'llBzcmj'", LinearLayout.class);
    target.tvZmj = Utils.findRequiredViewAsType(source, R.id.tv_zmj, "field 'tvZmj'", TextView.class);
    target.llZmj = Utils.findRequiredViewAsType(source, R.id.ll_zmj, "field 'llZmj'", LinearLayout.class);
    target.tvZjyq = Utils.findRequiredViewAsType(source, R.id.tv_zjyq, "field 'tvZjyq'", TextView.class);
    target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tvZjlx'", TextView.class);
    target.tvZjwj = Utils.findRequiredViewAsType(source, R.id.tv_zjwj, "field 'tvZjwj'", TextView.class);
    target.llZjyq = Utils.findRequiredViewAsType(source, R.id.ll_zjyq, "field 'llZjyq'", LinearLayout.class);
    target.llZjZt = Utils.findRequiredViewAsType(source, R.id.ll_zj_zt, "field 'llZjZt'", LinearLayout.class);
    // The view under this id must be a RelativeLayout or a subclass of it, or the cast fails at
    // bind time.
    target.rl_jszj_tgsl = Utils.findRequiredViewAsType(source, R.id.rl_jszj_tgsl, "field 'rl_jszj_tgsl'", RelativeLayout.class);
    // tvJszj and tvTgsl are the last two clickable views, and both click through to the same
    // onClick as the back button.
    view = Utils.findRequiredView(source, R.id.tv_js_zj, "field 'tvJszj' and method 'onClick'");
    target.tvJszj = Utils.castView(view, R.id.tv_js_zj, "field 'tvJszj'", TextView.class);
    tvJszjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tgsl, "field 'tvTgsl' and method 'onClick'");
    target.tvTgsl = Utils.castView(view, R.id.tv_tgsl, "field 'tvTgsl'", TextView.class);
    tvTgslView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and clearing the field before any other work means a second call fails at
    // the null check.
    ZhengjiDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no view from the unbound
    // layout.
    target.ivBack = null;
    target.tvName = null;
    target.tvBiaoti = null;
    target.tvBh = null;
    target.tvZhengjiZhuangtai = null;
    target.tvZhengjiShijian = null;
    target.tvXiaziaCankao = null;
    target.rvRenwuImage = null;
    target.butBaoming = null;
    target.tvZzqy = null;
    target.llHxRwxq = null;
    target.llQitaRwxq = null;
    target.llCkbz = null;
    target.progress = null;
    target.tvPmlx = null;
    target.llPmlx = null;
    target.tvXmcs = null;
    target.llXmcs = null;
    target.tvHs = null;
    target.llHs = null;
    target.tvMk = null;
    target.llMk = null;
    target.tvJs = null;
    target.llJs = null;
    target.tvDymj = null;
    target.llDymj = null;
    target.tvBzcmj = null;
    target.llBzcmj = null;
    target.tvZmj = null;
    target.llZmj = null;
    target.tvZjyq = null;
    target.tvZjlx = null;
    target.tvZjwj = null;
    target.llZjyq = null;
    target.llZjZt = null;
    target.rl_jszj_tgsl = null;
    target.tvJszj = null;
    target.tvTgsl = null;

    // Listeners are detached through the stored views because the activity's fields are already
    // null. Afterwards a click on these views no longer reaches onClick, and the views no longer
    // hold listeners that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXiaziaCankaoView.setOnClickListener(null);
    tvXiaziaCankaoView = null;
    butBaomingView.setOnClickListener(null);
    butBaomingView = null;
    tvJszjView.setOnClickListener(null);
    tvJszjView = null;
    tvTgslView.setOnClickListener(null);
    tvTgslView = null;
  }
}
