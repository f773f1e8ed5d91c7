/*
 * Shows paged search results for the keyword passed in the "keys" intent extra as a two-column
 * staggered grid, and opens an image viewer over every result image when an item is tapped. On
 * start it sends two POST requests: ghsl fetches the total result count into jg_num, and netData
 * fetches the current page. Load-more raises the page number and calls netData again until the
 * adapter already holds jg_num items. The activity shares several fields across calls: the page
 * string sent to the server, the counter x that advances it, and imgDataBeans, the running list of
 * every loaded item from which the viewer's image list is rebuilt. A tap on the network-error view
 * repeats both requests for the same page.
 */
package cn.torrabex.module.home.gh;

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
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.PlanningListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GhImgView;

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

public class PlanningSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    PlanningListAdapter listAdapter;
    /**
     * Search keyword read from the "keys" extra; it is sent as "skey" in both requests.
     */
    String keys;
    int num = 1;
    /**
     * Page number sent to the server as a string; page "1" marks the first load, which creates the
     * adapter and resets imgDataBeans.
     */
    String page = "" + num;
    /**
     * Numeric page counter parsed from page, so it starts at 1; load-more increments it and writes
     * it back into page.
     */
    int x=Integer.parseInt(page);//初始值
    /**
     * Every item loaded so far across all pages, in load order; item positions in the adapter are
     * matched to this list by index when building the viewer.
     */
    List<PlanningListBean.DataBean.GhlistBean> imgDataBeans = new ArrayList<>();
    /**
     * Total result count from ghsl; it stays 0 until that response arrives and is the limit
     * load-more compares against.
     */
    int jg_num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_search_results);
        ButterKnife.bind(this);
        keys = getIntent().getStringExtra("keys");
        tvSousuoneirong.setText(""+keys);
        loadMore();
        ghsl();
        netData();
    }
    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Pull-down refresh is switched off; only pull-up load-more is used.
        refresh.setEnableRefresh(false);
        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After a 2000 ms delay: with no adapter yet the load-more ends with nothing
                // fetched; once the adapter holds jg_num items or more the footer switches to "no
                // more data"; otherwise the next page is requested. For example, with 10 results
                // shown and jg_num 25, x goes from 1 to 2 and page "2" is fetched.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter == null) {
                            refreshlayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= jg_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = x + "";
                            netData();
                            refreshlayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }
    /**
     * 获取规划数量
     */
    private void ghsl() {
        // Sends the same page and keyword parameters as netData, but only the count in the
        // response is used.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);//第几页
        map.put("skey", keys);//搜索关键字
        OkHttpUtils.post().url("https://api.service.example/API_System/api_Android/archData/ad_GuiHua/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "规划数量：" + e);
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
                        Log.e("waa", "规划数量：" + response);
                        JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);

                        // State 0 means success; any other state shows the server's message, and
                        // jg_num keeps its previous value.
                        if (numBean.getState() == 0) {
                            jg_num = numBean.getData().getDatanum();
                        } else {
                            Toast.makeText(PlanningSearchResultsActivity.this, "" + numBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
    /**
     * 请求规划列表
     */
    private void netData() {
        // Makes the list visible and shows the progress bar before the request; both success with
        // state 0 and failure hide the progress bar again.
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("page", page);//第几页
        map.put("skey", keys);//搜索关键字

        // The JSON object is built only so the request parameters can be logged.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .params(map)
                .url("https://api.service.example/API_System/api_Android/archData/ad_GuiHua/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--规划列表--" + e);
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
                        // Logs long responses in 3000-character chunks tagged with their start
                        // offset; for a 7000-character response the chunks start at 0, 3000 and
                        // 6000, and the last covers 6000 to 7000.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, "规划列表：" + response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, "规划列表：" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "规划列表：" + response);
                        }
                        //解析
                        PlanningListBean listBean = new Gson().fromJson(response, PlanningListBean.class);
                        if (listBean.getState() == 0) {
                            List<PlanningListBean.DataBean.GhlistBean> list_jg = new ArrayList<>();
                            // The list stays empty when the response has no data object, so the
                            // empty-view check below still works.
                            if (listBean.getData() != null)
                                list_jg.addAll(listBean.getData().getJglist());
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (page.equals("1")) {
                                if (progress != null && recyclerView != null) {
                                    progress.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                //判断，为空时，设置显示空界面
                                if (list_jg.size() == 0 ) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            // Pages after the first are appended to the existing adapter, while
                            // the first page creates the adapter inside setAutoFit; imgDataBeans
                            // is reset on page 1 and always extended, so it always holds every
                            // loaded item.
                            if (  listBean.getData() != null) {
                                //判断加载更多
                                if (!page.equals("1"))
                                    listAdapter.loadData( list_jg);

                                //加载图片
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);
                                //构建图片信息并设置适配器
                                setAutoFit(list_jg);
                            }
                        } else {
                            Toast.makeText(PlanningSearchResultsActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Rebuilds the viewer's image list from every loaded item, not just the new page, creating one
     * entry per big image with that item's details, so the viewer can page through all images of
     * all items in order. It also collects each item's id by position, creates the adapter and
     * grid layout only on page 1, and attaches a fresh click listener on every call so the
     * listener always captures the newest lists.
     */
    private void setAutoFit(List<PlanningListBean.DataBean.GhlistBean> list_jg) {
        List<GhImgShowBean> imgInfoList = new ArrayList<>();
        for (int i = 0; i < imgDataBeans.size(); i++) {
            for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                GhImgShowBean imageInfo = new GhImgShowBean();
                imageInfo.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                imageInfo.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                imageInfo.setAllData(jg_num+"");
                imageInfo.setMoney(imgDataBeans.get(i).getJe());
                imageInfo.setTitle(imgDataBeans.get(i).getName());
                imageInfo.setZlgs(imgDataBeans.get(i).getWjgs());
                imageInfo.setZlbh(imgDataBeans.get(i).getBh());
                imageInfo.setIsSc(imgDataBeans.get(i).getIsSC());
                imageInfo.setXmid(imgDataBeans.get(i).getXmid());
                imageInfo.setM_id(imgDataBeans.get(i).getId()+"");

                // Position label of the image within its item; for the second of three images it
                // is "2/3".
                imageInfo.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                // One-based index of the owning item within imgDataBeans.
                imageInfo.setTopNum(i + 1);
                imageInfo.setPage(page);
                imageInfo.setKeys(keys);

                imageInfo.setZjzt(imgDataBeans.get(i).getZjzt()+"");
                imageInfo.setIszj(imgDataBeans.get(i).getIszj()+"");
                imageInfo.setRwbh(imgDataBeans.get(i).getRwbh()+"");
                imageInfo.setTgtgnum(imgDataBeans.get(i).getTgtgnum()+"");
                imgInfoList.add(imageInfo);
            }
        }
        List<String> imgIdList = new ArrayList<>();
        // One id per item in load order, so imgIdList.get(index) gives the id of the tapped item.
        for (int i = 0; i < imgDataBeans.size(); i++) {

            String ph = "" + imgDataBeans.get(i).getId();
            imgIdList.add(ph);
        }
        if (page.equals("1")) {
            listAdapter = new PlanningListAdapter(this, list_jg);
            // Two vertical columns; gap handling is turned off and the item animator removed so
            // items keep their positions when pages are appended.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listAdapter);
        }
        listAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int index) {
                    // Converts the tapped item index into the position of its first image in
                    // imgInfoList by adding up the image counts of all earlier items; with items
                    // holding 2 and 3 images, tapping index 2 starts at image 5. This depends on
                    // adapter positions matching imgDataBeans order.
                    int startIndex = 0;
                    for (int k = 0; k < index; k++) {
                        startIndex += imgDataBeans.get(k).getBigImgs().size();
                    }
                    GhImgView.getInstance()
                            .setContext(PlanningSearchResultsActivity.this)
                            .setIndex(startIndex)
                            .setImgRid(imgIdList.get(index))
                            .setImageInfoList(imgInfoList)    // 图片数据
                            .setShowDownButton(true)                //设置显示下载按钮
                            .setLoadStrategy(GhImgView.LoadStrategy.AlwaysOrigin)  //加载策略
                            .setFolderName("BigImageViewDownload")  //设置缓存文件夹名称
                            .setScaleLevel(1, 2, 3)   //设置双击缩放的三个级别
                            .setZoomTransitionDuration(300) //设置打开关闭动画时长
                            .setShowCloseButton(true)  //设置显示关闭按钮
                            .setEnableDragClose(true)  //设置可拖拽关闭
                            .setEnableClickClose(true) //设置可点击关闭
                            .start();           // 启动
            }
        });
    }
    @OnClick({R.id.iv_back, R.id.iv_chouti, R.id.rl_sousuo, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sousuo:
                finish();
                break;
            // Retry: shows the progress bar, waits 1500 ms on a background thread, then repeats
            // both requests for the current page on the main thread.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //请求会改动界面，需回到主线程
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ghsl();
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
