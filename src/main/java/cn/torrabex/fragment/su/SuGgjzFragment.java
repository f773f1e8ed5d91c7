/*
 * Shows a two-column staggered grid of "公共建筑" search results, fetched page by page from one server
 * endpoint and narrowed by three dropdown filters whose choices come from the filterData of the
 * latest response. A filter choice stores its value in strJzlx, strJzfg or strGjz, resets the page
 * counter to 1 and calls show(), which sends the one request method matching the set of non-"全部"
 * filters. Each response replaces suMenuBean. Page 1 builds a fresh grid adapter, while later
 * pages, started by the load-more gesture, are appended through loadData. The filter values are
 * mirrored into SharedPreferences and reset to "全部" on create and destroy.
 */
package cn.torrabex.fragment.su;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import cn.torrabex.adapter.JzlxRvAdapter;
import cn.torrabex.adapter.SuGgjzGjzAdapter;
import cn.torrabex.adapter.SuGgjzJzfgRvAdapter;
import cn.torrabex.adapter.SuImgshowAdapter;
import cn.torrabex.bean.SuImgShowBean;
import cn.torrabex.bean.SuMenuBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.SuImageShowView;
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
 * 搜素界面~公共建筑
 */
public class SuGgjzFragment extends Fragment {
    /**
     * Shown when a request fails and hidden when one succeeds; tapping it repeats the current
     * query with the same page and filters after a short delay.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Label of the type header; it holds the default text "建筑类型" until a value other than "全部" is
     * chosen, and textColor() compares against that text to pick its colour.
     */
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    /**
     * Arrow of the type header; it points up while the type dropdown is open and down otherwise.
     */
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    /**
     * Tapping this header toggles the shared dropdown panel llCd and fills it with the type
     * choices.
     */
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    /**
     * Label of the style header; it shows "建筑风格" until a style other than "全部" is chosen.
     */
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    /**
     * Tapping this header toggles the shared dropdown panel and fills it with the style choices.
     */
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    /**
     * Label of the keyword header; it shows "关键字" until a keyword other than "全部" is chosen.
     */
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    /**
     * Tapping this header toggles the shared dropdown panel and fills it with the keyword choices.
     */
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    /**
     * Grid inside the dropdown panel; its adapter and three-column layout are replaced each time a
     * header opens the panel, so it shows whichever filter list was opened last.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Dropdown panel shared by all three filters; it is hidden at start, after any choice, when
     * its own header is tapped again, and when ll_ze is tapped.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    /**
     * Spinner shown while a page-1 request or a retry is pending; the three header clicks check
     * its visibility and do nothing while it shows, so the filters cannot change mid-load.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Result grid; it is hidden during a page-1 request and receives a new adapter and layout
     * manager when page 1 arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Tapping this area closes the dropdown panel, turns all arrows down, marks every menu closed
     * and recomputes the header colours.
     */
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;


    Unbinder unbinder;
    /**
     * Load-more container; refreshLayoutData disables pull-to-refresh, so its only use is
     * appending the next page.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Every result group received since the last page-1 response, in arrival order; the viewer
     * lists built in each response are made from all of it, so they cover every loaded page rather
     * than only the newest.
     */
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanList = new ArrayList<>();
    /**
     * First group of the latest response; on page 1 it becomes the data list of the new grid
     * adapter.
     */
    List<SuMenuBean.ImgDataBean> imgBeanLists;
    /**
     * Copy of imgBeanLists passed to the adapter's loadData when a page after the first arrives.
     */
    List<SuMenuBean.ImgDataBean> loadList;
    /**
     * Current filter values; "全部" means a filter is not applied, and show() dispatches on which of
     * the three differ from it.
     */
    String strJzlx = "全部", strJzfg = "全部", strGjz = "全部";

    /**
     * 首页数据
     */
    SuMenuBean suMenuBean;
    /**
     * 布尔状态
     */
    boolean isLookjzlx, isLookjxfg, isLookgjz;
    /**
     * 建筑类型适配器
     */
    JzlxRvAdapter jzlxRvAdapter;
    /**
     * 建筑风格适配器
     */
    SuGgjzJzfgRvAdapter suGgjzJzfgRvAdapter;
    /**
     * 关键字适配器
     */
    SuGgjzGjzAdapter suGgjzGjzAdapter;
    /**
     * 主界面适配器
     */
    SuImgshowAdapter suImgshowAdapter;
    /**
     * 用户名
     */
    String userName;
    /**
     * 主界面网络请求下标
     */
    int num = 1;
    /**
     * Page number sent with every request as a string; each change to x is followed by page = x +
     * "", so both start at 1 and stay in step.
     */
    String page = num + "";
    /**
     * Integer page counter: the load-more step adds one, and a filter choice sets it back to 1.
     */
    int x = Integer.parseInt(page);
    /**
     * Handler created on the main thread, used for the delayed load-more step and for posting the
     * retry back from its worker thread; onDestroyView removes all of its pending callbacks.
     */
    private Handler mHandler;

    /**
     * 界面加载
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views, resets the stored filters and requests page 1 unfiltered; txtTop is
        // called directly because all three filter fields start at "全部", which is exactly the
        // branch show() would choose.
        View view = inflater.inflate(R.layout.fragment_su_ggjz, null);
        unbinder = ButterKnife.bind(this, view);
        // Created here so that runnables posted to it, including the one from the retry thread,
        // run on the main thread where views may be touched.
        mHandler = new Handler();
        // The dropdown panel starts closed; no header is marked open because the three isLook
        // flags default to false.
        llCd.setVisibility(View.GONE);
        // The stored values start at "全部" to match the field defaults, so a reader of these keys
        // sees no filter until one is chosen.
        SharedPreferenceUtil.SaveData("suggjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("suggjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("suggjzGjz", "全部");
        // Read once per view creation and sent as the uname parameter with every request in this
        // screen.
        userName = SharedPreferenceUtil.getStringData("userName");
        // Initial page-1 request; its response also carries the filter lists, so until it arrives
        // suMenuBean is null and opening a header shows an empty panel without building a choice
        // adapter.
        txtTop("公共建筑", "1", userName);
        // Installs the load-more listener; its callback checks that suMenuBean and the grid
        // adapter exist before paging, because the first response may not have arrived.
        refreshLayoutData();
        return view;
    }

    /**
     * 刷新
     */
    public void refreshLayoutData() {
        // Only load-more is used; pulling down does not reload page 1.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The page check runs 2000 ms after the gesture; if the view is destroyed first,
                // onDestroyView removes this runnable.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing loaded yet, either because the first response is still pending
                        // or it failed, so the load-more state is closed without sending a
                        // request.
                        if (suImgshowAdapter == null || suMenuBean == null) {
                            refreshlayout.finishLoadMore();
                        } else if (suImgshowAdapter.getItemCount() >= Integer.parseInt(suMenuBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Advances to the next page and requests it with the current filters;
                            // for example x goes from 1 to 2 and page becomes "2", so the response
                            // is appended rather than replacing the grid.
                            x = x + 1;
                            page = x + "";
                            show();
                            // Closes the load-more state right after show() has queued the
                            // request, not when the response arrives.
                            refreshlayout.finishLoadMore();
                        }

                    }
                }, 2000);
            }
        });
    }

    private void show() {
        // Picks one request method from the three filter values: each of the eight conditions
        // tests a different combination of "全部" and non-"全部", so exactly one of them matches. For
        // example, strJzlx and strGjz set with strJzfg at "全部" selects havelxAndGjz. Every branch
        // passes types "公共建筑", the current page string and the user name.
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            // No filter set: the plain request without filter keys.
            txtTop("公共建筑", page, userName);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzlx("公共建筑", page, strJzlx, userName);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzfg("公共建筑", page, strJzfg, userName);
        }
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveGjz("公共建筑", page, strGjz, userName);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            // Type and style set, keyword at "全部": the keyword key is left out of the request.
            havelxAndfg("公共建筑", page, strJzlx, strJzfg, userName);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            havelxAndGjz("公共建筑", page, strJzlx, strGjz, userName);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            havefgAndGjz("公共建筑", page, strJzfg, strGjz, userName);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            // All three filters set: the only branch that sends JzLx, Jzfg and gjz together.
            haveAll("公共建筑", page, strJzlx, strJzfg, strGjz, userName);
        }
    }

    /**
     * 主界面
     */
    private void txtTop(final String types, final String page, String uname) {
        // Sends the unfiltered request for one page and renders the answer; on page 1 the grid is
        // hidden behind the spinner until the answer arrives, while on later pages the grid stays
        // visible and the spinner is left as it is.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Form parameters are types, page and uname; the filtered variants add JzLx, Jzfg or gjz
        // to this same map and post to the same endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("uname", uname);
        // The request runs asynchronously, so the view may have been destroyed before a callback
        // runs; both callbacks check the bound views for null before touching them.
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the error view appears and the spinner is hidden; suMenuBean and the
                // grid keep their previous contents, and page keeps its current value, so tapping
                // the error view requests the same page again.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Any successful response hides the error view, even when the views below turn out
                // to be unbound.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Everything after this runs only while both views are still bound; the filtered
                // request methods express the same guard as an early return.
                if (progress != null && recyclerView != null) {
                    if (page.equals("1")) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    Gson gson = new Gson();
                    // The parsed response replaces suMenuBean, which the load-more check, the
                    // three filter menus and allCount in the viewer entries all read afterwards.
                    suMenuBean = gson.fromJson(response, SuMenuBean.class);
                    // A new list each time, so the list held by an adapter built from an earlier
                    // page-1 response is left unchanged.
                    imgBeanLists = new ArrayList<>();
                    // Only the first group of ImgData is shown in the grid; an empty ImgData goes
                    // to the else-if branch at the end.
                    if (suMenuBean.getImgData().size() != 0) {
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                        // Later pages are appended through loadData with a separate copy, while
                        // page 1 hands imgBeanLists itself to the new adapter further down.
                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        // Page 1 starts the accumulated groups over so the viewer lists describe
                        // only the current query.
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        // Adds every group of this response, not only the first one shown in the
                        // grid.
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        // One viewer entry per big image of every accumulated item, ordered by
                        // group, then item, then image.
                        final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    // Image paths in the response are relative, so the site origin
                                    // is prefixed; the same address is used for both the original
                                    // and the thumbnail.
                                    suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    // Every entry carries the total match count of the latest
                                    // response, even entries built from earlier pages.
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    // Per-item image counter: an item with three big images yields
                                    // "1/3", "2/3" and "3/3".
                                    suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    // Running item number j + 1 + i * 20, which numbers groups in
                                    // steps of 20; the third item (j = 2) of the second group (i =
                                    // 1) gets 2 + 1 + 20 = 23.
                                    suImgShowBean.setTopNum(j + 1 + i * 20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        // One id per accumulated item, in the same group-then-item order as above;
                        // the click handler reads the clicked position from it.
                        final List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        // Page 1 gets a new adapter on a two-column vertical staggered layout;
                        // GAP_HANDLING_NONE keeps the layout from moving items between columns to
                        // close gaps, and the null item animator turns off change animations.
                        if (page.equals("1")) {
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setLayoutManager(layoutManager1);
                            recyclerView.setAdapter(suImgshowAdapter);
                        }
                        // The click listener is set again after every response so its closure
                        // captures the lists rebuilt from all loaded pages; a listener from an
                        // earlier response would still hold the older, shorter lists.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Opens the image viewer at the clicked position, with the id
                                // taken from imgIdList and the entries from imgInfoList; it is set
                                // to always load originals, zoom through levels 1, 2 and 3, offer
                                // a download button using the folder name BigImageViewDownload,
                                // and close by button, drag or tap.
                                SuImageShowView.getInstance()
                                        .setContext(getContext())
                                        .setIndex(position)
                                        .setImgRid(imgIdList.get(position))
                                        .setImageInfoList(imgInfoList)
                                        .setShowDownButton(true)
                                        .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("BigImageViewDownload")
                                        .setScaleLevel(1, 2, 3)
                                        .setZoomTransitionDuration(300)
                                        .setShowCloseButton(true)
                                        .setEnableDragClose(true)
                                        .setEnableClickClose(true)
                                        .start();
                            }
                        });
                    } else if (page.equals("1")) {
                        // Empty first page: the accumulated groups are cleared and an adapter over
                        // the empty list is installed, so earlier results disappear; an empty
                        // later page leaves the grid unchanged.
                        imgDataBeanList.clear();
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                }
            }
        });

    }

    /**
     * 请求----建筑类型
     */
    private void haveJzlx(final String types, final String page, String JzLx, String uname) {
        // Same flow as txtTop with the chosen type sent as JzLx; show() comes here when only the
        // type filter differs from "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Only the JzLx key is added; Jzfg and gjz are left out rather than sent as "全部".
        map.put("JzLx", JzLx);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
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
                // Stops when onDestroyView has unbound the views; the error view was already
                // handled just above.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // The filterData of this filtered response becomes the source of the dropdown
                // choices the next time a header is opened.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // A page after the first is appended to the existing adapter with its own copy
                    // of the first group.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    // A new type choice always arrives as page 1, so the accumulated groups
                    // restart here.
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    // Flattens all accumulated items into one viewer entry per big image, exactly
                    // as in txtTop.
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running item number; the first item of the first group gets 1,
                                // and the first item of the third group (i = 2, j = 0) gets 41.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setPage(page);
                                suImgShowBean.setTypes(types);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    // Item ids in the same order as the grid items, used by the click handler
                    // below.
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // Page 1 of this query replaces the adapter and layout, discarding rows from
                    // the previous query.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Re-registered after each page so the viewer sees every page loaded so far
                    // for this type.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // No results for the chosen type on page 1: an empty adapter replaces the
                    // previous results.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    /**
     * 请求----建筑风格
     */
    private void haveJzfg(final String types, final String page, String Jzfg, String uname) {
        // Same flow as txtTop with the chosen style sent as Jzfg; show() comes here when only the
        // style filter differs from "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Only Jzfg is added to the base parameters; JzLx and gjz are not sent.
        map.put("Jzfg", Jzfg);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // Failure shows the error view over the grid; tapping it later calls show(),
                    // which rebuilds this same request from the current fields.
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
                // Early return when the views are unbound, so nothing below touches a null view.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // Replaces suMenuBean, including the allCount the load-more check compares against
                // for this style.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Later pages of this style are appended to the current adapter.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    // Page 1 clears the accumulated groups before adding this response's groups.
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                // Image counter text per item, such as "2/4" for the second of
                                // four big images.
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running number in steps of 20 per group; the tenth item (j = 9)
                                // of the first group (i = 0) gets 10.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setPage(page);
                                suImgShowBean.setTypes(types);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    // One id per item across all loaded pages of this style.
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // Page 1 installs a new adapter on a fresh two-column staggered layout without
                    // item animation.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Rebinds the click listener so it holds this response's flattened lists.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // An empty first page of this style clears the grid and the accumulated
                    // groups.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    /**
     * 请求----关键字
     */
    private void haveGjz(final String types, final String page, String gjz, String uname) {
        // Same flow as txtTop with the chosen keyword sent as gjz; show() comes here when only the
        // keyword filter differs from "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The keyword is sent under the key gjz; the type and style keys are omitted.
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // Failure keeps the previous grid and only toggles the error view and spinner.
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
                // Guard for a destroyed view; the request may outlive it.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // The keyword response replaces suMenuBean, so its filterData supplies the next
                // dropdown lists.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Appends later pages of this keyword through loadData.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    // Accumulates every group of this response for the viewer lists.
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            // One viewer entry per big image, so an item with no big images gets
                            // no entry here while still getting an id below.
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running number across groups in steps of 20; the first item of
                                // the second group (i = 1, j = 0) gets 21.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setPage(page);
                                suImgShowBean.setTypes(types);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // Page 1 replaces the grid adapter and its layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Click listener refreshed with the lists from all pages loaded for this
                    // keyword.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // Empty first page for this keyword: the grid is emptied.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    /**
     * 建筑类型 + 建筑风格
     */
    private void havelxAndfg(final String types, final String page, String JzLx, String Jzfg, String uname) {
        // Same flow as txtTop with both type and style sent; show() comes here when those two are
        // set and the keyword is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Both filter keys are added; gjz is omitted.
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // Error view shown on failure; the spinner is hidden even when this was a
                    // later page.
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
                // Stops when the views are no longer bound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // Parsed result for the type and style pair; its allCount limits load-more for
                // this combination.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Later pages of this combination are appended.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    // Page 1 resets the accumulated groups.
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                // Image counter per item, such as "1/1" for an item with a single
                                // big image.
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running item number; i = 3, j = 4 gives 4 + 1 + 60 = 65.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // New adapter and staggered layout for page 1 of this combination.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Listener rebound to the lists rebuilt from all accumulated groups.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // Empty first page for this pair clears the results.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    /**
     * 建筑类型 + 关键字
     */
    private void havelxAndGjz(final String types, final String page, String JzLx, String gjz, String uname) {
        // Same flow as txtTop with type and keyword sent; show() comes here when those two are set
        // and the style is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx and gjz are added; Jzfg is omitted.
        map.put("JzLx", JzLx);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // Failure handling is the same as in the other request methods.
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
                // Early return if the views have been unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // Replaces the shared response object for this pair of filters.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Appends later pages via loadData.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    // Accumulates all groups for the viewer lists.
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running number per item; the fifth item of the first group gets
                                // 5.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // Fresh adapter and layout for page 1.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Listener re-registered with this response's lists.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // Empty first page for this pair shows an empty grid.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    /**
     * 建筑风格 + 关键字
     */
    private void havefgAndGjz(final String types, final String page, String Jzfg, String gjz, String uname) {
        // Same flow as txtTop with style and keyword sent; show() comes here when those two are
        // set and the type is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Jzfg and gjz are added; JzLx is omitted.
        map.put("Jzfg", Jzfg);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // The error view appears on failure while the previous grid stays.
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
                // Stops once the views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // Parsed result for the style and keyword pair.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Later pages are appended.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    // All groups are kept for the viewer lists.
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running number per item; i = 1, j = 19 gives 19 + 1 + 20 = 40.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // Page 1 installs a new adapter and layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Listener rebound to the newly built lists.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // Empty first page for this pair empties the grid.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    /**
     * 建筑类型 + 关键字 + 建筑风格
     */
    private void haveAll(final String types, final String page, String JzLx, String Jzfg, String gjz, String uname) {
        // Same flow as txtTop with all three filters sent; show() comes here only when none of
        // them is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // All three filter keys are added to the base parameters.
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.site.example/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    // Failure handling matches the other request methods.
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
                // Early return when the views are no longer bound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Gson gson = new Gson();
                // Parsed result for the full filter combination.
                suMenuBean = gson.fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    // Later pages are appended to the current adapter.
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    // Every group of this response is accumulated.
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.site.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Running item number; the second item of the first group gets 2.
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);
                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }
                    // New adapter and staggered layout for page 1.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager1);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                    // Listener rebound so the viewer covers all pages loaded for this combination.
                    suImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            SuImageShowView.getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImgRid(imgIdList.get(position))
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(SuImageShowView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });
                } else if (page.equals("1")) {
                    // Empty first page for all three filters clears the grid.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending load-more and retry runnables so neither runs after the views are
        // unbound.
        mHandler.removeCallbacksAndMessages(null);
        // After this the @BindView fields are null; in-flight request callbacks rely on their null
        // checks.
        unbinder.unbind();
        // Stored filters go back to "全部" on destroy, matching the reset done in onCreateView.
        SharedPreferenceUtil.SaveData("suggjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("suggjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("suggjzGjz", "全部");
    }

    @OnClick({R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        // Dispatches header, backdrop and error-view taps; each header toggles the shared panel
        // and, when opening, builds its choice list from the current suMenuBean.
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // Header taps are ignored while the spinner shows, that is, during a page-1
                // request or a pending retry.
                if (progress.getVisibility() != View.VISIBLE) {
                    // Type menu already open: tapping again closes it, marks all menus closed and
                    // restores the arrows.
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        // Opening the type menu closes the other two logically by clearing their
                        // flags, so at most one isLook flag is true at a time.
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = true;
                        isLookjxfg = false;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without a response there is nothing to list, so the panel opens with
                        // whatever adapter rvMenu already had.
                        if (suMenuBean != null) {
                            // Type choices are read from filterData index 0; a null list ends the
                            // whole switch with break, so textColor() below is skipped for this
                            // tap.
                            if (suMenuBean.getFilterData().get(0).get建筑类型() == null) {
                                break;
                            }
                            jzlxRvAdapter = new JzlxRvAdapter(getContext(), suMenuBean.getFilterData().get(0).get建筑类型());
                            jzlxRvAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen value comes from the same list the adapter was
                                    // built from, read again from the current suMenuBean.
                                    strJzlx = suMenuBean.getFilterData().get(0).get建筑类型().get(position);
                                    // The choice is also stored under suggjzJzlx, and reset to
                                    // "全部" on create and destroy.
                                    SharedPreferenceUtil.SaveData("suggjzJzlx", strJzlx);
                                    // Choosing "全部" restores the default label, which textColor()
                                    // later recognises as no filter.
                                    if (strJzlx.equals("全部")) {
                                        tvJzlx.setText("建筑类型");
                                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                                        isLookjzlx = false;
                                    } else {
                                        tvJzlx.setText(strJzlx);
                                        tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjzlx = false;
                                    }
                                    // A new choice always restarts at page 1 before show() builds
                                    // the request from all three filters.
                                    x = 1;
                                    page = x + "";
                                    show();
                                    // Re-enables load-more in case an earlier query reached its
                                    // last page.
                                    refresh.setNoMoreData(false);
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    jzlxRvAdapter.notifyDataSetChanged();
                                }
                            });
                            // Three-column grid of choices inside the panel.
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(jzlxRvAdapter);
                        }
                    }
                    // Recomputes all three header colours from the flags and labels after opening
                    // or closing.
                    textColor();
                }
                break;
            case R.id.ll_jzfg:
                // Style header: same toggle as the type header, with style choices taken from
                // filterData index 1.
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjxfg) {
                        imgDown();
                        stateClose();
                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        textColor();
                        tvJzfg.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjxfg = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        if (suMenuBean != null) {
                            // A null style list ends the switch before textColor() runs.
                            if (suMenuBean.getFilterData().get(1).get建筑风格() == null) {
                                break;
                            }
                            suGgjzJzfgRvAdapter = new SuGgjzJzfgRvAdapter(getContext(), suMenuBean.getFilterData().get(1).get建筑风格());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suGgjzJzfgRvAdapter);
                            suGgjzJzfgRvAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen style is read from index 1 of the current
                                    // filterData and stored under suggjzJzfg.
                                    strJzfg = suMenuBean.getFilterData().get(1).get建筑风格().get(position);
                                    SharedPreferenceUtil.SaveData("suggjzJzfg", strJzfg);
                                    if (strJzfg.equals("全部")) {
                                        tvJzfg.setText("建筑风格");
                                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                                        isLookjxfg = false;
                                    } else {
                                        tvJzfg.setText(strJzfg);
                                        tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjxfg = false;
                                    }
                                    // Resets to page 1 and requests with the new style and the
                                    // other two current filters.
                                    x = 1;
                                    page = x + "";
                                    show();
                                    // Clears any earlier no-more-data state so load-more works for
                                    // the new query.
                                    refresh.setNoMoreData(false);
                                    llCd.setVisibility(View.GONE);
                                    imgDown();
                                    suGgjzJzfgRvAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;
            case R.id.ll_gjz:
                // Keyword header: same toggle with keyword choices from filterData index 2; the
                // panel is hidden first and reopened only if the menu was closed.
                if (progress.getVisibility() != View.VISIBLE) {
                    llCd.setVisibility(View.GONE);
                    if (isLookgjz) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvGjz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        textColor();
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjxfg = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        if (suMenuBean != null) {
                            // A null keyword list ends the switch before textColor() runs.
                            if (suMenuBean.getFilterData().get(2).get关键字() == null) {
                                break;
                            }
                            suGgjzGjzAdapter = new SuGgjzGjzAdapter(getContext(), suMenuBean.getFilterData().get(2).get关键字());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suGgjzGjzAdapter);
                            suGgjzGjzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen keyword is read from index 2 and stored under
                                    // suggjzGjz.
                                    strGjz = suMenuBean.getFilterData().get(2).get关键字().get(position);
                                    SharedPreferenceUtil.SaveData("suggjzGjz", strGjz);
                                    if (strGjz.equals("全部")) {
                                        tvGjz.setText("关键字");
                                        tvGjz.setTextColor(Color.parseColor("#666666"));
                                        isLookgjz = false;
                                    } else {
                                        tvGjz.setText(strGjz);
                                        tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookgjz = false;
                                    }
                                    // Page resets to 1; here setNoMoreData(false) runs before
                                    // show() queues the request.
                                    x = 1;
                                    page = x + "";
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suGgjzGjzAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                    textColor();
                }
                break;
            case R.id.ll_ze:
                // Backdrop tap closes the panel and resets every menu flag, arrow and header
                // colour.
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            case R.id.network_error_view:
                // The spinner is shown at once, which also blocks the header taps during the wait.
                progress.setVisibility(View.VISIBLE);
                // The 1500 ms delay runs on a separate thread so the main thread stays free.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // the request touches views, so it is started on the main thread
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A null progress means the view was destroyed during the
                                    // wait; otherwise show() repeats the request for the current
                                    // page and filters.
                                    if (progress != null) {
                                        show();
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();//打印异常
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Gives each header label one of three colours: #333333 while its menu is open, #666666 when
     * closed with the default label, and #62b7f6 when closed with a chosen value. For example,
     * after choosing a type the label shows that value, so once the menu closes it turns #62b7f6.
     */
    private void textColor() {
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            // The label text, not strJzlx, decides the colour; choosing "全部" restores the default
            // text and so the #666666 colour.
            if (tvJzlx.getText().toString().equals("建筑类型")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookjxfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            // Same rule for the style label with its default text "建筑风格".
            if (tvJzfg.getText().toString().equals("建筑风格")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookgjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            // Same rule for the keyword label with its default text "关键字".
            if (tvGjz.getText().toString().equals("关键字")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }

    /**
     * 状态取否
     */
    private void stateClose() {
        // Marks all three menus closed; callers also hide llCd and reset the arrows themselves.
        isLookjzlx = false;
        isLookjxfg = false;
        isLookgjz = false;
    }

    /**
     * 图片下降
     */
    private void imgDown() {
        // Turns every arrow down; when a header opens it flips its own arrow up instead of calling
        // this.
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
