/*
 * Loads images of the "居住建筑" type from one POST endpoint into a two-column list, page by page,
 * narrowed by up to three filters picked from drop-down menus. The first load and every filter
 * choice request page 1 and replace the list, while the load-more gesture raises the page counter
 * and appends. show() picks one of eight request methods by which of strJzlx, strJzfg and strGjz
 * differ from "全部". Each posts types, page and uname plus its filters, and they handle the
 * response in nearly the same way. The parsed response is kept in suMenuBean, which the load-more
 * check and the filter menus both read.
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
import cn.torrabex.adapter.SuJzjzGjzAdapter;
import cn.torrabex.adapter.SuJzjzJzfgAdapter;
import cn.torrabex.adapter.SuJzjzJzlxAdapter;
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

public class SuJzjzFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    /**
     * Every inner image list received since the last page-1 response, in arrival order. It is
     * cleared when a page-1 response with data arrives and appended on each later page. The viewer
     * lists built in every response handler are rebuilt from this whole list, so clicking an item
     * opens a viewer that spans all loaded pages.
     */
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanList = new ArrayList<>();
    /**
     * Holds only the first inner list (index 0) of the latest response's imgData. A new list is
     * made on every response. On page 1 it becomes the adapter's backing list; on later pages it
     * is copied into loadList and appended.
     */
    List<SuMenuBean.ImgDataBean> imgBeanLists;
    /**
     * Fresh copy of imgBeanLists handed to the adapter's loadData on pages after the first, so the
     * appended data is a separate list from imgBeanLists.
     */
    List<SuMenuBean.ImgDataBean> loadList;
    /**
     * The most recently parsed response, replaced on every successful reply whatever the page. It
     * stays null until the first reply. The load-more check reads its getAllCount(), and the
     * filter menus read their options from its getFilterData(), so the menus show the filters from
     * the latest reply.
     */
    SuMenuBean suMenuBean;
    /**
     * Adapter of the main list. A new one is made on every page-1 response, including the empty
     * case, and later pages append to the current instance through loadData.
     */
    SuImgshowAdapter suImgshowAdapter;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Which filter menu is open. Opening one menu sets its flag and clears the other two, so at
     * most one is true after any menu click. Picking a value, closing a menu, or tapping the ll_ze
     * area clears them. textColor() uses them to pick label colours.
     */
    boolean isLookjzlx, isLookjzfg, isLookgjz;
    SuJzjzJzlxAdapter suJzjzJzlxAdapter;
    SuJzjzJzfgAdapter suJzjzJzfgAdapter;
    SuJzjzGjzAdapter suJzjzGjzAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * the bound view fields to null, which is why the network callbacks null-check progress,
     * recyclerView and networkErrorView.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in onCreateView. It runs the delayed load-more step and the delayed network retry on
     * the main thread, and onDestroyView removes whatever it still has queued.
     */
    private Handler mHandler;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Current filter values; "全部" means the filter is not applied. They are set only by the menu
     * item listeners and read by show() to choose the request variant. The same values are also
     * saved to shared preferences under the sujzjz keys.
     */
    String strJzlx = "全部";
    String strJzfg = "全部";
    String strGjz = "全部";
    /**
     * Read once from shared preferences in onCreateView and sent as the "uname" parameter on every
     * request.
     */
    String userName;
    /**
     * Page bookkeeping: page is the string sent to the server, and x is the counter it is derived
     * from. Since page starts as "1", x starts at 1. Load more does x++ and page = "" + x, so 1
     * becomes "2". A filter choice sets x back to 1. num is only used to seed page.
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);


    /**
     * Inflates and binds the layout, resets saved filter choices, hides the menu panel, requests
     * page 1 with no filters and installs the load-more listener. The request is asynchronous, so
     * the listener is in place before any response can arrive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view does not take layout parameters from
        // the container.
        View view = inflater.inflate(R.layout.fragment_su_jzjz, null);
        unbinder = ButterKnife.bind(this, view);
        mHandler = new Handler();
        // Saved filter values are set back to "全部" so they agree with the in-memory strJzlx,
        // strJzfg and strGjz, which also start as "全部".
        SharedPreferenceUtil.SaveData("sujzjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("sujzjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("sujzjzGjz", "全部");
        // llCd is the drop-down panel holding rvMenu; it stays hidden until a filter label is
        // tapped.
        llCd.setVisibility(View.GONE);
        userName = SharedPreferenceUtil.getStringData("userName");
        // First request is the unfiltered variant at page "1", the same value the page field holds
        // at this point.
        txtTop("居住建筑", "1",userName);
        refreshLayoutData();
        return view;
    }

    /**
     * Configures the SmartRefreshLayout so that pull-down refresh is off and only pull-up load
     * more is active. Each load-more gesture waits 2000 ms on mHandler, then either ends paging or
     * requests the next page through show(), which keeps whatever filters are currently chosen.
     */
    public void refreshLayoutData() {
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first successful response there is no adapter or total count
                        // to compare with, so the gesture is just finished without requesting
                        // anything.
                        if (suImgshowAdapter == null || suMenuBean == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // Compares items already shown with the server's total. getAllCount() is
                        // parsed as an int, so a non-numeric value throws NumberFormatException.
                        // Example: after page 1 with 20 items and getAllCount() "45", 20 < 45, so
                        // x goes from 1 to 2 and page "2" is requested; once the count reaches 45
                        // or more, paging stops.
                        if (suImgshowAdapter.getItemCount() >= Integer.parseInt(suMenuBean.getAllCount())) {
                            // Puts the layout into its no-more-data state; the filter listeners
                            // call setNoMoreData(false) so a new filter can page again.
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // page must be updated before show(), because every request method
                            // reads the page field passed in by show().
                            x++;
                            page = "" + x;
                            show();
                            // finishLoadMore runs right after the request is sent, not when its
                            // response arrives; the new items appear later through
                            // suImgshowAdapter.loadData.
                            refreshlayout.finishLoadMore();
                        }

                    }
                }, 2000);
            }
        });
    }

    /**
     * Each of the three filters is either "全部" or not, so exactly one of the eight conditions
     * below is true and exactly one request is sent. Example: strJzlx "A", strJzfg "全部", strGjz
     * "B" matches only the havelxAndGjz branch. Every branch passes the current page field.
     */
    private void show() {
        //筛选条件均为全部时显示全部数据
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            txtTop("居住建筑", page,userName);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzlx("居住建筑", page, strJzlx,userName);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzfg("居住建筑", page, strJzfg,userName);
        }
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveGjz("居住建筑", page, strGjz,userName);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            havelxAndfg("居住建筑", page, strJzlx, strJzfg,userName);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            havelxAndGjz("居住建筑", page, strJzlx, strGjz,userName);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            havefgAndGjz("居住建筑", page, strJzfg, strGjz,userName);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveAll("居住建筑", page, strJzlx, strJzfg, strGjz,userName);
        }
    }

    //无筛选条件，加载数据
    private void txtTop(final String types, final String page,String uname) {
        // Page-1 requests hide the list behind the spinner. While the spinner is visible,
        // onViewClicked ignores taps on the three filter labels. Later pages leave the list
        // visible so appending does not blank it.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Unfiltered request: only types, page and uname are sent as form parameters of the POST.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Views may already be unbound when the callback arrives, so each is null-checked.
                // Showing networkErrorView gives the user the retry target handled in
                // onViewClicked.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if(progress!=null){
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // If the views have been unbound, the whole response is ignored, including the
                // update of suMenuBean.
                if(progress!=null&&recyclerView!=null){
                    if (page.equals("1")) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The reply is parsed with Gson into SuMenuBean; malformed JSON makes fromJson
                    // throw JsonSyntaxException. The parsed object replaces suMenuBean whatever
                    // page was requested.
                    suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                    imgBeanLists = new ArrayList<>();
                    // When imgData is empty, nothing below runs. On page 1 the else branch swaps
                    // in an empty adapter. On a later page the list and viewer data are left as
                    // they were.
                    if (suMenuBean.getImgData().size() != 0) {
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                        // Later pages append only the first inner list to the adapter, through a
                        // separate copy in loadList.
                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        // Clearing before addAll keeps page 1 from stacking on results of an
                        // earlier filter or load.
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        // All inner lists of this reply are added, so the viewer lists built below
                        // cover every page loaded so far.
                        imgDataBeanList.addAll(suMenuBean.getImgData());

                        // One viewer entry per large image of every bean, in page, bean and image
                        // order. Example: a bean with three bigImgs yields three entries whose
                        // counters read "1/3", "2/3" and "3/3", all with that bean's id, title,
                        // money and number.
                        final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                    SuImgShowBean suImgShowBean = new SuImgShowBean();
                                    // bigImgs holds paths, so the server host is prefixed; the
                                    // same URL serves as both original and thumbnail.
                                    suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                    // Every entry carries the latest reply's total count, not the
                                    // one from the page it came from.
                                    suImgShowBean.setAllData(suMenuBean.getAllCount());
                                    suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                    suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                    suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                    suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                    suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                    suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                    // Position derived from the bean's place in imgDataBeanList:
                                    // inner list index i and index j within it. Example: i = 1, j
                                    // = 4 gives (4 + 1) + 1 * 20 = 25.
                                    suImgShowBean.setTopNum((j + 1) + i * 20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);

                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        // One id per bean (not per image), in the same i/j order used above; the
                        // click handler indexes it by the clicked adapter position.
                        final List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                String imgId = imgDataBeanList.get(i).get(j).getM_id();
                                imgIdList.add(imgId);
                            }
                        }
                        // Page 1 builds a new adapter on imgBeanLists with a two-column vertical
                        // staggered grid. GAP_HANDLING_NONE stops the manager from moving items
                        // between columns to fill gaps, and a null item animator turns off change
                        // animations.
                        if (page.equals("1")) {
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                    (2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(suImgshowAdapter);
                        }

                        // The listener is set again on every response so its closure holds the
                        // imgIdList and imgInfoList just rebuilt from all loaded pages; on later
                        // pages it replaces the listener on the same adapter.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Opens the image viewer at the clicked position with the full
                                // entry list and the clicked bean's id. It is configured to always
                                // load originals, allow downloads into the BigImageViewDownload
                                // folder, zoom at levels 1, 2 and 3 with a 300 ms transition, and
                                // close by button, drag or tap.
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
                        // Empty page-1 reply: the stored pages are dropped and an empty adapter
                        // replaces the old results, so the previous filter's items do not stay on
                        // screen.
                        imgDataBeanList.clear();
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }
                }

            }
        });
    }


    //建筑类型
    private void haveJzlx(final String types, final String page, String JzLx,String uname) {
        // Same flow as txtTop with the building-type filter added as "JzLx"; show() calls it when
        // only strJzlx is not "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The filter value is sent as the raw string picked from the menu.
        map.put("JzLx", JzLx);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling matches txtTop: error view shown, spinner hidden, list and
                // stored data unchanged.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Unlike txtTop this returns early when views are unbound, with the same effect
                // that the reply is ignored.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // The empty page-1 case is handled before the data branch rather than in an else.
                // An empty reply then resets the stored pages and installs an empty adapter, and
                // the branch below is skipped because imgData is empty.
                if (page.equals("1") && suMenuBean.getImgData().size() == 0) {
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }
                // From here the handling follows txtTop: append on later pages, reset on page 1,
                // then rebuild the viewer and id lists from every stored page.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            // Inner loop runs once per large image path, so a bean without images
                            // adds no viewer entry but still adds an id below.
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // A page-1 reply with data builds the adapter and grid here, after the viewer
                    // lists, so the listener below attaches to the new adapter.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(suImgshowAdapter);
                    }

                    // Rebinding here keeps clicks tied to the lists built in this reply.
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
                }

            }
        });
    }


    //建筑风格
    private void haveJzfg(final String types, final String page, String Jzfg,String uname) {
        // Style-filter variant: sends "Jzfg" besides the base parameters; show() calls it when
        // only strJzfg is not "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure leaves list and page state as they were; only the error view and spinner
                // change.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply is dropped if the fragment's views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // The new suMenuBean also replaces the filter options used by the menus in
                // onViewClicked.
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Data branch and empty page-1 branch follow txtTop's layout.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    // Viewer entries are rebuilt from scratch from all stored pages on each reply,
                    // not appended.
                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page-1 data gets a fresh adapter and staggered two-column grid.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 reply for this filter clears stored pages and shows an empty
                    // list.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    //关键字
    private void haveGjz(final String types, final String page, String gjz,String uname) {
        // Keyword-filter variant: sends "gjz" besides the base parameters; show() calls it when
        // only strGjz is not "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, only the error view and spinner change.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply ignored once views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Non-empty reply: append or reset as in txtTop, then rebuild viewer data.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                // Same position formula as in txtTop: the bean's index in its
                                // inner list plus 1, plus 20 per preceding inner list.
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page 1 installs a new adapter and grid for the keyword results.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 keyword result replaces the list with an empty adapter.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }

    //建筑类型和建筑风格
    private void havelxAndfg(final String types, final String page, String JzLx, String Jzfg,String uname) {
        // Type and style filters together: sends both "JzLx" and "Jzfg"; show() calls it when
        // those two are set and strGjz is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling matches the other variants.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply is dropped if the views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Non-empty reply follows the shared append, reset and rebuild steps.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page-1 data replaces adapter and layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 result clears stored pages and the list.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }


    //建筑类型和关键字
    private void havelxAndGjz(final String types, final String page, String JzLx, String gjz,String uname) {
        // Type and keyword filters together: sends "JzLx" and "gjz"; show() calls it when those
        // two are set and strJzfg is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling matches the other variants.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply is dropped if the views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Non-empty reply follows the shared steps.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page-1 data replaces adapter and layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 result clears stored pages and the list.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }


    //建筑风格和关键字
    private void havefgAndGjz(final String types, final String page, String Jzfg, String gjz,String uname) {
        // Style and keyword filters together: sends "Jzfg" and "gjz"; show() calls it when those
        // two are set and strJzlx is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzfg", Jzfg);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling matches the other variants.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply is dropped if the views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Non-empty reply follows the shared steps.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page-1 data replaces adapter and layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 result clears stored pages and the list.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }


    //建筑类型、建筑风格和关键字
    private void haveAll(final String types, final String page, String JzLx, String Jzfg, String gjz,String uname) {
        // All three filters set: sends "JzLx", "Jzfg" and "gjz" besides the base parameters;
        // show() reaches it only when none of the three is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzfg", Jzfg);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure handling matches the other variants.
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                // Reply is dropped if the views are unbound.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                imgBeanLists = new ArrayList<>();
                // Non-empty reply follows the shared steps.
                if (suMenuBean.getImgData().size() != 0) {
                    imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                    if (!page.equals("1")) {
                        loadList = new ArrayList<>();
                        loadList.addAll(imgBeanLists);
                        suImgshowAdapter.loadData(loadList);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(suMenuBean.getImgData());

                    final List<SuImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                            for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                SuImgShowBean suImgShowBean = new SuImgShowBean();
                                suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                suImgShowBean.setAllData(suMenuBean.getAllCount());
                                suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                suImgShowBean.setTopNum((j + 1) + i * 20);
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
                    // Page-1 data replaces adapter and layout.
                    if (page.equals("1")) {
                        suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                                (2, StaggeredGridLayoutManager.VERTICAL);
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
                    // Empty page-1 result clears stored pages and the list.
                    imgDataBeanList.clear();
                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                    recyclerView.setAdapter(suImgshowAdapter);
                }

            }
        });
    }


    /**
     * Stops pending main-thread work, releases view bindings and resets the saved filter values to
     * "全部". The in-memory filter fields keep their values until the fragment is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every queued callback and message, so a pending load-more step or a
        // retry posted later does not run against unbound views.
        mHandler.removeCallbacksAndMessages(null);
        // After unbinding, the bound view fields are null; the network callbacks check for that
        // before touching views.
        unbinder.unbind();
        SharedPreferenceUtil.SaveData("sujzjzJzlx", "全部");
        SharedPreferenceUtil.SaveData("sujzjzJzfg", "全部");
        SharedPreferenceUtil.SaveData("sujzjzGjz", "全部");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles taps on the three filter labels, the ll_ze area and the network error view. Each
     * label opens its own menu or closes it if already open, and a menu pick resets to page 1 and
     * requests data.
     */
    @OnClick({R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // Taps on a filter label do nothing while the spinner is visible, which is the
                // case during a page-1 request and during a retry.
                if (progress.getVisibility() != View.VISIBLE) {
                    // Second tap on an open menu closes it: arrows down, all flags cleared, panel
                    // hidden.
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // Opening: this label gets the open-menu colour, the panel shows, only
                        // this flag is set and only this arrow points up.
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = true;
                        isLookjzfg = false;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Before the first reply there are no options to show. The break leaves
                        // the switch, so the panel opens with whatever rvMenu held and the
                        // textColor() call after the block is skipped.
                        if (suMenuBean == null) {
                            break;
                        }
                        // Building-type options are read from filter entry 0; the style and
                        // keyword menus use entries 1 and 2 in the same way.
                        if (suMenuBean.getFilterData().get(0).get建筑类型() != null) {
                            suJzjzJzlxAdapter = new SuJzjzJzlxAdapter(getContext(), suMenuBean.getFilterData().get(0).get建筑类型());
                            // Options are laid out in a three-column grid; a new adapter is
                            // created on every opening.
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suJzjzJzlxAdapter);
                            suJzjzJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen option becomes the filter and is saved. Choosing
                                    // "全部" restores the default label text, which textColor() then
                                    // treats as no filter.
                                    strJzlx = suMenuBean.getFilterData().get(0).get建筑类型().get(position);
                                    SharedPreferenceUtil.SaveData("sujzjzJzlx", strJzlx);
                                    if (strJzlx.equals("全部")) {
                                        tvJzlx.setText("建筑类型");
                                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                                        isLookjzlx = false;
                                    } else {
                                        tvJzlx.setText(strJzlx);
                                        tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjzlx = false;
                                    }

                                    // A new filter restarts paging: page goes back to "1", the
                                    // no-more-data state is cleared, and show() sends the page-1
                                    // request that replaces the list. The menu is then closed.
                                    x = 1;
                                    page = "" + x;
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suJzjzJzlxAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    // Recolours all three labels from the flags and label texts after the open or
                    // close above.
                    textColor();
                }
                break;
            case R.id.ll_jzfg:
                // Style label: same toggle logic as the type label, using filter entry 1.
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjzfg) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                    } else {
                        textColor();
                        tvJzfg.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        if (suMenuBean == null) {
                            break;
                        }
                        // Style options live at index 1 of the filter data.
                        if (suMenuBean.getFilterData().get(1).get建筑风格() != null) {
                            suJzjzJzfgAdapter = new SuJzjzJzfgAdapter(getContext(), suMenuBean.getFilterData().get(1).get建筑风格());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suJzjzJzfgAdapter);
                            suJzjzJzfgAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen style is stored and persisted, and the label
                                    // shows it unless it is "全部".
                                    strJzfg = suMenuBean.getFilterData().get(1).get建筑风格().get(position);
                                    SharedPreferenceUtil.SaveData("sujzjzJzfg", strJzfg);
                                    if (strJzfg.equals("全部")) {
                                        tvJzfg.setText("建筑风格");
                                        tvJzfg.setTextColor(Color.parseColor("#666666"));
                                        isLookjzfg = false;
                                    } else {
                                        tvJzfg.setText(strJzfg);
                                        tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjzfg = false;
                                    }
                                    // Restart paging from page 1 with the new style filter, then
                                    // close the panel.
                                    x = 1;
                                    page = "" + x;
                                    refresh.setNoMoreData(false);
                                    show();
                                    llCd.setVisibility(View.GONE);
                                    imgDown();
                                    suJzjzJzfgAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;
            case R.id.ll_gjz:
                // Keyword label: same toggle logic, using filter entry 2.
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
                        isLookjzfg = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        if (suMenuBean == null) {
                            break;
                        }
                        // Keyword options live at index 2 of the filter data.
                        if (suMenuBean.getFilterData().get(2).get关键字() != null) {
                            suJzjzGjzAdapter = new SuJzjzGjzAdapter(getContext(), suMenuBean.getFilterData().get(2).get关键字());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suJzjzGjzAdapter);
                            suJzjzGjzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // The chosen keyword is stored and persisted, and the label
                                    // shows it unless it is "全部".
                                    strGjz = suMenuBean.getFilterData().get(2).get关键字().get(position);
                                    SharedPreferenceUtil.SaveData("sujzjzGjz", strGjz);
                                    if (strGjz.equals("全部")) {
                                        tvGjz.setText("关键字");
                                        tvGjz.setTextColor(Color.parseColor("#666666"));
                                        isLookgjz = false;
                                    } else {
                                        tvGjz.setText(strGjz);
                                        tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookgjz = false;
                                    }
                                    // Restart paging from page 1 with the new keyword, then close
                                    // the panel.
                                    x = 1;
                                    page = "" + x;
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suJzjzGjzAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;
            // Tapping ll_ze closes whichever menu is open without changing any filter.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            // Retry after a failed request: the spinner shows at once, a background thread waits
            // 1500 ms, then show() runs on the main thread through mHandler and repeats the
            // request for the current page and filters.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A null progress means the views were unbound during the
                                    // wait, so no request is sent.
                                    if (progress != null) {
                                        show();
                                    }
                                }
                            });
                        } catch (InterruptedException e) {
                            // An interrupt during the wait only prints the stack trace; the retry
                            // request is not sent.
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Colour rule applied to each label: "#333333" if its menu is open, "#666666" if it still
     * shows its default title (no filter), otherwise "#62b7f6" (a filter is chosen). The label
     * text itself serves as the record of whether a filter is active.
     */
    private void textColor() {
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else if (tvJzlx.getText().toString().equals("建筑类型")) {
            tvJzlx.setTextColor(Color.parseColor("#666666"));
        } else {
            tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookjzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else if (tvJzfg.getText().toString().equals("建筑风格")) {
            tvJzfg.setTextColor(Color.parseColor("#666666"));
        } else {
            tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookgjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else if (tvGjz.getText().toString().equals("关键字")) {
            tvGjz.setTextColor(Color.parseColor("#666666"));
        } else {
            tvGjz.setTextColor(Color.parseColor("#62b7f6"));
        }
    }

    /**
     * Marks all three menus as closed; callers also hide the panel and reset the arrows.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookjzfg = false;
        isLookgjz = false;
    }

    /**
     * Sets all three arrow icons to the down image, the state shown when no menu is open.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
