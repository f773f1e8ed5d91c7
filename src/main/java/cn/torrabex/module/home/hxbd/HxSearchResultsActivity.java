/*
 * Shows the floor-plan results for the search key passed in the intent extra "keys", as a
 * two-column staggered grid that loads more pages when the user pulls up. On start it asks one
 * endpoint for the total match count and another for the first page of the list. The count, held
 * in jg_num, later decides when paging stops. The page number lives in x, with its string form in
 * page; the load-more listener and netData both use these, and each list reply either restarts
 * (page 1) or extends the accumulated imgDataBeans. Tapping a grid item opens HxImgView on a flat
 * list of every loaded image, starting at that item's first image.
 */
package cn.torrabex.module.home.hxbd;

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
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.HxImgView;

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
 * 户型搜索结果
 */

public class HxSearchResultsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.tv_sousuoneirong)
    TextView tvSousuoneirong;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Created on the first-page reply and null until then, which the load-more listener checks
     * before paging.
     */
    DoorModelListAdapter listAdapter;
    /**
     * Search text from the "keys" intent extra, sent as skey to both endpoints.
     */
    String keys;

    /**
     * num seeds page and page seeds x, so all three start at page 1. x is the counter the
     * load-more listener increments; page is the string sent to the server and compared against
     * "1" to tell a first page from a later one.
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);
    /**
     * Total result count from the count endpoint. It stays 0 if that request fails or has not
     * returned yet, and then any adapter count meets the stop test in the load-more listener.
     */
    int jg_num;
    /**
     * Every item loaded so far across all pages, in grid order. It is cleared on a page-1 reply,
     * appended to on each later one, and read by the click handler to locate images.
     */
    List<DoorModelListBean.DataBean.HxlistBean> imgDataBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hx_search_results);
        ButterKnife.bind(this);

        keys = getIntent().getStringExtra("keys");
        tvSousuoneirong.setText("" + keys);


        // The listener is set up before any request goes out; the count request and the first list
        // request are then sent independently, and hxsl requests the list again once the count
        // arrives.
        loadMore();
        hxsl();
        netData();
    }

    //刷新、加载事件
    private void loadMore() {
        // Only pulling up to load more is offered; pull-down refresh is turned off.
        refresh.setEnableRefresh(false);//禁止刷新

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The check runs 2000 ms after the gesture. Example: with jg_num 25 and 20 items
                // shown, x goes from 1 to 2, page becomes "2" and that page is requested; once the
                // adapter holds 25 or more items the footer switches to no-more-data.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // No adapter means no first page has arrived yet, so the gesture just
                        // ends.
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= jg_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x += 1;
                            page = "" + x;
                            netData();
                            // The load indicator closes right after the request is sent, not when
                            // its reply arrives.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });

    }


    /**
     * Asks the count endpoint how many plans match keys; a failure is only logged, which leaves
     * jg_num at 0.
     */
    private void hxsl() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        map.put("skey", keys);
        map.put("page", page);
        OkHttpUtils.post()
                .url("https://www.building-search.example/API_System/api_Android/archData/ad_HuXing/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "户型数量：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "户型数量：" + response);
                        JingguanNumBean shBean = new Gson().fromJson(response, JingguanNumBean.class);
                        // State 0 marks success; any other state shows the server's msg as a
                        // toast.
                        if (shBean.getState() == 0) {
                            jg_num = shBean.getData().getDatanum();
                            // Requests the list once the total is known.
                            netData();
                        } else {
                            Toast.makeText(HxSearchResultsActivity.this, "" + shBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the list page named by the page field, then rebuilds the grid, the image-viewer
     * list and the click handler from the reply.
     */
    private void netData() {

        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("skey", keys);
        map.put("page", page);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("waa", "请求参数：" + jsonObject);

        OkHttpUtils.post()
                .params(map)
                .url("https://www.building-search.example/API_System/api_Android/archData/ad_HuXing/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--户型列表--" + e);
                        // A failed request shows the empty view whatever page was being loaded.
                        emptyView.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Long replies are logged in 3000-character pieces, each tagged with its
                        // starting offset. Example: a 7000-character reply gives pieces at 0, 3000
                        // and 6000, the last one holding the final 1000 characters.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length())
                                    Log.e("waa" + i, "户型列表：" + response.substring(i, i + 3000));
                                else
                                    Log.e("waa" + i, "户型列表：" + response.substring(i, response.length()));
                            }
                        } else {
                            Log.e("waa", "户型列表：" + response);
                        }
                        DoorModelListBean shBean = new Gson().fromJson(response, DoorModelListBean.class);
                        if (shBean.getState() == 0) {
                            // list_hx holds only this page's items and is empty when data or
                            // hxlist is missing, so the steps below still run with nothing to add.
                            List<DoorModelListBean.DataBean.HxlistBean> list_hx = new ArrayList<>();
                            if (shBean.getData() != null && shBean.getData().getHxlist() != null) {
                                list_hx.addAll(shBean.getData().getHxlist());
                            }
                            progress.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            if (page.equals("1") && progress != null && recyclerView != null) {
                                progress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // Nothing below runs when data is null, so the adapter and click
                            // handler stay as they were.
                            if (shBean.getData() != null) {

                                // A later page is handed to the existing adapter, which page 1
                                // created.
                                if (!page.equals("1")) {

                                    listAdapter.loadData(list_hx);
                                }
                                if (page.equals("1")) {
                                    // A first page replaces whatever was accumulated before.
                                    imgDataBeans.clear();

                                }
                                imgDataBeans.addAll(list_hx);

                                //设置图片数据源
                                final List<HxImgShowBean> imgInfoList = new ArrayList<>();
                                // Flattens every image of every loaded item, in item order, into
                                // one list for the viewer. Each entry carries its item's fields, a
                                // position label such as "2/3" for the second of three images, and
                                // topNum, the item's 1-based place in imgDataBeans.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        HxImgShowBean imageInfo = new HxImgShowBean();
                                        imageInfo.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        imageInfo.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        imageInfo.setAllData("" + jg_num);
                                        imageInfo.setMoney(imgDataBeans.get(i).getJe());
                                        imageInfo.setTitle(imgDataBeans.get(i).getZlname());
                                        imageInfo.setZlbh(imgDataBeans.get(i).getBh());
                                        imageInfo.setZlgs(imgDataBeans.get(i).getWjgs());
                                        imageInfo.setIsSc(imgDataBeans.get(i).getIsSC());
                                        imageInfo.setM_id("" + imgDataBeans.get(i).getId());
                                        imageInfo.setMk("" + imgDataBeans.get(i).getMk());
                                        imageInfo.setJs("" + imgDataBeans.get(i).getJs());
                                        imageInfo.setMs("" + imgDataBeans.get(i).getMs());
                                        imageInfo.setLx("" + imgDataBeans.get(i).getLx());
                                        imageInfo.setJzfg("" + imgDataBeans.get(i).getJzfg());
                                        imageInfo.setZjzt("" + imgDataBeans.get(i).getZjzt());
                                        imageInfo.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                        imageInfo.setXmid("" + imgDataBeans.get(i).getXmid());
                                        imageInfo.setIszj("" + imgDataBeans.get(i).getIszj());
                                        imageInfo.setTgtgnum("" + imgDataBeans.get(i).getTgtgnum());
                                        imageInfo.setDownSHow(j + 1 + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        imageInfo.setTopNum(i + 1);
                                        imageInfo.setPage(page);
                                        imageInfo.setSousuo(keys);

                                        imgInfoList.add(imageInfo);
                                    }
                                }

                                //每个户型的id集合
                                final List<String> imgIdList = new ArrayList<>();
                                // Item ids in the same order as imgDataBeans, so a grid position
                                // maps straight to its id.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String img_vid = "" + imgDataBeans.get(i).getId();
                                    imgIdList.add(img_vid);
                                }

                                if (page.equals("1")) {
                                    // The adapter and a two-column vertical staggered grid are
                                    // created only for page 1, with gap handling and item
                                    // animations turned off.
                                    listAdapter = new DoorModelListAdapter(HxSearchResultsActivity.this, list_hx);
                                    //流式布局
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }
                                // The listener is replaced on every successful reply, so it uses
                                // the lists built from all pages loaded so far.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int postion) {
                                        // Sums the image counts of the items before the tapped one
                                        // to find where its first image sits in imgInfoList.
                                        // Example: items with 3, 2 and 4 images and a tap on
                                        // position 2 give startIndex 5.
                                        int startIndex = 0;
                                        for (int k = 0; k < postion; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        HxImgView.getInstance()
                                                .setContext(HxSearchResultsActivity.this)
                                                .setIndex(startIndex)
                                                .setImgRid(imgIdList.get(postion))
                                                .setImageInfoList(imgInfoList)
                                                .setShowDownButton(true)//设置是否显示下载按钮
                                                .setLoadStrategy(HxImgView.LoadStrategy.AlwaysOrigin)//设置图片加载策略
                                                .setFolderName("BigImageViewDownload")//设置图片下载目录
                                                .setScaleLevel(1, 2, 3)//设置图片缩放级别
                                                .setZoomTransitionDuration(300)//设置打开、关闭图片的过渡动画时长
                                                .setShowCloseButton(true)//设置是否显示关闭按钮
                                                .setEnableDragClose(true)//启用拖拽关闭
                                                .setEnableClickClose(true)//启用点击关闭
                                                .start();
                                    }
                                });

                            }
                        } else {
                            Toast.makeText(HxSearchResultsActivity.this, "" + shBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The back arrow and the search bar both close this screen; the drawer icon has no action
     * here.
     */
    @OnClick({R.id.iv_back, R.id.rl_sousuo, R.id.iv_chouti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sousuo:
                finish();
                break;
            case R.id.iv_chouti:
                break;
        }
    }
}
