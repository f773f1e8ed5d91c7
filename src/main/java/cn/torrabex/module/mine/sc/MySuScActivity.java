/*
 * Shows the user's collected items in a two-column staggered grid with pull-to-refresh, load-more,
 * a retry view and a full-screen image viewer. selectAllSc posts the user name and page; type "0"
 * is a normal load and "1" a reload after deletion. Page "1" replaces dataBeanList and, with type
 * "0", rebuilds the adapter; later pages are passed to the existing adapter through loadData. An
 * EventBus subscriber receives numbers of items to remove, drops matches from dataBeanList and
 * re-requests with type "1". Registration in onCreate is paired with unregistration in onDestroy.
 */
package cn.torrabex.module.mine.sc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.MySuScAdapter;
import cn.torrabex.bean.SuImgShowBean;
import cn.torrabex.bean.SuScListBean;
import cn.torrabex.myview.SuImageShowView;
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
 * SU收藏
 */
public class MySuScActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.tv_name)
    TextView tvName;//标题
    @BindView(R.id.rv_hxsc)
    RecyclerView rvHxsc;//图片列表
    @BindView(R.id.empty_txt)
    TextView emptyTxt;//空数据提示文字
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;//图片为空时的视图
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;//请求失败时的视图
    @BindView(R.id.progress_view)
    ProgressBar progressView;//加载进度条

    /**
     * x is the page counter and page its string form; refresh and load-more always update both
     * together, and num only seeds their starting value of 1.
     */
    int num = 1;
    String page = "" + num;
    /**
     * Read from preferences in onCreate and sent as "uname" with every request.
     */
    String userName;
    int x = Integer.parseInt(page);
    MySuScAdapter mySuScAdapter;//图片列表适配器
    SuScListBean suScListBean;//图片列表数据
    /**
     * Replaced by onEvent with a copy of each received list of numbers.
     */
    List<String> listbh;//编号集合
    /**
     * Accumulates all loaded items; it is the list the adapter is built with, and its order
     * defines item positions for idList, imgInfoList and clicks.
     */
    List<SuScListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_su_sc);
        ButterKnife.bind(this);
        // Registered before the first request so deletion events can arrive while the screen
        // exists; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        tvName.setText("SU收藏");
        //设置状态栏颜色
        StatusBarUtils.with(this)
                .setColor(this.getResources().getColor(R.color.top_lan)).init();
        //获取当前登录用户账号
        userName = SharedPreferenceUtil.getStringData("userName");
        // Starts with page "1" and type "0", the only combination that creates the adapter.
        selectAllSc(userName, page, "0");//type=0-查询全部；type=1-更新数据
        loadRefresh();
        // The retry view is shown only after a failed request; tapping it shows progress and
        // reloads the current page after 1.5 seconds.
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //selectAllSc会操作视图，需在主线程执行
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

    /**
     * 实现刷新加载
     */
    private void loadRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 with type "0" makes the response clear dataBeanList
                        // and build a fresh adapter.
                        x = 1;
                        page = "" + x;
                        selectAllSc(userName, page, "0");
                        //设置false后，允许继续加载
                        refresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more stops if nothing has loaded yet or the grid already holds the
                        // server total; for example, 20 items with total "35" moves x from 1 to 2
                        // and requests page "2", while total "20" shows no more data.
                        if (mySuScAdapter == null || suScListBean == null || mySuScAdapter.getItemCount() >= Integer.parseInt(suScListBean.getTotal())) {
                            //当已加载的条数大于等于总条数时，使加载布局变为"没有更多数据"
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = "" + x;
                            selectAllSc(userName, page, "0");
                            // Ends the load-more animation right after issuing the request rather
                            // than on its response.
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取SU收藏数据
     * 提交的参数：uname、page
     */
    public void selectAllSc(String userName, String page, String type) {
        // The full-screen progress state, with grid and empty view hidden, is used only for a
        // first-page normal load; refresh, load-more and deletion reloads keep the grid visible.
        if (page.equals("1") && type.equals("0")) {
            progressView.setVisibility(View.VISIBLE);
            rvHxsc.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("uname", userName);
        params.put("page", page);
        OkHttpUtils
                .post()
                .params(params)
                .url("https://www.appserver.example/app/newdata/sumx/CollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks end any running pull-to-refresh, so the spinner stops
                        // when the request finishes either way.
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (networkErrorView!=null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView!=null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (networkErrorView!=null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "state" key throws JSONException, which is caught below
                            // after progress has already been hidden.
                            String states = jsonObject.getString("state");
                            //判断是否有数据
                            if (states.equals("false")) {
                                rvHxsc.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                emptyTxt.setText("您还没有收藏数据");
                            } else {
                                rvHxsc.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // Kept in a field because load-more reads its total.
                                suScListBean = new Gson().fromJson(response, SuScListBean.class);
                                // An empty data array leaves the list, adapter and click listener
                                // unchanged.
                                if (suScListBean.getData().size() != 0) {
                                    //判断page值
                                    if (page.equals("1")) {
                                        dataBeanList.clear();
                                        dataBeanList.addAll(suScListBean.getData());
                                    } else {
                                        if (type.equals("1")) {
                                            for (int i = 0; i < suScListBean.getData().size(); i++) {
                                                for (int j = 0; j < dataBeanList.size(); j++) {
                                                }
                                            }
                                        } else {
                                            // Normal loads of later pages append, so dataBeanList
                                            // grows page by page.
                                            dataBeanList.addAll(suScListBean.getData());
                                        }
                                    }
                                    // Later pages are also passed to the existing adapter; the
                                    // adapter exists here because load-more only advances past
                                    // page 1 once it is non-null.
                                    if (!page.equals("1")){
                                        mySuScAdapter.loadData(suScListBean);
                                    }

                                    //大图图片查看
                                    List<SuImgShowBean> imgInfoList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        for (int l = 0; l < dataBeanList.get(i).getBigimgs().size(); l++) {
                                            SuImgShowBean itemImgInfo = new SuImgShowBean();
                                            // Image paths are appended to the server host, and the
                                            // same address is used for both the full image and the
                                            // thumbnail.
                                            itemImgInfo.setOriginUrl("https://www.appserver.example" + dataBeanList.get(i).getBigimgs().get(l));
                                            itemImgInfo.setThumbnailUrl("https://www.appserver.example" + dataBeanList.get(i).getBigimgs().get(l));
                                            // Every entry carries the total and the page of the
                                            // latest response, not of the page its item came from.
                                            itemImgInfo.setAllData(suScListBean.getTotal());
                                            itemImgInfo.setMoney(dataBeanList.get(i).getM_je());
                                            itemImgInfo.setTitle(dataBeanList.get(i).getM_name());
                                            itemImgInfo.setZlbh(dataBeanList.get(i).getM_no());
                                            itemImgInfo.setIsSc("1");
                                            itemImgInfo.setM_id(dataBeanList.get(i).getM_id());
                                            itemImgInfo.setDownSHow((l + 1) + "/" + dataBeanList.get(i).getBigimgs().size());
                                            itemImgInfo.setTopNum((i + 1));
                                            itemImgInfo.setState("收藏");
                                            itemImgInfo.setPage(page);
                                            imgInfoList.add(itemImgInfo);
                                        }
                                    }
                                    // One id per item in dataBeanList order, so an adapter
                                    // position looks up the id of the item shown there.
                                    List<String> idList = new ArrayList<>();
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        String mId = dataBeanList.get(i).getM_id();
                                        idList.add(mId);
                                    }

                                    // Only a first-page normal load (initial load, retry on page
                                    // 1, refresh) replaces the adapter and layout manager;
                                    // GAP_HANDLING_NONE stops items being shifted between columns
                                    // after layout, and a null item animator makes data changes
                                    // redraw without animation.
                                    if (page.equals("1") && type.equals("0")) {
                                        //初始化图片列表适配器
                                        mySuScAdapter = new MySuScAdapter(MySuScActivity.this, dataBeanList);
                                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                        rvHxsc.setItemAnimator(null);
                                        rvHxsc.setLayoutManager(staggeredGridLayoutManager);
                                        rvHxsc.setAdapter(mySuScAdapter);
                                    }

                                    // Set again after each response so the listener captures the
                                    // imgInfoList and idList built from the current data.
                                    mySuScAdapter.opeanXq(new MySuScAdapter.onClickItem() {
                                        @Override
                                        public void setOnclick(int position) {
                                            // The viewer opens at the tapped position with the
                                            // image list from this response; start shows it.
                                            SuImageShowView.getInstance()
                                                    .setContext(MySuScActivity.this)
                                                    .setIndex(position)
                                                    .setImgRid(idList.get(position))
                                                    .setImageInfoList(imgInfoList)
                                                    .setShowDownButton(true)//是否显示长按下载按钮
                                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                                    .setFolderName("BigImageViewDownload")//保存的文件夹名称
                                                    .setScaleLevel(1, 2, 3)//设置图像缩放级别
                                                    .setZoomTransitionDuration(300)//动画时长
                                                    .setShowCloseButton(true)//是否显示关闭按钮
                                                    .setEnableDragClose(true)//是否支持拖动关闭该界面
                                                    .setEnableClickClose(true)//是否支持点击关闭界面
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
     * Closes the screen from the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases the bus's reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may update the adapter and call selectAllSc directly; it
     * receives any List<String> posted on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<String> zlbh) {
        listbh = new ArrayList<>();
        listbh.addAll(zlbh);
        //选中的编号数量
        if (zlbh.size() != 0) {
            for (int i = 0; i < zlbh.size(); i++) {
                // Each received number is compared with every item's getM_no, and matching items
                // are removed from dataBeanList.
                for (int j = 0; j < dataBeanList.size(); j++) {
                    //如果为true则删除
                    if (zlbh.get(i).equals(dataBeanList.get(j).getM_no())) {
                        SuScListBean.DataBean dataBean = dataBeanList.remove(j);
                        dataBeanList.remove(dataBean);
                    }
                }
            }
            // Redraws the grid from the reduced list, then reloads the current page with type "1",
            // which skips adapter creation: page "1" replaces dataBeanList, later pages go to
            // loadData.
            mySuScAdapter.notifyDataSetChanged();
            selectAllSc(userName,page,"1");
        }
    }
}
