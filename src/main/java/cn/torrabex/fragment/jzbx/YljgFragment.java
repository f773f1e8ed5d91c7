/*
 * Shows one fixed image category as a paged two-column image grid, with two filter drop-downs
 * above it whose values come from a separate menu request. onCreateView binds the views and resets
 * both stored filter values to "全部". It then sends the first menu request and the first image
 * page, and sets up load-more. showImg is the shared entry point for reloads: it reads the current
 * filters (strJzlx, strGjz) and the page string, picks one of four image requests plus a matching
 * menu request, and is called from load-more, from filter selection and from the error-view retry.
 * Each image response either rebuilds the grid (page "1") or appends to it, and re-registers the
 * preview click listener over the whole accumulated list.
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
import cn.torrabex.adapter.JzbxYljgGjzAdapter;
import cn.torrabex.adapter.JzbxYljgJzlxAdapter;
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
 * Fragment that owns both the request logic and the view state; all fields below are shared
 * between the click handlers and the asynchronous network callbacks.
 */
public class YljgFragment extends Fragment {


    /**
     * Three-column grid inside the llCd panel; its adapter is replaced with either the keyword
     * list or the type list each time one of the two panels is opened.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;


    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;

    /**
     * Drop-down panel holding rvMenu; it is visible only while a filter menu is open and is hidden
     * on selection, on a second tap of the same header, and on a tap of ll_ze.
     */
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Main image grid; it is hidden while a first page loads and shown again when that response
     * arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;

    /**
     * Shown by the error callback of every request, image or menu; tapping it triggers a delayed
     * retry through showImg.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Visible during first-page loads and retry waits; onViewClicked also reads it to ignore
     * filter-header taps while it is showing.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Used only for load-more; pull-to-refresh is switched off in refreshLayoutData.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Holds only the batch from the most recent image response; each response replaces it with a
     * new list, and it feeds the adapter's loadData on pages after the first.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeans;
    /**
     * Accumulates every image of the current filter across pages; it is cleared when a page "1"
     * response arrives, and the preview list and click positions are built from it.
     */
    List<JzbxImgBean.ImgDataBean> imgDataBeanList = new ArrayList<>();


    /**
     * Latest menu data, overwritten by every menu request; the filter panels read element 0 of its
     * data list when they open.
     */
    JzbxBean jzbxBean;
    /**
     * Latest image response; load-more compares the adapter's item count with its getAllCount
     * value to decide whether more pages exist.
     */
    JzbxImgBean jzbxImgBean;

    /**
     * Recreated every time a panel opens, so each opening starts from the current jzbxBean.
     */
    JzbxYljgJzlxAdapter jzbxYljgJzlxAdapter;
    JzbxYljgGjzAdapter jzbxYljgGjzAdapter;

    /**
     * Recreated on every page "1" response and attached to recyclerView; later pages call loadData
     * on the same instance, so it must exist before any page beyond the first is handled.
     */
    YljgImgshowAdapter yljgImgshowAdapter;


    /**
     * True while the type panel is open, and isLookgjz while the keyword panel is open; opening
     * either panel sets the other to false, so at most one is true after a header tap.
     */
    boolean isLookjzlx;
    boolean isLookgjz;


    /**
     * Current filter values; "全部" means no filter, and showImg chooses its request by comparing
     * each against that string.
     */
    String strJzlx = "全部";
    String strGjz = "全部";

    /**
     * x is the numeric page counter and page is its string form sent to the server; both start at
     * 1, and each place that changes x also rewrites page so the two stay equal.
     */
    int num = 1;
    String page = num+"";
    int x = Integer.parseInt(page);

    /**
     * Returned by ButterKnife.bind and used in onDestroy to release the bound views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before anything else here, because every later step touches
        // @BindView fields that stay null until ButterKnife.bind assigns them.
        View view = inflater.inflate(R.layout.fragment_yljg, null);
        unbinder = ButterKnife.bind(this, view);
        // Both stored filter values are reset to "全部" so that they match the initial strJzlx and
        // strGjz; selections update these keys and onDestroy resets them again.
        SharedPreferenceUtil.SaveData("jzbxyljgJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxyljgGjz", "全部");
        // The filter panel starts closed.
        llCd.setVisibility(View.GONE);
        // The first load uses the literal "1" rather than the page field, so the menu and the
        // first image page are requested unfiltered regardless of the counter; both calls are
        // asynchronous and may complete in either order.
        topMenuContent("园林景观","1");
        imgContent("园林景观", "1");
        // Load-more is wired after the first request is sent, so a load-more that fires before the
        // first response arrives sees a null adapter or bean and just ends.
        refreshLayoutData();
        return view;
    }


    /**
     * Configures the refresh layout for infinite scrolling: each load-more gesture waits 2000 ms
     * and then either ends quietly, reports no more data, or advances the page and calls showImg.
     */
    public void refreshLayoutData() {
        refresh.setEnableRefresh(false);//是否启用下拉刷新
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The 2000 ms delay runs on the layout's own handler, so the check below reads the
                // adapter and bean on the UI thread after the wait.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing to page yet (no first response has built the adapter or stored a
                        // bean), so the spinner is simply stopped.
                        if (yljgImgshowAdapter == null || jzbxImgBean == null) {
                            refresh.finishLoadMore();
                        } else if (yljgImgshowAdapter.getItemCount() >= Integer.parseInt(jzbxImgBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Advances the counter and its string form together; showImg reads the
                            // page field, so it must be updated first.
                            x++;
                            page="" + x;
                            showImg();
                            // finishLoadMore only stops the spinner; the new page arrives later
                            // through the request callback and is appended there.
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 顶部菜单数据
     *
     * @param types
     * @param page
     */
    public void topMenuContent(String types,String page) {
        // Requests the filter-menu data for the given types and page and stores the parsed result
        // in jzbxBean; nothing is redrawn here, because the panels read jzbxBean only when a
        // header is tapped.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
            // A menu failure shows the same error view as an image failure and clears the progress
            // bar; the null checks cover callbacks that arrive after the views were unbound.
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
                // Replaces the previous menu data wholesale; an open panel keeps the adapter built
                // from the older data until it is reopened.
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });

    }

    /**
     * 图片内容展示
     */

    public void showImg() {
        // The four blocks cover the four combinations of "全部" versus a chosen value for the two
        // filters, so exactly one runs. Example: strGjz "全部" and strJzlx set to some type selects
        // the second block. Each block sends an image request with the current page and a menu
        // request with page "1" carrying the same filters.
        if (strGjz.equals("全部") && strJzlx.equals("全部")) {
            imgContent("园林景观", page);
            topMenuContent("园林景观","1");

        }
        // Type filter only: the image request carries JzLx, and the menu request is refreshed with
        // the same type.
        if (strGjz.equals("全部") && !strJzlx.equals("全部")) {
            haveJzlx("园林景观", page, strJzlx);
            txthaveJzlx("园林景观", "1", strJzlx);

        }
        // Keyword filter only: the request carries Jzgjz.
        if (!strGjz.equals("全部") && strJzlx.equals("全部")) {
            haveGjz("园林景观", page, strGjz);
            txthaveGjz("园林景观", "1", strGjz);

        }
        // Both filters set: both values are sent. The menu request is issued first here, but since
        // both are asynchronous the order of their responses is not fixed.
        if (!strGjz.equals("全部") && !strJzlx.equals("全部")) {
            txthaveAll("园林景观", "1", strJzlx, strGjz);

            haveAll("园林景观", page, strJzlx, strGjz);

        }

    }



    /****
     * 图片传递数据
     *
     * @param types
     * @param page
     */
    public void imgContent(String types,String page) {
        // Sends an unfiltered image-list request for one page. Page "1" shows the progress bar,
        // replaces the accumulated list and builds a new adapter; later pages append. In both
        // cases the click-to-preview listener is rebuilt over everything loaded so far.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // The callback's page refers to this method's parameter and not to the field, so a later
        // change of the field does not affect how this response is treated.
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                // Views are null once onDestroy has unbound them; in that case the whole response
                // is dropped, including the bean update.
                if (progress != null && recyclerView != null) {
                    if (page.equals("1")) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // jzbxImgBean is stored before the emptiness check, so even an empty page
                    // updates the total that load-more reads.
                    jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);
                    imgDataBeans = new ArrayList<>();
                    // An empty batch skips all list and adapter work. On page "1" the else branch
                    // below clears the grid; on later pages nothing changes.
                    if (jzbxImgBean.getImgData().size() != 0) {


                        imgDataBeans.addAll(jzbxImgBean.getImgData());
                        // For later pages only the new batch is handed to the existing adapter; on
                        // page "1" the adapter does not exist yet for this list and is created
                        // below instead.
                        if (!page.equals("1")) {
                            yljgImgshowAdapter.loadData(imgDataBeans);
                        }

                        // Clearing before addAll means a page "1" response starts the list over,
                        // so results from an earlier filter do not remain.
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        // The batch is appended to the accumulated list for every page, so the
                        // preview data below always covers pages 1 through the current one in
                        // arrival order.
                        imgDataBeanList.addAll(jzbxImgBean.getImgData());
                        Log.d("yaya", "===jzbxImgBean.getImgData()==" + jzbxImgBean.getImgData().size() + "\nimgDataBeans.size()=" + imgDataBeans.size());


                        // A new adapter and layout manager are created only for page "1"; later
                        // pages keep the same adapter so scroll position and existing items stay.
                        if (page.equals("1")) {


                            yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                            //两列表格
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            // GAP_HANDLING_NONE keeps the staggered layout from moving items
                            // between columns after they are laid out.
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            // Item animations are turned off, so appended items appear without
                            // animated moves.
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(yljgImgshowAdapter);


                        }


                        List<String> imgUrl = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        List<String> imgId = new ArrayList<>();
                        List<String> ctId = new ArrayList<>();

                        // Walks the whole accumulated list and not just the new batch, so that
                        // preview index i matches adapter position i. Each full-size image URL is
                        // a fixed prefix plus getBigImg.
                        for (int i = 0; i < imgDataBeanList.size(); i++) {
                            imgUrl.add("https://www.buildsite.example/admin/" + imgDataBeanList.get(i).getBigImg());
                            title.add(imgDataBeanList.get(i).getFilename());
                            imgId.add(imgDataBeanList.get(i).getId());
                            ctId.add(imgDataBeanList.get(i).getCtid());
                        }
                        String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                        String[] titleArray = title.toArray(new String[title.size()]);
                        String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                        String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                        JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                        List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                        // Builds one preview entry per image, with the same URL used as both
                        // origin and thumbnail. The current filter context (types, and page as
                        // this response's page) is copied into each entry.
                        for (int i = 0; i < imgArray.length; i++) {
                            JzbxImgInfo info = new JzbxImgInfo();
                            info.setOriginUrl(imgArray[i]);
                            info.setThumbnailUrl(imgArray[i]);
                            // Every entry carries the total from this response, so all entries
                            // show the latest total even if earlier pages reported another value.
                            info.setAllData(jzbxImgBean.getAllCount());
                            info.setId(imgIdArray[i]);
                            info.setCtId(ctIdArray[i]);
                            info.setTitle(titleArray[i]);
                            info.setTypes(types);
                            info.setPage(page);
                            imgInfoList.add(info);
                        }

                        // The listener is replaced after every non-empty response, so clicks
                        // always preview the newest full list; until the first non-empty response
                        // no listener is set by this code.
                        yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {

                                // Opens the shared preview at the clicked grid position, with
                                // download and close buttons, three zoom levels and drag or tap to
                                // dismiss; originals are always loaded and downloads go to the
                                // named folder.
                                JzbxImagePreview
                                        .getInstance()
                                        .setContext(getContext())
                                        // 设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        .setImageInfoList(imgInfoList)
                                        // 是否显示下载按钮
                                        .setShowDownButton(true)
                                        .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("BigImageViewDownload")
                                        .setScaleLevel(1, 2, 3)
                                        // 缩放动画时长，单位毫秒
                                        .setZoomTransitionDuration(300)
                                        .setShowCloseButton(true)
                                        // 是否支持拖拽关闭
                                        .setEnableDragClose(true)
                                        // 是否支持点击关闭
                                        .setEnableClickClose(true)
                                        // 开启预览
                                        .start()
                                ;
                            }
                        });
                    } else if (page.equals("1")) {
                        // An empty first page installs a new adapter over the now-empty list,
                        // which removes images left from a previous filter; the layout manager set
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
     * 有建筑类型
     *
     * @param types
     * @param page
     * @param JzLx
     */
    public void haveJzlx(String types, String page, String JzLx) {
        // Same flow as imgContent, with the type filter JzLx added to the request and copied into
        // every preview entry.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // JzLx is sent only by this method and haveAll; showImg calls this one when only the type
        // filter is set.
        map.put("JzLx", JzLx);

        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                // Leaves early when the views have been unbound, before touching the bean or the
                // lists.
                if (progress == null || recyclerView == null) {
                    return;
                }
                if (page.equals("1")) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                jzbxImgBean = new Gson().fromJson(response, JzbxImgBean.class);

                imgDataBeans = new ArrayList<>();
                // The emptiness handling matches imgContent: an empty later page changes nothing,
                // and an empty page "1" clears the grid.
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
                        //两列表格
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }
                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();

                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.buildsite.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    String[] titleArray = title.toArray(new String[title.size()]);
                    String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        JzbxImgInfo info = new JzbxImgInfo();
                        info.setOriginUrl(imgArray[i]);
                        info.setThumbnailUrl(imgArray[i]);
                        info.setAllData(jzbxImgBean.getAllCount());
                        info.setId(imgIdArray[i]);
                        info.setCtId(ctIdArray[i]);
                        info.setTitle(titleArray[i]);
                        info.setTypes(types);
                        info.setPage(page);
                        // Beyond what imgContent stores, each entry records the type filter that
                        // produced it.
                        info.setJzLx(JzLx);
                        imgInfoList.add(info);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {

                            JzbxImagePreview
                                    .getInstance()
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    // 是否显示下载按钮
                                    .setShowDownButton(true)
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    // 缩放动画时长，单位毫秒
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    // 是否支持拖拽关闭
                                    .setEnableDragClose(true)
                                    // 是否支持点击关闭
                                    .setEnableClickClose(true)
                                    // 开启预览
                                    .start()
                            ;
                        }
                    });


                } else if (page.equals("1")) {
                    // An empty first page for this filter clears the accumulated list and attaches
                    // a new empty adapter.
                    imgDataBeanList.clear();
                    yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                    recyclerView.setAdapter(yljgImgshowAdapter);
                }
            }
        });


    }

    /**
     * Same flow as imgContent, with the keyword filter sent as Jzgjz and stored in each preview
     * entry; showImg uses it when only the keyword is chosen.
     */
    public void haveGjz(String types, String page, String Jzgjz) {
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        // Only this method and haveAll add Jzgjz; when the keyword is "全部" the key is left out
        // entirely and not sent with that value.
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                    }                        imgDataBeanList.addAll(jzbxImgBean.getImgData());

                    if (page.equals("1")) {

                        yljgImgshowAdapter = new YljgImgshowAdapter(getContext(), imgDataBeanList);
                        //两列表格
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();

                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.buildsite.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    String[] titleArray = title.toArray(new String[title.size()]);
                    String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        JzbxImgInfo info = new JzbxImgInfo();
                        info.setOriginUrl(imgArray[i]);
                        info.setThumbnailUrl(imgArray[i]);
                        info.setAllData(jzbxImgBean.getAllCount());
                        info.setId(imgIdArray[i]);
                        info.setCtId(ctIdArray[i]);
                        info.setTitle(titleArray[i]);
                        info.setTypes(types);
                        info.setPage(page);
                        // Each entry records the keyword that produced it.
                        info.setJzgjz(Jzgjz);
                        imgInfoList.add(info);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {

                            JzbxImagePreview
                                    .getInstance()
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)
                                    // 是否显示下载按钮
                                    .setShowDownButton(true)
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    // 缩放动画时长，单位毫秒
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    // 是否支持拖拽关闭
                                    .setEnableDragClose(true)
                                    // 是否支持点击关闭
                                    .setEnableClickClose(true)
                                    // 开启预览
                                    .start()
                            ;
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
     * 所有参数文字
     *
     * @param types  园林景观
     * @param page   页数
     * @param JzLx   所选标签
     * @param Jzgjz  所选标签
     */
    public void haveAll(String types, String page, String JzLx, String Jzgjz) {

        // Same flow as imgContent, sending both JzLx and Jzgjz; showImg uses it only when neither
        // filter is "全部".
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        // Both filter keys are present, so the server receives the combined filter.
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgtImg.ashx").build().execute(new StringCallback() {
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
                        //两列表格
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(null);
                        recyclerView.setAdapter(yljgImgshowAdapter);
                    }

                    List<String> imgUrl = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    List<String> imgId = new ArrayList<>();
                    List<String> ctId = new ArrayList<>();

                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        imgUrl.add("https://www.buildsite.example/admin/" + imgDataBeanList.get(i).getBigImg());
                        title.add(imgDataBeanList.get(i).getFilename());
                        imgId.add(imgDataBeanList.get(i).getId());
                        ctId.add(imgDataBeanList.get(i).getCtid());
                    }
                    String[] imgArray = imgUrl.toArray(new String[imgUrl.size()]);
                    String[] titleArray = title.toArray(new String[title.size()]);
                    String[] imgIdArray = imgId.toArray(new String[imgId.size()]);
                    String[] ctIdArray = ctId.toArray(new String[ctId.size()]);
                    JzbxImgInfo jzbxImgInfo = new JzbxImgInfo();
                    List<JzbxImgInfo> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgArray.length; i++) {
                        JzbxImgInfo info = new JzbxImgInfo();
                        info.setOriginUrl(imgArray[i]);
                        info.setThumbnailUrl(imgArray[i]);
                        info.setAllData(jzbxImgBean.getAllCount());
                        info.setId(imgIdArray[i]);
                        info.setCtId(ctIdArray[i]);
                        info.setTitle(titleArray[i]);
                        info.setTypes(types);
                        info.setPage(page);
                        info.setJzgjz(Jzgjz);
                        info.setJzLx(JzLx);
                        imgInfoList.add(info);
                    }

                    yljgImgshowAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {

                            JzbxImagePreview
                                    .getInstance()
                                    .setContext(getContext())
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageInfoList(imgInfoList)

                                    // 是否显示下载按钮
                                    .setShowDownButton(true)
                                    .setLoadStrategy(JzbxImagePreview.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    // 缩放动画时长，单位毫秒
                                    .setZoomTransitionDuration(300)
                                    .setShowCloseButton(true)
                                    // 是否支持拖拽关闭
                                    .setEnableDragClose(true)
                                    // 是否支持点击关闭
                                    .setEnableClickClose(true)
                                    // 开启预览
                                    .start()
                            ;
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
     * 上下分类标签
     *
     * @param types
     * @param page
     * @param JzLx
     */
    public void txthaveJzlx(String types, String page, String JzLx) {
        // Re-requests the menu data with the chosen type, so the next panel opening shows the menu
        // lists that come back for that filter; the result only overwrites jzbxBean.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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

    }

    /**
     * Menu request carrying the keyword; like the other menu requests, it updates jzbxBean and on
     * failure shows the shared error view.
     */
    public void txthaveGjz(String types, String page, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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

    }

    /**
     * Menu request carrying both filters, used by showImg when both are set.
     */
    public void txthaveAll(String types, String page, String JzLx, String Jzgjz) {
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("Jzgjz", Jzgjz);
        OkHttpUtils.post().params(map).url("https://www.buildsite.example/app/newdata/xgt/xgt.ashx").build().execute(new StringCallback() {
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
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(View.GONE);
                }
                jzbxBean = new Gson().fromJson(response, JzbxBean.class);
            }
        });

    }

    /**
     * Tears down in two steps: unbinding releases the views, and resetting both stored filter keys
     * to "全部" means nothing reading them later sees a stale selection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is why the network callbacks check views
        // for null before use.
        unbinder.unbind();
        SharedPreferenceUtil.SaveData("jzbxyljgJzlx", "全部");
        SharedPreferenceUtil.SaveData("jzbxyljgGjz", "全部");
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
     * One handler for the two filter headers, the close area ll_ze and the error view; the two
     * header cases mirror each other, each with its own open flag, label and menu list.
     */
    @OnClick({R.id.ll_ze, R.id.network_error_view, R.id.ll_jzlx, R.id.ll_gjz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gjz:
                // Header taps are ignored while the progress bar shows, that is during a
                // first-page load or a retry wait.
                if (progress.getVisibility() != View.VISIBLE) {

                    // A second tap on an open keyword panel closes it: both arrows point down,
                    // both flags clear and the panel hides.
                    if (isLookgjz) {
                        imgDown();
                        stateClose();
                        llCd.setVisibility(View.GONE);
                        tvGjz.setTextColor(Color.parseColor("#666666"));

                    } else {
                        // textColor runs before the flags change, so it restores the other
                        // header's colour from the old state; the keyword label is then forced to
                        // the open colour.
                        textColor();
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        // Opening the keyword panel always closes the type panel's state, since
                        // the two share llCd and rvMenu.
                        isLookjzlx = false;
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);

                        // Without menu data the method returns with the panel already visible and
                        // empty; the textColor call at the end of this case is also skipped.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getGjz() == null) {
                            return;
                        }
                        // A new adapter is built from element 0's keyword list each time, placed
                        // in a three-column grid in the shared rvMenu.
                        jzbxYljgGjzAdapter = new JzbxYljgGjzAdapter(getContext(), jzbxBean.getData().get(0).getGjz());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxYljgGjzAdapter);
                        jzbxYljgGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The position indexes the same list the adapter was built from.
                                // Picking "全部" restores the default label "关键字", which textColor
                                // later reads to choose grey; any other value is shown as the
                                // label in the accent colour.
                                strGjz = jzbxBean.getData().get(0).getGjz().get(position);
                                SharedPreferenceUtil.SaveData("jzbxyljgGjz", strGjz);
                                if (strGjz.equals("全部")) {
                                    tvGjz.setText("关键字");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookgjz = false;
                                } else {
                                    tvGjz.setText(strGjz);
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookgjz = false;
                                }
                                // A new filter always restarts at page 1, so showImg sends page
                                // "1" and the response replaces the grid instead of appending.
                                x = 1;
                                page = x + "";
                                // Clears any earlier no-more-data state so that load-more can run
                                // again for the new result set.
                                refresh.setNoMoreData(false);
                                // Sends the filtered image and menu requests. The panel then
                                // closes, and the panel adapter is notified so that it can redraw
                                // itself.
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxYljgGjzAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Runs for both the open and the close branch, bringing both header colours in
                    // line with the flags and label texts.
                    textColor();
                }
                break;
            // Mirror of the keyword case for the type filter: it uses isLookjzlx, tvJzlx, ivJzlx,
            // the JzLx menu list and the default label "建筑类型".
            case R.id.ll_jzlx:
                if (progress.getVisibility() != View.VISIBLE) {
                    if (isLookjzlx) {
                        imgDown();
                        stateClose();
                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                        llCd.setVisibility(View.GONE);
                    } else {
                        textColor();
                        tvJzlx.setTextColor(Color.parseColor("#333333"));
                        llCd.setVisibility(View.VISIBLE);
                        isLookjzlx = true;
                        isLookgjz = false;
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        // As with keywords, missing menu data leaves the panel visible and empty
                        // and skips the final textColor.
                        if (jzbxBean == null || jzbxBean.getData().get(0).getJzLx() == null) {
                            return;
                        }
                        jzbxYljgJzlxAdapter = new JzbxYljgJzlxAdapter(getContext(), jzbxBean.getData().get(0).getJzLx());
                        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvMenu.setAdapter(jzbxYljgJzlxAdapter);
                        jzbxYljgJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Selecting "全部" restores the label "建筑类型", which textColor
                                // compares against to pick grey; any other value becomes the label
                                // in the accent colour.
                                strJzlx = jzbxBean.getData().get(0).getJzLx().get(position);
                                SharedPreferenceUtil.SaveData("jzbxyljgJzlx", strJzlx);
                                if (strJzlx.equals("全部")) {
                                    tvJzlx.setText("建筑类型");
                                    tvJzlx.setTextColor(Color.parseColor("#666666"));
                                    isLookjzlx = false;
                                } else {
                                    tvJzlx.setText(strJzlx);
                                    tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookjzlx = false;
                                }
                                // Resets paging and the no-more-data state the same way as the
                                // keyword selection, before reloading.
                                x = 1;
                                page = x + "";
                                refresh.setNoMoreData(false);
                                showImg();
                                imgDown();
                                llCd.setVisibility(View.GONE);
                                jzbxYljgJzlxAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    textColor();
                }
                break;
            // Tapping ll_ze closes whichever panel is open and recomputes both header colours from
            // the now-cleared flags.
            case R.id.ll_ze:

                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            // Retry: the progress bar is shown at once, which also blocks header taps. After 1500
            // ms on a background thread, showImg runs with the current filters and page.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);

                // The wait runs off the UI thread, and the reload is posted back through the
                // clicked view because showImg touches views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);

                            // view is the clicked error view; posting through it runs showImg on
                            // the thread that owns the view hierarchy.
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    showImg();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                    // 启动线程
                }).start();
                break;
        }
    }

    /**
     * Header colours follow one rule per header: "#333333" while its panel is open, "#666666" when
     * closed and showing its default label, "#62b7f6" when closed and showing a chosen value.
     * Example: type panel closed with label "建筑类型" gives "#666666".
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
     * Marks both panels closed; it changes only the flags, so callers also hide llCd and reset the
     * arrows themselves.
     */
    private void stateClose() {
        isLookjzlx = false;
        isLookgjz = false;
    }

    /**
     * Points both header arrows down, the closed-panel look; opening a panel sets its own arrow up
     * afterwards.
     */
    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }
}
