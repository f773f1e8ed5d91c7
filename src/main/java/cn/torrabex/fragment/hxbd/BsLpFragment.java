/*
 * Shows a paged two-column grid of house-plan images and lets the user narrow it with seven
 * building-type tabs and eleven dropdown filters. Every query sends two POST requests with the
 * same parameters. bslp fetches the filter options and the total count, and getBslpImg fetches one
 * page of images. The selected tab is recorded only in its blue text color, the chosen filter
 * values live in the string fields mjd to gjz, and the page number lives in x and page. A tab
 * click resets everything and requests page 1 with every filter as "全部". A filter pick, a
 * load-more gesture or a retry all go through onMenuClick, which rebuilds both requests from that
 * shared state. Image responses for page 1 install a new adapter, while later pages are appended
 * to it, and the preview list is rebuilt from all accumulated items each time.
 */
package cn.torrabex.fragment.hxbd;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import cn.torrabex.adapter.BslpCkAdapter;
import cn.torrabex.adapter.BslpDcgsAdapter;
import cn.torrabex.adapter.BslpDyAdapter;
import cn.torrabex.adapter.BslpGjzAdapter;
import cn.torrabex.adapter.BslpJsAdapter;
import cn.torrabex.adapter.BslpLxtzAdapter;
import cn.torrabex.adapter.BslpMjdAdapter;
import cn.torrabex.adapter.BslpRkfsAdapter;
import cn.torrabex.adapter.BslpSslpAdapter;
import cn.torrabex.adapter.HxbdBslpImgAdapter;
import cn.torrabex.adapter.HxbdBslpMkAdapter;
import cn.torrabex.adapter.HxbdDxmsAdapter;
import cn.torrabex.bean.HxbdBslpBean;
import cn.torrabex.bean.HxbdBslpImgBean;
import cn.torrabex.bean.ImageInfo;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.ImagePreview;
import cn.torrabex.myview.ScrollViewCustom;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Holds every view binding and every piece of query state in plain package-private fields, with no
 * saved-instance handling. Network callbacks and click handlers read and write these fields
 * directly, so the order in which handlers reset page, lists and flags before calling the request
 * methods matters.
 */
public class BsLpFragment extends Fragment {

    /**
     * The seven building-type tabs begin here. Their text color is the only record of which type
     * is selected: onMenuClick scans them for the blue #62b7f6, so any handler that repaints them
     * also changes what the next request sends.
     */
    @BindView(R.id.tv_qb)
    TextView tvQb;
    @BindView(R.id.tv_bs)
    TextView tvBs;
    @BindView(R.id.tv_lp)
    TextView tvLp;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_dp)
    TextView tvDp;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_xnc)
    TextView tvXnc;
    /**
     * Each dropdown filter uses three views: a LinearLayout header that takes the click, a label
     * TextView showing either its placeholder or the chosen value, and an arrow ImageView that is
     * switched to icon_tytop while open and icon_tydown while closed.
     */
    @BindView(R.id.iv_mjd)
    ImageView ivMjd;
    @BindView(R.id.tv_mjd)
    TextView tvMjd;
    @BindView(R.id.ll_mjd)
    LinearLayout llMjd;
    @BindView(R.id.iv_rkfs)
    ImageView ivRkfs;
    @BindView(R.id.tv_rkfs)
    TextView tvRkfs;
    @BindView(R.id.ll_rkfs)
    LinearLayout llRkfs;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_dxms)
    ImageView ivDxms;
    @BindView(R.id.tv_dxms)
    TextView tvDxms;
    @BindView(R.id.ll_dxms)
    LinearLayout llDxms;
    @BindView(R.id.iv_mk)
    ImageView ivMk;
    @BindView(R.id.tv_mk)
    TextView tvMk;
    @BindView(R.id.ll_mk)
    LinearLayout llMk;
    @BindView(R.id.iv_dy)
    ImageView ivDy;
    @BindView(R.id.tv_diyu)
    TextView tvDiyu;
    @BindView(R.id.ll_dy)
    LinearLayout llDy;
    @BindView(R.id.iv_sslp)
    ImageView ivSslp;
    @BindView(R.id.tv_sslp)
    TextView tvSslp;
    @BindView(R.id.ll_sslp)
    LinearLayout llSslp;
    /**
     * Result grid of plan images. It gets a two-column vertical StaggeredGridLayoutManager and a
     * new adapter whenever a page-1 image response arrives.
     */
    @BindView(R.id.rv_bslp)
    RecyclerView rvBslp;
    @BindView(R.id.scroll_view_one)
    ScrollViewCustom scrollViewOne;
    @BindView(R.id.scroll_view_two)
    ScrollViewCustom scrollViewTwo;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields are null, which is why the network callbacks test views such as prbLoad
     * before touching them.
     */
    Unbinder unbinder;
    /**
     * List inside the second dropdown panel llDiyuCaidan, shared by the 所属楼盘 filter and the five
     * further filters (车库, 进深, 楼型特征, 地产公司, 关键字). Opening any of them replaces its adapter and
     * layout manager.
     */
    @BindView(R.id.rv_diyi_cd)
    RecyclerView rvDiyiCd;
    @BindView(R.id.ll_diyu_caidan)
    LinearLayout llDiyuCaidan;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    /**
     * Area belonging to the first dropdown. Clicking it closes every menu without changing any
     * filter value.
     */
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    /**
     * These labels receive the raw picked value of their filter, including "全部", even when the
     * visible label goes back to its placeholder. Only the first six filters set such a label; the
     * five further filters do not.
     */
    @BindView(R.id.tv_mjd_yc)
    TextView tvMjdYc;
    @BindView(R.id.tv_rkfs_yc)
    TextView tvRkfsYc;
    @BindView(R.id.tv_dxms_yc)
    TextView tvDxmsYc;
    @BindView(R.id.tv_mk_yc)
    TextView tvMkYc;
    @BindView(R.id.tv_dy_yc)
    TextView tvDyYc;
    @BindView(R.id.tv_sslp_yc)
    TextView tvSslpYc;
    /**
     * First dropdown panel, holding rvXiala and tvKongbai. It serves 面积段, 入口方式, 地形模式, 面宽 and 地域,
     * and it is hidden whenever the second panel is opened.
     */
    @BindView(R.id.ll_xiala)
    LinearLayout llXiala;
    @BindView(R.id.ll_diyu_cd_ze)
    LinearLayout llDiyuCdZe;
    @BindView(R.id.rl_img_num)
    RelativeLayout rlImgNum;
    /**
     * Shows the total count from the filter-menu response as 共N套, and is updated on every bslp
     * response that carries a count.
     */
    @BindView(R.id.tv_bs_all_num)
    TextView tvAllNum;
    @BindView(R.id.rv_xiala)
    RecyclerView rvXiala;
    /**
     * Shown in place of rvXiala when the opened filter's option list is empty.
     */
    @BindView(R.id.tv_kongbai)
    TextView tvKongbai;
    /**
     * Made visible by the onError of either request and hidden by the onResponse of either.
     * Clicking it retries the current query through onMenuClick.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    /**
     * Visible while a page-1 request is running. Filter header clicks are ignored while it is
     * visible, so no menu can open mid-load.
     */
    @BindView(R.id.prb_load)
    ProgressBar prbLoad;
    /**
     * Empty-list message for the second panel, shown instead of rvDiyiCd when the opened filter
     * has no options.
     */
    @BindView(R.id.tv_diyu_kongbai)
    TextView tvDiyuKongbai;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.iv_ck)
    ImageView ivCk;
    @BindView(R.id.iv_js)
    ImageView ivJs;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.ll_js)
    LinearLayout llJs;
    @BindView(R.id.iv_lxtz)
    ImageView ivLxtz;
    @BindView(R.id.tv_lxtz)
    TextView tvLxtz;
    @BindView(R.id.ll_lxtz)
    LinearLayout llLxtz;
    @BindView(R.id.iv_dcgs)
    ImageView ivDcgs;
    @BindView(R.id.tv_dcgs)
    TextView tvDcgs;
    @BindView(R.id.ll_dcgs)
    LinearLayout llDcgs;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    //筛选菜单数据
    List<HxbdBslpBean.FilterDataBean> dataBeanList;

    /**
     * One flag per dropdown, true while that filter's panel is open. Opening a filter sets its own
     * flag and clears the others, so a second click on the same header takes the close branch.
     * toptxtColor reads the flags to paint the open label dark.
     */
    boolean isLookMjd;
    boolean isLookRkfs;
    boolean isLookDxms;
    boolean isLookMk;
    boolean isLookDy;
    boolean isLookSslp;
    boolean isLookJs;
    boolean isLookCk;
    boolean isLookLxtz;
    boolean isLookDcgs;
    boolean isLookGjz;

    /**
     * Current filter values that onMenuClick sends. An empty string means unfiltered: a pick of
     * "全部" stores "", and any other pick stores the trimmed option text. The type-tab handlers
     * pass "全部" literals instead of reading these fields.
     */
    String mjd = "";
    String rkfs = "";
    String dxms = "";
    String mk = "";
    String dy = "";
    String sslp = "";
    String ck = "";
    String js = "";
    String lxtz = "";
    String dcgs = "";
    String gjz = "";

    /**
     * Last parsed filter-menu response, replaced on every bslp response. Filter clicks return
     * early while it is null. Its getFilterData() list is read at positions 1 to 11, one per
     * filter, so it must hold at least twelve entries or opening a menu throws
     * IndexOutOfBoundsException.
     */
    HxbdBslpBean hxbdBslpBean;
    /**
     * Option adapters, each created anew every time its dropdown opens. The first six (面积段 through
     * 所属楼盘) are built from hxbdBslpBean, and the last five from dataBeanList.
     */
    BslpMjdAdapter bslpMjdAdapter;
    BslpRkfsAdapter bslpRkfsAdapter;
    HxbdDxmsAdapter hxbdDxmsAdapter;
    HxbdBslpMkAdapter hxbdBslpMkAdapter;
    BslpDyAdapter bslpDyAdapter;
    BslpSslpAdapter bslpSslpAdapter;
    BslpCkAdapter bslpCkAdapter;
    BslpJsAdapter bslpJsAdapter;
    BslpLxtzAdapter bslpLxtzAdapter;
    BslpDcgsAdapter bslpDcgsAdapter;
    BslpGjzAdapter bslpGjzAdapter;

    /**
     * Last parsed image response. loadMore compares its allCount string against the adapter's item
     * count to decide whether another page exists.
     */
    HxbdBslpImgBean hxbdBslpImgBean;
    /**
     * Holds only the items of the latest image response, built fresh in each callback.
     */
    List<HxbdBslpImgBean.ImgDataBean> imgDataBeanList;
    /**
     * Accumulates image items across all pages of the current query. Every tab click and filter
     * pick clears it before page 1 is requested, and each image response rebuilds the preview data
     * from the whole list.
     */
    List<HxbdBslpImgBean.ImgDataBean> imgDataBeanLists = new ArrayList<>();
    /**
     * Null until the first image response arrives, which is why loadMore checks it. It is rebuilt
     * on page-1 responses and receives further pages through loadData.
     */
    HxbdBslpImgAdapter hxbdBslpImgAdapter;
    /**
     * Copy of the latest page's items, handed to the adapter's loadData when appending pages after
     * the first.
     */
    List<HxbdBslpImgBean.ImgDataBean> loadList;

    //请求颜色
    List<Integer> colorList;

    //菜单分类  更多筛选
    String bslpCk = "全部";
    /**
     * Record the last pick of the five further filters, including "全部". They are assigned only in
     * those filters' option click listeners.
     */
    String bslpJs = "全部";
    String bslpLxtz = "全部";
    String bslpDcgs = "全部";
    String bslpGjz = "全部";

    /**
     * Hosts rvBslp. loadMore disables pull-to-refresh on it and enables the footer load-more
     * gesture.
     */
    @BindView(R.id.bslp_srl)
    SmartRefreshLayout bslpSrl;

    //页面
    int num = 1;
    /**
     * String form of the page number sent to both endpoints. The value "1" is the trigger for
     * showing the loader, hiding the grid and building a new adapter; any other value appends.
     */
    String page = num + "";

    /**
     * Numeric counterpart of page, starting at 1 because page starts as "1". Every reset sets x =
     * 1 and then page from x, and loadMore increments x before rebuilding page, so the two must
     * always be changed as a pair.
     */
    int x = Integer.parseInt(page);

    //接收的用户名
    String userName = SharedPreferenceUtil.getStringData("userName");

    /**
     * Binds views, resets the eleven stored filter keys, and paints the 全部 tab blue so that later
     * onMenuClick calls find it. It then fires both page-1 requests with every filter as "全部" and
     * installs the load-more listener. The tab color must be set before any onMenuClick call,
     * because if no tab is blue nothing gets requested.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定id
        View view = inflater.inflate(R.layout.fragment_hxbd_bslp, null);
        unbinder = ButterKnife.bind(this, view);
        delSave();
        tvQb.setText("全部");
        tvQb.setTextColor(Color.parseColor("#62b7f6"));
        // page is still "1" here, so both requests show the progress bar and the image callback
        // builds a fresh adapter over the empty accumulated list.
        bslp("别墅联排", page, "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
        //图片请求2
        getBslpImg("别墅联排", page, "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
        //加载更多
        loadMore();
        // The view is inflated with a null root, so the layout params of its top element come from
        // the XML alone.
        return view;
    }

    //加载更多
    public void loadMore() {
        // Pull-to-refresh is switched off, so only the footer load-more gesture triggers further
        // requests.
        bslpSrl.setEnableRefresh(false);
        //加载下一页数据
        bslpSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The page check runs 2000 ms after the gesture, through postDelayed on the
                // layout's view, so it runs on the main thread where the fields it reads are
                // written.
                bslpSrl.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //已加载的条数>=总条数  不能加载更多
                        if (hxbdBslpImgAdapter == null || hxbdBslpImgBean == null) {
                            // Before any image response has arrived there is nothing to compare
                            // against, so the footer animation simply ends.
                            bslpSrl.finishLoadMore();
                        } else if (hxbdBslpImgAdapter.getItemCount() >= Integer.parseInt(hxbdBslpImgBean.getAllCount())) {
                            // allCount arrives as a string and is parsed each time, so a
                            // non-numeric value makes Integer.parseInt throw. For example, with 20
                            // items shown and allCount "20", paging ends with the no-more-data
                            // footer. That state stays until a reset calls setNoMoreData(false).
                            bslpSrl.finishLoadMoreWithNoMoreData();
                        } else {    //加载更多
                            // Moves to the next page, for example x from 1 to 2 and page to "2".
                            // onMenuClick then requests that page for the current tab and filters,
                            // and the image callback appends it instead of rebuilding the grid.
                            x++;
                            page = x + "";

                            onMenuClick();
                            // finishLoadMore is called right after the requests are issued, not
                            // when they complete.
                            bslpSrl.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        SharedPreferenceUtil.SaveData("mjd", "全部");
        SharedPreferenceUtil.SaveData("rkfs", "全部");
        SharedPreferenceUtil.SaveData("dxms", "全部");
        SharedPreferenceUtil.SaveData("mk", "全部");
        SharedPreferenceUtil.SaveData("bslpdy", "全部");
        SharedPreferenceUtil.SaveData("bslpsslp", "全部");
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views first, so any network callback arriving later sees null view fields.
        // Then it resets all eleven stored filter keys.
        super.onDestroyView();
        unbinder.unbind();
        delSave();
    }

    /**
     * 展开的菜单：黑色
     * 未选择值：灰色
     * 已选择值：蓝色
     */
    private void toptxtColor() {

        // Each block picks dark when its menu is open, gray when the label still reads its
        // placeholder, and blue otherwise. The test is on the label text, so a label set back to
        // its placeholder by a "全部" pick or by delAllData turns gray.
        if (isLookMjd) {
            tvMjd.setTextColor(Color.parseColor("#333333"));
        } else if (tvMjd.getText().toString().equals("面积段")) {
            tvMjd.setTextColor(Color.parseColor("#666666"));
        } else {
            tvMjd.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookRkfs) {
            tvRkfs.setTextColor(Color.parseColor("#333333"));
        } else if (tvRkfs.getText().toString().equals("入口方式")) {
            tvRkfs.setTextColor(Color.parseColor("#666666"));
        } else {
            tvRkfs.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookDxms) {
            tvDxms.setTextColor(Color.parseColor("#333333"));
        } else if (tvDxms.getText().toString().equals("地形模式")) {
            tvDxms.setTextColor(Color.parseColor("#666666"));
        } else {
            tvDxms.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookMk) {
            tvMk.setTextColor(Color.parseColor("#333333"));
        } else if (tvMk.getText().toString().equals("面宽")) {
            tvMk.setTextColor(Color.parseColor("#666666"));
        } else {
            tvMk.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookDy) {
            tvDiyu.setTextColor(Color.parseColor("#333333"));
        } else if (tvDiyu.getText().toString().equals("地域")) {
            tvDiyu.setTextColor(Color.parseColor("#666666"));
        } else {
            tvDiyu.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookSslp) {
            tvSslp.setTextColor(Color.parseColor("#333333"));
        } else if (tvSslp.getText().toString().equals("所属楼盘")) {
            tvSslp.setTextColor(Color.parseColor("#666666"));
        } else {
            tvSslp.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookCk) {
            tvCk.setTextColor(Color.parseColor("#333333"));
        } else if (tvCk.getText().toString().equals("车库")) {
            tvCk.setTextColor(Color.parseColor("#666666"));
        } else {
            tvCk.setTextColor(Color.parseColor("#62b7f6"));
        }

        if (isLookJs) {
            tvJs.setTextColor(Color.parseColor("#333333"));
        } else if (tvJs.getText().toString().equals("进深")) {
            tvJs.setTextColor(Color.parseColor("#666666"));
        } else {
            tvJs.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookLxtz) {
            tvLxtz.setTextColor(Color.parseColor("#333333"));
        } else if (tvLxtz.getText().toString().equals("楼型特征")) {
            tvLxtz.setTextColor(Color.parseColor("#666666"));
        } else {
            tvLxtz.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookDcgs) {
            tvDcgs.setTextColor(Color.parseColor("#333333"));
        } else if (tvDcgs.getText().toString().equals("地产公司")) {
            tvDcgs.setTextColor(Color.parseColor("#666666"));
        } else {
            tvDcgs.setTextColor(Color.parseColor("#62b7f6"));
        }
        if (isLookGjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else if (tvGjz.getText().toString().equals("关键字")) {
            tvGjz.setTextColor(Color.parseColor("#666666"));
        } else {
            tvGjz.setTextColor(Color.parseColor("#62b7f6"));
        }
    }

    /**
     * Writes "全部" to all eleven persisted filter keys: six first-row keys and five bs* keys. It is
     * called on view creation, on every tab click and on view destruction.
     */
    private void delSave() {
        SharedPreferenceUtil.SaveData("mjd", "全部");
        SharedPreferenceUtil.SaveData("rkfs", "全部");
        SharedPreferenceUtil.SaveData("dxms", "全部");
        SharedPreferenceUtil.SaveData("mk", "全部");
        SharedPreferenceUtil.SaveData("bslpdy", "全部");
        SharedPreferenceUtil.SaveData("bslpsslp", "全部");

        SharedPreferenceUtil.SaveData("bsCk", "全部");
        SharedPreferenceUtil.SaveData("bsJs", "全部");
        SharedPreferenceUtil.SaveData("bsLxtz", "全部");
        SharedPreferenceUtil.SaveData("bsDcgs", "全部");
        SharedPreferenceUtil.SaveData("bsGjz", "全部");
    }

    /**
     * ButterKnife routes every listed view here. The seven tab cases restart the query, the eleven
     * filter headers toggle their dropdowns, ll_ze and ll_diyu_cd_ze close menus, and
     * network_error_view retries.
     */
    @OnClick({R.id.tv_bs, R.id.tv_lp, R.id.tv_qb, R.id.tv_sp, R.id.tv_dp, R.id.tv_yf, R.id.tv_xnc, R.id.ll_mjd, R.id.ll_rkfs,
            R.id.ll_ze, R.id.ll_dxms, R.id.ll_mk, R.id.ll_dy, R.id.ll_sslp, R.id.ll_diyu_cd_ze, R.id.network_error_view,
            R.id.ll_ck, R.id.ll_js, R.id.ll_lxtz, R.id.ll_dcgs, R.id.ll_gjz, R.id.iv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //户型菜单
            case R.id.tv_qb:
                // Tab case: clear the filter labels, close the menus, paint only this tab blue,
                // reset the stored keys and the page to 1, clear the accumulated images, then
                // request page 1 for this type with every filter as "全部". The other six tab cases
                // differ only in which tab is painted and which type string is sent.
                delAllData();
                closeCd();
                tvQb.setText("全部");
                tvQb.setTextColor(Color.parseColor("#62b7f6"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                // Re-enables load-more in case an earlier query had already reached its last page.
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                //图片请求2
                imgDataBeanLists.clear();
                // The accumulated list was cleared just before this call because the page-1 image
                // response appends to it and then builds the new adapter over it.
                getBslpImg("别墅联排", page, "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence as 全部, sending "别墅" as the type. setText rewrites the tab's own
            // label with the same text before it is painted blue.
            case R.id.tv_bs:
                delAllData();
                closeCd();
                tvBs.setText("别墅");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#62b7f6"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "别墅", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "别墅", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence, sending "联排" as the type and painting only tvLp blue.
            case R.id.tv_lp:
                delAllData();
                closeCd();
                tvLp.setText("联排");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#62b7f6"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "联排", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "联排", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence, sending "双拼" as the type and painting only tvSp blue.
            case R.id.tv_sp:
                delAllData();
                closeCd();
                tvSp.setText("双拼");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#62b7f6"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "双拼", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "双拼", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence, sending "叠拼" as the type and painting only tvDp blue.
            case R.id.tv_dp:
                delAllData();
                closeCd();
                tvDp.setText("叠拼");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#62b7f6"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "叠拼", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "叠拼", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence, sending "洋房" as the type and painting only tvYf blue.
            case R.id.tv_yf:
                delAllData();
                closeCd();
                tvYf.setText("洋房");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#62b7f6"));
                tvXnc.setTextColor(Color.parseColor("#333333"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "洋房", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "洋房", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);
                break;
            // Same reset sequence, sending "新农村" as the type and painting only tvXnc blue.
            case R.id.tv_xnc:
                delAllData();
                closeCd();
                tvXnc.setText("新农村");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvBs.setTextColor(Color.parseColor("#333333"));
                tvLp.setTextColor(Color.parseColor("#333333"));
                tvSp.setTextColor(Color.parseColor("#333333"));
                tvDp.setTextColor(Color.parseColor("#333333"));
                tvYf.setTextColor(Color.parseColor("#333333"));
                tvXnc.setTextColor(Color.parseColor("#62b7f6"));

                tvDiyu.setTextColor(Color.parseColor("#333333"));
                tvSslp.setTextColor(Color.parseColor("#333333"));

                delSave();
                x = 1;
                page = x + "";
                bslpSrl.setNoMoreData(false);
                bslp("别墅联排", page, "新农村", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部");
                imgDataBeanLists.clear();
                getBslpImg("别墅联排", page, "新农村", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", userName);

                break;
            //菜单
            //面积段
            case R.id.ll_mjd:
                // Filter case, ignored while prbLoad is visible. A click on the open menu closes
                // everything. Otherwise the second panel closes, this label turns dark, its arrow
                // flips up, and the option grid is rebuilt from filter data entry 1.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    // Only one panel is shown at a time, so the second panel is hidden before this
                    // one opens.
                    llDiyuCaidan.setVisibility(View.GONE);
                    if (isLookMjd) { //关闭筛选菜单
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvMjd.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        // toptxtColor runs before the flags change, so labels are painted for the
                        // previous state first and then this label is forced dark.
                        toptxtColor();
                        tvMjd.setTextColor(Color.parseColor("#333333"));
                        llXiala.setVisibility(View.VISIBLE);
                        isLookMjd = true;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        ivMjd.setImageResource(R.mipmap.icon_tytop);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);

                        // With no filter-menu response yet, the panel opens with stale or no
                        // content and the trailing toptxtColor call is skipped because of the
                        // return.
                        if (hxbdBslpBean == null) {
                            return;
                        }
                        // Entry 1 of getFilterData holds the 面积段 options. The other filters read
                        // entries 2 to 11.
                        List<String> mjds = hxbdBslpBean.getFilterData().get(1).get面积段();
                        if (mjds.size() == 0) {
                            tvKongbai.setVisibility(View.VISIBLE);
                            rvXiala.setVisibility(View.GONE);
                            // break leaves the switch directly, so the trailing toptxtColor call
                            // is skipped for an empty option list.
                            break;
                        } else {
                            rvXiala.setVisibility(View.VISIBLE);
                            tvKongbai.setVisibility(View.GONE);
                            // A new adapter is built on every open, so it always reflects the
                            // latest hxbdBslpBean rather than the response that was current when
                            // the menu was last opened.
                            bslpMjdAdapter = new BslpMjdAdapter(getContext(), hxbdBslpBean);
                            bslpMjdAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //存在全局变量里面
                                    SharedPreferenceUtil.SaveData("mjd", hxbdBslpBean.getFilterData().get(1).get面积段().get(position));

                                    ivCloseAll();
                                    //选择全部
                                    if (hxbdBslpBean.getFilterData().get(1).get面积段().get(position).equals("全部")) {
                                        //初始化
                                        tvMjd.setText("面积段");
                                        tvMjd.setTextColor(Color.parseColor("#666666"));
                                        isLookMjd = false;
                                        mjd = "";
                                    } else {
                                        //获取到筛选的面积段
                                        mjd = hxbdBslpBean.getFilterData().get(1).get面积段().get(position).toString().trim();
                                        tvMjd.setText(hxbdBslpBean.getFilterData().get(1).get面积段().get(position));
                                        tvMjd.setTextColor(Color.parseColor("#62b7f6"));
                                        isLookMjd = false;
                                    }
                                    tvMjdYc.setText(hxbdBslpBean.getFilterData().get(1).get面积段().get(position));
                                    // A pick restarts the query: clear the accumulated images,
                                    // return to page 1, re-enable load-more, then let onMenuClick
                                    // send both requests using the tab color and all the filter
                                    // fields.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpMjdAdapter.notifyDataSetChanged();
                                    llXiala.setVisibility(View.GONE);
                                }
                            });
                            // Options are laid out in three columns.
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvXiala.setLayoutManager(manager);
                            rvXiala.setAdapter(bslpMjdAdapter);
                        }
                    }
                    // Recomputes every label color after the toggle. In the close branch this
                    // overrides the gray set just above, turning this label blue again if a value
                    // other than the placeholder is showing.
                    toptxtColor();
                }
                break;
            //入口方式
            case R.id.ll_rkfs:
                // Same flow as 面积段, reading filter data entry 2 and storing the pick under key
                // "rkfs" and field rkfs.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llDiyuCaidan.setVisibility(View.GONE);
                    if (isLookRkfs) { //关闭筛选菜单
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvRkfs.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        toptxtColor();
                        tvRkfs.setTextColor(Color.parseColor("#333333"));
                        llXiala.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = true;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;

                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tytop);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> rkfss = hxbdBslpBean.getFilterData().get(2).get入口方式();
                        if (rkfss.size() == 0) {
                            rvXiala.setVisibility(View.GONE);
                            tvKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvXiala.setVisibility(View.VISIBLE);
                            tvKongbai.setVisibility(View.GONE);
                            bslpRkfsAdapter = new BslpRkfsAdapter(getContext(), hxbdBslpBean);
                            bslpRkfsAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Persists the 入口方式 pick, including "全部", under "rkfs".
                                    SharedPreferenceUtil.SaveData("rkfs", hxbdBslpBean.getFilterData().get(2).get入口方式().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(2).get入口方式().get(position).equals("全部")) {
                                        tvRkfs.setText("入口方式");
                                        tvRkfs.setTextColor(Color.parseColor("#666666"));
                                        isLookRkfs = false;
                                        rkfs = "";
                                    } else {
                                        rkfs = hxbdBslpBean.getFilterData().get(2).get入口方式().get(position).toString().trim();
                                        isLookRkfs = false;
                                        tvRkfs.setText(hxbdBslpBean.getFilterData().get(2).get入口方式().get(position));
                                        tvRkfs.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    tvRkfsYc.setText(hxbdBslpBean.getFilterData().get(2).get入口方式().get(position));

                                    // Same restart as the other picks: clear images, return to
                                    // page 1, re-enable load-more, then request.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpRkfsAdapter.notifyDataSetChanged();
                                    llXiala.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvXiala.setLayoutManager(manager);
                            rvXiala.setAdapter(bslpRkfsAdapter);
                        }
                    }
                    toptxtColor();
                }
                break;
            //地形模式
            case R.id.ll_dxms:
                // Same flow as 面积段, reading filter data entry 3 and storing the pick under key
                // "dxms" and field dxms.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llDiyuCaidan.setVisibility(View.GONE);
                    if (isLookDxms) { //关闭筛选菜单
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvDxms.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        toptxtColor();
                        tvDxms.setTextColor(Color.parseColor("#333333"));
                        llXiala.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = true;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;

                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tytop);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> dxmss = hxbdBslpBean.getFilterData().get(3).get地形模式();
                        if (dxmss.size() == 0) {
                            rvXiala.setVisibility(View.GONE);
                            tvKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvXiala.setVisibility(View.VISIBLE);
                            tvKongbai.setVisibility(View.GONE);
                            hxbdDxmsAdapter = new HxbdDxmsAdapter(getContext(), hxbdBslpBean);
                            hxbdDxmsAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    SharedPreferenceUtil.SaveData("dxms", hxbdBslpBean.getFilterData().get(3).get地形模式().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(3).get地形模式().get(position).equals("全部")) {
                                        tvDxms.setText("地形模式");
                                        tvDxms.setTextColor(Color.parseColor("#666666"));
                                        isLookDxms = false;
                                        dxms = "";
                                    } else {
                                        dxms = hxbdBslpBean.getFilterData().get(3).get地形模式().get(position).toString().trim();
                                        isLookDxms = false;
                                        tvDxms.setText(hxbdBslpBean.getFilterData().get(3).get地形模式().get(position));
                                        tvDxms.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    tvDxmsYc.setText(hxbdBslpBean.getFilterData().get(3).get地形模式().get(position));

                                    // Restart from page 1 with the new 地形模式 value.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    hxbdDxmsAdapter.notifyDataSetChanged();
                                    llXiala.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvXiala.setLayoutManager(manager);
                            rvXiala.setAdapter(hxbdDxmsAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //面宽
            case R.id.ll_mk:
                // Same flow as 面积段, reading filter data entry 4 and storing the pick under key
                // "mk" and field mk.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llDiyuCaidan.setVisibility(View.GONE);
                    if (isLookMk) { //关闭筛选菜单
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvMk.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        toptxtColor();
                        tvMk.setTextColor(Color.parseColor("#333333"));
                        llXiala.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = true;
                        isLookDy = false;
                        isLookSslp = false;

                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tytop);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> mks = hxbdBslpBean.getFilterData().get(4).get面宽();
                        if (mks.size() == 0) {
                            rvXiala.setVisibility(View.GONE);
                            tvKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvXiala.setVisibility(View.VISIBLE);
                            tvKongbai.setVisibility(View.GONE);
                            hxbdBslpMkAdapter = new HxbdBslpMkAdapter(getContext(), hxbdBslpBean);
                            hxbdBslpMkAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    SharedPreferenceUtil.SaveData("mk", hxbdBslpBean.getFilterData().get(4).get面宽().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(4).get面宽().get(position).equals("全部")) {
                                        tvMk.setText("面宽");
                                        tvMk.setTextColor(Color.parseColor("#666666"));
                                        isLookMk = false;
                                        mk = "";
                                    } else {
                                        mk = hxbdBslpBean.getFilterData().get(4).get面宽().get(position).toString().trim();
                                        isLookMk = false;
                                        tvMk.setText(hxbdBslpBean.getFilterData().get(4).get面宽().get(position));
                                        tvMk.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    tvMkYc.setText(hxbdBslpBean.getFilterData().get(4).get面宽().get(position));

                                    // Restart from page 1 with the new 面宽 value.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    hxbdBslpMkAdapter.notifyDataSetChanged();
                                    llXiala.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvXiala.setLayoutManager(manager);
                            rvXiala.setAdapter(hxbdBslpMkAdapter);
                        }
                    }
                    toptxtColor();
                }
                break;
            //地域
            case R.id.ll_dy:
                // Same flow as 面积段, reading filter data entry 10. The stored key is "bslpdy", not
                // "dy", and the options are laid out in four columns.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llDiyuCaidan.setVisibility(View.GONE);
                    if (isLookDy) { //关闭筛选菜单
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvDiyu.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        toptxtColor();
                        tvDiyu.setTextColor(Color.parseColor("#333333"));
                        llXiala.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = true;
                        isLookSslp = false;

                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tytop);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> dys = hxbdBslpBean.getFilterData().get(10).get地域();
                        if (dys.size() == 0) {
                            tvKongbai.setVisibility(View.VISIBLE);
                            rvXiala.setVisibility(View.GONE);
                            break;
                        } else {
                            tvKongbai.setVisibility(View.GONE);
                            rvXiala.setVisibility(View.VISIBLE);
                            bslpDyAdapter = new BslpDyAdapter(getContext(), hxbdBslpBean);
                            bslpDyAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    SharedPreferenceUtil.SaveData("bslpdy", hxbdBslpBean.getFilterData().get(10).get地域().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(10).get地域().get(position).equals("全部")) {
                                        tvDiyu.setText("地域");
                                        tvDiyu.setTextColor(Color.parseColor("#666666"));
                                        isLookDy = false;
                                        dy = "";
                                    } else {
                                        dy = hxbdBslpBean.getFilterData().get(10).get地域().get(position).toString().trim();
                                        isLookDy = false;
                                        tvDiyu.setText(hxbdBslpBean.getFilterData().get(10).get地域().get(position));
                                        tvDiyu.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    tvDyYc.setText(hxbdBslpBean.getFilterData().get(10).get地域().get(position));

                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    // Here the panel is hidden before notifyDataSetChanged, unlike
                                    // the other picks; both happen after the requests have been
                                    // issued.
                                    llXiala.setVisibility(View.GONE);
                                    bslpDyAdapter.notifyDataSetChanged();
                                }
                            });
                            // 地域 options use four columns, the only filter laid out that way.
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
                            rvXiala.setLayoutManager(manager);
                            rvXiala.setAdapter(bslpDyAdapter);
                        }
                    }
                    toptxtColor();
                }
                break;
            //所属楼盘
            case R.id.ll_sslp:
                // Uses the second panel llDiyuCaidan with rvDiyiCd, reads filter data entry 11,
                // and stores the pick under "bslpsslp". So the first panel is the one hidden up
                // front.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookSslp) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                        tvSslp.setTextColor(Color.parseColor("#666666"));
                    } else {            //打开筛选菜单
                        toptxtColor();
                        tvSslp.setTextColor(Color.parseColor("#333333"));
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = true;

                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tytop);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> sslps = hxbdBslpBean.getFilterData().get(11).get所属楼盘();
                        if (sslps.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpSslpAdapter = new BslpSslpAdapter(getContext(), hxbdBslpBean);
                            bslpSslpAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    SharedPreferenceUtil.SaveData("bslpsslp", hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position).equals("全部")) {
                                        tvSslp.setText("所属楼盘");
                                        tvSslp.setTextColor(Color.parseColor("#666666"));
                                        isLookSslp = false;
                                        sslp = "";
                                    } else {
                                        sslp = hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position).toString().trim();
                                        isLookSslp = false;
                                        tvSslp.setText(hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position));
                                        tvSslp.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    tvSslpYc.setText(hxbdBslpBean.getFilterData().get(11).get所属楼盘().get(position));

                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpSslpAdapter.notifyDataSetChanged();
                                    // The second panel is closed after the requests are issued,
                                    // mirroring what the first-panel filters do with llXiala.
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            // Custom measuring caps the list height by item count. Each pass
                            // measures the view at adapter position 0, so the height is that row's
                            // height times count. Five or more items give three rows, and one to
                            // four items give that many rows. For example, ten options with 40 px
                            // rows give 120 px. The width is always taken from widthSpec.
                            LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                                @Override
                                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                                    int count = state.getItemCount();
                                    if (count > 0) {
                                        //条目较多时限制列表高度
                                        if (count > 4) count = 3;
                                        int realWidth = 0;
                                        int realHeight = 0;
                                        for (int i = 0; i < count; i++) {
                                            View view = recycler.getViewForPosition(0);
                                            if (view != null) {
                                                measureChild(view, widthSpec, heightSpec);
                                                int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                                                int measuredHeight = view.getMeasuredHeight();
                                                realWidth = realWidth > measuredWidth ? realWidth : measuredWidth;
                                                realHeight += measuredHeight;
                                            }
                                            // Called inside the loop, so the dimension set on the
                                            // last iteration is the one that stands.
                                            setMeasuredDimension(realWidth, realHeight);
                                        }
                                    } else {
                                        // With no items, the default measurement from the
                                        // superclass is kept.
                                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                                    }
                                }
                            };
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpSslpAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //车库
            case R.id.ll_ck:
                // Uses the second panel and reads filter data entry 5 (车库数量). Unlike the first six
                // filters, opening it clears all eleven flags and resets all eleven arrows, it
                // does not paint its own label dark, and its adapter is built from dataBeanList.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookCk) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                    } else {            //打开筛选菜单
                        toptxtColor();
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookJs = false;
                        isLookCk = true;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivCk.setImageResource(R.mipmap.icon_tytop);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);


                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> cks = hxbdBslpBean.getFilterData().get(5).get车库数量();
                        if (cks.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpCkAdapter = new BslpCkAdapter(getContext(), dataBeanList);
                            bslpCkAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //半全局变量存储起来，记录太菜单上点击的哪一个
                                    bslpCk = hxbdBslpBean.getFilterData().get(5).get车库数量().get(position);
                                    SharedPreferenceUtil.SaveData("bsCk", hxbdBslpBean.getFilterData().get(5).get车库数量().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(5).get车库数量().get(position).equals("全部")) {
                                        tvCk.setText("车库");
                                        tvCk.setTextColor(Color.parseColor("#666666"));
                                        isLookCk = false;
                                        ck = "";
                                    } else {
                                        ck = hxbdBslpBean.getFilterData().get(5).get车库数量().get(position).toString().trim();
                                        isLookCk = false;
                                        tvCk.setText(hxbdBslpBean.getFilterData().get(5).get车库数量().get(position));
                                        tvCk.setTextColor(Color.parseColor("#62b7f6"));
                                    }

                                    // Restart from page 1 with the new 车库 value, then close the
                                    // second panel.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpCkAdapter.notifyDataSetChanged();
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpCkAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //进深
            case R.id.ll_js:
                // Same flow as 车库, reading filter data entry 6 (进深) and storing the pick under key
                // "bsJs" and field js.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookJs) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                    } else {            //打开筛选菜单
                        toptxtColor();
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookJs = true;
                        isLookCk = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivCk.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tytop);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);


                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> jss = hxbdBslpBean.getFilterData().get(6).get进深();
                        if (jss.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpJsAdapter = new BslpJsAdapter(getContext(), dataBeanList);
                            bslpJsAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //半全局变量存储起来，记录太菜单上点击的哪一个
                                    bslpJs = hxbdBslpBean.getFilterData().get(6).get进深().get(position);
                                    SharedPreferenceUtil.SaveData("bsJs", hxbdBslpBean.getFilterData().get(6).get进深().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(6).get进深().get(position).equals("全部")) {
                                        tvJs.setText("进深");
                                        tvJs.setTextColor(Color.parseColor("#666666"));
                                        isLookJs = false;
                                        js = "";
                                    } else {
                                        js = hxbdBslpBean.getFilterData().get(6).get进深().get(position).toString().trim();
                                        isLookJs = false;
                                        tvJs.setText(hxbdBslpBean.getFilterData().get(6).get进深().get(position));
                                        tvJs.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    // Restart from page 1 with the new 进深 value.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpJsAdapter.notifyDataSetChanged();
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpJsAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //楼型特征
            case R.id.ll_lxtz:
                // Same flow as 车库, reading filter data entry 7 (楼型特征) and storing the pick under
                // key "bsLxtz" and field lxtz.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookLxtz) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                    } else {            //打开筛选菜单
                        toptxtColor();
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookJs = false;
                        isLookCk = false;
                        isLookLxtz = true;
                        isLookDcgs = false;
                        isLookGjz = false;
                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivCk.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tytop);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);


                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> lxtzs = hxbdBslpBean.getFilterData().get(7).get楼型特征();
                        if (lxtzs.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpLxtzAdapter = new BslpLxtzAdapter(getContext(), dataBeanList);
                            bslpLxtzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //半全局变量存储起来，记录太菜单上点击的哪一个
                                    bslpLxtz = hxbdBslpBean.getFilterData().get(7).get楼型特征().get(position);
                                    SharedPreferenceUtil.SaveData("bsLxtz", hxbdBslpBean.getFilterData().get(7).get楼型特征().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(7).get楼型特征().get(position).equals("全部")) {
                                        tvLxtz.setText("楼型特征");
                                        tvLxtz.setTextColor(Color.parseColor("#666666"));
                                        isLookLxtz = false;
                                        lxtz = "";
                                    } else {
                                        lxtz = hxbdBslpBean.getFilterData().get(7).get楼型特征().get(position).toString().trim();
                                        isLookLxtz = false;
                                        tvLxtz.setText(hxbdBslpBean.getFilterData().get(7).get楼型特征().get(position));
                                        tvLxtz.setTextColor(Color.parseColor("#62b7f6"));
                                    }

                                    // Restart from page 1 with the new 楼型特征 value.
                                    imgDataBeanLists.clear();
                                    x = 1;

                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpLxtzAdapter.notifyDataSetChanged();
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpLxtzAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //地产公司
            case R.id.ll_dcgs:
                // Same flow as 车库, reading filter data entry 8 (地产公司) and storing the pick under
                // key "bsDcgs" and field dcgs.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookDcgs) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                    } else {            //打开筛选菜单
                        toptxtColor();
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookJs = false;
                        isLookCk = false;
                        isLookLxtz = false;
                        isLookDcgs = true;
                        isLookGjz = false;
                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivCk.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);


                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> dcgss = hxbdBslpBean.getFilterData().get(8).get地产公司();
                        if (dcgss.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpDcgsAdapter = new BslpDcgsAdapter(getContext(), dataBeanList);
                            bslpDcgsAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //半全局变量存储起来，记录太菜单上点击的哪一个
                                    bslpDcgs = hxbdBslpBean.getFilterData().get(8).get地产公司().get(position);
                                    SharedPreferenceUtil.SaveData("bsDcgs", hxbdBslpBean.getFilterData().get(8).get地产公司().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(8).get地产公司().get(position).equals("全部")) {
                                        tvDcgs.setText("地产公司");
                                        tvDcgs.setTextColor(Color.parseColor("#666666"));
                                        isLookDcgs = false;
                                        dcgs = "";
                                    } else {
                                        dcgs = hxbdBslpBean.getFilterData().get(8).get地产公司().get(position).toString().trim();
                                        isLookDcgs = false;
                                        tvDcgs.setText(hxbdBslpBean.getFilterData().get(8).get地产公司().get(position));
                                        tvDcgs.setTextColor(Color.parseColor("#62b7f6"));
                                    }

                                    // Restart from page 1 with the new 地产公司 value.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpDcgsAdapter.notifyDataSetChanged();
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpDcgsAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //关键字
            case R.id.ll_gjz:
                // Same flow as 车库, reading filter data entry 9 (关键字) and storing the pick under
                // key "bsGjz" and field gjz.
                if (prbLoad.getVisibility() != View.VISIBLE) {
                    llXiala.setVisibility(View.GONE);
                    if (isLookGjz) { //关闭筛选菜单
                        llDiyuCaidan.setVisibility(View.GONE);
                        closeAllCd();
                        ivCloseAll();
                    } else {            //打开筛选菜单
                        toptxtColor();
                        llDiyuCaidan.setVisibility(View.VISIBLE);
                        isLookMjd = false;
                        isLookRkfs = false;
                        isLookDxms = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookJs = false;
                        isLookCk = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = true;
                        ivMjd.setImageResource(R.mipmap.icon_tydown);
                        ivRkfs.setImageResource(R.mipmap.icon_tydown);
                        ivDxms.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivCk.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);

                        if (hxbdBslpBean == null) {
                            return;
                        }
                        List<String> gjzs = hxbdBslpBean.getFilterData().get(9).get关键字();
                        if (gjzs.size() == 0) {
                            rvDiyiCd.setVisibility(View.GONE);
                            tvDiyuKongbai.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            rvDiyiCd.setVisibility(View.VISIBLE);
                            tvDiyuKongbai.setVisibility(View.GONE);
                            bslpGjzAdapter = new BslpGjzAdapter(getContext(), dataBeanList);
                            bslpGjzAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //半全局变量存储起来，记录太菜单上点击的哪一个
                                    bslpGjz = hxbdBslpBean.getFilterData().get(9).get关键字().get(position);
                                    SharedPreferenceUtil.SaveData("bsGjz", hxbdBslpBean.getFilterData().get(9).get关键字().get(position));
                                    ivCloseAll();
                                    if (hxbdBslpBean.getFilterData().get(9).get关键字().get(position).equals("全部")) {
                                        tvGjz.setText("关键字");
                                        tvGjz.setTextColor(Color.parseColor("#666666"));
                                        isLookGjz = false;
                                        gjz = "";
                                    } else {
                                        gjz = hxbdBslpBean.getFilterData().get(9).get关键字().get(position).toString().trim();
                                        isLookGjz = false;
                                        tvGjz.setText(hxbdBslpBean.getFilterData().get(9).get关键字().get(position));
                                        tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    }

                                    // Restart from page 1 with the new 关键字 value.
                                    imgDataBeanLists.clear();
                                    x = 1;
                                    page = x + "";
                                    bslpSrl.setNoMoreData(false);
                                    onMenuClick();
                                    bslpGjzAdapter.notifyDataSetChanged();
                                    llDiyuCaidan.setVisibility(View.GONE);
                                }
                            });
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                            rvDiyiCd.setLayoutManager(manager);
                            rvDiyiCd.setAdapter(bslpGjzAdapter);
                        }

                    }
                    toptxtColor();
                }
                break;
            //总菜单
            case R.id.ll_ze:
                // Closes both panels and clears all flags. The toptxtColor call at the end then
                // recolors every label from its text with no menu open, so these gray settings
                // remain only for labels still at their placeholder.
                tvMjd.setTextColor(Color.parseColor("#666666"));
                tvRkfs.setTextColor(Color.parseColor("#666666"));
                tvDxms.setTextColor(Color.parseColor("#666666"));
                tvMk.setTextColor(Color.parseColor("#666666"));
                tvDiyu.setTextColor(Color.parseColor("#666666"));


                llXiala.setVisibility(View.GONE);
                llDiyuCaidan.setVisibility(View.GONE);
                ivCloseAll();
                closeAllCd();
                toptxtColor();
                break;
            //所属楼盘区域外面的点击区域
            case R.id.ll_diyu_cd_ze:
                // Same closing sequence for clicks outside the second panel. toptxtColor again
                // decides the final label colors.
                tvSslp.setTextColor(Color.parseColor("#666666"));
                llDiyuCaidan.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                ivCloseAll();
                closeAllCd();
                toptxtColor();
                break;
            // Retry: show the loader, wait 1500 ms on a plain thread, then post onMenuClick
            // through prbLoad so the requests start from the main thread. The current page value
            // is reused, so a failure during load-more retries that same page.
            case R.id.network_error_view:
                //显示加载
                prbLoad.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //重新请求数据（回到主线程执行）
                            ProgressBar loading = prbLoad;
                            // prbLoad is read once into a local. If the view was unbound during
                            // the wait the field is null, and the retry is dropped.
                            if (loading != null) {
                                loading.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onMenuClick();
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            // An interrupt during the wait only prints the trace, and no request
                            // is made.
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
        }
    }

    /**
     * 点击户型类型，显示数据也需要三个关闭
     */
    public void closeCd() {
        // Points all arrows down, clears all open flags and hides both panels. Tab clicks call it
        // before starting a new query.
        ivCloseAll();
        closeAllCd();
        llXiala.setVisibility(View.GONE);
        llDiyuCaidan.setVisibility(View.GONE);
    }

    /**
     * 点击户型的替换数据
     */
    public void delAllData() {
        // Restores all eleven filter labels to their placeholders in gray. It changes labels only,
        // not the mjd to gjz fields or the stored keys.
        tvMjd.setText("面积段");
        tvMjd.setTextColor(Color.parseColor("#666666"));
        tvRkfs.setText("入口方式");
        tvRkfs.setTextColor(Color.parseColor("#666666"));
        tvDxms.setText("地形模式");
        tvDxms.setTextColor(Color.parseColor("#666666"));
        tvMk.setText("面宽");
        tvMk.setTextColor(Color.parseColor("#666666"));
        tvDiyu.setText("地域");
        tvDiyu.setTextColor(Color.parseColor("#666666"));
        tvSslp.setText("所属楼盘");
        tvSslp.setTextColor(Color.parseColor("#666666"));
        tvCk.setText("车库");
        tvCk.setTextColor(Color.parseColor("#666666"));
        tvJs.setText("进深");
        tvJs.setTextColor(Color.parseColor("#666666"));
        tvLxtz.setText("楼型特征");
        tvLxtz.setTextColor(Color.parseColor("#666666"));
        tvDcgs.setText("地产公司");
        tvDcgs.setTextColor(Color.parseColor("#666666"));
        tvGjz.setText("关键字");
        tvGjz.setTextColor(Color.parseColor("#666666"));
    }

    //关闭所有筛选菜单的展开状态
    public void closeAllCd() {
        // After this no flag is set, so the next click on any filter header takes its open branch.
        isLookMjd = false;
        isLookRkfs = false;
        isLookDxms = false;
        isLookMk = false;
        isLookDy = false;
        isLookSslp = false;
        isLookCk = false;
        isLookJs = false;
        isLookLxtz = false;
        isLookDcgs = false;
        isLookGjz = false;
    }

    //变成倒箭头
    public void ivCloseAll() {
        // Resets all eleven arrows to icon_tydown without touching the open flags, so callers pair
        // it with closeAllCd.
        ivMjd.setImageResource(R.mipmap.icon_tydown);
        ivRkfs.setImageResource(R.mipmap.icon_tydown);
        ivDxms.setImageResource(R.mipmap.icon_tydown);
        ivMk.setImageResource(R.mipmap.icon_tydown);
        ivDy.setImageResource(R.mipmap.icon_tydown);
        ivSslp.setImageResource(R.mipmap.icon_tydown);
        ivCk.setImageResource(R.mipmap.icon_tydown);
        ivJs.setImageResource(R.mipmap.icon_tydown);
        ivLxtz.setImageResource(R.mipmap.icon_tydown);
        ivDcgs.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * 按当前选中的户型菜单和各筛选条件重新请求数据
     */
    private void onMenuClick() {
        /**
         * 1.判断菜单是哪个
         * 2.请求方法
         * */
        colorList = new ArrayList<>();
        // getCurrentTextColor returns ARGB, so a tab painted with Color.parseColor("#62b7f6")
        // compares equal to 0xff62b7f6. Collection order fixes the indices: 0 全部, 1 别墅, 2 联排, 3
        // 双拼, 4 叠拼, 5 洋房, 6 新农村.
        colorList.add(tvQb.getCurrentTextColor());
        colorList.add(tvBs.getCurrentTextColor());
        colorList.add(tvLp.getCurrentTextColor());
        colorList.add(tvSp.getCurrentTextColor());
        colorList.add(tvDp.getCurrentTextColor());
        colorList.add(tvYf.getCurrentTextColor());
        colorList.add(tvXnc.getCurrentTextColor());

        // Each blue tab triggers one pair of requests. If no tab is blue, nothing is sent and the
        // load-more footer still finishes.
        for (int i = 0; i < colorList.size(); i++) {
            //选中的菜单（蓝色）
            if (colorList.get(i) == 0xff62b7f6) {
                if (i == 0) {
                    // The filters are sent as the current fields, with "" for unset ones. dy and
                    // sslp go last to match bslp's dy and lp parameters. The page field is passed,
                    // so load-more and retry reach the page they advanced to.
                    bslp("别墅联排", page, "全部", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);

                    getBslpImg("别墅联排", page, "全部", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 1) {
                    bslp("别墅联排", page, "别墅", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);

                    getBslpImg("别墅联排", page, "别墅", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 2) {
                    bslp("别墅联排", page, "联排", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);

                    getBslpImg("别墅联排", page, "联排", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 3) {
                    bslp("别墅联排", page, "双拼", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);
                    //图片请求2
                    getBslpImg("别墅联排", page, "双拼", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 4) {
                    bslp("别墅联排", page, "叠拼", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);
                    //图片请求2
                    getBslpImg("别墅联排", page, "叠拼", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 5) {
                    bslp("别墅联排", page, "洋房", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);
                    //图片请求2
                    getBslpImg("别墅联排", page, "洋房", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
                if (i == 6) {
                    bslp("别墅联排", page, "新农村", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp);
                    //图片请求2
                    getBslpImg("别墅联排", page, "新农村", mjd, rkfs, dxms, mk, ck, js, lxtz, dcgs, gjz, dy, sslp, userName);
                }
            }
        }
    }

    /**
     * 请求筛选菜单数据，未筛选的字段传“全部”
     */
    public void bslp(final String types, final String page, String jzlx, String mjd, String rk, String dx, String mk, String ck,
                     String js, String lxtz, String dcgs, String gjz, String dy, String lp) {
        // Nothing is sent once prbLoad is null after unbind, so calls made after the view is gone
        // are dropped.
        if (prbLoad != null) {
            // The loader shows only for page 1. Later pages rely on the load-more footer instead.
            if (page.equals("1")) {
                //显示加载
                prbLoad.setVisibility(View.VISIBLE);
            }
            // All fourteen values are posted as form parameters under the keys below. The filter
            // names on the wire (rk, dx, lp) differ from some field names.
            Map<String, String> map = new HashMap<>();
            map.put("types", types);
            map.put("page", page);
            map.put("jzlx", jzlx);
            map.put("mjd", mjd);
            map.put("rk", rk);
            map.put("dx", dx);
            map.put("mk", mk);
            map.put("ck", ck);
            map.put("js", js);
            map.put("lxtz", lxtz);
            map.put("dcgs", dcgs);
            map.put("gjz", gjz);
            map.put("dy", dy);
            map.put("lp", lp);
            // Asynchronous POST. The callback below handles both failure and success.
            OkHttpUtils
                    .post()
                    .params(map)
                    .url("https://www.house-plans.example/app/newdata/hxbd/hxbd.ashx")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failure shows the error view and hides the loader. hxbdBslpBean
                            // keeps its previous value.
                            if (networkErrorView != null) {
                                networkErrorView.setVisibility(View.VISIBLE);
                            }
                            if (prbLoad != null) {
                                prbLoad.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            // Long responses are logged in pieces whose tags carry the start
                            // offset. For a 6000-character response: offset 0 logs 0 to 2500,
                            // offset 2500 logs 2500 to 5000, and offset 5000 logs from 5000 to the
                            // end.
                            if (response.length() > 2500) {
                                for (int i = 0; i < response.length(); ) {
                                    if (i + 3000 < response.length())
                                        Log.e("waa" + i, response.substring(i, i + 2500));
                                    else
                                        Log.e("waa" + i, response.substring(i, response.length()));
                                    i += 2500;
                                }
                            } else {
                                Log.e("waa", "户型别墅联排分类参数:" + response);
                            }
                            if (networkErrorView != null) {
                                networkErrorView.setVisibility(View.GONE);
                            }
                            //请求成功
                            if (prbLoad != null) {
                                // The loader is hidden only for page 1, matching where it was
                                // shown. Parsing still happens for any page.
                                if (page.equals("1")) {
                                    //提示加载消失
                                    prbLoad.setVisibility(View.GONE);
                                }
                                //JSON解析
                                hxbdBslpBean = new Gson().fromJson(response, HxbdBslpBean.class);
                                // dataBeanList is rebuilt from the same response. The five
                                // further-filter adapters are built from it, while the first six
                                // read hxbdBslpBean directly.
                                dataBeanList = new ArrayList<>();
                                dataBeanList.addAll(hxbdBslpBean.getFilterData());
                                // The count label and the EventBus post happen only when allCount
                                // is present and the view is still bound. The whole bean is posted
                                // on the default bus.
                                if (hxbdBslpBean.getAllCount() != null && tvAllNum != null) {
                                    tvAllNum.setText("共" + hxbdBslpBean.getAllCount() + "套");
                                    if (hxbdBslpBean != null) {
                                        EventBus.getDefault().post(hxbdBslpBean);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 请求户型图片列表，page 为 "1" 时重建列表，否则追加到适配器
     */
    public void getBslpImg(final String types, final String page, String jzlx, String mjd, String rk, String dx, String mk, String ck,
                           String js, String lxtz, String dcgs, String gjz, String dy, String lp, final String uname) {
        // For page 1 the grid is hidden and the loader shown until the response arrives, so the
        // old grid is not visible while the new query loads.
        if (page.equals("1")) {
            rvBslp.setVisibility(View.GONE);
            //显示加载
            prbLoad.setVisibility(View.VISIBLE);
        }
        // Same parameters as bslp plus uname, fifteen in all, sent to the image endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        map.put("jzlx", jzlx);
        map.put("mjd", mjd);
        map.put("rk", rk);
        map.put("dx", dx);
        map.put("mk", mk);
        map.put("ck", ck);
        map.put("js", js);
        map.put("lxtz", lxtz);
        map.put("dcgs", dcgs);
        map.put("gjz", gjz);
        map.put("dy", dy);
        map.put("lp", lp);
        map.put("uname", uname);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.house-plans.example/app/newdata/hxbd/hxbdImg.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows the error view and hides the loader. The accumulated
                        // list and the adapter stay as they were.
                        Log.e("waa", "**户型别墅联排：" + e);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (prbLoad != null) {
                            prbLoad.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "**户型别墅联排：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        // Work continues only while the views are still bound. Otherwise the
                        // response is dropped.
                        if (response != null) {
                            if (prbLoad != null) {
                                if (rvBslp != null) {
                                    //第一页
                                    if (page.equals("1")) {
                                        //提示加载消失
                                        prbLoad.setVisibility(View.GONE);
                                        rvBslp.setVisibility(View.VISIBLE);
                                    }
                                    //JSON解析
                                    hxbdBslpImgBean = new Gson().fromJson(response, HxbdBslpImgBean.class);
                                    imgDataBeanList = new ArrayList<>();
                                    // A page with no items changes nothing, except on page 1,
                                    // where the else branch below installs a fresh adapter over
                                    // the cleared list so the grid shows empty.
                                    if (hxbdBslpImgBean.getImgData().size() != 0) {
                                        imgDataBeanList.addAll(hxbdBslpImgBean.getImgData());
                                        // Pages after the first append only their own items to the
                                        // existing adapter through loadData.
                                        if (!page.equals("1")) {
                                            //加载数据集合的内容
                                            loadList = new ArrayList<>();
                                            loadList.addAll(imgDataBeanList);
                                            //加载的数据追加到适配器
                                            hxbdBslpImgAdapter.loadData(loadList);
                                        }

                                        // The accumulated list grows by the same items, for
                                        // example 10 + 10 = 20 after page 2, and everything below
                                        // is rebuilt from the full list.
                                        imgDataBeanLists.addAll(imgDataBeanList);

                                        // Fourteen parallel lists with one entry per accumulated
                                        // item in the same order, so index i in each refers to the
                                        // same plan.
                                        List<String> picList = new ArrayList<>();
                                        List<String> dwgList = new ArrayList<>();
                                        List<String> ridList = new ArrayList<>();
                                        List<String> jzlxList = new ArrayList<>();
                                        List<String> zlbhList = new ArrayList<>();
                                        List<String> mkList = new ArrayList<>();
                                        List<String> lxtzList = new ArrayList<>();
                                        List<String> sjList = new ArrayList<>();
                                        List<String> sslpList = new ArrayList<>();
                                        List<String> titleList = new ArrayList<>();
                                        List<String> rkfsList = new ArrayList<>();
                                        List<String> dymjList = new ArrayList<>();
                                        List<String> isScList = new ArrayList<>();
                                        List<String> smallUrlList = new ArrayList<>();

                                        for (int i = 0; i < imgDataBeanLists.size(); i++) {
                                            // The item's relative pic, jpg and cad paths are
                                            // turned into full URLs by prefixing the site root,
                                            // with an admin path added for the two image paths.
                                            picList.add("https://www.house-plans.example/admin/" + imgDataBeanLists.get(i).getPic());
                                            smallUrlList.add("https://www.house-plans.example/admin/" + imgDataBeanLists.get(i).getJpg());
                                            dwgList.add("https://www.house-plans.example" + imgDataBeanLists.get(i).getCad());
                                            ridList.add(imgDataBeanLists.get(i).getR_id());

                                            // An empty or null 所属楼盘 or title is replaced with "0".
                                            // The value is written back into the item object, not
                                            // only into the list built here.
                                            if (TextUtils.isEmpty(imgDataBeanLists.get(i).getR_sslp()))
                                                imgDataBeanLists.get(i).setR_sslp("0");

                                            if (TextUtils.isEmpty(imgDataBeanLists.get(i).getTit()))
                                                imgDataBeanLists.get(i).setTit("0");

                                            sslpList.add(imgDataBeanLists.get(i).getR_sslp());
                                            titleList.add(imgDataBeanLists.get(i).getTit());
                                            jzlxList.add(imgDataBeanLists.get(i).getR_lx());
                                            zlbhList.add(imgDataBeanLists.get(i).getR_no());
                                            mkList.add(imgDataBeanLists.get(i).getR_mk());
                                            dymjList.add(imgDataBeanLists.get(i).getR_mj());
                                            lxtzList.add(imgDataBeanLists.get(i).getR_lx());
                                            sjList.add(imgDataBeanLists.get(i).getJe());
                                            rkfsList.add(imgDataBeanLists.get(i).getR_rkc());
                                            isScList.add(imgDataBeanLists.get(i).getIsSC());
                                        }
                                        // The lists are converted to arrays of equal length, all
                                        // indexed by the same i in the loop below.
                                        String[] images = picList.toArray(new String[picList.size()]);
                                        final String[] imagesRid = ridList.toArray(new String[ridList.size()]);
                                        final String[] sjArray = sjList.toArray(new String[sjList.size()]);
                                        final String[] lxtzArray = lxtzList.toArray(new String[lxtzList.size()]);
                                        final String[] dymjArray = dymjList.toArray(new String[dymjList.size()]);
                                        final String[] mkArray = mkList.toArray(new String[mkList.size()]);
                                        final String[] zlbhArray = zlbhList.toArray(new String[zlbhList.size()]);
                                        final String[] jzlxArray = jzlxList.toArray(new String[jzlxList.size()]);
                                        final String[] sslpArray = sslpList.toArray(new String[sslpList.size()]);
                                        final String[] titleArray = titleList.toArray(new String[titleList.size()]);
                                        final String[] rkfsArray = rkfsList.toArray(new String[rkfsList.size()]);
                                        final String[] isScArray = isScList.toArray(new String[isScList.size()]);
                                        final String[] smallUrlArray = smallUrlList.toArray(new String[smallUrlList.size()]);
                                        // Each ImageInfo is added to both lists before most
                                        // setters run. Both lists hold the same object, so the
                                        // later setters still show up in each.
                                        final List<ImageInfo> imageInfoList = new ArrayList<>();
                                        final List<ImageInfo> imageRidsInfoList = new ArrayList<>();
                                        // Loops over every accumulated item, so the preview covers
                                        // all loaded pages, not just the latest response.
                                        for (int i = 0; i < imagesRid.length; i++) {
                                            ImageInfo imageInfo = new ImageInfo();
                                            imageInfo.setOriginUrl(images[i]);
                                            imageInfo.setThumbnailUrl(images[i]);
                                            imageInfo.setThumbSmallUrl(smallUrlArray[i]);
                                            imageInfoList.add(imageInfo);
                                            imageInfo.setImageRid(imagesRid[i]);
                                            imageRidsInfoList.add(imageInfo);
                                            imageInfo.setSslp(sslpArray[i]);
                                            imageInfo.setTitle(titleArray[i]);
                                            imageInfo.setJzlx(jzlxArray[i]);
                                            imageInfo.setZlbh(zlbhArray[i]);
                                            imageInfo.setMk(mkArray[i]);
                                            imageInfo.setDymj(dymjArray[i]);
                                            imageInfo.setLxtz(lxtzArray[i]);
                                            imageInfo.setSj(sjArray[i]);
                                            imageInfo.setRkfs(rkfsArray[i]);
                                            imageInfo.setIsSc(isScArray[i]);

                                            // Each entry also records the query context: this
                                            // request's type, filters, page and user name, "全部"
                                            // for four fields this screen does not filter on, and
                                            // the total count.
                                            imageInfo.setTypes(types);
                                            imageInfo.setStrjzlx(jzlx);
                                            imageInfo.setStrbt("全部");
                                            imageInfo.setStrhs("全部");
                                            imageInfo.setStrhxpz("全部");
                                            imageInfo.setStrmk(mk);
                                            imageInfo.setStrdy(dy);
                                            imageInfo.setStrlp(lp);
                                            imageInfo.setStrdymj("全部");
                                            imageInfo.setStrjs(js);
                                            imageInfo.setStrlxtz(lxtz);
                                            imageInfo.setStrdcgs(dcgs);
                                            imageInfo.setStrgjz(gjz);
                                            imageInfo.setStrmjd(mjd);
                                            imageInfo.setStrrk(rk);
                                            imageInfo.setStrdx(dx);
                                            imageInfo.setStrck(ck);
                                            // setStrpage records the page of this response for
                                            // every entry, including items that came from earlier
                                            // pages.
                                            imageInfo.setStrpage(page);
                                            imageInfo.setStruname(uname);
                                            imageInfo.setAllData(hxbdBslpImgBean.getAllCount());
                                        }
                                        // Page 1 builds the adapter over the accumulated list and
                                        // sets a fresh two-column layout manager.
                                        if (page.equals("1")) {
                                            hxbdBslpImgAdapter = new HxbdBslpImgAdapter(getContext(), imgDataBeanLists);
                                            rvBslp.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                            rvBslp.setAdapter(hxbdBslpImgAdapter);
                                        }
                                        // The click listener is replaced on every non-empty
                                        // response, so the preview always gets lists built from
                                        // all accumulated items. The clicked position is the grid
                                        // index, which matches index i of those lists.
                                        hxbdBslpImgAdapter.onClickList(new IMyonclickListener() {
                                            @Override
                                            public void setOnclickListener(int position) {
                                                //预览图片
                                                ImagePreview.getInstance()
                                                        .setContext(getContext())
                                                        .setIndex(position)
                                                        .setImageInfoList(imageInfoList)
                                                        .setImageInfoListRid(imageRidsInfoList)
                                                        .setShowDownButton(true)
                                                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                                        .setFolderName("BigImageViewDownload")
                                                        .setScaleLevel(1, 3, 8)
                                                        .setZoomTransitionDuration(300)
                                                        .setShowCloseButton(true)
                                                        .setEnableDragClose(true)
                                                        .setEnableClickClose(true)
                                                        .start();
                                            }
                                        });
                                    } else if (page.equals("1")) {
                                        // An empty first page still gets an adapter, so the grid
                                        // is reset, but no click listener is set because there is
                                        // nothing to preview.
                                        hxbdBslpImgAdapter = new HxbdBslpImgAdapter(getContext(), imgDataBeanLists);
                                        rvBslp.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                        rvBslp.setAdapter(hxbdBslpImgAdapter);
                                    }
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Adds nothing to the superclass. Stored keys are reset in onStop and onDestroyView.
        super.onDestroy();
    }

}
