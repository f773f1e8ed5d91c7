/*
 * Shows remote images in a two-column staggered grid, narrowed by four filter menus (JzLx, Dx, Dm,
 * Jzgjz) whose option lists come from a second endpoint. After the first load, showImg takes one
 * of sixteen branches according to which filters differ from "全部", the value that marks a filter
 * unset. Each request method posts to an image endpoint, which feeds the shared imgDataBeanList
 * and grid adapter, and to an options endpoint, which replaces jzbxBean for the menus. Picking a
 * filter resets the paging fields x and page to 1, and load-more increments them. Tapping an image
 * hands the accumulated list to the image previewer.
 */
package cn.torrabex.fragment.jzbx;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torrabex.R;
import cn.torrabex.adapter.JzbxGhzlDmAdapter;
import cn.torrabex.adapter.JzbxGhzlDxAdapter;
import cn.torrabex.adapter.JzbxGhzlGjzAdapter;
import cn.torrabex.adapter.JzbxGhzlJzlxAdapter;
import cn.torrabex.adapter.YljgImgshowAdapter;
import cn.torrabex.bean.JzbxBean;
import cn.torrabex.bean.JzbxImgBean;
import cn.torrabex.bean.JzbxImgInfo;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.JzbxImagePreview;
import cn.torrabex.utils.SharedPreferenceUtil;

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
 * Holds the filter, paging and list state that all request callbacks share. View fields are bound
 * by ButterKnife in onCreateView and cleared when unbind runs in onDestroy. That is why the
 * network callbacks test progress, recyclerView or networkErrorView for null before touching them:
 * a response that arrives after the fragment is gone then changes nothing on screen.
 */
public class GgclFragment extends Fragment {
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Made visible by every request's onError and hidden again by any response. Tapping it goes
     * through onViewClicked, which retries the current page and filters via showImg after a short
     * delay.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Visible while a first-page load is in flight. onViewClicked ignores header taps whenever it
     * is visible. Callbacks read a null value as a sign that the views were unbound.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Used only for load-more. refreshLayoutData disables pull-to-refresh on it, and filter picks
     * call setNoMoreData(false) on it to re-arm paging.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The image grid. First-page loads hide it behind progress and then give it a fresh adapter
     * and StaggeredGridLayoutManager once the response arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private View view;
    /**
     * Replaced on every first-page response and fed later pages through loadData. Load-more
     * compares its getItemCount() with the server total to decide whether another page exists.
     */
    YljgImgshowAdapter yljgImgshowAdapter;
    /**
     * Scratch list holding only the newest response's images. It is rebuilt per response before
     * being merged into imgDataBeanList and, for later pages, copied into loadList.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeans;
    /**
     * The most recent image response from any request method. Load-more reads its allCount as the
     * paging limit, and addBigImgShowData copies that allCount into every preview record, so it
     * should come from the filter set currently shown.
     */
    JzbxImgBean jzbxImgBean;
    /**
     * The most recent options response. Every menu reads its list from getData().get(0), so once
     * this is non-null the data list must hold at least one element or opening a menu throws.
     */
    JzbxBean jzbxBean;
    /**
     * Header for the JzLx filter. The tv_jzlx label, iv_jzlx arrow and isLookjzlx flag belong to
     * it; in the same way ll_jzfg drives Dx, ll_jzcl drives Dm and ll_gjz drives the Jzgjz filter,
     * as the cases in onViewClicked show.
     */
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.ll_jzcl)
    LinearLayout llJzcl;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.tv_jzcl)
    TextView tvJzcl;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    /**
     * One grid shared by whichever menu is open. Each time a menu opens with options available, it
     * gets a new three-column GridLayoutManager and that menu's adapter.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Menu adapters, each rebuilt from the matching list in jzbxBean when its header opens and
     * options have loaded.
     */
    JzbxGhzlJzlxAdapter jzbxGhzlJzlxAdapter;
    JzbxGhzlDxAdapter jzbxGhzlDxAdapter;
    JzbxGhzlDmAdapter jzbxGhzlDmAdapter;
    JzbxGhzlGjzAdapter jzbxGhzlGjzAdapter;
    /**
     * Arrow icons. The open header's arrow shows icon_tytop and the rest show icon_tydown; imgDown
     * resets all four.
     */
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    @BindView(R.id.iv_jzcl)
    ImageView ivJzcl;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroy. Releasing it nulls
     * the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Container for the open menu. It is GONE at startup and whenever no menu is open, and it is
     * shown while any isLook flag is true.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    /**
     * Tapping this area closes any open menu without touching a filter or the image list.
     */
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * At most one of these four flags is true at a time. Opening a menu sets its own flag and
     * clears the other three, stateClose clears all of them, and textColor derives header colors
     * from them.
     */
    boolean isLookjzlx;
    boolean isLookjzfg;
    boolean isLookjzcl;
    boolean isLookgjz;

    /**
     * Copy of a later page's items that is handed to the adapter's loadData. It is kept apart from
     * imgDataBeanList, which receives the same items separately.
     */
    List<JzbxImgBean.ImgDataBean> loadList;
    /**
     * Every image loaded for the current filter set, page 1 first. First-page responses clear it,
     * later pages append to it, and addBigImgShowData indexes into it to build the preview list.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
    /**
     * Current filter values, one per menu. "全部" means unset; showImg picks its branch by which of
     * the four differ from it, and filter picks overwrite them.
     */
    String strJzlx = "全部";
    String strDx = "全部";
    String strDm = "全部";
    String strGjz = "全部";
    /**
     * Seed for the initial values of page and x.
     */
    int num = 1;
    /**
     * Page number sent by showImg. It is kept as a string because the request methods compare it
     * with "1" and put it straight into the parameter map.
     */
    String page = "" + num;// 当前第几页
    /**
     * Numeric page counter kept in step with page. Load-more does x + 1 and then page = "" + x,
     * and each filter pick sets both back to 1.
     */
    int x = Integer.parseInt(page);//用于刷新时每页做加法

    /**
     * Inflates the layout with no parent, binds views, and resets the four stored filter keys to
     * "全部" to match the initial field values. The menu container starts hidden. txtTyp and imgType
     * then fire the unfiltered options request and page-1 image request directly rather than
     * through showImg, and refreshLayoutData installs load-more. Both requests run asynchronously,
     * so jzbxBean and the grid adapter stay null until their responses arrive.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is this local, not the view field.
        View view = inflater.inflate(R.layout.fragment_ghcl, null);
        unbinder = ButterKnife.bind(this, view);
        // Keeps the stored selections in line with strJzlx, strDx, strDm and strGjz, which also
        // start as "全部".
        SharedPreferenceUtil.SaveData("jzbxghzlJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlDx", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlDm", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlGjz", "全部");
        // No menu is open at startup, and all four isLook flags start false to match.
        llCd.setVisibility(View.GONE);
        // Passing "1" makes both calls show progress; in imgType's response it also builds the
        // first adapter and layout manager.
        txtTyp("规划资料", "1");
        imgType("规划资料", "1");
        // Load-more is installed last. A trigger that comes before the first image response
        // finishes without requesting anything.
        refreshLayoutData();
        return view;
    }

    /**
     * Turns off pull-to-refresh and registers the load-more handler that drives every page after
     * the first. Each trigger waits 2000 ms on the layout's handler. It then stops if nothing has
     * loaded yet or if the adapter already holds allCount items. Otherwise it advances x and page
     * and calls showImg, which posts the next page for the current filters.
     */
    public void refreshLayoutData() {
        // Only upward paging is offered; filter picks and the error-view retry are the other ways
        // a reload starts.
        refresh.setEnableRefresh(false);
        //加载更多监听
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The delay runs on the refresh layout's own view handler, so the Runnable
                // executes on the UI thread.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first image response neither the adapter nor the bean exists,
                        // so the spinner is simply closed.
                        if (yljgImgshowAdapter == null || jzbxImgBean == null) {
                            refresh.finishLoadMore();
                            return;
                        }
                        // allCount is a string total from the latest response and must parse as a
                        // decimal integer. Example: with 40 items in the adapter and allCount
                        // "40", paging ends with no more data; with allCount "57", the next page
                        // is requested.
                        if (yljgImgshowAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        // Example: after the first page x is 1, so this sends page "2", and the
                        // next trigger sends "3". Any filter pick resets x to 1.
                        x = x + 1;
                        page = "" + x;
                        // showImg reads the page field just set here and the current filter
                        // strings, so the next page keeps the same filters.
                        showImg();
                        // The spinner is closed as soon as the request is sent, not when its
                        // response arrives.
                        refresh.finishLoadMore();
                    }

                }, 2000);
            }
        });

    }

    /**
     * Fetches one page of images with no filters. Page "1" swaps the grid for the spinner, and its
     * response clears imgDataBeanList, refills it and installs a fresh adapter. Later pages pass
     * only the new items to loadData and also append them to imgDataBeanList. An empty first page
     * installs an empty adapter, while an empty later page leaves everything as it was. On error
     * the error view appears and the spinner hides.
     */
    public void imgType(final String types, final String page) {

        // The page parameter shadows the page field, so every check in this method and its
        // callback uses the value passed in.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Only types and page are sent; unfiltered requests carry no filter keys at all.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    // A failed call leaves the grid and imgDataBeanList as they were and shows the
                    // error view for a retry.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response, even an empty one, hides the error view left by an earlier
                        // failure.
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (response != null) {
                            // Both views are null once unbind has run, so a response arriving
                            // after onDestroy changes nothing.
                            if (progress != null && recyclerView != null) {
                                if (page.equals("1")) {
                                    progress.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // Replaces the shared bean even on later pages, so allCount and
                                // the load-more limit always come from the newest response.
                                // Malformed JSON makes Gson throw inside the callback.
                                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                                // getImgData() is read without a null check, so the response must
                                // carry an image array, even an empty one.
                                imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                                if (jzbxImgBean.getImgData().size() != 0) {
                                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                                    // 加载更多
                                    if (!page.equals("1")) {
                                        // Later pages give the adapter a separate copy of only
                                        // this page's items.
                                        loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                        loadList.addAll(imgDataBeans);
                                        yljgImgshowAdapter.loadData(loadList);
                                    }
                                    if (page.equals("1")) {
                                        // Clearing before the append makes a first page replace
                                        // the previous set's images instead of adding to them.
                                        imgDataBeanList.clear();
                                    }

                                    // imgDataBeanList keeps every page, so the previewer can open
                                    // any loaded item by its position.
                                    imgDataBeanList.addAll(imgDataBeans);
                                    if (page.equals("1")) {
                                        // A new adapter over imgDataBeanList, laid out in two
                                        // vertical staggered columns.
                                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                        // Gap handling is set to none and item animations are
                                        // turned off before the adapter is attached.
                                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                        recyclerView.setItemAnimator(null);
                                        recyclerView.setLayoutManager(layoutManager);
                                        recyclerView.setAdapter(yljgImgshowAdapter);
                                    }

                                    // Registered on every non-empty response. It captures this
                                    // call's types and page, and sends empty strings for all four
                                    // filters to the previewer.
                                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                        @Override
                                        public void setOnclickListener(int position) {
                                            //position就是点击的position
                                            addBigImgShowData(types, "", "", "", "", page, position);
                                        }
                                    });
                                } else if (page.equals("1")) {
                                    // An empty first page still needs an empty adapter so that the
                                    // previous images disappear from the grid.
                                    imgDataBeanList.clear();
                                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                    recyclerView.setAdapter(yljgImgshowAdapter);
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Fetches the filter option lists for the unfiltered set into jzbxBean, which the four header
     * menus read when they open. It does nothing while progress is null, that is, after unbind.
     * Page "1" shows the spinner and the response hides it again. Since this runs alongside
     * imgType, the spinner can vanish before the images arrive. An error shows the error view.
     */
    public void txtTyp(final String types, final String page) {
        // Guards the whole request, so a call after onDestroy sends nothing.
        if (progress != null) {


            // showImg calls this with "1" whenever no filter is set, so the spinner also appears
            // during unfiltered load-more until this response hides it.
            if (page.equals("1")) {
                progress.setVisibility(View.VISIBLE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("types", types);
            map.put("page", page);
            // Posts to the options endpoint with the same types and page keys as imgType.
            OkHttpUtils.post().
                    params(map).
                    url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                    build().
                    execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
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
                            // A null progress here means the views were unbound, and then the
                            // options are not stored.
                            if (progress != null) {
                                if (page.equals("1")) {
                                    progress.setVisibility(View.GONE);
                                }
                                // The new bean takes effect the next time a header opens; a menu
                                // that is already open keeps its old adapter.
                                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                            }

                        }
                    });
        }
    }

    /**
     * Sends the current page for the current filters. The sixteen conditions cover every
     * combination of the four fields being "全部" or not, and no two can be true at once, so each
     * call runs exactly one branch. Example: strJzlx and strDm set, strDx and strGjz "全部" matches
     * only haveLxAndDm with page, strJzlx and strDm. The types value "规划资料" is the same on every
     * branch.
     */
    private void showImg() {
        if (strJzlx.equals("全部") && strDx.equals("全部")
                && strDm.equals("全部") && strGjz.equals("全部")) {
            // 走默认接口
            txtTyp("规划资料", "1");
            // The field page is passed here; it is "1" after a filter pick and the advanced value
            // during load-more.
            imgType("规划资料", page);
        }
        // Single-filter branches: exactly one field differs from "全部".
        if (!strJzlx.equals("全部") && strDx.equals("全部") && strDm.equals("全部") && strGjz.equals("全部")) {
            haveJzlx("规划资料", page, strJzlx);
        }
        if (strJzlx.equals("全部") && !strDx.equals("全部") && strDm.equals("全部") && strGjz.equals("全部")) {
            haveDx("规划资料", page, strDx);
        }
        if (strJzlx.equals("全部") && strDx.equals("全部") && !strDm.equals("全部") && strGjz.equals("全部")) {
            haveDm("规划资料", page, strDm);
        }
        if (strJzlx.equals("全部") && strDx.equals("全部") && strDm.equals("全部") && !strGjz.equals("全部")) {
            haveGjz("规划资料", page, strGjz);
        }
        // Two-filter branches, one for each of the six pairs.
        if (!strJzlx.equals("全部") && !strDx.equals("全部") && strDm.equals("全部") && strGjz.equals("全部")) {
            haveLxAndDx("规划资料", page, strJzlx, strDx);
        }
        if (!strJzlx.equals("全部") && strDx.equals("全部") && !strDm.equals("全部") && strGjz.equals("全部")) {
            haveLxAndDm("规划资料", page, strJzlx, strDm);
        }
        if (!strJzlx.equals("全部") && strDx.equals("全部") && strDm.equals("全部") && !strGjz.equals("全部")) {
            haveLxAndGjz("规划资料", page, strJzlx, strGjz);
        }
        if (strJzlx.equals("全部") && !strDx.equals("全部") && !strDm.equals("全部") && strGjz.equals("全部")) {
            haveDxAndDm("规划资料", page, strDx, strDm);
        }
        if (strJzlx.equals("全部") && !strDx.equals("全部") && strDm.equals("全部") && !strGjz.equals("全部")) {
            haveDxAndGjz("规划资料", page, strDx, strGjz);
        }
        if (strJzlx.equals("全部") && strDx.equals("全部") && !strDm.equals("全部") && !strGjz.equals("全部")) {
            haveDmAndGjz("规划资料", page, strDm, strGjz);
        }
        // Three-filter branches, one for each filter left at "全部".
        if (!strJzlx.equals("全部") && !strDx.equals("全部") && !strDm.equals("全部") && strGjz.equals("全部")) {
            havelxAndDxDm("规划资料", page, strJzlx, strDx, strDm);
        }
        if (!strJzlx.equals("全部") && !strDx.equals("全部") && strDm.equals("全部") && !strGjz.equals("全部")) {
            haveLxAndDxGjz("规划资料", page, strJzlx, strDx, strGjz);
        }
        if (!strJzlx.equals("全部") && strDx.equals("全部") && !strDm.equals("全部") && !strGjz.equals("全部")) {
            haveLxAndDmGjz("规划资料", page, strJzlx, strDm, strGjz);
        }
        if (strJzlx.equals("全部") && !strDx.equals("全部") && !strDm.equals("全部") && !strGjz.equals("全部")) {
            haveDxDmAndGjz("规划资料", page, strDx, strDm, strGjz);
        }
        if (!strJzlx.equals("全部") && !strDx.equals("全部") && !strDm.equals("全部") && !strGjz.equals("全部")) {
            // All four set: every filter value goes into the request.
            imgAll("规划资料", page, strJzlx, strDx, strDm, strGjz);
        }
    }

    // 建筑类型
    public void haveJzlx(final String types, final String page, final String JzLx) {
        // Sends the JzLx-filtered page to both endpoints with one parameter map. The image
        // response updates the grid the way imgType does, and the options response replaces
        // jzbxBean. The two callbacks are independent and may finish in either order. Page "1"
        // hides the grid behind the spinner until the image response arrives.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The map is built once and reused for the options request below, so both requests carry
        // the same page and JzLx.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        // Image request; its response sets jzbxImgBean, which load-more and the previewer then
        // read.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logs the exception before showing the error view; the other request
                        // methods do not log.
                        Log.e("waa", e + "");
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing to update once onDestroy has unbound the views.
                        if (progress == null) {
                            return;
                        }
                        // The grid is shown again before parsing, so even an empty first page
                        // leaves it visible.
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }


                        // Overwrites any earlier response, including one from a different filter
                        // set that is still arriving.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        // Here an empty first page is handled before the non-empty branch,
                        // emptying the grid the same way the other methods do in their else
                        // branch.
                        if (page.equals("1") && jzbxImgBean.getImgData().size() == 0) {
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                        // An empty later page falls through both checks and changes nothing, so
                        // the current grid stays.
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Only this page's items go to loadData; imgDataBeanList gets the
                                // same items a few lines below.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                // A first page starts the accumulated list over for the JzLx set.
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // The click handler captures JzLx and this response's page; the other
                            // three filters go to the previewer as empty strings.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, "", "", "", page, position);
                                }
                            });
                        }


                    }
                });
        // The same map, including page and JzLx, goes to the options endpoint, so the menus
        // reflect the filtered set.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }


                    }

                    // The options callback has no null check on the views, so jzbxBean is replaced
                    // even after unbind.
                    @Override
                    public void onResponse(String response, int id) {

                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }

                        // Options from this response are used the next time any header menu opens.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地形
    public void haveDx(final String types, final String page, final String Dx) {
        // Dx-only version of the request pair: it posts types, page and Dx to the image endpoint
        // and the options endpoint. Its image callback checks the parsed list: a non-empty page is
        // appended or rebuilt, an empty first page installs an empty adapter, and an empty later
        // page is ignored. An error on either request shows the error view and hides the spinner.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Filters left at "全部" are left out of the map rather than sent, so the request has three
        // keys.
        map.put("Dx", Dx);
        // Image request for the Dx set; its callback owns all grid and adapter changes.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null progress means onDestroy already unbound the views, so the
                        // callback returns before touching them.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // Only a first page toggles visibility; later pages keep the grid on
                        // screen while they are appended.
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Example: a first page of 20 items clears imgDataBeanList and leaves 20;
                        // page 2 with 20 more sends those 20 to loadData and grows the list to 40.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        // Both branches below depend on this count; a later page with no items
                        // reaches neither.
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                // yljgImgshowAdapter must already exist here, which holds once a
                                // non-empty first page has arrived.
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Dx goes to the previewer in the third argument; JzLx, Dm and Jzgjz
                            // are sent as empty strings.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", Dx, "", "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Refreshes the option lists for the Dx-filtered set with the same parameters.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Replaces the options whether or not the views are still bound.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地貌
    public void haveDm(final String types, final String page, final String Dm) {
        // Dm-only request pair, built like haveDx with Dm in the parameter map and in the fourth
        // argument of the preview data. The image response replaces jzbxImgBean and merges its
        // items, and the options response replaces jzbxBean. A first page blanks the grid behind
        // the spinner while the request runs.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Dm is the only filter key sent, next to types and page.
        map.put("Dm", Dm);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The callback stops here when the response arrives after the fragment's
                        // views were released.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // allCount from this response becomes the load-more limit for the Dm set.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        // Non-empty pages are merged and empty first pages clear the grid; an
                        // empty later page leaves both the list and the adapter alone.
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                // Later pages reach the adapter only through loadData and never
                                // rebuild it, so the scroll position is kept.
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Each non-empty response installs a new click handler carrying this
                            // call's Dm and page.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", "", Dm, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Blank result for a new Dm value: the old images are cleared and an
                            // empty adapter is attached.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request with the same map; its result decides the choices in the next opened
        // menu.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Stored without a view check; the menus read it only when a header is
                        // tapped.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 关键字
    public void haveGjz(final String types, final String page, final String Jzgjz) {
        // Request pair for the Jzgjz filter alone. The value comes from strGjz but goes out under
        // the key Jzgjz, which every method that sends this filter uses. The image callback
        // follows the shared pattern, and the options callback replaces jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Server key for this filter; the header, field and preference key use the shorter Gjz
        // form.
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The views are gone after unbind, so there is nothing to update.
                        if (progress == null) {
                            return;
                        }


                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Parsed in full before any check, so jzbxImgBean changes even when this
                        // page turns out empty.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                // Appending a later page through loadData keeps the current
                                // adapter and layout manager in place.
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Only the fifth filter argument carries a value in preview records
                            // from this method.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", "", "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page still replaces the adapter so no stale images
                            // from the previous filter stay visible.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request sharing the Jzgjz map.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // The menus built from this bean let the user pick further filters that
                        // combine with Jzgjz.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和地形
    public void haveLxAndDx(final String types, final String page, final String JzLx, final String Dx) {
        // Posts JzLx and Dx together. The image callback follows the shared pattern: after the
        // null check on progress and hiding the error view, page "1" reveals the grid, the
        // response replaces jzbxImgBean, and its items are merged into imgDataBeanList and the
        // adapter. The options callback replaces jzbxBean with the lists for this pair.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Two filter keys are set; Dm and Jzgjz are left out rather than sent as "全部".
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        // Image request for the JzLx and Dx pair.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response after unbind returns here and leaves the shared fields
                        // untouched.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Example: with allCount "12" and 12 items after page 1, the next
                        // load-more ends with no more data instead of requesting page 2.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                // Page two or later: only the new items are passed to the existing
                                // adapter.
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // The handler passes JzLx and Dx, with empty strings for Dm and Jzgjz.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, Dx, "", "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // No results for this pair on page 1 clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for the JzLx and Dx combination.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Replaces the lists that the next opened menu will show.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和地貌
    public void haveLxAndDm(final String types, final String page, final String JzLx, final String Dm) {
        // Request pair for JzLx with Dm. It has the same structure as haveLxAndDx, with the Dm key
        // in place of Dx and Dm in the fourth preview argument. Because both requests reuse one
        // map, the options always match the filters used for the images.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx and Dm are sent; the Dx and Jzgjz keys are absent.
        map.put("JzLx", JzLx);
        map.put("Dm", Dm);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returns early once the views are unbound, so the shared lists are not
                        // touched either.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Each response overwrites the shared bean, so allCount tracks this pair
                        // only until another request's response arrives.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages build a separate loadList for the adapter while
                                // imgDataBeanList also grows.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview data carries JzLx and Dm from this call; Dx and Jzgjz are
                            // empty.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, "", Dm, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page leaves an empty grid for the JzLx and Dm pair.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request using the identical parameters.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Menus opened after this use the new lists.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和关键字
    public void haveLxAndGjz(final String types, final String page, final String JzLx, final String Jzgjz) {
        // Request pair for JzLx with Jzgjz. It behaves like the other two-filter methods: the
        // first page rebuilds the grid, later pages append, and empty later pages are ignored. The
        // options response replaces jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx and Jzgjz keys; the Jzgjz value comes from strGjz via showImg.
        map.put("JzLx", JzLx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returns on a late response after unbind.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // The response must include an image array for the size check that
                        // follows.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                // A fresh first page drops whatever the previous filter set had
                                // accumulated.
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview records from this handler get JzLx and Jzgjz; the Dx and Dm
                            // slots are empty.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, "", "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page: the list is cleared and an empty adapter is
                            // attached.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for the JzLx and Jzgjz combination.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // Stored whether or not the views are still bound.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地形和地貌
    public void haveDxAndDm(final String types, final String page, final String Dx, final String Dm) {
        // Request pair for Dx with Dm, with JzLx and Jzgjz unset. The image callback merges
        // results into imgDataBeanList and the adapter, and the options callback replaces
        // jzbxBean. Either request failing shows the error view and hides the spinner, while the
        // other request's callback still runs on its own.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Dx and Dm keys; the other two filters are not sent.
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops once the views have been released by onDestroy.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // allCount from here limits load-more for the Dx and Dm pair.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages append through loadData without resetting the grid's
                                // layout manager.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Dx and Dm reach the previewer in the third and fourth arguments.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", Dx, Dm, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Clears the grid when the pair has no images on page 1.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request with the Dx and Dm map.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // The next menu opened reads these lists.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地形和关键字
    public void haveDxAndGjz(final String types, final String page, final String Dx, final String Jzgjz) {
        // Request pair for Dx with Jzgjz. It follows the shared two-request pattern: page "1"
        // hides the grid until the image response, the image response rebuilds or appends, and the
        // options response replaces jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Dx and Jzgjz keys, with types and page.
        map.put("Dx", Dx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Nothing is updated for a response that outlives the views.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Replaces jzbxImgBean before the size check, so even an empty page
                        // updates allCount.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Only this page's items reach loadData; the accumulated list gets
                                // them separately.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview records carry Dx and Jzgjz; JzLx and Dm are empty.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", Dx, "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page clears the previous filter's images.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for the Dx and Jzgjz combination.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Stored without a view check.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地貌和关键字
    public void haveDmAndGjz(final String types, final String page, final String Dm, final String Jzgjz) {
        // Request pair for Dm with Jzgjz. The structure matches the other pair methods: the image
        // callback handles the grid, and the options callback replaces jzbxBean for the menus.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Dm and Jzgjz keys; JzLx and Dx stay out of the request.
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returns for late responses after unbind.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Example: allCount "30" with 20 items shown lets load-more request page
                        // 2; once 30 or more items are in the adapter, it reports no more data.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages are passed to the existing adapter as a separate
                                // list.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview data gets Dm and Jzgjz; the first two filter arguments are
                            // empty.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", "", Dm, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Page 1 with no images empties the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request for the Dm and Jzgjz pair.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Replaces the menu lists for later menu openings.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和地形和地貌
    public void havelxAndDxDm(final String types, final String page, final String JzLx, final String Dx, final String Dm) {
        // Request pair for JzLx, Dx and Dm, with only Jzgjz unset. The image response is merged
        // into the shared list and adapter the same way as in the other methods, and the options
        // response replaces jzbxBean. Both requests are sent at once with the same map.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Three filter keys are added; Jzgjz is left out.
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null progress ends the callback before any shared state changes.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // The newest response's allCount becomes the paging limit for this
                        // three-filter set.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Appends this page to the adapter without rebuilding it.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview records carry JzLx, Dx and Dm; only the Jzgjz argument is
                            // empty.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, Dx, Dm, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page clears the grid for this combination.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for the three-filter set.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // The menus reflect these lists the next time one opens.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和地形和关键字
    public void haveLxAndDxGjz(final String types, final String page, final String JzLx, final String Dx, final String Jzgjz) {
        // Request pair for JzLx, Dx and Jzgjz, with Dm unset. The image callback follows the
        // shared pattern, and the options callback replaces jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx, Dx and Jzgjz keys; Dm is not sent.
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // No updates once the views are unbound.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Parsing happens before the emptiness check, so allCount always updates.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages use a separate copy for loadData.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview data gets JzLx, Dx and Jzgjz, with an empty Dm argument.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, Dx, "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page: the grid is emptied.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options request with the same three filters.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Stored regardless of view state.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 建筑类型和地貌和关键字
    public void haveLxAndDmGjz(final String types, final String page, final String JzLx, final String Dm, final String Jzgjz) {
        // Request pair for JzLx, Dm and Jzgjz, with Dx unset. Both requests reuse one map; the
        // image callback updates the grid and accumulated list, and the options callback replaces
        // jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx, Dm and Jzgjz keys; Dx is left out.
        map.put("JzLx", JzLx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Returns on a response that arrives after unbind.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Overwrites the shared image bean that load-more reads.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages pass only their own items to loadData.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // Preview records carry JzLx, Dm and Jzgjz, with an empty Dx argument.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, "", Dm, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Clears the grid when the set has no first-page images.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for this three-filter set.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // Replaces the menu lists.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 地形和地貌和关键字
    public void haveDxDmAndGjz(final String types, final String page, final String Dx, final String Dm, final String Jzgjz) {
        // Request pair for Dx, Dm and Jzgjz, with JzLx unset. The image callback handles first
        // pages, later pages and empty results in the shared way, and the options callback
        // replaces jzbxBean.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Dx, Dm and Jzgjz keys; JzLx is not sent.
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The callback stops when the views are gone.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // allCount from this response becomes the next load-more limit.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages append through loadData.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // The previewer gets Dx, Dm and Jzgjz, with an empty JzLx argument.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, "", Dx, Dm, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page empties the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }


                    }
                });
        // Options for the Dx, Dm and Jzgjz set.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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

                        // Stored without a view check.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    // 所有
    public void imgAll(final String types, final String page, final String JzLx, final String Dx, final String Dm, final String Jzgjz) {
        // Request pair used when all four filters are set, so every filter value goes into the
        // map. The image callback merges or replaces results the same way as the other methods,
        // and the options callback replaces jzbxBean. Reached from showImg only when none of the
        // four fields equals "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // All four filter keys are present only in this method.
        map.put("JzLx", JzLx);
        map.put("Dx", Dx);
        map.put("Dm", Dm);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgtImg.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response after unbind returns here.
                        if (progress == null) {
                            return;
                        }
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // Example: with all four filters set and allCount "0", page 1 comes back
                        // empty and the else branch installs an empty adapter.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<JzbxImgBean.ImgDataBean>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // 加载更多
                            if (!page.equals("1")) {
                                // Later pages send only their items to the adapter.
                                loadList = new ArrayList<JzbxImgBean.ImgDataBean>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }

                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }

                            imgDataBeanList.addAll(imgDataBeans);
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//列数和方向
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }

                            // The preview handler passes all four filter values and this call's
                            // page.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //position就是点击的position
                                    addBigImgShowData(types, JzLx, Dx, Dm, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page leaves an empty grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }

                    }
                });
        // Options for the fully filtered set.
        OkHttpUtils.post().
                params(map).
                url("https://www.image-library.example/app/newdata/xgt/xgt.ashx").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        // The menus read this bean when one next opens.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);

                    }
                });
    }

    /**
     * Builds one JzbxImgInfo per entry in imgDataBeanList and opens JzbxImagePreview at pos. Each
     * record gets the big-image URL (a fixed prefix plus getBigImg()) as both its origin and
     * thumbnail URL, plus its id, ctid, filename as title, allCount, and the types, filter values
     * and page passed by the click handler. pos is used directly as an index into this list: with
     * 40 loaded items, pos 25 opens on the 26th.
     */
    public void addBigImgShowData(String types, String jzlx, String dx, String dm, String gjz, String page, int pos) {
        List<String> imgUrl = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> imgId = new ArrayList<>();
        List<String> ctId = new ArrayList<>();
        // Four parallel lists in imgDataBeanList order, so index i refers to the same image in
        // each.
        for (int i = 0; i < imgDataBeanList.size(); i++) {
            // getBigImg() is appended to a fixed base URL, so it is expected to be a relative
            // path.
            imgUrl.add("https://www.image-library.example/admin/" + imgDataBeanList.get(i).getBigImg());
            title.add(imgDataBeanList.get(i).getFilename());
            imgId.add(imgDataBeanList.get(i).getId());
            ctId.add(imgDataBeanList.get(i).getCtid());
        }
        // The arrays all have imgDataBeanList.size() elements, which the second loop relies on
        // when it reads index i from each.
        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
        String[] titleArray = title.toArray(new String[title.size()]);
        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);

        // An empty imgDataBeanList gives an empty list, and the preview then has nothing at pos.
        List<JzbxImgInfo> imgInfoList = new ArrayList<>();
        for (int i = 0; i < imgArray.length; i++) {
            JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
            jzbxImgInfo.setOriginUrl(imgArray[i]);
            // Thumbnail and origin point at the same URL, matching the AlwaysOrigin load strategy
            // set below.
            jzbxImgInfo.setThumbnailUrl(imgArray[i]);
            // allCount comes from the newest image response, which may belong to another request
            // if one is still arriving.
            jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
            jzbxImgInfo.setId(imgIdArray[i]);
            jzbxImgInfo.setCtId(ctIdArray[i]);
            jzbxImgInfo.setTitle(titleArray[i]);
            // All records share the same types, filter values and page, namely those captured when
            // the click handler was registered.
            jzbxImgInfo.setTypes(types);
            jzbxImgInfo.setJzLx(jzlx);
            jzbxImgInfo.setDx(dx);
            jzbxImgInfo.setDm(dm);
            jzbxImgInfo.setJzgjz(gjz);
            // The page is that of the response that registered the handler, not necessarily the
            // page the tapped image came from.
            jzbxImgInfo.setPage(page);
            imgInfoList.add(jzbxImgInfo);
        }

        // The previewer is configured through a chained builder and started with the full list.
        JzbxImagePreview
                .getInstance()
                // 上下文
                .setContext(getContext())
                // 设置从第几张开始看（索引从0开始）
                .setIndex(pos)
                // 有多张图片需要预览
                .setImageInfoList(imgInfoList)
                //设置下载按钮是否显示
                .setShowDownButton(true)
                // 设置加载显示策略
                .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                // 设置文件夹名
                .setFolderName("BigImageViewDownload")
                // 设置3级缩放
                .setScaleLevel(1, 2, 3)
                // 设置放大缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 设置是否显示关闭按钮
                .setShowCloseButton(true)
                // 是否开启下拉关闭功能
                .setEnableDragClose(true)
                // 是否开启点击图片关闭功能
                .setEnableClickClose(true)
                // 启动
                .start();
    }

    /**
     * Releases the ButterKnife bindings, which nulls the view fields that pending callbacks check,
     * and resets the four stored filter keys to "全部".
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, any request still in flight finds progress null and skips its view
        // updates.
        unbinder.unbind();

        // Puts the stored selections back to unset, matching the reset in onCreateView.
        SharedPreferenceUtil.SaveData("jzbxghzlJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlDx", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlDm", "全部");
        SharedPreferenceUtil.SaveData("jzbxghzlGjz", "全部");
    }

    /**
     * Only defers to the superclass; the bindings stay in place until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Handles the four filter headers, the close area and the error view. A header tap toggles its
     * menu: if it is open, the tap closes it; if not, the tap opens it, closes the others and
     * fills rvMenu with that filter's options from jzbxBean, attaching a selection listener.
     * Picking an option stores the filter, relabels the header, resets paging to page 1 and
     * reloads through showImg.
     */
    @OnClick({R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_jzcl, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        // Each header case follows the same steps; only the field, label, preference key and
        // options list differ.
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // Taps are ignored during a first-page load, so a filter cannot change while the
                // grid is being rebuilt.
                if (progress.getVisibility() != View.VISIBLE) {
                    // A second tap on an open header points all arrows down, clears every flag and
                    // hides the menu.
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        // 收起
                        llCd.setVisibility(View.GONE);
                        // The textColor() call after the if overrides this, restoring #62b7f6 when
                        // a value is chosen.
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // Recolors the other headers before this one is marked as open.
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        // 打开
                        llCd.setVisibility(View.VISIBLE);
                        // Only this flag ends up true, so a later tap on this header takes the
                        // closing branch.
                        isLookjzlx = true;
                        isLookjzfg = false;
                        isLookjzcl = false;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without options yet, the menu is left open showing whatever rvMenu held
                        // before. getData() must contain at least one element here.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzLx() == null) {
                            break;
                        }
                        // A new adapter on each opening, so the menu reflects the options from the
                        // newest response.
                        jzbxGhzlJzlxAdapter = new JzbxGhzlJzlxAdapter(getContext(), jzbxBean.getData().get(0).getJzLx());
                        // Options are shown in three columns.
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGhzlJzlxAdapter);
                        // The listener reads jzbxBean when an option is tapped, not when the menu
                        // opened.
                        jzbxGhzlJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(final int position) {
                                // Example: tapping position 2 takes the third JzLx option as
                                // strJzlx.
                                strJzlx = jzbxBean.getData().get(0).getJzLx().get(position);
                                // Nothing in this class reads the key back; the filtering itself
                                // uses strJzlx.
                                SharedPreferenceUtil.SaveData("jzbxghzlJzlx", strJzlx);
                                // Choosing "全部" restores the placeholder label, which textColor
                                // treats as an unset filter.
                                if (strJzlx.equals("全部")) {
                                    tvJzlx.setText("建筑类型");
                                    tvJzlx.setTextColor(Color.parseColor("#666666"));
                                    isLookjzlx = false;
                                } else {
                                    tvJzlx.setText(strJzlx);
                                    tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzlx = false;
                                }

                                // A new filter always starts from page 1, and setNoMoreData(false)
                                // re-arms load-more if the previous set had reached its end.
                                x = 1;
                                page = "" + x;
                                // Without this, load-more would stay in its no-more-data state
                                // after a set that had been fully loaded.
                                refresh.setNoMoreData(false);
                                // Runs after the page reset, so the branch it picks sends page "1"
                                // and the first-page response replaces the grid.
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                // Redraws the options so the adapter can show the new selection
                                // state.
                                jzbxGhzlJzlxAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Recomputes all four header colors from the flags and labels.
                    textColor();
                }
                break;
            // Same toggle as the JzLx header, for the Dx menu.
            case R.id.ll_jzfg:
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjzfg) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                    } else {
                        textColor();
                        tvJzfg.setTextColor(Color.parseColor("#333333"));
                        // 打开
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = true;
                        isLookjzcl = false;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Leaves the Dx menu open but unfilled while no options have loaded.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getDx() == null) {
                            break;
                        }
                        jzbxGhzlDxAdapter = new JzbxGhzlDxAdapter(getContext(), jzbxBean.getData().get(0).getDx());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGhzlDxAdapter);
                        jzbxGhzlDxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Same steps as the JzLx menu, writing strDx and the jzbxghzlDx
                                // key and resetting the label to the Dx placeholder on "全部".
                                strDx = jzbxBean.getData().get(0).getDx().get(position);
                                SharedPreferenceUtil.SaveData("jzbxghzlDx", strDx);
                                if (strDx.equals("全部")) {
                                    tvJzfg.setText("地形");
                                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                                    isLookjzfg = false;
                                } else {
                                    tvJzfg.setText(strDx);
                                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzfg = false;
                                }
                                // Paging restarts at page 1 for the new Dx value.
                                x = 1;
                                page = "" + x;
                                refresh.setNoMoreData(false);
                                showImg();
                                llCd.setVisibility(View.GONE);
                                imgDown();
                                jzbxGhzlDxAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Same toggle again, for the Dm menu.
            case R.id.ll_jzcl:
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjzcl) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzcl.setTextColor(Color.parseColor("#666666"));
                    } else {
                        textColor();
                        tvJzcl.setTextColor(Color.parseColor("#333333"));
                        // 打开
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookjzcl = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivJzcl.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without Dm options, the menu stays open with its previous contents.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getDm() == null) {
                            break;
                        }
                        jzbxGhzlDmAdapter = new JzbxGhzlDmAdapter(getContext(), jzbxBean.getData().get(0).getDm());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGhzlDmAdapter);
                        jzbxGhzlDmAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Writes strDm and the jzbxghzlDm key, then reloads from page 1.
                                strDm = jzbxBean.getData().get(0).getDm().get(position);
                                SharedPreferenceUtil.SaveData("jzbxghzlDm", strDm);
                                if (strDm.equals("全部")) {
                                    tvJzcl.setText("地貌");
                                    tvJzcl.setTextColor(Color.parseColor("#666666"));
                                    isLookjzcl = false;
                                } else {
                                    tvJzcl.setText(strDm);
                                    tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzcl = false;
                                }
                                // Resets paging before showImg so the new Dm set starts at page 1.
                                x = 1;
                                page = "" + x;
                                refresh.setNoMoreData(false);

                                showImg();

                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxGhzlDmAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Toggle for the Jzgjz menu.
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookgjz) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvGjz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        textColor();
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookjzcl = false;
                        isLookgjz = true;
                        // 打开
                        llCd.setVisibility(View.VISIBLE);
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        // Returns instead of breaking, so the trailing textColor() call is skipped
                        // for this header when no options have loaded.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getGjz() == null) {
                            return;
                        }

                        jzbxGhzlGjzAdapter = new JzbxGhzlGjzAdapter(getContext(), jzbxBean.getData().get(0).getGjz());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGhzlGjzAdapter);
                        jzbxGhzlGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {

                                // Writes strGjz, which showImg sends under the Jzgjz key.
                                strGjz = jzbxBean.getData().get(0).getGjz().get(position);
                                SharedPreferenceUtil.SaveData("jzbxghzlGjz", strGjz);
                                if (strGjz.equals("全部")) {
                                    tvGjz.setText("关键字");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookgjz = false;
                                } else {
                                    tvGjz.setText(strGjz);
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookgjz = false;
                                }
                                // Paging restarts at page 1 for the new value.
                                x = 1;
                                page = "" + x;
                                refresh.setNoMoreData(false);
                                showImg();

                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxGhzlGjzAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Closes any open menu and recolors the headers; filters and the image list stay as
            // they are.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            // Retry path for a failed request.
            case R.id.network_error_view:
                // Shows the spinner at once, which also blocks header taps until a first-page
                // response or an error hides it again.
                progress.setVisibility(View.VISIBLE);
                // Kept in a final local so the background thread can post through the view even if
                // unbind later clears the field.
                final View errorView = networkErrorView;
                // Waits 1500 ms on a background thread, then posts showImg to the UI thread
                // through the view.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //显示数据
                            errorView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Retries with the current page field and filter strings, so a
                                    // failed load-more repeats the same page.
                                    showImg();
                                }
                            });
                        } catch (InterruptedException e) {
                            // An interrupt skips the retry and leaves the spinner showing.
                            e.printStackTrace();
                        }

                    }
                }).start();
                break;
        }
    }

    /**
     * Sets each header's color from its flag and label. An open header gets #333333, a closed one
     * with its placeholder label (建筑类型, 地形, 地貌, 关键字) gets #666666, and a closed one with a chosen
     * value gets #62b7f6. Example: with Dx set to a value and its menu closed, the label differs
     * from 地形, so tvJzfg turns #62b7f6.
     */
    private void textColor() {
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            // The label, not strJzlx, decides the color, so the label must go back to the
            // placeholder whenever the filter returns to "全部".
            if (tvJzlx.getText().toString().equals("建筑类型")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }

        // The Dx, Dm and Jzgjz headers below follow the same three-way rule.
        if (isLookjzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfg.getText().toString().equals("地形")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
            }
        }

        if (isLookjzcl) {
            tvJzcl.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzcl.getText().toString().equals("地貌")) {
                tvJzcl.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
            }
        }

        if (isLookgjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }

    }

    /**
     * Marks every menu closed; callers also hide llCd and reset the arrows.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookjzfg = false;
        isLookjzcl = false;
        isLookgjz = false;
    }

    /**
     * Points all four arrows down; an opening branch then sets its own arrow up.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivJzcl.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
