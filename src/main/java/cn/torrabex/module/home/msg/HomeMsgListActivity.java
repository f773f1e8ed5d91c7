/*
 * Shows a paged message list for the stored user. Creation registers the activity with
 * ActivityCollector, wires pull-to-refresh and load-more, and requests page 1. Each reply with
 * state "ok" appends its items to one shared list. The first non-empty page creates the adapter
 * over that list, and later pages only notify it. Refresh resets to page 1 and clears the list.
 * Load-more stops once the adapter holds the reported total. Tapping a message opens
 * HomeMsgWebViewActivity with its link, and onDestroy unregisters the activity.
 */
package cn.torrabex.module.home.msg;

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
import cn.torrabex.adapter.HomeMsgListAdapter;
import cn.torrabex.bean.HomeMsgListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.ActivityCollector;
import cn.torrabex.utils.SharedPreferenceUtil;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeMsgListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.progress_ggjz)
    ProgressBar mProgressGgjz;
    /**
     * Stays null until a page with items arrives; both refresh and load-more check for null before
     * using it.
     */
    HomeMsgListAdapter homeMsgListAdapter;
    /**
     * Holds the latest parsed reply; load-more reads the total from it.
     */
    HomeMsgListBean homeMsgListBean;
    /**
     * One-based page number, sent as the "p" parameter.
     */
    int page = 1;
    /**
     * The adapter is given this same list instance, so clearing or appending here and then
     * notifying updates the rows without a new adapter.
     */
    List<HomeMsgListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this,getClass());
        setContentView(R.layout.activity_home_msg_list);
        ButterKnife.bind(this);

        mTvName.setText("消息");

        refreshLayout();
        data();
    }

    private void data() {
        // The spinner is hidden again on both error and response.
        mProgressGgjz.setVisibility(View.VISIBLE);

        String uid = SharedPreferenceUtil.getStringData("userId");
        Map<String, String> map = new HashMap<>();
        map.put("id", uid);
        map.put("p", page + "");
        OkHttpUtils.post().url("https://www.app-server.example/jobApi/getMessagelist.ashx").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mProgressGgjz.setVisibility(View.GONE);
                Log.e("waa", "--首页消息列表:" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                mProgressGgjz.setVisibility(View.GONE);
                Log.e("waa", "首页消息列表：" + response);
                homeMsgListBean = new Gson().fromJson(response, HomeMsgListBean.class);
                // Only a reply whose state is "ok" changes the list; any other state just hides
                // the spinner.
                if (homeMsgListBean.getState().equals("ok")) {
                    list.addAll(homeMsgListBean.getData());
                    // An empty page shows the empty view only when it is page 1; an empty later
                    // page leaves the existing rows untouched.
                    if (homeMsgListBean.getData().size() == 0) {
                        if (page == 1) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Page 1 builds the layout manager and a new adapter. This also runs after
                        // a refresh, since refresh resets page to 1. Later pages only notify,
                        // because the adapter already reads the shared list.
                        if (page == 1) {
                            mEmptyView.setVisibility(View.GONE);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(HomeMsgListActivity.this));
                            homeMsgListAdapter = new HomeMsgListAdapter(HomeMsgListActivity.this, list);
                            mRecyclerView.setAdapter(homeMsgListAdapter);
                        } else {
                            homeMsgListAdapter.notifyDataSetChanged();
                        }

                        // The listener is set again on every non-empty page and looks up the link
                        // in list at click time, so positions match the current rows.
                        homeMsgListAdapter.home_msg(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                Intent intent = new Intent(HomeMsgListActivity.this,HomeMsgWebViewActivity.class);
                                intent.putExtra("url",list.get(position).getLink());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        });

    }

    private void refreshLayout() {
        //刷新加载
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets paging before the request so data() asks for page 1 into an
                        // emptied list. The notify clears stale rows at once. finishRefresh runs
                        // as soon as the request is sent, not when it answers.
                        // setNoMoreData(false) re-enables load-more after an earlier end-of-list.
                        page = 1;
                        list.clear();
                        if (homeMsgListAdapter != null) {
                            homeMsgListAdapter.notifyDataSetChanged();
                        }
                        data();
                        mRefresh.finishRefresh();
                        mRefresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loading stops when no non-empty page has loaded yet or the shown count
                        // has reached the total. For example, with a total of "25" and 20 rows
                        // shown, page becomes 2 and is requested; at 25 rows the end-of-list state
                        // is set.
                        if (homeMsgListAdapter == null
                                || homeMsgListAdapter.getItemCount() >= Integer.parseInt(homeMsgListBean.getTotal())) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Incremented before data() so the request carries the next page
                            // number.
                            page++;
                            data();
                            mRefresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * empty_view is routed here but falls to the default branch, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.empty_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the activity that onCreate added to ActivityCollector.
        ActivityCollector.removeActivity(this);
    }
}
