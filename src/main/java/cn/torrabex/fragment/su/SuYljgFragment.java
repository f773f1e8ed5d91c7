/*
 * Shows a paginated two-column image grid for one fixed category ("园林景观"), fetched by POST with a
 * page number, the stored user name and up to two optional filters. Each response replaces
 * suMenuBean, appends its image groups to imgDataBeanList and rebuilds the flat lists that the
 * full-screen viewer opens with when an item is tapped. Load-more raises x and page and asks
 * show() for the next page. Picking a filter in either drop-down menu sets x back to 1 and fetches
 * page 1 again. The filter menus read their options from suMenuBean, so they depend on at least
 * one response having arrived.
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
import cn.torrabex.adapter.SuImgshowAdapter;
import cn.torrabex.adapter.SuYljgGjzAdapter;
import cn.torrabex.adapter.SuYljgLzlxAdapter;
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
 * Fragment that holds all paging and filter state in fields shared by the request callbacks, the
 * load-more listener and the menu click handlers, all running on the main thread.
 */
public class SuYljgFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Created on the main thread in onCreateView, so posted Runnables (the load-more delay and the
     * error-view retry) run on the UI thread.
     */
    private Handler mHandler;
    String userName;
    /**
     * Rebuilt on every successful response from the first group of imgData only; page 1 hands it
     * to a new adapter, later pages copy it into loadList.
     */
    List<SuMenuBean.ImgDataBean> imgBeanLists;
    /**
     * Every group from every page loaded since the last page-1 response; cleared on page 1,
     * appended otherwise, and walked in full to build the viewer's lists.
     */
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanList = new ArrayList<>();
    /**
     * Fresh copy of imgBeanLists passed to suImgshowAdapter.loadData when a page after the first
     * arrives.
     */
    List<SuMenuBean.ImgDataBean> loadList;
    /**
     * True while the matching drop-down menu is open; at most one is set at a time, because
     * opening one menu clears the other flag.
     */
    boolean isLookjzlx, isLookgjz;
    /**
     * Current filter values; "全部" means no filter, and show() picks the request variant by
     * checking which of these still equals it.
     */
    String strJzlx = "全部", strGjz = "全部";
    SuYljgLzlxAdapter suYljgLzlxAdapter;
    SuYljgGjzAdapter suYljgGjzAdapter;
    /**
     * Page counter: num seeds page as "1", and x parses it back to 1; from then on x is the number
     * that changes and page is always set to x as a string.
     */
    int num = 1;
    String page = num + "";
    int x = Integer.parseInt(page);
    SuImgshowAdapter suImgshowAdapter;
    /**
     * Latest parsed response; its getAllCount limits load-more and its getFilterData feeds both
     * filter menus, so it is null until the first response.
     */
    SuMenuBean suMenuBean;


    /**
     * Inflates the layout, binds views, resets both stored filter values to "全部", hides the menu
     * area and starts the unfiltered page-1 request before returning the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent the root's layout parameters from XML are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_su_yljg, null);
        unbinder = ButterKnife.bind(this, view);
        mHandler = new Handler();
        // Clears any filter value left in shared preferences so stored values match the "全部"
        // defaults of strJzlx and strGjz.
        SharedPreferenceUtil.SaveData("suyljgJzlx", "全部");
        SharedPreferenceUtil.SaveData("suyljgGjz", "全部");
        // The filter menu area starts hidden; the ll_jzlx and ll_gjz clicks show it.
        llCd.setVisibility(View.GONE);
        userName = SharedPreferenceUtil.getStringData("userName");
        // First load uses txtTop directly with page "1", matching x == 1 and both filters at "全部",
        // which is the same branch show() would pick.
        txtTop("园林景观", "1", userName);
        // Wires up load-more only after the first request has been sent; the listener itself waits
        // for suMenuBean and the adapter to exist.
        refreshLayoutData();
        return view;
    }

    /**
     * Configures the refresh layout for bottom load-more only; each trigger waits 2 seconds on
     * mHandler, then stops, ends paging, or requests the next page.
     */
    public void refreshLayoutData() {
        // Pull-down refresh is turned off; page 1 is reloaded only through filter selection or the
        // error view.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {

                // The 2000 ms delay runs on the main thread, so the checks below see field values
                // set by any response that arrived in the meantime.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first successful response there is nothing to page, so the
                        // spinner is just stopped.
                        if (suImgshowAdapter == null || suMenuBean == null) {
                            refreshlayout.finishLoadMore();
                        } else if (suImgshowAdapter.getItemCount() >= Integer.parseInt(suMenuBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();

                        } else {
                            // Advances the page and keeps page in step with x, then show() sends
                            // the request with the current filters; finishLoadMore does not wait
                            // for that response.
                            x = x + 1;
                            page = x + "";
                            show();
                            refreshlayout.finishLoadMore();
                        }

                    }
                }, 2000);
            }
        });
    }
    /**
     * Routes a request for the current page to one of four variants by which filters differ from
     * "全部"; the conditions are mutually exclusive, so exactly one request is sent.
     */
    private void show(){
        //全部
        if (strJzlx.equals("全部") && strGjz.equals("全部")) {
            // Neither filter set: only type, page and user name are sent.
            txtTop("园林景观", page, userName);
        }
        //有建筑类型无关键字
        if (!strJzlx.equals("全部") && strGjz.equals("全部")) {
            // Only the first filter set, e.g. strJzlx "X" with strGjz "全部" calls haveJzlx with
            // "X".
            haveJzlx("园林景观", page, strJzlx, userName);

        }
        //无建筑类型有关键字
        if (strJzlx.equals("全部") && !strGjz.equals("全部")) {
            // Only the second filter set; its value travels as the "gjz" parameter.
            haveGjz("园林景观", page, strGjz, userName);
        }
        //建筑类型关键字都有
        if (!strJzlx.equals("全部") && !strGjz.equals("全部")) {
            // Both filters set; both values are sent together.
            havelxAndGjz("园林景观", page, strJzlx, strGjz, userName);

        }
    }
    /**
     * Unfiltered request for one page; the three filtered variants below repeat this response
     * handling and differ only in the POST parameters and in how the null guard is written.
     */
    private void txtTop( String types, final String page, String uname) {
        // On page 1 the grid is hidden behind the spinner; later pages keep the grid visible while
        // loading.
        if (page.equals("1")){
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("uname", uname);
        // Asynchronous POST whose callbacks run on the main thread, so they may update views and
        // fields directly, but only after checking that the views are still bound.
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Shows the retry view; tapping it calls show() again with whatever page and
                // filters are current.
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.VISIBLE);

                }
                // Hides the spinner on failure; on page 1 the grid stays hidden because
                // recyclerView was set to GONE before the request.
                if (progress!=null)progress.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // A successful response hides any earlier error view regardless of page.
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.GONE);

                }
                // Both views are null once onDestroyView has unbound them, and then the whole
                // response is ignored, including the update of suMenuBean.
                if (progress!=null&&recyclerView!=null) {
                    if (page.equals("1")) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    }
                    // suMenuBean is replaced on every response, so getAllCount and the filter
                    // options always come from the latest request.
                    suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                    imgBeanLists = new ArrayList<>();
                    // An empty imgData list skips all list building; only page 1 reacts to it, in
                    // the else branch below.
                    if (suMenuBean.getImgData().size() != 0) {
                        // Only the first group goes to the adapter, while all groups are kept in
                        // imgDataBeanList for the viewer.
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                        // Later pages are appended to the existing adapter; page 1 instead creates
                        // a new adapter further down from the same imgBeanLists.
                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        // Clearing before addAll makes page 1 start a new accumulation, so results
                        // from an earlier filter are dropped.
                        if (page.equals("1"))imgDataBeanList.clear();
                        // Appends every group of this page; the viewer lists below are rebuilt
                        // from the whole accumulation each time.
                        imgDataBeanList.addAll(suMenuBean.getImgData());
                        //All Data
                        final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        // Builds one entry per big image across all groups and items, so an item
                        // with three images contributes three entries.
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                // For item j of group i: group 1, item 2 gives a top number of 2 +
                                // 1 + 1 * 20 = 23, and its first of three images gets a down label
                                // of "1/3".
                                for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    //大图路径原始
                                    suImgShowBean.setOriginUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    //大图路径
                                    suImgShowBean.setThumbnailUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    //总数量
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    //金额
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    //标题
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    //编号
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    //是否收藏
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    //Mid
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    //页码显示
                                    suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    //顶部显示1/xx
                                    suImgShowBean.setTopNum(j + 1 + i * 20);
                                    // Each entry also records the category and the page string of
                                    // the response that built this list, not the page its item
                                    // came from.
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);

                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        // mid只用于点击
                        final List<String> imgIdList = new ArrayList<>();
                        // One id per item, not per image, in the same group and item order as
                        // imgDataBeanList; the click position indexes this list.
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }

                        //瀑布流
                        if (page.equals("1")) {
                            // Page 1 always gets a new adapter built on imgBeanLists, replacing
                            // any adapter from an earlier filter or page.
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            // Two vertical columns; with GAP_HANDLING_NONE the manager does not
                            // move items between columns to close gaps left by uneven heights.
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            //解决闪屏
                            recyclerView.setItemAnimator(null);
                            // Set after the layout manager so the new adapter is laid out in the
                            // staggered grid.
                            recyclerView.setAdapter(suImgshowAdapter);
                        }

                        // Registered again after every response so the click handler captures the
                        // imgInfoList and imgIdList built from the current accumulation.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {

                                // Opens the shared viewer at the tapped position with all
                                // accumulated image entries, always loading original images,
                                // allowing download to the named folder and closing by drag, tap
                                // or button.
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
                        // An empty first page clears the accumulation and swaps in an adapter over
                        // the empty imgBeanLists, so an earlier result set is not left on screen.
                        imgDataBeanList.clear();
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                }

            }
        });
    }

    /**
     * Same flow as txtTop with the first filter value added as the "JzLx" parameter.
     */
    private void haveJzlx( String types, final String page, String JzLx, String uname) {
        if (page.equals("1")){
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }

        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress!=null){
                    progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.GONE);
                }
                // Early return when the views are unbound, in place of the nested block txtTop
                // uses; the effect is the same.
                if (progress == null || recyclerView == null) return;

                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // From here the handling matches txtTop: append or replace the adapter data, then
                // rebuild the viewer lists from imgDataBeanList.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) imgDataBeanList.clear();
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                //大图路径原始
                                suImgShowBean.setOriginUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //大图路径
                                suImgShowBean.setThumbnailUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //总数量
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                //金额
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                //标题
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                //编号
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                //是否收藏
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                //Mid
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                //页码显示
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                //顶部显示1/xx
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);

                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    // mid只用于点击
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }

                    //瀑布流
                    if (page.equals("1")) {
                        // New adapter and grid only on page 1; later pages reuse the adapter that
                        // loadData already fed.
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }

                    // Replaces the click listener so taps use the lists built just above.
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
                                    .setEnableDragClose(true)//whether can drop layer
                                    .setEnableClickClose(true)//pic click close
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    // Empty first page for this filter: the grid is emptied rather than keeping
                    // results from the previous filter.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    /**
     * Same flow as txtTop with the second filter value added as the "gjz" parameter.
     */
    private void haveGjz( String types, final String page, String gjz, String uname) {
        if (page.equals("1")){
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The other filter is not sent here, because show() only chooses this variant when strJzlx
        // is "全部".
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress!=null){
                    progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.GONE);
                }

                // Nothing below runs once the views are unbound, so suMenuBean keeps its previous
                // value in that case.
                if (progress == null || recyclerView == null) return;
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    // Page 1 of this filter starts the accumulation over, so the viewer indexes
                    // only this filter's items.
                    if (page.equals("1")) imgDataBeanList.clear();
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                //大图路径原始
                                suImgShowBean.setOriginUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //大图路径
                                suImgShowBean.setThumbnailUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //总数量
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                //金额
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                //标题
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                //编号
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                //是否收藏
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                //Mid
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                //页码显示
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                //顶部显示1/xx
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);

                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    // mid只用于点击
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }

                    //瀑布流
                    if (page.equals("1")) {
                        // Rebuilds the layout manager as in txtTop so every page-1 load starts
                        // from a fresh two-column grid.
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);

                    }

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
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    /**
     * Same flow as txtTop with both filter values sent, used when neither is "全部".
     */
    private void havelxAndGjz( String types, final String page, String JzLx, String gjz, String uname) {
        if (page.equals("1")){
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Carries both "JzLx" and "gjz", the union of the parameters sent by haveJzlx and haveGjz.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("gjz", gjz);
        map.put("uname", uname);
        // Same endpoint as the other three variants; only the parameter map tells the requests
        // apart.
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/sumx/su.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress!=null){
                    progress.setVisibility(View.GONE);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.GONE);
                }

                if (progress == null || recyclerView == null) return;
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // The filter options in this response replace those used by the menus.
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    // As in the other variants, later pages add to imgDataBeanList while page 1
                    // resets it.
                    if (page.equals("1")) imgDataBeanList.clear();
                    imgDataBeanList.addAll(suMenuBean.getImgData());
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                //大图路径原始
                                suImgShowBean.setOriginUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //大图路径
                                suImgShowBean.setThumbnailUrl("https://www.torrabex.cn" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                //总数量
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                //金额
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                //标题
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                //编号
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                //是否收藏
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                //Mid
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                //页码显示
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                //顶部显示1/xx
                                suImgShowBean.setTopNum(j + 1 + i * 20);
                                suImgShowBean.setTypes(types);
                                suImgShowBean.setPage(page);

                                imgInfoList.add(suImgShowBean);
                            }
                        }
                    }
                    // mid只用于点击
                    final List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            String imgId = imgDataBeanList.get(i).get(j).getM_id();
                            imgIdList.add(imgId);
                        }
                    }

                    //瀑布流
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }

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
                    // Clears stale results when both filters together return nothing on page 1.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    /**
     * Unbinds the views, which nulls the bound fields that later callbacks check, and resets both
     * stored filters to "全部" so the next view starts unfiltered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come after super.onDestroyView; any response or retry that arrives later finds null
        // views and does nothing.
        unbinder.unbind();
        SharedPreferenceUtil.SaveData("suyljgJzlx", "全部");
        SharedPreferenceUtil.SaveData("suyljgGjz", "全部");
    }

    /**
     * Adds no behavior; filter state lives on until onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles the two filter headers, the dim area that closes the menu, and the error view that
     * retries the current request.
     */
    @OnClick({ R.id.ll_jzlx, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // Menus cannot be opened or closed while the page-1 spinner is showing.
                if (progress.getVisibility() != View.VISIBLE) {
                    // A second tap on an open menu closes it, resets both arrows and both flags,
                    // and hides the menu area.
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        // Recolors both labels before marking this menu open, so the other header
                        // drops back to its idle color.
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        // Options come from the first filter group of the latest response; with no
                        // response yet the menu area opens empty.
                        if (suMenuBean != null && suMenuBean.getFilterData().get(0).get建筑类型() != null) {
                            suYljgLzlxAdapter = new SuYljgLzlxAdapter(getContext(), suMenuBean.getFilterData().get(0).get建筑类型());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suYljgLzlxAdapter);
                            suYljgLzlxAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The picked value is stored in both the field and shared
                                    // preferences; the "全部" entry clears this filter.
                                    strJzlx = suMenuBean.getFilterData().get(0).get建筑类型().get(position);
                                    SharedPreferenceUtil.SaveData("suyljgJzlx", strJzlx);
                                    // Either branch closes this menu's state; the label shows the
                                    // picked value in the accent color, or the default text in
                                    // grey for "全部".
                                    if (strJzlx.equals("全部")) {
                                        tvJzlx.setText("建筑类型");
                                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                                        isLookjzlx = false;
                                    } else {
                                        tvJzlx.setText(strJzlx);
                                        tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjzlx = false;
                                    }
                                    // A new filter always restarts at page 1; setNoMoreData(false)
                                    // lets load-more work again after an earlier
                                    // finishLoadMoreWithNoMoreData.
                                    x = 1;
                                    page = x + "";
                                    refresh.setNoMoreData(false);
                                    // Sends the page-1 request for the new filter combination,
                                    // which clears imgDataBeanList and replaces the adapter when
                                    // it answers.
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suYljgLzlxAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    // Runs after either branch so both labels match the final open or closed
                    // state.
                    textColor();
                }
                break;
            case R.id.ll_gjz:
                // Mirrors the first header for the second filter, reading its options from the
                // second filter group.
                if (progress.getVisibility() != View.VISIBLE) {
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
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        // Reads the second filter group of the latest response to build this
                        // menu's options.
                        if (suMenuBean.getFilterData().get(1).get关键字() != null) {

                            suYljgGjzAdapter = new SuYljgGjzAdapter(getContext(), suMenuBean.getFilterData().get(1).get关键字());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suYljgGjzAdapter);
                            suYljgGjzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Saved under its own preference key, separate from the first
                                    // filter's value.
                                    strGjz = suMenuBean.getFilterData().get(1).get关键字().get(position);
                                    SharedPreferenceUtil.SaveData("suyljgGjz", strGjz);
                                    if (strGjz.equals("全部")) {
                                        tvGjz.setText("建筑风格");
                                        tvGjz.setTextColor(Color.parseColor("#666666"));
                                        isLookgjz = false;
                                    } else {
                                        tvGjz.setText(strGjz);
                                        tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookgjz = false;

                                    }
                                    // Same reset as for the first filter: page 1, paging
                                    // re-enabled, new request.
                                    x = 1;
                                    page = x + "";
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suYljgGjzAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;

            // Tapping outside the options closes whichever menu is open without changing any
            // filter.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            // Retry: shows the spinner at once, waits 1.5 seconds on a background thread, then
            // posts show() back to the main thread for the current page and filters.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                // The sleep runs off the main thread so the UI stays responsive while waiting.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // show() touches views and must run on the main thread, hence the post
                            // through mHandler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // progress is null if the view was destroyed during the wait,
                                    // in which case no request is made.
                                    if (progress != null) {
                                        show();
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
    /**
     * Sets each label's color from its state: dark while its menu is open, grey when showing its
     * default text, accent when a filter value is shown.
     */
    private void textColor() {

        // Open-menu state wins over the label text, so an open menu's header is dark even when it
        // shows a chosen value.
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            // The label text shows whether a value is picked: default text means grey, anything
            // else means accent.
            if (tvJzlx.getText().toString().equals("建筑类型"))
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            else
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
        }

        // Same rule for the second header, compared against its own default text.
        if (isLookgjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字"))
                tvGjz.setTextColor(Color.parseColor("#666666"));
            else
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
        }
    }

    /**
     * Marks both menus closed; callers hide llCd and reset the arrows themselves.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookgjz = false;
    }

    /**
     * Points both header arrows down, the closed-menu state shown at start-up.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
