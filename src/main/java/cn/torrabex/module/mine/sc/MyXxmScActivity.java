/*
 * Shows the signed-in user's collected new projects as a paged list with pull-to-refresh, and
 * opens a detail screen when a row is tapped. onCreate binds the views, installs the refresh and
 * load-more listeners and makes the first request. Every later load goes through xiangmu_rv, which
 * posts the current page and user id and either builds the adapter or feeds it from the reply. The
 * fields page, newProjectListAdapter, xinxiangmuListBean and list_xinxiangmu are shared state:
 * refresh resets them, load-more reads the last reply's total to decide whether to advance page,
 * and the response callback fills them.
 */
package cn.torrabex.module.mine.sc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.NewProjectListAdapter;
import cn.torrabex.bean.XinxiangmuListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我的新项目收藏
 */
public class MyXxmScActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_xiangmu_list)
    RecyclerView rvXiangmuList;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    //请求项目列表需要的int型参数
    int page = 1;
    /**
     * While this is null, the next successful response takes the branch that creates a new adapter
     * instead of passing rows to an existing one.
     */
    NewProjectListAdapter newProjectListAdapter;
    /**
     * Holds the most recently parsed reply; load-more compares the adapter's row count against its
     * total.
     */
    XinxiangmuListBean xinxiangmuListBean;
    /**
     * Backing list for a newly created adapter; the row click handler looks up item ids by
     * position in this list.
     */
    List<XinxiangmuListBean.DataBean> list_xinxiangmu = new ArrayList<>();
    /**
     * Read once when the activity object is constructed, before onCreate, so every request made by
     * this instance sends this same user id.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xxm_sc);
        // Must run before refreshLayout and xiangmu_rv, because both use the bound view fields.
        ButterKnife.bind(this);
        tvName.setText("新项目");
        refreshLayout();
        xiangmu_rv();
        // Tapping the error view shows the spinner, waits 1.5 s on a background thread, then
        // reissues the request on the UI thread, since xiangmu_rv touches views; page is
        // unchanged, so the same page is requested again.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    xiangmu_rv();
                                }
                            });
                        } catch (InterruptedException e) {
                            // An interrupted wait skips the retry request.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page, nulling the adapter and clearing the list sends the next
                        // response into the create-adapter branch, so the list is rebuilt from
                        // page 1 rather than extended.
                        page = 1;
                        newProjectListAdapter = null;
                        list_xinxiangmu.clear();
                        xiangmu_rv();
                        refresh.finishRefresh();
                        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first successful reply, or after a refresh has nulled the
                        // adapter, there is nothing to page from, so only the footer is closed.
                        if (xinxiangmuListBean != null && newProjectListAdapter != null) {
                            // The total arrives as a string and is parsed on each check. For
                            // example, total "25" with 20 rows shown requests page 2, while 25
                            // rows shown ends paging. A non-numeric total makes parseInt throw
                            // NumberFormatException.
                            if (newProjectListAdapter.getItemCount() >= Integer.parseInt(xinxiangmuListBean.getTotal())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page = page + 1;
                                xiangmu_rv();
                                // Called right after the request starts, so the footer closes
                                // before the new rows arrive asynchronously.
                                refresh.finishLoadMore();
                            }
                        } else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    private void xiangmu_rv() {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        // Sent as form fields, with page as a decimal string.
        map.put("page", page + "");
        map.put("userid", uid);
        JSONObject jsonObject = new JSONObject(map);
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.app-host.example/app/newdata/NewsProject/CollectionList.ashx");
        builder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "新项目列表:---" + e + "---");
                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        progress.setVisibility(View.GONE);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // Overwritten by every reply, so the next load-more check uses the latest
                        // page's total.
                        xinxiangmuListBean = new Gson().fromJson(response, XinxiangmuListBean.class);
                        // With any state other than "ok", the list, adapter and empty view stay
                        // unchanged; only the spinner and error view have been hidden.
                        if (xinxiangmuListBean.getState().equals("ok")) {
                            // An existing adapter means this is a later page, so the rows go to
                            // loadData in a fresh list rather than into list_xinxiangmu.
                            if (newProjectListAdapter != null) {
                                List<XinxiangmuListBean.DataBean> list = new ArrayList<>();
                                list.addAll(xinxiangmuListBean.getData());
                                newProjectListAdapter.loadData(list);
                            } else {
                                // First page, or first page after a refresh: the adapter is
                                // created over list_xinxiangmu itself.
                                list_xinxiangmu.addAll(xinxiangmuListBean.getData());
                                rvXiangmuList.setLayoutManager(new LinearLayoutManager(MyXxmScActivity.this));
                                newProjectListAdapter = new NewProjectListAdapter(MyXxmScActivity.this, list_xinxiangmu);
                                rvXiangmuList.setAdapter(newProjectListAdapter);
                            }
                            // Decided from list_xinxiangmu, which is filled only when the adapter
                            // is created.
                            if (list_xinxiangmu.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                rvXiangmuList.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                rvXiangmuList.setVisibility(View.VISIBLE);
                            }
                            // Set again after every successful reply, replacing the previous
                            // listener; the tapped row's id is passed to the detail screen under
                            // the extra "id".
                            newProjectListAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    Intent intent = new Intent(MyXxmScActivity.this, NewProjectDataActivity.class);
                                    intent.putExtra("id", list_xinxiangmu.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Only the back icon is bound to this handler; tapping it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
