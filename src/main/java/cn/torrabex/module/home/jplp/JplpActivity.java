/*
 * Shows a paged list of entries fetched from a remote endpoint and filtered by ten filter strings
 * behind nine tabs, whose options come from a second endpoint. onCreate wires pull-to-refresh and
 * load-more, then requests the options and page one with every filter empty. Each later change of
 * a filter or page goes through show(), which turns the "全部" sentinel into an empty parameter and
 * sends both requests again. The filter strings, the page counter and the nine open flags are
 * shared fields changed by click handlers, EventBus events and network callbacks. The
 * building-type tab uses a two-level menu and can also be set by an event; the other eight share
 * one single-level panel.
 */
package cn.torrabex.module.home.jplp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.JplpDataAdapter;
import cn.torrabex.adapter.JplpGjdqAdapter;
import cn.torrabex.adapter.JplpGjzAdapter;
import cn.torrabex.adapter.JplpGmAdapter;
import cn.torrabex.adapter.JplpJzclAdapter;
import cn.torrabex.adapter.JplpJzfgAdapter;
import cn.torrabex.adapter.JplpJzlxLeftAdapter;
import cn.torrabex.adapter.JplpJzlxRightAdapter;
import cn.torrabex.adapter.JplpKfsAdapter;
import cn.torrabex.adapter.JplpNfAdapter;
import cn.torrabex.adapter.JplpSjdwAdapter;
import cn.torrabex.bean.JplpDataBean;
import cn.torrabex.bean.JplpMenuBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

/****************
 *
 * 功能描述：精品楼盘首页
 *
 ****************/

public class JplpActivity extends AppCompatActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_jzlx)
    LinearLayout llJzlx;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.ll_jzcl)
    LinearLayout llJzcl;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.ll_sjdw)
    LinearLayout llSjdw;
    @BindView(R.id.ll_kfs)
    LinearLayout llKfs;
    @BindView(R.id.ll_gjdq)
    LinearLayout llGjdq;
    @BindView(R.id.ll_nf)
    LinearLayout llNf;
    @BindView(R.id.ll_gm)
    LinearLayout llGm;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_er_menu)
    LinearLayout llErMenu;
    @BindView(R.id.rv_menu_left)
    RecyclerView rvMenuLeft;
    @BindView(R.id.rv_menu_right)
    RecyclerView rvMenuRight;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.icon_collapse)
    ImageView iconCollapse;
    /**
     * Tab labels. Each shows either its default caption or the current selection, and setTxtcolor
     * compares the label text with that caption to choose a colour.
     */
    @BindView(R.id.tv_jzlx)
    TextView tvJzlx;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.tv_jzcl)
    TextView tvJzcl;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.tv_sjdw)
    TextView tvSjdw;
    @BindView(R.id.tv_kfs)
    TextView tvKfs;
    @BindView(R.id.tv_gjdq)
    TextView tvGjdq;
    @BindView(R.id.tv_nf)
    TextView tvNf;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    /**
     * Arrow icons, one per tab: icon_tytop marks the open tab, and icon_tydown marks every closed
     * one.
     */
    @BindView(R.id.iv_jzlx)
    ImageView ivJzlx;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    @BindView(R.id.iv_jzcl)
    ImageView ivJzcl;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.iv_sjdw)
    ImageView ivSjdw;
    @BindView(R.id.iv_kfs)
    ImageView ivKfs;
    @BindView(R.id.iv_gjdq)
    ImageView ivGjdq;
    @BindView(R.id.iv_nf)
    ImageView ivNf;
    @BindView(R.id.iv_gm)
    ImageView ivGm;

    /**
     * Last parsed list response. The load-more handler reads its total count to decide whether
     * another page exists.
     */
    JplpDataBean jplpDataBean;
    private List<JplpDataBean.ImgDataBean> rows; // the adapter's list: page one's, every later page added to it
    /**
     * Page counter. Refresh and every filter change set it back to 1, and load-more adds 1; page
     * holds the same value as text for the request.
     */
    int num = 1;
    /**
     * Page number sent to the list endpoint. The value "1" also means show the progress bar and
     * build a new adapter instead of appending to the current one.
     */
    String page = "1";
    /**
     * Parsed from "1", so it starts at 1. Filter clicks set it to 1 again before copying it into
     * page.
     */
    int x = Integer.parseInt(page);
    String state = "";
    /**
     * Open flags, one per tab. Every tab click calls state() before setting its own flag, so after
     * any click at most one flag is true.
     */
    private boolean isJzlx, isJzfg, isJzcl, isGjz, isSjdw, isKfs, isGjdq, isNf, isGm;
    private Handler mHandler;
    /**
     * Index of the selected left-hand building type. It is kept between openings of the two-level
     * menu, so reopening shows the same left item.
     */
    int pos = 0;

    /**
     * Filter options from the last successful menu request. It stays null until then, and every
     * menu builder returns early while it is null.
     */
    JplpMenuBean jplpMenuBean;

    JplpJzlxLeftAdapter jzlxLeftAdapter;
    JplpJzlxRightAdapter jzlxRightAdapter;
    /**
     * Kept so that the previous listener can be removed before a new one is added each time the
     * building-type menu is rebuilt.
     */
    private SimpleClickListener jzlxLeftTouchListener, jzlxRightTouchListener;
    List<JplpMenuBean.FilterDataBean.BuildingTypeBean> jzlxLeftData;
    List<JplpMenuBean.FilterDataBean.BuildingTypeBean.SecondDataBean> jzlxRightData;
    JplpDataAdapter dataAdapter;
    JplpJzfgAdapter jzfgAdapter;
    JplpJzclAdapter jzclAdapter;
    JplpGjzAdapter jplpGjzAdapter;
    JplpSjdwAdapter jplpSjdwAdapter;
    JplpKfsAdapter kfsAdapter;
    JplpGjdqAdapter gjdqAdapter;
    JplpNfAdapter nfAdapter;
    JplpGmAdapter gmAdapter;
    /**
     * Current selections. "全部" means no filter, and show() sends it as an empty string.
     */
    private String strJzlx2 = "全部", strJzlx3 = "全部", strJzfg = "全部", strJzcl = "全部", strGjz = "全部", strSjdw = "全部",
            strKfs = "全部", strGjdq = "全部", strNf = "全部", strGm = "全部";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and binding must finish before any
        // bound view is used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jplp);
        ButterKnife.bind(this);
        // Registers for MyBean events handled by onEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        emptyView.setVisibility(View.GONE);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        tvName.setText("精品楼盘");
        // The single-level filter panel starts hidden and only opens when a tab is clicked.
        llMenu.setVisibility(View.GONE);

        mHandler = new Handler();
        // Listeners are attached before the first requests so that the refresh layout is
        // configured when data arrives.
        refreshLayout();
        // Initial option request with every filter empty. page is still "1", so the progress bar
        // is shown.
        netMenu("", "", "",
                "", "", "",
                "", "", "",
                "");
        // Initial list request for page "1" with no filters. Its response creates the adapter
        // through initDataAdapter.
        netData("", "", "",
                "", "", "",
                "", "", "",
                "", "1");
        // Stores "全部" under every filter key, so whatever else reads these preferences starts from
        // no selection.
        shareData();
    }

    private void refreshLayout() {
        /*
         *  下拉刷新，加载更多
         * */
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 2000 ms before resetting to page one. show() then requests page one, and
                // that response replaces the adapter.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        state = "state";
                        num = 1;
                        page = "" + num;
                        show();
                        // finishRefresh is called as soon as the requests are sent, not when their
                        // responses arrive, so the spinner stops before new data appears.
                        refresh.finishRefresh();
                        // Clears the no-more-data state that load-more may have set, so paging can
                        // resume after a refresh.
                        refresh.setNoMoreData(false);
                    }
                }, 2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops paging once the adapter holds at least the server's total. For
                        // example, with an all-count of 25 and 20 items loaded, page 2 is
                        // requested; once 25 items are loaded, finishLoadMoreWithNoMoreData is
                        // called.
                        if (dataAdapter.getItemCount() >= jplpDataBean.getAllCount()) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            state = "state";
                            // Moves to the next page. show() sends the same filters with the new
                            // page, and because page is no longer "1", the response is appended by
                            // initDataAdapter.
                            num += 1;
                            page = "" + num;
                            show();
                            refresh.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }


    /**
     * Handles every tab and control click. A tab closes its panel if it is already open; otherwise
     * it clears all flags, marks itself open, turns its arrow up and rebuilds the panel.
     * setTxtcolor then recolours every label.
     */
    @OnClick({R.id.icon_collapse, R.id.iv_back, R.id.ll_jzlx, R.id.ll_jzfg, R.id.ll_jzcl, R.id.ll_gjz, R.id.ll_sjdw, R.id.ll_kfs,
            R.id.ll_gjdq, R.id.ll_nf, R.id.ll_gm, R.id.iv_top_right, R.id.ll_ze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collapses the two-level building-type menu and clears all open flags without
            // changing any selection.
            case R.id.icon_collapse:
                llErMenu.setVisibility(View.GONE);
                ivJzlx.setImageResource(R.mipmap.icon_tydown);
                tvJzlx.setTextColor(Color.parseColor("#666666"));
                state();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_jzlx:
                // Tab taps are ignored while the progress bar is visible, which happens during any
                // first-page request.
                if (progress.getVisibility() != View.VISIBLE) {
                    // The building-type tab uses llErMenu, not the shared llMenu, so the
                    // single-level panel is hidden first.
                    llMenu.setVisibility(View.GONE);
                    llErMenu.setVisibility(View.VISIBLE);
                    if (isJzlx) {
                        // Second tap on an already open tab: arrows and flags are reset and the
                        // menu is hidden.
                        imgClose();
                        state();
                        llErMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isJzlx = true;
                        imgClose();
                        ivJzlx.setImageResource(R.mipmap.icon_tytop);
                        // If no options have arrived yet, jzlxMenu returns early and llErMenu
                        // stays visible with whatever the two lists last held.
                        jzlxMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_jzfg:
                if (progress.getVisibility() != View.VISIBLE) {

                    // Shared single-level panel. The eight cases from here on follow the same
                    // open/close pattern and differ only in flag, arrow and builder.
                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isJzfg) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isJzfg = true;
                        imgClose();
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);
                        // If jplpMenuBean is still null, the builder returns early and the panel
                        // stays open showing whatever adapter rvMenu last had.
                        jzfgMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_jzcl:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isJzcl) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isJzcl = true;
                        imgClose();
                        ivJzcl.setImageResource(R.mipmap.icon_tytop);
                        jzclMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isGjz) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isGjz = true;
                        imgClose();
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        gjzMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_sjdw:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isSjdw) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isSjdw = true;
                        imgClose();
                        ivSjdw.setImageResource(R.mipmap.icon_tytop);
                        sjdwMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_kfs:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isKfs) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isKfs = true;
                        imgClose();
                        ivKfs.setImageResource(R.mipmap.icon_tytop);
                        kfsMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_gjdq:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isGjdq) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isGjdq = true;
                        imgClose();
                        ivGjdq.setImageResource(R.mipmap.icon_tytop);
                        gjdqMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_nf:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isNf) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isNf = true;
                        imgClose();
                        ivNf.setImageResource(R.mipmap.icon_tytop);
                        nfMenu();
                    }
                    setTxtcolor();
                }
                break;
            case R.id.ll_gm:
                if (progress.getVisibility() != View.VISIBLE) {

                    llMenu.setVisibility(View.VISIBLE);
                    llErMenu.setVisibility(View.GONE);
                    if (isGm) {
                        imgClose();
                        state();
                        llMenu.setVisibility(View.GONE);
                    } else {
                        state();
                        isGm = true;
                        imgClose();
                        ivGm.setImageResource(R.mipmap.icon_tytop);
                        gmMenu();
                    }
                    setTxtcolor();
                }
                break;
            // Tapping this area closes the single-level panel and resets flags, arrows and label
            // colours without changing any selection.
            case R.id.ll_ze:
                llMenu.setVisibility(View.GONE);
                state();
                imgClose();
                setTxtcolor();
                break;
            default:
                break;
        }
    }

    /**
     * 状态初始化
     */
    private void state() {
        // Clears all nine open flags. Callers then set at most one flag again, which keeps the
        // one-open-tab rule.
        isJzlx = false;
        isJzfg = false;
        isJzcl = false;
        isGjz = false;
        isSjdw = false;
        isKfs = false;
        isGjdq = false;
        isNf = false;
        isGm = false;
    }

    /**
     * 箭头图标初始化
     */
    private void imgClose() {
        // Resets every arrow to its closed icon. Callers that open a tab then set that tab's own
        // arrow up after this call.
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivJzcl.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
        ivSjdw.setImageResource(R.mipmap.icon_tydown);
        ivKfs.setImageResource(R.mipmap.icon_tydown);
        ivGjdq.setImageResource(R.mipmap.icon_tydown);
        ivNf.setImageResource(R.mipmap.icon_tydown);
        ivGm.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * 切换文字颜色
     */
    private void setTxtcolor() {
        // Three states per label: #333333 while the tab is open, #666666 when it shows its default
        // caption, and #62b7f6 when it shows a selection. The captions compared here must match
        // the texts the menu click handlers restore.
        if (isJzlx) {
            tvJzlx.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzlx.getText().toString().equals("建筑类型")) {
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isJzfg) {
            tvJzfg.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzfg.getText().toString().equals("建筑风格")) {
                tvJzfg.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isJzcl) {
            tvJzcl.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJzcl.getText().toString().equals("建筑材料")) {
                tvJzcl.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isGjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isSjdw) {
            tvSjdw.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvSjdw.getText().toString().equals("设计单位")) {
                tvSjdw.setTextColor(Color.parseColor("#666666"));
            } else {
                tvSjdw.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isKfs) {
            tvKfs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvKfs.getText().toString().equals("开发商")) {
                tvKfs.setTextColor(Color.parseColor("#666666"));
            } else {
                tvKfs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isGjdq) {
            tvGjdq.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjdq.getText().toString().equals("国家/地区")) {
                tvGjdq.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjdq.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isNf) {
            tvNf.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvNf.getText().toString().equals("年份")) {
                tvNf.setTextColor(Color.parseColor("#666666"));
            } else {
                tvNf.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isGm) {
            tvGm.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGm.getText().toString().equals("规模")) {
                tvGm.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGm.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }

    private void shareData() {
        // Writes "全部" under ten keys. It runs both at creation and at destruction, so saved
        // selections never outlive the activity.
        SharedPreferenceUtil.SaveData("lplx2", "全部");
        SharedPreferenceUtil.SaveData("lplx3", "全部");
        SharedPreferenceUtil.SaveData("lpJzfg", "全部");
        SharedPreferenceUtil.SaveData("lpJzcl", "全部");
        SharedPreferenceUtil.SaveData("lpGjz", "全部");
        SharedPreferenceUtil.SaveData("lpSjdw", "全部");
        SharedPreferenceUtil.SaveData("lpKfs", "全部");
        SharedPreferenceUtil.SaveData("lpGjdq", "全部");
        SharedPreferenceUtil.SaveData("lpNf", "全部");
        SharedPreferenceUtil.SaveData("lpGm", "全部");
    }


    /**
     * 配置条件请求
     */
    private void show() {
        // Each "全部" becomes an empty string. For example, with strJzfg = "全部" and strNf = "2018",
        // jzfg is sent as "" and nf as "2018".
        String lx2 = strJzlx2;
        if (strJzlx2.equals("全部")) {
            lx2 = "";
        }
        String lx3 = strJzlx3;
        if (strJzlx3.equals("全部")) {
            lx3 = "";
        }
        String jzfg = strJzfg;
        if (strJzfg.equals("全部")) {
            jzfg = "";
        }
        String jzcl = strJzcl;
        if (strJzcl.equals("全部")) {
            jzcl = "";
        }
        String gjz = strGjz;
        if (strGjz.equals("全部")) {
            gjz = "";
        }
        String sjdw = strSjdw;
        if (strSjdw.equals("全部")) {
            sjdw = "";
        }
        String kfs = strKfs;
        if (strKfs.equals("全部")) {
            kfs = "";
        }
        String gjdq = strGjdq;
        if (strGjdq.equals("全部")) {
            gjdq = "";
        }
        String nf = strNf;
        if (strNf.equals("全部")) {
            nf = "";
        }
        String gm = strGm;
        if (strGm.equals("全部")) {
            gm = "";
        }
        // Both requests use the current page field. The list request gets it as a parameter, while
        // netMenu reads the field itself to decide whether to show the progress bar.
        netData(lx2, lx3, jzfg, jzcl, gjz, sjdw, kfs, gjdq, nf, gm, page);
        netMenu(lx2, lx3, jzfg, jzcl, gjz, sjdw, kfs, gjdq, nf, gm);

    }

    /**
     * 事件接收
     *
     * @param myBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {
        // Closes the two-level menu and clears the open flags before applying the event's
        // selection.
        llErMenu.setVisibility(View.GONE);
        ivJzlx.setImageResource(R.mipmap.icon_tydown);
        state();
        // A non-empty third level sets both levels from the event. A second level alone replaces
        // only strJzlx2 and keeps the previous strJzlx3.
        if (!TextUtils.isEmpty(myBean.lplx3)) {
            strJzlx3 = myBean.lplx3;
            strJzlx2 = myBean.lplx2;
        } else if (!TextUtils.isEmpty(myBean.lplx2)) {
            strJzlx2 = myBean.lplx2;
        }
        SharedPreferenceUtil.SaveData("lplx2", strJzlx2);
        SharedPreferenceUtil.SaveData("lplx3", strJzlx3);
        SharedPreferenceUtil.SaveData("lplc2", strJzlx2);
        SharedPreferenceUtil.SaveData("lplx3", strJzlx3);
        // The label prefers the third level, then the second, and falls back to the default
        // caption when both are "全部".
        if (!strJzlx3.equals("全部")) {
            tvJzlx.setText(strJzlx3);
            tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
        } else {
            if (!strJzlx2.equals("全部")) {
                tvJzlx.setText(strJzlx2);
                tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
            } else {
                tvJzlx.setText("建筑类型");
                tvJzlx.setTextColor(Color.parseColor("#666666"));
            }
        }
        // Re-sends both requests with the new building type. The page field is not reset here, so
        // the current page number is sent.
        show();

    }


    /**
     * 筛选请求
     */
    private void netMenu(String lx2, String lx3, String jzfg, String jzcl, String gjz, String sjdw, String kfs, String gjdq, String nf, String gm) {
        // Every filter is sent, with "" for no filter. The response provides the options for all
        // nine tabs.
        Map<String, String> map = new HashMap<>();
        map.put("lx2", lx2);
        map.put("lx3", lx3);
        map.put("jzfg", jzfg);
        map.put("jzcl", jzcl);
        map.put("gjz", gjz);
        map.put("sjdw", sjdw);
        map.put("kfs", kfs);
        map.put("gjdq", gjdq);
        map.put("nf", nf);
        map.put("gm", gm);
        // Shows the progress bar only for first-page requests. Both callbacks hide it again, and
        // the tab clicks are ignored while it is visible.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.post().
                params(map).
                url("https://www.buildings.example/app/newdata/project/DataClass.ashx").build().execute(
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progress.setVisibility(View.GONE);
                        // Replaces the options. Menus opened afterwards are built from this
                        // response, but an already open panel keeps its old list.
                        jplpMenuBean = new Gson().fromJson(response, JplpMenuBean.class);
                    }
                });
    }

    /**
     * 列表请求
     */
    private void netData(String lx2, String lx3, String jzfg, String jzcl, String gjz, String sjdw, String kfs, String gjdq, String nf, String gm, String page) {
        // Same ten filters as netMenu, plus the page number.
        Map<String, String> map = new HashMap<>();
        map.put("lx2", lx2);
        map.put("lx3", lx3);
        map.put("jzfg", jzfg);
        map.put("jzcl", jzcl);
        map.put("gjz", gjz);
        map.put("sjdw", sjdw);
        map.put("kfs", kfs);
        map.put("gjdq", gjdq);
        map.put("nf", nf);
        map.put("gm", gm);
        map.put("page", page);
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
        }
        OkHttpUtils.post().
                params(map).
                url("https://www.buildings.example/app/newdata/project/DataList.ashx").build().execute(
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Inside these callbacks, page is the method parameter captured when the
                        // request was sent, not the field.
                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                        }
                        // The empty view and the disabled load-more apply only when no adapter
                        // exists yet. A failed later page leaves the shown list as it is.
                        if (dataAdapter == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            refresh.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (page.equals("1")) {
                            progress.setVisibility(View.GONE);
                        }
                        // Gson returns null for an empty body, which is treated here as no data
                        // and shows the empty view.
                        jplpDataBean = new Gson().fromJson(response, JplpDataBean.class);
                        if (jplpDataBean == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // initDataAdapter reads the page field, not the parameter, to decide
                            // between appending and building a new adapter.
                            initDataAdapter();
                            refresh.setEnableLoadMore(true);
                        }
                    }
                });
    }

    private void initDataAdapter() {
        // Later pages are handed to the existing adapter's loadData, so this branch needs a
        // page-one response to have created dataAdapter first.
        if (!page.equals("1")) {
            dataAdapter.loadData(jplpDataBean.getImgData());
        }
        if (page.equals("1")) {
            // On page one, rows and the new adapter are built from the same freshly parsed list.
            rows = jplpDataBean.getImgData();
            dataAdapter = new JplpDataAdapter(this, jplpDataBean.getImgData());
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(dataAdapter);
        }


        // The click listener is set again after every response. position indexes into rows, and
        // the lp_id found there is passed on as the "lpid" string extra.
        dataAdapter.setClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                Intent intent = new Intent(JplpActivity.this, JplpWebActivity.class);
                intent.putExtra("lpid", rows.get(position).getLp_id() + "");
                startActivity(intent);
            }
        });

    }

    /**
     * 建筑类型（二级菜单）
     */
    private void jzlxMenu() {
        // Without options from netMenu there is nothing to show, so the menu is left unchanged.
        if (jplpMenuBean == null) {
            return;
        }
        jzlxLeftData = new ArrayList<>();
        jzlxRightData = new ArrayList<>();
        // Building types may be spread across several filter entries, and all non-null ones are
        // merged into one left-hand list.
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (jplpMenuBean.getFilterData().get(i).get建筑类型() != null) {
                jzlxLeftData.addAll(jplpMenuBean.getFilterData().get(i).get建筑类型());
            }
        }
        // Requires the left-hand list to hold at least pos + 1 entries. The right-hand list starts
        // with the second-level items of the remembered left selection.
        jzlxRightData.addAll(jzlxLeftData.get(pos).getSecondData());
        // Marks the items matching the current selection before the adapters are built. checkLx
        // only sets check flags to true and never clears them.
        checkLx();
        jzlxLeftAdapter = new JplpJzlxLeftAdapter(jzlxLeftData);
        rvMenuLeft.setAdapter(jzlxLeftAdapter);
        rvMenuLeft.setLayoutManager(new LinearLayoutManager(this));
        jzlxRightAdapter = new JplpJzlxRightAdapter(jzlxRightData);
        rvMenuRight.setAdapter(jzlxRightAdapter);
        rvMenuRight.setLayoutManager(new LinearLayoutManager(this));
        jzlxLeftAdapter.setSelectPos(pos);
        jzlxLeftAdapter.notifyDataSetChanged();
        jzlxRightAdapter.notifyDataSetChanged();
        // The menu is rebuilt on every opening, so the old touch listener is removed first;
        // otherwise each opening would add another listener and one tap would run several
        // handlers.
        if (jzlxLeftTouchListener != null) {
            rvMenuLeft.removeOnItemTouchListener(jzlxLeftTouchListener);
        }
        jzlxLeftTouchListener = new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a left item swaps the right-hand contents for that item's second-level
                // list and stores its index in pos for the next opening.
                JplpMenuBean.FilterDataBean.BuildingTypeBean jxlxBean = jzlxLeftData.get(position);
                jzlxRightData.clear();
                checkLx();
                jzlxRightData.addAll(jxlxBean.getSecondData());
                pos = position;
                jzlxLeftAdapter.setSelectPos(pos);
                jzlxLeftAdapter.notifyDataSetChanged();
                jzlxRightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        rvMenuLeft.addOnItemTouchListener(jzlxLeftTouchListener);
        if (jzlxRightTouchListener != null) {
            rvMenuRight.removeOnItemTouchListener(jzlxRightTouchListener);
        }
        jzlxRightTouchListener = new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a right-hand item closes the menu, selects that second level and resets
                // the third level to "全部".
                llErMenu.setVisibility(View.GONE);
                ivJzlx.setImageResource(R.mipmap.icon_tydown);
                state();
                strJzlx2 = jzlxRightData.get(position).getTitle();
                strJzlx3 = "全部";
                SharedPreferenceUtil.SaveData("lplx2", strJzlx2);
                SharedPreferenceUtil.SaveData("lplx3", strJzlx3);
                if (strJzlx3.equals("全部")) {
                    tvJzlx.setText(strJzlx2);
                    tvJzlx.setTextColor(Color.parseColor("#62b7f6"));
                }
                // Any new filter goes back to page one, so the list response rebuilds the adapter
                // instead of appending.
                num = 1;
                x = 1;
                page = "" + x;
                show();
                // Runs after show() has only sent the requests, so the check flags are updated
                // right away, not after the responses arrive.
                checkLx();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        rvMenuRight.addOnItemTouchListener(jzlxRightTouchListener);
    }

    /**
     * 建筑风格
     */
    private void jzfgMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Options are collected from every filter entry that has a style list, in response order.
        List<String> jzfgList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get建筑风格() == null)) {
                jzfgList.addAll(jplpMenuBean.getFilterData().get(i).get建筑风格());
            }
        }
        jzfgAdapter = new JplpJzfgAdapter(this, jzfgList);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        // The second layout manager replaces the grid set just before it, so this panel is shown
        // as a single column.
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(jzfgAdapter);
        jzfgAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Selecting "全部" restores the tab's default caption and clears the filter; any
                // other value becomes both the label and the request parameter.
                strJzfg = jzfgList.get(position);
                SharedPreferenceUtil.SaveData("lpJzfg", strJzfg);
                if (strJzfg.equals("全部")) {
                    tvJzfg.setText("建筑风格");
                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvJzfg.setText(strJzfg);
                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                // Back to page one with the new filter. setNoMoreData(false) allows paging again
                // in case the previous filter had reached its end.
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * 建筑材料
     */
    private void jzclMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Material options from every filter entry that has them, shown in a three-column grid.
        List<String> jzclList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get建筑材料() == null)) {
                jzclList.addAll(jplpMenuBean.getFilterData().get(i).get建筑材料());
            }
        }
        jzclAdapter = new JplpJzclAdapter(this, jzclList);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        rvMenu.setAdapter(jzclAdapter);
        jzclAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen material is stored and shown on the tab; "全部" restores the default
                // caption and sends an empty parameter.
                strJzcl = jzclList.get(position);
                SharedPreferenceUtil.SaveData("lpJzcl", strJzcl);
                if (strJzcl.equals("全部")) {
                    tvJzcl.setText("建筑材料");
                    tvJzcl.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvJzcl.setText(strJzcl);
                    tvJzcl.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * 关键字
     */
    private void gjzMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Keyword options from every filter entry that has them, shown in a three-column grid.
        List<String> gjzList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get关键字() == null)) {
                gjzList.addAll(jplpMenuBean.getFilterData().get(i).get关键字());
            }
        }
        jplpGjzAdapter = new JplpGjzAdapter(this, gjzList);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        rvMenu.setAdapter(jplpGjzAdapter);
        jplpGjzAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Same flow as the other single-level menus: store the choice, relabel the tab,
                // close the panel, then request page one.
                strGjz = gjzList.get(position);
                SharedPreferenceUtil.SaveData("lpGjz", strGjz);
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
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * 设计单位
     */
    private void sjdwMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Design-unit options, shown as a single-column list.
        List<String> sjdwList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get设计单位() == null)) {
                sjdwList.addAll(jplpMenuBean.getFilterData().get(i).get设计单位());
            }
        }
        jplpSjdwAdapter = new JplpSjdwAdapter(this, sjdwList);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(jplpSjdwAdapter);
        jplpSjdwAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen design unit replaces the previous one, and show() requests page one
                // with the new value.
                strSjdw = sjdwList.get(position);
                SharedPreferenceUtil.SaveData("lpSjdw", strSjdw);
                if (strSjdw.equals("全部")) {
                    tvSjdw.setText("设计单位");
                    tvSjdw.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvSjdw.setText(strSjdw);
                    tvSjdw.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }


    /**
     * 开发商
     */
    private void kfsMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Developer options from every filter entry that has them. Setting the layout manager
        // after the adapter does not change the result.
        List<String> kfsList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get开发商() == null)) {
                kfsList.addAll(jplpMenuBean.getFilterData().get(i).get开发商());
            }
        }
        kfsAdapter = new JplpKfsAdapter(this, kfsList);
        rvMenu.setAdapter(kfsAdapter);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        kfsAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen developer is saved under "lpKfs" and applied as a filter from page
                // one.
                strKfs = kfsList.get(position);
                SharedPreferenceUtil.SaveData("lpKfs", strKfs);
                if (strKfs.equals("全部")) {
                    tvKfs.setText("开发商");
                    tvKfs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvKfs.setText(strKfs);
                    tvKfs.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /***
     * 国家地区
     */
    private void gjdqMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Country/region options, shown in a three-column grid.
        List<String> gjdqList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get国家地区() == null)) {
                gjdqList.addAll(jplpMenuBean.getFilterData().get(i).get国家地区());
            }
        }
        gjdqAdapter = new JplpGjdqAdapter(this, gjdqList);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        rvMenu.setAdapter(gjdqAdapter);
        gjdqAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen country or region is saved and applied; "全部" restores the "国家/地区"
                // caption, which setTxtcolor compares against.
                strGjdq = gjdqList.get(position);
                SharedPreferenceUtil.SaveData("lpGjdq", strGjdq);
                if (strGjdq.equals("全部")) {
                    tvGjdq.setText("国家/地区");
                    tvGjdq.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvGjdq.setText(strGjdq);
                    tvGjdq.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });

    }


    /**
     * 年份
     */
    private void nfMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Year options, shown in a three-column grid once the adapter has been set.
        List<String> nfList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get年份() == null)) {
                nfList.addAll(jplpMenuBean.getFilterData().get(i).get年份());
            }
        }
        nfAdapter = new JplpNfAdapter(this, nfList);
        rvMenu.setAdapter(nfAdapter);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        nfAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen year becomes the tab label and the nf parameter, and the list
                // restarts at page one.
                strNf = nfList.get(position);
                SharedPreferenceUtil.SaveData("lpNf", strNf);
                if (strNf.equals("全部")) {
                    tvNf.setText("年份");
                    tvNf.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvNf.setText(strNf);
                    tvNf.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });
    }

    /**
     * 规模
     */
    private void gmMenu() {
        if (jplpMenuBean == null) {
            return;
        }
        // Scale options, shown in a three-column grid.
        List<String> gmList = new ArrayList<>();
        for (int i = 0; i < jplpMenuBean.getFilterData().size(); i++) {
            if (!(jplpMenuBean.getFilterData().get(i).get规模() == null)) {
                gmList.addAll(jplpMenuBean.getFilterData().get(i).get规模());
            }
        }
        gmAdapter = new JplpGmAdapter(this, gmList);
        rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        rvMenu.setAdapter(gmAdapter);
        gmAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The chosen scale is saved under "lpGm" and the list restarts at page one with
                // it.
                strGm = gmList.get(position);
                SharedPreferenceUtil.SaveData("lpGm", strGm);
                if (strGm.equals("全部")) {
                    tvGm.setText("规模");
                    tvGm.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvGm.setText(strGm);
                    tvGm.setTextColor(Color.parseColor("#62b7f6"));
                }
                imgClose();
                state();
                llMenu.setVisibility(View.GONE);
                num = 1;
                x = 1;
                page = "" + x;
                show();
                refresh.setNoMoreData(false);
            }
        });

    }


    // 遍历出对应标签
    private void checkLx() {
        // Marks a second-level item whose title equals strJzlx2, and a third-level item whose
        // title equals strJzlx3. Every second-level item must have a non-null third-level list and
        // non-null titles.
        for (int i = 0; i < jzlxRightData.size(); i++) {
            if (jzlxRightData.get(i).getTitle().equals(strJzlx2)) {
                jzlxRightData.get(i).setCheck(true);
            }
            for (int j = 0; j < jzlxRightData.get(i).getThirdData().size(); j++) {
                if (jzlxRightData.get(i).getThirdData().get(j).getTitle().equals(strJzlx3)) {
                    jzlxRightData.get(i).getThirdData().get(j).setCheck(true);
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the saved selections to "全部" before the event bus registration is removed.
        shareData();
        EventBus.getDefault().unregister(this);
    }


}
