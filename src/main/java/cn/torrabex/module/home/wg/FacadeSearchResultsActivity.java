/*
 * Shows facade search results for the keyword passed as "keys" in a two-column staggered grid with
 * load-more. It first asks for the total count in wgsl, and requests page 1 through netData only
 * when that reply has state 0. Load-more then asks for further pages until the adapter holds
 * wg_num items. Each page reply is added to imgDataBeans, and from all items so far it rebuilds
 * the image list and the ID list that the click handler opens in WgImgView. x and page are the
 * same page number as an int and as a string, and they are changed together.
 */
package cn.torrabex.module.home.wg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.FacadeListAdapter;
import cn.torrabex.bean.FacadeListBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.WgImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.WgImgView;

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

/**
 * 外观搜索结果
 */
public class FacadeSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;

    List<FacadeListBean.DataBean.WglistBean> imgDataBeans = new ArrayList<>();
    FacadeListAdapter listAdapter;
    String keys;
    /**
     * Stays 0 until the count reply arrives; load-more compares the item count against it.
     */
    int wg_num;//外观总数量
    /**
     * Numeric page. page is its string form, sent to the server and compared with "1" to tell the
     * first page from later ones.
     */
    int x = 1;
    String page = "" + x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_guan_search_results);
        ButterKnife.bind(this);
        keys = getIntent().getStringExtra("keys");
        tvSousuoneirong.setText("" + keys);
        // Load-more is wired first; only the count reply starts the first list request.
        loadMore();
        wgsl();
    }

    private void loadMore() {
        // Pull-down refresh is off; only load-more is used.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Runs after 2000 ms. With no adapter yet it just closes. With wg_num 45 and 40
                // items shown it asks for the next page; with 45 shown it reports no more data.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= wg_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            // For example, x goes from 1 to 2 and page becomes "2". netData reads
                            // page, so both must be set before it runs.
                            page = "" + x;
                            netData();
                            // Closes the indicator as soon as the request is sent, not when the
                            // reply arrives.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 外观数量
     */
    private void wgsl() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("skey", keys);
        OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_WaiGuan/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "外观数量：" + e);
                        networkErrorView.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JingguanNumBean bean = new Gson().fromJson(response, JingguanNumBean.class);
                        // Any other state leaves the list unrequested and wg_num at 0.
                        if (bean.getState() == 0) {
                            wg_num = bean.getData().getDatanum();
                            netData();
                        }
                    }
                });
    }

    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("skey", keys);
        map.put("page", page);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_WaiGuan/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--搜索外观列表--" + e);
                        networkErrorView.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FacadeListBean listBean = new Gson().fromJson(response, FacadeListBean.class);
                        // A non-zero state shows the server message and stops here.
                        if (listBean.getState() != 0) {
                            Toast.makeText(FacadeSearchResultsActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Copied into a new list, which is what the adapter receives.
                        List<FacadeListBean.DataBean.WglistBean> list_wg = new ArrayList<>(listBean.getData().getWglist());
                        progress.setVisibility(View.GONE);
                        // On the first page, earlier items are dropped and the empty view shows
                        // when nothing matched. Later pages go to the existing adapter's loadData.
                        if (page.equals("1")) {
                            imgDataBeans.clear();
                            if (list_wg.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            listAdapter.loadData(list_wg);
                        }
                        // imgDataBeans gathers the items of every page loaded so far.
                        imgDataBeans.addAll(list_wg);

                        final List<WgImgShowBean> imageInfoList = new ArrayList<>();
                        final List<String> imgIdList = new ArrayList<>();
                        // Rebuilt over all pages on every reply, with one entry per big image of
                        // each item and each entry carrying that item's fields. For example, the
                        // second of three images gets downSHow "2/3", and topNum is the item's
                        // one-based index.
                        for (int i = 0; i < imgDataBeans.size(); i++) {
                            FacadeListBean.DataBean.WglistBean wg = imgDataBeans.get(i);
                            for (int j = 0; j < wg.getBigImgs().size(); j++) {
                                WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                wgImgShowBean.setOriginUrl(wg.getBigImgs().get(j));
                                wgImgShowBean.setThumbnailUrl(wg.getBigImgs().get(j));
                                wgImgShowBean.setAllData("" + wg_num);
                                wgImgShowBean.setMoney(wg.getJe());
                                wgImgShowBean.setTitle(wg.getZlname());
                                wgImgShowBean.setZlgs(wg.getWjgs());
                                wgImgShowBean.setZlbh(wg.getBh());
                                wgImgShowBean.setIsSc(wg.getIsSC());
                                wgImgShowBean.setXmid(wg.getXmid());
                                wgImgShowBean.setM_id("" + wg.getId());
                                wgImgShowBean.setZjzt("" + wg.getZjzt());
                                wgImgShowBean.setIszj("" + wg.getIszj());
                                wgImgShowBean.setRwbh("" + wg.getRwbh());
                                wgImgShowBean.setTgtgnum("" + wg.getTgtgnum());
                                wgImgShowBean.setDownSHow((j + 1) + "/" + wg.getBigImgs().size());
                                wgImgShowBean.setBigImageList(wg.getBigImgs());
                                wgImgShowBean.setTopNum(i + 1);
                                wgImgShowBean.setPage(page);
                                wgImgShowBean.setKeys(keys);
                                imageInfoList.add(wgImgShowBean);
                            }
                            // One ID per item, not per image, in imgDataBeans order.
                            imgIdList.add("" + wg.getId());
                        }

                        if (page.equals("1")) {
                            // Only the first page creates the adapter and layout.
                            // GAP_HANDLING_NONE keeps the staggered layout from moving items
                            // between columns, and a null animator turns off item animations.
                            listAdapter = new FacadeListAdapter(FacadeSearchResultsActivity.this, list_wg);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(listAdapter);
                        }
                        // Set again after each page, so a click uses the lists just rebuilt.
                        // position is passed as the viewer's start index and also picks the ID
                        // from imgIdList.
                        listAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                WgImgView.getInstance()
                                        .setContext(FacadeSearchResultsActivity.this)
                                        .setIndex(position)
                                        .setImgRid(imgIdList.get(position))
                                        .setImageInfoList(imageInfoList)
                                        .setShowDownButton(true)
                                        .setLoadStrategy(WgImgView.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("BigImageViewDownload")
                                        .setShowCloseButton(true)
                                        .start();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.rl_sousuo, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // The search bar also closes this screen.
            case R.id.rl_sousuo:
                finish();
                break;
            case R.id.network_error_view:
                // Retry starts again from the count request. x is not reset, so the list request
                // that follows uses the current page.
                networkErrorView.setVisibility(View.GONE);
                wgsl();
                break;
        }
    }
}
