/*
 * Shows a two-column staggered grid of images for the 多层高层 type, narrowed by six tier labels and
 * eleven dropdown filters, and appends further pages when the user pulls up. Filter options come
 * from hxbd.ashx through hxbd and the two getAllData overloads; each response replaces hxbdBean
 * and is re-posted on the default EventBus. Images come from hxbdImg.ashx through hxbdImg and
 * build up in imgDataBeanLists until a tier tap or filter pick clears it and resets the page
 * counter x/page to 1. The selected tier is kept only as a label text colour, which onMenuClilk
 * reads back to rebuild both requests from the filter strings bt through gjz. The isLook flags
 * record which dropdown is open, and topTxtColor derives every filter label colour from those
 * flags and the label text.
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
import cn.torrabex.adapter.DcDcgsAdapter;
import cn.torrabex.adapter.DcDymjAdapter;
import cn.torrabex.adapter.DcGjzAdapter;
import cn.torrabex.adapter.DcHsAdapter;
import cn.torrabex.adapter.DcHxpzAdapter;
import cn.torrabex.adapter.DcJsAdapter;
import cn.torrabex.adapter.DcLxtzAdapter;
import cn.torrabex.adapter.DcMkAdapter;
import cn.torrabex.adapter.DcgaTbAdapter;
import cn.torrabex.adapter.DcgcDyAdapter;
import cn.torrabex.adapter.DcgcSslpAdapter;
import cn.torrabex.adapter.HxbdDcGcImgAdapter;
import cn.torrabex.bean.HxbdBean;
import cn.torrabex.bean.HxbdDcgcImgBean;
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
 * Holds the view bindings, the parsed responses, the page counter, the open-dropdown flags and the
 * in-memory filter strings; the click handlers, the load-more listener and the network callbacks
 * all read and write these same fields, so a change in one place is seen by the others on their
 * next run.
 */
public class DcGcFragment extends Fragment {
    /**
     * The visibility of prbLoad also works as a busy flag. Every dropdown case in onViewClicked
     * ignores the tap while it is VISIBLE, and getAllData and hxbdImg show it only when their page
     * argument equals "1".
     */
    @BindView(R.id.prb_load)
    ProgressBar prbLoad;
    @BindView(R.id.rv_hx)
    RecyclerView rvHx;
    /**
     * Pull-down refresh is switched off in loadMore, so this layout is used only for its pull-up
     * load-more callback and its no-more-data footer, which every tier tap and filter pick clears
     * again with setNoMoreData(false).
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The eleven ll* containers are the tap targets of the dropdown filters; each maps to a case
     * in onViewClicked that opens or closes one of the two option panels, llXiala or llDySslpCd.
     */
    @BindView(R.id.ll_tb)
    LinearLayout llTb;
    @BindView(R.id.ll_hs)
    LinearLayout llHs;
    @BindView(R.id.ll_hxpz)
    LinearLayout llHxpz;
    @BindView(R.id.ll_mk)
    LinearLayout llMk;
    @BindView(R.id.ll_diyu)
    LinearLayout llDiyu;
    @BindView(R.id.ll_sslp)
    LinearLayout llSslp;
    @BindView(R.id.ll_dymj)
    LinearLayout llDymj;
    @BindView(R.id.ll_js)
    LinearLayout llJs;
    @BindView(R.id.ll_lxtz)
    LinearLayout llLxtz;
    @BindView(R.id.ll_dcgs)
    LinearLayout llDcgs;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;

    /**
     * The six tier labels, tvQb through tvSansan here and tvGy further down, carry the tier choice
     * only as text colour: the tapped one gets #62b7f6 and the rest #333333, and onMenuClilk finds
     * the tier by comparing those colours.
     */
    @BindView(R.id.tv_qb)
    TextView tvQb;
    @BindView(R.id.tv_liu)
    TextView tvLiu;
    @BindView(R.id.tv_shier)
    TextView tvShier;
    @BindView(R.id.tv_shiba)
    TextView tvShiba;
    @BindView(R.id.tv_sansan)
    TextView tvSansan;
    /**
     * Each of the eleven filter labels shows either its default caption or the picked value.
     * topTxtColor tells the two apart by comparing the text with the caption, so the captions set
     * in delAllText and in the 全部 branches must match those comparisons character for character.
     */
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.tv_hs)
    TextView tvHs;
    @BindView(R.id.tv_hxpz)
    TextView tvHxpz;
    @BindView(R.id.tv_mk)
    TextView tvMk;
    @BindView(R.id.tv_diyu)
    TextView tvDiyu;
    @BindView(R.id.tv_sslp)
    TextView tvSslp;
    @BindView(R.id.tv_dymj)
    TextView tvDymj;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_lxtz)
    TextView tvLxtz;
    @BindView(R.id.tv_dcgs)
    TextView tvDcgs;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.tv_gy)
    TextView tvGy;

    /**
     * rvXiala lists options inside llXiala, the panel used by the tb, hs, mk and diyu filters; the
     * other seven filters list theirs in rvDySslpCd inside llDySslpCd, and opening either panel
     * hides the other one.
     */
    @BindView(R.id.rv_xiala)
    RecyclerView rvXiala;
    /**
     * One arrow per filter: the filter being opened gets icon_tytop and every other arrow
     * icon_tydown, while ivTurnDown points all eleven down when a panel closes or a value is
     * picked.
     */
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.iv_hs)
    ImageView ivHs;
    @BindView(R.id.iv_hxpz)
    ImageView ivHxpz;
    @BindView(R.id.iv_mk)
    ImageView ivMk;
    @BindView(R.id.iv_dy)
    ImageView ivDy;
    @BindView(R.id.iv_sslp)
    ImageView ivSslp;
    @BindView(R.id.iv_dymj)
    ImageView ivDymj;
    @BindView(R.id.iv_js)
    ImageView ivJs;
    @BindView(R.id.iv_lxtz)
    ImageView ivLxtz;
    @BindView(R.id.iv_dcgs)
    ImageView ivDcgs;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.ll_xiala)
    LinearLayout llXiala;

    /**
     * The *Yc labels receive the raw picked option text, 全部 included, for the six filters tb, hs,
     * hxpz, mk, dy and sslp; the selection handlers of the other five filters do not write to any
     * of them.
     */
    @BindView(R.id.rl_dy)
    RelativeLayout rlDy;
    @BindView(R.id.tv_dy_yc)
    TextView tvDyYc;
    @BindView(R.id.tv_hs_yc)
    TextView tvHsYc;
    @BindView(R.id.tv_tb_yc)
    TextView tvTbYc;
    @BindView(R.id.tv_mk_yc)
    TextView tvMkYc;
    @BindView(R.id.tv_sslp_yc)
    TextView tvSslpYc;
    @BindView(R.id.tv_hxpz_yc)
    TextView tvHxpzYc;

    /**
     * llDySslpCdZe and llZe are tap areas tied to the two panels; the ll_dy_sslp_cd_ze and ll_ze
     * cases close the matching panel without changing any stored filter value.
     */
    @BindView(R.id.ll_dy_sslp_cd_ze)
    LinearLayout llDySslpCdZe;
    @BindView(R.id.rv_dy_sslp_cd)
    RecyclerView rvDySslpCd;
    @BindView(R.id.ll_dy_sslp_cd)
    LinearLayout llDySslpCd;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;

    Unbinder unbinder;
    /**
     * Last parsed filter-options response, replaced by each successful hxbd or getAllData call.
     * The dropdown cases read fixed indexes of getFilterData(): 1 板塔, 2 户数, 3 户型配置, 4 面宽, 5 单元面积,
     * 6 进深, 7 楼型特征, 8 地产公司, 9 关键字, 10 地域, 11 所属楼盘; the highest is 11, so opening the 所属楼盘 dropdown
     * needs at least twelve entries.
     */
    HxbdBean hxbdBean;
    /**
     * A new list copied from hxbdBean.getFilterData() on each response. The js, lxtz, gjz and dcgs
     * option adapters receive this list, DcDymjAdapter receives it together with hxbdBean, and the
     * remaining adapters receive only hxbdBean.
     */
    List<HxbdBean.FilterDataBean> dataBeanList;
    /**
     * Last parsed image page. loadMore compares its getAllCount() with the grid adapter's item
     * count to decide whether more pages exist, so that count must be a decimal integer string for
     * Integer.parseInt to accept it.
     */
    HxbdDcgcImgBean hxbdDcgcImgBean;
    /**
     * Holds only the items of the latest image response, rebuilt for every response.
     */
    List<HxbdDcgcImgBean.ImgDataBean> imgDataBeanList;
    /**
     * Accumulates image items across pages and is the list handed to each new grid adapter; tier
     * taps and filter picks clear it before the page-1 request goes out, so a new query always
     * starts from an empty list.
     */
    List<HxbdDcgcImgBean.ImgDataBean> imgDataBeanLists = new ArrayList<>();
    /**
     * A separate copy of the latest page's items, passed to the grid adapter's loadData for pages
     * after the first.
     */
    List<HxbdDcgcImgBean.ImgDataBean> loadList;
    /**
     * Created anew by every page-1 image response and kept for the later pages; loadMore treats a
     * null adapter as nothing to page through.
     */
    HxbdDcGcImgAdapter hxbdDcGcImgAdapter;
    /**
     * Every option adapter is recreated each time its dropdown opens. Their pick listeners read
     * the field hxbdBean when the pick happens, not a copy taken when the panel opened.
     */
    DcDcgsAdapter dcDcgsAdapter;
    DcDymjAdapter dcDymjAdapter;
    DcGjzAdapter dcGjzAdapter;
    DcHsAdapter dcHsAdapter;
    DcHxpzAdapter dcHxpzAdapter;
    DcJsAdapter dcJsAdapter;
    DcLxtzAdapter dcLxtzAdapter;
    DcMkAdapter dcMkAdapter;
    DcgaTbAdapter dcgaTbAdapter;
    DcgcDyAdapter dcgcDyAdapter;
    DcgcSslpAdapter dcgcSslpAdapter;
    /**
     * Rebuilt on each onMenuClilk call from the current text colours of the six tier labels in the
     * order 全部, 6层, 12层, 18层, 33层, 公寓; the index of the highlighted colour selects the tier string
     * that is sent.
     */
    List<Integer> colorList;
    /**
     * The isLook flags say which dropdown is open. Each opening branch sets exactly one to true
     * and the other ten to false, closeAllCd and the pick listeners set them false, and
     * topTxtColor colours an open filter's label #333333.
     */
    boolean isLookHs;
    boolean isLookTb;
    boolean isLookMk;
    boolean isLookDy;
    boolean isLookSslp;
    boolean isLookDymj;
    boolean isLookLxtz;
    boolean isLookJs;
    boolean isLookDcgs;
    boolean isLookGjz;
    boolean isLookHxpz;

    @BindView(R.id.tv_dc_all_num)
    TextView tvAllNum;

    @BindView(R.id.scroll_view)
    ScrollViewCustom scrollView;

    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    /**
     * Raw text of the latest pick for the 单元面积, 进深, 楼型特征, 地产公司 and 关键字 dropdowns, 全部 included; the
     * requests are built from the separate fields dymj, js, lxtz, dcgs and gjz instead.
     */
    String dcgcDymj = "全部";
    String dcgcJs = "全部";
    String dcgcLxtz = "全部";
    String dcgcDcgs = "全部";
    String dcgcGjz = "全部";
    @BindView(R.id.iv_more)
    ImageView ivMore;

    //页码
    int num = 1;
    /**
     * page and x are the same page number kept as string and int; each change to x is followed by
     * page = "" + x, and x starts as Integer.parseInt("1") = 1.
     */
    String page = "" + num;
    int x = (Integer.parseInt(page));
    /**
     * Read from preferences when the fragment object is constructed and again in onResume; hxbdImg
     * sends it to the server under the key uname.
     */
    String userName = SharedPreferenceUtil.getStringData("userName");


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hxbd_dcgc, null);
        unbinder = ButterKnife.bind(this, view);
        // Resets the eleven stored picks to 全部 before any request, so values stored during an
        // earlier visit do not carry over into this view.
        delSave();
        // Highlighting tvQb with #62b7f6 here is what lets onMenuClilk later treat 全部 as the
        // selected tier when paging or retrying, since the colour is the only record of the tier.
        tvQb.setText("全部");
        tvQb.setTextColor(Color.parseColor("#62b7f6"));
        // Loads the filter options; until this response sets hxbdBean, each dropdown case breaks
        // out before creating an option adapter.
        hxbd("多层高层", "1");
        //请求瀑布流加载数据
        hxbdImg("多层高层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page, userName);
        // Registers the pull-up listener. The image request above went out with page still "1", so
        // its response creates the grid adapter that loadMore requires before it advances the
        // page.
        loadMore();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored user name, so image requests issued after returning to this screen
        // carry the value stored at that time.
        userName = SharedPreferenceUtil.getStringData("userName");
    }

    //筛选条件
    public void hxbd(String types, String page) {
        // Sends only types and page. The same endpoint is later called by both getAllData
        // overloads with filter parameters added, and every response is parsed into HxbdBean the
        // same way.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("page", page);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/hxbd/hxbd.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the network-error overlay is shown, whose tap retries through
                // onMenuClilk, and the spinner is hidden so dropdown taps are accepted again.
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.VISIBLE);
                }
                if (prbLoad != null) {
                    prbLoad.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (networkErrorView!=null){
                    networkErrorView.setVisibility(View.GONE);
                }
                // Logcat truncates long entries, so bodies over 3000 chars are logged in 3000-char
                // slices tagged with their offset: a 7000-char body logs "waa0" with chars 0–2999,
                // "waa3000" with 3000–5999 and "waa6000" with the last 1000.
                if (response.length() > 3000) {
                    for (int i = 0; i < response.length(); i = i + 3000) {
                        if (i + 3000 < response.length())
                            Log.e("waa" + i, response.substring(i, i + 3000));
                        else
                            Log.e("waa" + i, response.substring(i, response.length()));
                    }
                } else {
                    Log.e("waa", "户型宝典-多层高层:" + response);
                }
                if (response != null) {
                    // Parses the options, copies the filter list into a new dataBeanList, then
                    // posts the whole bean on the default EventBus so any subscriber receives the
                    // same object this fragment keeps.
                    hxbdBean = new Gson().fromJson(response, HxbdBean.class);
                    dataBeanList = new ArrayList<>();
                    dataBeanList.addAll(hxbdBean.getFilterData());
                    if (hxbdBean != null) {
                        EventBus.getDefault().post(hxbdBean);
                    }

                }
            }
        });

    }

    //上拉加载更多
    public void loadMore() {
        // Pull-down refresh is disabled; only the pull-up gesture is handled below.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The 2000 ms delay runs on the layout's handler, so the checks inside see the
                // adapter and count as they stand when the delay ends, not when the gesture
                // started.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the first image page has arrived there is no adapter or count to
                        // compare, so the gesture just ends. Once the adapter holds at least
                        // getAllCount() items, for example 45 of 45, the footer switches to
                        // no-more-data until a tier tap or filter pick calls setNoMoreData(false).
                        if (hxbdDcGcImgAdapter == null || hxbdDcgcImgBean == null) {
                            refresh.finishLoadMore();
                        } else if (hxbdDcGcImgAdapter.getItemCount() >= Integer.parseInt(hxbdDcgcImgBean.getAllCount())) {
                            //所有数据加载完毕
                            refresh.finishLoadMoreWithNoMoreData();

                        } else {
                            // Example: with getAllCount() "45" and 40 items in the adapter, x goes
                            // from 2 to 3 and page becomes "3"; onMenuClilk then re-sends the
                            // current tier and filters for that page, and the indicator is closed
                            // right away, before the response arrives.
                            x++;
                            page = "" + x;
                            // onMenuClilk also re-requests the filter options with page "1", so
                            // each load-more shows the spinner, and blocks dropdown taps, until
                            // that filter response returns.
                            onMenuClilk();
                            //提示加载成功
                            refresh.finishLoadMore();
                        }

                    }
                }, 2000);
            }


        });


    }

    /**
     * Writes 全部 to the eleven preference keys that the selection handlers write, returning every
     * stored pick to the unfiltered value; called from onCreateView, onDestroyView and several of
     * the tier taps.
     */
    private void delSave() {
        SharedPreferenceUtil.SaveData("tb", "全部");
        SharedPreferenceUtil.SaveData("hs", "全部");
        SharedPreferenceUtil.SaveData("hxpz", "全部");
        SharedPreferenceUtil.SaveData("mk", "全部");
        SharedPreferenceUtil.SaveData("dcgcdy", "全部");
        SharedPreferenceUtil.SaveData("dcgcsslp", "全部");
        SharedPreferenceUtil.SaveData("dcDymj", "全部");
        SharedPreferenceUtil.SaveData("dcJs", "全部");
        SharedPreferenceUtil.SaveData("dcLxtz", "全部");
        SharedPreferenceUtil.SaveData("dcDcgs", "全部");
        SharedPreferenceUtil.SaveData("dcGjz", "全部");
    }

    /**
     * Clears the eleven in-memory filter strings to "", the value onMenuClilk sends for an unset
     * filter; the preference keys use 全部 for the same unfiltered state, so the two stores use
     * different markers.
     */
    private void onMenuTxt() {
        bt = "";
        hs = "";
        hxpz = "";
        mk = "";
        dy = "";
        sslp = "";
        dymj = "";
        js = "";
        lxtz = "";
        dcgs = "";
        gjz = "";
    }

    /**
     * Re-issues both requests for the highlighted tier using the current filter strings.
     * getAllData always asks for page "1", while hxbdImg uses the field page, so the same method
     * serves a filter pick (page reset to 1 beforehand), load-more (page advanced) and the
     * network-error retry (page unchanged).
     */
    private void onMenuClilk() {

        colorList = new ArrayList<>();
        colorList.add(tvQb.getCurrentTextColor());//全部

        colorList.add(tvLiu.getCurrentTextColor());//6层
        colorList.add(tvShier.getCurrentTextColor());//12层
        colorList.add(tvShiba.getCurrentTextColor());//18层
        colorList.add(tvSansan.getCurrentTextColor());//33层

        colorList.add(tvGy.getCurrentTextColor());//公寓

        // colorList.get(i) is unboxed, so == compares values. -10307594 is the signed int of the
        // opaque colour 0xFF62B7F6 (0xFF62B7F6 − 2^32), which getCurrentTextColor returns after
        // setTextColor(Color.parseColor("#62b7f6")). If no tier label has that colour, neither
        // request is sent.
        for (int i = 0; i < colorList.size(); i++) {
            //选中的标签颜色为 #62b7f6
            if (colorList.get(i) == -10307594) {
                // Tier 0 sends 全部 as jzlx. When hs is empty the 13-argument getAllData is used and
                // neither hs nor mjd is sent; otherwise the 15-argument overload adds hs and a
                // fixed mjd of 全部. hxbdImg always receives hs, which is "" when unset.
                if (i == 0) {
                    //全部
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "全部", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "全部", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "全部", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);

                }

                // The remaining branches repeat the tier-0 logic and differ only in the jzlx
                // string: index 1 sends 6层, 2 sends 12层, 3 sends 18层, 4 sends 33层 and 5 sends 公寓,
                // matching the order in which colorList was filled.
                if (i == 1) {
                    //6层
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "6层", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "6层", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "6层", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);
                }
                if (i == 2) {
                    //12层
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "12层", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "12层", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "12层", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);
                }
                if (i == 3) {
                    //18层
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "18层", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "18层", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "18层", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);
                }
                if (i == 4) {
                    //33层
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "33层", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "33层", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "33层", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);
                }
                // tvGy was added to colorList last, which is why 公寓 is index 5 even though its
                // label is bound after the other tier labels.
                if (i == 5) {
                    //公寓
                    //按条件请求列表
                    if (TextUtils.isEmpty(hs)) {
                        getAllData("多层高层", "公寓", mk, js, lxtz, dcgs, gjz, bt, dymj, hxpz, dy, sslp, "1");
                    } else {
                        getAllData("多层高层", "公寓", mk, js, lxtz, dcgs, gjz, bt, hs, dymj, hxpz, "全部", dy, sslp, "1");
                    }
                    //已选条件 请求图片页面
                    hxbdImg("多层高层", "公寓", mk, js, lxtz, dcgs, dymj, gjz, bt, hs, hxpz, dy, sslp, page, userName);
                }

            }

        }
    }

    //清空所有文本
    public void delAllText() {
        // Restores the eleven default captions in grey #666666; these captions must equal the ones
        // tested in topTxtColor, or a reset filter would be coloured as if a value were picked.
        tvTb.setText("板塔");
        tvTb.setTextColor(Color.parseColor("#666666"));
        tvHs.setText("户数");
        tvHs.setTextColor(Color.parseColor("#666666"));
        tvHxpz.setText("户型配置");
        tvHxpz.setTextColor(Color.parseColor("#666666"));
        tvMk.setText("面宽");
        tvMk.setTextColor(Color.parseColor("#666666"));
        tvDiyu.setText("地域");
        tvDiyu.setTextColor(Color.parseColor("#666666"));
        tvSslp.setText("所属楼盘");
        tvSslp.setTextColor(Color.parseColor("#666666"));
        tvDymj.setText("单元面积");
        tvDymj.setTextColor(Color.parseColor("#666666"));
        tvJs.setText("进深");
        tvJs.setTextColor(Color.parseColor("#666666"));
        tvLxtz.setText("楼型特征");
        tvLxtz.setTextColor(Color.parseColor("#666666"));
        tvDcgs.setText("地产公司");
        tvDcgs.setTextColor(Color.parseColor("#666666"));
        tvGjz.setText("关键字");
        tvGjz.setTextColor(Color.parseColor("#666666"));

    }

    /**
     * Recomputes every filter label colour from its isLook flag and its text: open gives #333333,
     * closed with the default caption gives #666666, closed with a picked value gives #62b7f6.
     * Example: after a pick in the 户数 panel, isLookHs is false and the label no longer reads 户数,
     * so it turns #62b7f6.
     */
    private void topTxtColor() {
        if (isLookTb) {
            tvTb.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvTb.getText().toString().equals("板塔")){
                tvTb.setTextColor(Color.parseColor("#666666"));
            }else {
                tvTb.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookHs) {
            tvHs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvHs.getText().toString().equals("户数")){
                tvHs.setTextColor(Color.parseColor("#666666"));
            }else {
                tvHs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookHxpz) {
            tvHxpz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvHxpz.getText().toString().equals("户型配置")){
                tvHxpz.setTextColor(Color.parseColor("#666666"));
            }else {
                tvHxpz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookMk) {
            tvMk.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvMk.getText().toString().equals("面宽")){
                tvMk.setTextColor(Color.parseColor("#666666"));
            }else {
                tvMk.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookDy) {
            tvDiyu.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvDiyu.getText().toString().equals("地域")){
                tvDiyu.setTextColor(Color.parseColor("#666666"));
            }else {
                tvDiyu.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookSslp) {
            tvSslp.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvSslp.getText().toString().equals("所属楼盘")){
                tvSslp.setTextColor(Color.parseColor("#666666"));
            }else {
                tvSslp.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookDymj) {
            tvDymj.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvDymj.getText().toString().equals("单元面积")){
                tvDymj.setTextColor(Color.parseColor("#666666"));
            }else {
                tvDymj.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookJs) {
            tvJs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJs.getText().toString().equals("进深")){
                tvJs.setTextColor(Color.parseColor("#666666"));
            }else {
                tvJs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookLxtz) {
            tvLxtz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvLxtz.getText().toString().equals("楼型特征")){
                tvLxtz.setTextColor(Color.parseColor("#666666"));
            }else {
                tvLxtz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookDcgs) {
            tvDcgs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvDcgs.getText().toString().equals("地产公司")){
                tvDcgs.setTextColor(Color.parseColor("#666666"));
            }else {
                tvDcgs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookGjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字")){
                tvGjz.setTextColor(Color.parseColor("#666666"));
            }else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }

    /**
     * One handler for the dropdown, panel-closing, retry and tier taps. The dropdown cases share a
     * pattern: ignore the tap while prbLoad is visible; a second tap on the open filter closes it;
     * otherwise mark only this filter open, show its panel and, if options are loaded, build a
     * fresh option adapter whose pick listener stores the value and reloads from page 1.
     */
    @OnClick({R.id.ll_dcgs, R.id.ll_diyu, R.id.ll_dy_sslp_cd_ze, R.id.ll_dymj, R.id.ll_gjz, R.id.ll_hs, R.id.ll_hxpz, R.id.ll_js, R.id.ll_lxtz, R.id.ll_mk, R.id.ll_sslp, R.id.ll_tb, R.id.ll_ze, R.id.network_error_view, R.id.tv_gy, R.id.tv_liu, R.id.tv_qb, R.id.tv_sansan, R.id.tv_shiba, R.id.tv_shier})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The spinner is shown at once, so dropdown taps stay blocked during the wait. The
            // 1500 ms sleep runs on a new thread to keep the UI thread free, and prbLoad.post runs
            // onMenuClilk back on the UI thread because it touches views; the getAllData response
            // then hides the spinner.
            case R.id.network_error_view:
                prbLoad.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //回到主线程刷新界面
                            prbLoad.post(new Runnable() {
                                @Override
                                public void run() {
                                    onMenuClilk();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Opening this filter hides llXiala and fills llDySslpCd with a three-column grid of
            // 单元面积 options from index 5.
            case R.id.ll_dymj:
                // While prbLoad is visible a request is in flight and the tap is ignored, so a
                // panel cannot be opened over a list that is still loading.
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);

                    // A tap on the filter that is already open closes its panel, points every
                    // arrow down and clears all isLook flags; the topTxtColor call after this
                    // if/else then sets the final label colours.
                    if (isLookDymj) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvSslp.setTextColor(Color.parseColor("#666666"));
                    } else {
                        // topTxtColor runs here with the old flags so the previously open label
                        // loses its #333333 before the flags are reassigned below; it runs again
                        // after the branch with the new flags.
                        topTxtColor();
                        tvSslp.setTextColor(Color.parseColor("#333333"));

                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tytop);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = true;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;

                        llDySslpCd.setVisibility(View.VISIBLE);


                        // break leaves the whole switch, not just this if, so when no options are
                        // loaded the panel stays open, the flags and arrows set above remain, and
                        // the trailing topTxtColor call is skipped.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(5).get单元面积() == null) {
                            break;
                        }
                        //单元面积 细分
                        dcDymjAdapter = new DcDymjAdapter(getContext(), dataBeanList, hxbdBean);
                        rvDySslpCd.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDySslpCd.setAdapter(dcDymjAdapter);
                        dcDymjAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The raw pick goes to dcgcDymj and to preference key dcDymj, 全部
                                // included. The value sent to the server, dymj, becomes "" for 全部
                                // and the trimmed text otherwise, and the label shows either its
                                // caption or the raw text.
                                dcgcDymj = hxbdBean.getFilterData().get(5).get单元面积().get(position);

                                SharedPreferenceUtil.SaveData("dcDymj", hxbdBean.getFilterData().get(5).get单元面积().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(5).get单元面积().get(position).toString().equals("全部")) {
                                    tvDymj.setText("单元面积");
                                    tvDymj.setTextColor(Color.parseColor("#666666"));
                                    isLookDymj = false;
                                    dymj = "";
                                } else {
                                    dymj = hxbdBean.getFilterData().get(5).get单元面积().get(position).trim();
                                    tvDymj.setText(hxbdBean.getFilterData().get(5).get单元面积().get(position));
                                    tvDymj.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookDymj = false;
                                }
                                // Order matters here: the image list is cleared and paging reset
                                // to x = 1, page "1" before onMenuClilk, so the image response
                                // rebuilds the grid from an empty list, and setNoMoreData(false)
                                // re-enables pull-up after an earlier end-of-data.
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcDymjAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });


                    }
                    // Final colour pass using the flags as they now stand; skipped when the break
                    // above was taken.
                    topTxtColor();
                }
                break;
            // Same flow as the 单元面积 case, reading index 6; the trimmed pick goes to js, the raw
            // one to dcgcJs and preference key dcJs.
            case R.id.ll_js:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);
                    if (isLookJs) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvJs.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvJs.setTextColor(Color.parseColor("#333333"));

                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tytop);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = true;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;

                        llDySslpCd.setVisibility(View.VISIBLE);


                        // As in the other dropdown cases, this break leaves the switch, so
                        // topTxtColor is skipped when index 6 holds no option list.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(6).get进深() == null) {
                            break;
                        }
                        dcJsAdapter = new DcJsAdapter(getContext(), dataBeanList);
                        rvDySslpCd.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDySslpCd.setAdapter(dcJsAdapter);
                        dcJsAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                dcgcJs = hxbdBean.getFilterData().get(6).get进深().get(position);

                                SharedPreferenceUtil.SaveData("dcJs", hxbdBean.getFilterData().get(6).get进深().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(6).get进深().get(position).toString().equals("全部")) {
                                    tvJs.setText("进深");
                                    tvJs.setTextColor(Color.parseColor("#666666"));
                                    isLookJs = false;
                                    js = "";
                                } else {
                                    js = hxbdBean.getFilterData().get(6).get进深().get(position).trim();
                                    tvJs.setText(hxbdBean.getFilterData().get(6).get进深().get(position));
                                    tvJs.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookJs = false;
                                }
                                // Same reset-then-reload order as in the 单元面积 listener: clear
                                // images, page back to 1, re-enable load-more, then onMenuClilk.
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcJsAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });


                    }
                    topTxtColor();
                }
                break;
            // Same flow for index 7; the trimmed pick goes to lxtz, the raw one to dcgcLxtz and
            // preference key dcLxtz.
            case R.id.ll_lxtz:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);
                    if (isLookLxtz) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvLxtz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvLxtz.setTextColor(Color.parseColor("#333333"));

                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tytop);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = true;
                        isLookDcgs = false;
                        isLookGjz = false;

                        llDySslpCd.setVisibility(View.VISIBLE);


                        if (hxbdBean == null || hxbdBean.getFilterData().get(7).get楼型特征() == null) {
                            break;
                        }

                        dcLxtzAdapter = new DcLxtzAdapter(getContext(), dataBeanList);
                        rvDySslpCd.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDySslpCd.setAdapter(dcLxtzAdapter);
                        dcLxtzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // The raw pick is stored before the 全部 check, so dcgcLxtz and the
                                // dcLxtz preference hold 全部 when that option is chosen, while lxtz
                                // becomes "".
                                dcgcLxtz = hxbdBean.getFilterData().get(7).get楼型特征().get(position);

                                SharedPreferenceUtil.SaveData("dcLxtz", hxbdBean.getFilterData().get(7).get楼型特征().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(7).get楼型特征().get(position).toString().equals("全部")) {
                                    tvLxtz.setText("楼型特征");
                                    tvLxtz.setTextColor(Color.parseColor("#666666"));
                                    isLookLxtz = false;
                                    lxtz = "";
                                } else {
                                    lxtz = hxbdBean.getFilterData().get(7).get楼型特征().get(position).trim();
                                    tvLxtz.setText(hxbdBean.getFilterData().get(7).get楼型特征().get(position));
                                    tvLxtz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookLxtz = false;
                                }
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcLxtzAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });


                    }
                    topTxtColor();
                }
                break;
            // Same flow for index 9; the trimmed pick goes to gjz, the raw one to dcgcGjz and
            // preference key dcGjz. Unlike the neighbouring cases, tvGjz gets its colour only from
            // the topTxtColor calls.
            case R.id.ll_gjz:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);
                    if (isLookGjz) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                    } else {
                        topTxtColor();

                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tytop);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = true;

                        llDySslpCd.setVisibility(View.VISIBLE);


                        if (hxbdBean == null || hxbdBean.getFilterData().get(9).get关键字() == null) {
                            break;
                        }

                        dcGjzAdapter = new DcGjzAdapter(getContext(), dataBeanList);
                        rvDySslpCd.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDySslpCd.setAdapter(dcGjzAdapter);
                        dcGjzAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                dcgcGjz = hxbdBean.getFilterData().get(9).get关键字().get(position);
                                SharedPreferenceUtil.SaveData("dcGjz", hxbdBean.getFilterData().get(9).get关键字().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(9).get关键字().get(position).toString().equals("全部")) {
                                    tvGjz.setText("关键字");
                                    tvGjz.setTextColor(Color.parseColor("#666666"));
                                    isLookGjz = false;
                                    gjz = "";
                                } else {
                                    gjz = hxbdBean.getFilterData().get(9).get关键字().get(position).trim();
                                    tvGjz.setText(hxbdBean.getFilterData().get(9).get关键字().get(position));
                                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookGjz = false;
                                }
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcGjzAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });


                    }
                    topTxtColor();
                }
                break;
            // Same flow for index 8; the trimmed pick goes to dcgs, the raw one to dcgcDcgs and
            // preference key dcDcgs.
            case R.id.ll_dcgs:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);


                    if (isLookDcgs) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvDcgs.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvDcgs.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tytop);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = true;
                        isLookGjz = false;

                        llDySslpCd.setVisibility(View.VISIBLE);


                        // Breaks out of the switch, skipping the closing topTxtColor, when index 8
                        // has no option list.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(8).get地产公司() == null) {
                            break;
                        }

                        dcDcgsAdapter = new DcDcgsAdapter(getContext(), dataBeanList);
                        rvDySslpCd.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvDySslpCd.setAdapter(dcDcgsAdapter);
                        dcDcgsAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                dcgcDcgs = hxbdBean.getFilterData().get(8).get地产公司().get(position);
                                SharedPreferenceUtil.SaveData("dcDcgs", hxbdBean.getFilterData().get(8).get地产公司().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(8).get地产公司().get(position).toString().equals("全部")) {
                                    tvDcgs.setText("地产公司");
                                    tvDcgs.setTextColor(Color.parseColor("#666666"));
                                    isLookDcgs = false;
                                    dcgs = "";
                                } else {
                                    dcgs = hxbdBean.getFilterData().get(8).get地产公司().get(position).toString().trim();
                                    tvDcgs.setText(hxbdBean.getFilterData().get(8).get地产公司().get(position));
                                    tvDcgs.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookDcgs = false;
                                }
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcDcgsAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });


                    }
                    topTxtColor();
                }
                break;
            // The tb filter uses the upper panel: llDySslpCd is hidden first, and llXiala with
            // rvXiala shows the 板塔 options from index 1 in a three-column grid.
            case R.id.ll_tb:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llDySslpCd.setVisibility(View.GONE);

                    if (isLookTb) {
                        ivTurnDown();
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        tvTb.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvTb.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tytop);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        llXiala.setVisibility(View.VISIBLE);
                        isLookTb = true;
                        isLookHs = false;
                        isLookHxpz = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        // llXiala is already visible at this point, so without loaded options the
                        // panel opens with whatever adapter rvXiala held before.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(1).get板塔() == null) {
                            break;
                        }
                        // The tb, hs, hxpz, mk, dy and sslp adapters are built from hxbdBean and
                        // register their listener through setMyOnTextOnclicklistener instead of
                        // setOnMyClick.
                        dcgaTbAdapter = new DcgaTbAdapter(getContext(), hxbdBean);
                        dcgaTbAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("tb", hxbdBean.getFilterData().get(1).get板塔().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(1).get板塔().get(position).toString().equals("全部")) {
                                    tvTb.setText("板塔");
                                    tvTb.setTextColor(Color.parseColor("#666666"));
                                    isLookTb = false;
                                    bt = "";
                                } else {
                                    tvTb.setText(hxbdBean.getFilterData().get(1).get板塔().get(position));
                                    tvTb.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookTb = false;
                                    // bt is stored untrimmed, unlike the other filter strings,
                                    // which are trimmed before use.
                                    bt = hxbdBean.getFilterData().get(1).get板塔().get(position);
                                }
                                // tvTbYc is written for every pick, so it reads 全部 after the reset
                                // option is chosen.
                                tvTbYc.setText(hxbdBean.getFilterData().get(1).get板塔().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcgaTbAdapter.notifyDataSetChanged();
                                llXiala.setVisibility(View.GONE);
                            }
                        });
                        // The layout manager and adapter are attached after the listener is set,
                        // so the grid appears with its listener already in place.
                        rvXiala.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvXiala.setAdapter(dcgaTbAdapter);

                    }
                    topTxtColor();
                }
                break;
            // Same upper-panel flow for index 2. The value stored in hs also decides which
            // getAllData overload onMenuClilk uses: picking 全部 makes hs "" and the 13-argument
            // form without hs is sent.
            case R.id.ll_hs:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llDySslpCd.setVisibility(View.GONE);
                    if (isLookHs) {
                        ivTurnDown();
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        tvHs.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvHs.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tytop);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        llXiala.setVisibility(View.VISIBLE);


                        isLookHs = true;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;

                        // Breaks out of the switch when index 2 has no option list, leaving
                        // llXiala open.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(2).get户数() == null) {
                            break;
                        }
                        dcHsAdapter = new DcHsAdapter(getContext(), hxbdBean);
                        dcHsAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("hs", hxbdBean.getFilterData().get(2).get户数().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(2).get户数().get(position).toString().equals("全部")) {
                                    tvHs.setText("户数");

                                    isLookHs = false;
                                    tvHs.setTextColor(Color.parseColor("#666666"));
                                    hs = "";
                                } else {
                                    // The trimmed pick is what onMenuClilk forwards as hs to both
                                    // requests; the label and tvHsYc show the raw text.
                                    hs = hxbdBean.getFilterData().get(2).get户数().get(position).toString().trim();
                                    isLookHs = false;
                                    tvHs.setText(hxbdBean.getFilterData().get(2).get户数().get(position));
                                    tvHs.setTextColor(Color.parseColor("#62b7f6"));
                                }

                                tvHsYc.setText(hxbdBean.getFilterData().get(2).get户数().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcHsAdapter.notifyDataSetChanged();
                                llXiala.setVisibility(View.GONE);
                            }
                        });
                        rvXiala.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvXiala.setAdapter(dcHsAdapter);

                    }
                    topTxtColor();
                }

                break;
            // The hxpz filter uses the lower panel but lists its index-3 options in a vertical
            // LinearLayoutManager instead of a grid.
            case R.id.ll_hxpz:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);
                    if (isLookHxpz) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvHxpz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvHxpz.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tytop);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);
                        llDySslpCd.setVisibility(View.VISIBLE);
                        isLookHxpz = true;
                        isLookHs = false;
                        isLookTb = false;
                        isLookMk = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        // llDySslpCd is shown before this check, so a missing option list leaves
                        // the lower panel visible and skips the closing topTxtColor.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(3).get户型配置() == null) {
                            break;
                        }
                        dcHxpzAdapter = new DcHxpzAdapter(getContext(), hxbdBean);
                        dcHxpzAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("hxpz", hxbdBean.getFilterData().get(3).get户型配置().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(3).get户型配置().get(position).toString().equals("全部")) {
                                    tvHxpz.setText("户型配置");
                                    tvHxpz.setTextColor(Color.parseColor("#666666"));
                                    isLookHxpz = false;
                                    hxpz = "";
                                } else {
                                    hxpz = hxbdBean.getFilterData().get(3).get户型配置().get(position).toString().trim();
                                    tvHxpz.setText(hxbdBean.getFilterData().get(3).get户型配置().get(position));
                                    tvHxpz.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookHxpz = false;
                                }
                                tvHxpzYc.setText(hxbdBean.getFilterData().get(3).get户型配置().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;
                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcHxpzAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });
                        // Vertical single-column list, the same layout the 所属楼盘 case uses.
                        rvDySslpCd.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        rvDySslpCd.setAdapter(dcHxpzAdapter);

                    }
                    topTxtColor();
                }

                break;

            // Same upper-panel flow for index 4 in a three-column grid; the pick goes to mk and
            // preference key mk.
            case R.id.ll_mk:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llDySslpCd.setVisibility(View.GONE);
                    if (isLookMk) {
                        ivTurnDown();
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        tvMk.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvMk.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tytop);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = true;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        llXiala.setVisibility(View.VISIBLE);
                        // Breaks out of the switch when index 4 has no option list.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(4).get面宽() == null) {
                            break;
                        }
                        dcMkAdapter = new DcMkAdapter(getContext(), hxbdBean);
                        dcMkAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("mk", hxbdBean.getFilterData().get(4).get面宽().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(4).get面宽().get(position).toString().equals("全部")) {
                                    tvMk.setText("面宽");
                                    tvMk.setTextColor(Color.parseColor("#666666"));
                                    isLookMk = false;
                                    mk = "";
                                } else {
                                    mk = hxbdBean.getFilterData().get(4).get面宽().get(position).toString().trim();
                                    tvMk.setText(hxbdBean.getFilterData().get(4).get面宽().get(position));
                                    tvMk.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookMk = false;
                                }
                                tvMkYc.setText(hxbdBean.getFilterData().get(4).get面宽().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcMkAdapter.notifyDataSetChanged();
                                llXiala.setVisibility(View.GONE);
                            }
                        });
                        rvXiala.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rvXiala.setAdapter(dcMkAdapter);

                    }
                    topTxtColor();
                }

                break;
            // Same upper-panel flow for index 10; the flag is isLookDy, the trimmed pick goes to
            // dy and the raw one to preference key dcgcdy.
            case R.id.ll_diyu:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llDySslpCd.setVisibility(View.GONE);

                    if (isLookDy) {
                        ivTurnDown();
                        llXiala.setVisibility(View.GONE);
                        closeAllCd();
                        tvDiyu.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvDiyu.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tytop);
                        ivSslp.setImageResource(R.mipmap.icon_tydown);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = true;
                        isLookSslp = false;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        llXiala.setVisibility(View.VISIBLE);
                        // Breaks out of the switch when index 10 has no option list.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(10).get地域() == null) {
                            break;
                        }
                        dcgcDyAdapter = new DcgcDyAdapter(getContext(), hxbdBean);
                        dcgcDyAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("dcgcdy", hxbdBean.getFilterData().get(10).get地域().get(position));
                                ivTurnDown();
                                if (hxbdBean.getFilterData().get(10).get地域().get(position).toString().equals("全部")) {
                                    tvDiyu.setText("地域");
                                    tvDiyu.setTextColor(Color.parseColor("#666666"));
                                    isLookDy = false;
                                    dy = "";
                                } else {
                                    dy = hxbdBean.getFilterData().get(10).get地域().get(position).trim();
                                    tvDiyu.setText(hxbdBean.getFilterData().get(10).get地域().get(position));
                                    tvDiyu.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookDy = false;
                                }
                                tvDyYc.setText(hxbdBean.getFilterData().get(10).get地域().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcgcDyAdapter.notifyDataSetChanged();
                                llXiala.setVisibility(View.GONE);

                            }
                        });
                        // The only option grid with four columns; the other grids use three.
                        rvXiala.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        rvXiala.setAdapter(dcgcDyAdapter);
                    }
                    topTxtColor();
                }

                break;
            // Lower-panel flow for index 11 in a vertical list; the trimmed pick goes to sslp,
            // which onMenuClilk sends under the key lp, and the raw one to preference key
            // dcgcsslp.
            case R.id.ll_sslp:
                if (prbLoad.getVisibility() == View.VISIBLE) {
                    //正在加载
                } else {
                    llXiala.setVisibility(View.GONE);
                    if (isLookSslp) {
                        ivTurnDown();
                        llDySslpCd.setVisibility(View.GONE);
                        closeAllCd();
                        tvSslp.setTextColor(Color.parseColor("#666666"));
                    } else {
                        topTxtColor();
                        tvSslp.setTextColor(Color.parseColor("#333333"));
                        ivTb.setImageResource(R.mipmap.icon_tydown);
                        ivHs.setImageResource(R.mipmap.icon_tydown);
                        ivHxpz.setImageResource(R.mipmap.icon_tydown);
                        ivMk.setImageResource(R.mipmap.icon_tydown);
                        ivDy.setImageResource(R.mipmap.icon_tydown);
                        ivSslp.setImageResource(R.mipmap.icon_tytop);
                        ivDymj.setImageResource(R.mipmap.icon_tydown);
                        ivJs.setImageResource(R.mipmap.icon_tydown);
                        ivLxtz.setImageResource(R.mipmap.icon_tydown);
                        ivDcgs.setImageResource(R.mipmap.icon_tydown);
                        ivGjz.setImageResource(R.mipmap.icon_tydown);

                        isLookMk = false;
                        isLookHs = false;
                        isLookTb = false;
                        isLookHxpz = false;
                        isLookDy = false;
                        isLookSslp = true;
                        isLookDymj = false;
                        isLookJs = false;
                        isLookLxtz = false;
                        isLookDcgs = false;
                        isLookGjz = false;
                        llDySslpCd.setVisibility(View.VISIBLE);
                        // Breaks out of the switch when index 11 has no option list; this is the
                        // highest index any dropdown reads.
                        if (hxbdBean == null || hxbdBean.getFilterData().get(11).get所属楼盘() == null) {
                            break;
                        }

                        dcgcSslpAdapter = new DcgcSslpAdapter(getContext(), hxbdBean);
                        dcgcSslpAdapter.setMyOnTextOnclicklistener(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                SharedPreferenceUtil.SaveData("dcgcsslp", hxbdBean.getFilterData().get(11).get所属楼盘().get(position));
                                ivTurnDown();


                                if (hxbdBean.getFilterData().get(11).get所属楼盘().get(position).toString().equals("全部")) {
                                    tvSslp.setText("所属楼盘");
                                    tvSslp.setTextColor(Color.parseColor("#666666"));
                                    isLookSslp = false;
                                    sslp = "";
                                } else {
                                    // toString() on an element of the option list returns the
                                    // element itself, so this trimmed text is what is sent as lp.
                                    sslp = hxbdBean.getFilterData().get(11).get所属楼盘().get(position).toString().trim();
                                    tvSslp.setText(hxbdBean.getFilterData().get(11).get所属楼盘().get(position));
                                    tvSslp.setTextColor(Color.parseColor("#62b7f6"));
                                    isLookSslp = false;
                                }
                                tvSslpYc.setText(hxbdBean.getFilterData().get(11).get所属楼盘().get(position));
                                imgDataBeanLists.clear();
                                x = 1;
                                page = "" + x;

                                refresh.setNoMoreData(false);
                                onMenuClilk();
                                dcgcSslpAdapter.notifyDataSetChanged();
                                llDySslpCd.setVisibility(View.GONE);
                            }
                        });
                        rvDySslpCd.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        rvDySslpCd.setAdapter(dcgcSslpAdapter);

                    }
                    topTxtColor();
                }
                break;
            // Closes the lower panel without a pick. The two greyed labels are recoloured right
            // after by topTxtColor, so a label holding a picked value returns to #62b7f6 and a
            // default caption stays #666666. This tap is not blocked by the spinner.
            case R.id.ll_dy_sslp_cd_ze:
                tvHxpz.setTextColor(Color.parseColor("#666666"));
                tvSslp.setTextColor(Color.parseColor("#666666"));
                closeAllCd();
                ivTurnDown();
                topTxtColor();
                llDySslpCd.setVisibility(View.GONE);
                break;
            // The upper-panel counterpart: greys tb, hs, mk and diyu, clears the flags, points the
            // arrows down, lets topTxtColor restore picked-value colours and hides llXiala.
            case R.id.ll_ze:
                tvTb.setTextColor(Color.parseColor("#666666"));
                tvHs.setTextColor(Color.parseColor("#666666"));
                tvMk.setTextColor(Color.parseColor("#666666"));
                tvDiyu.setTextColor(Color.parseColor("#666666"));
                closeAllCd();
                ivTurnDown();
                topTxtColor();
                llXiala.setVisibility(View.GONE);
                break;
            // Tier taps reset the whole query: both panels hidden, captions restored, the tapped
            // tier highlighted (the colour onMenuClilk reads later), stored picks and filter
            // strings cleared, paging back to 1. The requests are sent directly with 全部 literals
            // rather than through onMenuClilk, and these taps are not blocked by the spinner.
            case R.id.tv_qb:
                //获取全部要数据
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                tvQb.setText("全部");
                tvQb.setTextColor(Color.parseColor("#62b7f6"));
                tvLiu.setTextColor(Color.parseColor("#333333"));
                tvShier.setTextColor(Color.parseColor("#333333"));
                tvShiba.setTextColor(Color.parseColor("#333333"));
                tvSansan.setTextColor(Color.parseColor("#333333"));
                tvGy.setTextColor(Color.parseColor("#333333"));
                delSave();
                onMenuTxt();
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                // Uses the 13-argument overload with every filter slot set to 全部; page is "1"
                // here, so the spinner is shown until the response arrives.
                getAllData("多层高层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                // Sent with a literal page "1" after the image list was cleared, so the response
                // creates a fresh grid adapter from an empty list.
                hxbdImg("多层高层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);

                break;
            // Same reset as the 全部 tap, with 6层 as jzlx and tvLiu highlighted.
            case R.id.tv_liu:
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                tvLiu.setText("6层");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvLiu.setTextColor(Color.parseColor("#62b7f6"));
                tvShier.setTextColor(Color.parseColor("#333333"));
                tvShiba.setTextColor(Color.parseColor("#333333"));
                tvSansan.setTextColor(Color.parseColor("#333333"));
                tvGy.setTextColor(Color.parseColor("#333333"));
                delSave();
                onMenuTxt();
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                getAllData("多层高层", "6层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                hxbdImg("多层高层", "6层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);
                break;
            // Same reset with 12层 as jzlx and tvShier highlighted.
            case R.id.tv_shier:
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                tvShier.setText("12层");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvLiu.setTextColor(Color.parseColor("#333333"));
                tvShier.setTextColor(Color.parseColor("#62b7f6"));
                tvShiba.setTextColor(Color.parseColor("#333333"));
                tvSansan.setTextColor(Color.parseColor("#333333"));
                tvGy.setTextColor(Color.parseColor("#333333"));
                delSave();
                onMenuTxt();
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                getAllData("多层高层", "12层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                hxbdImg("多层高层", "12层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);
                break;
            // Same reset with 18层 as jzlx and tvShiba highlighted.
            case R.id.tv_shiba:
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                tvShiba.setText("18层");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvLiu.setTextColor(Color.parseColor("#333333"));
                tvShier.setTextColor(Color.parseColor("#333333"));
                tvShiba.setTextColor(Color.parseColor("#62b7f6"));
                tvSansan.setTextColor(Color.parseColor("#333333"));
                tvGy.setTextColor(Color.parseColor("#333333"));
                delSave();
                onMenuTxt();
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                getAllData("多层高层", "18层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                hxbdImg("多层高层", "18层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);
                break;
            // Same reset with 33层 as jzlx and tvSansan highlighted; onMenuTxt runs before the
            // label changes here, which does not affect the result.
            case R.id.tv_sansan:
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                onMenuTxt();
                tvSansan.setText("33层");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvLiu.setTextColor(Color.parseColor("#333333"));
                tvShier.setTextColor(Color.parseColor("#333333"));
                tvShiba.setTextColor(Color.parseColor("#333333"));
                tvSansan.setTextColor(Color.parseColor("#62b7f6"));
                tvGy.setTextColor(Color.parseColor("#333333"));
                delSave();
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                getAllData("多层高层", "33层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                hxbdImg("多层高层", "33层", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);
                break;
            // Same request pair with 公寓 as jzlx and tvGy highlighted; the filter strings are
            // cleared by onMenuTxt and paging is reset before sending.
            case R.id.tv_gy:
                llDySslpCd.setVisibility(View.GONE);
                llXiala.setVisibility(View.GONE);
                //清空所有文本
                delAllText();
                onMenuTxt();
                tvGy.setText("公寓");
                tvQb.setTextColor(Color.parseColor("#333333"));
                tvLiu.setTextColor(Color.parseColor("#333333"));
                tvShier.setTextColor(Color.parseColor("#333333"));
                tvShiba.setTextColor(Color.parseColor("#333333"));
                tvSansan.setTextColor(Color.parseColor("#333333"));
                tvGy.setTextColor(Color.parseColor("#62b7f6"));
                x = 1;
                page = "" + x;
                refresh.setNoMoreData(false);
                getAllData("多层高层", "公寓", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", page);
                //清空图片集合，重新请求图片页面
                imgDataBeanLists.clear();
                hxbdImg("多层高层", "公寓", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "全部", "1", userName);
                break;
        }
    }

    /**
     * Points every arrow down. Opening a filter sets the arrows one by one instead, so that its
     * own arrow can point up.
     */
    public void ivTurnDown() {
        ivTb.setImageResource(R.mipmap.icon_tydown);
        ivHs.setImageResource(R.mipmap.icon_tydown);
        ivHxpz.setImageResource(R.mipmap.icon_tydown);
        ivMk.setImageResource(R.mipmap.icon_tydown);
        ivDy.setImageResource(R.mipmap.icon_tydown);
        ivSslp.setImageResource(R.mipmap.icon_tydown);
        ivDymj.setImageResource(R.mipmap.icon_tydown);
        ivJs.setImageResource(R.mipmap.icon_tydown);
        ivLxtz.setImageResource(R.mipmap.icon_tydown);
        ivDcgs.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * Marks no dropdown as open. Every caller follows it with topTxtColor, so the formerly open
     * label loses its #333333 colour.
     */
    public void closeAllCd() {
        isLookHs = false;
        isLookTb = false;
        isLookHxpz = false;
        isLookMk = false;
        isLookDy = false;
        isLookSslp = false;
        isLookDymj = false;
        isLookJs = false;
        isLookLxtz = false;
        isLookDcgs = false;
        isLookGjz = false;
    }

    /**
     * Filter strings read by onMenuClilk: "" means no filter (set when 全部 is picked and by
     * onMenuTxt); otherwise the picked text, trimmed for every field but bt. sslp is sent under
     * the key lp.
     */
    String bt = "";
    String hs = "";
    String hxpz = "";
    String mk = "";
    String dy = "";
    String sslp = "";
    String dymj = "";
    String js = "";
    String lxtz = "";
    String dcgs = "";
    String gjz = "";

    //按条件请求筛选数据
    public void getAllData(String types, String jzlx, String mk, String js, String lxtz, String dcgs, String gjz, String bt, String dymj, String hxpz, String dy, String lp, String page) {
        // The whole body, request included, runs only while prbLoad is non-null. It sends the
        // filter parameters without hs or mjd to the same endpoint as hxbd, and shows the spinner
        // only for page "1", which every shown caller passes.
        if (prbLoad != null) {
            if (page.equals("1")) {
                prbLoad.setVisibility(View.VISIBLE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("types", types);
            map.put("jzlx", jzlx);
            map.put("mk", mk);
            map.put("js", js);
            map.put("lxtz", lxtz);
            map.put("dcgs", dcgs);
            map.put("gjz", gjz);
            map.put("bt", bt);
            map.put("dymj", dymj);
            map.put("hxpz", hxpz);
            map.put("dy", dy);
            map.put("lp", lp);
            map.put("page", page);
            OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/hxbd/hxbd.ashx").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed filter request shows the retry overlay and hides the spinner,
                    // re-enabling dropdown taps.
                    if (networkErrorView!=null){
                        networkErrorView.setVisibility(View.VISIBLE);
                    }
                    if (prbLoad != null) {
                        prbLoad.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (networkErrorView!=null){
                        networkErrorView.setVisibility(View.GONE);
                    }
                    // The response replaces hxbdBean and dataBeanList, so dropdowns opened
                    // afterwards build their adapters from this response, and the bean is
                    // re-posted on EventBus.
                    if (prbLoad != null) {
                        if (page.equals("1")) {
                            prbLoad.setVisibility(View.GONE);
                        }
                        hxbdBean = new Gson().fromJson(response, HxbdBean.class);
                        dataBeanList = new ArrayList<>();
                        dataBeanList.addAll(hxbdBean.getFilterData());
                        if (hxbdBean != null) {
                            EventBus.getDefault().post(hxbdBean);
                        }
                    }
                }
            });
        }
    }

    //瀑布流请求图片
    public void hxbdImg(String types, String jzlx, String mk, String js, String lxtz, String dcgs, String dymj, String gjz, String bt, String hs, String hxpz, String dy, String lp, String page, String uname) {
        // Page "1" hides the grid behind the spinner; later pages leave the grid visible so items
        // can be appended while the user scrolls.
        if (page.equals("1")) {
            prbLoad.setVisibility(View.VISIBLE);
            rvHx.setVisibility(View.GONE);
        }
        // Sends thirteen filter strings plus page and uname; unlike the 13-argument getAllData, hs
        // is always included.
        Map<String, String> map = new HashMap<>();
        map.put("types", types);
        map.put("jzlx", jzlx);
        map.put("mk", mk);
        map.put("js", js);
        map.put("lxtz", lxtz);
        map.put("dcgs", dcgs);
        map.put("dymj", dymj);
        map.put("gjz", gjz);
        map.put("bt", bt);
        map.put("hs", hs);
        map.put("hxpz", hxpz);
        map.put("dy", dy);
        map.put("lp", lp);
        map.put("page", page);
        map.put("uname", uname);
        OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/hxbd/hxbdImg.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure on page 1 restores the grid and hides the spinner; a failure on a
                // later page leaves the views as they are.
                if (page.equals("1") && prbLoad != null && rvHx != null) {
                    prbLoad.setVisibility(View.GONE);
                    rvHx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // For page 1 the grid is shown again before parsing, so the old grid appears until
                // the new adapter is set below.
                if (page.equals("1")) {
                    prbLoad.setVisibility(View.GONE);
                    rvHx.setVisibility(View.VISIBLE);
                }
                hxbdDcgcImgBean = new Gson().fromJson(response, HxbdDcgcImgBean.class);
                // Total label from the response, for example getAllCount() "45" shows 共45套; it is
                // updated even when this page is empty.
                tvAllNum.setText("共" + hxbdDcgcImgBean.getAllCount() + "套");
                imgDataBeanList = new ArrayList<>();
                //图片集合根据页码判断传值环节
                if (hxbdDcgcImgBean.getImgData().size() != 0) {
                    // For pages after the first, a separate copy loadList goes to the existing
                    // adapter's loadData; page 1 gets a new adapter further down instead. This
                    // path needs hxbdDcGcImgAdapter to exist, which loadMore checks before it
                    // advances the page.
                    imgDataBeanList.addAll(hxbdDcgcImgBean.getImgData());
                    if (!page.equals("1")) {
                        //刷新环节
                        loadList = new ArrayList<>();
                        loadList.addAll(imgDataBeanList);
                        hxbdDcGcImgAdapter.loadData(loadList);
                    }

                    // Appended after the loadData call; imgDataBeanLists now holds every item
                    // loaded since the last reset, and the lists below are built from all of it,
                    // not only from this page.
                    imgDataBeanLists.addAll(imgDataBeanList);
                    //获取图片集合长度然后循环出来添加当前条目的图片
                    List<String> picList = new ArrayList<>();
                    List<String> ridList = new ArrayList<>();
                    List<String> jzlxList = new ArrayList<>();
                    List<String> zlbhList = new ArrayList<>();
                    List<String> mkList = new ArrayList<>();
                    List<String> dymjList = new ArrayList<>();
                    List<String> hxpzList = new ArrayList<>();
                    List<String> hsList = new ArrayList<>();
                    List<String> lxtzList = new ArrayList<>();
                    List<String> sjList = new ArrayList<>();
                    List<String> sslpList = new ArrayList<>();
                    List<String> titleList = new ArrayList<>();
                    List<String> isScList = new ArrayList<>();
                    List<String> smallUrl = new ArrayList<>();
                    // One entry per accumulated item: pic and jpg paths get the site's admin base
                    // URL in front, and an empty r_sslp or tit is replaced by "0" on the item
                    // itself, so the replacement stays in imgDataBeanLists.
                    for (int i = 0; i < imgDataBeanLists.size(); i++) {
                        picList.add("https://www.torrabex.cn/admin/" + imgDataBeanLists.get(i).getPic());
                        ridList.add(imgDataBeanLists.get(i).getR_id());
                        smallUrl.add("https://www.torrabex.cn/admin/" + imgDataBeanLists.get(i).getJpg());

                        if (TextUtils.isEmpty(imgDataBeanLists.get(i).getR_sslp())) {
                            imgDataBeanLists.get(i).setR_sslp("0");
                        }
                        if (TextUtils.isEmpty(imgDataBeanLists.get(i).getTit())) {
                            imgDataBeanLists.get(i).setTit("0");
                        }
                        sslpList.add(imgDataBeanLists.get(i).getR_sslp());
                        titleList.add(imgDataBeanLists.get(i).getTit());
                        jzlxList.add(imgDataBeanLists.get(i).getR_lx());
                        zlbhList.add(imgDataBeanLists.get(i).getR_no());
                        mkList.add(imgDataBeanLists.get(i).getR_mk());
                        dymjList.add(imgDataBeanLists.get(i).getR_dymj());
                        hsList.add(imgDataBeanLists.get(i).getR_hs());
                        hxpzList.add(imgDataBeanLists.get(i).getR_hxpz());
                        lxtzList.add(imgDataBeanLists.get(i).getR_lx());
                        sjList.add(imgDataBeanLists.get(i).getJe());
                        isScList.add(imgDataBeanLists.get(i).getIsSC());
                    }
                    // All fourteen lists received one entry per item in the same loop, so index i
                    // points at the same item in every array below.
                    String[] images = picList.toArray(new String[picList.size()]);
                    String[] imagesRid = ridList.toArray(new String[ridList.size()]);
                    String[] sjArray = sjList.toArray(new String[sjList.size()]);
                    String[] lxtzArray = lxtzList.toArray(new String[lxtzList.size()]);
                    String[] hxpzArray = hxpzList.toArray(new String[hxpzList.size()]);
                    String[] hsArray = hsList.toArray(new String[hsList.size()]);
                    String[] dymjArray = dymjList.toArray(new String[dymjList.size()]);
                    String[] mkArray = mkList.toArray(new String[mkList.size()]);
                    String[] zlbhArray = zlbhList.toArray(new String[zlbhList.size()]);
                    String[] jzlxArray = jzlxList.toArray(new String[jzlxList.size()]);
                    String[] sslpArray = sslpList.toArray(new String[sslpList.size()]);
                    String[] titleArray = titleList.toArray(new String[titleList.size()]);
                    String[] isScArray = isScList.toArray(new String[isScList.size()]);
                    String[] smallUrlArray = smallUrl.toArray(new String[smallUrl.size()]);
//                    筛选条件
                    String strMjd = "全部";
                    // These four fixed 全部 values are copied into every ImageInfo as the mjd, rk,
                    // dx and ck fields.
                    String strRkfs = "全部";
                    String strDxms = "全部";
                    String strCk = "全部";


                    /**
                     * 图片集合
                     * */
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    // Both lists receive the same ImageInfo object for each item; it is added
                    // before its remaining setters run, and the later setters still reach it
                    // because the lists hold that same object.
                    List<ImageInfo> imageRidsInfoList = new ArrayList<>();
                    // One ImageInfo per accumulated item: origin and thumbnail URLs are both the
                    // full pic URL and the small thumbnail comes from jpg. Besides the item's own
                    // fields, each carries this request's types, filters, page, uname and the
                    // total count, so the preview gets with every image the query that produced
                    // it.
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
                        imageInfo.setHs(hsArray[i]);
                        imageInfo.setHxpz(hxpzArray[i]);
                        imageInfo.setLxtz(lxtzArray[i]);
                        imageInfo.setSj(sjArray[i]);

                        imageInfo.setIsSc(isScArray[i]);
                            /*
                    * 固定传入
                    * */
                        imageInfo.setTypes(types);
                        imageInfo.setStrjzlx(jzlx);

                        imageInfo.setStrbt(bt);
                        imageInfo.setStrhs(hs);
                        imageInfo.setStrhxpz(hxpz);
                        imageInfo.setStrmk(mk);
                        imageInfo.setStrdy(dy);
                        imageInfo.setStrlp(lp);
                        imageInfo.setStrdymj(dymj);
                        imageInfo.setStrjs(js);
                        imageInfo.setStrlxtz(lxtz);
                        imageInfo.setStrdcgs(dcgs);
                        imageInfo.setStrgjz(gjz);
                        imageInfo.setStrmjd(strMjd);
                        imageInfo.setStrrk(strRkfs);
                        imageInfo.setStrdx(strDxms);
                        imageInfo.setStrck(strCk);

                        // The page recorded is the page of this response and is the same for every
                        // ImageInfo, including items that arrived on earlier pages.
                        imageInfo.setStrpage(page);
                        imageInfo.setStruname(uname);
                        imageInfo.setAllData(hxbdDcgcImgBean.getAllCount());
                    }

                    // Page 1 creates a new adapter over imgDataBeanLists in a two-column vertical
                    // staggered grid; later pages keep using the adapter created for page 1.
                    if (page.equals("1")) {
                        //第一页时新建适配器
                        hxbdDcGcImgAdapter = new HxbdDcGcImgAdapter(getContext(), imgDataBeanLists);
                        rvHx.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        rvHx.setAdapter(hxbdDcGcImgAdapter);
                    }

                    // The click listener is replaced on every non-empty response so that it uses
                    // the newest imageInfoList. A tap opens ImagePreview at the tapped position
                    // over the whole accumulated list, loading originals, with download and close
                    // buttons and drag or tap to close.
                    hxbdDcGcImgAdapter.onClickList(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            //点击图片打开大图预览
                            ImagePreview
                                    .getInstance()
                                    .setContext(getContext())
                                    .setIndex(position)
                                    .setImageInfoList(imageInfoList)
                                    .setImageInfoListRid(imageRidsInfoList)
                                    .setShowDownButton(true)
                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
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
                    // An empty page 1 still gets a new adapter over the just-cleared list, so the
                    // previous results disappear; an empty later page leaves the grid unchanged.
                    hxbdDcGcImgAdapter = new HxbdDcGcImgAdapter(getContext(), imgDataBeanLists);
                    rvHx.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    rvHx.setAdapter(hxbdDcGcImgAdapter);
                }
            }
        });
    }


    //按条件（含户数）请求筛选数据
    public void getAllData(String types, String jzlx, String mk, String js, String lxtz, String dcgs, String gjz, String bt, String hs, String dymj, String hxpz, String mjd, String dy, String lp, String page) {
        // Same as the 13-argument overload but also sends hs and mjd; onMenuClilk chooses it when
        // hs is non-empty and always passes 全部 as mjd. hs sits between bt and dymj in the
        // parameter order, so arguments must follow that order.
        if (prbLoad != null) {
            if (page.equals("1")) {
                prbLoad.setVisibility(View.VISIBLE);
            }
            Map<String, String> map = new HashMap<>();
            map.put("types", types);
            map.put("jzlx", jzlx);
            map.put("mk", mk);
            map.put("js", js);
            map.put("lxtz", lxtz);
            map.put("dcgs", dcgs);
            map.put("gjz", gjz);
            map.put("bt", bt);
            map.put("hs", hs);
            map.put("dymj", dymj);
            map.put("hxpz", hxpz);
            map.put("mjd", mjd);
            map.put("dy", dy);
            map.put("lp", lp);
            map.put("page", page);
            OkHttpUtils.post().params(map).url("https://www.torrabex.cn/app/newdata/hxbd/hxbd.ashx").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (networkErrorView!=null){
                        networkErrorView.setVisibility(View.VISIBLE);
                    }
                    if (prbLoad != null) {
                        prbLoad.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (networkErrorView!=null){
                        networkErrorView.setVisibility(View.GONE);
                    }
                    if (prbLoad != null) {
                        if (page.equals("1")) {
                            prbLoad.setVisibility(View.GONE);
                        }
                        // Like the other filter responses, this replaces hxbdBean and dataBeanList
                        // and re-posts the bean on EventBus.
                        hxbdBean = new Gson().fromJson(response, HxbdBean.class);


                        dataBeanList = new ArrayList<>();
                        dataBeanList.addAll(hxbdBean.getFilterData());
                        if (hxbdBean != null) {
                            EventBus.getDefault().post(hxbdBean);
                        }
                    }
                }
            });
        }
    }

    //退出时恢复默认值
    @Override
    public void onStop() {
        // When the fragment stops, six preference keys go back to 全部: tb, hs, hxpz, mk, dcgcdy and
        // dcgcsslp; the five dc keys are reset later by delSave in onDestroyView. The in-memory
        // filter strings and labels are not changed here.
        super.onStop();
        SharedPreferenceUtil.SaveData("tb", "全部");
        SharedPreferenceUtil.SaveData("hs", "全部");
        SharedPreferenceUtil.SaveData("hxpz", "全部");
        SharedPreferenceUtil.SaveData("mk", "全部");
        SharedPreferenceUtil.SaveData("dcgcdy", "全部");
        SharedPreferenceUtil.SaveData("dcgcsslp", "全部");
    }

    @Override
    public void onDestroyView() {
        // When the view is torn down, delSave resets all eleven preference keys to 全部.
        super.onDestroyView();
        delSave();
    }

}
