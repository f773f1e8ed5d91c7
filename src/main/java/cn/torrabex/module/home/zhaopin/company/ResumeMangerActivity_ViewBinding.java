/*
 * Looks up fourteen views of a ResumeMangerActivity by resource id and stores them in its fields,
 * then clears them again on unbind, following the ButterKnife Unbinder contract. The views form
 * three groups of a TextView and a RecyclerView plus a LinearLayout, repeated once more under the
 * mData-prefixed fields. The constructor must run before the activity uses any of these fields,
 * and unbind may run once.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

public class ResumeMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ResumeMangerActivity target;

  @UiThread
  public ResumeMangerActivity_ViewBinding(ResumeMangerActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeMangerActivity_ViewBinding(ResumeMangerActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted field
    // name appears in the error.
    target.tvJintian = Utils.findRequiredViewAsType(source, R.id.tv_jintian, "field 'tvJintian'", TextView.class);
    target.rvJintian = Utils.findRequiredViewAsType(source, R.id.rv_jintian, "field 'rvJintian'", RecyclerView.class);
    target.tvJinqitian = Utils.findRequiredViewAsType(source, R.id.tv_jinqitian, "field 'tvJinqitian'", TextView.class);
    target.rvJinqitian = Utils.findRequiredViewAsType(source, R.id.rv_jinqitian, "field 'rvJinqitian'", RecyclerView.class);
    target.tvGengzao = Utils.findRequiredViewAsType(source, R.id.tv_gengzao, "field 'tvGengzao'", TextView.class);
    target.rvGengzao = Utils.findRequiredViewAsType(source, R.id.rv_gengzao, "field 'rvGengzao'", RecyclerView.class);
    target.llYiyaoMianshi = Utils.findRequiredViewAsType(source, R.id.ll_yiyao_mianshi, "field 'llYiyaoMianshi'", LinearLayout.class);
    target.mTvDataJintian = Utils.findRequiredViewAsType(source, R.id.tv_data_jintian, "field 'mTvDataJintian'", TextView.class);
    target.mRvDataJintian = Utils.findRequiredViewAsType(source, R.id.rv_data_jintian, "field 'mRvDataJintian'", RecyclerView.class);
    target.mTvDataJinqitian = Utils.findRequiredViewAsType(source, R.id.tv_data_jinqitian, "field 'mTvDataJinqitian'", TextView.class);
    target.mRvDataJinqitian = Utils.findRequiredViewAsType(source, R.id.rv_data_jinqitian, "field 'mRvDataJinqitian'", RecyclerView.class);
    target.mTvDataGengzao = Utils.findRequiredViewAsType(source, R.id.tv_data_gengzao, "field 'mTvDataGengzao'", TextView.class);
    target.mRvDataGengzao = Utils.findRequiredViewAsType(source, R.id.rv_data_gengzao, "field 'mRvDataGengzao'", RecyclerView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeMangerActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is rejected at the check above.
    this.target = null;

    // Nulling each view drops the activity's references to the view hierarchy after unbinding.
    target.tvJintian = null;
    target.rvJintian = null;
    target.tvJinqitian = null;
    target.rvJinqitian = null;
    target.tvGengzao = null;
    target.rvGengzao = null;
    target.llYiyaoMianshi = null;
    target.mTvDataJintian = null;
    target.mRvDataJintian = null;
    target.mTvDataJinqitian = null;
    target.mRvDataJinqitian = null;
    target.mTvDataGengzao = null;
    target.mRvDataGengzao = null;
    target.mLlData = null;
  }
}
