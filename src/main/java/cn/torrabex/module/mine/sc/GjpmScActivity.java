/*
 * Shows the signed-in user's saved items in a two-column staggered grid and loads them page by
 * page from a remote endpoint. onCreate binds the views, registers with EventBus, reads the user
 * id from shared preferences, requests page "1" and installs the pull-to-refresh and load-more
 * handlers. netData posts uid and page, switches the progress, empty and error views, and merges
 * the returned items into dataBeanList. It builds the adapter on a first-page load and rebuilds
 * the per-image data used by the full-screen viewer. The page counter, item list, last response
 * bean and adapter are fields shared by all these paths.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GjpmScAdapter;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.GongjianListBean;
import cn.torrabex.myview.GjpmImgView;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GjpmScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.rv_gjsc)
    RecyclerView rvGjsc;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Last parsed response, replaced on every successful load; load-more compares the adapter's
     * item count with its getNumber() total.
     */
    GongjianListBean gjpmScBean;
    /**
     * The same list instance is handed to the adapter constructor, so it is cleared and appended
     * in place rather than reassigned.
     */
    List<GongjianListBean.DataBean.PmlistBean> dataBeanList = new ArrayList<>();
    GjpmScAdapter gjpmScAdapter;
    /**
     * num only seeds the initial page string "1"; x is the numeric counter kept in step with page,
     * reset to 1 on refresh and incremented on load-more.
     */
    int num = 1;
    String page = num + "";
    int x = Integer.parseInt(page);
    /**
     * Both are read from shared preferences in onCreate; only uid is put into the request
     * parameters.
     */
    String uname, uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gjpm_sc);
        ButterKnife.bind(this);
        // Registration lets onEvent receive lists posted on the default bus; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvName.setText("公建收藏");
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");
        Log.e("waa", "uname:" + uname);
        // A page "1", type "0" call shows the full-screen progress bar and, on a non-empty
        // response, creates the adapter and layout manager.
        netData(uname, page, "0");
        loadRefresh();

        // The error view doubles as a retry button: it shows progress, waits, and requests the
        // current page again with type "0".
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The 1.5 s pause runs on a new thread so the main thread is not
                            // blocked while waiting.
                            Thread.sleep(1500);
                            // views may only be touched on the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    netData(uname, page, "0");
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * Both listeners delay their work by 2000 ms with postDelayed on the refresh layout, so the
     * body runs on the main thread.
     */
    private void loadRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and setting x back to 1 before the request makes the
                        // page-1 response replace the content instead of appending to it.
                        // finishRefresh is called right away and does not wait for the network
                        // reply.
                        dataBeanList.clear();
                        x = 1;
                        page = x + "";
                        netData(uname, page, "0");
                        if (gjpmScAdapter != null) {
                            gjpmScAdapter.refresh(dataBeanList);
                        }
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more stops when nothing has loaded yet or the adapter already holds
                        // the server's total. For example, a total of 25 with 20 items shown
                        // fetches the next page; 25 shown ends with no more data.
                        if (gjpmScAdapter == null || gjpmScBean == null || gjpmScAdapter.getItemCount() >= Integer.parseInt(gjpmScBean.getNumber() + "")) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // x is advanced before page is rebuilt, so x = 2 requests page "3".
                            x++;
                            page = x + "";
                            netData(uname, page, "0");
                            refresh.finishLoadMore();
                        }


                    }
                }, 2000);
            }
        });


    }

    private void netData(String uname, String page, String type) {
        // Only a first-page, type "0" load hides the list and shows the progress bar; later pages
        // and type "1" reloads keep the current list on screen.
        if (page.equals("1") && type.equals("0")) {
            progressView.setVisibility(View.VISIBLE);
            rvGjsc.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("uid", uid);
        map.put("page", page);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://api.example/api_system/api_android/archdata/ad_GongJian/getCollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        Log.e("waa", "公建平面收藏：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A "false" state is treated as having no saved items, so the empty
                            // message replaces the list.
                            if (jsonObject.getString("state").equals("false")) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyTxt.setText("您还没有收藏数据");
                                rvGjsc.setVisibility(View.GONE);
                            } else {

                                rvGjsc.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // The parsed bean is kept in the field so the load-more check can
                                // read its total.
                                gjpmScBean = new Gson().fromJson(response, GongjianListBean.class);
                                // An empty page list changes nothing beyond the visibility
                                // switches above.
                                if (gjpmScBean.getData().getPmlist().size() == 0) {
                                } else {
                                    // Page "1" replaces the list. Later pages append unless type
                                    // is "1": that type comes from onEvent, which has already
                                    // edited the list in place, so this call only refreshes the
                                    // bean and the derived lists.
                                    if (page.equals("1")) {
                                        dataBeanList.clear();
                                        dataBeanList.addAll(gjpmScBean.getData().getPmlist());

                                    } else {
                                        if (type.equals("1")) {

                                        } else {
                                            dataBeanList.addAll(gjpmScBean.getData().getPmlist());
                                        }

                                    }
                                    // After the first page, the adapter receives the new bean
                                    // through loadData.
                                    if (!page.equals("1")) {
                                        gjpmScAdapter.loadData(gjpmScBean);
                                    }
                                    // Each image of each item becomes one entry, carrying that
                                    // item's fields. For example, items with 3 and 2 images give 5
                                    // entries; the second item's entries get topNum 2 and labels
                                    // "1/2" and "2/2".
                                    List<GjpmImgShowBean> imgInfoList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        for (int j = 0; j < dataBeanList.get(i).getBigImgs().size(); j++) {
                                            GjpmImgShowBean gjpmImgShowBean = new GjpmImgShowBean();
                                            gjpmImgShowBean.setOriginUrl(dataBeanList.get(i).getBigImgs().get(j));
                                            gjpmImgShowBean.setThumbnailUrl(dataBeanList.get(i).getBigImgs().get(j));
                                            // Every entry stores the server total from the latest
                                            // response.
                                            gjpmImgShowBean.setAllData(gjpmScBean.getNumber() + "");
                                            gjpmImgShowBean.setMoney(dataBeanList.get(i).getJe());
                                            gjpmImgShowBean.setTitle(dataBeanList.get(i).getZlname());
                                            gjpmImgShowBean.setZlgs(dataBeanList.get(i).getWjgs());
                                            gjpmImgShowBean.setZlbh(dataBeanList.get(i).getBh());
                                            gjpmImgShowBean.setIsSc(dataBeanList.get(i).getIsSC());
                                            gjpmImgShowBean.setXmid(dataBeanList.get(i).getXmid());
                                            gjpmImgShowBean.setM_id(dataBeanList.get(i).getId() + "");
                                            gjpmImgShowBean.setDownSHow(j + 1 + "/" + dataBeanList.get(i).getBigImgs().size());
                                            gjpmImgShowBean.setTopNum(i + 1);//设置顶部的下标
                                            gjpmImgShowBean.setPage(page);//第几页
                                            gjpmImgShowBean.setState("收藏");
                                            gjpmImgShowBean.setCs(dataBeanList.get(i).getCs());
                                            gjpmImgShowBean.setMk(dataBeanList.get(i).getMk());
                                            gjpmImgShowBean.setJs(dataBeanList.get(i).getJs());
                                            gjpmImgShowBean.setJzlx(dataBeanList.get(i).getFl1());
                                            gjpmImgShowBean.setZjzt(dataBeanList.get(i).getZjzt()+"");  //评审状态
                                            gjpmImgShowBean.setIszj(dataBeanList.get(i).getIszj()+"");   //帐号是否有权限查看项目中得资料
                                            gjpmImgShowBean.setRwbh(dataBeanList.get(i).getRwbh()+"");  //任务编号，判断是否有任务
                                            gjpmImgShowBean.setTgtgnum(dataBeanList.get(i).getTgtgnum()+"");  //逃跑次数

                                            imgInfoList.add(gjpmImgShowBean);
                                        }

                                    }
                                    // One id per item, in the same order as dataBeanList, so an
                                    // adapter position picks that item's id.
                                    List<String> imgIdList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        String imgId = dataBeanList.get(i).getId() + "";
                                        imgIdList.add(imgId);
                                    }


                                    // The adapter and layout manager are created only on a
                                    // first-page, type "0" load; every other load reuses them.
                                    // GAP_HANDLING_NONE keeps items from being moved between the
                                    // two spans, and a null item animator turns off change
                                    // animations.
                                    if (page.equals("1") && type.equals("0")) {
                                        gjpmScAdapter = new GjpmScAdapter(GjpmScActivity.this, dataBeanList);
                                        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        /**
                                         * 设置间隙策略，可以设置 GAP_HANDLING_NONE （不采取任何策略）和 GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS 策略
                                         */
                                        layoutManager2.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

                                        rvGjsc.setItemAnimator(null);
                                        rvGjsc.setLayoutManager(layoutManager2);
                                        rvGjsc.setAdapter(gjpmScAdapter);
                                    }

                                    // The click listener is set again after every non-empty load,
                                    // so the callback uses the lists built by the latest response.
                                    // The clicked position is used as the viewer's start index and
                                    // to look up the id in imgIdList.
                                    gjpmScAdapter.opeanXq(new GjpmScAdapter.onClickItem() {
                                        @Override
                                        public void setOnclick(int position) {
                                            GjpmImgView.getInstance()
                                                    .setContext(GjpmScActivity.this)
                                                    .setIndex(position)
                                                    .setImgRid(imgIdList.get(position))
                                                    .setImageInfoList(imgInfoList)
                                                    .setShowDownButton(true)
                                                    .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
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

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the list and adapter can be changed
     * here. Each received string is compared with every item's getBh() code, and matching items
     * are removed; an empty list does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<String> list) {
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < dataBeanList.size(); j++) {
                    if (list.get(i).equals(dataBeanList.get(j).getBh())) {
                        dataBeanList.remove(dataBeanList.remove(j));
                    }
                }

            }

            // After the adapter is notified, the current page is requested again with type "1",
            // which refreshes the bean and the image lists without appending that page's items
            // again.
            gjpmScAdapter.notifyDataSetChanged();
            netData(uname, page, "1");
        }


    }
}
