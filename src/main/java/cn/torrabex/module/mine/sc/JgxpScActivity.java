/*
 * Shows the user's saved landscape entries in a two-column staggered grid, paging through a
 * collection list endpoint by user id and page number. The first page loads in onCreate. Pull-down
 * reloads page "1", pull-up fetches the next page while fewer items are shown than the server
 * total, and tapping the error view retries after a short pause. netData's type argument picks the
 * UI mode: "0" shows the spinner for page "1", and "1" reloads without touching visibility. An
 * EventBus subscriber receives a list of codes, removes matching entries from the last parsed
 * response, refreshes the adapter and reloads the current page quietly.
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
import cn.torrabex.adapter.JIngguanListAdapter;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.JgxpImgView;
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

public class JgxpScActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress_view)
    ProgressBar progressView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.rv_jgsc)
    RecyclerView rvJgsc;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    JIngguanListAdapter listAdapter;
    String uname;

    List<JingguanListBean.DataBean.JglistBean> imgDataBeans = new ArrayList<>();
    /**
     * Most recent parsed response; load-more reads its total from here and onEvent edits its item
     * list, so each new response replaces what both of them see.
     */
    JingguanListBean listBean;
    String uid = SharedPreferenceUtil.getStringData("userId");
    /**
     * num seeds page ("1") and x is parsed back from it; x is the counter that refresh resets and
     * load-more increments, and page is its string form.
     */
    int num = 1;
    String page = num + "";
    int x =Integer.parseInt(page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jgxp_sc);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while the
        // activity exists.
        EventBus.getDefault().register(this);
        tvName.setText("景观收藏");
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
        uname = SharedPreferenceUtil.getStringData("userName");
        // The first request starts before the refresh listeners are attached, so pulls made during
        // that load see a null adapter and listBean.
        netData(uname, page, "0");
        loadRefresh();
        // A tap on the error view shows the spinner, sleeps 1500 ms on a worker thread, then
        // refetches whatever page currently holds, not necessarily page "1".
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // netData touches views, so it must run on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    netData(uname, page, "0");
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the stack trace is printed and no
                            // request is made, so the spinner stays visible.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    private void loadRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 2000 ms the counter goes back to 1 and page "1" is requested in mode "0",
                // which hides the list behind the spinner until the response arrives.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        x=1;
                        page = "" + x;
                        netData(uname, page, "0");
                        // The adapter is reset immediately, before the new first page has come
                        // back.
                        if (listAdapter != null) {
                            listAdapter.refresh();
                        }
                        refresh.finishRefresh();
                        // Clears an earlier no-more-data state so pull-up works again after a
                        // refresh.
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
                        // Loads another page only when both adapter and listBean exist and the
                        // adapter holds fewer items than the server total. Example: 10 shown and a
                        // total of 25 move x to 2 and request page "2"; otherwise the footer shows
                        // no more data.
                        if (listAdapter != null && listBean != null && listAdapter.getItemCount() < Integer.parseInt(listBean.getNumber() + "")) {
                            x++;
                            page = "" + x;
                            netData(uname, page, "0");
                            refresh.finishLoadMore();
                        } else {
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The page parameter shadows the field, so the callback below uses the value passed in, even
     * if the field changes before the response arrives.
     */
    private void netData(String uname, final String page, String type) {
        // Only a first-page load in mode "0" hides the list and empty view behind the spinner;
        // later pages and mode "1" reloads keep the list on screen.
        if (page.equals("1") && type.equals("0")) {
            progressView.setVisibility(View.VISIBLE);
            rvJgsc.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("page",page);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.archsite.example/api_system/api_android/archdata/ad_JingGuan/getCollectionList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "景观收藏列表：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**景观收藏列表：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progressView.setVisibility(View.GONE);
                        // Assigned to the field rather than a local, so load-more and onEvent work
                        // from this response.
                        listBean = new Gson().fromJson(response, JingguanListBean.class);
                        if (listBean.getState() == 0) {
                            List<JingguanListBean.DataBean.JglistBean> list_jg = new ArrayList<>();
                            if (listBean.getData() != null) {
                                // When data is null, list_jg stays empty and the grid-building
                                // block below is skipped.
                                list_jg.addAll(listBean.getData().getJglist());
                            }
                            networkErrorView.setVisibility(View.GONE);
                            rvJgsc.setVisibility(View.VISIBLE);
                            if (page.equals("1") && progressView != null && rvJgsc != null) {
                                progressView.setVisibility(View.GONE);
                                rvJgsc.setVisibility(View.VISIBLE);
                            }
                            if (listBean.getData() != null) {
                                // Pages after the first are appended to the existing adapter; page
                                // "1" creates a new adapter further down.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    // Page "1" starts the accumulated list over; other pages add
                                    // to it, so its order matches adapter positions.
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);
                                List<JgxpImgShowBean> imgInfoList = new ArrayList<>();
                                // Builds one viewer entry per big image across all accumulated
                                // items. Example: items with 2 and 1 images give 3 entries
                                // labelled "1/2", "2/2", "1/1", with TopNum 1, 1, 2.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for(int j=0;j<imgDataBeans.get(i).getBigImgs().size();j++) {
                                        JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                        jgxpImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        jgxpImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        jgxpImgShowBean.setAllData(listBean.getNumber() + "");
                                        jgxpImgShowBean.setMoney(imgDataBeans.get(i).getM_je());
                                        jgxpImgShowBean.setTitle(imgDataBeans.get(i).getM_name());
                                        jgxpImgShowBean.setZlbh(imgDataBeans.get(i).getM_no());
                                        jgxpImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        jgxpImgShowBean.setXmid(imgDataBeans.get(i).getXmid() + "");
                                        jgxpImgShowBean.setM_id(imgDataBeans.get(i).getM_id() + "");
                                        jgxpImgShowBean.setDownSHow(j +1+"/"+imgDataBeans.get(i).getBigImgs().size());
                                        jgxpImgShowBean.setTopNum(i + 1);
                                        jgxpImgShowBean.setPage(page);
                                        jgxpImgShowBean.setState("收藏");
                                        jgxpImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        jgxpImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        jgxpImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                        jgxpImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        imgInfoList.add(jgxpImgShowBean);
                                    }

                                }
                                // Holds one id per item, indexed like imgDataBeans and adapter
                                // positions.
                                final List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getM_id() + "";
                                    imgIdList.add(imgId);
                                }
                                // Only page "1" creates the adapter and layout; GAP_HANDLING_NONE
                                // keeps items from being moved between columns, and a null
                                // animator disables change animations.
                                if (page.equals("1")) {
                                    listAdapter = new JIngguanListAdapter(JgxpScActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    rvJgsc.setItemAnimator(null);
                                    rvJgsc.setLayoutManager(layoutManager);
                                    rvJgsc.setAdapter(listAdapter);
                                }
                                // The listener is set again after every response so it captures
                                // the latest imgInfoList and imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int positon) {
                                        // The viewer gets the tapped adapter position as its start
                                        // index, together with the id stored at that position.
                                        JgxpImgView.getInstance().setContext(JgxpScActivity.this)
                                                .setIndex(positon)
                                                .setImgRid(imgIdList.get(positon))
                                                .setImageInfoList(imgInfoList)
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
                            Toast.makeText(JgxpScActivity.this, listBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches the adapter and views. An empty list does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<String> list) {
        if(list.size()!=0){
            for (int i=0;i<list.size();i++) {
                // Compares each received code with getM_no of the items in the last response and
                // drops the matches from that response's list.
                for (int j = 0; j < listBean.getData().getJglist().size(); j++) {
                        if (list.get(i).equals(listBean.getData().getJglist().get(j).getM_no())) {
                            listBean.getData().getJglist().remove(listBean.getData().getJglist().remove(j));
                        }
                    }
                }
            // Redraws the grid, then reloads the current page in mode "1", so the spinner and
            // empty view stay as they are.
            listAdapter.notifyDataSetChanged();
            netData(uname,page,"1");
        }
    }



}
