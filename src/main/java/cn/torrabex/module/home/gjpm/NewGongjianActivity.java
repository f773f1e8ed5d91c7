/*
 * Shows a paged two-column grid of listing items from a remote service and lets the user narrow it
 * with filters that are themselves loaded at startup: a default category strip, a three-level
 * category tree, file formats, a type list, keywords, two-level advanced options, a sort choice
 * and two mutually exclusive toggles. Each filter click stores its choice in a string or int
 * field, sets page to "1", clears imgDataBeanList, drops gjImgAdapter and calls pmsl. pmsl fetches
 * the total count for the current filters and then calls netData, which fetches one page, adds it
 * to imgDataBeanList and creates the grid adapter only on page one. loadMore keeps raising page
 * until the adapter holds pm_num items. Both request maps are built from the same filter fields,
 * so a filter takes effect only through those fields.
 */
package cn.torrabex.module.home.gjpm;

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
import cn.torrabex.adapter.GongjianGjxx1Adapter;
import cn.torrabex.adapter.GongjianGjxx2Adapter;
import cn.torrabex.adapter.GongjianListAdapter;
import cn.torrabex.adapter.GongjianPmlxAdapter;
import cn.torrabex.adapter.JingGuanPaixvAdapter;
import cn.torrabex.bean.GjpmImgShowBean;
import cn.torrabex.bean.GongjianGjxxBean;
import cn.torrabex.bean.GongjianListBean;
import cn.torrabex.bean.GongjianPmlxBean;
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.bean.JingguanKeyWordBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.hx.MyZhengjiActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.GjpmImgView;
import cn.torrabex.utils.CommomDialog;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * All screen state lives in the fields below and is shared by the many anonymous callbacks, so a
 * handler always sees the latest value another handler wrote.
 */
public class NewGongjianActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.rv_moren_fenlei)
    RecyclerView rvMorenFenlei;
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;
    @BindView(R.id.rv_fenlei_3)
    RecyclerView rvFenlei3;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_paixv)
    TextView tvPaixv;
    @BindView(R.id.ll_paixv)
    LinearLayout llPaixv;
    @BindView(R.id.rv_paixv)
    RecyclerView rvPaixv;
    @BindView(R.id.ll_paixv_heibanjing)
    LinearLayout llPaixvHeibanjing;
    @BindView(R.id.rl_paixv_heibeijing)
    RelativeLayout rlPaixvHeibeijing;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    /**
     * Current page number kept as a decimal string; loadMore parses it with Integer.parseInt and
     * netData compares it with "1" to choose between starting a new list and appending.
     */
    String page;
    /**
     * Starts at 1 and is read only by the initializer of x just below, where it seeds both page
     * and x.
     */
    int num = 1;
    /**
     * Total item count for the current filters, set from the pmsl response; loadMore stops paging
     * once the adapter's item count reaches it, and netData copies it into every image bean.
     */
    int pm_num;
    /**
     * Assigns page = "1" (num joined with an empty string) and x = 1 in one expression; field
     * initializers run in declaration order, so num is already 1 here.
     */
    int x = Integer.parseInt(page = num + "");
    GongjianListBean listBean;
    /**
     * Read from shared preferences in onCreate and read again when the collect button is tapped;
     * uid goes out with every list request and an empty uid means no login.
     */
    String uname, uid;
    /**
     * These four lists are handed to the category adapters when they are built, and the code later
     * clears and refills the same List objects in place and then calls notifyDataSetChanged,
     * instead of swapping in new lists.
     */
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing = new ArrayList<>();
    List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_1_leixing = new ArrayList<>();
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean> list_fenji_2_leixing = new ArrayList<>();
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing = new ArrayList<>();
    /**
     * Selected category names per level; an empty string means nothing is selected at that level,
     * and both request maps leave out the matching parameter then.
     */
    String fl_1 = "";
    String fl_2 = "";
    String fl_3 = "";
    String mrfl = "";
    /**
     * Set to null on every filter change and rebuilt by netData when page is "1"; while it is
     * null, loadMore just ends the load-more gesture without asking for another page.
     */
    GongjianListAdapter gjImgAdapter;
    FacadeDefaultClassifyAdapter defaultClassifyAdapter;
    FacadeClassify1Adapter classify1Adapter;
    FacadeClassify2Adapter classify2Adapter;
    FacadeClassify3Adapter classify3Adapter;
    @BindView(R.id.tv_ziliao_num)
    TextView tvZiliaoNum;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_wangyou_shangchuan)
    LinearLayout llWangyouShangchuan;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_wangyou_shangchuan)
    ImageView ivWangyouShangchuan;
    /**
     * Sort flags: each holds "1" for the chosen sort and "" otherwise. px() clears all of them
     * before one is set, so at most one is "1" at a time; px_mrpx has no request key, so the
     * default sort sends no sort parameter.
     */
    String px_mrpx = "";
    String px_fbsj = "";
    String px_mk = "";
    String px_js = "";
    String px_mj = "";
    String px_xj = "";
    String px_gzd = "";
    /**
     * Toggle values: 1 is off and 2 is on. Each click handler turns the other toggle off when it
     * turns its own on, so the two are never 2 together and at most one datatype value is sent.
     */
    int vip = 1;
    int wysc = 1;
    @BindView(R.id.rv_wenjian_geshi)
    RecyclerView rvWenjianGeshi;
    @BindView(R.id.rv_wjgs)
    RecyclerView rvWjgs;
    FacadeFileFormatAdapter fileFormatAdapter;
    FacadeFileFormat2Adapter fileFormat2Adapter;
    /**
     * Backs both the top strip and the drawer grid of file formats, so a flag set through either
     * view shows in both once both adapters are notified.
     */
    List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge = new ArrayList<>();
    /**
     * Selected file format, type and keyword names; an empty string leaves the parameter out of
     * the request.
     */
    String wjgs = "";
    String pmlx = "";
    String gjz = "";
    /**
     * Kept as a field because the first-level advanced-option click handler has to notify it after
     * it refills the second-level list.
     */
    GongjianGjxx2Adapter gjxx2Adapter;
    @BindView(R.id.rv_pmlx)
    RecyclerView rvPmlx;
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;
    @BindView(R.id.rv_gjxx_1)
    RecyclerView rvGjxx1;
    @BindView(R.id.rv_gjxx_2)
    RecyclerView rvGjxx2;
    /**
     * Sent as one request entry, key to value, only when gjxx_value is non-empty; the key comes
     * from the chosen first-level option and the value from the chosen second-level option.
     */
    String gjxx_key = "";
    String gjxx_value = "";
    /**
     * Collects rows across every page loaded for the current filters; cleared on each filter
     * change and on page one, and handed to GongjianListAdapter when page one arrives.
     */
    List<GongjianListBean.DataBean.PmlistBean> imgDataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_gongjian);
        // Views must be bound before the loaders below run, since they and their callbacks touch
        // the bound fields directly.
        ButterKnife.bind(this);


        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");
        // The seven loaders send independent asynchronous requests, and each response builds only
        // its own views, so nothing here relies on which answer comes first; the list itself is
        // fetched only after pmsl gets the count.
        leixing();
        loadMore();
        paixv();
        wenjiangeshi();
        pmlx();
        gjz();
        gjxx();
        pmsl();
    }

    /**
     * Pull-down refresh is turned off, so the only gesture is pull-up load-more, handled after a
     * 2000 ms delay in one of three ways. With no adapter there is nothing to extend, so the
     * gesture just ends. If the adapter already holds pm_num items (for example 45 of 45) paging
     * is marked finished. Otherwise the next page is requested; for example with 40 of 45 and page
     * "2", page becomes "3".
     */
    private void loadMore() {
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gjImgAdapter == null) {
                            // Happens while a filter change is waiting for its first page, because
                            // every filter handler sets gjImgAdapter to null.
                            refreshLayout.finishLoadMore();
                        } else if (gjImgAdapter.getItemCount() >= pm_num) {
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // x is set to the parsed page plus one and page is written back from
                            // it, so "3" yields x = 4 and page "4".
                            x = Integer.parseInt(page) + 1;//筛选后 page 回到 1，从它往后翻
                            page = x + "";
                            netData();
                            // The load-more spinner is stopped right after the request is sent,
                            // not when the new page arrives.
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });

    }

    /**
     * Fetches the category data with a GET. On failure the error view is shown and the spinner
     * hidden, both behind null checks; on success the default strip and the three-level tree are
     * built from the same response.
     */
    private void leixing() {
        OkHttpUtils.get()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getScreen/getJzlx.ashx")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "公建类型：" + e);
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

                // Splits long responses into 3000-character log lines, the offset added to the
                // tag; a 7000-character response logs chunks at 0 and 3000 through the first
                // branch and the last 1000 characters at 6000 through the else branch.
                if (response.length() > 3000) {//分段打印(字符串长度过长，控制台输出不完整)
                    for (int i = 0; i < response.length(); i += 3000) {
                        if (i + 3000 < response.length()) {
                            Log.e("waa" + i, response.substring(i, i + 3000));
                        } else {        // 最后剩余的长度不足3000个字符，单独打印
                            Log.e("waa" + i, response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "公建类型:" + response);
                }

                // A state of 0 means success; any other state shows the server message in a toast
                // and builds no category views.
                final JingguanClassBean classBean = new Gson().fromJson(response, JingguanClassBean.class);
                if (classBean.getState() == 0) {
                    // Both category adapters are created in this one callback, and each one's
                    // click handler notifies the other, so both exist before the user can click
                    // either.
                    list_moren_leixing.addAll(classBean.getData().getMr_jzlx());
                    moren_fenlei();//默认分类


                    list_fenji_1_leixing.addAll(classBean.getData().getFj_jzlx());
                    fenji_fenlei();//分级分类


                } else {
                    Toast.makeText(NewGongjianActivity.this, classBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the three category grids, three columns each. Level two starts with the children of
     * the first level-one item and level three with the children of the first level-two item,
     * nothing selected. This also runs again when a default category is deselected, then creating
     * new adapters and listeners on the same three lists.
     */
    private void fenji_fenlei() {

        /*分级分类---1*/
        rvFenlei1.setLayoutManager(new GridLayoutManager(this, 3));
        classify1Adapter = new FacadeClassify1Adapter(this, list_fenji_1_leixing);
        rvFenlei1.setAdapter(classify1Adapter);
        classify1Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting the selected level-one item clears all three names so the request
                // drops every category parameter, while the level-two and level-three grids keep
                // their current contents.
                if (list_fenji_1_leixing.get(position).isB()) {
                    list_fenji_1_leixing.get(position).setB(false);
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    classify1Adapter.notifyDataSetChanged();
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_fenji_1_leixing.get(position).isB()) {
                    // Single choice: every flag is cleared before the clicked item is set.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                    }
                    list_fenji_1_leixing.get(position).setB(true);
                    classify1Adapter.notifyDataSetChanged();
                    fl_1 = list_fenji_1_leixing.get(position).getFl1name();
                    fl_2 = "";
                    fl_3 = "";


                    list_fenji_2_leixing.clear();
                    // ArrayList.addAll copies references, so the level-two items here are the same
                    // objects as in the level-one item's nested list, and clearing their flags
                    // also clears them inside the tree.
                    list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(position).getFl2list());
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    classify2Adapter.notifyDataSetChanged();

                    list_fenji_3_leixing.clear();
                    // Level three previews the children of the first level-two item with none
                    // selected; the size checks cover a level-one item with no children or a first
                    // child with no children of its own.
                    if (list_fenji_2_leixing.size() > 0) {
                        if (list_fenji_2_leixing.get(0).getFl3list().size() > 0) {
                            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());

                            for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                                list_fenji_3_leixing.get(i).setB(false);
                            }
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();
                    // The same four steps close every filter handler: back to page one, empty the
                    // collected rows, drop the adapter so loadMore waits, and ask for a new count,
                    // which then loads page one.
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }

            }
        });

        /*分级分类---2*/
        if (list_fenji_1_leixing.size() > 0) {
            // Nothing is selected yet, so level two shows the first level-one item's children; an
            // empty level one leaves it empty.
            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(0).getFl2list());//获取第一个一级分类下的二级分类
        }
        rvFenlei2.setLayoutManager(new GridLayoutManager(this, 3));
        classify2Adapter = new FacadeClassify2Adapter(this, list_fenji_2_leixing);
        rvFenlei2.setAdapter(classify2Adapter);
        classify2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting at level two clears fl_2 and fl_3 but keeps fl_1, so the request
                // goes back to only the level-one filter.
                if (list_fenji_2_leixing.get(position).isB()) {
                    list_fenji_2_leixing.get(position).setB(false);
                    fl_2 = "";
                    classify2Adapter.notifyDataSetChanged();
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();
                    defaultClassifyAdapter.notifyDataSetChanged();
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_fenji_2_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    list_fenji_2_leixing.get(position).setB(true);
                    classify2Adapter.notifyDataSetChanged();
                    // fl_1 is left as it is, so picking from the initial preview while no
                    // level-one item is selected sends fl2 without fl1.
                    fl_2 = list_fenji_2_leixing.get(position).getFl2name();

                    // The level-three list now holds this level-two item's children with all flags
                    // cleared, so no level-three choice carries over.
                    list_fenji_3_leixing.clear();
                    if (list_fenji_2_leixing.get(position).getFl3list().size() > 0) {
                        list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(position).getFl3list());
                        for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                            list_fenji_3_leixing.get(i).setB(false);
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }

            }
        });


        /*分级分类---3*/
        if (list_fenji_2_leixing.size() > 0) {
            // The initial level-three list comes from the first level-two item, which was itself
            // filled from the first level-one item.
            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());//获取第一个二级分类下的三级分类
        }
        rvFenlei3.setLayoutManager(new GridLayoutManager(this, 3));
        classify3Adapter = new FacadeClassify3Adapter(this, list_fenji_3_leixing);
        rvFenlei3.setAdapter(classify3Adapter);
        classify3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting at level three clears fl_3 and also clears every flag in the default
                // strip, since a default item selection maps to a level-three choice.
                if (list_fenji_3_leixing.get(position).isB()) {
                    list_fenji_3_leixing.get(position).setB(false);
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                        defaultClassifyAdapter.notifyDataSetChanged();
                    }
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_fenji_3_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                        list_fenji_3_leixing.get(i).setB(false);
                    }
                    list_fenji_3_leixing.get(position).setB(true);
                    classify3Adapter.notifyDataSetChanged();
                    fl_3 = list_fenji_3_leixing.get(position).getFl3name();


                    //判断默认分类是否也有一样的，有一样的默认选中
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        if (list_moren_leixing.get(i).getFl1id() == list_fenji_3_leixing.get(position).getFl1id() &&
                                list_moren_leixing.get(i).getFl2id() == list_fenji_3_leixing.get(position).getFl2id() &&
                                list_moren_leixing.get(i).getId() == list_fenji_3_leixing.get(position).getFl3id()) {
                            list_moren_leixing.get(i).setB(true);
                            defaultClassifyAdapter.notifyDataSetChanged();
                        }
                    }
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }
            }
        });
    }

    /**
     * Builds the horizontal default-category strip. Selecting an item finds its place in the tree
     * by id and selects the matching level-one, level-two and level-three items in turn, writing
     * their names into fl_1, fl_2 and fl_3. Deselecting clears every flag in the whole tree and
     * rebuilds the tree grids to their initial preview.
     */
    private void moren_fenlei() {

        /*默认分类*/
        rvMorenFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultClassifyAdapter = new FacadeDefaultClassifyAdapter(this, list_moren_leixing);
        rvMorenFenlei.setAdapter(defaultClassifyAdapter);
        defaultClassifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_moren_leixing.get(position).isB()) {
                    list_moren_leixing.get(position).setB(false);
                    defaultClassifyAdapter.notifyDataSetChanged();

                    // 取消选中状态
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }
                    // The two lists must be empty before fenji_fenlei runs, since it appends the
                    // first-branch preview to them instead of replacing their contents.
                    list_fenji_2_leixing.clear();
                    list_fenji_3_leixing.clear();
                    fenji_fenlei();

                    mrfl = "";
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_moren_leixing.get(position).isB()) {
                    // Single choice in the strip, then every tree flag is cleared so only the path
                    // found below ends up selected.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                    }
                    list_moren_leixing.get(position).setB(true);
                    defaultClassifyAdapter.notifyDataSetChanged();
                    //取消选中状态
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }

                    /*判断是一级id下哪个一级id等于默认一级id*/
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        if (list_fenji_1_leixing.get(i).getFl1id() == list_moren_leixing.get(position).getFl1id()) {
                            list_fenji_1_leixing.get(i).setB(true);
                            fl_1 = list_fenji_1_leixing.get(i).getFl1name();
                            classify1Adapter.notifyDataSetChanged();


                            /*赋值二级分类*/
                            list_fenji_2_leixing.clear();
                            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(i).getFl2list());


                            classify2Adapter.notifyDataSetChanged();
                            /*判断二级分类中等于默认的二级id*/
                            for (int j = 0; j < list_fenji_2_leixing.size(); j++) {
                                if (list_fenji_2_leixing.get(j).getFl2id() == list_moren_leixing.get(position).getFl2id()) {
                                    list_fenji_2_leixing.get(j).setB(true);
                                    fl_2 = list_fenji_2_leixing.get(j).getFl2name();
                                    classify2Adapter.notifyDataSetChanged();


                                    /*赋值三级分类*/
                                    list_fenji_3_leixing.clear();
                                    list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(j).getFl3list());


                                    classify3Adapter.notifyDataSetChanged();

                                    /*判断三级分类中等于默认的三级id*/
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
                    // Stores the default item's getFl3 value in mrfl; the names sent in requests
                    // still come from fl_1, fl_2 and fl_3 set by the tree walk above.
                    mrfl = list_moren_leixing.get(position).getFl3();

                    page = "" + 1;
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }
            }

        });
    }

    /**
     * Fills the sort overlay from a fixed list of seven labels. A click hides the overlay, shows
     * the chosen label in tvPaixv in the accent colour, sets the one matching sort flag and
     * reloads from page one. Each call creates a new list, adapter and listener, which the retry
     * path relies on.
     */
    private void paixv() {
        final List<String> list_paixv = new ArrayList<>();
        list_paixv.add("默认排序");
        list_paixv.add("发布时间");
        list_paixv.add("面宽");
        list_paixv.add("进深");
        list_paixv.add("面积");
        list_paixv.add("星级");
        list_paixv.add("关注度");

        rvPaixv.setLayoutManager(new LinearLayoutManager(this));
        final JingGuanPaixvAdapter paixvAdapter = new JingGuanPaixvAdapter(this, list_paixv);
        rvPaixv.setAdapter(paixvAdapter);
        paixvAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                rlPaixvHeibeijing.setVisibility(View.GONE);
                tvPaixv.setText(list_paixv.get(position));
                tvPaixv.setTextColor(Color.parseColor("#62b7f6"));
                // Cases are chosen by comparing label text, not position, so each flag depends on
                // these strings matching the entries added above.
                if (list_paixv.get(position).equals("默认排序")) {
                    px();
                    px_mrpx = "1";
                }
                if (list_paixv.get(position).equals("发布时间")) {
                    px();
                    px_fbsj = "1";
                }
                if (list_paixv.get(position).equals("面宽")) {
                    px();
                    px_mk = "1";
                }
                if (list_paixv.get(position).equals("进深")) {
                    px();
                    px_js = "1";
                }
                if (list_paixv.get(position).equals("面积")) {
                    px();
                    px_mj = "1";
                }
                if (list_paixv.get(position).equals("星级")) {
                    px();
                    px_xj = "1";
                }
                if (list_paixv.get(position).equals("关注度")) {
                    px();
                    px_gzd = "1";
                }


                page = "" + 1;
                imgDataBeanList.clear();
                gjImgAdapter = null;
                pmsl();


            }
        });
    }

    /**
     * Clears all seven sort flags so that the single flag set right after it is the only "1".
     */
    private void px() {
        px_mrpx = "";
        px_fbsj = "";
        px_mk = "";
        px_js = "";
        px_mj = "";
        px_xj = "";
        px_gzd = "";
    }

    /**
     * Loads the file formats with a POST carrying a=1. On success both the top strip and the
     * drawer grid are built on the shared list_wjge, strip first.
     */
    private void wenjiangeshi() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getScreen/getWjgs.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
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
                    // addAll appends, so the retry path clears list_wjge before calling this again
                    // to avoid listing formats twice.
                    list_wjge.addAll(fileFormatBean.getData().getWjgs());
                    wjgs_dingbu();
                    wjgs_chouti();
                } else {
                    Toast.makeText(NewGongjianActivity.this, fileFormatBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Horizontal file-format strip whose layout manager refuses vertical scrolling; its click
     * handler notifies both adapters because they share one list.
     */
    private void wjgs_dingbu() {
        /*顶部rv*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvWenjianGeshi.setLayoutManager(layoutManager);
        fileFormatAdapter = new FacadeFileFormatAdapter(this, list_wjge);
        rvWenjianGeshi.setAdapter(fileFormatAdapter);
        fileFormatAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    // fileFormat2Adapter is created by wjgs_chouti right after this method in the
                    // same callback, so it exists by the time a click can happen.
                    fileFormat2Adapter.notifyDataSetChanged();
                    page = 1 + "";
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_wjge.get(position).isB()) {
                    for (int i = 0; i < list_wjge.size(); i++) {
                        list_wjge.get(i).setB(false);
                    }
                    list_wjge.get(position).setB(true);
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = list_wjge.get(position).getWjgsname() + "";
                    page = 1 + "";
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }
            }
        });
    }

    /**
     * Three-column drawer grid of the same formats; its handler mirrors the strip's, so a choice
     * made in either place sets the same wjgs and the same flags.
     */
    private void wjgs_chouti() {
        rvWjgs.setLayoutManager(new GridLayoutManager(this, 3));
        fileFormat2Adapter = new FacadeFileFormat2Adapter(this, list_wjge);
        rvWjgs.setAdapter(fileFormat2Adapter);


        fileFormat2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    page = 1 + "";
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                } else if (!list_wjge.get(position).isB()) {
                    for (int i = 0; i < list_wjge.size(); i++) {
                        list_wjge.get(i).setB(false);
                    }
                    list_wjge.get(position).setB(true);
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();
                    wjgs = list_wjge.get(position).getWjgsname();
                    page = 1 + "";
                    imgDataBeanList.clear();
                    gjImgAdapter = null;
                    pmsl();
                }
            }
        });
    }

    /**
     * Loads the type list and builds its three-column grid inside the callback; the list and
     * adapter are locals captured by the click handler, so every load builds a new, unselected
     * set.
     */
    public void pmlx() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getScreen/getPmlx.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "平面楼形：" + e);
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
                Log.e("waa", "平面楼形：" + response);
                GongjianPmlxBean pmlxBean = new Gson().fromJson(response, GongjianPmlxBean.class);
                if (pmlxBean.getState() == 0) {
                    final List<GongjianPmlxBean.DataBean.PmlxBean> list_pmlx = new ArrayList<>();
                    list_pmlx.addAll(pmlxBean.getData().getPmlx());
                    rvPmlx.setLayoutManager(new GridLayoutManager(NewGongjianActivity.this, 3));
                    GongjianPmlxAdapter pmlxAdapter = new GongjianPmlxAdapter(NewGongjianActivity.this, list_pmlx);
                    rvPmlx.setAdapter(pmlxAdapter);
                    pmlxAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            if (list_pmlx.get(position).isB()) {
                                list_pmlx.get(position).setB(false);
                                pmlx = "";
                                pmlxAdapter.notifyDataSetChanged();
                                page = 1 + "";
                                imgDataBeanList.clear();
                                gjImgAdapter = null;
                                pmsl();
                            } else if (!list_pmlx.get(position).isB()) {
                                for (int i = 0; i < list_pmlx.size(); i++) {
                                    list_pmlx.get(i).setB(false);
                                }
                                list_pmlx.get(position).setB(true);
                                pmlxAdapter.notifyDataSetChanged();
                                // The chosen item's getPmlxame value becomes the pmlx request
                                // parameter.
                                pmlx = list_pmlx.get(position).getPmlxame();
                                page = 1 + "";
                                imgDataBeanList.clear();
                                gjImgAdapter = null;
                                pmsl();
                            }
                        }
                    });
                } else {
                    Toast.makeText(NewGongjianActivity.this, pmlxBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the keyword list and builds its grid the same way as the type list, with a single
     * choice stored in gjz.
     */
    public void gjz() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getScreen/getGjz.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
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
                    rvGjz.setLayoutManager(new GridLayoutManager(NewGongjianActivity.this, 3));
                    FacadeKeyWordAdapter keyWordAdapter = new FacadeKeyWordAdapter(NewGongjianActivity.this, list_gjz);
                    rvGjz.setAdapter(keyWordAdapter);
                    keyWordAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            if (list_gjz.get(position).isB()) {
                                list_gjz.get(position).setB(false);
                                gjz = "";
                                keyWordAdapter.notifyDataSetChanged();
                                page = 1 + "";
                                imgDataBeanList.clear();
                                gjImgAdapter = null;
                                pmsl();
                            } else if (!list_gjz.get(position).isB()) {
                                for (int i = 0; i < list_gjz.size(); i++) {
                                    list_gjz.get(i).setB(false);
                                }
                                list_gjz.get(position).setB(true);
                                keyWordAdapter.notifyDataSetChanged();
                                gjz = list_gjz.get(position).getGjzname();
                                page = 1 + "";
                                imgDataBeanList.clear();
                                gjImgAdapter = null;
                                pmsl();
                            }
                        }
                    });
                } else {
                    Toast.makeText(NewGongjianActivity.this, keyWordBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the two-level advanced options. Choosing a first-level option stores its key and
     * refills the second-level list but sends no request; a request goes out when the first-level
     * option is cleared or a second-level value is chosen or cleared, and the pair is sent only
     * while gjxx_value is non-empty.
     */
    private void gjxx() {
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getScreen/getGjxx.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "高级选项：" + e);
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
                Log.e("waa", "高级选项：" + response);
                // This response is used without a state check, unlike the other loaders: getData
                // goes straight into the first-level list.
                GongjianGjxxBean gjxxBean = new Gson().fromJson(response, GongjianGjxxBean.class);
                final List<GongjianGjxxBean.DataBean> list_gjxx = new ArrayList<>();
                list_gjxx.addAll(gjxxBean.getData());
                final List<GongjianGjxxBean.DataBean.ListBean> list_gjxx_2 = new ArrayList<>();
                rvGjxx1.setLayoutManager(new GridLayoutManager(NewGongjianActivity.this, 3));
                GongjianGjxx1Adapter gjxx1Adapter = new GongjianGjxx1Adapter(NewGongjianActivity.this, list_gjxx);
                rvGjxx1.setAdapter(gjxx1Adapter);
                gjxx1Adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        if (list_gjxx.get(position).isB()) {
                            list_gjxx.get(position).setB(false);
                            gjxx_key = "";
                            gjxx1Adapter.notifyDataSetChanged();
                            page = 1 + "";
                            imgDataBeanList.clear();
                            gjImgAdapter = null;
                            pmsl();
                        } else if (!list_gjxx.get(position).isB()) {
                            for (int i = 0; i < list_gjxx.size(); i++) {
                                list_gjxx.get(i).setB(false);
                            }
                            list_gjxx.get(position).setB(true);
                            gjxx1Adapter.notifyDataSetChanged();
                            gjxx_key = list_gjxx.get(position).getKey();
                            // The second-level list is refilled in place because gjxx2Adapter was
                            // built on this same list object.
                            list_gjxx_2.clear();
                            list_gjxx_2.addAll(list_gjxx.get(position).getList());
                            for (int i = 0; i < list_gjxx_2.size(); i++) {
                                list_gjxx_2.get(i).setB(false);
                            }
                            gjxx2Adapter.notifyDataSetChanged();

                        }
                    }
                });


                if (list_gjxx.size() > 0) {
                    // Before any choice, the second level shows the options of the first
                    // first-level entry with no flags set by this code.
                    list_gjxx_2.addAll(list_gjxx.get(0).getList());
                }

                rvGjxx2.setLayoutManager(new GridLayoutManager(NewGongjianActivity.this, 3));
                gjxx2Adapter = new GongjianGjxx2Adapter(NewGongjianActivity.this, list_gjxx_2);
                rvGjxx2.setAdapter(gjxx2Adapter);
                gjxx2Adapter.setOnMyClick(new IMyonclickListener() {
                    @Override
                    public void setOnclickListener(int position) {
                        if (list_gjxx_2.get(position).isB()) {
                            list_gjxx_2.get(position).setB(false);
                            gjxx_value = "";
                            gjxx2Adapter.notifyDataSetChanged();
                            page = 1 + "";
                            imgDataBeanList.clear();
                            gjImgAdapter = null;
                            pmsl();
                        } else if (!list_gjxx_2.get(position).isB()) {
                            for (int i = 0; i < list_gjxx_2.size(); i++) {
                                list_gjxx_2.get(i).setB(false);
                            }
                            list_gjxx_2.get(position).setB(true);
                            gjxx2Adapter.notifyDataSetChanged();
                            gjxx_value = list_gjxx_2.get(position).getValue();
                            page = 1 + "";
                            imgDataBeanList.clear();
                            gjImgAdapter = null;
                            pmsl();
                        }


                    }
                });
            }
        });
    }

    /**
     * Both request maps start from a=1 and add each filter only when set. For example fl_1 set to
     * A, px_mk "1" and vip 2 give {a=1, fl1=A, mk=0, datatype=1}. The count in the response is
     * stored before netData runs, so loadMore compares against the count for the same filters.
     */
    private void pmsl() {
        refresh.setNoMoreData(false);//筛选变了，可以再往后翻
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();//筛选时已清空的列表，还挂着的旧适配器也要知道
        }
        Map<String, String> map = new HashMap<>();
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
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        if (!pmlx.equals("")) {
            map.put("pmlx", pmlx);
        }
        // The advanced option goes in under its own key, so its parameter name comes from the
        // server's option list, not from this code.
        if (!gjxx_value.equals("")) {
            map.put(gjxx_key, gjxx_value);
        }

        //排序
        if (px_fbsj.equals("1")) {
            map.put("fbsj", "0");
        }
        if (px_mk.equals("1")) {
            map.put("mk", "0");
        }
        if (px_js.equals("1")) {
            map.put("js", "0");
        }
        if (px_mj.equals("1")) {
            map.put("mj", "0");
        }
        if (px_xj.equals("1")) {
            map.put("sj", "0");
        }
        if (px_gzd.equals("1")) {
            map.put("gzd", "0");
        }

        //个人会员
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", "1");
            }
            if (wysc == 2) {
                map.put("datatype", "2");
            }
        }


        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getDataNum.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "平面数量：" + e);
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
                Log.e("waa", "平面数量：" + response);
                JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);
                // A state of 0 means success: pm_num is stored first, then the page is requested;
                // any other state shows the server message and no list request is sent.
                if (numBean.getState() == 0) {
                    pm_num = numBean.getData().getDatanum();
                    netData();
                } else {
                    Toast.makeText(NewGongjianActivity.this, numBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same parameters as pmsl plus page and uid, and turns the answer into the grid and
     * the data for the full-screen image viewer. On page one a new adapter is built; on later
     * pages rows are added to the existing one through loadData.
     */
    public void netData() {

        // 筛选重置到第一页时，加载更多的页码也从第一页重新计数
        if (page.equals("1")) {
            x = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("uid", uid);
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
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        if (!wjgs.equals("")) {
            map.put("wjgs", wjgs);
        }
        if (!pmlx.equals("")) {
            map.put("pmlx", pmlx);
        }
        if (!gjxx_value.equals("")) {
            map.put(gjxx_key, gjxx_value);
        }

        //排序
        if (px_fbsj.equals("1")) {
            map.put("fbsj", "0");
        }
        if (px_mk.equals("1")) {
            map.put("mk", "0");
        }
        if (px_js.equals("1")) {
            map.put("js", "0");
        }
        if (px_mj.equals("1")) {
            map.put("mj", "0");
        }
        if (px_xj.equals("1")) {
            map.put("sj", "0");
        }
        if (px_gzd.equals("1")) {
            map.put("gzd", "0");
        }


        //个人会员
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", "1");
            }
            if (wysc == 2) {
                map.put("datatype", "2");
            }
        }


        // The JSONObject is built only to log the parameters; the request itself sends the map as
        // form fields.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json+"");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_GongJian/getDataList.ashx");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("waa", "平面列表：" + e);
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

                if (response.length() > 3000) {//分段打印(字符串长度过长，控制台输出不完整)
                    for (int i = 0; i < response.length(); i += 3000) {
                        if (i + 3000 < response.length()) {
                            Log.e("waa" + i, "平面列表:" + response.substring(i, i + 3000));
                        } else {        // 最后剩余的长度不足3000个字符，单独打印
                            Log.e("waa" + i, "平面列表:" + response.substring(i, response.length()));
                        }
                    }
                } else {
                    Log.e("waa", "平面列表:" + response);
                }

                // A state of 0 means success; otherwise the server message is shown and the grid
                // is left as it was.
                listBean = new Gson().fromJson(response, GongjianListBean.class);
                if (listBean.getState() == 0) {
                    progress.setVisibility(View.GONE);
                    networkErrorView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (page.equals("1")) {
                        if ((progress != null) && (recyclerView != null)) {
                            progress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                    }

                    // gjImgAdapter is non-null here on later pages, since only page one builds it
                    // and loadMore asks for a later page only while it exists.
                    if (!page.equals("1")) {
                        gjImgAdapter.loadData(listBean.getData().getPmlist());//不是第一页时加载
                    }
                    if (page.equals("1")) {
                        // Filter handlers already emptied this list, but the retry path reaches
                        // page one without doing so, and this keeps the rows from being listed
                        // twice.
                        imgDataBeanList.clear();
                    }
                    imgDataBeanList.addAll(listBean.getData().getPmlist());


                    // Flattens every collected row into one viewer bean per big image and rebuilds
                    // it from all rows on each page. Rows with 3 and 2 images give 5 beans, with
                    // position labels 1/3, 2/3, 3/3, 1/2, 2/2 and top numbers 1, 1, 1, 2, 2.
                    List<GjpmImgShowBean> imgInfoList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        for (int j = 0; j < imgDataBeanList.get(i).getBigImgs().size(); j++) {
                            GjpmImgShowBean gjpmImgShowBean = new GjpmImgShowBean();
                            gjpmImgShowBean.setOriginUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                            gjpmImgShowBean.setThumbnailUrl(imgDataBeanList.get(i).getBigImgs().get(j));
                            gjpmImgShowBean.setAllData(pm_num + "");
                            gjpmImgShowBean.setMoney(imgDataBeanList.get(i).getJe());
                            gjpmImgShowBean.setTitle(imgDataBeanList.get(i).getZlname());
                            gjpmImgShowBean.setZlgs(imgDataBeanList.get(i).getWjgs());
                            gjpmImgShowBean.setZlbh(imgDataBeanList.get(i).getBh());
                            gjpmImgShowBean.setIsSc(imgDataBeanList.get(i).getIsSC());
                            gjpmImgShowBean.setXmid(imgDataBeanList.get(i).getXmid());
                            gjpmImgShowBean.setM_id(imgDataBeanList.get(i).getId() + "");
                            gjpmImgShowBean.setDownSHow((j + 1) + "/" + imgDataBeanList.get(i).getBigImgs().size());
                            gjpmImgShowBean.setTopNum(i + 1);
                            gjpmImgShowBean.setPage(page);
                            gjpmImgShowBean.setZjzt(imgDataBeanList.get(i).getZjzt() + "");
                            gjpmImgShowBean.setIszj(imgDataBeanList.get(i).getIszj() + "");
                            gjpmImgShowBean.setRwbh(imgDataBeanList.get(i).getRwbh() + "");
                            gjpmImgShowBean.setTgtgnum(imgDataBeanList.get(i).getTgtgnum() + "");

                            // Each bean also carries the current filter, sort and toggle state
                            // next to the row's own data, so the viewer gets the query that
                            // produced the list.
                            gjpmImgShowBean.setFl2(fl_2);
                            gjpmImgShowBean.setFl3(fl_3);
                            gjpmImgShowBean.setPmlx(pmlx);
                            gjpmImgShowBean.setGjz(gjz);
                            gjpmImgShowBean.setCs(imgDataBeanList.get(i).getCs());
                            gjpmImgShowBean.setMk(imgDataBeanList.get(i).getMk());
                            gjpmImgShowBean.setJs(imgDataBeanList.get(i).getJs());
                            gjpmImgShowBean.setJzlx(imgDataBeanList.get(i).getFl1());
                            // These four fields are always set to empty strings for this list.
                            gjpmImgShowBean.setBzcmj("");
                            gjpmImgShowBean.setZmj("");
                            gjpmImgShowBean.setDy("");
                            gjpmImgShowBean.setSslp("");
                            gjpmImgShowBean.setFl1(fl_1);
                            gjpmImgShowBean.setWjgs(wjgs);
                            gjpmImgShowBean.setGjxx_key(gjxx_key);
                            gjpmImgShowBean.setGjxx_value(gjxx_value);


                            gjpmImgShowBean.setPx_fbsj(px_fbsj);
                            gjpmImgShowBean.setPx_gzd(px_gzd);
                            gjpmImgShowBean.setPx_js(px_js);
                            gjpmImgShowBean.setPx_mj(px_mj);
                            gjpmImgShowBean.setPx_mk(px_mk);
                            gjpmImgShowBean.setPx_xj(px_xj);
                            gjpmImgShowBean.setVip(vip + "");
                            gjpmImgShowBean.setWysc(wysc + "");


                            imgInfoList.add(gjpmImgShowBean);
                        }
                    }

                    // One id per row, in the same order as imgDataBeanList, so a row position
                    // picks its id.
                    List<String> imgIdList = new ArrayList<>();
                    for (int i = 0; i < imgDataBeanList.size(); i++) {
                        String imgId = imgDataBeanList.get(i).getId()+"";
                        imgIdList.add(imgId);
                    }


                    // Only page one creates the adapter and layout manager; later pages keep the
                    // existing adapter, which is why gjImgAdapter must be null before a filtered
                    // reload.
                    if (page.equals("1")) {
                        gjImgAdapter = new GongjianListAdapter(NewGongjianActivity.this, imgDataBeanList);
                        recyclerView.setLayoutManager(new GridLayoutManager(NewGongjianActivity.this, 2));
                        recyclerView.setAdapter(gjImgAdapter);
                    }


                    // The listener is set again on every page so it captures the newest
                    // imgInfoList and imgIdList built above.
                    gjImgAdapter.setOnMyClick(new IMyonclickListener() {
                        @Override
                        public void setOnclickListener(int position) {
                            // Opens the image viewer at the clicked row position with that row's
                            // id and the whole flattened bean list, showing the download, close,
                            // drag-to-close and tap-to-close options.
                            GjpmImgView.getInstance()
                                    .setContext(NewGongjianActivity.this)
                                    .setIndex(position)//定位位置
                                    .setImgRid(imgIdList.get(position))//返回哪个
                                    .setImageInfoList(imgInfoList)//返回bean
                                    .setShowDownButton(true)//是否下载
                                    .setLoadStrategy(GjpmImgView.LoadStrategy.AlwaysOrigin)
                                    .setFolderName("BigImageViewDownload")
                                    .setScaleLevel(1, 2, 3)
                                    .setZoomTransitionDuration(300)//动画时长&滚动
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableClickClose(true)
                                    .start();
                        }
                    });

                } else {
                    Toast.makeText(NewGongjianActivity.this, listBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * One handler for back, drawer, search, sort overlay, the two toggles, the collect button and
     * the network error retry.
     */
    @OnClick({R.id.iv_back, R.id.iv_chouti, R.id.rl_sousuo, R.id.ll_paixv, R.id.ll_paixv_heibanjing, R.id.ll_vip, R.id.ll_wangyou_shangchuan, R.id.ll_woyao_zhengji, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chouti:
                // The filter drawer slides in from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.rl_sousuo:
                Intent intent = new Intent(this, GongjianSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_paixv_heibanjing:
                rlPaixvHeibeijing.setVisibility(View.GONE);
                break;
            case R.id.ll_paixv:
                // Tapping the sort bar shows the overlay or hides it again; tapping the dark area
                // around it only hides it.
                if (rlPaixvHeibeijing.getVisibility() == View.VISIBLE) {
                    rlPaixvHeibeijing.setVisibility(View.GONE);
                } else {
                    rlPaixvHeibeijing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_vip:
                // Turning vip on also turns wysc off and swaps both icons; turning it off leaves
                // wysc alone. Either way the list reloads from page one.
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
                imgDataBeanList.clear();
                gjImgAdapter = null;
                pmsl();
                break;
            case R.id.ll_wangyou_shangchuan:
                // Mirror of the vip case: turning wysc on also turns vip off.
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
                imgDataBeanList.clear();
                gjImgAdapter = null;
                pmsl();
                break;
            case R.id.ll_woyao_zhengji:
                // Login state is read at click time, so a login done after onCreate is seen here;
                // an empty uid brings up a prompt whose confirm button opens the login screen.
                uname = SharedPreferenceUtil.getStringData("userName");
                uid = SharedPreferenceUtil.getStringData("userId");
                if (uid.equals("")) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(NewGongjianActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    Intent intent1 = new Intent(this, MyZhengjiActivity.class);
                    // The next screen gets a fixed type extra naming this listing category.
                    intent1.putExtra("type", "公建平面");
                    startActivity(intent1);
                }
                break;
            case R.id.network_error_view:
                // Retry: the spinner shows, a background thread waits 1500 ms, then on the UI
                // thread the category and file-format lists are cleared and every loader runs
                // again. loadMore is not called again because its listener is still attached.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    list_moren_leixing.clear();
                                    list_fenji_1_leixing.clear();
                                    list_fenji_2_leixing.clear();
                                    list_fenji_3_leixing.clear();
                                    list_wjge.clear();
                                    leixing();
                                    paixv();
                                    wenjiangeshi();
                                    pmlx();
                                    gjz();
                                    gjxx();
                                    pmsl();
                                }
                            });

                        } catch (InterruptedException e) {
                            // An interrupted wait only prints the stack trace and skips the
                            // reload, leaving the spinner showing.
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }


    /**
     * The back key closes the open drawer first, then the sort overlay, and only then finishes the
     * activity; it is always consumed, while other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//处理返回键
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            // Both views are looked up by id on each back press; start_drawer is the drawer panel
            // that closeDrawer closes.
            RelativeLayout start_drawer = (RelativeLayout) findViewById(R.id.start_drawer);
            RelativeLayout rl_paixv_heibeijing = (RelativeLayout) findViewById(R.id.rl_paixv_heibeijing);

            if (start_drawer.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(start_drawer);//关闭侧滑菜单
                ret = true;
                Log.e("waa", "隐藏滑动菜单");
            } else if (rl_paixv_heibeijing.getVisibility() == View.VISIBLE) {
                ret = true;
                rlPaixvHeibeijing.setVisibility(View.GONE);
            } else {
                finish();
                ret = true;
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


}
