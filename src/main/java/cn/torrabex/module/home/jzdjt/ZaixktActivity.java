/*
 * Shows a paged course list fetched by POST, optionally filtered by a course category, and
 * refreshed through a SmartRefreshLayout's pull-to-refresh and load-more. The fields `page`,
 * `fl_id`, `zxkcItemBean`, `data` and `zxktAdapter` are shared by every loader: a page "1"
 * response rebuilds the adapter, and any other page appends to it. Categories are fetched by GET
 * into a toggleable panel. A chosen category arrives as a `MyBean` EventBus event, which starts a
 * filtered page-1 load through `haveKcfl`. Each `onResume` re-reads the stored user and, for a
 * logged-in user, counts cart courses into a badge.
 */
package cn.torrabex.module.home.jzdjt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import cn.torrabex.adapter.KcflAllAdapter;
import cn.torrabex.adapter.ZxktAdapter;
import cn.torrabex.bean.KcflAllBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.bean.ShopCartListBean;
import cn.torrabex.bean.ZxkcItemBean;
import cn.torrabex.impl.ITeamWorkImpl;
import cn.torrabex.module.gwc.MyCourseActivity;
import cn.torrabex.module.gwc.MyOrderActivity;
import cn.torrabex.module.gwc.ShopCartActivity;
import cn.torrabex.module.home.sousuo.SouSuoActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class ZaixktActivity extends AppCompatActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl_plush)
    SmartRefreshLayout srlPlush;
    @BindView(R.id.pr_myloading)
    ProgressBar prMyloading;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @BindView(R.id.ll_kcss)
    LinearLayout llKcss;
    @BindView(R.id.ll_kcfl)
    LinearLayout llKcfl;
    @BindView(R.id.ll_hui_z)
    LinearLayout llHuiZ;
    @BindView(R.id.ll_gwc)
    LinearLayout llGwc;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_zx_kcfl)
    RecyclerView rvZxKcfl;
    @BindView(R.id.tv_kcfl)
    TextView tvKcfl;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    //在线课程实体
    ZxkcItemBean zxkcItemBean;
    /**
     * Mirrors the adapter's items in display order across all loaded pages. It is cleared only
     * when page 1 arrives, so a click position from the adapter indexes straight into it.
     */
    List<ZxkcItemBean.DataBean> data = new ArrayList<>();
    ZxktAdapter zxktAdapter;
    //课程分类实体
    List<KcflAllBean> dataKcflAll;
    KcflAllAdapter kcflAllAdapter;
    //购物车
    ShopCartListBean shopCartListBean;

    /**
     * Only seeds `page` with "1". The page number itself is kept as a string and parsed back to an
     * int on each load-more.
     */
    int num = 1;
    String page = num + "";
    Handler handler;
    String userid, username;
    /**
     * Category id passed to every `KcflAllAdapter` built here. The event handler sets it and
     * `chongZhi` resets it to 0.
     */
    int checkId;
    /**
     * True while the category panel `llQuan` is open. The category and `ll_hui_z` clicks read and
     * flip it.
     */
    boolean isLook;
    /**
     * Active category filter, or -1 for none. `haveKcfl` sets it and `chongZhi` resets it; refresh
     * and load-more both branch on it to pick the right loader.
     */
    int fl_id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaixkt);
        // Binding must follow `setContentView` so the annotated view fields resolve before any
        // code touches them.
        ButterKnife.bind(this);

        // An empty stored user id means a guest. Most requests then send "0" as the uid instead.
        userid = SharedPreferenceUtil.getStringData("userId");
        username = SharedPreferenceUtil.getStringData("userName");

        handler = new Handler();

        // Registers before any request starts, so a category event posted later reaches `onEvent`.
        // `onDestroy` balances this call.
        EventBus.getDefault().register(this);

        // First load is page "1" with code "0", which hides the list behind the spinner until the
        // reply arrives.
        if (TextUtils.isEmpty(userid)){
            getZxkcitem("0", page, "0");
        }else {
            getZxkcitem("0", page, userid);
        }
        StatusBarUtils.with(this).
                setColor(getResources().getColor(R.color.top_lan)).init(); // 通知栏颜色
        // Installs the refresh and load-more listeners. They use `handler`, so it must already be
        // created.
        refresh();
    }

    private void refresh() {
        srlPlush.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 2000 ms before reloading. `finishRefresh` then runs as soon as the request
                // is sent, not when its reply comes back.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to "1" makes the response callbacks rebuild the adapter and
                        // clear `data` instead of appending.
                        page = 1 + "";
                        // Keeps an active category filter on refresh; only with no filter does it
                        // fall back to the unfiltered list.
                        if (fl_id != -1) {
                            haveKcfl(page, fl_id, TextUtils.isEmpty(userid) ? "0" : userid);
                        } else if (TextUtils.isEmpty(userid)){
                            getZxkcitem("0", page, "0");
                        }else {
                            getZxkcitem("0", page, userid);
                        }
                        srlPlush.finishRefresh();
                        // Re-enables load-more after an earlier `finishLoadMoreWithNoMoreData` had
                        // switched it off.
                        srlPlush.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        srlPlush.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more before any successful response has no adapter or total to
                        // compare, so the spinner just stops.
                        if (zxktAdapter == null || zxkcItemBean == null) {
                            srlPlush.finishLoadMore();
                            return;
                        }
                        Log.e("waa", zxktAdapter.getItemCount()+"  ---  "+zxkcItemBean.getAllcount());
                        // Stops once the adapter holds the server's total. For example, with
                        // allcount 25 and 20 items shown, page "2" becomes "3" and is requested;
                        // at 25 items the footer reports no more data.
                        if (zxktAdapter.getItemCount() >= zxkcItemBean.getAllcount()) {
                            srlPlush.finishLoadMoreWithNoMoreData();
                        } else {
                            int x = Integer.parseInt(page);
                            x++;
                            page = x + "";
                            // The unfiltered branch passes `userid` unchanged, while the filtered
                            // branch swaps in "0" for a guest.
                            if (fl_id == -1) {
                                getZxkcitem("0", page, userid);
                            }else {
                                if (TextUtils.isEmpty(userid)){
                                    haveKcfl(page, fl_id, "0");
                                }else {
                                    haveKcfl(page, fl_id, userid);
                                }
                            }
                            srlPlush.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //在线课程列表请求数据
    public void getZxkcitem(final String code, final String page, String uid) {
        // Code "0" with page "1" is a fresh first-page load, so the old list is hidden while it
        // loads.
        if (code.equals("0") && page.equals("1")) {
            prMyloading.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        if (code.equals("1")) {
            prMyloading.setVisibility(View.GONE);
        }

        // The spinner is shown for every call, including load-more pages. Both callbacks hide it
        // again.
        prMyloading.setVisibility(View.VISIBLE);
        Log.e("waa", "page:"+page+"    uid:"+uid);
        // POSTs `page` and `uid` to the course-list endpoint. The request is tagged with this
        // activity.
        OkHttpUtils
                .post()
                .url("https://www.course-portal.example/app/newdata/course/courseList1.ashx")
                .addParams("page", page)
                .addParams("uid", uid)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--在线课程列表页" + e);
                        if (networkErrorView != null) {
                            // The error view doubles as a retry button, handled by the
                            // `network_error_view` case in `onViewClicked`.
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        Log.e("waa", "**在线课程列表页:" + response);
                        if (code.equals("0") && page.equals("1")) {
                            rv.setVisibility(View.VISIBLE);
                            prMyloading.setVisibility(View.GONE);
                        }
                        // Every response replaces `zxkcItemBean`, so `getAllcount()` in load-more
                        // always reflects the latest page's total.
                        zxkcItemBean = new Gson().fromJson(response, ZxkcItemBean.class);
                        // Appending needs an adapter built by an earlier page-1 response, because
                        // `zxktAdapter` is only created in the branch below.
                        if (!page.equals("1")) {
                            //加载
                            zxktAdapter.load(zxkcItemBean.getData());
                        }
                        if (page.equals("1")) {
                            data.clear();
                            // The new adapter receives the whole parsed bean, and `data` is
                            // cleared first so the two start in step.
                            zxktAdapter = new ZxktAdapter(ZaixktActivity.this, zxkcItemBean);
                            rv.setLayoutManager(new LinearLayoutManager(ZaixktActivity.this));
                            rv.setAdapter(zxktAdapter);
                        }
                        // Runs for both first and later pages, keeping `data` aligned with what
                        // the adapter shows.
                        data.addAll(zxkcItemBean.getData());
                        // The click listener is attached again after each response. `position`
                        // indexes `data`, and the selected course's id, picture and total price
                        // are passed on to `KcItemActivity`.
                        zxktAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                            @Override
                            public void onTeanWorkListener(int position, String tag) {
                                String uid = SharedPreferenceUtil.getStringData("userId");
                                String username = SharedPreferenceUtil.getStringData("userName");
                                Intent intent = new Intent(ZaixktActivity.this, KcItemActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", data.get(position).getC_id());
                                bundle.putString("url", data.get(position).getC_btpic());
                                bundle.putString("allMoney", data.get(position).getC_moneyAll());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onBuyListener(int position) {

                            }
                        });
                        zxktAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly; every key event, back included, is still passed to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_kcss, R.id.ll_kcfl, R.id.ll_hui_z, R.id.ll_gwc, R.id.ll_my_order, R.id.ll_my_course, R.id.tv_cz, R.id.iv_back, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_kcss:
                // Clears any filter and reloads page 1 before opening search. The "zxkt" extra is
                // passed on to `SouSuoActivity`.
                chongZhi("1");
                Intent intent = new Intent(ZaixktActivity.this, SouSuoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("zxkt", "zxkt");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_kcfl://课程分类
                // Closing only hides the panel. Opening re-fetches the categories, and the panel
                // becomes visible only when that request succeeds.
                if (isLook) {
                    llQuan.setVisibility(View.GONE);
                    isLook = false;
                } else {
                    kcAllFl();
                    isLook = true;
                }
                break;
            case R.id.ll_hui_z:
                // This view only closes an open category panel; it does nothing when the panel is
                // closed.
                if (isLook) {
                    llQuan.setVisibility(View.GONE);
                    isLook = false;
                }
                break;
            case R.id.ll_gwc:
                // Guests get a login prompt, and only the confirm branch dismisses the dialog and
                // opens `LoginActivity`. The same pattern guards orders and my courses below.
                if (TextUtils.isEmpty(userid)) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(ZaixktActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    startActivity(new Intent(this, ShopCartActivity.class));
                }
                break;
            case R.id.ll_my_order:
                if (TextUtils.isEmpty(userid)) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(ZaixktActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    startActivity(new Intent(this, MyOrderActivity.class));
                }
                break;
            case R.id.ll_my_course:
                if (TextUtils.isEmpty(userid)) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(ZaixktActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    startActivity(new Intent(this, MyCourseActivity.class));
                }
                break;
            case R.id.tv_cz:
                // Resets the filter and reloads the unfiltered first page with the category label
                // restored.
                chongZhi("0");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.network_error_view:
                // Retry waits 1500 ms on a worker thread, then reloads on the UI thread with
                // whatever `page` currently holds.
                prMyloading.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // views may only be touched on the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(userid)){
                                        getZxkcitem("0", page, "0");
                                    }else {
                                        getZxkcitem("0", page, userid);
                                    }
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

    //重置
    private void chongZhi(final String code) {
        // Clears the category id, page and filter together, so later refresh and load-more take
        // the unfiltered path.
        checkId = 0;
        page = "1";//重置：整个列表从第一页起
        fl_id = -1;
        // Re-enables load-more in case the previous list had reached its end.
        srlPlush.setNoMoreData(false);
        prMyloading.setVisibility(View.VISIBLE);
        // Re-fetches categories so the panel's adapter is rebuilt with `checkId` 0. Unlike
        // `kcAllFl`, it keeps the panel hidden.
        OkHttpUtils
                .get()
                .url("https://www.course-portal.example/api_system/api_android/course/classification.ashx")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--课程分类" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**课程分类" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        dataKcflAll = new Gson().fromJson(response, new TypeToken<List<KcflAllBean>>() {
                        }.getType());
                        kcflAllAdapter = new KcflAllAdapter(ZaixktActivity.this, dataKcflAll,checkId);
                        llQuan.setVisibility(View.GONE);
                        rvZxKcfl.setLayoutManager(new LinearLayoutManager(ZaixktActivity.this));
                        rvZxKcfl.setAdapter(kcflAllAdapter);
                    }
                });
        // Both reset codes restore the same default category label.
        if (code.equals("0")) {
            tvKcfl.setText("课程分类");
        }
        if (code.equals("1")) {
            tvKcfl.setText("课程分类");
        }
        // Starts the unfiltered page-1 load right away, running alongside the category request
        // above.
        if (TextUtils.isEmpty(userid)){
            getZxkcitem("0", page, "0");
        }else {
            getZxkcitem("0", page, userid);
        }
    }

    //课程分类
    public void kcAllFl() {
        // Uses the same category endpoint as `chongZhi`, but shows the panel on success.
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url("https://www.course-portal.example/api_system/api_android/course/classification.ashx")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "课程分类：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        Log.e("waa", "课程分类：" + response);
                        // Parses a JSON array into a list of categories, which is why a
                        // `TypeToken` is used rather than a class.
                        dataKcflAll = new Gson().fromJson(response, new TypeToken<List<KcflAllBean>>() {
                        }.getType());
                        kcflAllAdapter = new KcflAllAdapter(ZaixktActivity.this, dataKcflAll,checkId);
                        llQuan.setVisibility(View.VISIBLE);
                        rvZxKcfl.setLayoutManager(new LinearLayoutManager(ZaixktActivity.this));
                        rvZxKcfl.setAdapter(kcflAllAdapter);
                    }
                });
    }

    /**
     * Delivered on the main thread because the handler updates views and starts requests that
     * touch them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        // ThreadMode is optional here
    public void onEvent(MyBean myBean) {
        // A new category starts from the beginning, so load-more is re-enabled.
        srlPlush.setNoMoreData(false);
        if (!myBean.kcfl.equals("") || !myBean.kcfl.equals(null)) {
            // Stores the chosen id so later category adapters receive it, and closes the panel.
            checkId = myBean.kcflId;
            tvKcfl.setText(myBean.kcfl);
            llQuan.setVisibility(View.GONE);
            isLook = false;
            // Resets the shared page so load-more continues from page 1. `haveKcfl` also records
            // the id in `fl_id`.
            page = "1";
            if (TextUtils.isEmpty(userid)){
                haveKcfl("1", myBean.kcflId, "0");
            }else {
                haveKcfl("1", myBean.kcflId, userid);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user on every resume, so values changed while another activity was in front
        // take effect here.
        userid = SharedPreferenceUtil.getStringData("userId");
        username = SharedPreferenceUtil.getStringData("userName");
        // The cart badge request needs both id and name. A guest skips it and keeps the badge as
        // it was.
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(username))
            shopCartList(userid, username);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `onCreate`, so no further events reach this activity.
        EventBus.getDefault().unregister(this);
    }

    //课程分类筛选
    public void haveKcfl(final String page, final int flid, String uid) {
        // A first filtered page hides the current list behind the spinner, as in `getZxkcitem`.
        if (page.equals("1")) {
            prMyloading.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        // The filter is recorded before the request is sent, so refresh and load-more stay
        // filtered even if this request fails.
        fl_id = flid;
        Map<String, String> map = new HashMap<>();
        // Same endpoint as the unfiltered list, plus a `flid` parameter holding the category id.
        map.put("page", page);
        map.put("flid", flid + "");
        map.put("uid", uid);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.course-portal.example/app/newdata/course/courseList1.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "课程分类筛选：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "课程分类筛选：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);

                        // A non-empty body is handled exactly like `getZxkcitem`'s response. An
                        // empty body shows a "no data" dialog instead.
                        if (response.toString() != null && !response.toString().equals("")) {
                            if (page.equals("1")) {
                                rv.setVisibility(View.VISIBLE);
                                prMyloading.setVisibility(View.GONE);
                            }
                            zxkcItemBean = new Gson().fromJson(response, ZxkcItemBean.class);
                            if (!page.equals("1")) {
                                //加载
                                zxktAdapter.load(zxkcItemBean.getData());
                            }
                            if (page.equals("1")) {
                                data.clear();
                                // Page 1 of a filter replaces both the adapter and `data`,
                                // discarding items from the previous category.
                                zxktAdapter = new ZxktAdapter(ZaixktActivity.this, zxkcItemBean);
                                rv.setLayoutManager(new LinearLayoutManager(ZaixktActivity.this));
                                rv.setAdapter(zxktAdapter);
                            }
                            // Later filtered pages append to both the adapter and `data`, keeping
                            // click positions valid.
                            data.addAll(zxkcItemBean.getData());
                            zxktAdapter.setOnTeamWorkitemClicklistener(new ITeamWorkImpl() {
                                @Override
                                public void onTeanWorkListener(int position, String tag) {
                                    Intent intent = new Intent(ZaixktActivity.this, KcItemActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("cid", data.get(position).getC_id());
                                    bundle.putString("url", data.get(position).getC_btpic());
                                    bundle.putString("allMoney", data.get(position).getC_moneyAll());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                                @Override
                                public void onBuyListener(int position) {

                                }
                            });
                            zxktAdapter.notifyDataSetChanged();
                        } else {
                            // Either dialog button reloads through `getZxkcitem` with this call's
                            // page and `userid`, without changing `fl_id`.
                            new CommomDialog(ZaixktActivity.this, R.style.dialog, "暂无数据", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        getZxkcitem("0", page, userid);
                                    } else {
                                        getZxkcitem("0", page, userid);
                                    }
                                }
                            }).setTitle("提示").show();
                        }
                    }
                });
    }

    //购物车列表
    private void shopCartList(String uid, String uname) {
        // Posts the user id and name to the cart-list endpoint to build the badge count.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("uname", uname);
        prMyloading.setVisibility(View.VISIBLE);
        OkHttpUtils
                .post()
                .url("https://www.course-portal.example/app/newdata/course/ShoppingCart/ShoppingCartList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prMyloading != null) {
                            prMyloading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        prMyloading.setVisibility(View.GONE);
                        // Reads `state` with fastjson first. Gson only parses the full bean when
                        // the state is "SUCCESS"; any other state leaves the badge untouched.
                        if (JSON.parseObject(response).getString("state").equals("SUCCESS")) {
                            shopCartListBean = new Gson().fromJson(response, ShopCartListBean.class);
                            // An empty cart hides the badge rather than showing 0.
                            if (shopCartListBean.getData().size() == 0) {
                                tvNum.setVisibility(View.GONE);
                            } else {
                                tvNum.setVisibility(View.VISIBLE);
                                // Counts courses across all cart groups, not the groups
                                // themselves. For example, groups holding 2 and 3 courses give 5.
                                // This local shadows the field `num`.
                                int num = 0;
                                for (int i = 0; i < shopCartListBean.getData().size(); i++) {
                                    for (int j = 0; j < shopCartListBean.getData().get(i).getCourselist().size(); j++) {
                                        num++;
                                    }
                                }
                                tvNum.setText(num + "");
                            }
                        }
                    }
                });
    }

}
