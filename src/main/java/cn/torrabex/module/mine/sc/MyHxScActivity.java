/*
 * Shows the stored user's saved floor-plan entries in a two-column grid, loaded page by page from
 * a server endpoint. onCreate reads the user name and requests page 1. Pull-to-refresh resets the
 * page counter to 1, and load-more raises it; both go through selectAllSc, which posts the user
 * name and page and merges the parsed rows into dataBeanList. Each successful response rebuilds
 * preview entries from the whole list, so tapping a card opens a zoomable viewer at that index. An
 * EventBus subscriber drops rows by zlbh and then re-queries with type "1", so the server's issc
 * flags decide which rows leave.
 */
package cn.torrabex.module.mine.sc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.torrabex.R;
import cn.torrabex.adapter.MyHxScAdapter;
import cn.torrabex.bean.MyHxScBean;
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

/**
 * 我的收藏---户型收藏
 */
public class MyHxScActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.rv_hxsc)
    RecyclerView rvHxsc;

    /**
     * Besides reporting a failed request, this view is the retry button wired up in onCreate.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    /**
     * One layout drives both pull-to-refresh and load-more; both listeners are attached in
     * loadRefresh.
     */
    @BindView(R.id.refresh) //下拉刷新
            SmartRefreshLayout refresh;
    /**
     * Rows from every page loaded so far. The first page-1 load hands this list to the adapter,
     * and every successful response builds the preview data from it, so its order must match the
     * grid positions.
     */
    List<MyHxScBean.DataBean> dataBeanList = new ArrayList<>();
    MyHxScAdapter myHxScAdapter;
    /**
     * The most recent parsed response. Load-more compares its total against the adapter's item
     * count, and it stays null until the first successful parse.
     */
    MyHxScBean myHxScBean;
    String userName;

    /**
     * x is the page counter and page is its string form, and they must change together, as refresh
     * and load-more do. At start, num 1 gives page "1" and x 1.
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hx_sc);
        ButterKnife.bind(this);
        // Needed for onEvent to receive zlbh lists; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        tvName.setText("户型收藏");
        //状态栏颜色
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        userName = SharedPreferenceUtil.getStringData("userName");
        // Page "1" with type "0" is the full load: it shows the spinner and, on success, builds
        // the adapter.
        selectAllSc(userName, page, "0");
        //下拉刷新
        loadRefresh();
        //网络错误
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry shows the spinner, waits 1.5 s on a plain thread, and then requests on
                // the UI thread because selectAllSc changes views. It re-requests whatever page
                // was last stored, not necessarily page 1.
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    selectAllSc(userName, page, "0");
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

    //刷新
    public void loadRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull gesture.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the list and resetting x to 1 happen before the asynchronous
                        // request. The adapter gets the emptied list at once, and the page-1
                        // response refills it later.
                        dataBeanList.clear();
                        x = 1;//从第一页开始
                        page = "" + x;
                        selectAllSc(userName, page, "0");
                        if (myHxScAdapter != null) {
                            myHxScAdapter.refresh(dataBeanList);
                        }
                        // The refresh finishes without waiting for the response.
                        // setNoMoreData(false) re-enables load-more after an earlier
                        // finishLoadMoreWithNoMoreData.
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);//恢复上拉状态
                    }
                }, 2000);
            }
        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loading stops when there is no adapter or response yet, or when the grid
                        // already holds the total. For example, with total "25", 24 items loads
                        // the next page, while 25 ends loading. A non-numeric total makes parseInt
                        // throw NumberFormatException.
                        if (myHxScAdapter == null || myHxScBean == null || myHxScAdapter.getItemCount() >= Integer.parseInt(myHxScBean.getTotal())) {
                            refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            // For example, x 2 becomes 3 and page becomes "3". The request uses
                            // type "0", so the response is appended.
                            x = x + 1; // 页数加1
                            page = "" + x;
                            selectAllSc(userName, page, "0"); //请求数据接口
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //查询全部收藏户型
    public void selectAllSc(String Uname, final String page, final String type) {
        // Only a page-1 full load hides the grid behind the spinner. Later pages and type-"1"
        // re-queries keep the current grid on screen.
        if (page.equals("1") && type.equals("0")) {
            progressView.setVisibility(View.VISIBLE);
            rvHxsc.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        // Only Uname and page are sent; type is used only locally, to pick how the response is
        // merged.
        Map<String, String> map = new HashMap<>();
        map.put("Uname", Uname);
        map.put("page", page);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-host.example/app/newdata/hxbd/CollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error view doubles as the retry button, and the spinner is hidden so
                        // the retry can show it again.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int idx) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing state key throws JSONException, which is only printed,
                            // leaving the views as they were. A state of "false" shows the empty
                            // message for any page.
                            String  state = jsonObject.getString("state");
                            if (state.equals("false")) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyTxt.setText("您还没有收藏数据");
                                rvHxsc.setVisibility(View.GONE);
                            } else {
                                rvHxsc.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // The whole response is parsed into the bean; total and data both
                                // come from here.
                                myHxScBean = new Gson().fromJson(response, MyHxScBean.class);
                                // An empty data array leaves the list, the adapter and the click
                                // handler unchanged.
                                if (myHxScBean.getData().size() != 0) {
                                    // Page "1" wins over type. A type-"1" re-query made while page
                                    // is "1" replaces the list instead of comparing it.
                                    if (page.equals("1")){
                                        dataBeanList.clear();
                                        dataBeanList.addAll(myHxScBean.getData());//进行集合相加
                                    }else if(type.equals("1")){
                                        //对比删除
                                        for(int i=0;i<myHxScBean.getData().size();i++){
                                            // Type "1" removes a held row only when its zlbh
                                            // appears in the response and the held row's own issc
                                            // is "0". Unmatched rows stay.
                                            for(int j=0;j<dataBeanList.size();j++){
                                                if(dataBeanList.get(j).getZlbh().equals(myHxScBean.getData().get(i).getZlbh())){
                                                    if(dataBeanList.get(j).getIssc().equals("0")){
                                                        dataBeanList.remove(j);
                                                    }
                                                }
                                            }
                                        }
                                    }else {
                                        // A plain load-more appends the new page after the rows
                                        // already held.
                                        dataBeanList.addAll(myHxScBean.getData());//进行集合相加
                                    }
                                    // Later pages pass only the new response to the adapter. Page
                                    // 1 relies on the adapter built over dataBeanList below, or on
                                    // refresh.
                                    if(!page.equals("1")){
                                        myHxScAdapter.loadData(myHxScBean);//调用加载更多的方法，只加载新加的data
                                    }
                                    // These parallel lists are built from the full dataBeanList,
                                    // not only the new page, so index i in each matches grid
                                    // position i.
                                    List<String> imgUrlList = new ArrayList<>();
                                    List<String> jzlxList = new ArrayList<>();
                                    List<String> zlbhList = new ArrayList<>();
                                    List<String> mkList = new ArrayList<>();
                                    List<String> dymjList = new ArrayList<>();
                                    List<String> hsList = new ArrayList<>();
                                    List<String> hxpzList = new ArrayList<>();
                                    List<String> jgList = new ArrayList<>();
                                    List<String> rkfsList = new ArrayList<>();
                                    List<String> hxIdList = new ArrayList<>();
                                    List<String> titleList = new ArrayList<>();
                                    List<String> sslpList = new ArrayList<>();
                                    List<String> isScList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        // The server's relative big image path is prefixed with
                                        // the admin base URL and used for both original and
                                        // thumbnail.
                                        imgUrlList.add("https://www.app-host.example/admin/" + dataBeanList.get(i).getBig());
                                        jzlxList.add(dataBeanList.get(i).getLx());
                                        zlbhList.add(dataBeanList.get(i).getZlbh());
                                        mkList.add(dataBeanList.get(i).getMk());
                                        dymjList.add(dataBeanList.get(i).getDymj() + "");
                                        hsList.add(dataBeanList.get(i).getHs());
                                        hxpzList.add(dataBeanList.get(i).getHxpz());
                                        jgList.add(dataBeanList.get(i).getJe() + "");
                                        rkfsList.add(dataBeanList.get(i).getRk());
                                        hxIdList.add(dataBeanList.get(i).getId() + "");
                                        titleList.add(dataBeanList.get(i).getXmmc());
                                        // Every entry gets sslp "0" and isSc "1", since every row
                                        // shown here is a saved one.
                                        sslpList.add("0");
                                        isScList.add("1");
                                    }
                                    // The arrays hold the same values as the lists, for indexed
                                    // access in the loop below.
                                    final String jzLx[] = jzlxList.toArray(new String[jzlxList.size()]);
                                    final String zlbhLx[] = zlbhList.toArray(new String[zlbhList.size()]);
                                    final String mkLx[] = mkList.toArray(new String[mkList.size()]);
                                    final String dymjLx[] = dymjList.toArray(new String[dymjList.size()]);
                                    final String hsLx[] = hsList.toArray(new String[hsList.size()]);
                                    final String hxpzLx[] = hxpzList.toArray(new String[hxpzList.size()]);
                                    final String jgLx[] = jgList.toArray(new String[jgList.size()]);
                                    final String rkfsLx[] = rkfsList.toArray(new String[rkfsList.size()]);
                                    final String imgLx[] = imgUrlList.toArray(new String[imgUrlList.size()]);
                                    final String hxidLx[] = hxIdList.toArray(new String[hxIdList.size()]);
                                    final String titleLx[] = titleList.toArray(new String[titleList.size()]);
                                    final String sslplb[] = sslpList.toArray(new String[sslpList.size()]);
                                    final String iscsc[] = isScList.toArray(new String[isScList.size()]);
                                    // Both lists receive the same ImageInfo objects in the same
                                    // order, and each carries the response total and the user
                                    // name.
                                    final List<ImageInfo> imageInfoList = new ArrayList<>();
                                    final List<ImageInfo> imageRidsInfoList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setOriginUrl(imgLx[i]);
                                        imageInfo.setThumbnailUrl(imgLx[i]);
                                        imageInfo.setImageRid(hxidLx[i]);
                                        imageInfo.setRkfs(rkfsLx[i]);
                                        imageInfo.setSj(jgLx[i]);
                                        imageInfo.setHxpz(hxpzLx[i]);
                                        imageInfo.setHs(hsLx[i]);
                                        imageInfo.setDymj(dymjLx[i]);
                                        imageInfo.setMk(mkLx[i]);
                                        imageInfo.setZlbh(zlbhLx[i]);
                                        imageInfo.setJzlx(jzLx[i]);
                                        imageInfo.setTitle(titleLx[i]);
                                        imageInfo.setSslp(sslplb[i]);
                                        imageInfo.setIsSc(iscsc[i]);
                                        imageInfo.setAllData(myHxScBean.getTotal());
                                        imageInfo.setStruname(userName);
                                        imageInfoList.add(imageInfo);
                                        imageRidsInfoList.add(imageInfo);
                                    }
                                    // The adapter is created and attached with two grid columns
                                    // only on a page-1 full load. Every other path reuses it, so
                                    // it stays null until such a load succeeds.
                                    if (page.equals("1") && type.equals("0")) {
                                        //全部收藏
                                        myHxScAdapter = new MyHxScAdapter(MyHxScActivity.this, dataBeanList);
                                        rvHxsc.setLayoutManager(new GridLayoutManager(MyHxScActivity.this, 2));
                                        rvHxsc.setAdapter(myHxScAdapter);
                                    }
                                    // The click handler is replaced on each response so that it
                                    // captures the newest preview list. The tapped position
                                    // becomes the preview's start index.
                                    myHxScAdapter.opeanXq(new MyHxScAdapter.onClickItem() {
                                        @Override
                                        public void setOnclick(int position) {
                                            // The preview always loads the original image, offers
                                            // zoom levels 1, 2 and 3 with a 300 ms zoom animation,
                                            // saves into the "BigImageViewDownload" folder, and
                                            // closes by button, drag or tap.
                                            ImagePreview
                                                    .getInstance()
                                                    .setContext(MyHxScActivity.this)
                                                    .setIndex(position)
                                                    .setImageInfoList(imageInfoList)
                                                    .setImageInfoListRid(imageRidsInfoList)
                                                    .setShowDownButton(true)  //是否显示保存按钮
                                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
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
     * The back icon simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate, so no events reach this screen after it is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    //接收户型收藏的ids
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<String> listZlbh) {
        // An empty list is ignored, and no re-query is made.
        if (listZlbh.size() != 0) {
            for (int i = 0; i < listZlbh.size(); i++) {
                for (int j = 0; j < dataBeanList.size(); j++) {
                    // Each received zlbh is matched against every held row's zlbh.
                    if (listZlbh.get(i).equals(dataBeanList.get(j).getZlbh()))
                        dataBeanList.remove(dataBeanList.remove(j));
                }
            }
            // This relies on an adapter already built by a page-1 load. The re-query that follows
            // uses type "1" with the current page, so the response's issc flags settle the
            // removals.
            myHxScAdapter.notifyDataSetChanged();
            //重新查询数据
            selectAllSc(userName, page, "1");
        }
    }
}
