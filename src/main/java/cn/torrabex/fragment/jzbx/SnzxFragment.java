/*
 * Shows a paged two-column grid of images for one fixed types value, narrowed by up to three
 * filter choices (JzLx, Jzfg and the keyword Gjz) that the user picks from drop-down option
 * panels. Opening a filter header fills llCd from the menu response held in jzbxBean. A choice
 * updates strJzlx, strJzfg or strGjz, resets paging to page 1 and calls allShowImg, which picks
 * one of eight request methods by which filters differ from 全部. Each request method's image
 * callback rebuilds or extends imgDataBeanList, the grid adapter and the list handed to the
 * full-screen preview. Load-more and the error-view retry both go back through allShowImg with the
 * current page.
 */
package cn.torrabex.fragment.jzbx;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import cn.torrabex.adapter.JzbxSnzxGjzAdapter;
import cn.torrabex.adapter.JzbxSnzxJzfgAdapter;
import cn.torrabex.adapter.JzbxSnzxJzlxAdapter;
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
 * The fields below are shared by every callback. The request callbacks write jzbxBean,
 * jzbxImgBean, imgDataBeanList and yljgImgshowAdapter, and load-more and the filter panels read
 * them later. When several responses overlap, whichever callback runs last decides what those
 * fields hold.
 */
public class SnzxFragment extends Fragment {


    /**
     * Header views for the three filter menus. Each TextView shows either its default label or the
     * chosen option. Each ImageView shows the up or down arrow that onViewClicked or imgDown sets.
     */
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    /**
     * Image grid. Its layout manager and adapter are set only when a page-1 response contains
     * images. An empty page-1 response attaches a fresh adapter over the cleared list and leaves
     * any earlier layout manager in place.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Used only for load-more; loadRefresh turns pull-to-refresh off.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Option panel that holds rvMenu. It is visible while a filter header is open. It is hidden
     * when an option is chosen, when the open header is clicked again, or when ll_ze is clicked.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;

    /**
     * Set in onCreateView and released in onDestroy. After unbind the bound view fields are null,
     * which is why the network callbacks check views for null before touching them.
     */
    Unbinder unbinder;
    /**
     * Records which filter panel is open. Opening one header sets its flag and clears the other
     * two, so at most one flag is true after any click. textColor and the toggle test in
     * onViewClicked read these flags.
     */
    boolean isLookjzlx, isLookjzfg, isLookgjz;
    /**
     * Option adapters for rvMenu. Each one is rebuilt from the current jzbxBean lists every time
     * its panel opens.
     */
    JzbxSnzxJzlxAdapter jzbxSnzxJzlxAdapter;
    JzbxSnzxJzfgAdapter jzbxSnzxJzfgAdapter;
    JzbxSnzxGjzAdapter jzbxSnzxGjzAdapter;
    /**
     * Latest parsed menu response, null until the first menu request succeeds. Before then a
     * header still opens llCd, but no option list is attached. Every read goes through
     * getData().get(0).
     */
    JzbxBean jzbxBean;
    /**
     * Option grid inside llCd, laid out in three columns. It keeps whichever option adapter was
     * set last.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Any failed request shows this view and any successful one hides it. Clicking it retries the
     * current page through allShowImg.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Visible while a page-1 image request is in flight and during a retry. onViewClicked ignores
     * header clicks while it is visible.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;


    /**
     * Current filter choices, where 全部 marks a dimension as unfiltered. allShowImg compares each
     * value against 全部 to choose a request method, and that method sends only the filters that
     * differ from it. Example: strJzfg holds an option and the other two are 全部, so the call goes
     * to haveJzfg.
     */
    String strJzlx = "全部", strJzfg = "全部", strGjz = "全部";
    /**
     * Grid adapter. It is replaced on every page-1 response, including an empty one, and later
     * pages append to it through loadData.
     */
    YljgImgshowAdapter yljgImgshowAdapter;
    /**
     * Images of the latest response only. It is rebuilt in each callback and handed to loadData on
     * pages after the first.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeans;
    /**
     * Latest parsed image response. Its allCount feeds the load-more stop test and is copied into
     * every preview entry.
     */
    JzbxImgBean jzbxImgBean;
    /**
     * Images accumulated across pages for the current filters. Page 1 clears it and each non-empty
     * response extends it. The grid adapter is built over this list, and the preview list is
     * rebuilt from all of it, so preview indexes match grid positions.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
    /**
     * x is the page counter and page is its string form sent with each request. A filter choice
     * resets both to 1 and load-more increments them together; the shown code updates them as a
     * pair.
     */
    int x = 1;
    String page = "1";


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // resolved against container.
        View view = inflater.inflate(R.layout.fragment_snzx, null);
        // Binding has to happen before the first view access on the next line; the Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        llCd.setVisibility(View.GONE);
        // Resets the three stored choices to 全部 so they match the field defaults. Each later
        // choice overwrites its key, and onDestroy resets them again.
        SharedPreferenceUtil.SaveData("jzbxsnzxJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxsnzxJzfg", "全部");
        SharedPreferenceUtil.SaveData("jzbxsnzxGjz", "全部");
        // The menu and the first image page are both requested without filters. Both requests run
        // asynchronously, so a header can be clicked before jzbxBean arrives, and its panel then
        // opens with no options.
        topMenu("室内装修", "1");

        allDataImg("室内装修", "1");
        // Installs the load-more listener. The listener reads yljgImgshowAdapter and jzbxImgBean,
        // which stay null until the first image response.
        loadRefresh();
        return view;
    }

    //上拉加载更多
    public void loadRefresh() {
        //去掉下拉刷新
        refresh.setEnableRefresh(false);
        //上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Fires when the user scrolls past the end of the grid. The decision is deferred 2000
            // ms on the layout's view, so it uses whatever response state exists after that delay.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Runs on the main thread through the view's message queue, so it can touch the
                // adapter and views directly.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No image response has arrived yet, so this only ends the load-more
                        // animation and requests nothing.
                        if (yljgImgshowAdapter == null || jzbxImgBean == null) {
                            refresh.finishLoadMore();
                        } else if (yljgImgshowAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                            // Stops load-more once the grid holds at least allCount items. For
                            // example, with allCount "40" and 40 items shown, no further page is
                            // requested. The setNoMoreData(false) call made on each filter choice
                            // turns load-more back on.
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Advances to the next page, for example x from 2 to 3 and page "3".
                            // allShowImg then requests that page with the current filters.
                            x++;
                            page = x + "";
                            allShowImg();
                            // Runs right after the request is started and does not wait for it;
                            // the request's callback appends the new images when it arrives.
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Posts types and page to the menu URL and stores the parsed result in jzbxBean. The page
     * parameter shadows the field. The filtered menu requests are made inside the have* methods
     * instead.
     */
    public void topMenu(String types, final String page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The null checks matter because this callback can run after unbind has cleared
                // the views. On failure the grid contents are left as they were.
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
                // Overwrites the menu state. Panels opened later take their options from this
                // object, and option taps read it again at tap time.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });
    }

    /**
     * Routes the current filters and page to one request method. The eight tests cover every
     * combination of filtered and unfiltered across the three choices, so for non-null values
     * exactly one branch runs. Only the unfiltered branch calls topMenu separately, because each
     * have* method makes its own filtered menu request.
     */
    public void allShowImg() {
        // No filter set: fetch the image page and the menu without filter params.
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            allDataImg("室内装修", page);
            topMenu("室内装修", page);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzlx("室内装修", page, strJzlx);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveJzfg("室内装修", page, strJzfg);
        }
        if (strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveGjz("室内装修", page, strGjz);
        }
        // Two of the three filters are set. The following tests cover the other two-filter pairs,
        // and the last covers all three.
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && strGjz.equals("全部")) {
            haveLxAndFg("室内装修", page, strJzlx, strJzfg);
        }
        if (!strJzlx.equals("全部") && strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveLxAndGjz("室内装修", page, strJzlx, strGjz);
        }
        if (strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveFgAndGjz("室内装修", page, strJzfg, strGjz);
        }
        if (!strJzlx.equals("全部") && !strJzfg.equals("全部") && !strGjz.equals("全部")) {
            haveAll("室内装修", page, strJzlx, strJzfg, strGjz);
        }
    }


    /**
     * Requests one image page without filters and renders it. Page "1" replaces the grid contents
     * and adapter; any other page appends. The arguments are final, so the callback sees the
     * values of this call, not later changes to the page field.
     */
    public void allDataImg(final String types, final String page) {
        // Only the first page hides the grid behind the spinner; later pages load while the list
        // stays visible.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);

        // The image request goes to a different URL from topMenu and returns JzbxImgBean JSON with
        // the image list and the total count.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                // If the views were unbound, all rendering is skipped and the response is dropped
                // without updating jzbxImgBean.
                if (progress != null && recyclerView != null) {
                    if (page.equals("1")) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // jzbxImgBean is replaced before anything else reads it. As a result, the
                    // allCount stored in each preview entry and the one the load-more test uses
                    // both come from this response.
                    jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                    imgDataBeans = new ArrayList<>();
                    // An empty image list on a later page leaves the grid unchanged. An empty
                    // first page is handled by the else branch at the end.
                    if (jzbxImgBean.getImgData().size() != 0) {
                        imgDataBeans.addAll(jzbxImgBean.getImgData());
                        // On later pages, the adapter created for page 1 receives only this batch.
                        // This requires that an earlier page-1 response with images created that
                        // adapter.
                        if (!page.equals("1")) {
                            yljgImgshowAdapter.loadData(imgDataBeans);
                        }
                        // Clearing before the append keeps page 1 from stacking onto results left
                        // from an earlier filter.
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        Log.d("yaya", "===jzbxImgBean.getImgData()==" + jzbxImgBean.getImgData().size() + "\nimgDataBeans.size()=" + imgDataBeans.size());
                        // On page 1 a new adapter is built over the accumulated list, shown in a
                        // two-column vertical staggered grid.
                        if (page.equals("1")) {
                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                            // GAP_HANDLING_NONE stops the layout manager from moving items between
                            // columns to close gaps, and the null item animator turns off change
                            // animations.
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(yljgImgshowAdapter);
                        }
                        //点击图片进行预览
                        List<String> imgUrl = new ArrayList<>();
                        // These are four parallel lists built from the whole accumulated list, not
                        // just this page, so the preview covers every loaded image in grid order.
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            // Each full image URL is the fixed admin prefix joined to the item's
                            // getBigImg path. The same string is used as both the origin and the
                            // thumbnail URL below.
                            imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        final String[] titleArray = title.toArray(new String[title.size()]);
                        final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        // This first instance is discarded; the loop creates a new JzbxImgInfo for
                        // each image so entries do not share state. Example: 10 images on page 1
                        // plus 10 on page 2 give 20 entries, each tagged with this response's
                        // allCount, types and page "2".
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                        for (int i = 0; i < imgArray.length; i++) {
                            jzbxImgInfo = new JzbxImgInfo();
                            jzbxImgInfo.setOriginUrl(imgArray[i]);
                            jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                            jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                            jzbxImgInfo.setId(imgIdArray[i]);
                            jzbxImgInfo.setCtId(ctIdArray[i]);
                            jzbxImgInfo.setTitle(titleArray[i]);
                            jzbxImgInfo.setTypes(types);
                            jzbxImgInfo.setPage(page);
                            imgInfoList.add(jzbxImgInfo);
                        }
                        // The listener is set again on every non-empty response, so the click
                        // handler captures the newest imgInfoList.
                        yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The tapped position indexes imgInfoList directly. This relies on
                                // imgInfoList holding the same items in the same order as the grid
                                // adapter.
                                JzbxImagePreview
                                        .getInstance()
                                        // 上下文
                                        .setContext(getContext())
                                        // 设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        .setImageInfoList(imgInfoList)
                                        .setShowDownButton(true)        // 是否显示下载的按钮
                                        .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                        .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                        .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                        .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                        .setShowCloseButton(true)              // 是否显示关闭按钮
                                        .setEnableDragClose(true)               // 是否允许拖动退出
                                        .setEnableClickClose(true)              // 是否允许单击退出
                                        .start();
                            }
                        });

                    } else if (page.equals("1")) {
                        // An empty first page clears the list and attaches a fresh adapter over
                        // it, so results of the previous filter disappear. Any layout manager set
                        // earlier is kept.
                        imgDataBeanList.clear();
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                }
            }
        });

    }

    /**
     * Applies only the JzLx filter. The same params go to the menu URL, which refreshes jzbxBean
     * for the filtered set, and to the image URL, whose response is rendered as in allDataImg. The
     * two calls are independent and may finish in either order.
     */
    public void haveJzlx(final String types, final String page, String JzLx) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("JzLx", JzLx);
        // This menu request runs on every page, including load-more pages, and replaces jzbxBean
        // each time.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
                // Stores the filtered menu response; panels opened later list their options from
                // it.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });
        // The image request reuses the same params map, so the JzLx filter and the page go with
        // it.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                // Stops before parsing if the views were unbound, so nothing in the fragment state
                // changes.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                // Here the empty first page is handled before the non-empty branch rather than as
                // its else. The result matches the other methods: a cleared list and a fresh
                // adapter.
                if (page.equals("1") && jzbxImgBean.getImgData().size() == 0) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        // Later pages append only the new batch to the adapter made for page 1.
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Copies the JzLx filter into each preview entry along with types and
                        // page; this is the only way these entries differ from allDataImg's.
                        jzbxImgInfo.setJzLx(JzLx);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                }
            }
        });
    }

    /**
     * Same flow as haveJzlx, with only the Jzfg filter in both requests.
     */
    public void haveJzfg(final String types, final String page, String Jzfg) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("Jzfg", Jzfg);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // The image request carries the same params, so its results match the Jzfg choice.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    // Appends imgDataBeans, which holds exactly this response's images, so the
                    // outcome matches the methods that append getImgData directly.
                    imgDataBeanList.addAll(imgDataBeans);
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Tags each preview entry with the Jzfg filter.
                        jzbxImgInfo.setJzfg(Jzfg);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }

    /**
     * Same flow with only the keyword filter. It is sent under the key Jzgjz, while the field
     * holding the choice is strGjz.
     */
    public void haveGjz(final String types, final String page, String Jzgjz) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // The keyword travels with the image request through the shared params map.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Tags each preview entry with the Jzgjz value.
                        jzbxImgInfo.setJzgjz(Jzgjz);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }

    /**
     * Sends the JzLx and Jzfg filters together in both requests; rendering matches the
     * single-filter methods.
     */
    public void haveLxAndFg(final String types, final String page, String JzLx, String Jzfg) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("JzLx", JzLx);
        params.put("Jzfg", Jzfg);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // Image request for the combined JzLx and Jzfg filters.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Both filter values go onto each preview entry.
                        jzbxImgInfo.setJzLx(JzLx);
                        jzbxImgInfo.setJzfg(Jzfg);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }

    /**
     * Sends JzLx plus the Jzgjz keyword; Jzfg is left out of the params, so the server sees it as
     * unset.
     */
    public void haveLxAndGjz(final String types, final String page, String JzLx, String Jzgjz) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("JzLx", JzLx);
        params.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // Image request for the JzLx and keyword pair.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Copies both filters onto each preview entry.
                        jzbxImgInfo.setJzLx(JzLx);
                        jzbxImgInfo.setJzgjz(Jzgjz);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }

    /**
     * Sends Jzfg plus Jzgjz, with JzLx left out.
     */
    public void haveFgAndGjz(final String types, final String page, String Jzfg, String Jzgjz) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("Jzfg", Jzfg);
        params.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // Image request for the Jzfg and keyword pair.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Copies both filters onto each preview entry.
                        jzbxImgInfo.setJzfg(Jzfg);
                        jzbxImgInfo.setJzgjz(Jzgjz);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }

    /**
     * All three filters are set, giving the largest params map of the request methods; rendering
     * is the same as in the others.
     */
    public void haveAll(final String types, final String page, String JzLx, String Jzfg, String Jzgjz) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("types", types);
        params.put("page", page);
        params.put("JzLx", JzLx);
        params.put("Jzfg", Jzfg);
        params.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
        // Image request carrying all three filters and the page.
        OkHttpUtils.post().params(params).url("https://www.app-host.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                imgDataBeans = new ArrayList<>();
                if (jzbxImgBean.getImgData().size() != 0) {
                    imgDataBeans.addAll(jzbxImgBean.getImgData());
                    if (!page.equals("1")) {
                        yljgImgshowAdapter.loadData(imgDataBeans);
                    }
                    if (page.equals("1")) {
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(jzbxImgBean.getImgData());
                    if (page.equals("1")) {
                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    //点击图片进行预览
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.app-host.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    final String[] titleArray = title.toArray(new String[title.size()]);
                    final String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    final String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    final List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        jzbxImgInfo = new JzbxImgInfo();
                        jzbxImgInfo.setOriginUrl(imgArray[i]);
                        jzbxImgInfo.setThumbnailUrl(imgArray[i]);
                        jzbxImgInfo.setAllData(jzbxImgBean.getAllCount());
                        jzbxImgInfo.setId(imgIdArray[i]);
                        jzbxImgInfo.setCtId(ctIdArray[i]);
                        jzbxImgInfo.setTitle(titleArray[i]);
                        jzbxImgInfo.setTypes(types);
                        jzbxImgInfo.setPage(page);
                        // Copies all three filter values onto each preview entry.
                        jzbxImgInfo.setJzLx(JzLx);
                        jzbxImgInfo.setJzfg(Jzfg);
                        jzbxImgInfo.setJzgjz(Jzgjz);
                        imgInfoList.add(jzbxImgInfo);
                    }
                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            JzbxImagePreview
                                    .getInstance()
                                    // 上下文
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    .setShowDownButton(true)        // 是否显示下载的按钮
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)   // 这里是全部设置原始图下载
                                    .setFolderName("BigImageViewDownload")  // 设置下载图片保存文件夹名称
                                    .setScaleLevel(1, 2, 3)                 // 设置缩放倍数，最小，中间，最大缩放倍数
                                    .setZoomTransitionDuration(300)         // 设置动画的时长 毫秒
                                    .setShowCloseButton(true)              // 是否显示关闭按钮
                                    .setEnableDragClose(true)               // 是否允许拖动退出
                                    .setEnableClickClose(true)              // 是否允许单击退出
                                    .start();
                        }
                    });

                } else if (page.equals("1")) {
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });
    }


    /**
     * Unbinds the views and resets the three stored choices to 全部, so a new instance starts with
     * no stored filters. Requests still in flight then find null views and skip rendering.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the bound fields are null, which the callbacks' null checks rely on.
        unbinder.unbind();
        SharedPreferenceUtil.SaveData("jzbxsnzxJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxsnzxJzfg", "全部");
        SharedPreferenceUtil.SaveData("jzbxsnzxGjz", "全部");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only calls super. Unbinding happens later, in onDestroy, so the bound fields still point at
     * the old views until then.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Header rows open or close their option panel, the error view retries, and ll_ze closes the
     * open panel.
     */
    @OnClick({R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_gjz, R.id.network_error_view, R.id.ll_ze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // Header clicks are ignored while the spinner is visible, that is, during a page-1
                // load or a retry.
                if (progress.getVisibility() != View.VISIBLE) {
                    // Clicking the header of the open panel closes it: arrows point down, flags
                    // are cleared and the panel is hidden.
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        // textColor runs here with the old flags and again after this if/else with
                        // the new ones. The second call is what returns the previously open header
                        // to its resting colour.
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        // Exactly one flag is set, so the next click on this header closes the
                        // panel, and a click on another header switches panels.
                        isLookjzlx = true;
                        isLookjzfg = false;
                        isLookgjz = false;
                        // The up arrow marks the open header and the other two are forced down, in
                        // case a different panel was open.
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Without menu data the panel is still shown, but break leaves the switch
                        // early. That skips the second textColor call and the logging, and rvMenu
                        // keeps whatever adapter it had.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzLx() == null) {
                            break;
                        }
                        // The options come from the first data element of jzbxBean. A new adapter
                        // and a three-column grid are installed each time the panel opens.
                        jzbxSnzxJzlxAdapter = new JzbxSnzxJzlxAdapter(getContext(), jzbxBean.getData().get(0).getJzLx());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxSnzxJzlxAdapter);
                        jzbxSnzxJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The chosen option is read from jzbxBean at tap time. If a newer
                                // menu response has replaced jzbxBean in the meantime, position
                                // indexes the newer list.
                                strJzlx = jzbxBean.getData().get(0).getJzLx().get(position);
                                // Stores the choice under its key; the rest of the shown code only
                                // ever resets this key to 全部.
                                SharedPreferenceUtil.SaveData("jzbxsnzxJzlx", strJzlx);
                                // Choosing 全部 restores the default label and grey text, which
                                // textColor uses to tell unfiltered from filtered. Any other
                                // option shows its own text in the highlight colour.
                                if (strJzlx.equals("全部")) {
                                    tvJzlx.setText("建筑类型");
                                    tvJzlx.setTextColor(Color.parseColor("#666666"));
                                    isLookjzlx = false;
                                } else {
                                    tvJzlx.setText(strJzlx);
                                    tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzlx = false;
                                }
                                // A new filter starts from page 1. setNoMoreData(false) clears an
                                // earlier no-more-data state, so load-more works again for the new
                                // result set.
                                x = 1;
                                page = x + "";
                                refresh.setNoMoreData(false);
                                // page is "1" here, so the chosen request method replaces the grid
                                // contents instead of appending.
                                allShowImg();
                                imgDown();

                                llCd.setVisibility(View.GONE);
                                // Refreshes the option grid, which is hidden by this point.
                                jzbxSnzxJzlxAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Recolours all three headers using the flags set above.
                    textColor();
                    if (jzbxBean != null) {
                        Log.d("yaya", "===建筑类型=" + jzbxBean.getData().get(0).getJzLx());
                        Log.d("yaya", "===建筑风格=" + jzbxBean.getData().get(0).getJzfg());
                        Log.d("yaya", "===关键字=" + jzbxBean.getData().get(0).getGjz());
                    }
                }
                break;
            // Same toggle flow as the ll_jzlx case, for the Jzfg panel.
            case R.id.ll_jzfg:
                if (progress.getVisibility() != View.VISIBLE) {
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
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // Same early break when the menu data or its Jzfg list is missing.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzfg() == null) {
                            break;
                        }
                        // Builds a fresh Jzfg option adapter from the current menu response in a
                        // three-column grid.
                        jzbxSnzxJzfgAdapter = new JzbxSnzxJzfgAdapter(getContext(), jzbxBean.getData().get(0).getJzfg());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxSnzxJzfgAdapter);
                        jzbxSnzxJzfgAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Reads the Jzfg option at the tapped position from the current
                                // jzbxBean, then stores it and resets paging the same way as the
                                // JzLx case.
                                strJzfg = jzbxBean.getData().get(0).getJzfg().get(position);
                                SharedPreferenceUtil.SaveData("jzbxsnzxJzfg", strJzfg);
                                if (strJzfg.equals("全部")) {
                                    tvJzfg.setText("建筑风格");
                                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                                    isLookjzfg = false;
                                } else {
                                    tvJzfg.setText(strJzfg);
                                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzfg = false;
                                }
                                x = 1;
                                page = x + "";
                                refresh.setNoMoreData(false);
                                allShowImg();

                                llCd.setVisibility(View.GONE);
                                // The arrows are reset after the panel is hidden; the order
                                // differs from the JzLx case, but the result is the same.
                                imgDown();
                                jzbxSnzxJzfgAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                    if (jzbxBean != null) {
                        Log.d("yaya", "===建筑类型=" + jzbxBean.getData().get(0).getJzLx());
                        Log.d("yaya", "===建筑风格=" + jzbxBean.getData().get(0).getJzfg());
                        Log.d("yaya", "===关键字=" + jzbxBean.getData().get(0).getGjz());
                    }
                }
                break;
            // Same toggle flow for the keyword panel, fed from getGjz.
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
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = false;
                        isLookjzfg = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivJzfg.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        if (jzbxBean == null || jzbxBean.getData().get(0).getGjz() == null) {
                            break;
                        }
                        // Keyword options use their own adapter type but the same three-column
                        // layout.
                        jzbxSnzxGjzAdapter = new JzbxSnzxGjzAdapter(getContext(), jzbxBean.getData().get(0).getGjz());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxSnzxGjzAdapter);
                        jzbxSnzxGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The keyword choice is stored under jzbxsnzxGjz and sent as Jzgjz
                                // by the request methods.
                                strGjz = jzbxBean.getData().get(0).getGjz().get(position);
                                SharedPreferenceUtil.SaveData("jzbxsnzxGjz", strGjz);
                                if (strGjz.equals("全部")) {
                                    tvGjz.setText("关键字");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookgjz = false;
                                } else {
                                    tvGjz.setText(strGjz);
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookgjz = false;
                                }
                                x = 1;
                                page = x + "";
                                refresh.setNoMoreData(false);
                                allShowImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxSnzxGjzAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                    if (jzbxBean != null) {
                        Log.d("yaya", "===建筑类型=" + jzbxBean.getData().get(0).getJzLx());
                        Log.d("yaya", "===建筑风格=" + jzbxBean.getData().get(0).getJzfg());
                        Log.d("yaya", "===关键字=" + jzbxBean.getData().get(0).getGjz());
                    }
                }
                break;
            // Retry: shows the spinner, which also blocks header clicks. After a 1500 ms sleep on
            // a background thread, allShowImg is posted to the UI thread. It retries the current
            // page with the current filters, so a failed load-more page is retried as that same
            // page.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                // A local copy is captured so the background thread posts through this view even
                // if the field changes afterwards.
                final View errorView = networkErrorView;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // post runs allShowImg on the main thread, where the request methods
                            // expect to touch views.
                            errorView.post(new Runnable() {
                                @Override
                                public void run() {
                                    allShowImg();
                                }
                            });
                        } catch (InterruptedException e) {
                            // An interrupted sleep skips the retry and only prints the stack
                            // trace; the spinner stays visible.
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // A tap on ll_ze closes any open panel and recolours the headers for the closed state.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
        }
    }

    /**
     * Sets each header's colour from its state: #333333 while its panel is open, #666666 when
     * closed and showing its default label, and #62b7f6 when closed with an option chosen. The
     * label text, not the stored choice, decides between the last two. Example: a Jzfg option
     * chosen and its panel closed gives #62b7f6.
     */
    private void textColor() {
        if (isLookjzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzlx.getText().toString().equals("建筑类型")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookjzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfg.getText().toString().equals("建筑风格")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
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
     * Marks every panel as closed; callers hide llCd and reset the arrows separately.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookjzfg = false;
        isLookgjz = false;
    }

    /**
     * Points all three header arrows down; it does not change the flags or the panel's visibility.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
