/*
 * Links a CertificationInfoActivity to the views in its layout and unlinks it afterwards.
 * Construction resolves each required id under the source view into a field of the activity. For
 * the seven clickable views it also adds a debounced listener that calls the activity's
 * onClick(View), and keeps each of those views in a private field of its own. unbind() may be
 * called once: it clears the activity's view fields, then detaches and forgets the seven
 * listeners.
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

public class CertificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here means the binding is already released, and a further unbind()
   * throws.
   */
  private CertificationInfoActivity target;

  /**
   * Remembers the view behind mIvBack so unbind() can detach its listener; the other view fields
   * below play the same role for the remaining clickable views.
   */
  private View view2131231119;

  private View view2131231441;

  private View view2131231353;

  private View view2131231484;

  private View view2131231551;

  private View view2131231394;

  private View view2131232774;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  @UiThread
  public CertificationInfoActivity_ViewBinding(CertificationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws IllegalStateException naming the quoted field when the id is
   * absent or of another class. Views bound before the failing one stay assigned on target.
   */
  @UiThread
  public CertificationInfoActivity_ViewBinding(final CertificationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mTvRight and mIvRight are bound only as fields; no listener is set on them here, so their
    // clicks never reach onClick through this binding.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onClick'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    view2131231441 = view;
    // A debounced listener swallows repeat clicks until the main thread re-arms it, so rapid taps
    // produce one onClick call. Every listener here routes to the same method, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mRlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    target.mTvZhuyiShixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi_shixiang, "field 'mTvZhuyiShixiang'", TextView.class);
    // This field is cast to TextView, so a TextView under this id is accepted, while the three
    // lookups after it require EditText.
    target.mEtZjxxYyzzmc = Utils.findRequiredViewAsType(source, R.id.et_zjxx_yyzzmc, "field 'mEtZjxxYyzzmc'", TextView.class);
    target.mEtFrName = Utils.findRequiredViewAsType(source, R.id.et_fr_name, "field 'mEtFrName'", EditText.class);
    target.mEtFrSfid = Utils.findRequiredViewAsType(source, R.id.et_fr_sfid, "field 'mEtFrSfid'", EditText.class);
    target.mEtQyzch = Utils.findRequiredViewAsType(source, R.id.et_qyzch, "field 'mEtQyzch'", EditText.class);
    target.mIvYyzzPic = Utils.findRequiredViewAsType(source, R.id.iv_yyzz_pic, "field 'mIvYyzzPic'", ImageView.class);
    // The clickable target is the container, and the matching image views get no listener here, so
    // onClick receives the container view rather than the image.
    view = Utils.findRequiredView(source, R.id.ll_yyzz_pic, "field 'mLlYyzzPic' and method 'onClick'");
    target.mLlYyzzPic = Utils.castView(view, R.id.ll_yyzz_pic, "field 'mLlYyzzPic'", LinearLayout.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvFrscYyzzPic = Utils.findRequiredViewAsType(source, R.id.iv_frsc_yyzz_pic, "field 'mIvFrscYyzzPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fr_pic, "field 'mLlFrPic' and method 'onClick'");
    target.mLlFrPic = Utils.castView(view, R.id.ll_fr_pic, "field 'mLlFrPic'", LinearLayout.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_zjxx, "field 'mTvSubmitZjxx' and method 'onClick'");
    target.mTvSubmitZjxx = Utils.castView(view, R.id.tv_submit_zjxx, "field 'mTvSubmitZjxx'", TextView.class);
    view2131232774 = view;
    // The submit view feeds the same onClick as the others, so the activity's handler is where the
    // submit action is told apart from the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
    // The last five lookups have no listener or private field, so unbind() only needs to null them
    // on target.
    target.mTvGongsiName = Utils.findRequiredViewAsType(source, R.id.tv_gongsi_name, "field 'mTvGongsiName'", TextView.class);
    target.mTvYingyeZhiyao = Utils.findRequiredViewAsType(source, R.id.tv_yingye_zhiyao, "field 'mTvYingyeZhiyao'", TextView.class);
    target.mRlShenheWancheng = Utils.findRequiredViewAsType(source, R.id.rl_shenhe_wancheng, "field 'mRlShenheWancheng'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it. Reading target and nulling it before anything else
   * makes a repeated call fail fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    CertificationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added there but not here
    // keeps its view reachable from the activity.
    target.mIvBack = null;
    target.mTvName = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mIvLeft = null;
    target.mLlLeft = null;
    target.mVvLeft = null;
    target.mIvCenter = null;
    target.mLlCenter = null;
    target.mVvRight = null;
    target.mIvRightYuan = null;
    target.mTvShzt = null;
    target.mLlRight = null;
    target.mRlState = null;
    target.mTvZhuyiShixiang = null;
    target.mEtZjxxYyzzmc = null;
    target.mEtFrName = null;
    target.mEtFrSfid = null;
    target.mEtQyzch = null;
    target.mIvYyzzPic = null;
    target.mLlYyzzPic = null;
    target.mIvFrscYyzzPic = null;
    target.mLlFrPic = null;
    target.mTvSubmitZjxx = null;
    target.mProgress = null;
    target.mRlData = null;
    target.mTvGongsiName = null;
    target.mTvYingyeZhiyao = null;
    target.mRlShenheWancheng = null;

    // Detaching matters because each listener captures target, so a view that survives the
    // activity would otherwise keep it alive. The field is then nulled so this binding holds no
    // view either.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131232774.setOnClickListener(null);
    view2131232774 = null;
  }
}
