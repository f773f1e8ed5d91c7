/*
 * Shows a user's downloadable planning records as a two-column grid, fetched one page at a time by
 * HTTP POST, and opens a full-screen image viewer when an item is tapped. onCreate binds the
 * views, installs the pull-up listener and requests the first page through netData. Each later
 * pull-up advances the page counter and calls netData again until the adapter holds as many items
 * as the server's reported total. Responses are parsed with Gson: page "1" resets the accumulated
 * list and builds the adapter, and later pages go to the adapter's loadData. The listener, the
 * request and its callback share the fields page, x, numAll and imgDataBeans.
 */
package cn.torrabex.module.mine.load;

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
import cn.torrabex.adapter.PlanningListAdapter;
import cn.torrabex.bean.GhImgShowBean;
import cn.torrabex.bean.PlanningListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GhImgView;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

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

/**
 * 规划下载
 */
public class GhLoadActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    //分页
    int num = 1;
    /**
     * page is the string sent as the "page" parameter and compared with "1" to tell a first load
     * from a later one. x starts from the same value, 1, and is the counter bumped on each
     * pull-up, after which page is rewritten from it, so the two stay in step.
     */
    String page = "" + num;
    int x = Integer.parseInt(page);
    /**
     * Total item count from the response's number field. It stays 0 until the first successful
     * response and is the limit that stops pull-up loading.
     */
    int numAll;
    String uname = SharedPreferenceUtil.getStringData("userName");
    /**
     * Read once when the activity object is constructed, before onCreate runs, and sent with every
     * request.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    //适配器
    PlanningListAdapter listAdapter;

    /**
     * Items from every page loaded so far, in order. The viewer's image list, the id list and the
     * click index arithmetic are all built from this list, not from the single page just received.
     */
    List<PlanningListBean.DataBean.GhlistBean> imgDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gh_load);
        // Binding must come first because loadMore and netData both use the bound view fields.
        ButterKnife.bind(this);
        tvName.setText("规划下载");

        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        // The listener is installed before the first request. Pull-to-refresh is disabled, so
        // loading more by pulling up is the only gesture.
        loadMore();
        netData();
    }

    //上拉加载
    private void loadMore() {
        refresh.setEnableRefresh(false);
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The check runs 2000 ms after the pull. With no adapter yet, because page 1 has
                // not arrived or failed, the footer just closes. Once the adapter count reaches
                // numAll, the footer shows no more data. Otherwise the next page is requested:
                // with numAll 25 and 20 items shown, x goes from 2 to 3 and page becomes "3".
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter == null) {
                            refresh.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= numAll) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = "" + x;
                            netData();
                            // The footer closes as soon as the request is sent. The new rows
                            // appear later, in onResponse.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // The same map supplies the POST form parameters and the JSON that is logged. Both values
        // are strings.
        Map map = new HashMap<>();
        map.put("page", page);
        map.put("uid", uid);
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.archsearch.example/api_system/api_android/archdata/ad_guihua/getDownList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--规划下载列表--" + e);
                        // The error view is the retry target handled in onClick. Progress is
                        // hidden so the spinner does not stay up after a failure.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        //日志分段打印
                        if (response.length() > 3000) {
                            // Logs in 3000-character slices with the offset added to the tag. A
                            // 7000-character response gives slices at 0 and 3000, each of 3000
                            // characters, then one at 6000 holding the last 1000.
                            for (int i = 0; i < response.length(); i = i + 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, "规划下载列表：" + response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, "规划下载列表：" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "规划下载列表：" + response);
                        }

                        PlanningListBean listBean = new Gson().fromJson(response, PlanningListBean.class);

                        // State 0 means success. Any other state only shows the server's msg in a
                        // toast, leaving the list unchanged.
                        if (listBean.getState() == 0) {
                            numAll = listBean.getNumber();

                            final List<PlanningListBean.DataBean.GhlistBean> list_jg = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // Items come from the data's jglist. When data is null the list
                                // stays empty, so a first page with no data shows the empty view.
                                list_jg.addAll(listBean.getData().getJglist());
                            }


                            progressView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1")) {
                                if (progressView != null && recyclerView != null) {
                                    progressView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // The empty view is shown only for an empty first page. An empty
                                // later page changes nothing visible.
                                if (list_jg.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }

                            if (listBean.getData() != null) {
                                if (!page.equals("1")) {

                                    // Later pages go to the adapter built for page 1. Load-more
                                    // only reaches a request once listAdapter exists, so the
                                    // adapter is set by then.
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    // Clearing on page 1 keeps a repeated first-page load, such as
                                    // a retry, from duplicating items.
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);
                                // Flattens every big image of every accumulated item into one
                                // list. Each entry copies its item's fields and records its place
                                // within the item as "j/n", so the second of three images gets
                                // "2/3". topNum is the 1-based item index.
                                final List<GhImgShowBean> imgInfoList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        final GhImgShowBean ghImgShowBean = new GhImgShowBean();
                                        ghImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        ghImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        ghImgShowBean.setAllData(numAll + "");
                                        ghImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        ghImgShowBean.setTitle(imgDataBeans.get(i).getName());
                                        ghImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        ghImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        ghImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        ghImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                        ghImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                        ghImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        ghImgShowBean.setDowntime("111");
                                        ghImgShowBean.setTopNum((i + 1));
                                        ghImgShowBean.setPage(page);
                                        ghImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        ghImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        ghImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                        ghImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        imgInfoList.add(ghImgShowBean);
                                    }
                                }
                                //显示大图的id集合
                                final List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }


                                //条目点击，大图显示
                                if (page.equals("1")) {
                                    // Only the first page creates the adapter and grid.
                                    // GAP_HANDLING_NONE stops the staggered layout from moving
                                    // items between columns to close gaps, and the null animator
                                    // turns off item change animations.
                                    listAdapter = new PlanningListAdapter(GhLoadActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }
                                // The listener is set again after every response, so it captures
                                // the lists just rebuilt, which cover all pages loaded so far.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        // Sums the image counts of the items before the tapped
                                        // one, so the viewer opens on that item's first image.
                                        // With counts 3, 2 and 4, tapping position 2 gives 5.
                                        int startIndex = 0;
                                        for (int k = 0; k < position; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        GhImgView.getInstance()
                                                //上下文
                                                .setContext(GhLoadActivity.this)
                                                //设置从第几个开始看
                                                .setIndex(startIndex)
                                                //设置id
                                                .setImgRid(imgIdList.get(position))
                                                //需要显示的集合
                                                .setImageInfoList(imgInfoList)
                                                //显示下载按钮
                                                .setShowDownButton(true)
                                                //设置加载规则
                                                .setLoadStrategy(GhImgView.LoadStrategy.AlwaysOrigin)
                                                //文件保存的文件夹路径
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
                            // The server's message is concatenated onto an empty string, so a null
                            // msg shows as the text "null" instead of failing.
                            Toast.makeText(GhLoadActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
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
                // A retry reuses the current page value, so after a failed later page that same
                // page is requested again.
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The wait happens on a worker thread so the progress bar can show
                            // while the main thread stays free.
                            Thread.sleep(1500);
                            //视图只能在主线程操作
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    netData();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

}
