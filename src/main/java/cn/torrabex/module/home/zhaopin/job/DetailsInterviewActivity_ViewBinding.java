/*
 * Connects DetailsInterviewActivity's annotated fields and click method to its layout. The
 * constructor looks up each view by id and casts it into the matching field. Clicks on four views
 * are wrapped in debounced listeners that forward to the activity's onClick. Those four views are
 * also kept here so unbind can detach their listeners; unbind then nulls the fields and may be
 * called only once.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torrabex.R;
import cn.torrabex.myview.CircleImageView;

public class DetailsInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DetailsInterviewActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to each view.
   */
  private View qvxiaoMianshiView;
  private View xiugaiMianshiView;
  private View kanjianliView;
  private View backView;

  @UiThread
  public DetailsInterviewActivity_ViewBinding(DetailsInterviewActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsInterviewActivity_ViewBinding(final DetailsInterviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from the layout
    // or the view has another type.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.tvGongzuoJingyan = Utils.findRequiredViewAsType(source, R.id.tv_gongzuo_jingyan, "field 'tvGongzuoJingyan'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.mTvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'mTvXingming'", TextView.class);
    // Looked up once, then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_qvxiao_mianshi, "field 'tvQvxiaoMianshi' and method 'onClick'");
    target.tvQvxiaoMianshi = Utils.castView(view, R.id.tv_qvxiao_mianshi, "field 'tvQvxiaoMianshi'", TextView.class);
    qvxiaoMianshiView = view;
    // The debounced listener drops a second tap that arrives before the first one's frame has
    // passed, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiugai_mianshi, "field 'tvXiugaiMianshi' and method 'onClick'");
    target.tvXiugaiMianshi = Utils.castView(view, R.id.tv_xiugai_mianshi, "field 'tvXiugaiMianshi'", TextView.class);
    xiugaiMianshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kanjianli, "field 'rlKanjianli' and method 'onClick'");
    target.rlKanjianli = Utils.castView(view, R.id.rl_kanjianli, "field 'rlKanjianli'", RelativeLayout.class);
    kanjianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMianshiZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_mianshi_zhuangtai, "field 'tvMianshiZhuangtai'", TextView.class);
    // The back arrow gets only click forwarding, with no bound field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    DetailsInterviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTouxiang = null;
    target.tvNianling = null;
    target.tvGongzuoJingyan = null;
    target.tvXueli = null;
    target.mTvXingming = null;
    target.tvQvxiaoMianshi = null;
    target.tvXiugaiMianshi = null;
    target.rlKanjianli = null;
    target.tvMianshiZhuangtai = null;

    // Removing the listeners means these views no longer reach the activity through them.
    qvxiaoMianshiView.setOnClickListener(null);
    qvxiaoMianshiView = null;
    xiugaiMianshiView.setOnClickListener(null);
    xiugaiMianshiView = null;
    kanjianliView.setOnClickListener(null);
    kanjianliView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
