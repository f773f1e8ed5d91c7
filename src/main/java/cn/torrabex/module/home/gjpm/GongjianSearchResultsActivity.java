/*
 * Shows search results for a keyword passed in the launching intent. A count request fetches the
 * total number of matches first, and only when it succeeds is the first page of the list
 * requested. Each successful page is added to imgDataBeanList, flattened into one entry per image
 * for the full-screen viewer, and shown in a two-column grid whose adapter is created on page 1.
 * Pull-up loading advances the page counter until the adapter holds at least the total count.
 * Tapping the error view sends the requests again after a short wait.
 */
package cn.torrabex.module.home.gjpm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.torrabex.adapter.GongjianListAdapter;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.GongjianListBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GjpmImgView;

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

public class GongjianSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds only the most recently parsed page response and is replaced by every list response.
     */
    GongjianListBean listBean;
    /**
     * Collects the items of every page loaded since the last page 1, which clears it. The grid
     * adapter and both viewer lists are built from it.
     */
    List<GongjianListBean.DataBean.PmlistBean> imgDataBeanList = new ArrayList<>();
    GongjianListAdapter gjImgAdapter;
    /**
     * Field initializers run in textual order, so num = 1 makes page "1" and then x = 1. Load-more
     * increments x, and page is its string copy, sent to the server and compared with "1".
     */
    int num = 1;
    String page = num + "";
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    String keys;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    int x = Integer.parseInt(page);
    /**
     * Total match count from the count request. It stays 0 until that request succeeds with state
     * 0.
     */
    int jg_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongjian_search_results);
        ButterKnife.bind(this);
        //得到关键字搜索
        keys = getIntent().getStringExtra("keys");
        // If the extra is missing, keys is null and the label reads "null". The load-more listener
        // is set up before the count request, and the first list request is sent only from that
        // request's success path.
        tvSousuoneirong.setText(keys+"");
        //上拉加载
        loadMore();
        //公建精选数量
        jgsl();
    }

    private void loadMore() {
        // Only pull-up loading is enabled, so page 1 is loaded only through jgsl or the error-view
        // retry.
        refresh.setEnableRefresh(false);//是否启用刷新功能
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The page check and the request run 2000 ms after the gesture starts.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter exists only after page 1 has loaded, so an early gesture is
                        // just ended, leaving the indicator neither spinning nor waiting on a
                        // request.
                        if (gjImgAdapter == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // With jg_num 45 and 45 adapter items, the footer switches to its
                        // no-more-data state. If the count request failed, jg_num is 0 and this
                        // branch is taken whenever the adapter exists.
                        if (gjImgAdapter.getItemCount() >= jg_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // The counter is advanced before the request is sent, and
                            // finishLoadMore runs right after netData returns, so the indicator
                            // stops before the response arrives.
                            x++;
                            page = "" + x;
                            //网络请求
                            netData();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //检索公建数量
    private void jgsl() {
        Map<String, String> map = new HashMap<>();
        // The count request is filtered only by the search keyword.
        map.put("skey", keys);

        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/API_System/api_Android/archData/ad_GongJian/getDataNum.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "公建数量：" + e);
                // Views are null-checked because the callback can arrive after the views are no
                // longer bound.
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
                Log.e("waa", "公建数量：" + response);
                JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);
                // Only state 0 counts as success. Any other state leaves jg_num unchanged, sends
                // no list request and shows no message.
                if (numBean.getState() == 0) {
                    jg_num = numBean.getData().getDatanum();
                    //网络请求
                    netData();
                }
            }
        });
    }


    private void netData() {
        // The list and the spinner are both made visible while the request runs.
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();

        map.put("skey", keys);
        map.put("page", page);

        // The JSONObject is built only for the log line. The request itself sends the map as form
        // params.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/API_System/api_Android/archData/ad_GongJian/getDataList.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--搜索公建平面列表--" + e);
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
                // Log lines are split into 3000-character chunks. A 7000-character response is
                // logged as 0–3000, 3000–6000 and 6000–7000, under the tags waa0, waa3000 and
                // waa6000.
                if (response.length() > 3000) {
                    for (int i = 0; i < response.length(); i += 3000) {
                        //当前截取的长度<总长度则继续截取最大的长度来打印
                        if (i + 3000 < response.length()) {
                            Log.e("waa" + i, "搜索公建平面列表:" + response.substring(i, i + 3000));
                        } else {
                            //当前截取的长度已经超过了总长度，则打印出剩下的全部信息
                            Log.e("waa" + i, "搜索公建平面列表:" + response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "搜索公建平面列表:" + response);
                }
                listBean = new Gson().fromJson(response, GongjianListBean.class);
                if (listBean.getState() == 0) {
                    // On success the spinner is hidden and the list shown. For page 1, the empty
                    // view appears only when the page has no items.
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (page.equals("1")) {
                        if (progress != null && recyclerView != null) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (listBean.getData().getPmlist().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Later pages hand only the new page's items to the existing adapter.
                    if (!page.equals("1")) {
                        gjImgAdapter.loadData(listBean.getData().getPmlist());
                    }
                    if (page.equals("1")) {
                        // Clearing before addAll makes a reloaded page 1 replace the earlier items
                        // instead of appending after them.
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(listBean.getData().getPmlist());

                    // Each item is expanded into one viewer entry per big image. An item at index
                    // 0 with 3 images gives three entries with topNum 1 and downSHow "1/3", "2/3"
                    // and "3/3". The same URL is used for both the origin and the thumbnail.
                    final List<GjpmImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).getBigImgs().size(); j++) {
                            final GjpmImgShowBean gjpmImgShowBean = new GjpmImgShowBean();
                            //大图
                            gjpmImgShowBean.setOriginUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                            //小图
                            gjpmImgShowBean.setThumbnailUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                            //公建数量
                            gjpmImgShowBean.setAllData(jg_num + "");
                            //造价
                            gjpmImgShowBean.setMoney(imgDataBeanList.get(i).getJe());
                            //平面图主题
                            gjpmImgShowBean.setTitle(imgDataBeanList.get(i).getZlname());
                            gjpmImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                            //图纸编号
                            gjpmImgShowBean.setZlbh(imgDataBeanList.get(i).getBh());
                            //是否收藏
                            gjpmImgShowBean.setIsSc(imgDataBeanList.get(i).getIsSC());
                            gjpmImgShowBean.setXmid(imgDataBeanList.get(i).getXmid());
                            gjpmImgShowBean.setM_id("" + imgDataBeanList.get(i).getId());
                            gjpmImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeanList.get(i).getBigImgs().size());
                            gjpmImgShowBean.setTopNum(i + 1);
                            gjpmImgShowBean.setPage(page);
                            gjpmImgShowBean.setKeys(keys);
                            gjpmImgShowBean.setCs(imgDataBeanList.get(i).getCs());
                            gjpmImgShowBean.setMk(imgDataBeanList.get(i).getMk());
                            gjpmImgShowBean.setJs(imgDataBeanList.get(i).getJs());
                            gjpmImgShowBean.setJzlx(imgDataBeanList.get(i).getFl1());
                            gjpmImgShowBean.setZjzt("" + imgDataBeanList.get(i).getZjzt());
                            gjpmImgShowBean.setIszj("" + imgDataBeanList.get(i).getIszj());
                            gjpmImgShowBean.setRwbh("" + imgDataBeanList.get(i).getRwbh());
                            gjpmImgShowBean.setTgtgnum("" + imgDataBeanList.get(i).getTgtgnum());
                            imgInfoList.add(gjpmImgShowBean);
                        }
                    }
                    // One id per item, in the same order as imgDataBeanList, whereas imgInfoList
                    // holds one entry per image.
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        String imgId = "" + imgDataBeanList.get(i).getId();
                        imgIdList.add(imgId);
                    }

                    //第一次加载的时候 加adapter
                    if (page.equals("1")) {
                        // The adapter is created once per page-1 load and is given imgDataBeanList
                        // itself, laid out in a two-column grid.
                        gjImgAdapter = new GongjianListAdapter(GongjianSearchResultsActivity.this, imgDataBeanList);
                        recyclerView.setLayoutManager(new GridLayoutManager(GongjianSearchResultsActivity.this, 2));
                        recyclerView.setAdapter(gjImgAdapter);
                    }
                    // The click listener is replaced after every successful page, so it uses the
                    // lists rebuilt from all items loaded so far. The clicked position indexes
                    // both lists.
                    gjImgAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            //大图查看
                            GjpmImgView.getInstance()
                                    .setContext(GongjianSearchResultsActivity.this)
                                    .setIndex(position)//第几张开始
                                    .setImgRid(imgIdList.get(position))//大图id
                                    .setImageInfoList(imgInfoList)// 大图地址
                                    .setShowDownButton(true)
                                    .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")// 影像存储路径
                                    .setScaleLevel(1, 2, 3)// 双击缩放样式
                                    .setZoomTransitionDuration(300)// 缩放时间
                                    .setShowCloseButton(true)// 是否可以关闭
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else {
                    // A non-zero state shows the server's message and leaves the current list as
                    // it is.
                    Toast.makeText(GongjianSearchResultsActivity.this,""+listBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * One handler serves the four bound views. Back and the search bar both close the screen,
     * returning to whatever launched it.
     */
    @OnClick({R.id.iv_back, R.id.iv_chouti, R.id.rl_sousuo, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sousuo:
                finish();
                break;
            //重新加载
            case R.id.network_error_view:
                // The spinner is shown at once. The 1.5-second wait runs on a background thread so
                // the main thread is not blocked.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //设置等待时间为1.5秒
                        try {
                            Thread.sleep(1500);
                            // 请求会改动界面，需回到主线程
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both requests are sent again with the current page value. A
                                    // successful count response also calls netData itself.
                                    jgsl();
                                    netData();
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the requests are not sent again and the
                            // spinner stays visible.
                            e.printStackTrace();
                        }

                    }
                }).start();

                break;
        }
    }

}
