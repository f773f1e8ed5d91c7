/*
 * Connects a BusinessCenterActivity to the views of its layout and later disconnects it. The
 * two-argument constructor looks up each required view under source and stores it into the
 * activity's fields. For the ten clickable views it also installs a debounced listener that
 * forwards the click to the activity's single onClick(View), and keeps each of those views in a
 * private field of this class. unbind() reverses this: it nulls the activity's view fields, then
 * detaches and drops the ten listeners, and it may run only once per binding.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private BusinessCenterActivity target;

  /**
   * Holds the view behind mIvBack so unbind() can remove its click listener; each view field below
   * does the same for one other clickable view.
   */
  private View view2131231119;

  private View view2131231441;

  private View view2131231353;

  private View view2131231484;

  private View view2131232212;

  private View view2131232224;

  private View view2131232222;

  private View view2131232197;

  private View view2131232223;

  private View view2131232597;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found. Call it only after the layout is set on the window, or the required lookups below fail.
   */
  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is of the wrong class, and
   * the quoted field text appears in the message. A failure part way leaves the fields of target
   * that were set earlier still set. target is final because the anonymous listeners capture it.
   */
  @UiThread
  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    View view;
    // Using findRequiredView and then castView keeps the untyped View in the local variable, so it
    // can be stored in a private field and given a listener as well as assigned to target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231119 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. Its flag is shared by every such listener, so a double tap calls onClick
    // once. All ten listeners call the same target.onClick, which must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mVvLeft is stored as a plain View with no cast, so any view class under this id is accepted;
    // mVvRight below is bound the same way.
    target.mVvLeft = Utils.findRequiredView(source, R.id.vv_left, "field 'mVvLeft'");
    target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'mLlCenter' and method 'onClick'");
    target.mLlCenter = Utils.castView(view, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVvRight = Utils.findRequiredView(source, R.id.vv_right, "field 'mVvRight'");
    target.mIvRightYuan = Utils.findRequiredViewAsType(source, R.id.iv_right_yuan, "field 'mIvRightYuan'", ImageView.class);
    target.mTvShzt = Utils.findRequiredViewAsType(source, R.id.tv_shzt, "field 'mTvShzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onClick'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvZhuyiShixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi_shixiang, "field 'mTvZhuyiShixiang'", TextView.class);
    // Fields typed as EditText fail here if the layout has a view of another class under this id.
    target.mEtYyzzmc = Utils.findRequiredViewAsType(source, R.id.et_yyzzmc, "field 'mEtYyzzmc'", EditText.class);
    target.mEtGsjc = Utils.findRequiredViewAsType(source, R.id.et_gsjc, "field 'mEtGsjc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_hyly, "field 'mTvAddHyly' and method 'onClick'");
    target.mTvAddHyly = Utils.castView(view, R.id.tv_add_hyly, "field 'mTvAddHyly'", TextView.class);
    view2131232212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_qyxz, "field 'mTvAddQyxz' and method 'onClick'");
    target.mTvAddQyxz = Utils.castView(view, R.id.tv_add_qyxz, "field 'mTvAddQyxz'", TextView.class);
    view2131232224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_qygm, "field 'mTvAddQygm' and method 'onClick'");
    target.mTvAddQygm = Utils.castView(view, R.id.tv_add_qygm, "field 'mTvAddQygm'", TextView.class);
    view2131232222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_city, "field 'mTvAddCity' and method 'onClick'");
    target.mTvAddCity = Utils.castView(view, R.id.tv_add_city, "field 'mTvAddCity'", TextView.class);
    view2131232197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtGsxxAddress = Utils.findRequiredViewAsType(source, R.id.et_gsxx_address, "field 'mEtGsxxAddress'", EditText.class);
    target.mEtZplxrName = Utils.findRequiredViewAsType(source, R.id.et_zplxr_name, "field 'mEtZplxrName'", EditText.class);
    target.mEtZplxrPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_zplxr_phone_num, "field 'mEtZplxrPhoneNum'", EditText.class);
    target.mEtZplxrEmail = Utils.findRequiredViewAsType(source, R.id.et_zplxr_email, "field 'mEtZplxrEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_qyms, "field 'mTvAddQyms' and method 'onClick'");
    target.mTvAddQyms = Utils.castView(view, R.id.tv_add_qyms, "field 'mTvAddQyms'", TextView.class);
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtQyHome = Utils.findRequiredViewAsType(source, R.id.et_qy_home, "field 'mEtQyHome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_zjxx, "field 'mTvNextZjxx' and method 'onClick'");
    target.mTvNextZjxx = Utils.castView(view, R.id.tv_next_zjxx, "field 'mTvNextZjxx'", TextView.class);
    view2131232597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three lookups get no listener and no private field, so unbind() only has to null
    // them on target.
    target.mLlWyzr = Utils.findRequiredViewAsType(source, R.id.ll_wyzr, "field 'mLlWyzr'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the views. The list must
    // match the fields set in the constructor, or a view stays reachable from the activity.
    target.mIvBack = null;
    target.mTvName = null;
    target.mIvLeft = null;
    target.mLlLeft = null;
    target.mVvLeft = null;
    target.mIvCenter = null;
    target.mLlCenter = null;
    target.mVvRight = null;
    target.mIvRightYuan = null;
    target.mTvShzt = null;
    target.mLlRight = null;
    target.mTvZhuyiShixiang = null;
    target.mEtYyzzmc = null;
    target.mEtGsjc = null;
    target.mTvAddHyly = null;
    target.mTvAddQyxz = null;
    target.mTvAddQygm = null;
    target.mTvAddCity = null;
    target.mEtGsxxAddress = null;
    target.mEtZplxrName = null;
    target.mEtZplxrPhoneNum = null;
    target.mEtZplxrEmail = null;
    target.mTvAddQyms = null;
    target.mEtQyHome = null;
    target.mTvNextZjxx = null;
    target.mLlWyzr = null;
    target.mProgress = null;
    target.mRlData = null;

    // Each anonymous listener holds target, so removing it stops a view that outlives the activity
    // from keeping the activity reachable. Each private field is then nulled so that this binding
    // drops the view too.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131232212.setOnClickListener(null);
    view2131232212 = null;
    view2131232224.setOnClickListener(null);
    view2131232224 = null;
    view2131232222.setOnClickListener(null);
    view2131232222 = null;
    view2131232197.setOnClickListener(null);
    view2131232197 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232597.setOnClickListener(null);
    view2131232597 = null;
  }
}
