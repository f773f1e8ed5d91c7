/*
 * Shows a paged, two-column staggered grid of images that can be narrowed by four drop-down
 * filters (Jzlx, Jzfg, Jzcl, Gjz), and opens a tapped image in a full-screen previewer. The four
 * str fields hold the current filter choices. showImg reads them and calls exactly one of sixteen
 * request methods, one for each combination of set and unset filters. Each request method posts
 * the same parameters twice: one reply replaces jzbxBean, which onViewClicked turns into the
 * option grid of the open drop-down, and the other fills imgDataBeanList, which backs the grid
 * adapter. Paging lives in the int x and its string copy page; load-more advances them, and
 * picking a filter resets them to the first page, which rebuilds the adapter instead of appending
 * to it.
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
import cn.torrabex.adapter.JzbxGgjzGjzAdapter;
import cn.torrabex.adapter.JzbxGgjzJzclAdapter;
import cn.torrabex.adapter.JzbxGgjzJzfgAdapter;
import cn.torrabex.adapter.JzbxGgjzJzlxAdapter;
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

public class GgjzFragment extends Fragment {
    /**
     * Option grid inside the drop-down panel. Its adapter and GridLayoutManager are replaced each
     * time a filter tab is opened with menu data available, so it only ever lists the options of
     * the tab opened last.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Main image grid. It is hidden behind the progress bar while a first-page request runs, and
     * it gets a new adapter and StaggeredGridLayoutManager each time a non-empty page 1 comes
     * back.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Tab containers for the four filters; their taps, together with the shade and the error view,
     * all go to onViewClicked.
     */
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.ll_jzcl)
    LinearLayout llJzcl;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    /**
     * Arrow icons next to the tab titles: icon_tytop marks the tab whose drop-down is open and
     * icon_tydown marks the rest; imgDown turns all four back to icon_tydown.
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
     * Tab titles. Each shows either its placeholder string or the chosen option, and textColor
     * decides its color by comparing the displayed text with that placeholder, so the title text
     * doubles as the record of whether a filter is set.
     */
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.tv_jzcl)
    TextView tvJzcl;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    /**
     * Drop-down panel holding rvMenu. It is hidden when the view is created and after each option
     * pick, and shown when a closed tab is tapped.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Shade behind the drop-down; tapping it takes the ll_ze branch of onViewClicked, which closes
     * the panel.
     */
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    /**
     * Pull-to-refresh container. refreshLayoutData turns pull-down refresh off, so only its
     * load-more listener drives paging.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Progress bar shown during first-page loads and during the delayed retry. onViewClicked also
     * reads its visibility as a busy flag and ignores tab taps while it is visible.
     */
    @BindView(R.id.progress_ggjz)
    ProgressBar progressGgjz;
    /**
     * Error overlay. Every onError of every request shows it, every onResponse hides it, and
     * tapping it starts the retry in onViewClicked.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    Unbinder unbinder;
    /**
     * Option adapters for the four drop-downs. A new one is made each time its tab opens, and it
     * is kept in a field so the option-click callback can call notifyDataSetChanged on the same
     * instance.
     */
    JzbxGgjzJzlxAdapter jzbxGgjzJzlxAdapter;
    JzbxGgjzJzfgAdapter jzbxGgjzJzfgAdapter;
    JzbxGgjzJzclAdapter jzbxGgjzJzclAdapter;
    JzbxGgjzGjzAdapter jzbxGgjzGjzAdapter;
    /**
     * Which tab's drop-down is open. Opening a tab sets its own flag and clears the other three,
     * and stateClose and an option pick clear flags, so at most one is true at a time. textColor
     * reads them to paint the open tab dark.
     */
    boolean isLookjzlx, isLookjzfg, isLookjzcl, isLookgjz;

    /**
     * Menu data from the most recent reply of the first request. Every request method replaces it,
     * so the options offered can change with the active filters. It stays null until the first
     * such reply, and while it is null opening a tab shows an empty panel.
     */
    JzbxBean jzbxBean;
    /**
     * Most recent image reply. Its allCount string is the total that load-more compares against
     * the adapter's item count, and addBigImgShowData copies it into every preview entry.
     */
    JzbxImgBean jzbxImgBean;

    /**
     * Grid adapter. It is created on each page-1 reply (with an empty list when that reply has no
     * images) and extended through loadData on later pages; it is null until the first page-1
     * image reply arrives, which load-more checks.
     */
    YljgImgshowAdapter yljgImgshowAdapter;

    /**
     * Every item loaded so far for the current filters. It is cleared on a page-1 reply and
     * appended to on every non-empty reply. The page-1 adapter is built on this same list object,
     * and addBigImgShowData indexes it with the clicked position.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
    /**
     * Scratch lists for a single reply: imgDataBeans holds the items just parsed, and loadList is
     * a separate copy of them passed to loadData on later pages.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeans, loadList;
    /**
     * Current filter choices. Each starts at the same default string, which showImg treats as
     * "filter not set"; the option-click callbacks in onViewClicked overwrite them.
     */
    String strJzlx="\u5168\u90e8";
    String strJzfg="\u5168\u90e8";
    String strJzcl="\u5168\u90e8";
    String strGjz="\u5168\u90e8";
    /**
     * Field initializers run top to bottom, so num 1 gives page "1", and parsing that gives x 1.
     * After that, x is the page counter that load-more increments and an option pick resets to 1,
     * and page is its string form, which showImg passes to the request methods.
     */
    int num=1;
    String page=""+num;
    int x=Integer.parseInt(page);


    /**
     * Inflates and binds the layout, starts the unfiltered first-page request, resets the stored
     * filter choices, hides the drop-down and installs the load-more listener. The request is only
     * queued here; its replies arrive later through the callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null root means the root layout parameters declared in the XML are not applied; the
        // container decides the size of the returned view.
        View view = inflater.inflate(R.layout.fragment_ggjz, null);
        unbinder = ButterKnife.bind(this, view);
        // The fixed category string passed here is the same one showImg passes to every request
        // method, so paging and filtering keep the same category. "1" selects the first-page path:
        // the grid is hidden behind the progress bar and replaced when the reply lands.
        txtType("\u516c\u5171\u5efa\u7b51","1");
        // The four preference keys get the default value when the view is created, and onDestroy
        // writes the same values again, so a fresh screen starts from no stored choice whatever
        // was saved during an earlier visit.
        SharedPreferenceUtil.SaveData("jzbxggjzJzlx","\u5168\u90e8");
        SharedPreferenceUtil.SaveData("jzbxggjzJzfg","\u5168\u90e8");
        SharedPreferenceUtil.SaveData("jzbxggjzJzcl","\u5168\u90e8");
        SharedPreferenceUtil.SaveData("jzbxggjzGjz","\u5168\u90e8");
        // The drop-down starts closed, matching the four isLook flags, which start false.
        llCd.setVisibility(View.GONE);

        // Must run after bind because it uses the bound refresh view.
        refreshLayoutData();
        return view;
    }

    /**
     * Installs the load-more listener that pages through the images for the current filters. Each
     * load-more waits 2000 milliseconds, then either stops, marks the list exhausted, or requests
     * the next page through showImg.
     */
    public void refreshLayoutData() {
        // Only load-more is used; pulling down does nothing.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The check runs 2000 milliseconds later on the refresh layout's own view, so it
                // reads the adapter and jzbxImgBean as they are at that moment, not when the
                // gesture started.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first page-1 image reply there is no adapter or total to
                        // compare against, so the spinner is just stopped and the page counter
                        // stays where it is.
                        if (yljgImgshowAdapter == null || jzbxImgBean == null) {
                            refresh.finishLoadMore();
                        } else if (yljgImgshowAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // x and page are updated before showImg because the request methods
                            // read the page field, not x. Example: x 2 becomes 3, page becomes
                            // "3", and showImg sends page "3" with the current filters.
                            x++;
                            page=""+x;
                            showImg();
                            // showImg only queues the request, so the spinner stops before the
                            // next page has arrived; the new rows show up when the reply is
                            // appended.
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    // Loads the filter menus and the image list with no filter chosen
    private void txtType(String Key,String strPage) {

        // Only the first page hides the grid behind the progress bar. For later pages the grid
        // stays visible and the new rows are appended. The parameters are types and page only,
        // with no filter keys, so the server receives an unfiltered query.
        if(strPage.equals("1") ) {
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Final copies so the anonymous callbacks below can capture the arguments.
        final String types = Key;
        final String pageIndex = strPage;

        // One map serves both posts, so the menu request and the image request always carry the
        // same types and page.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", pageIndex);
        // First post: its reply becomes jzbxBean, the source of the drop-down options. Its onError
        // shows the error view and hides the progress bar, the same as the image request.
        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Replaces any earlier menu data. onViewClicked reads the option lists from
                // getData().get(0) of this object.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });
        // Second post, the image request. Its own reply is not parsed: on success the handler
        // builds the same parameters again and sends the same post a second time, and the reply to
        // that nested post is the one that fills the grid.
        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                // The error view is hidden as soon as any reply succeeds, before the nested
                // request has finished.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // New map with the same two entries as the outer one, captured from the final
                // copies types and pageIndex.
                HashMap<String, String> map = new HashMap<>();
                map.put("types", types);
                map.put("page", pageIndex);

                // Nested image post. Its error handling matches the outer one, so a failure here
                // also shows the error view and clears the progress bar.
                OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progressGgjz != null) {
                            progressGgjz.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // After onDestroy the bound views are null, so the whole reply is dropped,
                        // including the update to jzbxImgBean.
                        if (response != null && progressGgjz != null && recyclerView != null) {
                            // Ends the first-page wait: the progress bar goes away and the grid
                            // reappears before its new contents are attached below.
                            if(strPage.equals("1") ){
                                progressGgjz.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Kept in the field so load-more can read allCount and the previewer
                            // can copy it.
                            jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                            imgDataBeans = new ArrayList<>();
                            // A non-empty reply is added to the grid. An empty reply on page 1
                            // empties the grid; an empty reply on a later page leaves the grid as
                            // it is.
                            if (jzbxImgBean.getImgData().size() != 0) {
                                imgDataBeans.addAll(jzbxImgBean.getImgData());
                                // On later pages the new items go straight to the existing adapter
                                // through loadData, in addition to being appended to
                                // imgDataBeanList below.
                                if (!pageIndex.equals("1") ){
                                    yljgImgshowAdapter.loadData(imgDataBeans);
                                }
                                // Clearing before appending drops the previous filter's items, so
                                // the grid and the previewer only see results for the current
                                // request.
                                if(strPage.equals("1") ){
                                    imgDataBeanList.clear();
                                }
                                // Appended for every page, so imgDataBeanList keeps the full
                                // sequence that addBigImgShowData turns into preview entries.
                                imgDataBeanList.addAll(imgDataBeans);
                                // Page 1 gets a new adapter built on imgDataBeanList itself, plus
                                // a new two-column vertical staggered layout manager.
                                if (strPage.equals("1") ) {
                                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // GAP_HANDLING_NONE stops the layout manager from moving items
                                    // between columns to close gaps, so items keep the column they
                                    // were first placed in as pages are appended.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    // Removing the item animator means appended or changed rows
                                    // appear without animation.
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(yljgImgshowAdapter);
                                }

                                // The click listener is set again on every non-empty reply, on
                                // whichever adapter is current, and each closure captures this
                                // call's types and pageIndex.
                                yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int pos) {
                                        // No filter is active on this path, so the four filter
                                        // slots are passed as empty strings.
                                        addBigImgShowData(types, "", "", "", "", pageIndex, pos);
                                    }
                                });
                            } else if (strPage.equals("1")) {
                                // Empty first page: clear the list and attach an empty adapter so
                                // the previous filter's images disappear. The layout manager from
                                // the earlier page-1 reply is kept.
                                imgDataBeanList.clear();
                                yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                                recyclerView.setAdapter(yljgImgshowAdapter);
                            }
                        }

                    }
                });
            }
        });

    }

    // Requests the images for whichever filters are not set to "all"
    private void showImg() {
        if (strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            txtType("\u516c\u5171\u5efa\u7b51",page);
        }
        // Single-filter cases: exactly one value differs from the default, and only that value is
        // passed along with the category and page.
        if (!strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            haveJzlx("\u516c\u5171\u5efa\u7b51",page,strJzlx);
        }
        if (strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            haveJzfg("\u516c\u5171\u5efa\u7b51", page, strJzfg);

        }
        if (strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            haveJzcl("\u516c\u5171\u5efa\u7b51", page, strJzcl);
        }
        if (strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            haveGjz("\u516c\u5171\u5efa\u7b51", page, strGjz);
        }
        // Two-filter cases. The chosen values are always passed in the order Jzlx, Jzfg, Jzcl,
        // Gjz, matching the parameter order of the method called.
        if (!strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            havelxAndFg("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzfg);
        }
        if (!strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            haveLxAndCl("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzcl);
        }
        if (!strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            havelxAndGjz("\u516c\u5171\u5efa\u7b51", page, strJzlx, strGjz);
        }
        if (strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            haveFgAndCl("\u516c\u5171\u5efa\u7b51", page, strJzfg, strJzcl);
        }
        if (strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            haveFgAndGjz("\u516c\u5171\u5efa\u7b51", page, strJzfg, strGjz);
        }
        if (strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            haveClAndGjz("\u516c\u5171\u5efa\u7b51", page, strJzcl, strGjz);
        }
        // Three-filter cases: exactly one value is still the default and is left out of the call.
        if (!strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && strGjz.equals("\u5168\u90e8")) {
            havelxAndfgCl("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzfg, strJzcl);
        }
        if (!strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            havelxAndFgGjz("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzfg, strGjz);
        }
        if (!strJzlx.equals("\u5168\u90e8") && strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            havelxAndClGjz("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzcl, strGjz);
        }
        if (strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            havefgAndClGjz("\u516c\u5171\u5efa\u7b51", page, strJzfg, strJzcl, strGjz);
        }
        // All four filters are set, so haveAll sends every key.
        if (!strJzlx.equals("\u5168\u90e8") && !strJzfg.equals("\u5168\u90e8") && !strJzcl.equals("\u5168\u90e8") && !strGjz.equals("\u5168\u90e8")) {
            haveAll("\u516c\u5171\u5efa\u7b51", page, strJzlx, strJzfg, strJzcl, strGjz);
        }
    }


    /**
     * Requests the images with only a Jzlx choice, sent under the key "Jzlx". The reply handling
     * follows txtType's nested reply with two differences: later pages give loadData a separate
     * copy (loadList), and the image click passes JzLx in the Jzlx slot of addBigImgShowData.
     */
    private void haveJzlx(String Key, String pageIndex, String Jzlx) {

        // Same first-page gate as txtType: the progress bar covers the grid only when the request
        // is for page "1".
        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLx = Jzlx;
        // The keys of unchosen filters are left out of the map entirely, not sent with the default
        // string.
        HashMap<String, String> map = new HashMap<>();

        map.put("types", types);
        map.put("page", page);
        map.put("Jzlx", JzLx);
        // The menu reply may differ per filter, so opening a tab after filtering can list a
        // different option set than before.
        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // The two posts run independently, so this menu reply can land before or after the
                // image reply; nothing here waits for the other.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });

        // Image request with the same parameters; its reply is parsed directly, without the nested
        // second post that txtType makes.
        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for replies that arrive after the views were unbound; returning early
                // leaves jzbxImgBean and the lists untouched.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                // pageIndex and its final copy page hold the same value; the code below uses them
                // interchangeably.
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Replaces the previous reply, so load-more's total now reflects this filter.
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                // Here the scratch list is created only inside the non-empty branch, whereas the
                // other request methods create it before the check.
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans = new ArrayList<>();
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1") ) {
                        // loadList is a new list holding this reply's items, so the list handed to
                        // the adapter is a separate object from imgDataBeans.
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    // Page-1 rebuild: new adapter on imgDataBeanList and a new two-column
                    // staggered layout manager, with no item animator.
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    // The closure captures JzLx and page from this call, so a tap opens the
                    // previewer tagged with the filter and page of the latest non-empty reply.
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            addBigImgShowData(types, JzLx, "", "", "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page empties the grid; an empty later page changes nothing, and
                    // load-more ends its spinner on its own.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });

    }

    /**
     * Requests the images with only a Jzfg choice, sent under "Jzfg". The reply handling is the
     * same as haveJzlx; the image click passes JzFg in the third slot of addBigImgShowData and
     * leaves the other filter slots empty.
     */
    private void haveJzfg(String Key, String pageIndex, String Jzfg) {
        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzFg = Jzfg;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Map holds three entries: types, page and Jzfg.
        map.put("Jzfg", JzFg);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu options for the drop-downs come back filtered by this Jzfg value.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Late replies after unbind are ignored.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                // The scratch list is made before the size check, so an empty reply leaves it
                // empty.
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later pages append through loadData with a fresh copy, while imgDataBeanList
                    // is extended as well.
                    if (!pageIndex.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    // Re-registered on every non-empty reply; the latest closure wins and carries
                    // JzFg and page.
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            addBigImgShowData(types, "", JzFg, "", "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Page-1 reply without images: imgDataBeanList is emptied and an empty adapter
                    // replaces the old one.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with only a Jzcl choice, sent under "Jzcl". The click passes Jzclxz in
     * the fourth slot of addBigImgShowData; everything else follows haveJzfg.
     */
    private void haveJzcl(String Key, String pageIndex, String Jzcl) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String Jzclxz = Jzcl;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Map holds types, page and Jzcl; the other filter keys are absent.
        map.put("Jzcl", Jzclxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Replaces jzbxBean with the option lists that apply under this Jzcl value.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for replies after onDestroy.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later page: the items go to the adapter through loadList and are also
                    // appended to imgDataBeanList.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    // Listener captures Jzclxz and page for the previewer.
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            addBigImgShowData(types, "", "", Jzclxz, "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page: the grid is cleared.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with only a Gjz choice, sent under "Jzgjz". The click passes Jzgjzxz in
     * the last filter slot of addBigImgShowData; the rest follows haveJzfg.
     */
    private void haveGjz(String Key, String pageIndex, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String Jzgjzxz = Jzgjz;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The Gjz value travels under the key "Jzgjz".
        map.put("Jzgjz", Jzgjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu reply for this Gjz choice replaces jzbxBean.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Replies are discarded when the view is gone.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Page 2 or later: items are handed to the adapter via a copy and appended to
                    // imgDataBeanList.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // The previewer receives the Gjz value in its gjz slot and empty
                            // strings for the other three filters.
                            addBigImgShowData(types, "", "", "", Jzgjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // No images on page 1: the grid shows nothing.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx and Jzfg chosen, sent under "JzLx" and "Jzfg". The click
     * passes both values in the second and third slots of addBigImgShowData.
     */
    private void havelxAndFg(String Key, String pageIndex, String JzLx, String Jzfg) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzFgxz = Jzfg;

        // Map holds four entries: types, page, JzLx and Jzfg.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLxxz);
        map.put("Jzfg", JzFgxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // The menu reply reflects both chosen filters.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Returns without touching the lists when the views are unbound.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later page: append through loadData as well as to imgDataBeanList.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    // Both captured filter values go to the previewer together with page.
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            addBigImgShowData(types, JzLxxz, JzFgxz, "", "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx and Jzcl chosen, sent under "JzLx" and "Jzcl". The click fills
     * the Jzlx and Jzcl slots of addBigImgShowData and leaves Jzfg and Gjz empty.
     */
    private void haveLxAndCl(String Key, String pageIndex, String JzLx, String Jzcl) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzClxz = Jzcl;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLxxz);
        // Map holds types, page, JzLx and Jzcl.
        map.put("Jzcl", JzClxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // jzbxBean now holds the options available under this pair.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for late replies.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Non-first pages extend the adapter through a fresh list.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, JzLxxz, empty, JzClxz, empty, page, position.
                            addBigImgShowData(types, JzLxxz, "", JzClxz, "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty page 1 leaves an empty grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx and Gjz chosen, sent under "JzLx" and "Jzgjz". The click fills
     * the Jzlx and Gjz slots of addBigImgShowData.
     */
    private void havelxAndGjz(String Key, String pageIndex, String JzLx, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzGjzxz = Jzgjz;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLxxz);
        // Map holds types, page, JzLx and Jzgjz.
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu data for this pair replaces the earlier one.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }
            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // The reply is ignored when the views are unbound.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later pages append rather than rebuild.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Previewer tagging: JzLxxz and JzGjzxz plus page; the Jzfg and Jzcl
                            // slots are empty.
                            addBigImgShowData(types, JzLxxz, "", "", JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // A first page without images clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzfg and Jzcl chosen, sent under "Jzfg" and "Jzcl". The click fills
     * the middle two filter slots of addBigImgShowData.
     */
    private void haveFgAndCl(String Key, String pageIndex, String Jzfg, String Jzcl) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzFgxz = Jzfg;
        final String JzClxz = Jzcl;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", JzFgxz);
        // Map holds types, page, Jzfg and Jzcl.
        map.put("Jzcl", JzClxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Options for the drop-downs under this pair.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Replies after unbind are dropped.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Append path for pages after the first.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, empty, JzFgxz, JzClxz, empty, page, position.
                            addBigImgShowData(types, "", JzFgxz, JzClxz, "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page shows an empty grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzfg and Gjz chosen, sent under "Jzfg" and "Jzgjz"; this is the
     * method showImg picks when only those two values differ from the default.
     */
    private void haveFgAndGjz(String Key, String pageIndex, String Jzfg, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzFgxz = Jzfg;
        final String JzGjzxz = Jzgjz;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", JzFgxz);
        // Map holds types, page, Jzfg and Jzgjz.
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // The menu reply for this pair replaces jzbxBean.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for replies after the view is destroyed.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Non-first pages go to loadData and to imgDataBeanList.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // The previewer gets JzFgxz and JzGjzxz, and empty Jzlx and Jzcl
                            // slots.
                            addBigImgShowData(types, "", JzFgxz, "", JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Page-1 reply without images clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzcl and Gjz chosen, sent under "Jzcl" and "Jzgjz". The click fills
     * the last two filter slots of addBigImgShowData.
     */
    private void haveClAndGjz(String Key, String pageIndex, String Jzcl, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzClxz = Jzcl;
        final String JzGjzxz = Jzgjz;

        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzcl", JzClxz);
        // Map holds types, page, Jzcl and Jzgjz.
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu options update for this pair.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Ignored when the views are unbound.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later pages append through a fresh loadList.
                    if (!page.equals("1") ){
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);
                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);
                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, empty, empty, JzClxz, JzGjzxz, page, position.
                            addBigImgShowData(types, "", "", JzClxz, JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx, Jzfg and Jzcl chosen, leaving Gjz out. The click fills the
     * first three filter slots of addBigImgShowData and leaves gjz empty.
     */
    private void havelxAndfgCl(String Key, String pageIndex, String JzLx, String Jzfg, String Jzcl) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzFgxz = Jzfg;
        final String JzClxz = Jzcl;

        // Map holds five entries: types, page, JzLx, Jzfg and Jzcl.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);

        map.put("JzLx", JzLxxz);
        map.put("Jzfg", JzFgxz);

        map.put("Jzcl", JzClxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu reply under three active filters.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for late replies.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Page 2 and later extend the adapter and the backing list.
                    if (!page.equals("1") ) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);

                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);

                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // The previewer receives three filter values and page.
                            addBigImgShowData(types, JzLxxz, JzFgxz, JzClxz, "", page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx, Jzfg and Gjz chosen, leaving Jzcl out. The click passes an
     * empty string in the Jzcl slot of addBigImgShowData.
     */
    private void havelxAndFgGjz(String Key, String pageIndex, String JzLx, String Jzfg, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzFgxz = Jzfg;
        final String JzGjzxz = Jzgjz;

        // Map holds types, page, JzLx, Jzfg and Jzgjz.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);

        map.put("JzLx", JzLxxz);
        map.put("Jzfg", JzFgxz);
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu options for this triple.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Replies after unbind are dropped.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Append path for later pages.
                    if (!page.equals("1") ) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);

                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);

                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, JzLxxz, JzFgxz, empty, JzGjzxz, page, position.
                            addBigImgShowData(types, JzLxxz, JzFgxz, "", JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // No images on page 1: the grid is emptied.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzfg, Jzcl and Gjz chosen, leaving Jzlx out. The click leaves the
     * Jzlx slot of addBigImgShowData empty.
     */
    private void havefgAndClGjz(String Key, String pageIndex, String Jzfg, String Jzcl, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzFgxz = Jzfg;
        final String JzClxz = Jzcl;
        final String JzGjzxz = Jzgjz;

        // Map holds types, page, Jzfg, Jzcl and Jzgjz.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);

        map.put("Jzfg", JzFgxz);
        map.put("Jzcl", JzClxz);
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu data for this triple replaces jzbxBean.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for replies after onDestroy.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later pages append.
                    if (!page.equals("1") ) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);

                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);

                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, empty, JzFgxz, JzClxz, JzGjzxz, page, position.
                            addBigImgShowData(types, "", JzFgxz, JzClxz, JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with Jzlx, Jzcl and Gjz chosen, leaving Jzfg out. showImg calls it from
     * the branch where only strJzfg is still the default.
     */
    private void havelxAndClGjz(String Key, String pageIndex, String JzLx, String Jzcl, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzClxz = Jzcl;
        final String JzGjzxz = Jzgjz;

        // Map holds types, page, JzLx, Jzcl and Jzgjz.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);

        map.put("JzLx", JzLxxz);
        map.put("Jzcl", JzClxz);
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu reply for this triple.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Dropped when the views are unbound.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Non-first pages extend the grid.
                    if (!page.equals("1") ) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);

                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);

                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // Slots passed: types, JzLxxz, empty, JzClxz, JzGjzxz, page, position.
                            addBigImgShowData(types, JzLxxz, "", JzClxz, JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty page 1 gives an empty grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Requests the images with all four filters chosen, so the map carries every key and the click
     * fills every filter slot of addBigImgShowData.
     */
    private void haveAll(String Key, String pageIndex, String JzLx, String Jzfg, String Jzcl, String Jzgjz) {

        if(pageIndex.equals("1") ){
            progressGgjz.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        final String types = Key;
        final String page = pageIndex;
        final String JzLxxz = JzLx;
        final String JzFgxz = Jzfg;

        final String JzClxz = Jzcl;
        final String JzGjzxz = Jzgjz;

        // Map holds six entries: types, page, JzLx, Jzfg, Jzcl and Jzgjz.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);

        map.put("JzLx", JzLxxz);
        map.put("Jzfg", JzFgxz);

        map.put("Jzcl", JzClxz);
        map.put("Jzgjz", JzGjzxz);

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Menu options under all four filters.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);

            }
        });

        OkHttpUtils.post().params(map).url("https://www.imagehub.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progressGgjz != null) {
                    progressGgjz.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Guard for replies after unbind.
                if (progressGgjz == null || recyclerView == null) {
                    return;
                }
                if(pageIndex.equals("1") ){
                    progressGgjz.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    // Later pages append through loadData and imgDataBeanList.
                    if (!page.equals("1") ) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeans);

                        yljgImgshowAdapter.loadData(loadList);
                    }
                    if(pageIndex.equals("1") ){
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(imgDataBeans);

                    if (pageIndex.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int pos) {
                            // All captured filter values and page go to the previewer.
                            addBigImgShowData(types, JzLxxz, JzFgxz, JzClxz, JzGjzxz, page, pos);
                        }
                    });
                } else if (pageIndex.equals("1")) {
                    // Empty first page clears the grid.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }

            }
        });
    }

    /**
     * Builds the previewer input from every loaded item, not only the tapped one, so the preview
     * opens at pos within the whole loaded list. One pass over imgDataBeanList fills four parallel
     * lists, which are turned into arrays and zipped by index into JzbxImgInfo entries. The filter
     * arguments are empty strings for filters that were not set when the list was requested, and
     * each entry carries them together with page and the type.
     */
    public void addBigImgShowData(String type, String jzlx, String jzfg, String jzcl, String gjz, String page, int pos) {
        List<String> imgUrl = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> imgId = new ArrayList<>();
        List<String> ctId = new ArrayList<>();
        // Each iteration adds exactly one value to each of the four lists, so they stay aligned by
        // index. Example: 3 loaded items give four lists of size 3.
        for (int i = 0; i < imgDataBeanList.size(); i++) {
            // Image address is the item's big-image path appended to a fixed base address.
            imgUrl.add("https://www.imagehub.example/admin/" + imgDataBeanList.get(i).getBigImg());
            title.add(imgDataBeanList.get(i).getFilename());
            imgId.add(imgDataBeanList.get(i).getId());
            ctId.add(imgDataBeanList.get(i).getCtid());
        }
        // The arrays have the same length as imgDataBeanList, which lets the next loop read all
        // four with one index.
        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
        String[] titleArray = title.toArray(new String[title.size()]);
        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
        // One JzbxImgInfo per loaded item, in the same order as the grid's backing list.
        List<JzbxImgInfo> imgInfoList = new ArrayList<>();
        for (int i = 0; i < imgArray.length; i++) {
            JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
            jzbxImgInfo.setOriginUrl(imgArray[i]);
            // Origin and thumbnail get the same full-size address.
            jzbxImgInfo.setThumbnailUrl(imgArray[i]);
            // allCount from the latest image reply is copied into every entry. jzbxImgBean is set
            // whenever this runs from a grid tap, because the click listener is only registered
            // after a reply has been parsed.
            jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
            jzbxImgInfo.setId(imgIdArray[i]);
            jzbxImgInfo.setCtId(ctIdArray[i]);
            jzbxImgInfo.setTitle(titleArray[i]);
            // Type, the four filter values and page record the request that produced the list.
            jzbxImgInfo.setTypes(type);
            jzbxImgInfo.setJzLx(jzlx);
            jzbxImgInfo.setJzfg(jzfg);
            jzbxImgInfo.setJzcl(jzcl);
            jzbxImgInfo.setJzgjz(gjz);
            jzbxImgInfo.setPage(page);
            imgInfoList.add(jzbxImgInfo);
        }
        // The previewer is a shared instance configured through chained setters: start index pos,
        // the entry list, a download button saving into the folder "BigImageViewDownload", scale
        // levels 1, 2 and 3, a zoom transition duration of 300, and close by button, drag or
        // click. start comes last so it runs after every setting has been applied.
        JzbxImagePreview.getInstance()
                .setContext(getContext())
                .setIndex(pos)
                .setImageInfoList(imgInfoList)
                .setShowDownButton(true)
                .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                .setFolderName("BigImageViewDownload")
                .setScaleLevel(1, 2, 3)
                .setZoomTransitionDuration(300)
                .setShowCloseButton(true)
                .setEnableDragClose(true)
                .setEnableClickClose(true)
                .start();
    }

    /**
     * Releases the view bindings and writes the default filter value back under the four
     * preference keys.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, which is what the null checks in the
        // pending request callbacks and in the retry runnable test for.
        unbinder.unbind();

        // Reset the stored filter choices
        SharedPreferenceUtil.SaveData("jzbxggjzJzlx", "\u5168\u90e8");
        // Same four keys and value that onCreateView writes.
        SharedPreferenceUtil.SaveData("jzbxggjzJzfg", "\u5168\u90e8");
        SharedPreferenceUtil.SaveData("jzbxggjzJzcl", "\u5168\u90e8");
        SharedPreferenceUtil.SaveData("jzbxggjzGjz", "\u5168\u90e8");

    }

    /**
     * No work beyond the framework's own onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Single handler for the four filter tabs, the shade and the error view. A tap on an open tab
     * closes it; a tap on a closed tab opens it, fills rvMenu with that filter's options from
     * jzbxBean and wires the option click that applies the filter. Tab taps are ignored while the
     * progress bar is visible, so the drop-down cannot change during a first-page load or a retry.
     */
    @OnClick({R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_jzcl, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        // Dispatch on the id of the view that was tapped; the ids match the @OnClick list.
        switch (view.getId()) {
            case R.id.ll_jzlx:

                // The progress bar's visibility is the busy check; a tab tap during a first-page
                // load does nothing.
                if (progressGgjz.getVisibility() != View.VISIBLE) {
                    // Second tap on the open tab closes it.
                    if (isLookjzlx) {
                        // Menu is open: close it and restore the arrows
                        imgDown();
                        // Clearing every flag here lets the trailing textColor call paint this
                        // title grey or blue instead of dark.
                        stateClose();
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);


                    } else {
                        // textColor runs before the flags change, so any previously open tab is
                        // repainted by the old flags; this title is then set dark explicitly, and
                        // the flags below make the change stick for the next textColor call.
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = true;
                        isLookjzfg = false;
                        isLookjzcl = false;
                        isLookgjz = false;
                        // Only the open tab points up.
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);


                        // Without menu data, or with an empty Jzlx list, the method returns here.
                        // The panel stays open with whatever rvMenu showed before, and the
                        // textColor call at the end of the branch is skipped. The other three tabs
                        // test for a null list instead of an empty one.
                        if((jzbxBean==null || jzbxBean.getData().get(0).getJzLx().size() == 0) ){
                            return;
                        }
                        // Options come from the first element of the menu data.
                        jzbxGgjzJzlxAdapter = new JzbxGgjzJzlxAdapter(getContext(), jzbxBean.getData().get(0).getJzLx());

                        // Options are laid out three per row.
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGgjzJzlxAdapter);

                        jzbxGgjzJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {
                                // pos indexes the same list the adapter was built on, read from
                                // jzbxBean at click time.
                                strJzlx = jzbxBean.getData().get(0).getJzLx().get(pos);
                                // The choice is saved under the preference key for this filter.
                                SharedPreferenceUtil.SaveData("jzbxggjzJzlx", strJzlx);



                                // Choosing the default option restores the placeholder title in
                                // grey, which textColor later reads as "not set"; any other option
                                // shows its own text in blue.
                                if (strJzlx.equals("\u5168\u90e8")) {
                                    tvJzlx.setText("\u5efa\u7b51\u7c7b\u578b");
                                    tvJzlx.setTextColor(Color.parseColor("#666666"));
                                    // The flag is cleared in both cases because the drop-down
                                    // closes after every pick.
                                    isLookjzlx = false;
                                } else {
                                    tvJzlx.setText(strJzlx);
                                    tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzlx = false;
                                }


                                // Reload the images from the first page
                                x=1;
                                // Picking any option restarts at page 1. Example: after load-more
                                // reached x 4, a pick sets x 1 and page "1", so the request hides
                                // the grid and rebuilds it from the first page.
                                page=""+x;
                                // Lifts a previous finishLoadMoreWithNoMoreData, so load-more
                                // works again for the new filter.
                                refresh.setNoMoreData(false);
                                // Must come after the page reset so the request sent is page "1";
                                // showImg picks the request method from all four current choices.
                                showImg();

                                // Hide the drop-down and point all arrows down
                                imgDown();
                                // Closes the panel after the pick; the arrows were reset just
                                // above.
                                llCd.setVisibility(View.GONE);
                                // Redraws the option grid of this menu adapter.
                                jzbxGgjzJzlxAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                    // Runs after both the open and the close path: after opening, this title is
                    // dark; after closing, each title is grey or blue depending on its text.
                    textColor();
                }
                break;
            case R.id.ll_jzfg:
                // Same flow as the Jzlx tab for the Jzfg filter; a tap is ignored while the
                // progress bar is visible.
                if (progressGgjz.getVisibility() != View.VISIBLE) {
                    if (isLookjzfg) {
                        imgDown();

                        stateClose();
                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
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
                        // Here the guard returns on missing menu data or a null Jzfg list; an
                        // empty list still builds an empty option grid.
                        if((jzbxBean==null || jzbxBean.getData().get(0).getJzfg() == null) ){
                            return;
                        }
                        jzbxGgjzJzfgAdapter = new JzbxGgjzJzfgAdapter(getContext(), jzbxBean.getData().get(0).getJzfg());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGgjzJzfgAdapter);
                        jzbxGgjzJzfgAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {

                                // The option is read from jzbxBean at the tapped position and
                                // becomes the Jzfg filter for showImg.
                                strJzfg = jzbxBean.getData().get(0).getJzfg().get(pos);



                                // Saved under the Jzfg preference key before the title is updated.
                                SharedPreferenceUtil.SaveData("jzbxggjzJzfg", strJzfg);
                                if (strJzfg.equals("\u5168\u90e8")) {
                                    tvJzfg.setText("\u5efa\u7b51\u98ce\u683c");
                                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                                    isLookjzfg = false;
                                } else {
                                    tvJzfg.setText(strJzfg);
                                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzfg = false;
                                }
                                // Back to the first page with load-more re-enabled, then the
                                // request for the new combination.
                                x=1;
                                page=""+x;
                                refresh.setNoMoreData(false);
                                showImg();
                                llCd.setVisibility(View.GONE);
                                imgDown();
                                jzbxGgjzJzfgAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Same flow for the Jzcl filter.
            case R.id.ll_jzcl:
                if (progressGgjz.getVisibility() != View.VISIBLE) {
                    if (isLookjzcl) {
                        imgDown();

                        stateClose();
                        tvJzcl.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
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
                        // Returns on missing menu data or a null Jzcl list, leaving the panel open
                        // without new options.
                        if((jzbxBean==null || jzbxBean.getData().get(0).getJzcl() == null) ){
                            return;
                        }
                        jzbxGgjzJzclAdapter = new JzbxGgjzJzclAdapter(getContext(), jzbxBean.getData().get(0).getJzcl());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGgjzJzclAdapter);
                        jzbxGgjzJzclAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {
                                // Tapped option becomes the Jzcl filter.
                                strJzcl = jzbxBean.getData().get(0).getJzcl().get(pos);


                                SharedPreferenceUtil.SaveData("jzbxggjzJzcl", strJzcl);
                                if (strJzcl.equals("\u5168\u90e8")) {
                                    tvJzcl.setText("\u5efa\u7b51\u6750\u6599");
                                    tvJzcl.setTextColor(Color.parseColor("#666666"));
                                    isLookjzcl = false;
                                } else {
                                    tvJzcl.setText(strJzcl);
                                    tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzcl = false;
                                }
                                // Page reset to 1 so the grid is rebuilt for the new choice.
                                x=1;
                                page=""+x;
                                refresh.setNoMoreData(false);
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxGgjzJzclAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Same flow for the Gjz filter.
            case R.id.ll_gjz:
                if (progressGgjz.getVisibility() != View.VISIBLE) {
                    if (isLookgjz) {
                        imgDown();
                        stateClose();
                        tvGjz.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        textColor();
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookjzcl = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        // Arrows are set in a different order than in the other tabs, with the
                        // same result: only the Gjz arrow points up.
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        ivJzcl.setImageResource(R.mipmap.icon_tydown);
                        // Returns on missing menu data or a null Gjz list.
                        if((jzbxBean==null || jzbxBean.getData().get(0).getGjz() == null) ){
                            return;
                        }
                        jzbxGgjzGjzAdapter = new JzbxGgjzGjzAdapter(getContext(), jzbxBean.getData().get(0).getGjz());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxGgjzGjzAdapter);
                        jzbxGgjzGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int pos) {
                                // Tapped option becomes the Gjz filter.
                                strGjz = jzbxBean.getData().get(0).getGjz().get(pos);



                                SharedPreferenceUtil.SaveData("jzbxggjzGjz", strGjz);
                                if (strGjz.equals("\u5168\u90e8")) {
                                    tvGjz.setText("\u5173\u952e\u5b57");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookgjz = false;
                                } else {
                                    tvGjz.setText(strGjz);
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookgjz = false;
                                }
                                // Page reset and request for the new filter set.
                                x=1;
                                page=""+x;
                                refresh.setNoMoreData(false);
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxGgjzGjzAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            case R.id.ll_ze:
                // Tapping the shade closes the menu and restores all titles
                llCd.setVisibility(View.GONE);
                // Arrows are reset and the flags cleared before textColor, so no title stays dark.
                imgDown();
                stateClose();
                textColor();

                break;
            // Retry after a failed request, using the current filters and the current page.
            case R.id.network_error_view:
                // The progress bar is shown at once, which also blocks tab taps until a request
                // callback hides it.
                progressGgjz.setVisibility(View.VISIBLE);
                // A background thread waits 1500 milliseconds, so the wait does not block the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);

                            // showImg updates views, so it is posted back to the main looper
                            // instead of running on the background thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the retry if the views were unbound during the wait.
                                    if (progressGgjz != null) {
                                        showImg();
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the stack trace is printed and no
                            // request is made.
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    // Sets each title's color from its open state and whether a filter is chosen
    private void textColor() {
        // Picks each title's color from two inputs: its isLook flag and whether the displayed text
        // still equals the tab's placeholder. An open tab is #333333, a closed tab showing its
        // placeholder is #666666, and a closed tab showing a chosen option is #62b7f6. Example:
        // Jzfg open and Jzlx showing a choice gives tvJzfg dark, tvJzlx blue, and the other two
        // grey.
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {

            // The test is on the text shown, not on strJzlx, so it depends on the option callback
            // having restored the placeholder when the default option was picked.
            if (tvJzlx.getText().toString().equals("\u5efa\u7b51\u7c7b\u578b")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {

                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookjzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfg.getText().toString().equals("\u5efa\u7b51\u98ce\u683c")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookjzcl) {
            tvJzcl.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzcl.getText().toString().equals("\u5efa\u7b51\u6750\u6599")) {
                tvJzcl.setTextColor(Color.parseColor("#666666"));
            } else {

                tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookgjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("\u5173\u952e\u5b57")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }

    private void stateClose() {
        // Marks every drop-down as closed; it does not hide llCd, so callers hide the panel
        // themselves.
        isLookjzlx = false;
        isLookjzfg = false;
        isLookjzcl = false;
        isLookgjz = false;
    }

    private void imgDown() {
        // Points every arrow down; used whenever the panel closes.
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivJzcl.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
