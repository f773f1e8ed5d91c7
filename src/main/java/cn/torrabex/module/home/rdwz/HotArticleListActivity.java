/*
 * Shows a paged article list in a vertical RecyclerView, with a horizontal category bar above it
 * and a filter screen opened from the right-hand icon. Startup loads the category labels first,
 * and that response picks the starting category and requests the first list page. A new query
 * comes from a category tap, a filter result or pull-to-refresh. Each one resets page to 1, clears
 * the shared row list and nulls the list adapter, so the next good response builds a fresh
 * adapter. Load-more instead increments page and hands the new rows to the existing adapter.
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
import cn.torrabex.adapter.HotArticleFengleiAdapter;
import cn.torrabex.adapter.HotArticleFenlei2Adapter;
import cn.torrabex.adapter.HotArticleFenlei3Adapter;
import cn.torrabex.adapter.HotArticleListAdapter;
import cn.torrabex.adapter.HotArticleSourceAdapter;
import cn.torrabex.adapter.HotArticleYearAdapter;
import cn.torrabex.bean.HotArticleClassOBean;
import cn.torrabex.bean.HotarticleClassBean;
import cn.torrabex.bean.RedianwenzhangListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.impl.IOnclickListener;
import cn.torrabex.utils.DeviceUtils;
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

public class HotArticleListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_wenzhang_list)
    RecyclerView rvWenzhangList;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * 1-based page number sent as "page". It is set back to 1 for every new query and raised only
     * by load-more.
     */
    int page = 1;
    /**
     * Rows of the first page are copied here and this list is given to the adapter. The article
     * click handler looks rows up here by childPos.
     */
    List<RedianwenzhangListBean.DataBean> list_redianwenzhang = new ArrayList<>();
    /**
     * Category labels for the top bar. Index 0 is always the "全部" entry added locally, and later
     * entries come from the server's comma-separated lxdata.
     */
    List<String> list_femlei_1 = new ArrayList<>();
    HotArticleListAdapter hotArticleListAdapter;
    /**
     * Latest parsed list response. Load-more reads its total to decide whether another page
     * exists.
     */
    RedianwenzhangListBean redianwenzhangListBean;
    /**
     * Generation counter for list requests. Page-1 requests increment it and load-more requests
     * reuse the current value, so every page of one query shares one number.
     */
    private int listRequestSeq;
    //筛选
    public static final int REQUESTCODECITY = 100;
    /**
     * tj is "1" on the initial load and for the "精品" tab, and "0" for other tabs and filter
     * results. lx holds the selected label.
     */
    String tj = "", lx = "";
    HotArticleFengleiAdapter hotArticleFengleiAdapter;
    /**
     * Sent as "sbm" with the category request.
     */
    String androidId;//设备码
    String userId="";//用户id
    //年份
    List<HotArticleClassOBean.NfBean> list_nf = new ArrayList<>();
    List<HotArticleClassOBean.NfBean> NfList = new ArrayList<>();
    HotArticleYearAdapter yearAdapter;
    /**
     * Sent as "nf" only when non-empty. No shown step clears it on a tab tap or filter result.
     */
    String nf = "";
    HotArticleFenlei2Adapter hotArticleFenlei2Adapter;
    HotArticleFenlei3Adapter hotArticleFenlei3Adapter;
    /**
     * Filter levels returned by the filter screen, sent as fl1, fl2 and fl3 only when non-empty.
     * Category taps clear all three.
     */
    String class_1 = "", class_2 = "", class_3 = "";
    //来源
    List<HotArticleClassOBean.LyBean> list_ly = new ArrayList<>();
    List<HotArticleClassOBean.LyBean> LyList = new ArrayList<>();
    HotArticleSourceAdapter sourceAdapter;
    /**
     * Sent as "ly" only when non-empty.
     */
    String ly = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redian_wenzhang_list);
        ButterKnife.bind(this);
        // Read before fenglei_rv runs, so the category request can include uid.
        userId = SharedPreferenceUtil.getStringData("userId");
        androidId = DeviceUtils.getUniqueId(this);
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);

        tvName.setText("热点文章");
        // The list is not requested directly here. fenglei_rv sets tj and lx from the labels and
        // then issues the first list request.
        fenglei_rv();
        refreshLayout();
    }

    private void wenzhang_rv(String tj, String lx,String nf,String ly,String class_1, String class_2, String class_3) {
        progress.setVisibility(View.VISIBLE);
        // Captures the generation this request belongs to. Example: category A sends page 1 with
        // seq 1, then category B sends page 1 with seq 2. A's late reply still carries 1, so it is
        // dropped at the check in onResponse.
        final int seq = page == 1 ? ++listRequestSeq : listRequestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("tj", tj);
        if (lx != "全部") {
            map.put("lx", lx);
        }
        // Empty filter values are left out of the map, so the server receives no key at all
        // instead of an empty value.
        if (!nf.equals("")){
            map.put("nf", nf);
        }
        if (!ly.equals("")){
            map.put("ly", ly);
        }
        if (!class_1.equals("")){
            map.put("fl1", class_1);
        }
        if (!class_2.equals("")){
            map.put("fl2", class_2);
        }
        if (!class_3.equals("")){
            map.put("fl3", class_3);
        }

        // Built only for the log line; the request itself sends the map as form parameters.
        JSONObject json = new JSONObject(map);
        android.util.Log.e("waa", "热点文章列表  请求参数：" + json);
        android.util.Log.e("waa", "热点文章列表  请求地址：https://www.api-host.example/app/newdata/HotArticle/DataList.ashx");
        OkHttpUtils.post().url("https://www.api-host.example/app/newdata/HotArticle/DataList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        android.util.Log.e("waa", "--热点文章列表：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Drops replies from a query that has since been replaced, so rows of an
                        // old category or filter are never shown.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        android.util.Log.e("waa", "**热点文章列表：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        // The reply is parsed with Gson. Rows are applied only when state is "ok";
                        // otherwise only the progress bar and error view change.
                        redianwenzhangListBean = new Gson().fromJson(response, RedianwenzhangListBean.class);
                        if (redianwenzhangListBean.getState().equals("ok")) {
                            // A null adapter marks a new query, so the rows seed
                            // list_redianwenzhang and a new adapter is set. Otherwise this page's
                            // rows go to the current adapter through loadData.
                            if (hotArticleListAdapter == null) {
                                list_redianwenzhang.addAll(redianwenzhangListBean.getData());
                                rvWenzhangList.setLayoutManager(new LinearLayoutManager(HotArticleListActivity.this));
                                hotArticleListAdapter = new HotArticleListAdapter(HotArticleListActivity.this, list_redianwenzhang);
                                rvWenzhangList.setAdapter(hotArticleListAdapter);
                            } else {
                                List<RedianwenzhangListBean.DataBean> list = new ArrayList<>();
                                list.addAll(redianwenzhangListBean.getData());
                                hotArticleListAdapter.loadData(list);
                            }
                            // The empty view follows the size of list_redianwenzhang, shown when
                            // it holds no rows.
                            if (list_redianwenzhang.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            // The listener is attached again after every successful reply.
                            // parentPos 1 opens the article detail with the row's id, and
                            // parentPos 2 opens DesignUnitsActivity with the row's ly; any other
                            // value does nothing.
                            hotArticleListAdapter.wenzhang(new IOnclickListener() {
                                @Override
                                public void setonClilk(int parentPos, int childPos) {
                                    if (parentPos == 1) {
                                        Intent intent = new Intent(HotArticleListActivity.this, HotArticleDataActivity.class);
                                        intent.putExtra("id", list_redianwenzhang.get(childPos).getId());
                                        startActivity(intent);
                                    }
                                    if (parentPos == 2) {
                                        Intent intent = new Intent(HotArticleListActivity.this, DesignUnitsActivity.class);
                                        intent.putExtra("ly", list_redianwenzhang.get(childPos).getLy());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    private void refreshLayout() {
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a 1500 ms delay the current query is rerun from page 1. The list is
                // cleared and the adapter nulled so the reply builds a fresh adapter.
                // finishRefresh is called right after sending, not when the reply arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list_redianwenzhang.clear();
                        hotArticleListAdapter = null;
                        wenzhang_rv(tj,lx, nf,ly,class_1,class_2,class_3);
                        refresh.finishRefresh();
                        // Re-enables load-more in case an earlier load-more had marked the list as
                        // complete.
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
                        // Before the first good reply both fields are null, so load-more just
                        // stops without requesting.
                        if (redianwenzhangListBean != null && hotArticleListAdapter != null) {
                            // Compares the rows held by the adapter with the server total.
                            // Example: total "45" with 45 rows ends loading, while 40 rows moves
                            // on to the next page.
                            if (hotArticleListAdapter.getItemCount() >= Integer.parseInt(redianwenzhangListBean.getTotal())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                // page becomes 2 or more, so wenzhang_rv reuses the current
                                // generation and its reply passes the stale check.
                                page++;
                                wenzhang_rv(tj,lx, nf,ly,class_1,class_2,class_3);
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

    private void fenglei_rv() {
        final Map<String, String> map = new HashMap<>();
        // The device id is always sent; uid is added only when a user id is stored.
        map.put("sbm", androidId);
        if (!userId.equals("")){
            map.put("uid", userId);
        }
        JSONObject json = new JSONObject(map);
        android.util.Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().params(map).url("https://www.api-host.example/app/newdata/HotArticle/FlList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        android.util.Log.e("waa", "热点文章分类:---" + e + "---");
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        android.util.Log.e("waa", "热点文章分类:" + response);

                        HotarticleClassBean hotarticleClassBean = new Gson().fromJson(response, HotarticleClassBean.class);
                        if (hotarticleClassBean.getState().equals("ok")) {
                            // "全部" takes index 0, so server labels start at index 1.
                            list_femlei_1.add("全部");
                            String[] arr1 = hotarticleClassBean.getLxdata().split(",");
                            for (int i = 0; i < arr1.length; i++) {
                                list_femlei_1.add(arr1[i]);
                            }
                            tj = "1";
                            // Example: lxdata "A,B" gives ["全部","A","B"], so the first load uses
                            // lx "A" with tj "1".
                            lx = list_femlei_1.get(1);
                            wenzhang_rv(tj, lx,nf,ly,class_1,class_2,class_3);
                            rvFenlei.setLayoutManager(new LinearLayoutManager(HotArticleListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            hotArticleFengleiAdapter = new HotArticleFengleiAdapter(HotArticleListActivity.this, list_femlei_1);
                            rvFenlei.setAdapter(hotArticleFengleiAdapter);

                            hotArticleFengleiAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Either branch clears the filter levels, resets paging and
                                    // nulls the adapter before reloading. The "精品" label sets tj
                                    // to "1" and any other label sets "0"; nf and ly are kept.
                                    if (list_femlei_1.get(position).equals("精品")) {
                                        tj = "1";
                                        lx = list_femlei_1.get(position);
                                        list_redianwenzhang.clear();
                                        page = 1;
                                        hotArticleListAdapter = null;
                                        class_1="";
                                        class_2="";
                                        class_3="";
                                        wenzhang_rv(tj, lx,nf,ly,class_1,class_2,class_3);
                                    } else {
                                        class_1="";
                                        class_2="";
                                        class_3="";
                                        tj = "0";
                                        lx = list_femlei_1.get(position);
                                        list_redianwenzhang.clear();
                                        page = 1;
                                        hotArticleListAdapter = null;
                                        wenzhang_rv(tj, lx,nf,ly,class_1,class_2,class_3);
                                    }
                                }
                            });

                        } else {
                            // When the category reply is not "ok", the empty view is shown and no
                            // list request is made.
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * ButterKnife binds these three views to this handler, which also serves as the activity's
     * View.OnClickListener.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.network_error_view, R.id.iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:  //筛选
                Intent intent = new Intent(this, HotArticleClassActivity.class);
                // The chosen filter comes back through onActivityResult with REQUESTCODECITY.
                startActivityForResult(intent, REQUESTCODECITY);
                break;
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                // Retry waits 1500 ms on a new thread, then clears the labels so the refetch does
                // not append them a second time. Refetching the categories also requests the list
                // again.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            list_femlei_1.clear();
                            fenglei_rv();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODECITY:
                // Only the presence of data is checked; with no data returned the current query
                // stays as it is.
                if (data != null) {
                    class_1 = data.getStringExtra("class_1");
                    class_2 = data.getStringExtra("class_2");
                    class_3 = data.getStringExtra("class_3");
                    page = 1;
                    list_redianwenzhang.clear();
                    hotArticleListAdapter = null;
                    // A filter result switches to the "全部" category with tj "0". resetSelection
                    // then updates the category bar's selection to match.
                    lx = "全部";
                    tj = "0";
                    wenzhang_rv(tj, lx, nf, ly, class_1, class_2, class_3);
                    if (hotArticleFengleiAdapter != null) {
                        hotArticleFengleiAdapter.resetSelection();
                    }
                }
                break;
        }
    }
}
