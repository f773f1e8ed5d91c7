/*
 * Shows the signed-in user's collected articles as a paged list with pull-to-refresh, load-more
 * and a retry view. wenzhang_rv posts the current page and the stored user id. On success it
 * appends the items to list_redianwenzhang, then either builds the adapter (first load) or hands
 * it only the new page. Refresh resets page to 1 and drops both the adapter and the list before
 * reloading. Load-more compares the adapter's count with the server total before advancing page.
 * Tapping an item with action code 1 opens HotArticleDataActivity with that item's id.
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
import cn.torrabex.adapter.HotArticleCollectListAdapter;
import cn.torrabex.bean.RedianwenzhangListBean;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.module.home.rdwz.HotArticleDataActivity;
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

/**
 * 热点文章
 */
public class MyRdwzScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_name)
    TextView tvName;//标题
    @BindView(R.id.rv_wenzhang_list)
    RecyclerView rvWenzhangList;//列表
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;//数据为空时的视图
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;//请求失败时的视图
    @BindView(R.id.progress)
    ProgressBar progress;//加载进度条

    /**
     * One-based page number sent as the "page" parameter; load-more increments it and refresh
     * resets it to 1.
     */
    int page = 1;
    /**
     * Read once when the activity object is constructed, before onCreate, so a later change to the
     * stored id is not seen by this instance.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    HotArticleCollectListAdapter collectListAdapter;//热点文章收藏列表适配器
    /**
     * Accumulates every loaded page in order; this same list is given to the adapter on first load
     * and is indexed by item clicks, so click positions match loaded items.
     */
    List<RedianwenzhangListBean.DataBean> list_redianwenzhang = new ArrayList<>();//热点文章列表
    /**
     * Holds the most recent parsed response; load-more reads its total to decide whether more
     * pages exist.
     */
    RedianwenzhangListBean redianwenzhangListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rdwz_sc);
        ButterKnife.bind(this);
        tvName.setText("热点文章");
        wenzhang_rv();
        refreshLayout();
        // The retry view is only made visible by a failed request; tapping it shows the progress
        // bar and re-requests the current page after a 1.5 second pause.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.setVisibility(View.VISIBLE);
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

            }
        });
    }

    /**
     * 请求热点文章收藏信息
     */
    private void wenzhang_rv() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("userid", uid);
        // Built only for the log line below; the request itself sends the map as form parameters.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);
        OkHttpUtils.post().url("https://www.appserver.example/app/newdata/HotArticle/CollectionList.ashx").params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--收藏文章列表：" + e);
                if (networkErrorView!=null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress!=null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**收藏文章列表：" + response);
                // Any response clears the progress bar and the error view before the body is
                // parsed.
                progress.setVisibility(View.GONE);
                if (networkErrorView!=null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                redianwenzhangListBean = new Gson().fromJson(response, RedianwenzhangListBean.class);
                String code = redianwenzhangListBean.getState();
                // Any state other than "ok" leaves the list, adapter and views as they were.
                if (code.equals("ok")) {
                    // Appended before the adapter branch, so on a first load the new adapter
                    // already sees this page's items.
                    list_redianwenzhang.addAll(redianwenzhangListBean.getData());
                    //判断数据是否为空
                    if (list_redianwenzhang.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    //初始化适配器
                    if (collectListAdapter == null) {
                        rvWenzhangList.setLayoutManager(new LinearLayoutManager(MyRdwzScActivity.this));
                        collectListAdapter = new HotArticleCollectListAdapter(MyRdwzScActivity.this, list_redianwenzhang);
                        rvWenzhangList.setAdapter(collectListAdapter);
                    } else {
                        // Later pages pass a separate copy holding only this response's items; for
                        // example, page 2 with 10 items grows list_redianwenzhang from 10 to 20
                        // while loadData receives those 10.
                        List<RedianwenzhangListBean.DataBean> loadList = new ArrayList<>();
                        loadList.addAll(redianwenzhangListBean.getData());
                        collectListAdapter.loadData(loadList);
                    }
                    // Reinstalled after every successful response; index is an action code (only 1
                    // is handled) and index1 is the item position in list_redianwenzhang.
                    collectListAdapter.wenzhang(new IOnclickListener() {
                        @Override
                        public void setonClilk(int index, int index1) {
                            if (index == 1) {
                                Intent intent = new Intent(MyRdwzScActivity.this, HotArticleDataActivity.class);
                                intent.putExtra("id", list_redianwenzhang.get(index1).getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化下拉刷新、上拉加载更多控件
     */
    private void refreshLayout() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and clearing the adapter and list before the request
                        // makes the response take the first-load branch.
                        page = 1;
                        //清空数据
                        collectListAdapter = null;
                        list_redianwenzhang.clear();
                        wenzhang_rv();
                        // Ends the refresh animation as soon as the request is issued, not when
                        // its response arrives.
                        refresh.finishRefresh();
                        //设置false后，允许继续加载
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any successful response there is no total to compare against, so
                        // load-more just ends.
                        if (redianwenzhangListBean != null && collectListAdapter != null) {
                            // Total arrives as a string and is parsed here; with 20 items loaded
                            // and total "20" no more data is shown, while with 10 loaded and total
                            // "25" page goes from 1 to 2 and the next page is requested.
                            if (collectListAdapter.getItemCount() >= Integer.parseInt(redianwenzhangListBean.getTotal())) {
                                //当已加载的条数大于等于总条数时，使加载布局变为"没有更多数据"
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                wenzhang_rv();
                                refresh.finishLoadMore();
                            }
                        }else {
                            refresh.finishLoadMore();
                        }
                    }
                }, 1500);
            }
        });

    }

    /**
     * The back icon is the only click target bound here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
