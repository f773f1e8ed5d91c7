/*
 * Shows the signed-in user's saved floor-plan entries in a two-column staggered grid, fetched one
 * page at a time by POSTing the page number and stored user id. onCreate binds the views,
 * registers the pull-up load-more listener and requests the first page. Each successful response
 * appends to imgDataBeans and rebuilds a flat list with one viewer entry per big image across all
 * loaded items. Tapping an item opens HxImgView at that item's first image. The page counter (x
 * and page), the server total numAll and listAdapter are shared between the load-more listener and
 * the response callback; the adapter is created only when page "1" arrives.
 */
package cn.torrabex.module.mine.sc;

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
import cn.torrabex.adapter.DoorModelListAdapter;
import cn.torrabex.bean.DoorModelListBean;
import cn.torrabex.bean.HxImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.HxImgView;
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

public class HxScActivity extends AppCompatActivity {
    String uname;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.rv_hxsc)
    RecyclerView rvHxsc;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * num seeds page ("1"), and x is parsed back from page; x is the counter that load-more
     * increments, and page is its string form sent as the "page" parameter.
     */
    int num = 1;
    String page = num + "";
    int x = Integer.parseInt(page);
    /**
     * Read during field initialization, so the id comes from preferences as they are when the
     * activity instance is constructed, before onCreate runs.
     */
    String uid = SharedPreferenceUtil.getStringData("userId");
    DoorModelListAdapter listAdapter;
    /**
     * Items from every page loaded so far, in adapter order; cleared only when page "1" arrives,
     * so list indices line up with adapter positions for the click lookup.
     */
    List<DoorModelListBean.DataBean.HxlistBean> imgDataBeans = new ArrayList<>();
    /**
     * Total item count reported by the server; stays 0 until a successful response and decides
     * whether load-more fetches another page.
     */
    int numAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hx_sc);
        ButterKnife.bind(this);
        tvName.setText("户型收藏");
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        uname = SharedPreferenceUtil.getStringData("userName");
        // The listener is registered before the first request, so a pull-up during the first load
        // finds listAdapter null and just closes the footer.
        loadMore();
        netData();
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        //不可刷新
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 2000 ms before deciding, so the loading footer shows for at least that
                // long.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null adapter means page "1" has not been handled yet, so there is no
                        // count to compare and nothing is fetched.
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() < numAll) {
                            x++;
                            page = "" + x;
                            netData();
                            refreshLayout.finishLoadMore();
                        } else {
                            // Reached when the adapter already holds numAll or more items; the
                            // footer switches to its no-more-data state.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Reads the page field at call time, so callers set page before calling.
     */
    private void netData() {
        rvHxsc.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", uid);
        // The JSON object is built only for the log line below; the request itself sends map as
        // form parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.archsite.example/api_system/api_android/archdata/ad_HuXing/getCollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--外观收藏列表--" + e);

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
                        // Logs long bodies in 3000-character slices with the offset added to the
                        // tag; a 7000-character body gives slices at 0, 3000 and 6000, the last
                        // holding 1000 characters.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i = i + 3000) {
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, "户型收藏列表：" + response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, "户型收藏列表：" + response.substring(i, response.length()));
                            }
                        } else {
                            Log.e("waa", "户型收藏列表：" + response);
                        }
                        // state 0 is the success path; any other state only shows the server's msg
                        // in a toast.
                        DoorModelListBean listBean = new Gson().fromJson(response, DoorModelListBean.class);
                        if (listBean.getState() == 0) {
                            List<DoorModelListBean.DataBean.HxlistBean> list_hx = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // When data is null, list_hx stays empty and the grid-building
                                // block below is skipped.
                                list_hx.addAll(listBean.getData().getHxlist());
                            }
                            // getNumber is turned into text and parsed, so a non-numeric value
                            // throws here.
                            numAll = Integer.parseInt(listBean.getNumber() + "");
                            progressView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            rvHxsc.setVisibility(View.VISIBLE);
                            if (page.equals("1") && progressView != null && rvHxsc != null) {
                                progressView.setVisibility(View.GONE);
                                rvHxsc.setVisibility(View.VISIBLE);
                            }
                            if (listBean.getData() != null) {
                                // Later pages go into the existing adapter; page "1" builds a
                                // fresh adapter further down instead.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_hx);
                                }
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_hx);
                                List<HxImgShowBean> imgInfoList = new ArrayList<>();
                                // Flattens every accumulated item into one entry per big image.
                                // Example: items with 3 and 2 images give 5 entries labelled
                                // "1/3", "2/3", "3/3", "1/2", "2/2", with TopNum 1, 1, 1, 2, 2.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        HxImgShowBean hxImgShowBean = new HxImgShowBean();
                                        hxImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        hxImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        hxImgShowBean.setAllData(listBean.getNumber() + "");
                                        hxImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        hxImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                        hxImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        hxImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        hxImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        hxImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                        hxImgShowBean.setXmid(imgDataBeans.get(i).getXmid() + "");
                                        hxImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        hxImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        hxImgShowBean.setMk(imgDataBeans.get(i).getMk() + "");
                                        hxImgShowBean.setJs(imgDataBeans.get(i).getJs() + "");
                                        hxImgShowBean.setMs(imgDataBeans.get(i).getMs() + "");
                                        hxImgShowBean.setLx(imgDataBeans.get(i).getLx() + "");
                                        hxImgShowBean.setJzfg(imgDataBeans.get(i).getJzfg() + "");
                                        hxImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        List<String> urlList = imgDataBeans.get(i).getBigImgs();
                                        hxImgShowBean.setBigImageList(urlList);
                                        hxImgShowBean.setDownSHow(j + 1 + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        hxImgShowBean.setTopNum(i + 1);
                                        hxImgShowBean.setPage(page);
                                        hxImgShowBean.setState("收藏");
                                        imgInfoList.add(hxImgShowBean);
                                    }

                                }
                                // Holds one id per item, indexed the same way as imgDataBeans and
                                // adapter positions.
                                final List<String> imgIdList = new ArrayList<>();

                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }
                                // Only page "1" creates the adapter and layout manager;
                                // GAP_HANDLING_NONE stops the grid from moving items between
                                // columns, and a null item animator turns off change animations.
                                if (page.equals("1")) {
                                    listAdapter = new DoorModelListAdapter( HxScActivity.this, list_hx);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    rvHxsc.setItemAnimator(null);
                                    rvHxsc.setLayoutManager(layoutManager);
                                    rvHxsc.setAdapter(listAdapter);
                                }
                                // The listener is set again on every response, so the click
                                // handler captures the newest imgInfoList and imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int positon) {
                                        // The start index is the sum of image counts of all items
                                        // before the tapped one. Example: position 2 after items
                                        // with 3 and 2 images gives 5, the first image of the
                                        // third item in imgInfoList.
                                        int startIndex = 0;
                                        for (int k = 0; k < positon; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        HxImgView.getInstance().setContext(HxScActivity.this)
                                                .setIndex(startIndex)
                                                .setImgRid(imgIdList.get(positon))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)
                                                .setLoadStrategy(HxImgView.LoadStrategy.AlwaysOrigin)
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
                            Toast.makeText(HxScActivity.this, listBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Only the back arrow acts; a click on the refresh layout does nothing.
     */
    @OnClick({R.id.iv_back, R.id.refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.refresh:

                break;
        }
    }
}
