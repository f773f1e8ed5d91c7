/*
 * Binds the views of MyZhengjiActivity's layout to that activity's fields, sends clicks on eleven
 * of them to the activity's single onClick method, and undoes all of it in unbind. The constructor
 * looks up each view by resource id in the source view and casts it to the field's widget type.
 * For each clickable view it also installs a debouncing listener that forwards the clicked view to
 * target.onClick. Each clickable view is kept in a private field here, so unbind can still detach
 * its listener after the activity's fields have been nulled. unbind may run only once per binding.
 */
package cn.torrabex.module.home.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class MyZhengjiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MyZhengjiActivity target;

  /**
   * Kept only so unbind can clear this view's click listener. The ten View fields below exist for
   * the same reason, one per clickable view.
   */
  private View ivBackView;

  private View llHxView;

  private View llWgView;

  private View llGjpmView;

  private View llGhView;

  private View llJgView;

  private View butAddPicView;

  private View llPmlxView;

  private View llXmcsView;

  private View tvXieyiView;

  private View butTjshView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set. Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public MyZhengjiActivity_ViewBinding(MyZhengjiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted text naming the field. This replaces a null field that would only fail later.
   */
  @UiThread
  public MyZhengjiActivity_ViewBinding(final MyZhengjiActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the same view can be cast
    // for the field, stored for unbind and given a listener.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is also
    // needed for the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views forward to this same method, so the activity must tell them
        // apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call, since no untyped reference or
    // listener is needed for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHx = Utils.findRequiredViewAsType(source, R.id.iv_hx, "field 'ivHx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hx, "field 'llHx' and method 'onClick'");
    target.llHx = Utils.castView(view, R.id.ll_hx, "field 'llHx'", LinearLayout.class);
    llHxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWg = Utils.findRequiredViewAsType(source, R.id.iv_wg, "field 'ivWg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wg, "field 'llWg' and method 'onClick'");
    target.llWg = Utils.castView(view, R.id.ll_wg, "field 'llWg'", LinearLayout.class);
    llWgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGjpm = Utils.findRequiredViewAsType(source, R.id.iv_gjpm, "field 'ivGjpm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gjpm, "field 'llGjpm' and method 'onClick'");
    target.llGjpm = Utils.castView(view, R.id.ll_gjpm, "field 'llGjpm'", LinearLayout.class);
    llGjpmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGh = Utils.findRequiredViewAsType(source, R.id.iv_gh, "field 'ivGh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gh, "field 'llGh' and method 'onClick'");
    target.llGh = Utils.castView(view, R.id.ll_gh, "field 'llGh'", LinearLayout.class);
    llGhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivJg = Utils.findRequiredViewAsType(source, R.id.iv_jg, "field 'ivJg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jg, "field 'llJg' and method 'onClick'");
    target.llJg = Utils.castView(view, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    llJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView itself is bound. Adapters and layout managers are left for the
    // activity to attach.
    target.rvWenjianLenxing = Utils.findRequiredViewAsType(source, R.id.rv_wenjian_leixing, "field 'rvWenjianLenxing'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_add_pic, "field 'butAddPic' and method 'onClick'");
    target.butAddPic = Utils.castView(view, R.id.but_add_pic, "field 'butAddPic'", Button.class);
    butAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBiaoti = Utils.findRequiredViewAsType(source, R.id.et_biaoti, "field 'etBiaoti'", EditText.class);
    target.etHs = Utils.findRequiredViewAsType(source, R.id.et_hs, "field 'etHs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_pmlx, "field 'llPmlx' and method 'onClick'");
    target.llPmlx = Utils.castView(view, R.id.ll_pmlx, "field 'llPmlx'", LinearLayout.class);
    llPmlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xmcs, "field 'llXmcs' and method 'onClick'");
    target.llXmcs = Utils.castView(view, R.id.ll_xmcs, "field 'llXmcs'", LinearLayout.class);
    llXmcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups are plain fields with no click handling, so later code must not expect this
    // binding to react to taps on them.
    target.tvPmlx = Utils.findRequiredViewAsType(source, R.id.tv_pmlx, "field 'tvPmlx'", TextView.class);
    target.tvXmcs = Utils.findRequiredViewAsType(source, R.id.tv_xmcs, "field 'tvXmcs'", TextView.class);
    target.llHs = Utils.findRequiredViewAsType(source, R.id.ll_hs, "field 'llHs'", LinearLayout.class);
    target.etMk = Utils.findRequiredViewAsType(source, R.id.et_mk, "field 'etMk'", EditText.class);
    target.llMk = Utils.findRequiredViewAsType(source, R.id.ll_mk, "field 'llMk'", LinearLayout.class);
    target.etJs = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'etJs'", EditText.class);
    target.llJs = Utils.findRequiredViewAsType(source, R.id.ll_js, "field 'llJs'", LinearLayout.class);
    target.etDymj = Utils.findRequiredViewAsType(source, R.id.et_dymj, "field 'etDymj'", EditText.class);
    target.etBzcmj = Utils.findRequiredViewAsType(source, R.id.et_bzcmj, "field 'etBzcmj'", EditText.class);
    target.etZmj = Utils.findRequiredViewAsType(source, R.id.et_zmj, "field 'etZmj'", EditText.class);
    target.llDymj = Utils.findRequiredViewAsType(source, R.id.ll_dymj, "field 'llDymj'", LinearLayout.class);
    target.llBzcmj = Utils.findRequiredViewAsType(source, R.id.ll_bzcmj, "field 'llBzcmj'", LinearLayout.class);
    target.llZmj = Utils.findRequiredViewAsType(source, R.id.ll_zmj, "field 'llZmj'", LinearLayout.class);
    target.etZjyq = Utils.findRequiredViewAsType(source, R.id.et_zjyq, "field 'etZjyq'", EditText.class);
    target.llZjyq = Utils.findRequiredViewAsType(source, R.id.ll_zjyq, "field 'llZjyq'", LinearLayout.class);
    // The checkbox is bound as a plain field, so binding adds no listener to it. Only the text
    // beside it, tvXieyi, is clickable.
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // butTjsh is the last clickable view bound, and its click goes to the same onClick as all the
    // others.
    view = Utils.findRequiredView(source, R.id.but_tjsh, "field 'butTjsh' and method 'onClick'");
    target.butTjsh = Utils.castView(view, R.id.but_tjsh, "field 'butTjsh'", Button.class);
    butTjshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before any other work, so a second call throws at
    // the null check instead of clearing again.
    MyZhengjiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree, so nothing in
    // the activity keeps using it after unbind.
    target.ivBack = null;
    target.tvName = null;
    target.ivHx = null;
    target.llHx = null;
    target.ivWg = null;
    target.llWg = null;
    target.ivGjpm = null;
    target.llGjpm = null;
    target.ivGh = null;
    target.llGh = null;
    target.ivJg = null;
    target.llJg = null;
    target.rvWenjianLenxing = null;
    target.rvPic = null;
    target.butAddPic = null;
    target.etBiaoti = null;
    target.etHs = null;
    target.llPmlx = null;
    target.llXmcs = null;
    target.tvPmlx = null;
    target.tvXmcs = null;
    target.llHs = null;
    target.etMk = null;
    target.llMk = null;
    target.etJs = null;
    target.llJs = null;
    target.etDymj = null;
    target.etBzcmj = null;
    target.etZmj = null;
    target.llDymj = null;
    target.llBzcmj = null;
    target.llZmj = null;
    target.etZjyq = null;
    target.llZjyq = null;
    target.cbXieyi = null;
    target.tvXieyi = null;
    target.butTjsh = null;
    target.progress = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled. Afterwards a late click no longer calls onClick on an unbound activity, and the
    // anonymous listeners, which hold the target, are no longer reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llHxView.setOnClickListener(null);
    llHxView = null;
    llWgView.setOnClickListener(null);
    llWgView = null;
    llGjpmView.setOnClickListener(null);
    llGjpmView = null;
    llGhView.setOnClickListener(null);
    llGhView = null;
    llJgView.setOnClickListener(null);
    llJgView = null;
    butAddPicView.setOnClickListener(null);
    butAddPicView = null;
    llPmlxView.setOnClickListener(null);
    llPmlxView = null;
    llXmcsView.setOnClickListener(null);
    llXmcsView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    butTjshView.setOnClickListener(null);
    butTjshView = null;
  }
}
