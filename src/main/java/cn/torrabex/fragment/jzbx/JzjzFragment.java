/*
 * Shows a paged, filterable two-column image grid for one fixed category and opens a full-screen
 * preview when an image is tapped. Four filter tabs each open a three-column option menu filled
 * from the latest menu data in jzbxBean; picking an option stores it in a str* field and through
 * SharedPreferenceUtil, resets paging to page 1 and calls showImg. showImg checks which of the
 * four filters differ from "全部" and calls one of sixteen request methods. Each posts the same
 * parameters to a menu endpoint and an image endpoint, refreshing jzbxBean and replacing or
 * extending imgDataBeanList and the grid adapter. Load-more advances the shared x/page counter and
 * calls showImg again, and the preview is built from imgDataBeanList.
 */
package cn.torrabex.fragment.jzbx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import cn.torrabex.adapter.JzbxJzjzGjzAdapter;
import cn.torrabex.adapter.JzbxJzjzJzclAdapter;
import cn.torrabex.adapter.JzbxJzjzJzfgAdapter;
import cn.torrabex.adapter.JzbxJzjzJzlxAdapter;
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
 * Fragment holding the filter bar, the drop-down option menu and the image grid. Every request
 * method reads and writes the filter fields, the page counter and the image lists declared below,
 * so a change to one request path also changes what load-more, the retry view and the preview see.
 */
public class JzjzFragment extends Fragment {

    /**
     * Current selection for each of the four filters. The value "全部" means the filter is not
     * applied, and showImg compares all four fields against it to pick a request method. Each
     * field is changed only by its own menu's option click.
     */
    String strJzlx = "全部";
    String strJzfg = "全部";
    String strJzcl = "全部";
    String strGjz = "全部";
    Unbinder unbinder;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    @BindView(R.id.iv_jzcl)
    ImageView ivJzcl;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;

    /**
     * Container bound from the layout; no handler here changes it directly.
     */
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Grid showing the options of whichever tab is open; opening a tab replaces its adapter and
     * gives it a new three-column GridLayoutManager.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Menu data from the most recent menu-endpoint response, whatever filters that request
     * carried. The tab handlers read option lists from getData().get(0), so a response must
     * contain at least one data element before a menu is opened. It stays null until the first
     * menu response arrives.
     */
    JzbxBean jzbxBean;
    /**
     * One adapter per filter menu, rebuilt each time its tab is opened; its option click reports a
     * position that the handler uses to index back into the matching list in jzbxBean.
     */
    JzbxJzjzJzlxAdapter jzbxJzjzJzlxAdapter;
    JzbxJzjzJzfgAdapter jzbxJzjzJzfgAdapter;
    JzbxJzjzJzclAdapter jzbxJzjzJzclAdapter;
    JzbxJzjzGjzAdapter jzbxJzjzGjzAdapter;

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
     * Which filter menu is currently open. At most one is true, because opening a tab sets its own
     * flag and clears the other three, and stateClose clears all four. textColor reads them to
     * give the open tab its dark label.
     */
    boolean isLookjzlx;
    boolean isLookjzfg;
    boolean isLookjzcl;
    boolean isLookgjz;

    /**
     * Tapping this area closes any open menu; see the ll_ze case in onViewClicked.
     */
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    /**
     * Drop-down panel toggled by the tabs: shown when a tab opens, hidden when it closes, when an
     * option is picked and when ll_ze is tapped. It starts hidden in onCreateView.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    /**
     * Image grid. Each page-1 response gives it a new adapter and layout manager; later pages only
     * append to the existing adapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown by every onError callback and hidden by every onResponse callback. Tapping it reruns
     * the current query after a 1500 ms pause.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Latest parsed image response. Its getAllCount() is the total that the load-more check
     * compares with the adapter's item count, and addBigImgShowData copies it into every preview
     * entry. Each image response overwrites it, including responses with an empty page.
     */
    JzbxImgBean jzbxImgBean;
    /**
     * Fresh copy of a later page's items, handed to the adapter's loadData; rebuilt per response
     * so the adapter receives only that page's new items.
     */
    List<JzbxImgBean.ImgDataBean> loadList;

    /**
     * Grid adapter. It is created from imgDataBeanList on each non-empty or empty page-1 response
     * and extended through loadData on later pages, so a later page needs an adapter that an
     * earlier page-1 response already created.
     */
    YljgImgshowAdapter yljgImgshowAdapter;

    /**
     * All items loaded so far for the current filters, in the order received. It is cleared on
     * each page-1 response and appended to on each non-empty one. addBigImgShowData builds the
     * preview from this list, so a tapped grid position is used as an index into it.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
    /**
     * Items of the most recent image response only; replaced by a new list on each response before
     * being merged into imgDataBeanList.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeans;

    /**
     * Starting page number; page and x are derived from it when the fragment is constructed.
     */
    int num = 1;
    /**
     * Current page as the string sent with each request. Field initialisers run in declaration
     * order, so this reads num as 1 and holds "1".
     */
    String page = "" + num;

    /**
     * Numeric page counter that load-more increments and the option handlers reset to 1; it starts
     * at 1 by parsing page. Requests read page while the arithmetic uses x, so every writer here
     * updates both together.
     */
    int x = Integer.parseInt(page);

    /**
     * Refresh container that supplies the load-more footer; refreshLayoutData configures it.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Loading spinner for page-1 requests. While it is visible, the Jzfg, Jzcl and Gjz tabs ignore
     * taps and the open Jzlx tab cannot be closed.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Inflates the layout, binds views, resets the stored filter selections to "全部" to match the
     * field defaults, starts the unfiltered page-1 load and installs the load-more handler. The
     * view is returned before any response arrives, so the callbacks fill the grid later.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root element has no parent to resolve its layout_*
        // attributes against, so those attributes are dropped; the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_jzjz, null);
        // Must run before any bound field is used; every view access below and in the handlers
        // relies on these fields being set.
        unbinder = ButterKnife.bind(this, view);
        // The four stored values under these keys mirror the str* fields; writing "全部" here keeps
        // them in step with the field defaults each time a view is created.
        SharedPreferenceUtil.SaveData("jzbxjzjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzJzcl", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzGjz", "全部");
        // Initial load: unfiltered and for page "1", through txtType, because all four filters
        // start at "全部"; showImg would make the same call with the same arguments.
        txtType("居住建筑", "1");
        // The drop-down starts hidden; only opening a tab shows it.
        llCd.setVisibility(View.GONE);
        // Registered right after the first request is sent. Until that request's image response
        // creates yljgImgshowAdapter and jzbxImgBean, a load-more pull just finishes without
        // loading.
        refreshLayoutData();
        return view;
    }

    /**
     * Sets the refresh layout up for load-more only. Each load-more waits two seconds, then stops,
     * marks the end of the data, or advances x/page and calls showImg for the next page with the
     * current filters.
     */
    public void refreshLayoutData() {
        // Pull-down refresh is switched off; paging returns to page 1 through the filter option
        // handlers instead.
        refresh.setEnableRefresh(false);
        // Invoked by SmartRefreshLayout when the user pulls up past the last item, unless
        // no-more-data has been set.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The decision is delayed by 2000 ms through the layout's handler, so the footer
                // stays visible at least that long before it is finished.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Before the first image response neither object exists; finishing without
                        // loading keeps the footer from staying open.
                        if (yljgImgshowAdapter == null || jzbxImgBean == null) {
                            refresh.finishLoadMore();
                        } else if (yljgImgshowAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                            // Reached when the adapter already holds at least as many items as
                            // getAllCount() reports. Example: 40 items shown and a count of "40"
                            // lands here; with a count of "45" the next page is requested instead.
                            // A count that is not a decimal integer makes Integer.parseInt throw
                            // NumberFormatException.
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Advance the counter and its string form together, since showImg and
                            // the request methods read page. Example: from page "2", x becomes 3
                            // and page "3".
                            x = x + 1;
                            page = "" + x;
                            // Uses the current filter fields, so the next page belongs to the same
                            // query as the pages already shown. The request runs asynchronously
                            // and the footer is finished on the next line, before its response
                            // arrives.
                            showImg();
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds one preview entry for each item in imgDataBeanList and opens the full-screen preview
     * at index pos. The filter strings and page passed in are attached to every entry unchanged;
     * callers pass "" for filters their request did not send. jzbxImgBean must be non-null because
     * its total count is copied into each entry.
     */
    public void addBigImgShowData(String type, String jzlx, String jzfg, String jzcl, String gjz, String page, int pos) {
        // Four parallel lists filled in one pass, so index i in each refers to the same
        // imgDataBeanList element.
        List<String> imgUrl = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> imgId = new ArrayList<>();
        List<String> ctId = new ArrayList<>();
        for (int i = 0; i < imgDataBeanList.size(); i++) {
            // Each image address is the site's admin base path followed directly by the item's
            // getBigImg() value; no separator is inserted, so the stored value has to be a path
            // relative to that base.
            imgUrl.add("https://www.archviewer.example/admin/" + imgDataBeanList.get(i).getBigImg());
            title.add(imgDataBeanList.get(i).getFilename());
            imgId.add(imgDataBeanList.get(i).getId());
            ctId.add(imgDataBeanList.get(i).getCtid());
        }
        // Converted to arrays only so the second loop can index them; all four have the same
        // length because each list received one entry per element.
        final String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
        final String[] titleArray = title.toArray(new String[title.size()]);
        final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
        final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);

        // Example: with three loaded items and pos 1, three entries are built and the preview
        // opens on the second one.
        final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
        for (int i = 0; i < imgArray.length; i++) {
            JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
            // Original and thumbnail are the same big-image address; no smaller version is
            // supplied.
            jzbxImgInfo.setOriginUrl(imgArray[i]);
            jzbxImgInfo.setThumbnailUrl(imgArray[i]);
            // Same total on every entry, taken from the latest image response.
            jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
            jzbxImgInfo.setId(imgIdArray[i]);
            jzbxImgInfo.setCtId(ctIdArray[i]);
            jzbxImgInfo.setTitle(titleArray[i]);
            jzbxImgInfo.setTypes(type);
            jzbxImgInfo.setJzLx(jzlx);
            jzbxImgInfo.setJzfg(jzfg);
            jzbxImgInfo.setJzcl(jzcl);
            jzbxImgInfo.setJzgjz(gjz);
            // The page recorded is the one captured by the click listener that called this method,
            // that is, the page of the most recent non-empty response.
            jzbxImgInfo.setPage(page);
            imgInfoList.add(jzbxImgInfo);
        }
        // The preview is configured through the chain returned by getInstance() and opened by
        // start(), which comes last after the entry list and start index have been set.
        JzbxImagePreview
                .getInstance()
                .setContext(getContext() )
                // 设置从第几张开始看（索引从0开始）
                .setIndex(pos)
                // 数据源，JzbxImgInfo的list
                .setImageInfoList(imgInfoList)
                .setShowDownButton(true)
                .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                .setFolderName("BigImageViewDownload")
                .setScaleLevel(1, 2, 3)
                // 设置缩放动画时长
                .setZoomTransitionDuration(300)
                .setShowCloseButton(true)
                .setEnableDragClose(true)
                .setEnableClickClose(true)
                // 开启预览
                .start();
    }

    /**
     * Unfiltered query for the given types and page. It posts the menu request and an image
     * request; when that image request succeeds and both views are bound, it posts the same image
     * request again, and the nested response is the one that fills the grid. Unlike the filtered
     * methods, the page-1 loading state is set inside the first image response rather than before
     * sending.
     */
    private void txtType(final String types, final String page) {
        // Only types and page are sent; the absence of filter keys is what makes this the
        // unfiltered query.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Menu request: its response only refreshes jzbxBean, so the option lists always come from
        // the last query whose menu response arrived.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {

                    // Failure handling shared by every request here: show the retry view and stop
                    // the spinner, leaving the grid and imgDataBeanList as they were.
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
                        // Gson throws JsonSyntaxException on a malformed body and returns null for
                        // an empty one; a null jzbxBean makes the tab handlers stop before
                        // building a menu.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // First image request; its body is not parsed. A successful response triggers the nested
        // request below.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {

                    // If this request fails, the nested request is never sent, so the grid is left
                    // unchanged and the retry view appears.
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
                        // If either view has been unbound, no nested request is sent and nothing
                        // else happens for this response.
                        if (progress != null && recyclerView != null) {
                            // On page 1 the spinner replaces the grid while the nested request
                            // runs; later pages keep the grid visible and rely on the load-more
                            // footer.
                            if (page.equals("1")) {
                                progress.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }

                            // Rebuilt from the same types and page arguments, so the nested
                            // request carries exactly the parameters of the outer one.
                            Map<String, String> map = new HashMap<>();
                            map.put("types", types);
                            map.put("page", page);
                            // This nested request's response is the one that updates jzbxImgBean,
                            // imgDataBeanList and the adapter for the unfiltered query.
                            OkHttpUtils
                                    .post()
                                    .params(map)
                                    .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                                    .build()
                                    .execute(new StringCallback() {

                                        // A failed nested request on page 1 hides the spinner, but
                                        // the grid stays hidden behind the retry view until a
                                        // later response shows it again.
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
                                            // A null body skips every grid update, leaving the
                                            // spinner and grid in whatever state they had.
                                            if (response != null) {
                                                // onDestroy may have unbound the views while the
                                                // request was in flight; stop before touching them.
                                                if (progress == null || recyclerView == null) {
                                                    return;
                                                }
                                                // Page 1 undoes the loading state set before the
                                                // nested request; for later pages the grid was never
                                                // hidden.
                                                if (page.equals("1")) {
                                                    progress.setVisibility(View.GONE);
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                }
                                                // Overwritten even when the new page is empty, so
                                                // the load-more check compares against the newest
                                                // total.
                                                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                                                imgDataBeans = new ArrayList<>();
                                                // getImgData() must not be null here; an empty list
                                                // goes to the page-1 reset branch below instead.
                                                if (jzbxImgBean.getImgData().size() != 0) {
                                                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                                                    // Later pages are appended through loadData with a
                                                    // fresh copy of just the new items, which needs an
                                                    // adapter created by an earlier page-1 response.
                                                    if (!page.equals("1")) {
                                                        loadList = new ArrayList<>();
                                                        loadList.addAll(imgDataBeans);
                                                        yljgImgshowAdapter.loadData(loadList);
                                                    }
                                                    // Page 1 discards the previous query's items before
                                                    // adding the new ones, so switching filters does not
                                                    // mix results from two queries.
                                                    if (page.equals("1")) {
                                                        imgDataBeanList.clear();
                                                    }
                                                    // Example: page 1 with 20 items leaves 20 entries; a
                                                    // page 2 with 20 more makes 40, the size
                                                    // addBigImgShowData then walks.
                                                    imgDataBeanList.addAll(imgDataBeans);
                                                    // The adapter is created after imgDataBeanList has
                                                    // been filled, so its first layout already shows the
                                                    // whole first page.
                                                    if (page.equals("1")) {
                                                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                                        // Two vertical staggered columns; a new layout
                                                        // manager comes with each new adapter, so the grid
                                                        // starts again from its top on page 1.
                                                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                                        // GAP_HANDLING_NONE stops the staggered layout from
                                                        // moving items between columns to close gaps after
                                                        // they are laid out.
                                                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                                        // Without an item animator, items appended by later
                                                        // pages appear without add or change animations.
                                                        recyclerView.setItemAnimator(null);
                                                        recyclerView.setLayoutManager(layoutManager);
                                                        recyclerView.setAdapter(yljgImgshowAdapter);
                                                    }
                                                    // The tap listener is registered again on every
                                                    // non-empty response, so it captures the types and
                                                    // page of the latest one.
                                                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                                        @Override
                                                        public void setOnclickListener(int position) {
                                                            // No filters were sent, so all four filter arguments
                                                            // are empty strings. Example: after page 3 has
                                                            // loaded, a tap on position 41 opens the preview at
                                                            // index 41 with page "3".
                                                            addBigImgShowData(types,"", "", "", "",  page, position);
                                                        }
                                                    });
                                                } else if (page.equals("1")) {
                                                    // An empty first page clears the list and installs
                                                    // an empty adapter, so the grid stops showing the
                                                    // previous query's images; an empty later page
                                                    // changes nothing.
                                                    imgDataBeanList.clear();
                                                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                                    recyclerView.setAdapter(yljgImgshowAdapter);
                                                } else if (page.equals("1")) {
                                                    imgDataBeanList.clear();
                                                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                                    recyclerView.setAdapter(yljgImgshowAdapter);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Query with only the Jzlx filter. Page 1 shows the spinner before anything is sent, and the
     * grid is filled straight from the single image request's response. progress and recyclerView
     * are used here without null checks, so this must run while the views are bound.
     */
    private void haveJzlx(final String types, final String page, final String Jzlx) {
        // On page 1 the grid is hidden until the image response restores it; later pages leave it
        // visible so the user keeps scrolling the loaded items.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Built once and passed to both requests, so menu and image data are fetched for identical
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The chosen option value is sent unchanged under the key "Jzlx".
        map.put("Jzlx", Jzlx);
        // Menu request for the filtered query; its result replaces jzbxBean, so the next menu
        // opened lists the options returned for this filter.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
                    // Either request failing shows the retry view; the other request's callbacks
                    // run independently of it.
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
                        // Replaces the menu data whether or not the image request has answered
                        // yet; the two callbacks write different fields.
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request with the same parameters. Both requests are in flight at once, and their
        // callbacks may arrive in either order.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    // Handles the image response for this query: update the loading state, merge
                    // the items, then refresh the grid and tap handler.
                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // If onDestroy has unbound the views, the response is dropped entirely,
                        // including the parse below.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        // Undo the page-1 loading state set at the top of this method.
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // jzbxImgBean is replaced even for an empty page, so load-more compares
                        // against the newest total.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        // Non-empty page: merge and display; an empty page is handled by the else
                        // branch at the end.
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages reach the adapter through loadData; page 1 instead
                            // builds a new adapter further down.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            // Clearing before addAll keeps only this query's first page in the
                            // list.
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            // Appends in response order; grid positions and preview indexes follow
                            // this order.
                            imgDataBeanList.addAll(imgDataBeans);
                            // A new adapter and layout manager on page 1 drop the previous
                            // filter's items and scroll position together.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            // Rebinding the tap handler here captures this call's Jzlx and page
                            // for the preview.
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzlx goes in the first filter slot and the other three are
                                    // empty, matching what this request sent.
                                    addBigImgShowData(types,Jzlx, "", "", "",  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page: show an empty grid rather than results from the
                            // previous filter.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Query with only the Jzfg filter. Its flow matches haveJzlx; it differs in the parameter key
     * and in which preview slot carries the value.
     */
    private void haveJzfg(final String types, final String page, final String Jzfg) {
        // Page 1 hides the grid behind the spinner, which also blocks the tab handlers until the
        // response arrives.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Sent under the key "Jzfg".
        map.put("Jzfg", Jzfg);
        // Its response refreshes jzbxBean, which supplies the option lists of all four menus.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for the same parameter map; its response alone decides what the grid
        // shows.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Skip everything once the views have been unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Parsed before the emptiness check, so an empty page still updates the
                        // total used by load-more.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Appending on later pages depends on yljgImgshowAdapter having been
                            // created by a page-1 response of an earlier call.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1 replaces adapter and layout manager, showing only this
                            // filter's results.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The Jzfg value fills the second filter slot of each preview
                                    // entry; the other slots are empty.
                                    addBigImgShowData(types,"", Jzfg, "", "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // An empty first page for this style clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Query with only the Jzcl filter. After a failed page-1 request the grid remains hidden and
     * the retry view is shown until a later response restores it.
     */
    private void haveJzcl(final String types, final String page, final String Jzcl) {
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Sent under the key "Jzcl".
        map.put("Jzcl", Jzcl);
        // Menu request; the options returned for this query become the source for the next menu
        // opened.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request; the response below merges its items into imgDataBeanList.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The latest total replaces the previous one whether or not this page has
                        // items.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Only the new items of a later page are handed to the adapter;
                            // imgDataBeanList receives them too, two lines below.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1 builds a new adapter over the freshly filled list.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzcl fills the third filter slot; the slot order matches the
                                    // parameters of addBigImgShowData.
                                    addBigImgShowData(types,"", "", Jzcl, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page: replace the grid with an empty adapter.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Query with only the Gjz filter; the value held in strGjz is sent under the key "Jzgjz".
     */
    private void haveGjz(final String types, final String page, final String Jzgjz) {
        // Spinner on and grid hidden for the first page only.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The request key is "Jzgjz" even though the field and menu are named Gjz.
        map.put("Jzgjz", Jzgjz);
        // Menu request for the keyword query; jzbxBean follows its response.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request; paging and tap handling below are the same as for the other single-filter
        // queries.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Drop the response if the views have been unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The total from this response drives the next load-more decision.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages append through loadData; page 1 rebuilds instead.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1: new adapter and two-column staggered layout.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzgjz goes in the fourth filter slot of every preview entry.
                                    addBigImgShowData(types,"", "", "", Jzgjz,  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzlx and Jzfg together; in showImg it is reached when only those two
     * differ from "全部".
     */
    private void havelxAndFg(final String types, final String page, final String JzLx, final String Jzfg) {
        // Same page-1 loading state as the single-filter methods.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // In the combined queries the type filter is sent under the key "JzLx".
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        // Menu request for this filter pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for the same pair; the page parameter decides whether the response
        // replaces or extends the grid.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop if the views have been unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Latest total for load-more, replaced even for empty pages.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Page 2 and later: hand only the new items to the existing adapter.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1: a new adapter over the list that was just cleared and
                            // refilled.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Both sent values fill their preview slots, Jzlx first and
                                    // Jzfg second; the other two are empty.
                                    addBigImgShowData(types,JzLx, Jzfg, "", "",  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // No results on page 1: show an empty grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzlx and Jzcl.
     */
    private void haveLxAndCl(final String types, final String page, final String JzLx, final String Jzcl) {
        // Page-1 requests hide the grid and show the spinner before sending.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Type value under "JzLx", material value under "Jzcl" on the next line.
        map.put("JzLx", JzLx);
        map.put("Jzcl", Jzcl);
        // Menu request; its response replaces jzbxBean.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request with the same map.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Drop the response once the views are unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Replaces jzbxImgBean, including on an empty page.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages go through loadData on the adapter created by an earlier
                            // page-1 response.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1: fresh adapter and layout manager.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzlx in the first slot and Jzcl in the third; the second and
                                    // fourth are empty.
                                    addBigImgShowData(types,JzLx, "", Jzcl, "", page,  position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Page 1 with nothing returned clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzlx and Gjz, the latter sent as "Jzgjz".
     */
    private void havelxAndGjz(final String types, final String page, final String JzLx, final String Jzgjz) {
        // Loading state for the first page only.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Keys used: "JzLx" for the type value and "Jzgjz" for the keyword value.
        map.put("JzLx", JzLx);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request; the response below updates the grid.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop if the views have been unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count refreshed from this response.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for pages after the first.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzlx in the first slot and Jzgjz in the fourth; the middle
                                    // two are empty.
                                    addBigImgShowData(types,JzLx, "", "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page: empty grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzfg and Jzcl.
     */
    private void haveFgAndCl(final String types, final String page, final String Jzfg, final String Jzcl) {
        // Page 1 shows the spinner, which keeps the tab menus from opening until the response
        // arrives.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Style under "Jzfg" and material under "Jzcl".
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        // Menu request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop if the views have been unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The newest total replaces the previous one.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages: pass the new items to loadData.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1: new adapter over the refilled list.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzfg and Jzcl fill the second and third slots; the first and
                                    // fourth are empty.
                                    addBigImgShowData(types,"", Jzfg, Jzcl, "", page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzfg and Gjz.
     */
    private void haveFgAndGjz(final String types, final String page, final String Jzfg, final String Jzgjz) {
        // Loading state for page 1.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Style under "Jzfg", keyword under "Jzgjz".
        map.put("Jzfg", Jzfg);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count from this response.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for later pages.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzfg in the second slot and Jzgjz in the fourth.
                                    addBigImgShowData(types,"", Jzfg, "", Jzgjz,  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // No results on page 1: empty grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Two-filter query: Jzcl and Gjz.
     */
    private void haveClAndGjz(final String types, final String page, final String Jzcl, final String Jzgjz) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Material under "Jzcl", keyword under "Jzgjz".
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this pair.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Latest total for load-more.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages extend the existing adapter.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1 rebuilds adapter and layout manager.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Jzcl and Jzgjz fill the last two slots; the first two are
                                    // empty.
                                    addBigImgShowData(types,"", "", Jzcl, Jzgjz,  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Three-filter query: Jzlx, Jzfg and Jzcl; reached when only the keyword filter is still "全部".
     */
    private void havelxAndfgCl(final String types, final String page, final String JzLx, final String Jzfg, final String Jzcl) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Three filter keys: "JzLx", "Jzfg" and "Jzcl".
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        // Menu request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Newest total replaces the previous one.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Later pages append through loadData.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Page 1 rebuilds the grid.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Three slots filled in order; only the keyword slot is empty.
                                    addBigImgShowData(types,JzLx, Jzfg, Jzcl, "",  page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Three-filter query: Jzlx, Jzfg and Gjz; the material filter is left out.
     */
    private void havelxAndFgGjz(final String types, final String page, final String JzLx, final String Jzfg, final String Jzgjz) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Keys "JzLx", "Jzfg" and "Jzgjz".
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count refreshed.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for later pages.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Only the material slot is empty.
                                    addBigImgShowData(types,JzLx, Jzfg, "", Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Three-filter query: Jzlx, Jzcl and Gjz; the style filter is left out.
     */
    private void havelxAndClGjz(final String types, final String page, final String JzLx, final String Jzcl, final String Jzgjz) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Keys "JzLx", "Jzcl" and "Jzgjz".
        map.put("JzLx", JzLx);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count refreshed.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for later pages.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Only the style slot is empty.
                                    addBigImgShowData(types,JzLx, "", Jzcl, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Three-filter query: Jzfg, Jzcl and Gjz; the type filter is left out.
     */
    private void havefgAndClGjz(final String types, final String page, final String Jzfg, final String Jzcl, final String Jzgjz) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Keys "Jzfg", "Jzcl" and "Jzgjz".
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        // Menu request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request for this combination.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count refreshed.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for later pages.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Only the type slot is empty.
                                    addBigImgShowData(types,"", Jzfg, Jzcl, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }

    /**
     * Query with all four filters set; every value is sent and every preview slot is filled.
     */
    private void haveAll(final String types, final String page, final String JzLx, final String Jzfg, final String Jzcl, final String Jzgjz) {
        // Page-1 loading state.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // All four keys: "JzLx", "Jzfg", "Jzcl" and "Jzgjz".
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("Jzcl", Jzcl);
        map.put("Jzgjz", Jzgjz);
        // Menu request with every filter applied.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgt.ashx")
                .build()
                .execute(new StringCallback() {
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
                        jzbxBean = new Gson().fromJson(response, JzbxBean.class);
                    }
                });

        // Image request with every filter applied.
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.archviewer.example/app/newdata/xgt/xgtImg.ashx")
                .build()
                .execute(new StringCallback() {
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
                        // Stop once the views are gone.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Total count refreshed; load-more stops once the adapter reaches it.
                        jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                        imgDataBeans = new ArrayList<>();
                        if (jzbxImgBean.getImgData().size() != 0) {
                            imgDataBeans.addAll(jzbxImgBean.getImgData());
                            // Append path for later pages.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgDataBeans);
                                yljgImgshowAdapter.loadData(loadList);
                            }
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(imgDataBeans);
                            // Replace path for page 1.
                            if (page.equals("1")) {
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                            yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // All four filter values are passed through to the preview
                                    // entries.
                                    addBigImgShowData(types,JzLx, Jzfg, Jzcl, Jzgjz, page, position);
                                }
                            });
                        } else if (page.equals("1")) {
                            // Empty first page clears the grid.
                            imgDataBeanList.clear();
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                    }
                });
    }


    /**
     * Sends the current filter selection to one request method, each time with the fixed types
     * value "居住建筑" and the current page string. The sixteen if-blocks are tested independently,
     * but their conditions cover the 2^4 on/off combinations of the four filters once each, so
     * exactly one request method runs per call.
     */
    private void showImg() {
        // No filter active: unfiltered query through txtType.
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && strJzcl.equals("全部") && strGjz.equals("全部")) {
            txtType("居住建筑", page);
        }
        // Example: strJzlx set to a chosen option with the other three at "全部" lands here and
        // sends only Jzlx.
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && strJzcl.equals("全部") && strGjz.equals("全部")) {
            haveJzlx("居住建筑", page, strJzlx);
        }
        // Only the style filter active.
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && strJzcl.equals("全部") && strGjz.equals("全部")) {
            haveJzfg("居住建筑", page, strJzfg);
        }
        // Only the material filter active.
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && !strJzcl.equals("全部") && strGjz.equals("全部")) {
            haveJzcl("居住建筑", page, strJzcl);
        }
        // Only the keyword filter active.
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && strJzcl.equals("全部") && !strGjz.equals("全部")) {
            haveGjz("居住建筑", page, strGjz);
        }
        // Two filters active; arguments follow the method signature, type before style.
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && strJzcl.equals("全部") && strGjz.equals("全部")) {
            havelxAndFg("居住建筑", page, strJzlx, strJzfg);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && !strJzcl.equals("全部") && strGjz.equals("全部")) {
            haveLxAndCl("居住建筑", page, strJzlx, strJzcl);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && strJzcl.equals("全部") && !strGjz.equals("全部")) {
            havelxAndGjz("居住建筑", page, strJzlx, strGjz);
        }
        // Style and material active, type and keyword at "全部".
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && !strJzcl.equals("全部") && strGjz.equals("全部")) {
            haveFgAndCl("居住建筑", page, strJzfg, strJzcl);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && strJzcl.equals("全部") && !strGjz.equals("全部")) {
            haveFgAndGjz("居住建筑", page, strJzfg, strGjz);
        }
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && !strJzcl.equals("全部") && !strGjz.equals("全部")) {
            haveClAndGjz("居住建筑", page, strJzcl, strGjz);
        }
        // Three filters active, keyword left at "全部".
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && !strJzcl.equals("全部") && strGjz.equals("全部")) {
            havelxAndfgCl("居住建筑", page, strJzlx, strJzfg, strJzcl);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && strJzcl.equals("全部") && !strGjz.equals("全部")) {
            havelxAndFgGjz("居住建筑", page, strJzlx, strJzfg, strGjz);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && !strJzcl.equals("全部") && !strGjz.equals("全部")) {
            havelxAndClGjz("居住建筑", page, strJzlx, strJzcl, strGjz);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && !strJzcl.equals("全部") && !strGjz.equals("全部")) {
            havefgAndClGjz("居住建筑", page, strJzfg, strJzcl, strGjz);
        }
        // All four active; every value is sent.
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && !strJzcl.equals("全部") && !strGjz.equals("全部")) {
            haveAll("居住建筑", page, strJzlx, strJzfg, strJzcl, strGjz);
        }
    }


    /**
     * Releases the view bindings and returns the stored selections to "全部". Network callbacks
     * still in flight afterwards find the bound fields null, which their null checks handle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every @BindView field of this fragment.
        unbinder.unbind();
        // Same reset as in onCreateView, leaving the stored selections at "全部" after this fragment
        // is gone.
        SharedPreferenceUtil.SaveData("jzbxjzjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzJzcl", "全部");
        SharedPreferenceUtil.SaveData("jzbxjzjzGjz", "全部");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Single ButterKnife click handler for the four filter tabs, the close area and the retry
     * view. Opening a tab shows its options in rvMenu and makes it the only open tab; tapping the
     * open tab closes it; picking an option updates the filter, resets paging to page 1 and
     * reloads.
     */
    @OnClick({R.id.ll_ze, R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_jzcl, R.id.ll_gjz, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry: reruns the current query for the current page and filters.
            case R.id.network_error_view:
                // The spinner appears at once so the pause before the reload has visible feedback.
                progress.setVisibility(View.VISIBLE);
                // A plain thread provides only the 1500 ms delay; the reload is posted back to the
                // main looper because showImg and the request methods change views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the thread is interrupted during the sleep, the catch below
                            // prints the stack trace and the reload is skipped.
                            Thread.sleep(1500);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread with whatever filters and page are
                                    // current when the post executes.
                                    showImg();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Close everything: hide the drop-down, point every arrow down, clear the open flags,
            // then recolour the labels; textColor must come after stateClose because it reads
            // those flags.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            // Jzlx tab: toggles its menu; unlike the other three tabs, the spinner check here
            // guards only the closing branch, so this menu can open during a page-1 load.
            case R.id.ll_jzlx:
                if (isLookjzlx) {
                    // While the spinner is visible, a tap on the open tab is ignored and the menu
                    // stays open.
                    if (progress.getVisibility() == View.VISIBLE) {
                        break;
                    }
                    // Closing: arrows down, flags cleared and the label set to grey; textColor at
                    // the end of the case turns it blue again when the label shows a chosen value.
                    imgDown();
                    stateClose();
                    tvJzlx.setTextColor(Color.parseColor("#666666"));
                    llCd.setVisibility(View.GONE);
                } else {
                    // Runs before the flags change, so the previously open tab is recoloured from
                    // dark back to grey or blue.
                    textColor();
                    // Dark text marks the open tab.
                    tvJzlx.setTextColor(Color.parseColor("#333333"));
                    llCd.setVisibility(View.VISIBLE);
                    // Exactly one open flag is set here; the arrow icons below show the same
                    // state.
                    isLookjzlx = true;
                    isLookjzfg = false;
                    isLookjzcl = false;
                    isLookgjz = false;
                    ivJzlx.setImageResource(R.mipmap.icon_tytop);
                    ivJzfg.setImageResource(R.mipmap.icon_tydown);
                    ivJzcl.setImageResource(R.mipmap.icon_tydown);
                    ivGjz.setImageResource(R.mipmap.icon_tydown);
                    // without menu data the menu stays empty and the trailing colour refresh is skipped
                    if (jzbxBean == null || jzbxBean.getData().get(0).getJzLx() == null) {
                        break;
                    }
                    // A new adapter over the Jzlx option list of the first data element, built
                    // each time the tab opens.
                    jzbxJzjzJzlxAdapter = new JzbxJzjzJzlxAdapter(getContext(), jzbxBean.getData().get(0).getJzLx());
                    // Options are laid out three per row.
                    rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    rvMenu.setAdapter(jzbxJzjzJzlxAdapter);
                    // Handles a tap on an option of the open Jzlx menu.
                    jzbxJzjzJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            // Looks the chosen value up in jzbxBean's current Jzlx list at the
                            // tapped position.
                            strJzlx = jzbxBean.getData().get(0).getJzLx().get(position);
                            // Stores the choice under its key; onCreateView and onDestroy reset
                            // this key to "全部".
                            SharedPreferenceUtil.SaveData("jzbxjzjzJzlx", strJzlx);
                            // Choosing "全部" clears the filter: the label returns to its default
                            // text in grey, which textColor recognises as no filter. Any other
                            // value becomes the label text in blue.
                            if (strJzlx.equals("全部")) {
                                tvJzlx.setText("建筑类型");
                                tvJzlx.setTextColor(Color.parseColor("#666666"));
                                isLookjzlx = false;
                            } else {
                                tvJzlx.setText(strJzlx);
                                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                isLookjzlx = false;
                            }
                            // A new filter starts again from page 1, with x and page kept in step.
                            x = 1;
                            page = "" + x;
                            // Re-enables load-more in case the previous query had reached its end.
                            refresh.setNoMoreData(false);
                            // Runs with the new filter value and page "1", so the response clears
                            // imgDataBeanList and rebuilds the grid.
                            showImg();
                            // The menu closes, so every arrow points down; the open flag was
                            // already cleared above.
                            imgDown();
                            llCd.setVisibility(View.GONE);
                            // Rebinds every option cell of this menu after the choice.
                            jzbxJzjzJzlxAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Reapplies every label colour from the current flags; after opening, this leaves
                // this tab dark.
                textColor();
                break;
            // Jzfg tab: same toggle as Jzlx, but both opening and closing are ignored while the
            // spinner is visible.
            case R.id.ll_jzfg:
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjzfg) {
                        // Closing branch: arrows down, flags cleared, drop-down hidden, label grey
                        // until textColor runs below.
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // Recolour the previously open tab before the flags switch to this one.
                        textColor();
                        tvJzfg.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = true;
                        isLookjzcl = false;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without menu data this case stops here; rvMenu keeps the adapter it had
                        // before.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzfg() == null) {
                            break;
                        }
                        // New adapter over the first data element's Jzfg list.
                        jzbxJzjzJzfgAdapter = new JzbxJzjzJzfgAdapter(getContext(), jzbxBean.getData().get(0).getJzfg());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxJzjzJzfgAdapter);
                        jzbxJzjzJzfgAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Selection flow mirrors the Jzlx handler: store, relabel, reset
                                // to page 1, reload, close.
                                strJzfg = jzbxBean.getData().get(0).getJzfg().get(position);
                                SharedPreferenceUtil.SaveData("jzbxjzjzJzfg", strJzfg);
                                // "全部" restores the default label text that textColor treats as no
                                // filter.
                                if (strJzfg.equals("全部")) {
                                    tvJzfg.setText("建筑风格");
                                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                                    isLookjzfg = false;
                                } else {
                                    tvJzfg.setText(strJzfg);
                                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzfg = false;
                                }
                                // Back to page 1 with x and page updated together.
                                x = 1;
                                page = "" + x;
                                // Clears an earlier end-of-data state so load-more works for the
                                // new query.
                                refresh.setNoMoreData(false);
                                // The reload is sent before the menu closes; both happen in this
                                // same click, before any response arrives.
                                showImg();
                                llCd.setVisibility(View.GONE);
                                imgDown();
                                jzbxJzjzJzfgAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Reapplies label colours from the flags after opening or closing.
                    textColor();
                }
                break;
            // Jzcl tab: same structure as Jzfg, using the Jzcl option list and label.
            case R.id.ll_jzcl:
                if (progress.getVisibility() != View.VISIBLE) {
                    // Tapping the open Jzcl tab closes it.
                    if (isLookjzcl) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzcl.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // Recolour the previously open tab first.
                        textColor();
                        tvJzcl.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookjzcl = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivJzcl.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without menu data this case stops here; rvMenu keeps its previous
                        // adapter.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzcl() == null) {
                            break;
                        }
                        // New adapter over the first data element's Jzcl list.
                        jzbxJzjzJzclAdapter = new JzbxJzjzJzclAdapter(getContext(), jzbxBean.getData().get(0).getJzcl());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxJzjzJzclAdapter);
                        jzbxJzjzJzclAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Chosen material value looked up by the tapped position.
                                strJzcl = jzbxBean.getData().get(0).getJzcl().get(position);
                                SharedPreferenceUtil.SaveData("jzbxjzjzJzcl", strJzcl);
                                if (strJzcl.equals("全部")) {
                                    // This default label text is what textColor compares against
                                    // for this tab.
                                    tvJzcl.setText("建筑材料");
                                    tvJzcl.setTextColor(Color.parseColor("#666666"));
                                    isLookjzcl = false;
                                } else {
                                    tvJzcl.setText(strJzcl);
                                    tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzcl = false;
                                }
                                // Page counter back to 1.
                                x = 1;
                                page = "" + x;
                                // Load-more re-enabled for the new query.
                                refresh.setNoMoreData(false);
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxJzjzJzclAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Reapplies label colours after the toggle.
                    textColor();
                }
                break;
            // Gjz tab: same toggle, reading the Gjz option list; the request methods send its
            // value under "Jzgjz".
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {
                    // Tapping the open keyword tab closes it.
                    if (isLookgjz) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvGjz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // Recolour the previously open tab first.
                        textColor();
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookjzcl = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        // Only the keyword arrow points up.
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        // Without menu data this case stops here; rvMenu keeps its previous
                        // adapter.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getGjz() == null) {
                            break;
                        }
                        // New adapter over the first data element's Gjz list.
                        jzbxJzjzGjzAdapter = new JzbxJzjzGjzAdapter(getContext(), jzbxBean.getData().get(0).getGjz());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxJzjzGjzAdapter);
                        jzbxJzjzGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Chosen keyword looked up by the tapped position.
                                strGjz = jzbxBean.getData().get(0).getGjz().get(position);
                                SharedPreferenceUtil.SaveData("jzbxjzjzGjz", strGjz);
                                if (strGjz.equals("全部")) {
                                    // Default label text for the keyword tab, compared by
                                    // textColor.
                                    tvGjz.setText("关键字");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookgjz = false;
                                } else {
                                    tvGjz.setText(strGjz);
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookgjz = false;
                                }
                                // Page counter back to 1.
                                x = 1;
                                page = "" + x;
                                refresh.setNoMoreData(false);
                                // Reload with the new keyword and page "1".
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxJzjzGjzAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Reapplies label colours after the toggle.
                    textColor();
                }
                break;
        }
    }

    /**
     * Recolours the four tab labels from the open flags and the label texts: the open tab is dark
     * (#333333); a closed tab is grey (#666666) while its label shows the default text and blue
     * (#62b7f6) when it shows a chosen value. Example: Jzfg closed with a chosen style as its
     * label turns blue.
     */
    private void textColor() {
        // Open tab: dark, whatever its label says.
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            // The default text stands for no filter; the option handler restores exactly this
            // literal on "全部", so both places must use the same string.
            if (tvJzlx.getText().toString().equals("建筑类型")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        // Same rule for the Jzfg label and its default text.
        if (isLookjzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfg.getText().toString().equals("建筑风格")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        // Same rule for the Jzcl label.
        if (isLookjzcl) {
            tvJzcl.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzcl.getText().toString().equals("建筑材料")) {
                tvJzcl.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        // Same rule for the keyword label.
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
     * Marks every menu as closed without touching arrows or colours; the callers here pair it with
     * imgDown and, later in the same case, textColor.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookjzfg = false;
        isLookjzcl = false;
        isLookgjz = false;
    }

    /**
     * Points all four tab arrows down; the opening branches then flip a single arrow up.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivJzcl.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
