/*
 * Shows paged search results for the term passed in the "keys" extra. jgsl first posts the term to
 * get the total result count into jg_num and, on success, netData fetches the page named by page.
 * Later pages are requested from the SmartRefreshLayout load-more callback until the adapter holds
 * jg_num items. Each successful page is added to imgDataBeans, from which a flat per-image list is
 * rebuilt so a tapped item opens JgxpImgView over all loaded images. Request failures show the
 * network error view, whose click retries from the count request.
 */
package cn.torrabex.module.home.jgxp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.JIngguanListAdapter;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.JgxpImgView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class JingGuanSearchResultsActivity extends AppCompatActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;


    /**
     * Every item loaded so far across pages; cleared when page 1 arrives.
     */
    List<JingguanListBean.DataBean.JglistBean> imgDataBeans = new ArrayList<>();


    JIngguanListAdapter listAdapter;
    String keys;
    /**
     * Set only by a successful count response; load-more compares the adapter's item count against
     * it.
     */
    int jg_num;//景观总数量
    /**
     * num, page and x start as 1, "1" and 1. Load-more increments x and copies it into page, which
     * is both the value sent and the one checked against "1" to tell the first page from later
     * ones.
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_guan_search_results);
        ButterKnife.bind(this);
        // If the extra is missing, keys is null and the label reads "null" through the string
        // concatenation.
        keys = getIntent().getStringExtra("keys");
        tvSousuoneirong.setText("" + keys);
        // Only registers the load-more listener; the first request is started by jgsl.
        loadMore();
        jgsl();
    }




    private void loadMore() {
        // Pull-to-refresh is turned off; only loading more at the bottom is allowed.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The check runs after a 2000 ms delay. With no adapter yet, because the first
                // page has not loaded, the spinner just stops. Once the adapter holds at least
                // jg_num items the footer switches to no more data. Otherwise x and page advance,
                // e.g. from 1 to "2", and the next page is requested.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= jg_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = "" + x;
                            netData();
                            refreshLayout.finishLoadMore();

                        }
                    }
                }, 2000);
            }
        });
    }


    /**
     * Posts skey to the count endpoint. A response with state 0 stores the total and starts
     * netData for the current page; any other state leaves the screen as it is.
     */
    private void jgsl() {

        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("skey", keys);

        OkHttpUtils
                .post()
                .url("https://www.service-host.example/API_System/api_Android/archData/ad_JingGuan/getDataNum.ashx")
                .params(requestParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error view is shown and the progress bar hidden; tapping
                        // the error view retries.
                        Log.e("waa", "景观数量：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索景观数量：" + response);
                        JingguanNumBean bean = new Gson().fromJson(response, JingguanNumBean.class);
                        if (bean.getState() == 0) {
                            // jg_num is set before netData runs, because the load-more check
                            // compares against it.
                            jg_num = bean.getData().getDatanum();
                            netData();
                        }
                    }
                });
    }

    /**
     * Requests the page held in page for keys. The map is sent as form params; the JSONObject is
     * built only for the log line.
     */
    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("skey", keys);
        map.put("page", page);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);

        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.service-host.example/API_System/api_Android/archData/ad_JingGuan/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--搜索景观列表--" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "搜索景观列表：" + response);
                        JingguanListBean jgDataBean = new Gson().fromJson(response, JingguanListBean.class);
                        // state 0 means success; any other state shows the server message as a
                        // toast.
                        if (jgDataBean.getState() == 0) {
                            List<JingguanListBean.DataBean.JglistBean> list_jg = new ArrayList<>();
                            list_jg.addAll(jgDataBean.getData().getJglist());

                            if (networkErrorView != null) {
                                networkErrorView.setVisibility(View.GONE);
                            }
                            // The progress bar shown at the start of netData is hidden and the
                            // list revealed on each successful page.
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            if (page.equals("1")) {
                                if (progress != null && recyclerView != null) {
                                    progress.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // An empty first page shows the empty view.
                                if (list_jg.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (jgDataBean.getData() != null) {
                                // Later pages are appended to the existing adapter; page 1 gets a
                                // fresh adapter further down.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    // Clearing on page 1 keeps a repeated first-page load, such as
                                    // a retry, from duplicating items.
                                    imgDataBeans.clear();
                                }
                                // list_jg is a fresh list of this page's items, so it can be added
                                // here and also given to the adapter.
                                imgDataBeans.addAll(list_jg);
                                // Rebuilt from all loaded items on every page, with one entry per
                                // big image, item by item. For an item with 3 images, DownSHow is
                                // "1/3", "2/3" and "3/3", and TopNum is the item's 1-based
                                // position in imgDataBeans.
                                List<JgxpImgShowBean> imageInfoList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();

                                        jgxpImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        jgxpImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));

                                        jgxpImgShowBean.setAllData("" + jg_num);
                                        jgxpImgShowBean.setMoney(imgDataBeans.get(i).getM_je());
                                        jgxpImgShowBean.setTitle(imgDataBeans.get(i).getM_name());
                                        jgxpImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        jgxpImgShowBean.setZlbh(imgDataBeans.get(i).getM_no());
                                        jgxpImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        jgxpImgShowBean.setM_id("" + imgDataBeans.get(i).getM_id());
                                        jgxpImgShowBean.setXmid("" + imgDataBeans.get(i).getXmid());
                                        jgxpImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        jgxpImgShowBean.setTopNum(i + 1);
                                        jgxpImgShowBean.setPage(page);
                                        jgxpImgShowBean.setKeys(keys);
                                        jgxpImgShowBean.setZjzt("" + imgDataBeans.get(i).getZjzt());
                                        jgxpImgShowBean.setIszj("" + imgDataBeans.get(i).getIszj());
                                        jgxpImgShowBean.setRwbh("" + imgDataBeans.get(i).getRwbh());
                                        jgxpImgShowBean.setTgtgnum("" + imgDataBeans.get(i).getTgtgnum());

                                        imageInfoList.add(jgxpImgShowBean);
                                    }
                                }

                                // One id per item, in the same order as imgDataBeans, looked up by
                                // the tapped position.
                                List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgid = "" + imgDataBeans.get(i).getM_id();
                                    imgIdList.add(imgid);
                                }

                                if (page.equals("1")) {
                                    // Two-column vertical staggered grid, with gap handling and
                                    // item animations turned off.
                                    listAdapter = new JIngguanListAdapter(JingGuanSearchResultsActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }
                                // The listener is replaced on every page so it captures the latest
                                // imageInfoList and imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {

                                        // Opens the image viewer at the tapped position with the
                                        // full image list. It always loads originals and offers a
                                        // download button, three zoom levels, and closing by drag,
                                        // click or button.
                                        JgxpImgView.getInstance()
                                                .setContext(JingGuanSearchResultsActivity.this)
                                                .setIndex(position)
                                                .setImgRid(imgIdList.get(position))
                                                .setImageInfoList(imageInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(JgxpImgView.LoadStrategy.AlwaysOrigin)
                                                .setFolderName("BigImageViewDownload")
                                                .setScaleLevel(1, 2, 3)
                                                .setZoomTransitionDuration(300)
                                                .setShowCloseButton(true)
                                                .setEnableDragClose(true)
                                                .setEnableClickClose(true)
                                                .start();
                                    }
                                });
                            }

                        } else {
                            Toast.makeText(JingGuanSearchResultsActivity.this, "" + jgDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.network_error_view, R.id.rl_sousuo, R.id.iv_chouti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chouti:
                break;
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                // The retry waits 1.5 s on a new thread and then reruns the whole load, starting
                // from the count request.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            jgsl();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Tapping the search bar closes this screen, the same as back.
            case R.id.rl_sousuo:
                finish();
                break;
        }
    }
}
