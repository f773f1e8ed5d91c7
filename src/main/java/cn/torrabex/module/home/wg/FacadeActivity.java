/*
 * Shows a paged, filterable two-column grid of items from a remote service, with filter controls
 * for a three-level category tree, a preset category row, jzfg, gjz and wjgs chip lists, a sort
 * menu and two mutually exclusive toggles. onCreate starts one request per filter list and then
 * calls wgsl, which fetches the total count into jg_num and only then chains to netData for the
 * item page. Each filter or sort click rewrites the shared filter strings, resets page to "1",
 * sets listAdapter to null and calls wgsl again, so the count request and the list request are
 * built from the same fields. Scrolling to the end advances page and calls netData directly until
 * the adapter holds jg_num items. Tapping an item opens WgImgView with one entry per big image of
 * every loaded item.
 */
package cn.torrabex.module.home.wg;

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
import cn.torrabex.adapter.FacadeClassify1Adapter;
import cn.torrabex.adapter.FacadeClassify2Adapter;
import cn.torrabex.adapter.FacadeClassify3Adapter;
import cn.torrabex.adapter.FacadeDefaultClassifyAdapter;
import cn.torrabex.adapter.FacadeFileFormat2Adapter;
import cn.torrabex.adapter.FacadeFileFormatAdapter;
import cn.torrabex.adapter.FacadeKeyWordAdapter;
import cn.torrabex.adapter.FacadeListAdapter;
import cn.torrabex.adapter.FacadeStyleAdapter;
import cn.torrabex.adapter.JingGuanPaixvAdapter;
import cn.torrabex.bean.FacadeListBean;
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.bean.JingguanJzfgBean;
import cn.torrabex.bean.JingguanKeyWordBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.bean.WgImgShowBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.hx.MyZhengjiActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.WgImgView;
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
 * 外观
 */
public class FacadeActivity extends AppCompatActivity {
    @BindView(R.id.ll_paixv)
    LinearLayout llPaixv;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_moren_fenlei)
    RecyclerView rvMorenFenlei;
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;
    @BindView(R.id.rv_fenlei_3)
    RecyclerView rvFenlei3;
    @BindView(R.id.rv_jzfg)
    RecyclerView rvJzfg;
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;
    @BindView(R.id.rv_wenjian_geshi)
    RecyclerView rvWenjianGeshi;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.ll_paixv_heibanjing)
    LinearLayout llPaixvHeibanjing;
    @BindView(R.id.tv_paixv)
    TextView tvPaixv;
    @BindView(R.id.ll_wangyou_shangchuan)
    LinearLayout llWangyouShangchuan;
    @BindView(R.id.iv_wangyou_shangchuan)
    ImageView ivWangyouShangchuan;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_ziliao_num)
    TextView tvZiliaoNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_paixv_heibeijing)
    RelativeLayout rlPaixvHeibeijing;
    @BindView(R.id.rv_paixv)
    RecyclerView rvPaixv;
    @BindView(R.id.rv_wjgs)
    RecyclerView rvWjgs;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_woyao_zhengji)
    LinearLayout llWoyaoZhengji;

    /**
     * Both are read from SharedPreferenceUtil in onCreate and read again when ll_woyao_zhengji is
     * clicked. Only uid is sent to the server, as the "uid" parameter of netData.
     */
    String uname;
    String uid;

    /**
     * A null value means "the next list response starts a new list". Every filter change sets it
     * to null, netData builds a new one only when page is "1", and loadMore ends early while it is
     * null.
     */
    FacadeListAdapter listAdapter;
    /**
     * The total item count for the current filters, taken from getDataNum in wgsl. loadMore
     * compares the adapter's item count against it, and netData copies it into every WgImgShowBean
     * through setAllData.
     */
    int jg_num;
    /**
     * page holds the page number as a string because it goes into the request map unchanged; x
     * holds the last parsed increment. For example, page "3" gives x = 4 and then page "4".
     */
    int num = 1;
    String page = "" + num;
    int x = Integer.parseInt(page);

    FacadeDefaultClassifyAdapter defaultClassifyAdapter;
    /**
     * Holds the preset entries from getJzlx. Each entry carries an fl1id, an fl2id and an id that
     * point to nodes of the category tree, and its b flag marks the chip that is selected.
     */
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing = new ArrayList<>();
    //分级1
    FacadeClassify1Adapter classify1Adapter;
    /**
     * Level 1 holds the whole tree from the response. The level-2 and level-3 lists only show one
     * branch at a time, and they are refilled from the chosen parent's getFl2list or getFl3list.
     */
    List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_1_leixing = new ArrayList<>();
    FacadeClassify2Adapter classify2Adapter;
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean> list_fenji_2_leixing = new ArrayList<>();
    FacadeClassify3Adapter classify3Adapter;
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing = new ArrayList<>();

    /**
     * Both adapters are built over the same list_wjge, so the b flags show up in both views. Each
     * click handler therefore calls notifyDataSetChanged on both adapters.
     */
    FacadeFileFormatAdapter fileFormatAdapter;
    FacadeFileFormat2Adapter fileFormat2Adapter;
    /**
     * The fl_ strings hold the names of the selected tree nodes. An empty string means "no
     * filter", and wgsl and netData leave that key out of the request map.
     */
    String fl_1 = "";
    String fl_2 = "";
    String fl_3 = "";
    /**
     * Set from the selected preset entry's getFl3, or reset to "" when that entry is deselected.
     */
    String mrfl = "";
    /**
     * Holds "", "1" or "2", set by the sort menu. wgsl and netData turn "1" into gzd=0 and "2"
     * into fbsj=0, and send no sort key for "".
     */
    String px = "";
    /**
     * Each toggle is 1 when off and 2 when on. The click handlers keep at most one of them at 2,
     * and the requests send it as datatype "1" or "2".
     */
    int vip = 1;
    int wysc = 1;

    /**
     * The items of every page loaded so far. It is cleared on page "1", and netData rebuilds the
     * image viewer list from it after each response.
     */
    List<FacadeListBean.DataBean.WglistBean> imgDataBeans = new ArrayList<>();

    /**
     * Shared by the header chip row and the drawer grid. wjgs holds the selected format name, or
     * "" when none is selected.
     */
    List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge = new ArrayList<>();
    String wjgs = "";
    /**
     * Names of the selected jzfg and gjz chips, or "" when none is selected. Both are set by the
     * click listeners built in jzfg() and gjz().
     */
    String jzfg = "";
    String gjz = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facade);
        // The bind must run before StatusBarUtils and the calls below, because they all touch the
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtils
                .with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();

        // The requests below run asynchronously, so their callbacks can arrive in any order. wgsl
        // does not wait for the filter lists, so the first page always loads with the empty
        // default filters.
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");
        //类型
        leixing();
        //上拉加载
        loadMore();
        //排序
        paixv();
        //文件格式
        wenjiangeshi();
        //建筑风格
        jzfg();
        //关键字
        gjz();
        //数量
        wgsl();
    }

    //上拉加载
    private void loadMore() {
        // Turns off pull-to-refresh, so only loading more at the bottom of the list is possible.
        refresh.setEnableRefresh(false);//禁止下拉刷新
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                // Waits 2000 ms before it decides whether to load. The check below then reads
                // listAdapter and jg_num as they are at that moment.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is null before the first page-1 response and right after any
                        // filter change. Finishing the gesture here stops the footer from
                        // spinning.
                        if (listAdapter == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        int num_size = listAdapter.getItemCount();
                        // For example, with jg_num 45, an adapter holding 40 items asks for the
                        // next page, while one holding 45 ends paging. wgsl calls
                        // setNoMoreData(false), which lets load-more work again after the next
                        // filter change.
                        if (num_size >= jg_num) {
                            //已经加载全部
                            refresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            // Advances the page from the current string, for example "2" to x = 3
                            // and then "3".
                            x = Integer.parseInt(page) + 1;
                            page = "" + x;
                            netData();
                            // This finishes the footer as soon as the request starts, not when it
                            // returns; the response itself adds the rows through
                            // listAdapter.loadData.
                            refreshlayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    //类型
    private void leixing() {
        OkHttpUtils
                .get()
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getScreen/getJzlx.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the error view and hides the spinner. Tapping the error view runs
                        // the retry path in onClick.
                        Log.e("waa", "外观类型：" + e);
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
                        // Logs long bodies in 3000-character chunks, each under a tag with its
                        // offset appended. For example, a 7000-character body logs under waa0,
                        // waa3000 and waa6000, and the last chunk is the final 1000 characters.
                        int maxLogSize = 3000;
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += maxLogSize) {
                                int end = i + maxLogSize;
                                if (end < response.length()) {
                                    Log.e("waa" + i, response.substring(i, end));
                                } else {
                                    Log.e("waa" + i, response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "外观类型:" + response);
                        }

                        JingguanClassBean classBean = new Gson().fromJson(response, JingguanClassBean.class);
                        // A state of 0 counts as success. Any other state only shows the server's
                        // msg in a Toast, and the lists stay as they are.
                        if (classBean.getState() == 0) {
                            // addAll appends to the list. The retry path clears these lists before
                            // it calls leixing again, so a second response does not duplicate the
                            // entries.
                            list_moren_leixing.addAll(classBean.getData().getMr_jzlx());
                            // moren_fenlei runs first, but its click listener uses
                            // classify1Adapter, classify2Adapter and classify3Adapter.
                            // fenji_fenlei creates those adapters on the next lines of the same
                            // callback, before any click can be handled.
                            moren_fenlei();//默认分类

                            list_fenji_1_leixing.addAll(classBean.getData().getFj_jzlx());
                            fenji_fenlei();//分级分类
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + classBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //默认分类
    private void moren_fenlei() {
        rvMorenFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultClassifyAdapter = new FacadeDefaultClassifyAdapter(this, list_moren_leixing);
        rvMorenFenlei.setAdapter(defaultClassifyAdapter);
        defaultClassifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Clicking the selected entry deselects it. The code then clears the b flag on
                // every node at all three levels and empties the level-2 and level-3 lists.
                if (list_moren_leixing.get(position).isB()) {
                    list_moren_leixing.get(position).setB(false);
                    defaultClassifyAdapter.notifyDataSetChanged();
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }
                    list_fenji_2_leixing.clear();
                    list_fenji_3_leixing.clear();
                    // Rebuilds all three grids with new adapters and listeners. Because lists 2
                    // and 3 were just cleared, fenji_fenlei refills them from the first level-1
                    // node and its first child.
                    fenji_fenlei();//分级分类
                    mrfl = "";
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    // Like every filter change, this restarts paging at page 1 and asks wgsl for a
                    // fresh count.
                    page = "1";
                    listAdapter = null;
                    wgsl();
                } else if (!list_moren_leixing.get(position).isB()) {
                    // Makes the selection single: only the clicked entry keeps b set to true.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                    }
                    list_moren_leixing.get(position).setB(true);
                    defaultClassifyAdapter.notifyDataSetChanged();

                    // Clears the flags on the whole tree first, so that only the branch matched
                    // below is shown as selected.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }

                    // Walks down the tree along the entry's ids. It matches fl1id at level 1,
                    // fl2id at level 2, and the entry's own id against Fl3id at level 3; each
                    // match sets its flag, copies its name into fl_1, fl_2 or fl_3, and loads its
                    // children into the next list. For example, an entry with fl1id 4, fl2id 9 and
                    // id 17 selects level-1 node 4, shows its children, selects child 9, shows its
                    // children and selects node 17.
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
                                            classify3Adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // mrfl comes from getFl3 of the clicked entry, and is set after the tree walk.
                    mrfl = list_moren_leixing.get(position).getFl3();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                }
            }
        });
    }

    //分级分类
    private void fenji_fenlei() {
        rvFenlei1.setLayoutManager(new GridLayoutManager(this, 3));
        classify1Adapter = new FacadeClassify1Adapter(FacadeActivity.this, list_fenji_1_leixing);
        rvFenlei1.setAdapter(classify1Adapter);
        classify1Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-1 node clears all three fl_ names. The level-2 and level-3
                // lists keep their contents and their flags.
                if (list_fenji_1_leixing.get(position).isB()) {
                    list_fenji_1_leixing.get(position).setB(false);
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    classify1Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                } else if (!list_fenji_1_leixing.get(position).isB()) {
                    // Selecting a level-1 node makes it the only one selected, sets fl_1, and
                    // clears fl_2 and fl_3.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                    }
                    list_fenji_1_leixing.get(position).setB(true);
                    classify1Adapter.notifyDataSetChanged();
                    fl_1 = list_fenji_1_leixing.get(position).getFl1name();
                    fl_2 = "";
                    fl_3 = "";
                    list_fenji_2_leixing.clear();
                    // Level 2 shows the chosen node's children with every flag cleared. Level 3
                    // shows the children of the first level-2 entry, again with flags cleared, and
                    // stays empty when there is no level-2 entry or that entry has no children.
                    list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(position).getFl2list());
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    classify2Adapter.notifyDataSetChanged();
                    list_fenji_3_leixing.clear();
                    if (list_fenji_2_leixing.size() > 0) {
                        if (list_fenji_2_leixing.get(0).getFl3list().size() > 0) {
                            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
                            for (int j = 0; j < list_fenji_3_leixing.size(); j++) {
                                list_fenji_3_leixing.get(j).setB(false);
                            }
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                }
            }
        });
        // On the first call list 2 is still empty, so it starts out showing the first level-1
        // node's children. When moren_fenlei calls this again, it has just cleared the list, so
        // the same seeding happens.
        if (list_fenji_1_leixing.size() > 0) {
            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(0).getFl2list());
        }
        rvFenlei2.setLayoutManager(new GridLayoutManager(this, 3));
        classify2Adapter = new FacadeClassify2Adapter(FacadeActivity.this, list_fenji_2_leixing);
        rvFenlei2.setAdapter(classify2Adapter);
        classify2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-2 node clears fl_2 and fl_3 and refreshes the level-3 and
                // preset views. The flags of the level-3 entries are left as they are.
                if (list_fenji_2_leixing.get(position).isB()) {
                    list_fenji_2_leixing.get(position).setB(false);
                    fl_2 = "";
                    classify2Adapter.notifyDataSetChanged();
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();
                    defaultClassifyAdapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                } else if (!list_fenji_2_leixing.get(position).isB()) {
                    // Selecting a level-2 node makes it the only one selected at level 2 and
                    // refills level 3 with its children, all flags cleared. The list is left empty
                    // when the node has no children.
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    list_fenji_2_leixing.get(position).setB(true);
                    classify2Adapter.notifyDataSetChanged();
                    fl_2 = list_fenji_2_leixing.get(position).getFl2name();
                    list_fenji_3_leixing.clear();
                    if (list_fenji_2_leixing.get(position).getFl3list().size() > 0) {
                        list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(position).getFl3list());
                        for (int j = 0; j < list_fenji_3_leixing.size(); j++) {
                            list_fenji_3_leixing.get(j).setB(false);
                        }
                    }

                    classify3Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                }
            }
        });
        // Level 3 starts out with the children of whichever node is now first in list 2.
        if (list_fenji_2_leixing.size() > 0) {
            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
        }
        rvFenlei3.setLayoutManager(new GridLayoutManager(this, 3));
        classify3Adapter = new FacadeClassify3Adapter(FacadeActivity.this, list_fenji_3_leixing);
        rvFenlei3.setAdapter(classify3Adapter);
        classify3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-3 node clears fl_3 and the b flag of every preset entry. The
                // adapter is notified once for each entry in the loop.
                if (list_fenji_3_leixing.get(position).isB()) {
                    list_fenji_3_leixing.get(position).setB(false);
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                        defaultClassifyAdapter.notifyDataSetChanged();
                    }
                    page = "1";
                    listAdapter = null;
                    wgsl();
                } else if (!list_fenji_3_leixing.get(position).isB()) {
                    // Selecting a level-3 node makes it the only one selected at level 3 and sets
                    // fl_3. Any preset entry whose fl1id, fl2id and id all equal the node's Fl1id,
                    // Fl2id and Fl3id is then flagged in the preset row.
                    for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                        list_fenji_3_leixing.get(i).setB(false);
                    }
                    list_fenji_3_leixing.get(position).setB(true);
                    classify3Adapter.notifyDataSetChanged();
                    fl_3 = list_fenji_3_leixing.get(position).getFl3name();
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
                    wgsl();
                }
            }
        });
    }

    //建筑风格
    public void jzfg() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils
                .post()
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getScreen/getJzfg.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "建筑风格：" + e);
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
                        Log.e("waa", "建筑风格：" + response);
                        JingguanJzfgBean jzfgBean = new Gson().fromJson(response, JingguanJzfgBean.class);
                        if (jzfgBean.getState() == 0) {
                            final List<JingguanJzfgBean.DataBean.JzfgBean> list_jzfg = new ArrayList<>();
                            list_jzfg.addAll(jzfgBean.getData().getJzfg());
                            rvJzfg.setLayoutManager(new GridLayoutManager(FacadeActivity.this, 3));
                            final FacadeStyleAdapter styleAdapter = new FacadeStyleAdapter(FacadeActivity.this, list_jzfg);
                            rvJzfg.setAdapter(styleAdapter);
                            styleAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Clicking the selected chip clears jzfg. Any other click
                                    // makes that chip the only one selected and stores its
                                    // getJzfgname; both paths restart the count and the list.
                                    if (list_jzfg.get(position).isB()) {
                                        list_jzfg.get(position).setB(false);
                                        jzfg = "";
                                        styleAdapter.notifyDataSetChanged();

                                        page = "1";
                                        listAdapter = null;
                                        wgsl();
                                    } else if (!list_jzfg.get(position).isB()) {
                                        for (int i = 0; i < list_jzfg.size(); i++) {
                                            list_jzfg.get(i).setB(false);
                                        }
                                        list_jzfg.get(position).setB(true);
                                        styleAdapter.notifyDataSetChanged();
                                        jzfg = list_jzfg.get(position).getJzfgname();
                                        page = "1";
                                        listAdapter = null;
                                        wgsl();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + jzfgBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //关键字
    public void gjz() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils
                .post()
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getScreen/getGjz.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "关键字：" + e);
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
                        Log.e("waa", "关键字：" + response);
                        JingguanKeyWordBean keyWordBean = new Gson().fromJson(response, JingguanKeyWordBean.class);
                        if (keyWordBean.getState() == 0) {
                            final List<JingguanKeyWordBean.DataBean.GjzBean> list_gjz = new ArrayList<>();
                            list_gjz.addAll(keyWordBean.getData().getGjz());
                            rvGjz.setLayoutManager(new GridLayoutManager(FacadeActivity.this, 3));
                            final FacadeKeyWordAdapter keyWordAdapter = new FacadeKeyWordAdapter(FacadeActivity.this, list_gjz);
                            rvGjz.setAdapter(keyWordAdapter);
                            keyWordAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Clicking the selected chip clears gjz. Any other click makes
                                    // that chip the only one selected and stores its getGjzname;
                                    // both paths restart paging through wgsl.
                                    if (list_gjz.get(position).isB()) {
                                        list_gjz.get(position).setB(false);
                                        gjz = "";
                                        keyWordAdapter.notifyDataSetChanged();
                                        page = "1";
                                        listAdapter = null;
                                        wgsl();
                                    } else if (!list_gjz.get(position).isB()) {
                                        for (int i = 0; i < list_gjz.size(); i++) {
                                            list_gjz.get(i).setB(false);
                                        }
                                        list_gjz.get(position).setB(true);
                                        keyWordAdapter.notifyDataSetChanged();
                                        gjz = list_gjz.get(position).getGjzname();
                                        page = "1";
                                        listAdapter = null;
                                        wgsl();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + keyWordBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //文件格式
    private void wenjiangeshi() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils
                .post()
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getScreen/getWjgs.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "文件格式：" + e);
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
                        Log.e("waa", "文件格式：" + response);
                        JingguanFileFormatBean fileFormatBean = new Gson().fromJson(response, JingguanFileFormatBean.class);
                        if (fileFormatBean.getState() == 0) {
                            // addAll appends here, and the retry path clears list_wjge before
                            // calling this again.
                            list_wjge.addAll(fileFormatBean.getData().getWjgs());
                            wjgs_dingbu();
                            wjgs_chouti();
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + fileFormatBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the header chip row over list_wjge.
     */
    private void wjgs_dingbu() {
        // A horizontal list whose layout manager also refuses vertical scrolling. Only sideways
        // swipes move this row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacadeActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWenjianGeshi.setLayoutManager(layoutManager);
        fileFormatAdapter = new FacadeFileFormatAdapter(FacadeActivity.this, list_wjge);
        rvWenjianGeshi.setAdapter(fileFormatAdapter);
        fileFormatAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Clicking the selected format clears wjgs. Any other click makes that format the
                // only one selected. fileFormat2Adapter exists by now, because wjgs_chouti ran
                // right after this method in the same response callback.
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
                } else if (!list_wjge.get(position).isB()) {
                    for (int i = 0; i < list_wjge.size(); i++) {
                        list_wjge.get(i).setB(false);
                    }
                    list_wjge.get(position).setB(true);
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = list_wjge.get(position).getWjgsname() + "";
                    page = "1";
                    listAdapter = null;
                    wgsl();
                }
            }
        });
    }

    /**
     * Builds the 3-column drawer grid over the same list_wjge. Its click handling mirrors
     * wjgs_dingbu, so a choice made in either view shows in both.
     */
    private void wjgs_chouti() {
        rvWjgs.setLayoutManager(new GridLayoutManager(FacadeActivity.this, 3));
        fileFormat2Adapter = new FacadeFileFormat2Adapter(FacadeActivity.this, list_wjge);
        rvWjgs.setAdapter(fileFormat2Adapter);
        fileFormat2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting clears wjgs; selecting makes the clicked format the only flagged one
                // and stores its getWjgsname. Both paths refresh the two views and restart the
                // count.
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    page = "1";
                    listAdapter = null;
                    wgsl();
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
                    wgsl();
                }
            }
        });
    }

    //排序
    private void paixv() {
        final List<String> list_paixv = new ArrayList<>();
        list_paixv.add("默认排序");
        list_paixv.add("关注度");
        list_paixv.add("发布时间");
        rvPaixv.setLayoutManager(new LinearLayoutManager(FacadeActivity.this));
        JingGuanPaixvAdapter paixvAdapter = new JingGuanPaixvAdapter(FacadeActivity.this, list_paixv);
        rvPaixv.setAdapter(paixvAdapter);
        paixvAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                rlPaixvHeibeijing.setVisibility(View.GONE);
                tvPaixv.setText(list_paixv.get(position));
                tvPaixv.setTextColor(Color.parseColor("#62b7f6"));
                // The mapping uses string equality on the labels: "默认排序" gives "", "关注度" gives "1"
                // and "发布时间" gives "2". Changing a label here without changing its check leaves px
                // unchanged for that item.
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
                wgsl();
            }
        });
    }

    //数量
    private void wgsl() {
        // Re-enables load-more, which finishLoadMoreWithNoMoreData switched off for the earlier
        // result set.
        refresh.setNoMoreData(false);
        Map<String, String> map = new HashMap<>();
        // a=1 is always sent, and each filter is added only when its string is not empty. With no
        // filters set, the map holds just a.
        map.put("a", "1");
        if (!fl_1.equals("")) {
            map.put("fl1", fl_1);
        }
        if (!fl_2.equals("")) {
            map.put("fl2", fl_2);
        }
        if (!fl_3.equals("")) {
            map.put("fl3", fl_3);
        }
        if (!jzfg.equals("")) {
            map.put("jzfg", jzfg);
        }
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        // The sort is sent as a flag key rather than as a value: px "1" adds gzd=0 and px "2" adds
        // fbsj=0.
        if (!px.equals("")) {
            if (px.equals("1")) {
                map.put("gzd", "0");
            }
            if (px.equals("2")) {
                map.put("fbsj", "0");
            }
        }
        // Nothing is sent while both toggles are 1. For example, vip 2 with wysc 1 sends datatype
        // "1". If both were 2 the second put would win, but the click handlers never leave both at
        // 2.
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", "1");
            }
            if (wysc == 2) {
                map.put("datatype", "2");
            }
        }

        OkHttpUtils
                .post()
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "外观数量：" + e);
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
                        Log.e("waa", "外观数量：" + response);
                        JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);
                        if (numBean.getState() == 0) {
                            // jg_num is stored before netData runs, so loadMore compares the item
                            // count against the total for the same filters.
                            jg_num = numBean.getData().getDatanum();
                            netData();
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + numBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads one page of items. Page "1" starts a new adapter and clears imgDataBeans, while any
     * later page is appended to the existing adapter.
     */
    private void netData() {
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        // The filter keys match wgsl, with the same empty-string and px rules. a is not sent here;
        // page and uid are added below.
        Map<String, String> map = new HashMap<>();
        if (!fl_1.equals("")) {
            map.put("fl1", fl_1);
        }
        if (!fl_2.equals("")) {
            map.put("fl2", fl_2);
        }
        if (!fl_3.equals("")) {
            map.put("fl3", fl_3);
        }
        if (!jzfg.equals("")) {
            map.put("jzfg", jzfg);
        }
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        if (!px.equals("")) {
            if (px.equals("1")) {
                map.put("gzd", "0");
            }
            if (px.equals("2")) {
                map.put("fbsj", "0");
            }
        }
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", "1");
            }
            if (wysc == 2) {
                map.put("datatype", "2");
            }
        }

        map.put("page", page);
        map.put("uid", uid);
        // The JSONObject is only built to log the request parameters; the request itself sends the
        // map.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .params(map)
                .url("https://api.archive-site.example/API_System/api_Android/archData/ad_WaiGuan/getDataList.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "--外观列表--" + e);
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
                        int maxLogSize = 3000;
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += maxLogSize) {
                                int end = i + maxLogSize;
                                if (end < response.length()) {
                                    Log.e("waa" + i, "外观列表：" + response.substring(i, end));
                                } else {
                                    Log.e("waa" + i, "外观列表：" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "外观列表：" + response);
                        }
                        FacadeListBean listBean = new Gson().fromJson(response, FacadeListBean.class);
                        // On success, the new page's items are copied into list_jg, which feeds
                        // both the adapter and imgDataBeans.
                        if (listBean.getState() == 0) {
                            List<FacadeListBean.DataBean.WglistBean> list_jg = new ArrayList<>();
                            list_jg.addAll(listBean.getData().getWglist());

                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // page is read when the response arrives, not captured when the
                            // request was made. A filter change made in between therefore decides
                            // which branch runs.
                            if (page.equals("1")) {
                                if (progress != null && recyclerView != null) {
                                    progress.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (listBean.getData() != null) {
                                // Later pages are appended through loadData on the existing
                                // adapter. Page 1 instead clears the accumulated items before
                                // adding the new ones.
                                if (!page.equals("1")) {
                                    listAdapter.loadData(list_jg);
                                }
                                if (page.equals("1")) {
                                    imgDataBeans.clear();
                                }
                                imgDataBeans.addAll(list_jg);
                                //大图显示
                                final List<WgImgShowBean> imgInfoList = new ArrayList<>();
                                // Flattens every loaded item into one viewer entry per big image.
                                // For example, item A with 3 images and item B with 2 give 5
                                // entries. A's entries get DownSHow "1/3" to "3/3" and TopNum 1;
                                // B's get "1/2" and "2/2" and TopNum 2. Each entry also carries
                                // the current filter fields, page, vip and wysc.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    for (int j = 0; j < imgDataBeans.get(i).getBigImgs().size(); j++) {
                                        WgImgShowBean wgImgShowBean = new WgImgShowBean();
                                        wgImgShowBean.setOriginUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setThumbnailUrl(imgDataBeans.get(i).getBigImgs().get(j));
                                        wgImgShowBean.setAllData(jg_num + "");
                                        wgImgShowBean.setMoney(imgDataBeans.get(i).getJe());
                                        wgImgShowBean.setTitle(imgDataBeans.get(i).getZlname());
                                        wgImgShowBean.setZlgs(imgDataBeans.get(i).getWjgs());
                                        wgImgShowBean.setZlbh(imgDataBeans.get(i).getBh());
                                        wgImgShowBean.setIsSc(imgDataBeans.get(i).getIsSC());
                                        wgImgShowBean.setXmid(imgDataBeans.get(i).getXmid());
                                        wgImgShowBean.setM_id(imgDataBeans.get(i).getId() + "");
                                        wgImgShowBean.setZjzt(imgDataBeans.get(i).getZjzt() + "");
                                        wgImgShowBean.setIszj(imgDataBeans.get(i).getIszj() + "");
                                        wgImgShowBean.setRwbh(imgDataBeans.get(i).getRwbh() + "");
                                        wgImgShowBean.setTgtgnum(imgDataBeans.get(i).getTgtgnum() + "");
                                        wgImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeans.get(i).getBigImgs().size());
                                        wgImgShowBean.setBigImageList(imgDataBeans.get(i).getBigImgs());
                                        wgImgShowBean.setTopNum(i + 1);
                                        wgImgShowBean.setPage(page);
                                        wgImgShowBean.setJzfg(jzfg);
                                        wgImgShowBean.setFl_1(fl_1);
                                        wgImgShowBean.setFl_2(fl_2);
                                        wgImgShowBean.setFl_3(fl_3);
                                        wgImgShowBean.setGjz(gjz);
                                        wgImgShowBean.setWjgs(wjgs);
                                        wgImgShowBean.setPx(px);
                                        wgImgShowBean.setVip(vip + "");
                                        wgImgShowBean.setWysc(wysc + "");
                                        imgInfoList.add(wgImgShowBean);
                                    }
                                }
                                //小图id
                                final List<String> imgIdList = new ArrayList<String>();
                                // One id per loaded item, in the same order as imgDataBeans.
                                for (int i = 0; i < imgDataBeans.size(); i++) {
                                    String imgId = imgDataBeans.get(i).getId() + "";
                                    imgIdList.add(imgId);
                                }

                                //列表
                                if (page.equals("1")) {
                                    listAdapter = new FacadeListAdapter(FacadeActivity.this, list_jg);
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    //取消item动画
                                    recyclerView.setItemAnimator(null);
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(listAdapter);
                                }
                                // The listener is set again after every response, so it captures
                                // the newly built imgInfoList and imgIdList. The clicked position
                                // is passed as the viewer index and is also used to pick the id
                                // from imgIdList.
                                listAdapter.setOnMyClick(new IMyonclickListener() {
                                    @Override
                                    public void setOnclickListener(int position) {
                                        WgImgView.getInstance()
                                                .setContext(FacadeActivity.this)
                                                .setIndex(position) //当前展示图片的位置
                                                .setImgRid(imgIdList.get(position)) //当前图片的ID
                                                .setImageInfoList(imgInfoList) //原图、缩略图的信息
                                                .setShowDownButton(true) //是否显示下载按钮
                                                .setLoadStrategy(WgImgView.LoadStrategy.AlwaysOrigin) //加载的策略
                                                .setFolderName("BigImageViewDownload") //下载的文件夹名
                                                .setScaleLevel(1, 2, 3) //拉伸的刻度
                                                .setZoomTransitionDuration(300) //拉伸的动画时间
                                                .setShowCloseButton(true) //是否显示关闭按钮
                                                .setEnableDragClose(true) //是否启用下拉关闭
                                                .setEnableClickClose(true) //单击可以关闭
                                                .start(); //启动
                                    }
                                });


                            }
                        } else {
                            Toast.makeText(FacadeActivity.this, "" + listBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Handles all the bound clicks, including the retry view, the sort overlay, the two toggles,
     * the drawer, the search screen and the login-gated navigation.
     */
    @OnClick({R.id.iv_back,
            R.id.ll_paixv, R.id.ll_paixv_heibanjing,
            R.id.ll_vip, R.id.ll_wangyou_shangchuan,
            R.id.ll_woyao_zhengji,
            R.id.iv_chouti, R.id.rl_sousuo,
            R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.network_error_view:
                // Retry shows the spinner, waits 1500 ms on a background thread, and then runs the
                // reload on the UI thread.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // 视图只能在主线程中更新
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The category and format lists are cleared because their
                                    // loaders append with addAll. The jzfg and gjz loaders build
                                    // fresh local lists, so they need no clearing. The load-more
                                    // listener is not registered again, since it is already in
                                    // place.
                                    list_moren_leixing.clear();
                                    list_fenji_1_leixing.clear();
                                    list_fenji_2_leixing.clear();
                                    list_fenji_3_leixing.clear();
                                    list_wjge.clear();
                                    //类型
                                    leixing();
                                    //排序
                                    paixv();
                                    //文件格式
                                    wenjiangeshi();
                                    //建筑风格
                                    jzfg();
                                    //关键字
                                    gjz();
                                    //数量
                                    wgsl();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_paixv:
                // Toggles the sort overlay. Choosing an item in the menu, tapping
                // ll_paixv_heibanjing or pressing back also hides it.
                if (rlPaixvHeibeijing.getVisibility() == View.VISIBLE) {
                    rlPaixvHeibeijing.setVisibility(View.GONE);
                } else {
                    rlPaixvHeibeijing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_paixv_heibanjing:
                rlPaixvHeibeijing.setVisibility(View.GONE);
                break;
            case R.id.ll_vip:
                // Turning vip on forces wysc off and resets its icon, which keeps the two toggles
                // mutually exclusive. Either way the list reloads from page 1.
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
                wgsl();
                break;
            case R.id.ll_wangyou_shangchuan:
                // The mirror of the vip case: turning wysc on forces vip off, and any change
                // reloads from page 1.
                if (wysc == 1) {
                    wysc = 2;
                    ivWangyouShangchuan.setImageResource(R.mipmap.icon_zhifuyixuan);
                    vip = 1;
                    ivVip.setImageResource(R.mipmap.yuan);
                } else {
                    wysc = 1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                }
                page = "1";
                listAdapter = null;
                wgsl();
                break;
            case R.id.ll_woyao_zhengji:
                // Reads the stored user again, so a login completed after onCreate is picked up.
                // An empty uid shows a dialog, and confirming it dismisses the dialog and opens
                // LoginActivity.
                uname = SharedPreferenceUtil.getStringData("userName");
                uid = SharedPreferenceUtil.getStringData("userId");
                if (uid.equals("")) {
                    new CommomDialog(FacadeActivity.this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(FacadeActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    Intent intent = new Intent(FacadeActivity.this, MyZhengjiActivity.class);
                    // MyZhengjiActivity receives the string extra "type" set to "外观".
                    intent.putExtra("type", "外观");
                    startActivity(intent);
                }
                break;
            case R.id.iv_chouti:
                // Opens the drawer that holds the wjgs grid from the END edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.rl_sousuo:
                startActivity(new Intent(FacadeActivity.this, FacadeSearchActivity.class));
                break;
        }
    }

    /**
     * The back key closes the drawer if it is visible, otherwise hides the sort overlay if that is
     * visible, and otherwise finishes the activity. It returns true in every back case, so the
     * default back handling never runs. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The drawer panel start_drawer has no bound field, so it is looked up by id each time
            // back is pressed.
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.start_drawer);
            RelativeLayout rl_paixv_heibeijing = (RelativeLayout) findViewById(R.id.rl_paixv_heibeijing);
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(relativeLayout);
                Log.e("waa", "隐藏滑动菜单");
            } else if (rl_paixv_heibeijing.getVisibility() == View.VISIBLE) {
                rlPaixvHeibeijing.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
