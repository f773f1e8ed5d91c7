/*
 * Fills TeamworkFragment's four view fields from the inflated layout by id, and on unbind sets
 * them back to null so the fragment's null checks can tell its view is gone. No click listeners
 * are attached here; TeamworkFragment sets its own.
 */
package cn.torrabex.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torrabex.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamworkFragment_ViewBinding implements Unbinder {
  private TeamworkFragment target;

  @UiThread
  public TeamworkFragment_ViewBinding(TeamworkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.networkErrorView = Utils.findRequiredViewAsType(source, R.id.network_error_view, "field 'networkErrorView'", RelativeLayout.class);
    target.prMyloading = Utils.findRequiredViewAsType(source, R.id.pr_myloading, "field 'prMyloading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamworkFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRv = null;
    target.smartLayout = null;
    target.networkErrorView = null;
    target.prMyloading = null;
  }
}
