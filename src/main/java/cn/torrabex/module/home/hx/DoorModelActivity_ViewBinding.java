/*
 * Binds DoorModelActivity's layout views to the activity's fields and routes clicks on selected
 * views to the activity's onClick, and reverses both in unbind. The constructor walks the source
 * view tree, looking up each id, checking its type and assigning the field. Eleven views get a
 * debouncing click listener, and each of those is also remembered here. The remembered references
 * let unbind detach every listener even where the activity has no field for the view. Construction
 * and a single unbind call bracket the binding's lifetime.
 */
package cn.torrabex.module.home.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

public class DoorModelActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind sets it back to null; a null here means
   * the bindings are already cleared.
   */
  private DoorModelActivity target;

  /**
   * Each View field of this kind remembers one view that received a click listener in the
   * constructor, so unbind can reach that view again to remove its listener.
   */
  private View view2131231119;

  private View view2131231131;

  private View view2131230930;

  private View view2131231467;

  private View view2131231525;

  private View view2131231526;

  private View view2131231468;

  private View view2131231596;

  private View view2131231532;

  private View view2131231848;

  /**
   * Belongs to zl_leiixng, which has a listener but no activity field, so unbind can reach that
   * view only through this reference.
   */
  private View view2131233015;

  /**
   * Uses the window's decor view as the search root, which works only after the activity has set
   * its content view; before that the required lookups throw.
   */
  @UiThread
  public DoorModelActivity_ViewBinding(DoorModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorModelActivity_ViewBinding(final DoorModelActivity target, View source) {
    this.target = target;

    View view;
    // Clickable fields follow one pattern: find as View, cast for the field, remember the view for
    // unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231119 = view;
    // Consecutive clicks are collapsed until the main thread re-enables them. That enable flag is
    // shared across all debouncing listeners, so taps on two bound views in quick succession
    // deliver only the first. All listeners call the same onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chouti, "field 'ivChouti' and method 'onClick'");
    target.ivChouti = Utils.castView(view, R.id.iv_chouti, "field 'ivChouti'", ImageView.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in a single call; they need no remembered
    // reference because unbind only has to null the activity field.
    target.rvMorenFenlei = Utils.findRequiredViewAsType(source, R.id.rv_moren_fenlei, "field 'rvMorenFenlei'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvQueding = Utils.findRequiredViewAsType(source, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    target.rvGgtj = Utils.findRequiredViewAsType(source, R.id.rv_ggtj, "field 'rvGgtj'", RecyclerView.class);
    target.rvGjz = Utils.findRequiredViewAsType(source, R.id.rv_gjz, "field 'rvGjz'", RecyclerView.class);
    target.rvWjgs = Utils.findRequiredViewAsType(source, R.id.rv_wjgs, "field 'rvWjgs'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // empty_view is clickable, so onClick also fires for taps on this layout, alongside the other
    // sources.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvPaixv = Utils.findRequiredViewAsType(source, R.id.tv_paixv, "field 'tvPaixv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paixv, "field 'llPaixv' and method 'onClick'");
    target.llPaixv = Utils.castView(view, R.id.ll_paixv, "field 'llPaixv'", LinearLayout.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWangyouShangchuan = Utils.findRequiredViewAsType(source, R.id.iv_wangyou_shangchuan, "field 'ivWangyouShangchuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wangyou_shangchuan, "field 'llWangyouShangchuan' and method 'onClick'");
    target.llWangyouShangchuan = Utils.castView(view, R.id.ll_wangyou_shangchuan, "field 'llWangyouShangchuan'", LinearLayout.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZiliaoNum = Utils.findRequiredViewAsType(source, R.id.tv_ziliao_num, "field 'tvZiliaoNum'", TextView.class);
    target.rvPaixv = Utils.findRequiredViewAsType(source, R.id.rv_paixv, "field 'rvPaixv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_paixv_heibanjing, "field 'llPaixvHeibanjing' and method 'onClick'");
    target.llPaixvHeibanjing = Utils.castView(view, R.id.ll_paixv_heibanjing, "field 'llPaixvHeibanjing'", LinearLayout.class);
    view2131231468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPaixvHeibeijing = Utils.findRequiredViewAsType(source, R.id.rl_paixv_heibeijing, "field 'rlPaixvHeibeijing'", RelativeLayout.class);
    target.rvWenjianGeshi = Utils.findRequiredViewAsType(source, R.id.rv_wenjian_geshi, "field 'rvWenjianGeshi'", RecyclerView.class);
    target.rvFenlei1 = Utils.findRequiredViewAsType(source, R.id.rv_fenlei_1, "field 'rvFenlei1'", RecyclerView.class);
    target.rvFenlei2 = Utils.findRequiredViewAsType(source, R.id.rv_fenlei_2, "field 'rvFenlei2'", RecyclerView.class);
    target.rvFenlei3 = Utils.findRequiredViewAsType(source, R.id.rv_fenlei_3, "field 'rvFenlei3'", RecyclerView.class);
    // Each detail group below binds a container LinearLayout, a TextView and a RecyclerView as
    // separate fields. Each must be present in the layout or the lookup throws.
    target.llGgtjMx = Utils.findRequiredViewAsType(source, R.id.ll_ggtj_mx, "field 'llGgtjMx'", LinearLayout.class);
    target.tvGgtjMx = Utils.findRequiredViewAsType(source, R.id.tv_ggtj_mx, "field 'tvGgtjMx'", TextView.class);
    target.rvGgtjmx = Utils.findRequiredViewAsType(source, R.id.rv_ggtj_mx, "field 'rvGgtjmx'", RecyclerView.class);
    target.rvBslp = Utils.findRequiredViewAsType(source, R.id.rv_bslp, "field 'rvBslp'", RecyclerView.class);
    target.tvBslpMx = Utils.findRequiredViewAsType(source, R.id.tv_bslp_mx, "field 'tvBslpMx'", TextView.class);
    target.rvBslpMx = Utils.findRequiredViewAsType(source, R.id.rv_bslp_mx, "field 'rvBslpMx'", RecyclerView.class);
    target.llBslpMx = Utils.findRequiredViewAsType(source, R.id.ll_bslp_mx, "field 'llBslpMx'", LinearLayout.class);
    target.rvDcgc = Utils.findRequiredViewAsType(source, R.id.rv_dcgc, "field 'rvDcgc'", RecyclerView.class);
    target.tvDcgcMx = Utils.findRequiredViewAsType(source, R.id.tv_dcgc_mx, "field 'tvDcgcMx'", TextView.class);
    target.rvDcgcMx = Utils.findRequiredViewAsType(source, R.id.rv_dcgc_mx, "field 'rvDcgcMx'", RecyclerView.class);
    target.llDcgcMx = Utils.findRequiredViewAsType(source, R.id.ll_dcgc_mx, "field 'llDcgcMx'", LinearLayout.class);
    target.llDcgc = Utils.findRequiredViewAsType(source, R.id.ll_dcgc, "field 'llDcgc'", LinearLayout.class);
    target.llDslp = Utils.findRequiredViewAsType(source, R.id.ll_bslp, "field 'llDslp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView' and method 'onClick'");
    target.networkErrorView = Utils.castView(view, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_woyao_zhengji is both an activity field and a click source, so it follows the
    // cast-then-remember pattern.
    view = Utils.findRequiredView(source, R.id.ll_woyao_zhengji, "field 'llWoyaoZhengji' and method 'onClick'");
    target.llWoyaoZhengji = Utils.castView(view, R.id.ll_woyao_zhengji, "field 'llWoyaoZhengji'", LinearLayout.class);
    view2131231532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZiliaoLeixing = Utils.findRequiredViewAsType(source, R.id.tv_ziliao_leixing, "field 'tvZiliaoLeixing'", TextView.class);
    // rl_sousuo and zl_leiixng are registered for clicks only; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_sousuo, "method 'onClick'");
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_leiixng, "method 'onClick'");
    view2131233015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoorModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind fails the check even if this call does not finish.
    this.target = null;

    // After this the activity's view fields are all null, so the activity must not use them once
    // unbound.
    target.ivBack = null;
    target.ivChouti = null;
    target.rvMorenFenlei = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvChongzhi = null;
    target.tvQueding = null;
    target.rvGgtj = null;
    target.rvGjz = null;
    target.rvWjgs = null;
    target.drawerLayout = null;
    target.emptyView = null;
    target.progress = null;
    target.tvPaixv = null;
    target.llPaixv = null;
    target.ivVip = null;
    target.llVip = null;
    target.ivWangyouShangchuan = null;
    target.llWangyouShangchuan = null;
    target.tvZiliaoNum = null;
    target.rvPaixv = null;
    target.llPaixvHeibanjing = null;
    target.rlPaixvHeibeijing = null;
    target.rvWenjianGeshi = null;
    target.rvFenlei1 = null;
    target.rvFenlei2 = null;
    target.rvFenlei3 = null;
    target.llGgtjMx = null;
    target.tvGgtjMx = null;
    target.rvGgtjmx = null;
    target.rvBslp = null;
    target.tvBslpMx = null;
    target.rvBslpMx = null;
    target.llBslpMx = null;
    target.rvDcgc = null;
    target.tvDcgcMx = null;
    target.rvDcgcMx = null;
    target.llDcgcMx = null;
    target.llDcgc = null;
    target.llDslp = null;
    target.networkErrorView = null;
    target.llWoyaoZhengji = null;
    target.tvZiliaoLeixing = null;

    // Listeners captured the activity when they were created. Clearing them stops further onClick
    // calls and drops that reference from views that may outlive the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
    // The remembered reference is then nulled as well, so this binding keeps no view once unbound.
    view2131233015.setOnClickListener(null);
    view2131233015 = null;
  }
}
