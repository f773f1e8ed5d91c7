/*
 * Shows a paged, two-column grid of plan images fetched from a remote list endpoint, and lets the
 * user narrow it with ten dropdown filters whose headers sit above the grid. Opening a header
 * fills the shared rvMenu list with that filter's options, merged from the latest response's
 * filter data. Tapping an option stores it in a str* field and in SharedPreferences, restores the
 * headers and calls show(), which turns the fields into request parameters for netData().
 * netData() parses each reply into gjpmBean, keeps every loaded item in imgDataBeanList, and
 * builds the per-image info that the full-screen viewer receives when a grid cell is tapped.
 * Paging is driven by the x counter and its string form page, reset to 1 on each filter change and
 * advanced by the load-more listener; a MyBean posted on EventBus can also set the building
 * category and trigger a reload.
 */
package cn.torrabex.module.home.gjpm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GjBzcmjAdapter;
import cn.torrabex.adapter.GjCsAdapter;
import cn.torrabex.adapter.GjDyAdapter;
import cn.torrabex.adapter.GjGjzAdapter;
import cn.torrabex.adapter.GjImgAdapter;
import cn.torrabex.adapter.GjJsAdapter;
import cn.torrabex.adapter.GjJzflAdapter;
import cn.torrabex.adapter.GjMkAdapter;
import cn.torrabex.adapter.GjPmlxAdapter;
import cn.torrabex.adapter.GjSslpAdapter;
import cn.torrabex.adapter.GjZmjAdapter;
import cn.torrabex.bean.GjpmBean;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.GjpmImgView;
import cn.torrabex.utils.ObjectUtils;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GongJianActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_jzfl)
    LinearLayout llJzfl;
    @BindView(R.id.ll_pmlx)
    LinearLayout llPmlx;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.ll_cs)
    LinearLayout llCs;
    @BindView(R.id.ll_mk)
    LinearLayout llMk;
    @BindView(R.id.ll_js)
    LinearLayout llJs;
    @BindView(R.id.ll_bzcmj)
    LinearLayout llBzcmj;
    @BindView(R.id.ll_zmj)
    LinearLayout llZmj;
    @BindView(R.id.ll_dy)
    LinearLayout llDy;
    @BindView(R.id.ll_sslp)
    LinearLayout llSslp;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.iv_jzfl)
    ImageView ivJzfl;
    @BindView(R.id.iv_pmlx)
    ImageView ivPmlx;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.iv_cs)
    ImageView ivCs;
    @BindView(R.id.iv_mk)
    ImageView ivMk;
    @BindView(R.id.iv_js)
    ImageView ivJs;
    @BindView(R.id.iv_bzcmj)
    ImageView ivBzcmj;
    @BindView(R.id.iv_zmj)
    ImageView ivZmj;
    @BindView(R.id.iv_dy)
    ImageView ivDy;
    @BindView(R.id.iv_sslp)
    ImageView ivSslp;
    @BindView(R.id.tv_jzfl)
    TextView tvJzfl;
    @BindView(R.id.tv_pmlx)
    TextView tvPmlx;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_mk)
    TextView tvMk;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_bzcmj)
    TextView tvBzcmj;
    @BindView(R.id.tv_zmj)
    TextView tvZmj;
    @BindView(R.id.tv_dy)
    TextView tvDy;
    @BindView(R.id.tv_sslp)
    TextView tvSslp;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    /**
     * One adapter per filter dropdown, each recreated every time its dropdown opens; gjImgAdapter
     * instead lives across pages and is only replaced when a page-1 reply arrives.
     */
    GjJzflAdapter gjJzflAdapter;
    GjPmlxAdapter gjPmlxAdapter;
    GjGjzAdapter gjGjzAdapter;
    GjCsAdapter gjCsAdapter;
    GjMkAdapter gjMkAdapter;
    GjJsAdapter gjJsAdapter;
    GjBzcmjAdapter gjBzcmjAdapter;
    GjZmjAdapter gjZmjAdapter;
    GjDyAdapter gjDyAdapter;
    GjSslpAdapter gjSslpAdapter;
    GjImgAdapter gjImgAdapter;
    /**
     * Last parsed response. The dropdown options and the total count used by load-more both come
     * from it, so they reflect the most recent page rather than page 1; it is null until the first
     * reply has been parsed.
     */
    GjpmBean gjpmBean;
    /**
     * Open flags for the ten dropdowns. state() clears all of them before an opener sets its own,
     * so at most one is true, and txtColor() paints that header #333333.
     */
    boolean isLookJZfl;
    boolean isLookPmlx;
    boolean isLookGjz;
    boolean isLookCs;
    boolean isLookMk;
    boolean isLookJs;
    boolean isLookBzlcmj;
    boolean isLookZmj;
    boolean isLookDy;
    boolean isLookSslp;
    /**
     * Current selection per filter, where 全部 means no filter; show() sends 全部 as an empty string.
     * strFl3 holds the sub-category that refines strJzfl and is set either by onEvent() or reset
     * to 全部 by the building-category submenu.
     */
    String strJzfl = "全部";
    String strPmlx = "全部";
    String strGjz = "全部";
    String strCs = "全部";
    String strMk = "全部";
    String strJs = "全部";
    String strBzlcmj = "全部";
    String strZmj = "全部";
    String strDy = "全部";
    String strSslp = "全部";
    String strFl3 = "全部";
    /**
     * Option lists for each dropdown, rebuilt from gjpmBean every time the dropdown opens; the
     * submenu click handlers read them by the tapped position, so they must stay the same list
     * that was handed to the adapter.
     */
    List<String> listPmlx;
    List<String> listGjz;
    List<String> listCs;
    List<String> listMk;
    List<String> listJs;
    List<String> listBzcmj;
    List<String> listZmj;
    List<String> listDy;
    List<String> listSslp;
    /**
     * Every item received since the last page-1 reply, in arrival order; the viewer's image list
     * and id list are rebuilt from it on each reply.
     */
    List<GjpmBean.ImgDataBean> imgDataBeanList = new ArrayList<>();
    /**
     * Created on the main thread in onCreate() and used only to delay the load-more check, so the
     * delayed Runnable runs on the main thread too.
     */
    private Handler mHandler;
    /**
     * Read once in onCreate() and sent as uname with every request.
     */
    String uname;
    /**
     * Page bookkeeping: x is the page counter and page its string form passed to netData(); both
     * start at 1 and must be changed together, since show() reads page, not x. num only seeds
     * them.
     */
    int num=1;
    String page=num+"";
    int x=Integer.parseInt(page);
    /**
     * Builds the screen, resets the stored filter values, sends the first unfiltered page-1
     * request and then installs load-more.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_jian);
        // Binding must happen before any of the @BindView fields are touched on the lines below.
        ButterKnife.bind(this);
        tvName.setText("公建平面");
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);
        //实例化Handler
        mHandler = new Handler();
        // Registered here and unregistered in onDestroy(), so onEvent() only receives MyBean posts
        // while this screen exists.
        EventBus.getDefault().register(this);
        llMenu.setVisibility(View.GONE);
        // Resets every gj* preference to 全部 so the stored values match the field defaults before
        // the first request goes out.
        shareData();
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        uname = SharedPreferenceUtil.getStringData("userName");
        // First load: page 1 with every filter empty, which is what show() would send for the
        // default 全部 values. It makes the progress bar visible, and the filter headers ignore taps
        // until the reply hides it again.
        netData("1",uname,"","","","","","","","","","","");
        // Installed after the first request, so load-more cannot fire before a page has been asked
        // for.
        loadData();
    }

    /**
     * Applies a building category posted on EventBus: fl2 goes to strJzfl and fl3 to strFl3, and
     * both are saved to preferences even when fl3 is empty, but closing the menu, relabelling and
     * reloading only happen when fl3 has text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {
        strFl3 = myBean.fl3;
        strJzfl = myBean.fl2;//建筑分类
        SharedPreferenceUtil.SaveData("gjfl3",strFl3);
        SharedPreferenceUtil.SaveData("gjJzfl",strJzfl);
        if (!TextUtils.isEmpty(strFl3)) {
            llMenu.setVisibility(View.GONE);
            imgClose();
            state();
            // Label rule: both 全部 shows the placeholder, only fl3 as 全部 shows fl2, both set shows
            // fl3. A set fl3 with fl2 of 全部 matches none of the three branches and leaves the
            // label as it was.
            if (strFl3.equals("全部")&&strJzfl.equals("全部")){
                tvJzfl.setText("建筑分类");
            }else if (strFl3.equals("全部")&&!strJzfl.equals("全部")){
                tvJzfl.setText(strJzfl);
            }else if (!strFl3.equals("全部")&&!strJzfl.equals("全部")){
                tvJzfl.setText(strFl3);
            }
            // Colour follows the label text, the same test txtColor() uses: placeholder #666666,
            // any chosen value #62b7f6.
            if (tvJzfl.getText().toString().equals("建筑分类")) {
                tvJzfl.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfl.setTextColor(Color.parseColor("#62b7f6"));
            }
            // A new filter restarts at page 1: show() then hides the grid behind the progress bar
            // and netData() replaces the items, while setNoMoreData(false) re-enables load-more in
            // case an earlier page had ended it.
            x = 1;
            page = x + "";
            show();
            refresh.setNoMoreData(false);
        }
    }

    /**
     * Disables pull-to-refresh and installs the load-more handler; onCreate() calls it once, after
     * the first request is sent.
     */
    public void loadData() {
        refresh.setEnableRefresh(false);//关闭下拉
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The check runs 2000 ms after the gesture and reads gjImgAdapter and gjpmBean as
                // they are at that moment, not when the user pulled.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No grid yet (no page-1 reply with image data has arrived), so there is
                        // nothing to extend; only the loading indicator is ended.
                        if (gjImgAdapter == null) {
                            refreshlayout.finishLoadMore();
                        }else if (gjImgAdapter.getItemCount()>=gjpmBean.getAllCount()){
                            refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }else {
                            // Advances the counter before requesting: with x at 2 this requests
                            // page 3 with the current filters via show(). The indicator is ended
                            // at once, not when the reply arrives.
                            x++;
                            page=x+"";
                            show();
                            refreshlayout.finishLoadMore();
                        }
                    }
                },2000);
            }
        });
    }

    /**
     * Handles the back arrow, the right icon that opens NewGongjianActivity, the ten filter
     * headers and the ll_ze area; each header toggles its own dropdown.
     */
    @OnClick({R.id.iv_back, R.id.ll_jzfl, R.id.ll_pmlx, R.id.ll_gjz, R.id.ll_cs, R.id.ll_mk, R.id.ll_js, R.id.ll_zmj, R.id.ll_bzcmj, R.id.ll_dy, R.id.ll_sslp, R.id.ll_ze, R.id.iv_top_right, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, NewGongjianActivity.class));
                break;
            case R.id.ll_jzfl:
                // Headers are ignored while the progress bar shows, that is during a page-1 load,
                // so the menu is normally built from a reply that has already arrived.
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    // A second tap on the open header closes it: flags and arrows reset and the
                    // menu hides again right after being made visible above.
                    if (isLookJZfl) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        // Opening: clear every flag first so only this dropdown counts as open,
                        // then switch all arrows down and this one up; imgClose() must run before
                        // the arrow is set, or it would undo it.
                        state();
                        isLookJZfl = true;
                        imgClose();
                        ivJzfl.setImageResource(R.mipmap.icon_tytop);
                        // Building categories come only from the first filter-data entry. If it
                        // has none, this break leaves the switch at once, so txtColor() is not run
                        // for this tap.
                        if (gjpmBean.getFilterData().get(0).get建筑分类()==null){
                            break;
                        }
                        gjJzflAdapter = new GjJzflAdapter(this, gjpmBean.getFilterData().get(0).get建筑分类());
                        // A single-column list here, where most other dropdowns use a three-column
                        // grid.
                        rvMenu.setLayoutManager(new LinearLayoutManager(GongJianActivity.this,LinearLayoutManager.VERTICAL,false));
                        rvMenu.setAdapter(gjJzflAdapter);
                        gjJzflAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Picks fl2 from the tapped entry and saves it to the field and
                                // preferences whatever its fl3 holds.
                                strJzfl = gjpmBean.getFilterData().get(0).get建筑分类().get(position).getFl2();
                                SharedPreferenceUtil.SaveData("gjJzfl",strJzfl);
                                // Only an entry with an empty fl3 is applied here: fl3 resets to
                                // 全部, the label and colour update, the menu closes and page 1
                                // reloads. For an entry with fl3 content this listener does
                                // nothing further, so strJzfl has changed without a reload.
                                if (ObjectUtils.isEmpty(gjpmBean.getFilterData().get(0).get建筑分类().get(position).getFl3())){
                                    SharedPreferenceUtil.SaveData("gjfl3","全部");
                                    strFl3="全部";
                                    if (strJzfl.equals("全部")){
                                        tvJzfl.setText("建筑分类");
                                        tvJzfl.setTextColor(Color.parseColor("#666666"));
                                    }else {
                                        tvJzfl.setText(strJzfl);
                                        tvJzfl.setTextColor(Color.parseColor("#62b7f6"));
                                    }
                                    imgClose();
                                    state();
                                    llMenu.setVisibility(View.GONE);
                                    x = 1;
                                    page = x + "";
                                    show();
                                    refresh.setNoMoreData(false);
                                }
                            }
                        });                   
                    }
                    // Recolours all headers: the open one #333333, the others by whether they
                    // still show their placeholder text.
                    txtColor();
                }
                break;
            case R.id.ll_pmlx:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookPmlx) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookPmlx = true;
                        imgClose();
                        ivPmlx.setImageResource(R.mipmap.icon_tytop);
                        // Gathers this filter's options from every filter-data entry, skipping
                        // entries that lack it; addAll keeps repeats, so a value present in two
                        // entries is listed twice.
                        listPmlx = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get平面楼型() != null) {
                                listPmlx.addAll(gjpmBean.getFilterData().get(i).get平面楼型());
                            }
                        }
                        // Builds the three-column submenu from listPmlx; the list must be filled
                        // first, since the adapter and click handler read it.
                        onMenuPmlx();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookGjz) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                        // The keyword header also sets its colour directly in both branches, but
                        // txtColor() below overwrites it.
                        tvGjz.setTextColor(Color.parseColor("#666666"));
                    } else {
                        tvGjz.setTextColor(Color.parseColor("#333333"));
                        state();
                        isLookGjz = true;
                        imgClose();
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        listGjz = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get关键字() != null) {
                                listGjz.addAll(gjpmBean.getFilterData().get(i).get关键字());
                            }
                        }
                        onMenuGjz();
                    }
                    txtColor();
                    // This break sits inside the if, so the outer break is reached only when the
                    // progress bar is visible.
                    break;
                }
                break;
            case R.id.ll_cs:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookCs) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookCs = true;
                        imgClose();
                        ivCs.setImageResource(R.mipmap.icon_tytop);
                        // Same toggle-and-gather pattern as the other headers, reading the 层数
                        // lists of every filter-data entry.
                        listCs = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get层数() != null) {
                                listCs.addAll(gjpmBean.getFilterData().get(i).get层数());
                            }
                        }
                        onMenuCs();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_mk:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookMk) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookMk = true;
                        imgClose();
                        ivMk.setImageResource(R.mipmap.icon_tytop);
                        // Options for 面宽 are merged across all filter-data entries before
                        // onMenuMk() hands them to its adapter.
                        listMk = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get面宽() != null) {
                                listMk.addAll(gjpmBean.getFilterData().get(i).get面宽());
                            }
                        }
                        onMenuMk();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_js:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookJs) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookJs = true;
                        imgClose();
                        ivJs.setImageResource(R.mipmap.icon_tytop);
                        // Options for 进深, merged the same way; a new list is made on each opening,
                        // so a stale list is never reused.
                        listJs = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get进深() != null) {
                                listJs.addAll(gjpmBean.getFilterData().get(i).get进深());
                            }
                        }
                        onMenuJs();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_bzcmj:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookBzlcmj) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookBzlcmj = true;
                        imgClose();
                        ivBzcmj.setImageResource(R.mipmap.icon_tytop);
                        // Options for 标准层面积; note the flag is isLookBzlcmj while the views use
                        // Bzcmj.
                        listBzcmj = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get标准层面积() != null) {
                                listBzcmj.addAll(gjpmBean.getFilterData().get(i).get标准层面积());
                            }
                        }
                        onMenuBzcmj();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_zmj:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookZmj) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookZmj = true;
                        imgClose();
                        ivZmj.setImageResource(R.mipmap.icon_tytop);
                        // Options for 总面积, merged across entries in order.
                        listZmj = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get总面积() != null) {
                                listZmj.addAll(gjpmBean.getFilterData().get(i).get总面积());
                            }
                        }
                        onMenuZmj();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_dy:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookDy) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookDy = true;
                        imgClose();
                        ivDy.setImageResource(R.mipmap.icon_tytop);
                        // Options for 地域, merged across entries in order.
                        listDy = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get地域() != null) {
                                listDy.addAll(gjpmBean.getFilterData().get(i).get地域());
                            }
                        }
                        onMenuDy();
                    }
                    txtColor();
                }
                break;
            case R.id.ll_sslp:
                if (progress.getVisibility() != View.VISIBLE) {
                    llMenu.setVisibility(View.VISIBLE);
                    if (isLookSslp) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookSslp = true;
                        imgClose();
                        ivSslp.setImageResource(R.mipmap.icon_tytop);
                        // Options for 所属楼盘; onMenuSslp() shows these in a single column.
                        listSslp = new ArrayList<>();
                        for (int i = 0; i < gjpmBean.getFilterData().size(); i++) {
                            if (gjpmBean.getFilterData().get(i).get所属楼盘() != null) {
                                listSslp.addAll(gjpmBean.getFilterData().get(i).get所属楼盘());
                            }
                        }
                        onMenuSslp();
                    }
                    txtColor();
                }
                break;
            // Tapping ll_ze closes whatever dropdown is open without changing any filter or
            // reloading.
            case R.id.ll_ze:
                llMenu.setVisibility(View.GONE);
                state();
                imgClose();
                txtColor();
                break;
        }
    }

    /**
     * Submenu for 所属楼盘: single-column list whose tap applies the value, closes the menu and
     * reloads from page 1.
     */
    private void onMenuSslp() {
        gjSslpAdapter = new GjSslpAdapter(this, listSslp);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(gjSslpAdapter);
        gjSslpAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // position indexes listSslp as it was when this dropdown opened, which is the same
                // list the adapter displays.
                strSslp = listSslp.get(position);
                SharedPreferenceUtil.SaveData("gjSslp",strSslp);
                // Choosing 全部 restores the placeholder label, which txtColor() later treats as
                // unfiltered.
                if (strSslp.equals("全部")) {
                    tvSslp.setText("所属楼盘");
                    tvSslp.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvSslp.setText(strSslp);
                    tvSslp.setTextColor(Color.parseColor("#62b7f6"));
                }
                // Order matters: arrows and flags reset and the menu hides, then page is set to 1
                // before show() reads it for the request.
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 地域 in a three-column grid; otherwise the same apply-and-reload steps as
     * onMenuSslp().
     */
    private void onMenuDy() {
        gjDyAdapter = new GjDyAdapter(this, listDy);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjDyAdapter);
        gjDyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strDy = listDy.get(position);
                SharedPreferenceUtil.SaveData("gjDy",strDy);
                if (strDy.equals("全部")) {
                    tvDy.setText("地域");
                    tvDy.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvDy.setText(strDy);
                    tvDy.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 总面积 in a three-column grid; the chosen value is saved under gjZmj and a page-1
     * reload follows.
     */
    private void onMenuZmj() {
        gjZmjAdapter = new GjZmjAdapter(this, listZmj);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjZmjAdapter);
        gjZmjAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strZmj = listZmj.get(position);
                SharedPreferenceUtil.SaveData("gjZmj",strZmj);
                if (strZmj.equals("全部")) {
                    tvZmj.setText("总面积");
                    tvZmj.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvZmj.setText(strZmj);
                    tvZmj.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 标准层面积 in a three-column grid.
     */
    private void onMenuBzcmj() {
        gjBzcmjAdapter = new GjBzcmjAdapter(this, listBzcmj);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjBzcmjAdapter);
        gjBzcmjAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strBzlcmj = listBzcmj.get(position);
                // Saved under the gjBzcmj key even though the field is strBzlcmj; this is one of
                // the keys shareData() resets.
                SharedPreferenceUtil.SaveData("gjBzcmj",strBzlcmj);
                if (strBzlcmj.equals("全部")) {
                    tvBzcmj.setText("标准层面积");
                    tvBzcmj.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvBzcmj.setText(strBzlcmj);
                    tvBzcmj.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Submenu for 进深 in a three-column grid; same label, colour and reload steps as the other
     * submenus.
     */
    private void onMenuJs() {
        gjJsAdapter = new GjJsAdapter(this, listJs);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjJsAdapter);
        gjJsAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strJs = listJs.get(position);
                SharedPreferenceUtil.SaveData("gjJs",strJs);
                if (strJs.equals("全部")) {
                    tvJs.setText("进深");
                    tvJs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvJs.setText(strJs);
                    tvJs.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Submenu for 面宽 in a three-column grid.
     */
    private void onMenuMk() {
        gjMkAdapter = new GjMkAdapter(this, listMk);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjMkAdapter);
        gjMkAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strMk = listMk.get(position);
                SharedPreferenceUtil.SaveData("gjMk",strMk);
                if (strMk.equals("全部")) {
                    tvMk.setText("面宽");
                    tvMk.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvMk.setText(strMk);
                    tvMk.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 层数 in a three-column grid.
     */
    private void onMenuCs() {
        gjCsAdapter = new GjCsAdapter(this, listCs);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjCsAdapter);
        gjCsAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strCs = listCs.get(position);
                SharedPreferenceUtil.SaveData("gjCs",strCs);
                if (strCs.equals("全部")) {
                    tvCs.setText("层数");
                    tvCs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvCs.setText(strCs);
                    tvCs.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 关键字 in a three-column grid.
     */
    private void onMenuGjz() {
        gjGjzAdapter = new GjGjzAdapter(this, listGjz);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjGjzAdapter);
        gjGjzAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strGjz = listGjz.get(position);
                SharedPreferenceUtil.SaveData("gjGjz",strGjz);
                if (strGjz.equals("全部")) {
                    tvGjz.setText("关键字");
                    tvGjz.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvGjz.setText(strGjz);
                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Submenu for 平面楼型 in a three-column grid.
     */
    private void onMenuPmlx() {
        gjPmlxAdapter = new GjPmlxAdapter(this, listPmlx);
        rvMenu.setLayoutManager(new GridLayoutManager(this,3));
        rvMenu.setAdapter(gjPmlxAdapter);
        gjPmlxAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strPmlx = listPmlx.get(position);
                SharedPreferenceUtil.SaveData("gjPmlx",strPmlx);
                if (strPmlx.equals("全部")) {
                    tvPmlx.setText("平面楼型");
                    tvPmlx.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvPmlx.setText(strPmlx);
                    tvPmlx.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * Posts one page request with the user name and eleven filter values, where an empty string
     * means no filter. For page 1 it also swaps the grid for the progress bar and, on reply,
     * restarts the item list and the grid adapter.
     */
    private void netData(String page, String uname, String fl2,String fl3, String pmlx, String gjz, String cs, String mk, String js, String bzcmj, String zmj, String dy, String sslp) {
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            rvImg.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("page",page);
        map.put("uname", uname);
        map.put("fl2", fl2);
        map.put("fl3", fl3);
        map.put("pmlx", pmlx);
        map.put("gjz", gjz);
        map.put("cs", cs);
        map.put("mk", mk);
        map.put("js", js);
        map.put("bzcmj", bzcmj);
        map.put("zmj", zmj);
        map.put("dy", dy);
        map.put("sslp", sslp);
        // Built only for the log line below; the request itself sends the map as form parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa","请求参数："+json);
        OkHttpUtils.post()
                .params(map)
                .url("https://www.planhub.example/app/newdata/gjpm/gjlist.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page-1 request restores the views only when an earlier reply
                        // exists; on a first load with no result the progress bar stays and the
                        // headers keep ignoring taps.
                        Log.e("waa", "--公建平面列表:" + e);
                        if (page.equals("1") && progress != null && rvImg != null && gjpmBean != null) {
                            progress.setVisibility(View.GONE);
                            rvImg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // Long replies are logged in 3000-character slices; e.g. a 7000-character
                        // reply logs at offsets 0, 3000 and 6000, the last slice holding the final
                        // 1000 characters.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, "公建平面列表:" + response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, "公建平面列表:" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "公建平面列表:" + response);
                        }
                        // Views are restored before parsing, so the progress bar is hidden even if
                        // the reply has no image data.
                        if (page.equals("1") && progress != null && rvImg != null) {
                            progress.setVisibility(View.GONE);
                            rvImg.setVisibility(View.VISIBLE);
                        }
                        // Replaced by every page's reply, so the filter options and total count
                        // always come from the latest page.
                        gjpmBean = new Gson().fromJson(response, GjpmBean.class);
                        if (gjpmBean.getImgData()!=null) {
                            // Later pages hand only the new batch to the existing adapter; page 1
                            // instead builds a fresh adapter further down.
                            if (!page.equals("1")) {
                                gjImgAdapter.loadData(gjpmBean.getImgData());
                            }
                            // Page 1 starts the accumulated list over, so a filter change does not
                            // mix old and new items.
                            if (page.equals("1")) {
                                imgDataBeanList.clear();
                            }
                            imgDataBeanList.addAll(gjpmBean.getImgData());
                            // Flattens all loaded items into one entry per big image. E.g. items
                            // with 2 and 3 images give 5 entries counted 1/2, 2/2, 1/3, 2/3, 3/3
                            // with topNum 1, 1, 2, 2, 2.
                            List<GjpmImgShowBean> imgInfoList = new ArrayList<>();
                            for (int i = 0; i < imgDataBeanList.size(); i++) {
                                for (int j = 0; j < imgDataBeanList.get(i).getBigImgs().size(); j++) {
                                    GjpmImgShowBean gjpmImgShowBean = new GjpmImgShowBean();
                                    // Original and thumbnail both use the same path prefixed with
                                    // the site host, so the viewer loads the same file for either.
                                    gjpmImgShowBean.setOriginUrl("https://www.planhub.example" + imgDataBeanList.get(i).getBigImgs().get(j));
                                    gjpmImgShowBean.setThumbnailUrl("https://www.planhub.example" + imgDataBeanList.get(i).getBigImgs().get(j));
                                    // The total count from the latest reply, copied into every
                                    // entry as a string.
                                    gjpmImgShowBean.setAllData(gjpmBean.getAllCount()+"");
                                    gjpmImgShowBean.setMoney(imgDataBeanList.get(i).getG_je());
                                    gjpmImgShowBean.setTitle(imgDataBeanList.get(i).getG_name());
                                    gjpmImgShowBean.setZlbh(imgDataBeanList.get(i).getG_no());
                                    gjpmImgShowBean.setIsSc(imgDataBeanList.get(i).getIsSC());
                                    gjpmImgShowBean.setM_id(imgDataBeanList.get(i).getG_id());
                                    gjpmImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeanList.get(i).getBigImgs().size());
                                    gjpmImgShowBean.setTopNum(i + 1);
                                    // The page and the filter values of this request are copied
                                    // into every entry, so the viewer receives the query that
                                    // produced it.
                                    gjpmImgShowBean.setPage(page);//页数
                                    //筛选条件
                                    gjpmImgShowBean.setFl2(fl2);
                                    gjpmImgShowBean.setFl3(fl3);
                                    gjpmImgShowBean.setPmlx(pmlx);
                                    gjpmImgShowBean.setGjz(gjz);
                                    gjpmImgShowBean.setCs(cs);
                                    gjpmImgShowBean.setMk(mk);
                                    gjpmImgShowBean.setJs(js);
                                    gjpmImgShowBean.setBzcmj(bzcmj);
                                    gjpmImgShowBean.setZmj(zmj);
                                    gjpmImgShowBean.setDy(dy);
                                    gjpmImgShowBean.setSslp(sslp);
                                    imgInfoList.add(gjpmImgShowBean);
                                }
                            }
                            // One id per item, not per image, in the same order as
                            // imgDataBeanList.
                            final List<String> imgIdList = new ArrayList<>();
                            for (int i = 0; i < imgDataBeanList.size(); i++) {
                                String imgId = imgDataBeanList.get(i).getG_id();
                                imgIdList.add(imgId);
                            }
                            // Page 1 gets a new adapter built from only this reply's items, shown
                            // in a two-column grid.
                            if (page.equals("1")) {
                                gjImgAdapter = new GjImgAdapter(GongJianActivity.this,gjpmBean.getImgData());
                                rvImg.setLayoutManager(new GridLayoutManager(GongJianActivity.this, 2));
                                rvImg.setAdapter(gjImgAdapter);
                            }
                            // Re-registered on every reply so the click closure sees this reply's
                            // imgInfoList and imgIdList; the tapped grid position is used both as
                            // the start index into imgInfoList and to pick the id from imgIdList.
                            gjImgAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Configures the shared viewer instance step by step and opens
                                    // it with start(); every setter must run before start() for
                                    // its value to apply.
                                    GjpmImgView.getInstance()
                                            .setContext(GongJianActivity.this)
                                            .setIndex(position)//跳转到第几张
                                            .setImgRid(imgIdList.get(position))//图id
                                            .setImageInfoList(imgInfoList)//传图和信息
                                            .setShowDownButton(true)//是否展示下载按钮
                                            .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
                                            .setFolderName("BigImageViewDownload")//图片的保存文件夹的名称
                                            .setScaleLevel(1, 2, 3)//双击缩放倍数梯度
                                            .setZoomTransitionDuration(300)//双击或缩放的动画执行时间
                                            .setShowCloseButton(true)//是否显示关闭按钮
                                            .setEnableDragClose(true)//上下拖拽关闭
                                            .setEnableClickClose(true)//点击关闭
                                            .start();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Marks every dropdown as closed; openers call it first and then set their own flag, and every
     * apply or close path calls it too.
     */
    private void state() {
        isLookJZfl = false;
        isLookPmlx = false;
        isLookGjz = false;
        isLookCs = false;
        isLookMk = false;
        isLookJs = false;
        isLookBzlcmj = false;
        isLookZmj = false;
        isLookDy = false;
        isLookSslp = false;
    }

    //下拉图标回到未点击时
    private void imgClose() {
        // Every arrow, including the open header's, goes back to the down icon; openers set their
        // own arrow up only after calling this.
        ivJzfl.setImageResource(R.mipmap.icon_tydown);
        ivPmlx.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
        ivCs.setImageResource(R.mipmap.icon_tydown);
        ivMk.setImageResource(R.mipmap.icon_tydown);
        ivJs.setImageResource(R.mipmap.icon_tydown);
        ivBzcmj.setImageResource(R.mipmap.icon_tydown);
        ivZmj.setImageResource(R.mipmap.icon_tydown);
        ivDy.setImageResource(R.mipmap.icon_tydown);
        ivSslp.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * Three colours per header: #333333 while its dropdown is open, #666666 when its label still
     * equals the placeholder, #62b7f6 otherwise. The label text, not the str* field, decides
     * whether a header counts as filtered.
     */
    private void txtColor() {
        if (isLookJZfl) {
            tvJzfl.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfl.getText().toString().equals("建筑分类")) {
                tvJzfl.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfl.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookPmlx) {
            tvPmlx.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvPmlx.getText().toString().equals("平面楼型")) {
                tvPmlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvPmlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookGjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookCs) {
            tvCs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvCs.getText().toString().equals("层数")) {
                tvCs.setTextColor(Color.parseColor("#666666"));
            } else {
                tvCs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookMk) {
            tvMk.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvMk.getText().toString().equals("面宽")) {
                tvMk.setTextColor(Color.parseColor("#666666"));
            } else {
                tvMk.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookJs) {
            tvJs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJs.getText().toString().equals("进深")) {
                tvJs.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookBzlcmj) {
            tvBzcmj.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvBzcmj.getText().toString().equals("标准层面积")) {
                tvBzcmj.setTextColor(Color.parseColor("#666666"));
            } else {
                tvBzcmj.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookZmj) {
            tvZmj.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvZmj.getText().toString().equals("总面积")) {
                tvZmj.setTextColor(Color.parseColor("#666666"));
            } else {
                tvZmj.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookDy) {
            tvDy.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvDy.getText().toString().equals("地域")) {
                tvDy.setTextColor(Color.parseColor("#666666"));
            } else {
                tvDy.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookSslp) {
            tvSslp.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvSslp.getText().toString().equals("所属楼盘")) {
                tvSslp.setTextColor(Color.parseColor("#666666"));
            } else {
                tvSslp.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }

    /**
     * Writes 全部 to all eleven gj* keys, including gjfl3; called on create and on destroy so the
     * stored values start and end in the unfiltered state.
     */
    private void shareData() {
        SharedPreferenceUtil.SaveData("gjJzfl", "全部");
        SharedPreferenceUtil.SaveData("gjPmlx", "全部");
        SharedPreferenceUtil.SaveData("gjGjz", "全部");
        SharedPreferenceUtil.SaveData("gjCs", "全部");
        SharedPreferenceUtil.SaveData("gjMk", "全部");
        SharedPreferenceUtil.SaveData("gjJs", "全部");
        SharedPreferenceUtil.SaveData("gjBzcmj", "全部");
        SharedPreferenceUtil.SaveData("gjZmj", "全部");
        SharedPreferenceUtil.SaveData("gjDy", "全部");
        SharedPreferenceUtil.SaveData("gjSslp", "全部");
        SharedPreferenceUtil.SaveData("gjfl3", "全部");
    }

    /**
     * Converts each str* field to a request value, with 全部 becoming an empty string, and requests
     * the current page; callers set page first.
     */
    private void show() {
        String jzfl = "";
        if (strJzfl.equals("全部")) {
            jzfl="";
        } else {
            jzfl=strJzfl ;//建筑分类
        }
        String fl3 = "";
        if (strFl3.equals("全部")) {
            fl3="";
        } else {
            // Drops the first character of a chosen sub-category, e.g. a 4-character value is sent
            // as its last 3 characters; substring(1, …) needs at least one character.
            fl3=strFl3.substring(1,strFl3.length());
        }
        String pmlx = "";
        if (strPmlx.equals("全部")) {
            pmlx="";
        } else {
            pmlx=strPmlx;
        }
        String gjz = "";
        if (strGjz.equals("全部")) {
            gjz="";
        } else {
            gjz=strGjz;
        }
        String cs = "";
        if (strCs.equals("全部")) {
            cs="";
        } else {
            cs=strCs;
        }
        String mk = "";
        if (strMk.equals("全部")) {
            mk="";
        } else {
            mk=strMk;
        }
        String js = "";
        if (strJs.equals("全部")) {
            js="";
        } else {
            js=strJs;
        }
        String bzlcmj = "";
        if (strBzlcmj.equals("全部")) {
            bzlcmj="";
        } else {
            bzlcmj=strBzlcmj;
        }
        String zmj = "";
        if (strZmj.equals("全部")) {
            zmj="";
        } else {
            zmj=strZmj;
        }
        String dy = "";
        if (strDy.equals("全部")) {
            dy="";
        } else {
            dy=strDy;
        }
        String sslp = "";
        if (strSslp.equals("全部")) {
            sslp="";
        } else {
            sslp=strSslp;
        }
        // Argument order must match netData(): building category before fl3, and strBzlcmj goes
        // into the bzcmj slot.
        netData(page, uname, jzfl,fl3,pmlx, gjz, cs,mk, js, bzlcmj, zmj,dy, sslp);
    }

    /**
     * Resets the stored gj* filter values before unregistering from EventBus, so the saved keys do
     * not keep this screen's choices after it closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareData();
        EventBus.getDefault().unregister(this);
    }
}
