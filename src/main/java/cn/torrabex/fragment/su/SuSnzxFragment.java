/*
 * Shows a paged two-column image feed fetched by POST from one server endpoint, with two optional
 * filters chosen from menu grids, and opens a full-screen viewer when an item is tapped. Every
 * request goes through show(), which reads the two filter strings and picks one of four request
 * methods; each method sends the "室内装修" types value, the page string and the user name, plus
 * whichever filters are set. Each response either replaces the list (page "1") or appends to it.
 * It also rebuilds the viewer's id and image-info lists from everything loaded so far. The counter
 * x and its string form page are shared state. Filter changes reset them to 1, and load-more
 * increments them.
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
import cn.torrabex.adapter.SuSnzxGjzAdapter;
import cn.torrabex.adapter.SuSnzxJzlxAdapter;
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
 * Most view fields are filled by ButterKnife in onCreateView. unbind() in onDestroyView sets them
 * back to null. The request callbacks check progress, recyclerView and networkErrorView for null
 * so that a response arriving after the view is gone does no UI work.
 */
public class SuSnzxFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;

    //筛选
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"建筑类型", "关键字"};
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Created in onCreateView on the main thread, so posted runnables run on the main thread. The
     * load-more delay and the retry path both rely on it to touch views.
     */
    private Handler mHandler;
    /**
     * Tracks which filter menu is open. The open branches in onViewClicked set exactly one of them
     * true. stateClose and the item-selection callbacks set them back to false. textColor reads
     * them to choose label colours.
     */
    boolean isLookjzlx, isLookgjz;
    Unbinder unbinder;
    SuMenuBean suMenuBean;
    SuImgshowAdapter suImgshowAdapter;
    SuSnzxJzlxAdapter suSnzxJzlxAdapter;
    SuSnzxGjzAdapter suSnzxGjzAdapter;
    /**
     * Accumulates the outer image lists from every response since the last page "1" request, in
     * load order. It is cleared only when a page "1" response arrives. The viewer lists are
     * rebuilt from it on every response.
     */
    List<List<SuMenuBean.ImgDataBean>> imgDataBeanList = new ArrayList<>();
    /**
     * "全部" is the no-filter marker. show() compares against it to decide which request method to
     * call. Both strings start there and are replaced only by a tap in the matching menu.
     */
    String strJzlx = "全部", strGjz = "全部";
    String userName;
    int num = 1;
    /**
     * A fresh copy of the current response's visible items, handed to the adapter's loadData on
     * pages after the first.
     */
    List<SuMenuBean.ImgDataBean> loadList;

    /**
     * page and x must always be changed together: x is the numeric counter and page its string
     * form sent to the server. Both start at 1 here. The load-more path and both filter callbacks
     * assign x and then page = "" + x.
     */
    String page = "" + num;
    int x = Integer.parseInt(page);
    /**
     * Replaced by a new list on every response. On page "1" it becomes the list the new adapter is
     * built with.
     */
    List<SuMenuBean.ImgDataBean> imgBeanLists;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // against a container. The view is attached by the fragment machinery after return.
        View view = inflater.inflate(R.layout.fragment_su_snzx, null);
        unbinder = ButterKnife.bind(this, view);
        mHandler = new Handler();
        // The stored filter values are reset to "全部" here and again in onDestroyView. This keeps
        // them in line with strJzlx and strGjz, which start as "全部" on each new view.
        SharedPreferenceUtil.SaveData("susnzxJzlx","全部");
        SharedPreferenceUtil.SaveData("susnzxGjz","全部");
        // The menu panel starts hidden. It is shown only by tapping one of the two filter headers.
        llCd.setVisibility(View.GONE);
        userName=SharedPreferenceUtil.getStringData("userName");
        // Initial request: page "1" with no filters. The spinner shows and the list hides until
        // the response arrives.
        txtTop(("室内装修"), "1",userName);//默认加载
        refreshLayoutData();
        return view;
    }

    public void refreshLayoutData() {
        // Pull-to-refresh is off. Paging happens only through load-more at the bottom, which the
        // listener below drives.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Waits 2000 ms on the main thread before deciding whether another page exists.
                // The decision reads the adapter and suMenuBean as they stand when the delay ends.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any successful response there is no adapter or total count to
                        // compare against, so the footer is simply closed.
                        if (suImgshowAdapter == null || suMenuBean == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // getAllCount must parse as an integer, or parseInt throws. Example: with
                        // allCount "45" and 40 items shown, x goes from 2 to 3 and page "3" is
                        // requested. With 45 items shown, the footer switches to no-more-data. It
                        // stays that way until a filter change calls setNoMoreData(false).
                        if (suImgshowAdapter.getItemCount() >= Integer.parseInt(suMenuBean.getAllCount())) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = "" + x;
                            // Requests the next page with the current filters. finishLoadMore
                            // closes the footer right away, so the new items appear whenever the
                            // response arrives.
                            show();
                            refreshlayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * The four conditions cover every combination of the two filters being "全部" or not, and they
     * exclude each other. So each call sends exactly one request, using the current page string.
     */
    private void show() {
        if (strJzlx.equals("全部") && strGjz.equals("全部")) {
            txtTop(("室内装修"), page,userName);
        }
        if (!strJzlx.equals("全部") && strGjz.equals("全部")) {
            haveJzlx(("室内装修"), page, strJzlx,userName);
        }
        if (strJzlx.equals("全部") && !strGjz.equals("全部")) {
            haveGjz(("室内装修"), page, strGjz,userName);
        }
        if (!strJzlx.equals("全部") && !strGjz.equals("全部")) {
            havelxAndGjz(("室内装修"), page, strJzlx, strGjz,userName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        SharedPreferenceUtil.SaveData("susnzxJzlx","全部");
        SharedPreferenceUtil.SaveData("susnzxGjz","全部");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The two filter headers toggle their menus. llZe closes whichever menu is open. The error
     * view retries the last request.
     */
    @OnClick({R.id.ll_jzlx, R.id.ll_gjz, R.id.ll_ze, R.id.network_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jzlx:
                // While the spinner is visible, either during a first-page load or a retry, taps
                // on the filter headers are ignored. This stops the menu from being swapped under
                // a loading list.
                if (progress.getVisibility() != View.VISIBLE) {
                    // The explicit colour set in either branch is then recomputed by the
                    // textColor() call at the end of this case. The final colour therefore depends
                    // on the flags and the label text.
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
                        // Without a parsed response there is no filter data. The panel is shown
                        // empty, and the return skips the trailing textColor(), which already ran
                        // at the start of this branch.
                        if (suMenuBean == null) return;
                        // Index 0 of the filter data holds the building-type options. A null list
                        // leaves the previous adapter, if any, in the menu grid.
                        if (suMenuBean.getFilterData().get(0).get建筑类型() != null) {
                            suSnzxJzlxAdapter = new SuSnzxJzlxAdapter(getContext(), suMenuBean.getFilterData().get(0).get建筑类型());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suSnzxJzlxAdapter);
                            suSnzxJzlxAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int itemPosition) {
                                    // The tapped option becomes the active filter and is mirrored
                                    // into shared preferences. Picking "全部" restores the header's
                                    // default label and grey colour.
                                    strJzlx = suMenuBean.getFilterData().get(0).get建筑类型().get(itemPosition);
                                    SharedPreferenceUtil.SaveData("susnzxJzlx", strJzlx);
                                    if (strJzlx.equals("全部")) {
                                        tvJzlx.setText("建筑类型");
                                        tvJzlx.setTextColor(Color.parseColor("#666666"));
                                        isLookjzlx = false;
                                    } else {
                                        tvJzlx.setText(strJzlx);
                                        tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookjzlx = false;
                                    }
                                    // Any filter change restarts paging at 1 and clears the
                                    // no-more-data state so load-more works again. show() then
                                    // sends a page "1" request, which replaces the list when it
                                    // returns.
                                    x = 1;
                                    page = "" + x;
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suSnzxJzlxAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {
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
                        isLookgjz = true;
                        ivJzlx.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        if (suMenuBean == null) return;
                        // Index 1 of the filter data holds the keyword options. The rest mirrors
                        // the building-type branch with the roles of the two flags and headers
                        // swapped.
                        if (suMenuBean.getFilterData().get(1).get关键字() != null) {
                            suSnzxGjzAdapter = new SuSnzxGjzAdapter(getContext(), suMenuBean.getFilterData().get(1).get关键字());
                            rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            rvMenu.setAdapter(suSnzxGjzAdapter);
                            suSnzxGjzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int itemPosition) {
                                    strGjz = suMenuBean.getFilterData().get(1).get关键字().get(itemPosition);
                                    SharedPreferenceUtil.SaveData("susnzxGjz", strGjz);
                                    if (strGjz.equals("全部")) {
                                        tvGjz.setText("建筑风格");
                                        tvGjz.setTextColor(Color.parseColor("#666666"));
                                        isLookgjz = false;
                                    } else {
                                        tvGjz.setText(strGjz);
                                        tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookgjz = false;
                                    }
                                    // Same reset as the building-type selection: back to page 1,
                                    // re-enable load-more, reload, close the menu.
                                    x = 1;
                                    page = "" + x;
                                    refresh.setNoMoreData(false);
                                    show();
                                    imgDown();
                                    llCd.setVisibility(View.GONE);
                                    suSnzxGjzAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                    textColor();
                }
                break;
            case R.id.ll_ze:
                // Closes the panel without changing either filter. The arrows point down, both
                // flags clear, and the labels get their resting colours.
                llCd.setVisibility(View.GONE);
                imgDown();
                stateClose();
                textColor();
                break;
            case R.id.network_error_view:
                // The retry shows the spinner at once. A background thread then sleeps 1500 ms and
                // posts show() to the main thread. The post checks progress so that a view
                // destroyed during the wait gets no request.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progress != null) {
                                        // Retries with the current page and filters. On a later
                                        // page this re-requests that same page, because x was
                                        // already incremented when the failed load-more ran.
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
     * Open menu: dark label. Closed menu: grey if the label still shows its default text, blue if
     * it shows a chosen filter. The keyword header is compared against "关键字", so after choosing
     * "全部" in that menu the label text set there decides which colour applies.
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

    private void stateClose() {
        isLookjzlx = false;
        isLookgjz = false;
    }

    private void imgDown() {
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * Unfiltered request: only types, page and uname are posted. Its response handling is repeated
     * unchanged in haveJzlx, haveGjz and havelxAndGjz, so a change to one usually has to be made
     * in all four.
     */
    private void txtTop(String types, final String page, String uname) {
        // The spinner-instead-of-list state is used only for the first page. Later pages keep the
        // list on screen while the load-more footer shows progress.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("uname", uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-host.example/app/newdata/sumx/su.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the error view and hides the spinner. The list,
                        // suMenuBean and the page counter are left as they were, so a retry via
                        // the error view repeats the same page.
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
                        // Both views must still be bound, or the whole response is dropped.
                        if ((progress != null) & (recyclerView != null)) {
                            if (page.equals("1")) {
                                progress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Each response replaces suMenuBean. Its getAllCount drives the
                            // load-more stop check, and its filter data fills the menus. Malformed
                            // JSON makes Gson throw inside this callback.
                            suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                            imgBeanLists = new ArrayList<>();
                            // An empty result on page "1" installs an empty adapter and clears the
                            // accumulated data, so results from an earlier filter do not linger.
                            // An empty later page changes nothing and returns.
                            if (suMenuBean.getImgData().size() == 0) {
                                if (page.equals("1")) {
                                    imgDataBeanList.clear();
                                    suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                                    recyclerView.setAdapter(suImgshowAdapter);
                                }
                                return;
                            }

                            // Only the first inner list of the response becomes visible items.
                            // imgDataBeanList below receives every inner list.
                            imgBeanLists.addAll(suMenuBean.getImgData().get(0));//获取20条图片信息

                            // Later pages are appended through loadData with a separate copy. Page
                            // "1" instead builds a new adapter further down.
                            if (!page.equals("1")) {
                                loadList = new ArrayList<>();
                                loadList.addAll(imgBeanLists);
                                suImgshowAdapter.loadData(loadList);
                            }

                            //加载更多，拿到数据，全部存入集合  用于图片查看器
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            // Appending the whole outer list means each response adds its inner
                            // lists. After pages 1 and 2, index i here runs over the lists from
                            // both responses in load order.
                            imgDataBeanList.addAll(suMenuBean.getImgData());

                            //用于图片查看器图片下方文本展示的实体类
                            List<SuImgShowBean> imgInfoList = new ArrayList<>();
                            // One viewer entry is produced per big image, not per item. An item
                            // with three big images yields entries labelled "1/3", "2/3" and
                            // "3/3".
                            for (int i = 0; i < imgDataBeanList.size(); i++) {
                                for (int j = 0; j < imgDataBeanList.get(i).size(); j++) {
                                    for (int k = 0; k < imgDataBeanList.get(i).get(j).getBigImgs().size(); k++) {
                                        SuImgShowBean suImgShowBean = new SuImgShowBean();
                                        suImgShowBean.setOriginUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                        suImgShowBean.setThumbnailUrl("https://www.app-host.example" + imgDataBeanList.get(i).get(j).getBigImgs().get(k));
                                        // Every entry carries the total count from the latest
                                        // response, not from the response the item came from.
                                        suImgShowBean.setAllData(suMenuBean.getAllCount());
                                        suImgShowBean.setMoney(imgDataBeanList.get(i).get(j).getM_je());
                                        suImgShowBean.setTitle(imgDataBeanList.get(i).get(j).getM_name());
                                        suImgShowBean.setZlbh(imgDataBeanList.get(i).get(j).getM_no());
                                        suImgShowBean.setIsSc(imgDataBeanList.get(i).get(j).getIsSC());
                                        suImgShowBean.setM_id(imgDataBeanList.get(i).get(j).getM_id());
                                        suImgShowBean.setDownSHow((k + 1) + "/" + imgDataBeanList.get(i).get(j).getBigImgs().size());
                                        // Running 1-based item number that assumes 20 items per
                                        // outer list. For i = 1 and j = 0 it gives 1 + 20 = 21.
                                        suImgShowBean.setTopNum((j + 1) + i * 20);
                                        suImgShowBean.setTypes(types);
                                        suImgShowBean.setPage(page);
                                        imgInfoList.add(suImgShowBean);
                                    }
                                }
                            }
                            //用于图片查看器请求数据的传值参数
                            List<String> imgIdList = new ArrayList<>();
                            // This loop's x is a local that shadows the paging field x, so the
                            // page counter is not touched here. The ids are listed one per item in
                            // load order.
                            for (int x = 0; x < imgDataBeanList.size(); x++) {
                                for (int y = 0; y < imgDataBeanList.get(x).size(); y++) {
                                    String imgId = imgDataBeanList.get(x).get(y).getM_id();
                                    imgIdList.add(imgId);
                                }
                            }

                            // Only page "1" builds a new adapter and layout. GAP_HANDLING_NONE
                            // turns off the staggered grid's gap rearranging. Setting a null item
                            // animator disables the default add and change animations.
                            if (page.equals("1")) {
                                //创建两列瀑布流LayoutManager
                                suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(null);
                                recyclerView.setAdapter(suImgshowAdapter);
                            }

                            // The click listener is replaced on every response. This lets the
                            // closure use the id and info lists just rebuilt from all pages loaded
                            // so far.
                            suImgshowAdapter.onClickList(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int itemPosition) {
                                    // The tapped adapter position is used directly as the viewer's
                                    // start index and as an index into imgIdList, whose order
                                    // matches the order items were loaded.
                                    SuImageShowView.getInstance().setContext(getContext())
                                            //开始位置
                                            .setIndex(itemPosition)
                                            .setImgRid(imgIdList.get(itemPosition))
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

    //室内装修按建筑类型搜索
    private void haveJzlx(String types, final String page, String JzLx, String uname) {
        // Same request flow as txtTop, with the building-type filter posted as JzLx. It is called
        // from show() when only that filter is set.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("JzLx", JzLx);
        map.put("uname", uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-host.example/app/newdata/sumx/su.ashx")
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
                        // Returns before any list work if the views were unbound. This is the same
                        // condition txtTop checks before processing.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        imgBeanLists = new ArrayList<>();
                        // No images for this building type on page "1" empties the list. On later
                        // pages the current list stays as is.
                        if (suMenuBean.getImgData().size() == 0) {
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                                suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                                recyclerView.setAdapter(suImgshowAdapter);
                            }
                            return;
                        }
                        // The first inner list becomes the visible items for this page. Later
                        // pages pass a copy to loadData just below.
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        //加载更多，拿到数据，全部存入集合  用于图片查看器
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        imgDataBeanList.addAll(suMenuBean.getImgData());

                        //用于图片查看器图片下方文本展示的实体类
                        List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        // Builds one viewer entry per big image across every page loaded so far,
                        // carrying the same fields as in txtTop.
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
                                    // Same numbering as in txtTop: the second outer list's first
                                    // item gets 21.
                                    suImgShowBean.setTopNum((j + 1) + i * 20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        //用于图片查看器请求数据的传值参数
                        List<String> imgIdList = new ArrayList<>();
                        // Local x again shadows the paging counter. The ids are gathered one per
                        // item across all loaded pages.
                        for (int x = 0; x < imgDataBeanList.size(); x++) {
                            for (int y = 0; y < imgDataBeanList.get(x).size(); y++) {
                                String imgId = imgDataBeanList.get(x).get(y).getM_id();
                                imgIdList.add(imgId);
                            }
                        }

                        // A page "1" response rebinds the list with a fresh two-column staggered
                        // adapter. Later pages keep the existing adapter.
                        if (page.equals("1")) {
                            //创建两列瀑布流LayoutManager
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(suImgshowAdapter);
                        }

                        // Re-registered on every response so a tap uses the id and info lists from
                        // this response's rebuild.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int itemPosition) {
                                SuImageShowView.getInstance().setContext(getContext())
                                        //开始位置
                                        .setIndex(itemPosition)
                                        .setImgRid(imgIdList.get(itemPosition))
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
                });
    }

    //室内装修关键字搜索
    private void haveGjz(String types, final String page, String gjz, String uname) {
        // Keyword-only variant: posts gjz alongside types, page and uname. show() calls it when
        // the building-type filter is "全部" and the keyword is not.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("gjz", gjz);
        map.put("uname", uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-host.example/app/newdata/sumx/su.ashx")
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
                        // Stops if the view was destroyed before the response arrived.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        imgBeanLists = new ArrayList<>();
                        // An empty keyword result on page "1" installs an empty adapter. On later
                        // pages nothing changes.
                        if (suMenuBean.getImgData().size() == 0) {
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                                suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                                recyclerView.setAdapter(suImgshowAdapter);
                            }
                            return;
                        }
                        // Visible items come only from the first inner list of this response.
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));
                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        //加载更多，拿到数据，全部存入集合  用于图片查看器
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        imgDataBeanList.addAll(suMenuBean.getImgData());

                        //用于图片查看器图片下方文本展示的实体类
                        List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        // Rebuilds the viewer entries from all accumulated lists, one per big
                        // image.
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
                                    // Uses the same 20-per-list numbering; for example, i = 2 and
                                    // j = 4 gives 45.
                                    suImgShowBean.setTopNum((j + 1) + i * 20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        //用于图片查看器请求数据的传值参数
                        List<String> imgIdList = new ArrayList<>();
                        // Shadowing local x, unrelated to the paging field x.
                        for (int x = 0; x < imgDataBeanList.size(); x++) {
                            for (int y = 0; y < imgDataBeanList.get(x).size(); y++) {
                                String imgId = imgDataBeanList.get(x).get(y).getM_id();
                                imgIdList.add(imgId);
                            }
                        }

                        // First page of a keyword search installs a new adapter and the two-column
                        // layout.
                        if (page.equals("1")) {
                            //创建两列瀑布流LayoutManager
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(suImgshowAdapter);
                        }

                        // The tapped position indexes the lists rebuilt for this keyword search.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int itemPosition) {
                                SuImageShowView.getInstance().setContext(getContext())
                                        //开始位置
                                        .setIndex(itemPosition)
                                        .setImgRid(imgIdList.get(itemPosition))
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
                });
    }

    //室内装修建筑类型+关键字搜索
    private void havelxAndGjz(String types, final String page, String JzLx, String gjz, String uname) {
        // Posts both filters. show() uses this only when neither filter is "全部".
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
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.app-host.example/app/newdata/sumx/su.ashx")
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
                        // Skips the response if the views were unbound.
                        if (progress == null || recyclerView == null) {
                            return;
                        }
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        suMenuBean = new Gson().fromJson(response, SuMenuBean.class);
                        imgBeanLists = new ArrayList<>();
                        // An empty page "1" clears the list for this filter pair. Later empty
                        // pages return unchanged.
                        if (suMenuBean.getImgData().size() == 0) {
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                                suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                                recyclerView.setAdapter(suImgshowAdapter);
                            }
                            return;
                        }
                        // The first inner list supplies the items shown for this page.
                        imgBeanLists.addAll(suMenuBean.getImgData().get(0));

                        if (!page.equals("1")) {
                            loadList = new ArrayList<>();
                            loadList.addAll(imgBeanLists);
                            suImgshowAdapter.loadData(loadList);
                        }
                        //加载更多，拿到数据，全部存入集合  用于图片查看器
                        if (page.equals("1")) {
                            imgDataBeanList.clear();
                        }
                        imgDataBeanList.addAll(suMenuBean.getImgData());

                        //用于图片查看器图片下方文本展示的实体类
                        List<SuImgShowBean> imgInfoList = new ArrayList<>();
                        // Same per-image viewer entries as the other three methods, built over
                        // every page loaded for this filter pair.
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
                                    // Numbering as in txtTop; the first list's first item gets 1.
                                    suImgShowBean.setTopNum((j + 1) + i * 20);
                                    suImgShowBean.setTypes(types);
                                    suImgShowBean.setPage(page);
                                    imgInfoList.add(suImgShowBean);
                                }
                            }
                        }
                        //用于图片查看器请求数据的传值参数
                        List<String> imgIdList = new ArrayList<>();
                        // The local x here shadows the paging counter.
                        for (int x = 0; x < imgDataBeanList.size(); x++) {
                            for (int y = 0; y < imgDataBeanList.get(x).size(); y++) {
                                String imgId = imgDataBeanList.get(x).get(y).getM_id();
                                imgIdList.add(imgId);
                            }
                        }

                        // Only page "1" creates the adapter and layout; later pages append through
                        // loadData.
                        if (page.equals("1")) {
                            //创建两列瀑布流LayoutManager
                            suImgshowAdapter = new SuImgshowAdapter(getContext(), imgBeanLists);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(suImgshowAdapter);
                        }

                        // Replaced on each response so taps use the newest lists for both filters.
                        suImgshowAdapter.onClickList(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int itemPosition) {
                                SuImageShowView.getInstance().setContext(getContext())
                                        //开始位置
                                        .setIndex(itemPosition)
                                        .setImgRid(imgIdList.get(itemPosition))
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
                });
    }
}
