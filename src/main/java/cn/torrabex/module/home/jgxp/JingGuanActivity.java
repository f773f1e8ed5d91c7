/*
 * Shows a paged, two-column staggered list of image items loaded from a remote list endpoint,
 * filtered by criteria picked from five dropdown tabs or pushed in through an EventBus MyBean
 * event. Each criterion's current choice lives in a str* field, where "全部" means no filter, and is
 * also saved to SharedPreferences. show() turns each "全部" into an empty string before netData()
 * posts the request. The panel llCd hosts rvMenu with a different adapter per tab, and state(),
 * imgClose() and txtColor() reset the open flags, arrows and label colors after every toggle or
 * pick. Any filter change resets paging to page 1, which rebuilds the list adapter, while
 * load-more increments x and appends to the list.
 */
package cn.torrabex.module.home.jgxp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.GoodBrandRegionAdapter;
import cn.torrabex.adapter.JgGjzAdapter;
import cn.torrabex.adapter.JgImgAdapter;
import cn.torrabex.adapter.JgJzfgAdapter;
import cn.torrabex.adapter.JglxAdapter;
import cn.torrabex.adapter.JgxpAdapter;
import cn.torrabex.adapter.WjgsAdapter;
import cn.torrabex.bean.GoodBrandIndustryBean;
import cn.torrabex.bean.JgxpBean;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.MyBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.myview.JgxpImgView;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;
import cn.torrabex.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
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

/**
 * Registers on the default EventBus in onCreate and unregisters in onDestroy, so MyBean posts
 * reach onEvent only between those two calls.
 */
public class JingGuanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_jglx)
    TextView tvJglx;
    @BindView(R.id.iv_jglx)
    ImageView ivJglx;
    @BindView(R.id.ll_jglx)
    LinearLayout llJglx;
    @BindView(R.id.tv_jgxp)
    TextView tvJgxp;
    @BindView(R.id.iv_jgxp)
    ImageView ivJgxp;
    @BindView(R.id.ll_jgxp)
    LinearLayout llJgxp;
    @BindView(R.id.tv_jzfg)
    TextView tvJzfg;
    @BindView(R.id.iv_jzfg)
    ImageView ivJzfg;
    @BindView(R.id.ll_jzfg)
    LinearLayout llJzfg;
    @BindView(R.id.tv_gjz)
    TextView tvGjz;
    @BindView(R.id.iv_gjz)
    ImageView ivGjz;
    @BindView(R.id.ll_gjz)
    LinearLayout llGjz;
    @BindView(R.id.tv_wjgs)
    TextView tvWjgs;
    @BindView(R.id.iv_wjgs)
    ImageView ivWjgs;
    @BindView(R.id.ll_wjgs)
    LinearLayout llWjgs;

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_cd)
    LinearLayout llCd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.fl_jzfg)
    FlowLayout flJzfg;
    @BindView(R.id.fl_gjz)
    FlowLayout flGjz;
    @BindView(R.id.fl_wjgs)
    FlowLayout flWjgs;
    @BindView(R.id.ll_ze)
    LinearLayout llZe;

    /**
     * Open flags for the five tabs. Opening a tab calls state() first and then sets its own flag,
     * so at most one of them is true at a time.
     */
    boolean isLookJglx;
    boolean isLookJgxp;
    boolean isLookjzfg;
    boolean isLookGjz;
    boolean isLookWjgs;

    /**
     * jgImgAdapter is created only when a page "1" response arrives and is reused for every later
     * page. The menu adapters are rebuilt each time their tab opens.
     */
    JglxAdapter jglxAdapter;
    JgxpAdapter jgxpAdapter;
    JgJzfgAdapter jgJzfgAdapter;
    JgGjzAdapter jgGjzAdapter;
    WjgsAdapter wjgsAdapter;
    JgImgAdapter jgImgAdapter;


    /**
     * Option lists, rebuilt from jgxpBean's filter data every time the matching tab is opened.
     */
    List<String> listJglx;
    List<String> listJzfg;
    /**
     * Current selections. "全部" is the no-filter value that show() sends as an empty string. strXp2
     * is a second-level choice under strJgxp, and the label logic prefers it when it is set.
     */
    String strJglx = "全部";
    String strXp2 = "全部";
    String strJgxp = "全部";
    String strJzfg = "全部";
    String strGjz = "全部";
    List<String> listGjz;
    List<String> listWjgs;
    String strWjgs = "全部";
    /**
     * Accumulates the items of every loaded page. It is cleared when a page "1" response arrives
     * and appended on each later page, and it feeds the flattened image list given to the viewer.
     */
    List<JgxpBean.ImgDataBean> imgDataBeans = new ArrayList<>();
    /**
     * Holds the most recent parsed response, replaced on every response including later pages, so
     * getFilterData() and getAllCount() always come from the last page fetched.
     */
    JgxpBean jgxpBean;
    String uname;


    /**
     * Field initializers run in order, so page becomes "1" and x becomes 1. x is the numeric
     * counter and page its string form; both are always updated together because load-more
     * increments x while show() reads page.
     */
    int num = 1;
    String page = num + "";
    int x = Integer.parseInt(page);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_guan);
        ButterKnife.bind(this);
        tvName.setText("景观小品");
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);
        // Registered before the first request, so an event posted while page 1 is still loading is
        // delivered to onEvent.
        EventBus.getDefault().register(this);
        emptyView.setVisibility(View.GONE);

        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        // The filter panel starts hidden and is shown only when a tab is tapped after loading
        // ends.
        llCd.setVisibility(View.GONE);
        // Resets every persisted filter key to "全部" before the first request, so the stored values
        // match the unfiltered first load.
        shareData();
        uname = SharedPreferenceUtil.getStringData("userName");
        // First load, page "1" with all six filters empty. This matches what show() sends when
        // every str* field is still "全部".
        netData(page, uname, "", "", "", "", "", "");
        loadMore();
        chouti_shaixuan();
    }

    /**
     * Binds a GoodBrandRegionAdapter over a new empty list to flJzfg. flGjz and flWjgs get no
     * adapter here.
     */
    private void chouti_shaixuan() {
        List<GoodBrandIndustryBean> list_jzfg = new ArrayList<>();

        GoodBrandRegionAdapter regionAdapter = new GoodBrandRegionAdapter(this, list_jzfg);
        flJzfg.setAdapter(regionAdapter);

    }

    /**
     * Runs on the main thread, so it may touch views directly. It stores the event's xp and xp1 as
     * the jgxp choices and persists them. It also clears the jglx choice, keeping the jglx and
     * jgxp filters from being applied together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyBean myBean) {
        strJgxp = myBean.xp;
        strXp2 = myBean.xp1;
        SharedPreferenceUtil.SaveData("jgxp", strJgxp);
        SharedPreferenceUtil.SaveData("jgxp2", strXp2);

        SharedPreferenceUtil.SaveData("jglx", "全部");
        strJglx = "全部";
        tvJglx.setTextColor(Color.parseColor("#666666"));
        tvJglx.setText("景观类型");

        // With an empty xp1 the fields and preferences above still change, but the panel, the
        // tvJgxp label and the list are left untouched and no request is sent.
        if (!TextUtils.isEmpty(strXp2)) {
            llCd.setVisibility(View.GONE);
            imgClose();
            state();

            // Label choice: both "全部" shows the default label, only strXp2 "全部" shows strJgxp, and
            // both set shows strXp2. With strXp2 set but strJgxp "全部", no branch matches and the
            // text stays as it was.
            if (strXp2.equals("全部") && strJgxp.equals("全部")) {
                tvJgxp.setText("景观小品");
            } else if (strXp2.equals("全部") && !strJgxp.equals("全部")) {
                tvJgxp.setText(strJgxp);
            } else if (!strXp2.equals("全部") && !strJgxp.equals("全部")) {
                tvJgxp.setText(strXp2);
            }

            // The color is derived from the label text rather than from the fields: the default
            // label gets #666666 and anything else gets #62b7f6.
            if (tvJgxp.getText().toString().equals("景观小品")) {
                tvJgxp.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJgxp.setTextColor(Color.parseColor("#62b7f6"));
            }

            // Restarting at page 1 makes netData clear the accumulated items and build a new
            // adapter. setNoMoreData(false) re-enables load-more after an earlier end-of-data
            // state.
            x = 1;
            page = x + "";
            show();
            refresh.setNoMoreData(false);
        }
    }


    /**
     * Pull-down refresh is disabled, so only the load-more gesture is active on this layout.
     */
    private void loadMore() {
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // The end-of-data check runs 2000 ms after the gesture, on the view's handler.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops when nothing has loaded yet or when the adapter already holds
                        // allCount items. Example: allCount 45 with 40 items shown moves x from 2
                        // to 3, sets page "3" and requests it.
                        if (jgImgAdapter == null || jgxpBean == null || jgImgAdapter.getItemCount() >= jgxpBean.getAllCount()) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            x++;
                            page = x + "";
                            show();
                            // finishLoadMore is called right after show() sends the request, not
                            // when its response arrives.
                            refreshlayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * R.id.statePadding is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_jglx, R.id.ll_jgxp, R.id.ll_jzfg, R.id.ll_gjz, R.id.ll_wjgs, R.id.ll_ze, R.id.statePadding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_right:
                startActivity(new Intent(JingGuanActivity.this, NewJingGuanActivity.class));
                break;
            // 景观类型
            case R.id.ll_jglx:
                // Progress is visible only during a page "1" request, so tabs stay inert until the
                // first page has loaded or failed.
                if (progress.getVisibility() != View.VISIBLE) {//当网络未加载前点“菜单”,筛选界面不弹出
                    // The panel is shown first and hidden again in the branch below, so a second
                    // tap on an open tab ends with the panel closed.
                    llCd.setVisibility(View.VISIBLE);
                    if (isLookJglx) {//点击“▲”后
                        imgClose();
                        state();
                        llCd.setVisibility(View.GONE);
                    } else {
                        // state() clears every open flag before this tab's flag is set. imgClose()
                        // lowers every arrow before this tab's arrow is raised.
                        state();
                        isLookJglx = true;
                        imgClose();
                        ivJglx.setImageResource(R.mipmap.icon_tytop);

                        // Concatenates the 景观类型 lists of every filter entry that has one, in entry
                        // order. Duplicates across entries are kept.
                        listJglx = new ArrayList<>();
                        for (int i = 0; i < jgxpBean.getFilterData().size(); i++) {
                            if (jgxpBean.getFilterData().get(i).get景观类型() != null) {//此处要求“景观类型”不为空。
                                listJglx.addAll(jgxpBean.getFilterData().get(i).get景观类型());
                            }
                        }
                        onMenuJglx();
                    }
                    // Recolors all labels: the open tab gets #333333, and closed tabs get #666666
                    // or #62b7f6 depending on whether their label is the default.
                    txtColor();

                }
                break;
            // 景观小品
            case R.id.ll_jgxp:
                if (progress.getVisibility() != View.VISIBLE) {
                    llCd.setVisibility(View.VISIBLE);
                    if (isLookJgxp) {//点击“▲”后,筛选界面收起
                        imgClose();
                        state();
                        llCd.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookJgxp = true;
                        imgClose();
                        ivJgxp.setImageResource(R.mipmap.icon_tytop);

                        // Reads only the filter entry at index 1. If its 景观小品 list is null, break
                        // leaves the switch, so txtColor() is skipped even though the flag and
                        // arrow are already set.
                        if (jgxpBean.getFilterData().get(1).get景观小品() == null) {
                            break;
                        }
                        // Single-column vertical list, unlike the three-column grids used by the
                        // other tabs.
                        jgxpAdapter = new JgxpAdapter(this, jgxpBean.getFilterData().get(1).get景观小品());
                        this.rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        this.rvMenu.setAdapter(jgxpAdapter);
                        jgxpAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Every pick stores the item's xp as strJgxp and clears the
                                // persisted jglx key.
                                strJgxp = jgxpBean.getFilterData().get(1).get景观小品().get(position).getXp();
                                SharedPreferenceUtil.SaveData("jgxp", strJgxp);
                                SharedPreferenceUtil.SaveData("jglx", "全部");

                                // Only items with an empty getXp1() list close the panel and
                                // refetch. For items with sub-items, this handler stops after
                                // saving strJgxp and the jglx key.
                                if (jgxpBean.getFilterData().get(1).get景观小品().get(position).getXp1().size() == 0) {
                                    strXp2 = "全部";
                                    // Picking the "全部" item restores the default tvJgxp label and
                                    // shows the current strJglx in #62b7f6 without changing
                                    // strJglx.
                                    if (strJgxp.equals("全部")) {
                                        tvJgxp.setText("景观小品");
                                        tvJgxp.setTextColor(Color.parseColor("#666666"));


                                        tvJglx.setText(strJglx);
                                        tvJglx.setTextColor(Color.parseColor("#62b7f6"));
                                    } else {
                                        tvJgxp.setText(strJgxp);
                                        tvJgxp.setTextColor(Color.parseColor("#62b7f6"));

                                        // A specific choice clears the jglx selection and its
                                        // label, mirroring the exclusivity rule in onMenuJglx.
                                        strJglx = "全部";
                                        tvJglx.setText("景观类型");
                                        tvJglx.setTextColor(Color.parseColor("#666666"));
                                    }

                                    imgClose();
                                    state();
                                    llCd.setVisibility(View.GONE);

                                    // Resets to page 1 and re-enables load-more so the list
                                    // restarts under the new filter.
                                    x = 1;
                                    page = x + "";
                                    show();
                                    refresh.setNoMoreData(false);

                                }
                            }
                        });
                    }
                    txtColor();
                }
                break;
            // 建筑风格
            case R.id.ll_jzfg:
                if (progress.getVisibility() != View.VISIBLE) {

                    llCd.setVisibility(View.VISIBLE);
                    if (isLookjzfg) {//点击“▲”后
                        state();
                        imgClose();
                        llCd.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookjzfg = true;
                        imgClose();
                        ivJzfg.setImageResource(R.mipmap.icon_tytop);

                        // Gathers the 建筑风格 lists of every filter entry that has one, duplicates
                        // kept, then shows them in a three-column grid.
                        listJzfg = new ArrayList<>();
                        for (int i = 0; i < jgxpBean.getFilterData().size(); i++) {
                            if (jgxpBean.getFilterData().get(i).get建筑风格() != null) {
                                listJzfg.addAll(jgxpBean.getFilterData().get(i).get建筑风格());
                            }
                        }
                        onMenuJzfg();
                    }
                    txtColor();

                }
                break;
            // 关键字
            case R.id.ll_gjz:
                if (progress.getVisibility() != View.VISIBLE) {
                    llCd.setVisibility(View.VISIBLE);
                    if (isLookGjz) {//点击“▲”后
                        state();
                        imgClose();
                        llCd.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookGjz = true;
                        imgClose();
                        ivGjz.setImageResource(R.mipmap.icon_tytop);
                        listGjz = new ArrayList<>();
                        // Gathers the 关键字 lists of every filter entry that has one, using the same
                        // toggle and collection pattern as the other tabs.
                        for (int i = 0; i < jgxpBean.getFilterData().size(); i++) {
                            if (jgxpBean.getFilterData().get(i).get关键字() != null) {
                                listGjz.addAll(jgxpBean.getFilterData().get(i).get关键字());
                            }
                        }
                        onMenuGjz();
                    }
                    txtColor();

                }
                break;
            // 文件格式
            case R.id.ll_wjgs:
                if (progress.getVisibility() != View.VISIBLE) {
                    llCd.setVisibility(View.VISIBLE);
                    if (isLookWjgs) {//点击“▲”后
                        state();
                        imgClose();
                        llCd.setVisibility(View.GONE);
                    } else {
                        state();
                        isLookWjgs = true;
                        imgClose();
                        ivWjgs.setImageResource(R.mipmap.icon_tytop);
                        listWjgs = new ArrayList<>();
                        // Gathers the 文件格式 lists of every filter entry that has one, in the same
                        // way.
                        for (int i = 0; i < jgxpBean.getFilterData().size(); i++) {
                            if (jgxpBean.getFilterData().get(i).get文件格式() != null) {
                                listWjgs.addAll(jgxpBean.getFilterData().get(i).get文件格式());
                            }
                        }
                        onMenuWjgs();
                    }
                    txtColor();

                }
                break;
            // Closes the panel, lowers all arrows and recolors the labels without changing any
            // selection or sending a request.
            case R.id.ll_ze:
                llCd.setVisibility(View.GONE);
                state();
                imgClose();
                txtColor();
                break;
        }
    }


    /**
     * Three-column grid of the gathered jglx options. A pick updates the labels, persists the
     * choice and reloads page 1.
     */
    private void onMenuJglx() {
        jglxAdapter = new JglxAdapter(this, listJglx);
        this.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        this.rvMenu.setAdapter(jglxAdapter);
        jglxAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strJglx = listJglx.get(position);
                SharedPreferenceUtil.SaveData("jglx", strJglx);

                // Choosing "全部" restores the default jglx label and shows strXp2 if it is set,
                // otherwise strJgxp, in #666666.
                if (strJglx.equals("全部")) {
                    tvJglx.setText("景观类型");
                    tvJglx.setTextColor(Color.parseColor("#666666"));

                    if (strXp2.equals("全部")) {
                        tvJgxp.setText(strJgxp);
                    } else {
                        tvJgxp.setText(strXp2);
                    }
                    tvJgxp.setTextColor(Color.parseColor("#666666"));

                } else {
                    // A specific jglx choice resets both jgxp levels to "全部" and persists them, so
                    // a request never carries a jglx value alongside a jgxp value set earlier.
                    tvJglx.setText(strJglx);
                    tvJglx.setTextColor(Color.parseColor("#62b7f6"));

                    //XP 恢复
                    tvJgxp.setText("景观小品");
                    tvJgxp.setTextColor(Color.parseColor("#666666"));
                    strJgxp = "全部";
                    strXp2 = "全部";
                    SharedPreferenceUtil.SaveData("jgxp", strJgxp);
                    SharedPreferenceUtil.SaveData("jgxp2", strXp2);

                }

                // Closes the panel before reloading so the new results appear without the menu on
                // top.
                imgClose();
                state();
                llCd.setVisibility(View.GONE);

                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Picks here change only strJzfg and the "jgJzfg" key. Other selections are kept, so the new
     * request combines this value with them.
     */
    private void onMenuJzfg() {
        jgJzfgAdapter = new JgJzfgAdapter(this, listJzfg);
        this.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        this.rvMenu.setAdapter(jgJzfgAdapter);
        jgJzfgAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strJzfg = listJzfg.get(position);
                SharedPreferenceUtil.SaveData("jgJzfg", strJzfg);

                // Example: picking "全部" restores the default label in #666666, so show() sends
                // jzfg as an empty string.
                if (strJzfg.equals("全部")) {
                    tvJzfg.setText("建筑风格");
                    tvJzfg.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvJzfg.setText(strJzfg);
                    tvJzfg.setTextColor(Color.parseColor("#62b7f6"));
                }

                imgClose();
                state();
                llCd.setVisibility(View.GONE);

                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Same pattern for keywords, persisted under "jgGjz" and independent of the other filters.
     */
    private void onMenuGjz() {
        jgGjzAdapter = new JgGjzAdapter(this, listGjz);
        this.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        this.rvMenu.setAdapter(jgGjzAdapter);
        jgGjzAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strGjz = listGjz.get(position);
                SharedPreferenceUtil.SaveData("jgGjz", strGjz);

                if (strGjz.equals("全部")) {
                    tvGjz.setText("关键字");
                    tvGjz.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvGjz.setText(strGjz);
                    tvGjz.setTextColor(Color.parseColor("#62b7f6"));
                }

                imgClose();
                state();
                llCd.setVisibility(View.GONE);

                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Same pattern for file formats, persisted under "wjgs" and independent of the other filters.
     */
    private void onMenuWjgs() {
        wjgsAdapter = new WjgsAdapter(this, listWjgs);
        this.rvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        this.rvMenu.setAdapter(wjgsAdapter);
        wjgsAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                strWjgs = listWjgs.get(position);
                SharedPreferenceUtil.SaveData("wjgs", strWjgs);

                if (strWjgs.equals("全部")) {
                    tvWjgs.setText("文件格式");
                    tvWjgs.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvWjgs.setText(strWjgs);
                    tvWjgs.setTextColor(Color.parseColor("#62b7f6"));
                }

                imgClose();
                state();
                llCd.setVisibility(View.GONE);

                x = 1;
                page = x + "";
                show();
                refresh.setNoMoreData(false);

            }
        });
    }

    /**
     * Marks every tab as closed. Callers set one flag afterwards when a tab opens, and txtColor()
     * reads these flags.
     */
    private void state() {
        isLookJglx = false;
        isLookJgxp = false;
        isLookjzfg = false;
        isLookGjz = false;
        isLookWjgs = false;
    }

    /**
     * Returns every tab arrow to the down icon. The caller then raises only the arrow of the tab
     * being opened.
     */
    private void imgClose() {
        ivJglx.setImageResource(R.mipmap.icon_tydown);
        ivJgxp.setImageResource(R.mipmap.icon_tydown);
        ivJzfg.setImageResource(R.mipmap.icon_tydown);
        ivGjz.setImageResource(R.mipmap.icon_tydown);
        ivWjgs.setImageResource(R.mipmap.icon_tydown);
    }

    /**
     * Label color rule per tab: open gives #333333, closed with the default label gives #666666,
     * and closed with a chosen value gives #62b7f6. It compares against the exact default label
     * text, so that text acts as the "nothing chosen" marker.
     */
    private void txtColor() {
        if (isLookJglx) {//点击“▲”后
            tvJglx.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJglx.getText().toString().equals("景观类型")) {
                tvJglx.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJglx.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookJgxp) {
            tvJgxp.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvJgxp.getText().toString().equals("景观小品")) {

                tvJgxp.setTextColor(Color.parseColor("#666666"));
            } else {
                tvJgxp.setTextColor(Color.parseColor("#62b7f6"));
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
        if (isLookGjz) {
            tvGjz.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvGjz.getText().toString().equals("关键字")) {
                tvGjz.setTextColor(Color.parseColor("#666666"));
            } else {
                tvGjz.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
        if (isLookWjgs) {
            tvWjgs.setTextColor(Color.parseColor("#333333"));
        } else {
            if (tvWjgs.getText().toString().equals("文件格式")) {
                tvWjgs.setTextColor(Color.parseColor("#666666"));
            } else {
                tvWjgs.setTextColor(Color.parseColor("#62b7f6"));
            }
        }
    }


    /**
     * Writes "全部" to all six persisted filter keys. It runs on create and on destroy, so the
     * stored choices do not outlive this screen.
     */
    private void shareData() {
        SharedPreferenceUtil.SaveData("jglx", "全部");
        SharedPreferenceUtil.SaveData("jgxp", "全部");
        SharedPreferenceUtil.SaveData("jgxp2", "全部");
        SharedPreferenceUtil.SaveData("jgJzfg", "全部");
        SharedPreferenceUtil.SaveData("jgGjz", "全部");
        SharedPreferenceUtil.SaveData("wjgs", "全部");
    }


    /**
     * Maps each "全部" field to an empty string and passes the rest through. Example: strJglx "全部"
     * and strJzfg "X" send jglx "" and jzfg "X". It reads the page field, so x and page must be
     * set first.
     */
    private void show() {
        String jglx;
        if (strJglx.equals("全部")) {
            jglx = "";
        } else jglx = strJglx;

        String xp2;
        if (strXp2.equals("全部")) {
            xp2 = "";
        } else xp2 = strXp2;

        String jgxp;
        if (strJgxp.equals("全部")) {
            jgxp = "";
        } else jgxp = strJgxp;
        String gjz;
        if (strGjz.equals("全部")) {
            gjz = "";
        } else gjz = strGjz;

        String jzfg;
        if (strJzfg.equals("全部")) {
            jzfg = "";
        } else jzfg = strJzfg;

        String wjgs;
        if (strWjgs.equals("全部")) {
            wjgs = "";
        } else wjgs = strWjgs;
        // Argument order matches the netData parameters: jglx, jgxp, jgxp2, jzfg, gjz, wjgs.
        netData(page, uname, jglx, jgxp, xp2, jzfg, gjz, wjgs);
    }

    private void netData(final String page, final String uname, String jglx, String jgxp, String jgxp2, String jzfg, String gjz, String wjgs) {//景观小品
        // Only page "1" shows the spinner and hides the list. That spinner also blocks tab taps in
        // onViewClicked.
        if (page.equals("1")) {
            progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Every key is sent on every request, with an empty string meaning no filter for that
        // criterion.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("uname", uname);
        map.put("jglx", jglx);
        map.put("jgxp", jgxp);
        map.put("jgxp2", jgxp2);
        map.put("jzfg", jzfg);
        map.put("gjz", gjz);
        map.put("wjgs", wjgs);
        OkHttpUtils.post().params(map).url("https://www.app-site.example/app/newdata/jgxp/jglist.ashx").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the spinner is cleared only for page "1". The view null checks guard
                // against the callback arriving after the views are gone.
                Log.e("waa", "--" + "景观小品" + "--" + e);
                if (page.equals("1") && progress != null && recyclerView != null) {
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(JingGuanActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("waa", "**" + "景观小品" + "**" + response);

                if (page.equals("1")) {
                    if (progress != null && recyclerView != null) {
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                // allCount is read with fastjson before the Gson parse. getIntValue yields 0 when
                // the key is missing, which takes the empty branch.
                int allCount = JSON.parseObject(response).getIntValue("allCount");
                if (allCount == 0) {
                    ToastUtils.show(JingGuanActivity.this, "allcount=0");
                    // Zero results still store the parsed response, so the filter tabs can open
                    // with its filter data while the empty view is shown.
                    jgxpBean = new Gson().fromJson(response, JgxpBean.class);
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    jgxpBean = new Gson().fromJson(response, JgxpBean.class);
                    // With a null image list the method returns after showing the list and hiding
                    // the empty view, leaving the previous items on screen.
                    if (jgxpBean.getImgData() == null) {
                        return;
                    } else {
                        // Later pages pass only the new items to the existing adapter. Page 1
                        // instead builds a new adapter further down.
                        if (!page.equals("1")) {
                            jgImgAdapter.loadData(jgxpBean.getImgData());
                        }

                        if (page.equals("1")) {
                            imgDataBeans.clear();
                        }
                        imgDataBeans.addAll(jgxpBean.getImgData());

                        // 准备数据
                        List<JgxpImgShowBean> imgInfoList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeans.size(); i++) {
                            for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                JgxpImgShowBean gjpmImgShowBean = new JgxpImgShowBean();
                                gjpmImgShowBean.setOriginUrl("https://www.app-site.example" + imgDataBeans.get(i).getBigImgs().get(j));
                                gjpmImgShowBean.setThumbnailUrl("https://www.app-site.example" + imgDataBeans.get(i).getBigImgs().get(j));

                                // Each entry records this response's allCount, the page just
                                // fetched and the gjz, wjgs and jzfg values as sent, which are
                                // empty when unfiltered.
                                gjpmImgShowBean.setAllData(jgxpBean.getAllCount() + "");
                                gjpmImgShowBean.setMoney(imgDataBeans.get(i).getM_je());
                                gjpmImgShowBean.setTitle(imgDataBeans.get(i).getM_name());
                                gjpmImgShowBean.setZlbh(imgDataBeans.get(i).getM_no());
                                gjpmImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                gjpmImgShowBean.setM_id(imgDataBeans.get(i).getM_id());
                                gjpmImgShowBean.setDownSHow(j + 1 + "/" + imgDataBeans.get(i).getBigImgs().size());
                                gjpmImgShowBean.setTopNum(i + 1);
                                //page的赋值
                                gjpmImgShowBean.setPage(page);
                                //参数数据传递
                                gjpmImgShowBean.setGjz(gjz);
                                gjpmImgShowBean.setWjgs(wjgs);
                                gjpmImgShowBean.setJzfg(jzfg);
                                imgInfoList.add(gjpmImgShowBean);
                            }
                        }
                        // One m_id per accumulated item in list order, so this list is indexed by
                        // item while imgInfoList is indexed by image.
                        final List<String> imgIdList = new ArrayList<>();
                        for (int i = 0; i < imgDataBeans.size(); i++) {
                            String imgId = imgDataBeans.get(i).getM_id();
                            imgIdList.add(imgId);
                        }

                        if (page.equals("1")) {//是防止滚动时一直加载
                            // The page 1 adapter starts with only this response's items. Later
                            // pages reach it through loadData.
                            jgImgAdapter = new JgImgAdapter(JingGuanActivity.this, jgxpBean.getImgData());
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);// 解决列表跳动问题
                            // Disabling the item animator together with GAP_HANDLING_NONE stops
                            // items moving between the two columns while pages are appended.
                            recyclerView.setItemAnimator(null);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(jgImgAdapter);
                        }

                        //点位置方法
                        jgImgAdapter.setOnMyClick(new IMyonclickListener() {
                            @Override
                            public void setOnclickListener(int position) {
                                // Opens the shared JgxpImgView instance with the tapped position,
                                // that position's item id and the full flattened image list. The
                                // configuration calls are chained and must end with start().
                                JgxpImgView.getInstance()
                                        .setContext(JingGuanActivity.this)
                                        .setIndex(position)
                                        .setImgRid(imgIdList.get(position))
                                        .setImageInfoList(imgInfoList)
                                        .setShowDownButton(true)// 是否显示下载按钮
                                        .setLoadStrategy(JgxpImgView.LoadStrategy.AlwaysOrigin)
                                        .setFolderName("BigImageViewDownload")// 缓存的文件夹名
                                        .setScaleLevel(1, 2, 3)
                                        .setZoomTransitionDuration(300)
                                        .setShowCloseButton(true) // 是否显示关闭页面按钮
                                        .setEnableDragClose(true) // 是否启用上拉/下拉关闭
                                        .setEnableClickClose(true) // 是否启用点击关闭
                                        .start();

                            }
                        });

                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate. shareData() then resets the
        // persisted filter keys.
        EventBus.getDefault().unregister(this);
        shareData();
    }


    @Override
    public boolean onKeyDown(int  keyCode, KeyEvent event) {
        // The back key closes start_drawer when it is visible and otherwise finishes the activity.
        // Returning true consumes the key in both cases, and other keys go to the default
        // handling.
        if (keyCode ==  KeyEvent.KEYCODE_BACK ) {
            // The drawer view is looked up by id on every back press because it is not bound as a
            // field.
            RelativeLayout start_drawer= findViewById(R.id.start_drawer);
            if (start_drawer.getVisibility()==View.VISIBLE){
                drawerLayout.closeDrawer(start_drawer);
                Log.e("waa","隐藏滑动菜单");
            }else {
                finish();
            }
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }
}
