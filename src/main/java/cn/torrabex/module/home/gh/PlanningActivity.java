/*
 * Builds a filterable, paged two-column list of records, with a full-screen image viewer for each
 * record's images. onCreate starts separate requests for the category tree, file formats and
 * keywords, and wires a fixed three-entry sort list. Each response fills a list that backs one or
 * more chip grids. Tapping a chip, a sort entry or a VIP/upload toggle writes one string or int
 * field and resets paging to "1". It then calls ghsl, which posts the count request; on success it
 * stores jg_num and calls netData for the list page. Load-more raises page and calls netData
 * again, stopping once the adapter's item count reaches jg_num, so the count must arrive before
 * paging makes sense.
 */
package cn.torrabex.module.home.gh;

import android.app.Dialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.FacadeDefaultClassifyAdapter;
import cn.torrabex.adapter.FacadeKeyWordAdapter;
import cn.torrabex.adapter.JingGuanPaixvAdapter;
import cn.torrabex.adapter.PlanningClassify1Adapter;
import cn.torrabex.adapter.PlanningClassify2Adapter;
import cn.torrabex.adapter.PlanningClassify3Adapter;
import cn.torrabex.adapter.PlanningFileFormat2Adapter;
import cn.torrabex.adapter.PlanningFileFormatAdapter;
import cn.torrabex.adapter.PlanningListAdapter;
import cn.torrabex.bean.GhImgShowBean;
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.bean.JingguanKeyWordBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.PlanningListBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.hx.MyZhengjiActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.GhImgView;
import cn.torrabex.utils.CommomDialog;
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

import org.json.JSONObject;

/**
 * All filter state lives in plain fields of this activity. The network callbacks, the chip
 * listeners and the load-more listener all read and write the same fields, so a change made in one
 * handler shows up in the next request any of them sends.
 */
public class PlanningActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The side drawer that holds the category grids, the file-format grid and the keyword grid;
     * iv_chouti opens it and the back key closes it.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    //=================================================================================================================================抬头
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;//抬头
    //=================================================================================================================================页面顶部
    @BindView(R.id.tv_paixv)
    TextView tvPaixv;//排序
    /**
     * Tapping this row shows or hides the sort panel rlPaixvHeibeijing; see the ll_paixv case in
     * onClick.
     */
    @BindView(R.id.ll_paixv)
    LinearLayout llPaixv;
    @BindView(R.id.iv_wangyou_shangchuan)
    ImageView ivWangyouShangchuan;//网友上传
    @BindView(R.id.ll_wangyou_shangchuan)
    LinearLayout llWangyouShangchuan;
    @BindView(R.id.iv_vip)
    ImageView ivVip;//VIP
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    /**
     * Bound here but never written by the code in this class.
     */
    @BindView(R.id.tv_ziliao_num)
    TextView tvZiliaoNum;
    /**
     * Only load-more is used on this layout; pull-to-refresh is switched off in loadMore, and
     * filter changes reload through ghsl instead.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Shown while a list page is loading and hidden when a page arrives or any request fails.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Made visible by every request's onError and hidden by every onResponse; tapping it clears
     * the fetched option lists and repeats all startup requests.
     */
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Set to null by every filter change. While null, the load-more listener only finishes its
     * spinner and fetches nothing; netData builds a fresh adapter when a page-"1" response
     * arrives.
     */
    PlanningListAdapter listAdapter;
    //=================================================================================================================================抬头布局中的元素
    //----------------------------------------------------------------------------------------------排序
    @BindView(R.id.rl_paixv_heibeijing)
    RelativeLayout rlPaixvHeibeijing;//排序整个
    @BindView(R.id.rv_paixv)
    RecyclerView rvPaixv;//排序布局
    /**
     * The dimmed area around the sort list; tapping it hides the panel without changing px.
     */
    @BindView(R.id.ll_paixv_heibanjing)
    LinearLayout llPaixvHeibanjing;
    //----------------------------------------------------------------------------------------------分类
    PlanningClassify1Adapter classify1Adapter;
    /**
     * Built in fenji_fenlei; the tier-1 and default-row handlers call notifyDataSetChanged on it
     * after refilling list_fenji_2_leixing.
     */
    PlanningClassify2Adapter classify2Adapter;
    /**
     * Built in fenji_fenlei and refreshed after list_fenji_3_leixing is cleared and refilled by
     * the tier-1, tier-2 or default-row handlers.
     */
    PlanningClassify3Adapter classify3Adapter;
    @BindView(R.id.rv_moren_fenlei)
    RecyclerView rvMorenFenlei;//默认分类布局
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;//1级分类布局
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;//2级分类布局
    @BindView(R.id.rv_fenlei_3)
    RecyclerView rvFenlei3;//3级分类布局
    //----------------------------------------------------------------------------------------------文件格式
    PlanningFileFormatAdapter fileFormatAdapter;
    @BindView(R.id.rv_wenjian_geshi)
    RecyclerView rvWenjianGeshi;
    @BindView(R.id.rv_wjgs)
    RecyclerView rvWjgs;
    //----------------------------------------------------------------------------------------------关键字
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;//关键字布局
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    //========================================================================================数据定义
    String uid;
    String uname;

    /**
     * Only used to seed page; after that, page and x carry the paging state.
     */
    int num = 1;
    /**
     * The page number is kept as a String because it goes straight into the request map and is
     * compared with "1" to tell a first page from an appended one.
     */
    String page = num + "";

    /**
     * Integer copy used by load-more: with page "3", x becomes 4 and page becomes "4" before
     * netData runs.
     */
    int x = Integer.parseInt(page);

    //------------------------------------------------------------------------------默认分类(标签内容)
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing = new ArrayList<>();
    //------------------------------------------------------------------------------1级分类
    List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_1_leixing = new ArrayList<>();
    //------------------------------------------------------------------------------2级分类(标签内容)
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean> list_fenji_2_leixing = new ArrayList<>();
    //------------------------------------------------------------------------------3级分类(标签内容)
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing = new ArrayList<>();

    /**
     * Empty means no tier-1 filter; ghsl and netData add fl1 only when this is non-empty, and the
     * same holds for fl_2 and fl_3.
     */
    String fl_1 = "";//选中的1级分类名
    String fl_2 = "";//选中的2级分类名
    String fl_3 = "";//选中的3级分类名

    /**
     * Set from the chosen default chip's getFl3 and cleared when that chip is unselected; neither
     * request builder reads it.
     */
    String mrfl = "";//默认分类最后一级

    /**
     * "" means default order, "1" adds gzd=0 to both requests, "2" adds fbsj=0; set by the sort
     * list handler.
     */
    String px = "";//排序方式

    //------------------------------------------------------------------------------文件格式(标签内容)
    List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge = new ArrayList<>();

    /**
     * File-format name chosen in either the top strip or the drawer grid; both write this one
     * field, so only one format can be active.
     */
    String wjgs = "";
    //------------------------------------------------------------------------------关键字
    String gjz = "";

    /**
     * 1 means off and 2 means on. onClick sets wysc back to 1 whenever vip is switched on, so both
     * are never 2 at once and the request carries datatype 1.
     */
    int vip = 1;
    /**
     * Same 1/2 scheme as vip; when 2, the requests carry datatype 2.
     */
    int wysc = 1;
    //========================================================================================列表
    List<PlanningListBean.DataBean.GhlistBean> imgDataBeans = new ArrayList<>();
    /**
     * Total matching records from the count endpoint. Load-more stops once the adapter holds this
     * many items, and every image entry carries it as allData.
     */
    int jg_num;


    /**
     * The calls below start independent async requests, so their responses can arrive in any
     * order; each callback only touches its own list and views, apart from ghsl, which chains into
     * netData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the views up in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning);

        ButterKnife.bind(this);
        // Tints the status bar with the app's top colour.
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();

        // uname and uid are read once here; uid is sent with every list page, and the join button
        // reads both again so a login made later is picked up.
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");

        //首先获取分类类型信息
        leixing();

        // The load-more listener only reacts to scrolling, so attaching it before any data exists
        // is harmless; it finishes at once while listAdapter is null.
        loadMore();//上拉加载
        //接着依次获取其他的
        paixv();//排序
        // File formats and keywords load in parallel with the category request; each fills its own
        // grids when it returns.
        wenjiangeshi();
        gjz();
        //最后获取数量
        ghsl();
    }

    /**
     * Installs the only paging path: each load-more gesture either appends the next page through
     * netData or marks the list as complete.
     */
    private void loadMore() {
        // Disables pull-down refresh so the layout only offers load-more at the bottom.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The 2000 ms delay keeps the load-more spinner visible before the check runs;
                // every branch below ends the load-more state in some way.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No adapter means no first page has arrived since the last filter change,
                        // so there is nothing to append to.
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= jg_num) {
                            refresh.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        } else {
                            //LoadMore
                            x = Integer.parseInt(page) + 1;//筛选后 page 回到 1，从它往后翻
                            page = x + "";
                            // netData is asynchronous, so the spinner below is finished before the
                            // new page is appended.
                            netData();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //网络请求得到分类类型的信息
    private void leixing() {
        // Fetches the category data: a flat default row and a three-tier tree in which each tier-1
        // entry holds a tier-2 list and each tier-2 entry holds a tier-3 list.
        OkHttpUtils.get()
                .url("https://www.planning-service.example/API_System/api_Android/archData/ad_GuiHua/getScreen/getJzlx.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the error view is shown and the progress bar is hidden; the
                        // option lists stay as they were.
                        Log.e("waa", "规划类型：" + e);
                        if (networkErrorView != null) {//显示网络错误视图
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
                        // Long responses are logged in 3000-character slices so each log entry
                        // stays under logcat's line limit; a 7000-character body is logged under
                        // tags waa0, waa3000 and waa6000.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i = i + 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "规划类型:" + response);
                        }

                        // A state of 0 is treated as success; any other state shows the server's
                        // msg as a toast and leaves the category grids empty.
                        JingguanClassBean classBean = new Gson().fromJson(response, JingguanClassBean.class);

                        if (classBean.getState() == 0) {
                            //--------------------------------------------------------------------默认分类
                            list_moren_leixing.addAll(classBean.getData().getMr_jzlx());
                            // moren_fenlei and fenji_fenlei build adapters whose tap handlers
                            // notify each other's adapters, so both must exist before the user
                            // taps a chip.
                            moren_fenlei();
                            //--------------------------------------------------------------------分级分类
                            list_fenji_1_leixing.addAll(classBean.getData().getFj_jzlx());
                            // Builds the tier-1, tier-2 and tier-3 grids from
                            // list_fenji_1_leixing, which has just been filled.
                            fenji_fenlei();

                        } else {
                            Toast.makeText(PlanningActivity.this, "" + classBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //分级分类
    private void fenji_fenlei() {
        //-------------------------------------------------------------------规划分类1级展示
        rvFenlei1.setLayoutManager(new GridLayoutManager(this, 3));
        // fenji_fenlei creates all three tier grids with fresh adapters and listeners. It runs
        // again whenever a default chip is unselected, which resets tiers 2 and 3 to the first
        // entry's children.
        classify1Adapter = new PlanningClassify1Adapter(this, list_fenji_1_leixing);
        rvFenlei1.setAdapter(classify1Adapter);
        // Tier-1 tap: single-select toggle. Choosing an entry clears every other tier-1 flag,
        // replaces the tier-2 and tier-3 contents and drops any tier-2 or tier-3 choice.
        classify1Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_fenji_1_leixing.get(position).isB()) {//如果被选中这把它反为未选中

                    // Unselecting clears all three names, so the request goes out with no category
                    // filter at all.
                    list_fenji_1_leixing.get(position).setB(false);
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    classify1Adapter.notifyDataSetChanged();

                    // The same reset is used by every filter handler: back to page "1", drop the
                    // adapter so load-more pauses, then recount and reload through ghsl.
                    page = "1";
                    listAdapter = null;
                    ghsl();
                } else if (!list_fenji_1_leixing.get(position).isB()) {

                    // Clearing every flag before setting one keeps tier 1 single-select.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                    }

                    list_fenji_1_leixing.get(position).setB(true);
                    classify1Adapter.notifyDataSetChanged();
                    fl_1 = list_fenji_1_leixing.get(position).getFl1name();
                    fl_2 = "";
                    fl_3 = "";

                    // Tier 2 now shows the chosen entry's children, all unselected, matching fl_2
                    // being cleared just above.
                    list_fenji_2_leixing.clear();
                    list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(position).getFl2list());
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    classify2Adapter.notifyDataSetChanged();

                    // Tier 3 is filled from the first tier-2 entry even though none is selected.
                    // The size checks skip an empty tier 2 or an empty first child, which leaves
                    // tier 3 empty.
                    list_fenji_3_leixing.clear();
                    if (list_fenji_2_leixing.size() > 0) {
                        if (list_fenji_2_leixing.get(0).getFl3list().size() > 0) {
                            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
                            for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                                list_fenji_3_leixing.get(i).setB(false);
                            }
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    ghsl();
                }
            }
        });

        //-------------------------------------------------------------------规划分类2级展示
        list_fenji_2_leixing.clear();
        // The initial tier-2 grid shows the first tier-1 entry's children; with an empty tree it
        // stays empty instead of failing on get(0).
        if (list_fenji_1_leixing.size() > 0) {
            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(0).getFl2list());
        }
        rvFenlei2.setLayoutManager(new GridLayoutManager(this, 3));
        classify2Adapter = new PlanningClassify2Adapter(this, list_fenji_2_leixing);
        rvFenlei2.setAdapter(classify2Adapter);
        // Tier-2 tap: single-select toggle within the current tier-2 list; choosing an entry
        // replaces tier 3 with its children and clears fl_3.
        classify2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_fenji_2_leixing.get(position).isB()) {//如果被选中这把它反为未选中

                    // Unselecting a tier-2 entry clears both fl_2 and fl_3 but keeps fl_1, so the
                    // next request filters on tier 1 only.
                    list_fenji_2_leixing.get(position).setB(false);
                    fl_2 = "";
                    classify2Adapter.notifyDataSetChanged();

                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();

                    defaultClassifyAdapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    ghsl();

                } else if (!list_fenji_2_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }

                    list_fenji_2_leixing.get(position).setB(true);
                    classify2Adapter.notifyDataSetChanged();

                    // fl_3 is not reset here, but the tier-3 list is rebuilt with every flag false
                    // just below.
                    fl_2 = list_fenji_2_leixing.get(position).getFl2name();

                    list_fenji_3_leixing.clear();

                    // An entry without children leaves tier 3 empty after the clear above.
                    if (list_fenji_2_leixing.get(position).getFl3list().size() > 0) {
                        list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(position).getFl3list());
                        for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                            list_fenji_3_leixing.get(i).setB(false);
                        }
                    }

                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    ghsl();
                }
            }
        });
        //-------------------------------------------------------------------规划分类3级展示
        list_fenji_3_leixing.clear();
        // Initial tier 3 comes from the first tier-2 entry, following the same first-entry rule as
        // tier 2.
        if (list_fenji_2_leixing.size() > 0) {
            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
        }
        rvFenlei3.setLayoutManager(new GridLayoutManager(this, 3));
        classify3Adapter = new PlanningClassify3Adapter(this, list_fenji_3_leixing);
        rvFenlei3.setAdapter(classify3Adapter);
        // Tier-3 tap: single-select toggle. Choosing an entry also lights the default chip that
        // points at the same tier-1, tier-2 and tier-3 ids.
        classify3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_fenji_3_leixing.get(position).isB()) {//如果被选中这把它反为未选中

                    list_fenji_3_leixing.get(position).setB(false);
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();

                    // Unselecting a tier-3 entry clears every default chip flag.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                        defaultClassifyAdapter.notifyDataSetChanged();
                    }

                    page = "1";
                    listAdapter = null;
                    ghsl();

                } else if (!list_fenji_3_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                        list_fenji_3_leixing.get(i).setB(false);
                    }

                    list_fenji_3_leixing.get(position).setB(true);
                    classify3Adapter.notifyDataSetChanged();

                    fl_3 = list_fenji_3_leixing.get(position).getFl3name();


                    // Example: a tier-3 entry with fl1id 2, fl2id 5 and fl3id 9 marks the default
                    // chip whose fl1id is 2, fl2id is 5 and id is 9; a default chip stores its
                    // tier-3 id in getId.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        if (list_moren_leixing.get(i).getFl1id() == list_fenji_3_leixing.get(position).getFl1id()) {
                            if (list_moren_leixing.get(i).getFl2id() == list_fenji_3_leixing.get(position).getFl2id()) {
                                if (list_moren_leixing.get(i).getId() == list_fenji_3_leixing.get(position).getFl3id()) {
                                    list_moren_leixing.get(i).setB(true);
                                    defaultClassifyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    page = "1";
                    listAdapter = null;
                    ghsl();
                }
            }
        });
    }

    //默认分类
    FacadeDefaultClassifyAdapter defaultClassifyAdapter;

    /**
     * Builds the horizontal default row. Each chip is a shortcut to one tier-3 node, and tapping
     * it drives the whole tier tree to that node.
     */
    private void moren_fenlei() {
        rvMorenFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultClassifyAdapter = new FacadeDefaultClassifyAdapter(this, list_moren_leixing);
        rvMorenFenlei.setAdapter(defaultClassifyAdapter);
        // Default-chip tap: single-select toggle within the row; both branches first reset every
        // flag in the tree so that only the chosen path can be lit.
        defaultClassifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_moren_leixing.get(position).isB()) {
                    list_moren_leixing.get(position).setB(false);
                    defaultClassifyAdapter.notifyDataSetChanged();

                    // Walks tier 1, each tier 2 and each tier 3 so that no stale selection
                    // survives anywhere in the tree.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }
                    // Rebuilding the grids resets tiers 2 and 3 to the first tier-1 entry's
                    // children and makes new adapters for all three.
                    fenji_fenlei();

                    mrfl = "";

                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";

                    page = "1";
                    listAdapter = null;
                    ghsl();
                } else if (!list_moren_leixing.get(position).isB()) {
                    // Clearing every default flag first keeps the row single-select.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                    }

                    list_moren_leixing.get(position).setB(true);
                    defaultClassifyAdapter.notifyDataSetChanged();

                    // The whole tree is cleared first so that only the path found below ends up
                    // selected.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }

                    // Example: a chip with fl1id 3, fl2id 7 and id 12 selects the tier-1 entry
                    // with fl1id 3, loads its children into tier 2, selects fl2id 7 there, loads
                    // that entry's children into tier 3 and selects fl3id 12. fl_1, fl_2 and fl_3
                    // get the matching names.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        if (list_fenji_1_leixing.get(i).getFl1id() == list_moren_leixing.get(position).getFl1id()) {
                            list_fenji_1_leixing.get(i).setB(true);
                            fl_1 = list_fenji_1_leixing.get(i).getFl1name();

                            classify1Adapter.notifyDataSetChanged();
                            list_fenji_2_leixing.clear();
                            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(i).getFl2list());
                            classify2Adapter.notifyDataSetChanged();

                            for (int j = 0; j < list_fenji_2_leixing.size(); j++) {
                                if (list_fenji_2_leixing.get(j).getFl2id() == list_moren_leixing.get(position).getFl2id()) {
                                    list_fenji_2_leixing.get(j).setB(true);
                                    fl_2 = list_fenji_2_leixing.get(j).getFl2name();

                                    classify2Adapter.notifyDataSetChanged();
                                    list_fenji_3_leixing.clear();
                                    list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(j).getFl3list());
                                    classify3Adapter.notifyDataSetChanged();

                                    for (int g = 0; g < list_fenji_3_leixing.size(); g++) {
                                        if (list_fenji_3_leixing.get(g).getFl3id() == list_moren_leixing.get(position).getId()) {
                                            list_fenji_3_leixing.get(g).setB(true);
                                            fl_3 = list_fenji_3_leixing.get(g).getFl3name();

                                            classify2Adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // Stores the chip's getFl3 value; the count and list requests build their
                    // filters from fl_1, fl_2 and fl_3 only.
                    mrfl = list_moren_leixing.get(position).getFl3();

                    page = "1";
                    listAdapter = null;
                    ghsl();

                }

            }
        });
    }

    //排序展示
    private void paixv() {

        // The three labels also serve as keys: the tap handler compares the tapped label to choose
        // px, so a label change must be made in both places.
        List<String> list_paixv = new ArrayList<>();
        list_paixv.add("默认排序");
        list_paixv.add("关注度");
        list_paixv.add("发布时间");

        rvPaixv.setLayoutManager(new LinearLayoutManager(this));
        JingGuanPaixvAdapter paixvAdapter = new JingGuanPaixvAdapter(this, list_paixv);
        rvPaixv.setAdapter(paixvAdapter);

        // A sort tap closes the panel, shows the chosen label in the header in the highlight
        // colour and reloads from page "1".
        paixvAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                rlPaixvHeibeijing.setVisibility(View.GONE);

                tvPaixv.setText(list_paixv.get(position));
                tvPaixv.setTextColor(Color.parseColor("#62b7f6"));

                // Example: tapping "发布时间" sets px to "2", which ghsl and netData send as fbsj=0.
                if (list_paixv.get(position).equals("默认排序")) {
                    px = "";
                }
                if (list_paixv.get(position).equals("关注度")) {
                    px = "1";
                }
                if (list_paixv.get(position).equals("发布时间")) {
                    px = "2";
                }

                page = "1";
                listAdapter = null;
                ghsl();
            }
        });
    }

    //网络请求得到文件格式信息
    private void wenjiangeshi() {
        // This endpoint is posted with a single fixed parameter and no filters.
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        // File formats feed two grids, a horizontal strip at the top and a three-column grid in
        // the drawer, both built over list_wjge.
        OkHttpUtils.post()
                .url("https://www.planning-service.example/API_System/api_Android/archData/ad_GuiHua/getScreen/getWjgs.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "文件格式：" + e);
                        if (networkErrorView != null) {//显示网络错误视图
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
                        Log.e("waa", "文件格式：" + response);
                        // state 0 fills list_wjge and builds both grids; any other state shows msg
                        // as a toast and leaves the grids empty.
                        JingguanFileFormatBean fileFormatBean = new Gson().fromJson(response, JingguanFileFormatBean.class);

                        if (fileFormatBean.getState() == 0) {
                            // list_wjge is appended, not replaced, so the retry path clears it
                            // before calling this method again.
                            list_wjge.addAll(fileFormatBean.getData().getWjgs());
                            wjgs_dingbu();
                            // wjgs_chouti creates fileFormat2Adapter, which the strip's tap
                            // handler notifies, so it must be built before any strip tap can
                            // happen.
                            wjgs_chouti();
                        } else {
                            Toast.makeText(PlanningActivity.this, "" + fileFormatBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //文件格式顶部
    PlanningFileFormat2Adapter fileFormat2Adapter;

    /**
     * Builds the top strip of file formats; its tap handler mirrors the drawer grid's, so a choice
     * in either place lights both.
     */
    private void wjgs_dingbu() {
        //Y轴不滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlanningActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWenjianGeshi.setLayoutManager(layoutManager);
        fileFormatAdapter = new PlanningFileFormatAdapter(this, list_wjge);
        rvWenjianGeshi.setAdapter(fileFormatAdapter);
        // Single-select toggle over list_wjge; both adapters are notified because both show the
        // same list.
        fileFormatAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    ghsl();
                } else if (!list_wjge.get(position).isB()) {
                    for (int i = 0; i < list_wjge.size(); i++) {
                        list_wjge.get(i).setB(false);
                    }

                    list_wjge.get(position).setB(true);
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    // The + "" turns the name into a String, giving "null" if the name is null.
                    wjgs = list_wjge.get(position).getWjgsname() + "";

                    page = "1";
                    listAdapter = null;
                    ghsl();
                }
            }
        });
    }

    //文件格式抽屉
    private void wjgs_chouti() {
        // Builds the drawer copy of the file-format choices as a three-column grid over the same
        // list_wjge.
        rvWjgs.setLayoutManager(new GridLayoutManager(this, 3));
        fileFormat2Adapter = new PlanningFileFormat2Adapter(this, list_wjge);
        rvWjgs.setAdapter(fileFormat2Adapter);
        // Same toggle as the top strip, writing the same wjgs field and notifying both adapters.
        fileFormat2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                //判断是否被选中
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    ghsl();
                } else if (!list_wjge.get(position).isB()) {
                    for (int i = 0; i < list_wjge.size(); i++) {
                        list_wjge.get(i).setB(false);
                    }

                    list_wjge.get(position).setB(true);
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = list_wjge.get(position).getWjgsname();

                    page = "1";
                    listAdapter = null;
                    ghsl();
                }
            }
        });
    }

    //网络请求获取关键字内容
    public void gjz() {
        // Keywords are posted with the same single fixed parameter as file formats.
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");

        OkHttpUtils.post()
                .url("https://www.planning-service.example/API_System/api_Android/archData/ad_GuiHua/getScreen/getGjz.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "关键字：" + e);
                        if (networkErrorView != null) {//显示网络错误视图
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
                        Log.e("waa", "关键字：" + response);
                        // On state 0 the keyword grid is built right here; otherwise msg is shown
                        // as a toast.
                        JingguanKeyWordBean keyWordBean = new Gson().fromJson(response, JingguanKeyWordBean.class);

                        if (keyWordBean.getState() == 0) {
                            // This local list and its adapter are final so the anonymous listener
                            // can capture them; a repeated request builds a new list and adapter
                            // instead of appending.
                            final List<JingguanKeyWordBean.DataBean.GjzBean> list_gjz = new ArrayList<>();
                            list_gjz.addAll(keyWordBean.getData().getGjz());
                            rvGjz.setLayoutManager(new GridLayoutManager(PlanningActivity.this, 3));
                            final FacadeKeyWordAdapter keyWordAdapter = new FacadeKeyWordAdapter(PlanningActivity.this, list_gjz);
                            rvGjz.setAdapter(keyWordAdapter);

                            // Single-select toggle: choosing a keyword stores its name in gjz,
                            // unselecting clears it, and both reload from page "1".
                            keyWordAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    //判断是否被选中
                                    if (list_gjz.get(position).isB()) {
                                        list_gjz.get(position).setB(false);
                                        gjz = "";
                                        keyWordAdapter.notifyDataSetChanged();

                                        page = "1";
                                        listAdapter = null;
                                        ghsl();
                                    } else if (!list_gjz.get(position).isB()) {
                                        for (int i = 0; i < list_gjz.size(); i++) {
                                            list_gjz.get(i).setB(false);
                                        }

                                        list_gjz.get(position).setB(true);
                                        keyWordAdapter.notifyDataSetChanged();
                                        gjz = list_gjz.get(position).getGjzname();

                                        page = "1";
                                        listAdapter = null;
                                        ghsl();
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(PlanningActivity.this, "" + keyWordBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //网络请求获取规划数量
    private void ghsl() {
        // Clears the no-more-data mark left by finishLoadMoreWithNoMoreData, so load-more works
        // again under the new filters.
        refresh.setNoMoreData(false);//筛选变了，可以再往后翻
        Map<String, String> map = new HashMap<>();
        // The count request sends this fixed parameter; netData does not send it.
        map.put("a", "1");
        //----------------------------------------------------------------------------------------分类
        if (!fl_1.equals("")) {
            map.put("fl1", fl_1);
        }
        if (!fl_2.equals("")) {
            map.put("fl2", fl_2);
        }
        if (!fl_3.equals("")) {
            map.put("fl3", fl_3);
        }
        //----------------------------------------------------------------------------------------关键字
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        //----------------------------------------------------------------------------------------文件格式
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        //----------------------------------------------------------------------------------------功能:网友上传，VIP
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", 1 + "");//1:VIP规划, 2:网友上传规划, 默认:全部
            }
            if (wysc == 2) {
                map.put("datatype", 2 + "");//1:VIP规划, 2:网友上传规划, 默认:全部
            }
        }
        //----------------------------------------------------------------------------------------排序
        if (!px.equals("")) {
            // The sort key is sent as a parameter name carrying 0, gzd for px "1" and fbsj for px
            // "2".
            if (px.equals("1")) {
                map.put("gzd", 0 + "");

            }
            if (px.equals("2")) {
                map.put("fbsj", 0 + "");

            }
        }
        // The count and the list come from separate endpoints; the list is only requested after
        // the count succeeds.
        OkHttpUtils.post()
                .url("https://www.planning-service.example/API_System/api_Android/archData/ad_GuiHua/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "规划数量：" + e);
                        if (networkErrorView != null) {//显示网络错误视图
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
                        Log.e("waa", "规划数量：" + response);
                        JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);

                        if (numBean.getState() == 0) {
                            // The total is stored before netData runs, so load-more has an upper
                            // bound as soon as the first page can be shown.
                            jg_num = numBean.getData().getDatanum();
                            netData();
                        } else {
                            Toast.makeText(PlanningActivity.this, "" + numBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //列表
    private void netData() {
        // Shows the progress bar for the duration of the request; both onError and a successful
        // onResponse hide it again.
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        // Filters are rebuilt from the fields at call time, so a load-more page uses whatever
        // filters are active at that moment.
        Map<String, String> map = new HashMap<>();
        //----------------------------------------------------------------------------------------分类
        if (!fl_1.equals("")) {
            map.put("fl1", fl_1);
        }
        if (!fl_2.equals("")) {
            map.put("fl2", fl_2);
        }
        if (!fl_3.equals("")) {
            map.put("fl3", fl_3);
        }
        //----------------------------------------------------------------------------------------关键字
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        //----------------------------------------------------------------------------------------文件格式
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        //----------------------------------------------------------------------------------------功能:网友上传，VIP
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", 1 + "");//1:VIP规划, 2:网友上传规划, 默认:全部
            }
            if (wysc == 2) {
                map.put("datatype", 2 + "");//1:VIP规划, 2:网友上传规划, 默认:全部
            }
        }
        //----------------------------------------------------------------------------------------排序
        if (!px.equals("")) {
            if (px.equals("1")) {
                map.put("gzd", 0 + "");

            }
            if (px.equals("2")) {
                map.put("fbsj", 0 + "");
            }
        }
        //--------------------------------------------------------------------------------列表请求
        map.put("page", page);
        // The user id read in onCreate is sent with every page request.
        map.put("uid", uid);

        // The JSONObject is built only to log the parameters; the request itself is posted as form
        // parameters.
        final JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);


        // Posts the filters plus page and uid; the response's jglist holds the records for that
        // page.
        OkHttpUtils.post()
                .params(map)
                .url("https://www.planning-service.example/API_System/api_Android/archData/ad_GuiHua/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--规划列表--" + e);
                        if (networkErrorView != null) {//显示网络错误视图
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


                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i = i + 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, "规划列表：" + response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, "规划列表：" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "规划列表：" + response);
                        }

                        // state 0 builds or extends the list; any other state shows msg as a toast
                        // and leaves the current list in place.
                        PlanningListBean listBean = new Gson().fromJson(response, PlanningListBean.class);
                        if (listBean.getState() == 0) {

                            // list_jg holds only this page's records; imgDataBeans below holds
                            // every page loaded since the last page-"1" response.
                            List<PlanningListBean.DataBean.GhlistBean> list_jg = new ArrayList<>();
                            list_jg.addAll(listBean.getData().getJglist());

                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            if (page.equals("1") && progress != null && recyclerView != null) {
                                progress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            if (listBean.getData() != null) {
                                // For later pages the new records go to the existing adapter
                                // through loadData; a page "1" gets a new adapter further down.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_jg);
                                }
                                // A first page starts a new result set, so earlier records are
                                // dropped before appending.
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                // The click handler below treats adapter positions as indexes into
                                // imgDataBeans, which is why it accumulates every loaded page in
                                // order.
                                imgDataBeans.addAll(list_jg);
                                //=========================================================================================点击跳转

                                List<GhImgShowBean> imgInfoList = new ArrayList<>();
                                // Flattens all images of all loaded records into one list for the
                                // viewer, one entry per image. Records with 2, 3 and 1 images give
                                // 6 entries in record order.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        GhImgShowBean ghImgShowBean = new GhImgShowBean();
                                        ghImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        ghImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        // Every entry carries the record fields the viewer shows,
                                        // plus the current total.
                                        ghImgShowBean.setAllData(jg_num + "");
                                        ghImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        ghImgShowBean.setTitle(imgDataBeans.get(i).getName());
                                        ghImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        ghImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        ghImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        ghImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                        ghImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                        // Position label within the record: the second of three
                                        // images reads "2/3".
                                        ghImgShowBean.setDownSHow(j + 1 + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        // 1-based index of the record in imgDataBeans.
                                        ghImgShowBean.setTopNum(i + 1);

                                        ghImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        ghImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        ghImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                        ghImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");

                                        // The current page and filters are copied into every
                                        // entry, so the viewer receives the request state that
                                        // produced the list.
                                        ghImgShowBean.setPage(page);
                                        ghImgShowBean.setFl_1(fl_1);
                                        ghImgShowBean.setFl_2(fl_2);
                                        ghImgShowBean.setFl_3(fl_3);
                                        ghImgShowBean.setGjz(gjz);
                                        ghImgShowBean.setWjgs(wjgs);
                                        ghImgShowBean.setPx(px);
                                        ghImgShowBean.setVip(vip + "");
                                        ghImgShowBean.setWysc(wysc + "");
                                        imgInfoList.add(ghImgShowBean);
                                    }
                                }

                                // One id per record, at the same index as in imgDataBeans, so a
                                // tapped position picks its record's id.
                                final List<String> imgIdList = new ArrayList<>();
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }

                                // A first page gets a new adapter over list_jg and a two-column
                                // staggered grid; later pages reuse this adapter through loadData.
                                if (page.equals("1")) {
                                    listAdapter = new PlanningListAdapter(PlanningActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    // GAP_HANDLING_NONE and a null item animator keep the
                                    // staggered columns from shifting while pages are appended.
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }

                                // The listener is set again after every page so the closure sees
                                // the imgInfoList and imgIdList built from all pages loaded so
                                // far.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(final int position) {

                                        // Converts a record position into an index in the
                                        // flattened image list. Example: with records holding 2
                                        // and 3 images, tapping position 2 gives startIndex 5, the
                                        // first image of the third record.
                                        int startIndex = 0;
                                        for (int k = 0; k < position; k++) {
                                            startIndex += imgDataBeans.get(k).getBigImgs().size();
                                        }
                                        // Opens the shared viewer on the whole flattened list,
                                        // starting at the tapped record's first image.
                                        GhImgView.getInstance()

                                                //  設置Context
                                                .setContext(PlanningActivity.this)

                                                //  設置初始顯示第一張圖片的index (從0開始)
                                                .setIndex(startIndex)

                                                //  服务器图片
                                                .setImgRid(imgIdList.get(position))

                                                //  設置圖片網址及大小
                                                .setImageInfoList(imgInfoList)

                                                //  設置是否顯示下载按钮
                                                .setShowDownButton(true)

                                                //  設置圖片的加載策略
                                                .setLoadStrategy(GhImgView.LoadStrategy.AlwaysOrigin)

                                                //  設置圖片下載後儲存的資料夾名稱
                                                .setFolderName("BigImageViewDownload")

                                                //  設置微縮圖的放大等級
                                                .setScaleLevel(1, 2, 3)

                                                //  設置進入退出的時間
                                                .setZoomTransitionDuration(300)

                                                //  是否顯示關閉按鈕
                                                .setShowCloseButton(true)

                                                //  設置是否開啟拖曳關閉
                                                .setEnableDragClose(true)

                                                //  設置點擊是否關閉
                                                .setEnableClickClose(true)

                                                .start();

                                    }
                                });


                            }
                        } else {
                            Toast.makeText(PlanningActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * One handler for all bound clicks; the VIP and upload toggles reload the list, while the
     * other cases only change visibility or start screens.
     */
    @OnClick({R.id.iv_back,
            R.id.iv_chouti,
            R.id.rl_sousuo,
            R.id.ll_paixv,
            R.id.ll_paixv_heibanjing,
            R.id.ll_wangyou_shangchuan,
            R.id.ll_vip,
            R.id.network_error_view,
            R.id.ll_woyao_zhengji
    })
    public void onClick(View v) {
        // The rl_sousuo, ll_woyao_zhengji and start_drawer views used in this class have no
        // @BindView field; the rl_sousuo and ll_woyao_zhengji taps reach the code only through
        // this id switch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //抽屉
            case R.id.iv_chouti:
                // Opens the drawer from the end edge, where the category and format grids live.
                drawerLayout.openDrawer(Gravity.END);

                break;
            case R.id.rl_sousuo://搜索
                // Search runs in its own activity and changes no state here.
                startActivity(new Intent(PlanningActivity.this, PlanningSearchActivity.class));
                break;
            case R.id.ll_paixv://排序
                // Toggles the sort panel; picking an entry or tapping the dimmed area also hides
                // it.
                if (rlPaixvHeibeijing.getVisibility() == View.VISIBLE) {
                    rlPaixvHeibeijing.setVisibility(View.GONE);
                } else {
                    rlPaixvHeibeijing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_paixv_heibanjing:
                rlPaixvHeibeijing.setVisibility(View.GONE);
                break;

            case R.id.ll_wangyou_shangchuan:
                // Turning uploads on forces vip back to 1 and resets its icon, so at most one of
                // the two filters is active.
                if (wysc == 1) {
                    wysc = 2;
                    ivWangyouShangchuan.setImageResource(R.mipmap.icon_zhifuyixuan);
                    vip = 1;
                    ivVip.setImageResource(R.mipmap.yuan);
                } else {
                    wysc = 1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                }
                // Either toggle, on or off, changes datatype, so the list restarts from page "1"
                // with a new count.
                page = "1";
                listAdapter = null;
                ghsl();
                break;
            case R.id.ll_vip:
                // Mirror of the upload toggle: turning VIP on forces wysc back to 1.
                if (vip == 1) {
                    vip = 2;
                    ivVip.setImageResource(R.mipmap.icon_zhifuyixuan);
                    wysc = 1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                } else {
                    vip = 1;
                    ivVip.setImageResource(R.mipmap.yuan);
                }
                page = "1";
                listAdapter = null;
                ghsl();
                break;
            case R.id.ll_woyao_zhengji:
                // Reads the login data again because the user may have logged in on another screen
                // since onCreate.
                uname = SharedPreferenceUtil.getStringData("userName");
                uid = SharedPreferenceUtil.getStringData("userId");

                // With an empty uid a dialog is shown, and confirming opens the login screen;
                // otherwise the next screen opens with type "规划".
                if (uid.equals("")) {
                    new CommomDialog(PlanningActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(PlanningActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    Intent intent = new Intent(PlanningActivity.this, MyZhengjiActivity.class);
                    intent.putExtra("type", "规划");
                    startActivity(intent);
                }
                break;
            //==================================================================================
            case R.id.network_error_view:

                // Shows progress at once while the retry waits on a background thread.
                progress.setVisibility(View.VISIBLE);

                // Sleeps 1500 ms off the main thread, then posts the reload back, because views
                // may only be touched on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);

                            // 视图操作需在主线程执行
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The category and file-format responses append with addAll,
                                    // so these lists are emptied first; otherwise every retry
                                    // would duplicate the chips.
                                    list_moren_leixing.clear();
                                    list_fenji_1_leixing.clear();
                                    list_fenji_2_leixing.clear();
                                    list_fenji_3_leixing.clear();
                                    list_wjge.clear();

                                    // Repeats the full startup sequence; paixv rebuilds the sort
                                    // list, while loadMore is not called again because its
                                    // listener is still attached.
                                    leixing();
                                    paixv();
                                    wenjiangeshi();
                                    gjz();
                                    ghsl();
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }


                    }
                }).start();
                break;
            default:
                break;
        }
    }

    //======================================================================================================手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes overlays one at a time: first the drawer, then the sort panel, and
        // only then the activity.
        boolean b;

        // KEYCODE_BACK is a static constant reached through the event instance; any other key goes
        // to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            // The drawer and sort panel are looked up by id here; the sort panel is then hidden
            // through the bound field, which refers to the same view id.
            RelativeLayout relativeLayout1 = (RelativeLayout) findViewById(R.id.start_drawer);  //侧滑菜单的相对布局
            RelativeLayout rl_paixv_heibeijing = (RelativeLayout) findViewById(R.id.rl_paixv_heibeijing);
            // An open drawer is closed, and the key is consumed without leaving the screen.
            if (relativeLayout1.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(relativeLayout1);//关闭侧滑菜单
                Log.e("waa", "隐藏滑动菜单");

            } else if (rl_paixv_heibeijing.getVisibility() == View.VISIBLE) {
                rlPaixvHeibeijing.setVisibility(View.GONE);
            } else {
                // With nothing open the activity finishes and reports the key as handled.
                finish();
                return true;
            }
            // Reached after closing the drawer or the sort panel, so that back press does not also
            // leave the screen.
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }
}
