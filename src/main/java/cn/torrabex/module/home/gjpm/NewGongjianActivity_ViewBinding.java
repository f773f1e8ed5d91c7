/*
 * Looks up the views of NewGongjianActivity's layout by resource id, stores them in the activity's
 * fields and wires up click handling, and undoes both in unbind. The constructor finds each view
 * in the given source tree and casts it to the field's declared type. For clickable views it also
 * attaches a debouncing listener that forwards to the activity's single onClick. Each clickable
 * view is kept in a private field here, including two with no activity field, so unbind can detach
 * its listener later. Construction comes first, and unbind may run only once per instance.
 */
package cn.torrabex.module.home.gjpm;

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

public class NewGongjianActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a second unbind call
   * is detected.
   */
  private NewGongjianActivity target;

  /**
   * Each View field of this kind holds one view that gets a click listener in the constructor. The
   * fields are filled together there and cleared together in unbind, and they exist only so unbind
   * can reach those views again.
   */
  private View view2131231119;

  private View view2131231131;

  private View view2131231596;

  private View view2131231467;

  private View view2131231525;

  private View view2131231526;

  private View view2131231468;

  private View view2131231848;

  private View view2131231532;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set. Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public NewGongjianActivity_ViewBinding(NewGongjianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGongjianActivity_ViewBinding(final NewGongjianActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once as a plain View, cast for
    // the activity field, then kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231119 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once. Its enable flag is shared by all
    // debouncing listeners, so a tap on another bound view in that window is dropped too. Every
    // listener here passes the clicked view to the same onClick.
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
    // Views with no click handler are found and cast in one step and are not tracked in this
    // class; unbind only nulls their activity fields.
    target.rvMorenFenlei = Utils.findRequiredViewAsType(source, R.id.rv_moren_fenlei, "field 'rvMorenFenlei'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    target.tvQueding = Utils.findRequiredViewAsType(source, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    target.rvPmlx = Utils.findRequiredViewAsType(source, R.id.rv_pmlx, "field 'rvPmlx'", RecyclerView.class);
    target.rvGjz = Utils.findRequiredViewAsType(source, R.id.rv_gjz, "field 'rvGjz'", RecyclerView.class);
    target.rvWjgs = Utils.findRequiredViewAsType(source, R.id.rv_wjgs, "field 'rvWjgs'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.network_error_view, "field 'networkErrorView' and method 'onClick'");
    target.networkErrorView = Utils.castView(view, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    view2131231596 = view;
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
    target.rvGjxx1 = Utils.findRequiredViewAsType(source, R.id.rv_gjxx_1, "field 'rvGjxx1'", RecyclerView.class);
    target.rvGjxx2 = Utils.findRequiredViewAsType(source, R.id.rv_gjxx_2, "field 'rvGjxx2'", RecyclerView.class);
    // rl_sousuo and ll_woyao_zhengji get only a click handler and no activity field, so these
    // private fields are the only references unbind has for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.rl_sousuo, "method 'onClick'");
    view2131231848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woyao_zhengji, "method 'onClick'");
    view2131231532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Valid once per binding after construction; a repeat call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewGongjianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so even a call that fails later in this method makes
    // any further unbind hit the check above.
    this.target = null;

    // Once these are null, activity code that still reads its view fields after unbinding gets a
    // NullPointerException.
    target.ivBack = null;
    target.ivChouti = null;
    target.rvMorenFenlei = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvChongzhi = null;
    target.tvQueding = null;
    target.rvPmlx = null;
    target.rvGjz = null;
    target.rvWjgs = null;
    target.drawerLayout = null;
    target.networkErrorView = null;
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
    target.rvGjxx1 = null;
    target.rvGjxx2 = null;

    // Each anonymous listener captured the activity directly. Removing it stops clicks from
    // reaching onClick after unbind and frees the view's reference to the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231468.setOnClickListener(null);
    view2131231468 = null;
    view2131231848.setOnClickListener(null);
    view2131231848 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;
  }
}
