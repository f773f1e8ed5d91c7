/*
 * Shows search results for hot articles, one page at a time, for a keyword passed in the Intent
 * extra "Search". Each page comes from a form POST of the page number and keyword, and Gson parses
 * the reply. When the state is "ok", the items are appended to one shared list that the adapter
 * also reads. Pull-to-refresh resets the page to 1 and clears that list before requesting again.
 * Load-more increments the page until the adapter's item count reaches the server's reported
 * total. Tapping an item opens HotArticleDataActivity with that item's id, and tapping the error
 * view retries after a delay.
 */
package cn.torrabex.module.home.rdwz;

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
import cn.torrabex.adapter.HotArticleListAdapter;
import cn.torrabex.bean.RedianwenzhangListBean;
import cn.torrabex.impl.IOnclickListener;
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

import org.json.JSONObject;

public class HotArticleSearchActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Page number sent with each request, starting at 1. Refresh resets it to 1 and load-more
     * increments it.
     */
    int page = 1;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_wenzhang_list)
    RecyclerView rvWenzhangList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    //空页面
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * The adapter is built on this same list instance, so appending or clearing it and then
     * calling notifyDataSetChanged is enough to update the screen.
     */
    List<RedianwenzhangListBean.DataBean> list_redianwenzhang = new ArrayList<>();
    HotArticleListAdapter hotArticleListAdapter;

    /**
     * Keyword sent as "gjz". It is either the user's typed text or a year picked in
     * HotArticleSousuoActivity.
     */
    String Search;
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * Latest parsed response. Load-more compares its total against the adapter's count.
     */
    RedianwenzhangListBean redianwenzhangListBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redianwenzhang_search);
        ButterKnife.bind(this);
        // Must be read before the first wenzhang_rv call, which sends it as a request parameter.
        Search = getIntent().getStringExtra("Search");

        tvName.setText("热点文章搜索");

        wenzhang_rv();
        refreshLayout();
    }

    /**
     * Sends the current page and keyword. On success it appends the results to list_redianwenzhang
     * rather than replacing them, so callers that want a fresh list must clear it first.
     */
    private void wenzhang_rv() {
        //文章参数
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("gjz", Search);
        // Built only for the log line below; the request itself uses the map.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .url("https://www.api-host.example/app/newdata/HotArticle/search.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "--搜索文章列表：" + e);
                                 if (networkErrorView != null) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }
                                 if (progress != null) {
                                     progress.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.e("waa", "**搜索文章列表：" + response);
                                 if (networkErrorView != null) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 progress.setVisibility(View.GONE);
                                 redianwenzhangListBean = new Gson().fromJson(response, RedianwenzhangListBean.class);
                                 // Any other state leaves the list, the adapter and the empty view
                                 // untouched.
                                 if (redianwenzhangListBean.getState().equals("ok")) {
                                     list_redianwenzhang.addAll(redianwenzhangListBean.getData());
                                     //判断是否有数据
                                     if (list_redianwenzhang.size() == 0) {
                                         emptyView.setVisibility(View.VISIBLE);
                                     }
                                     // The first successful response creates the layout manager
                                     // and adapter. Later pages only notify, because the adapter
                                     // already holds the grown list.
                                     if (hotArticleListAdapter == null) {
                                         rvWenzhangList.setLayoutManager(new LinearLayoutManager(HotArticleSearchActivity.this));
                                         hotArticleListAdapter = new HotArticleListAdapter(HotArticleSearchActivity.this, list_redianwenzhang);
                                         rvWenzhangList.setAdapter(hotArticleListAdapter);
                                     } else {
                                         hotArticleListAdapter.notifyDataSetChanged();
                                     }
                                     // The listener is registered again on every response. The
                                     // adapter reports parentPos 1 for an article tap, and
                                     // childPos indexes list_redianwenzhang.
                                     hotArticleListAdapter.wenzhang(new IOnclickListener() {
                                         @Override
                                         public void setonClilk(int parentPos, int childPos) {
                                             if (parentPos == 1) {
                                                 Intent intent = new Intent(HotArticleSearchActivity.this, HotArticleDataActivity.class);
                                                 intent.putExtra("id", list_redianwenzhang.get(childPos).getId());
                                                 startActivity(intent);
                                             }
                                         }
                                     });
                                 }

                             }
                         }
                );
    }

    private void refreshLayout() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Work is posted 1500 ms later on the refresh layout's view.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page reset and list clear happen before the request, so the next
                        // response becomes the new first page; the notify removes stale rows
                        // immediately.
                        page = 1;
                        list_redianwenzhang.clear();
                        if (hotArticleListAdapter != null) {
                            hotArticleListAdapter.notifyDataSetChanged();
                        }
                        wenzhang_rv();
                        //结束动画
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
                        if (redianwenzhangListBean != null && hotArticleListAdapter != null) {
                            // total is a string parsed as an int. For example, with total "25", a
                            // count of 20 loads the next page, while a count of 25 marks no more
                            // data.
                            if (hotArticleListAdapter.getItemCount() >= Integer.parseInt(redianwenzhangListBean.getTotal())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                wenzhang_rv();
                                refresh.finishLoadMore();
                            }
                        } else {
                            // Before any response or adapter exists, the animation just ends and
                            // no request is made.
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                //切换到加载页面
                progress.setVisibility(View.VISIBLE);
                // The 1500 ms wait happens on a new thread so the click handler returns at once
                // with the progress bar showing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            wenzhang_rv();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }
}
