/*
 * Shows a figure-interview home screen: a recommended cover image plus two tabbed lists,
 * interviews and forum posts, all fed by one POST request that data() sends and parses into
 * homeBean. Pull-to-refresh resets both page counters and adapters and reloads everything.
 * Load-more raises only the page of the tab recorded in type and calls data() again. The type
 * field is the shared switch: 0 makes the response build both lists, 1 or 2 makes it update one,
 * and each handled response then sets it from which list is visible. Refresh, load-more and retry
 * each wait 1500 ms before calling data().
 */
package cn.torrabex.module.home.rwzf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.BBSListAdapter;
import cn.torrabex.adapter.InterviewListAdapter;
import cn.torrabex.bean.FigureInterviewHomeBean;
import cn.torrabex.impl.IMyonclickListener;

import com.bumptech.glide.Glide;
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

/**
 * 论坛专访首页
 */
public class FigureInterviewHomeActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tuijian_pic)
    ImageView ivTuijianPic;
    @BindView(R.id.tv_zhuanfang)
    TextView tvZhuanfang;
    @BindView(R.id.v_zhuanfang)
    View vZhuanfang;
    @BindView(R.id.ll_zhuanfang)
    LinearLayout llZhuanfang;
    @BindView(R.id.tv_luntan)
    TextView tvLuntan;
    @BindView(R.id.v_luntan)
    View vLuntan;
    @BindView(R.id.ll_luntan)
    LinearLayout llLuntan;
    @BindView(R.id.rv_zhuanfang)
    RecyclerView rvZhuanfang;
    @BindView(R.id.rv_luntan)
    RecyclerView rvLuntan;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Last parsed response; it stays null until the first successful response, which the load-more
     * checks and the recommend-image click guard against.
     */
    FigureInterviewHomeBean homeBean;
    InterviewListAdapter interviewListAdapter;
    BBSListAdapter bbsListAdapter;
    /**
     * Page numbers sent as zp and lp. Both start at 1 and are reset to 1 on refresh, and load-more
     * raises only the one for the current tab.
     */
    int page_zf = 1;
    int page_lt = 1;
    /**
     * Lists handed to the adapters when they are created. The item click handlers look up the
     * clicked id by position in these lists, and refresh clears them.
     */
    List<FigureInterviewHomeBean.ZfBean> list_zhuangfang = new ArrayList<>();
    List<FigureInterviewHomeBean.LtBean> list_luntan = new ArrayList<>();
    /**
     * Changed by onResponse after each load (to 1 when the interview list is visible, otherwise 2)
     * and by the tab clicks, and reset to 0 by refresh so the next response rebuilds both
     * adapters.
     */
    int type = 0;// 0:初始化状态   1：只刷新转访   2：只刷新论坛

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figure_interview_home);
        ButterKnife.bind(this);
        tvName.setText("人物专访");
        refreshLayout();
        // The first load runs with type 0, so the response builds both lists.
        data();
    }

    private void refreshLayout() {
        // Refresh waits 1500 ms, then clears the paging state. Nulling both adapters makes
        // zhuanfang_rv and luntan_rv take their create branch, and type 0 makes the next response
        // call both. finishRefresh runs as soon as data() has sent the request, and
        // setNoMoreData(false) turns load-more back on after an earlier no-more mark.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page_zf = 1;
                        page_lt = 1;
                        list_luntan.clear();
                        list_zhuangfang.clear();
                        interviewListAdapter = null;
                        bbsListAdapter = null;
                        type = 0;
                        data();
                        refresh.finishRefresh();
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With type 0 no response has chosen a tab yet, so there is nothing to
                        // page and the spinner is just closed.
                        if (type == 0) {
                            refresh.finishLoadMore();
                        }

                        if (type == 1) {
                            if (homeBean != null && interviewListAdapter != null) {
                                // Stops once the adapter holds as many items as the server's
                                // zf_num total. Example: with zf_num "25" and 20 items shown,
                                // page_zf goes from 1 to 2 and the request carries zp=2; with 25
                                // items it marks no more data. Integer.parseInt throws if zf_num
                                // is not a number.
                                if (interviewListAdapter.getItemCount() >= Integer.parseInt(homeBean.getZf_num())) {
                                    //完成加载并标记没有更多数据
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    page_zf += 1;
                                    data();
                                    // This runs while the request is still in flight, so the
                                    // spinner closes before the new page arrives.
                                    refresh.finishLoadMore();
                                }
                            } else {
                                refresh.finishLoadMore();
                            }
                        }

                        if (type == 2) {
                            if (homeBean != null && bbsListAdapter != null) {
                                // Same rule for the forum tab, using lt_num and page_lt.
                                if (bbsListAdapter.getItemCount() >= Integer.parseInt(homeBean.getLt_num())) {
                                    //完成加载并标记没有更多数据
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    page_lt += 1;
                                    data();
                                    refresh.finishLoadMore();
                                }
                            } else {
                                refresh.finishLoadMore();
                            }
                        }

                    }
                }, 1500);
            }
        });
    }

    private void data() {
        // Every call asks for all three sections with both current page numbers, whatever the tab
        // is. onResponse then uses type to decide which lists to update.
        progress.setVisibility(View.VISIBLE);
//        t	精粹专访
//        z	转访列表
//        l	论坛专访列表

        Map<String, String> map = new HashMap<>();
        map.put("t", "1");
        map.put("z", "1");
        map.put("l", "1");
        map.put("zp", page_zf + "");
        map.put("lp", page_lt + "");
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/videos/zhuanfangList.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "--论坛专访首页--" + e);
                // On failure the error view is shown so the user can tap it to retry through
                // onClick, and the spinner is hidden.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Skips the update if the activity was destroyed before the response arrived, so
                // no views of a finished screen are touched.
                if (isDestroyed()) {
                    return;
                }
                Log.e("waa", "**论坛专访首页**" + response);
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                progress.setVisibility(View.GONE);
                // Replaces the previous response; the Tj, Zf and Lt lists read below all come from
                // this object.
                homeBean = new Gson().fromJson(response, FigureInterviewHomeBean.class);

                // 推荐
                if (homeBean.getTj().size() >= 1) {
                    // Only the first recommended entry is shown. Its titleimg is appended to the
                    // site host to form the image URL, and an empty list hides the image.
                    ivTuijianPic.setVisibility(View.VISIBLE);
                    Glide.with(FigureInterviewHomeActivity.this)
                            .load("https://www.app-host.example" + homeBean.getTj().get(0).getTitleimg())
                            .into(ivTuijianPic);
                } else {
                    ivTuijianPic.setVisibility(View.GONE);
                }

                // 转访
                if (type == 0) {
                    // Type 0 builds or updates both lists, while 1 or 2 touches only that tab's
                    // list, so load-more on one tab leaves the other unchanged.
                    zhuanfang_rv();
                    luntan_rv();
                }
                if (type == 1) {
                    zhuanfang_rv();
                }
                if (type == 2) {
                    luntan_rv();
                }
                // The visible list now picks the tab for the next load-more, which also moves a
                // refreshed state from 0 back to 1 or 2.
                type = rvZhuanfang.getVisibility() == View.VISIBLE ? 1 : 2;
            }
        });
    }

    private void zhuanfang_rv() {
        // With an adapter already present, the new page is copied into a fresh list and passed to
        // loadData. Otherwise the first page goes into list_zhuangfang and a new adapter is built
        // on it.
        if (interviewListAdapter != null) {
            List<FigureInterviewHomeBean.ZfBean> list = new ArrayList<>();
            list.addAll(homeBean.getZf());
            interviewListAdapter.loadData(list);
        } else {
            // The layout manager refuses vertical scrolling, so this list never scrolls by itself,
            // and the list is also made non-focusable.
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(FigureInterviewHomeActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvZhuanfang.setLayoutManager(layoutManager1);
            rvZhuanfang.setFocusable(false);
            list_zhuangfang.addAll(homeBean.getZf());
            interviewListAdapter = new InterviewListAdapter(FigureInterviewHomeActivity.this, list_zhuangfang);
            rvZhuanfang.setAdapter(interviewListAdapter);
        }
        // The listener is set again on every call. It opens FigureInterviewDataActivity with the
        // ID of the item at the clicked position in list_zhuangfang.
        interviewListAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(FigureInterviewHomeActivity.this, FigureInterviewDataActivity.class);
                intent.putExtra("id", list_zhuangfang.get(position).getID());
                startActivity(intent);
            }
        });
    }

    private void luntan_rv() {
        // Same steps as zhuanfang_rv, applied to the forum list with list_luntan, BBSListAdapter
        // and the Lt section.
        if (bbsListAdapter != null) {
            List<FigureInterviewHomeBean.LtBean> list = new ArrayList<>();
            list.addAll(homeBean.getLt());
            bbsListAdapter.loadData(list);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(FigureInterviewHomeActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvLuntan.setLayoutManager(layoutManager);
            rvLuntan.setFocusable(false);
            list_luntan.addAll(homeBean.getLt());
            bbsListAdapter = new BBSListAdapter(FigureInterviewHomeActivity.this, list_luntan);
            rvLuntan.setAdapter(bbsListAdapter);
        }
        bbsListAdapter.setOnClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(FigureInterviewHomeActivity.this, FigureInterviewDataActivity.class);
                intent.putExtra("id", list_luntan.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_tuijian_pic, R.id.ll_zhuanfang, R.id.ll_luntan, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.iv_tuijian_pic:
                // 推荐
                if (homeBean != null && homeBean.getTj().size() >= 1) {
                    // Opens the detail screen for the first recommended entry. The guard ignores
                    // taps that come before any response or when the list is empty.
                    Intent intent = new Intent(this, FigureInterviewDataActivity.class);
                    intent.putExtra("id", homeBean.getTj().get(0).getID());
                    startActivity(intent);
                }
                break;
            case R.id.ll_zhuanfang:
                // 转访
                tvZhuanfang.setTextColor(Color.parseColor("#62b7f6"));
                // The selected tab gets blue text and indicator, the other gets black text and a
                // white indicator. Setting type here sends no request; it only makes the next
                // load-more page this tab.
                vZhuanfang.setBackgroundColor(Color.parseColor("#62b7f6"));
                tvLuntan.setTextColor(Color.parseColor("#000000"));
                vLuntan.setBackgroundColor(Color.parseColor("#ffffff"));
                rvLuntan.setVisibility(View.GONE);
                rvZhuanfang.setVisibility(View.VISIBLE);
                type = 1;
                break;
            case R.id.ll_luntan:
                // 论坛
                tvLuntan.setTextColor(Color.parseColor("#62b7f6"));
                vLuntan.setBackgroundColor(Color.parseColor("#62b7f6"));
                tvZhuanfang.setTextColor(Color.parseColor("#000000"));
                vZhuanfang.setBackgroundColor(Color.parseColor("#ffffff"));
                // Mirror of the interview tab, applied to the forum tab.
                rvLuntan.setVisibility(View.VISIBLE);
                rvZhuanfang.setVisibility(View.GONE);
                type = 2;
                break;
            case R.id.network_error_view:
                // 网络问题
                progress.setVisibility(View.VISIBLE);
                // A background thread waits 1500 ms before retrying, the same delay refresh uses.
                // If the thread is interrupted, the stack trace is printed and data() is not
                // called.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // data() touches views, so it has to run on the UI thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    data();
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
