/*
 * Shows a filterable, paged two-column list of items fetched from a remote API, with filters
 * spread over a top bar, a sort overlay and a side drawer. On start it fetches the option lists (a
 * three-level category tree, default category shortcuts, file formats, jzfg and gjz) and builds a
 * single-select grid for each. Every filter tap writes its choice into shared fields, sets page to
 * "1", nulls listAdapter and calls jgsl(), which asks the count endpoint first and then netData()
 * for the list. Pull-up loading adds pages until jg_num items are shown, and tapping an item opens
 * a full-screen image viewer.
 */
package cn.torrabex.module.home.jgxp;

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
import cn.torrabex.adapter.JIngguanListAdapter;
import cn.torrabex.adapter.JingGuanDefaultClassifyAdapter;
import cn.torrabex.adapter.JingGuanFileFormatAdapter;
import cn.torrabex.adapter.JingGuanPaixvAdapter;
import cn.torrabex.adapter.JingguanClassify1Adapter;
import cn.torrabex.adapter.JingguanClassify2Adapter;
import cn.torrabex.adapter.JingguanClassify3Adapter;
import cn.torrabex.adapter.JingguanFileFormat2Adapter;
import cn.torrabex.adapter.JingguanKeyWordAdapter;
import cn.torrabex.adapter.JingguanStyleAdapter;
import cn.torrabex.bean.JgxpImgShowBean;
import cn.torrabex.bean.JingguanClassBean;
import cn.torrabex.bean.JingguanFileFormatBean;
import cn.torrabex.bean.JingguanJzfgBean;
import cn.torrabex.bean.JingguanKeyWordBean;
import cn.torrabex.bean.JingguanListBean;
import cn.torrabex.bean.JingguanNumBean;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.module.home.hx.MyZhengjiActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.myview.JgxpImgView;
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
 * Every request is built from the filter fields below, so they are the single source of truth for
 * both the count and the list call; any new filter must be written into a field and then trigger
 * the same reset sequence (page "1", listAdapter null, jgsl()) used by every existing handler.
 */
public class NewJingGuanActivity extends AppCompatActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null until that call has
     * run; several network callbacks still null-check networkErrorView and progress before
     * touching them.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_ziliao_num)
    TextView tvZiliaoNum;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.iv_wangyou_shangchuan)
    ImageView ivWangyouShangchuan;
    @BindView(R.id.ll_wangyou_shangchuan)
    LinearLayout llWangyouShangchuan;
    @BindView(R.id.ll_paixv)
    LinearLayout llPaixv;
    @BindView(R.id.iv_chouti)
    ImageView ivChouti;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_fenlei_1)
    RecyclerView rvFenlei1;
    @BindView(R.id.rv_fenlei_2)
    RecyclerView rvFenlei2;
    @BindView(R.id.rv_fenlei_3)
    RecyclerView rvFenlei3;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.rv_wenjian_geshi)
    RecyclerView rvWenjianGeshi;
    @BindView(R.id.rv_jzfg)
    RecyclerView rvJzfg;
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_moren_fenlei)
    RecyclerView rvMorenFenlei;
    @BindView(R.id.rv_paixv)
    RecyclerView rvPaixv;
    @BindView(R.id.rl_paixv_heibeijing)
    RelativeLayout rlPaixvHeibeijing;
    @BindView(R.id.ll_paixv_heibanjing)
    LinearLayout llPaixvHeibanjing;
    @BindView(R.id.tv_paixv)
    TextView tvPaixv;
    @BindView(R.id.rv_wjgs)
    RecyclerView rvWjgs;
    /**
     * Read from SharedPreferences in onCreate and again when the collection entry is tapped;
     * netData sends it as the uid parameter on every list page.
     */
    String uid;
    String uname;
    /**
     * Total item count for the current filters, set only by a successful jgsl() response; it is
     * the ceiling for pull-up loading and is copied into every viewer entry as allData.
     */
    int jg_num;
    /**
     * num, page and x start out as 1, "1" and 1 because field initializers run in order; page is
     * the string actually sent to the server and compared against "1" to decide between rebuilding
     * and appending.
     */
    int num = 1;
    String page = num +"";
    int x = Integer.parseInt(page);
    /**
     * Stays at 1 or 2; the click handler that sets it to 2 forces wysc back to 1, so at most one
     * of the two data-type filters is active and the datatype parameter has one source.
     */
    int vip = 1;//2代表筛选vip
    int wysc = 1;//2代表筛选网友上传

    //景观列表的数据源
    JIngguanListAdapter listAdapter;
    /**
     * Accumulates the items of every page loaded since the last page-1 response; the viewer lists
     * and id list in netData are rebuilt from all of it, not just the newest page.
     */
    List<JingguanListBean.DataBean.JglistBean> imgDataBeans = new ArrayList<>();

    //初始化分类
    List<JingguanClassBean.DataBean.MrJzlxBean> list_moren_leixing = new ArrayList<>();
    /**
     * Created in moren_fenlei; the level-3 click handler in fenji_fenlei also updates it, which
     * works because both are built in the same leixing response before any click can happen.
     */
    JingGuanDefaultClassifyAdapter defaultClassifyAdapter;
    /**
     * Holds the whole category tree; the level-2 and level-3 lists below only hold the children of
     * whatever is currently expanded and are refilled in place, so their adapters must be notified
     * after every clear/addAll.
     */
    List<JingguanClassBean.DataBean.FjJzlxBean> list_fenji_1_leixing = new ArrayList<>();
    JingguanClassify1Adapter classify1Adapter;
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean> list_fenji_2_leixing = new ArrayList<>();
    JingguanClassify2Adapter classify2Adapter;
    List<JingguanClassBean.DataBean.FjJzlxBean.Fl2listBean.Fl3listBean> list_fenji_3_leixing = new ArrayList<>();
    JingguanClassify3Adapter classify3Adapter;
    /**
     * Names of the selected category at each level; an empty string means that level adds no
     * parameter to the requests. Clearing a higher level always clears the lower ones too.
     */
    String fl_1 = "", fl_2 = "", fl_3 = "", mrfl = "";

    //建筑风格及关键字、文件格式
    String jzfg = "";//建筑风格
    String gjz = "";//关键字
    /**
     * One list backs both file-format adapters (the top strip and the drawer grid), so a selection
     * flag set through either is visible in both once each adapter is notified.
     */
    List<JingguanFileFormatBean.DataBean.WjgsBean> list_wjge = new ArrayList<>();
    JingGuanFileFormatAdapter fileFormatAdapter;
    JingguanFileFormat2Adapter fileFormat2Adapter;
    /**
     * Name of the selected file format, sent as wjgs; empty means no format filter.
     */
    String wjgs = "";

    //排序
    String px = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before the loader calls below, since they and their callbacks
        // use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moban);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        uname = SharedPreferenceUtil.getStringData("userName");
        uid = SharedPreferenceUtil.getStringData("userId");
        // Each loader starts its own asynchronous request, so the option grids and the first list
        // page can arrive in any order; the list does not wait for the filter options. jgsl() runs
        // last and kicks off the count-then-list chain.
        leixing();
        loadMore();
        paixv();
        wenjiangeshi();
        jzfg();
        gjz();
        jgsl();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Only pull-up loading is enabled; page 1 is always reloaded through a filter change or
        // the retry view, never by pulling down.
        refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        // The listener is attached once here and reads page, jg_num and listAdapter at the moment
        // it fires, so it always follows the latest filter reset.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The paging decision runs 2000 ms after the pull gesture, so a filter reset made
                // in that window is already visible when the checks below run.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // listAdapter is null between a filter reset and the arrival of the new
                        // first page; the spinner is simply stopped and no page is requested.
                        if (listAdapter == null) {
                            refreshLayout.finishLoadMore();
                        } else if (listAdapter.getItemCount() >= jg_num) {
                            //结束加载数据
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Advances the page by one, e.g. with page "2", jg_num 45 and 20 items
                            // shown, page becomes "3" and that page is requested; once the count
                            // reaches 45 the branch above ends loading for good.
                            x = Integer.parseInt(page) + 1;
                            page = x + "";
                            // netData is asynchronous, so the loading indicator is finished right
                            // away rather than when the page actually arrives.
                            netData();
                            //加载完成
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * 景观数量
     */
    private void jgsl() {
        // Re-arms load-more, because a previous finishLoadMoreWithNoMoreData would otherwise keep
        // blocking pages for the new filter set.
        refresh.setNoMoreData(false);
        Map<String, String> map = new HashMap<>();
        // The count request carries a fixed "a" entry that netData does not send; the filter
        // entries below must stay identical to netData's so the count matches the list it limits.
        map.put("a", "1");
        // Each string filter is sent under its own key only when non-empty, so cleared filters
        // disappear from the request instead of being sent blank.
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

        // px "1" adds gzd=0 and px "2" adds fbsj=0; the default sort (empty px) adds neither key.
        if (!px.equals("")) {
            if (px.equals("1")) {//关注度
                map.put("gzd", "0");
            }

            if (px.equals("2")) {//发布时间
                map.put("fbsj", "0");
            }
        }

        // Both at 1 means no datatype key; vip 2 sends datatype 1 and wysc 2 sends datatype 2. If
        // both were 2 the wysc value would win because it is written last, but the click handlers
        // never allow that.
        if (vip != 1 || wysc != 1) {
            if (vip == 2) {
                map.put("datatype", "1");
            }

            if (wysc == 2) {
                map.put("datatype", "2");
            }
        }


        OkHttpUtils.post()//
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getDataNum.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // A failed count shows the retry view and hides the spinner;
                                 // jg_num and the list keep their old values and netData is not
                                 // called.
                                 Log.e("waa", "景观数量：" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }

                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 // A response hides the retry view even before its state is
                                 // checked.
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 Log.e("waa", "景观数量：" + response);
                                 final JingguanNumBean numBean = new Gson().fromJson(response, JingguanNumBean.class);
                                 // State 0 is the success case; only then is the ceiling updated
                                 // and the list fetched, so the list always follows a fresh count.
                                 // Any other state leaves both unchanged without a message.
                                 if (numBean.getState() == 0) {
                                     jg_num = numBean.getData().getDatanum();
                                     netData();//景观列表
                                 }
                             }
                         }
                );
    }


    /**
     * 分类
     */
    private void leixing() {
        // A plain GET with no parameters; the response carries both the default entries and the
        // full category tree.
        OkHttpUtils.get()
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getScreen/getJzlx.ashx")
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "景观类型：" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }

                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 Log.e("waa", "景观类型：" + response);
                                 final JingguanClassBean classBean = new Gson().fromJson(response, JingguanClassBean.class);
                                 if (classBean.getState() == 0) {
                                     // addAll appends, so these lists must be empty before a
                                     // reload; the retry handler clears them before calling
                                     // leixing again.
                                     list_moren_leixing.addAll(classBean.getData().getMr_jzlx());
                                     moren_fenlei();//默认分类

                                     // fenji_fenlei fills the level-2 and level-3 grids from the
                                     // first entries of this tree, so the tree must be loaded
                                     // before it runs.
                                     list_fenji_1_leixing.addAll(classBean.getData().getFj_jzlx());
                                     fenji_fenlei();//分级分类
                                 } else {
                                     Toast.makeText(NewJingGuanActivity.this, classBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }

    /**
     * 分级分类
     */
    private void fenji_fenlei() {
        //1级
        rvFenlei1.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps a reference to the field list, so later clear/addAll calls on that
        // list change what the grid shows once it is notified.
        classify1Adapter = new JingguanClassify1Adapter(this, this.list_fenji_1_leixing);
        rvFenlei1.setAdapter(classify1Adapter);
        classify1Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Tapping the selected level-1 item toggles it off; the lower-level lists keep
                // their contents but all three filter names are cleared and page 1 is reloaded.
                if (list_fenji_1_leixing.get(position).isB()) {
                    list_fenji_1_leixing.get(position).setB(false);
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";
                    classify1Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    jgsl();
                } else if (!list_fenji_1_leixing.get(position).isB()) {
                    // Single selection: every flag is cleared before the tapped one is set.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                    }
                    list_fenji_1_leixing.get(position).setB(true);
                    classify1Adapter.notifyDataSetChanged();

                    fl_1 = list_fenji_1_leixing.get(position).getFl1name();//一级名
                    fl_2 = "";
                    fl_3 = "";

                    //2级
                    list_fenji_2_leixing.clear();
                    // Level 2 is replaced by the tapped node's children with every flag reset, so
                    // a selection made under an earlier level-1 choice does not reappear.
                    list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(position).getFl2list());
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    classify2Adapter.notifyDataSetChanged();

                    //3级
                    list_fenji_3_leixing.clear();
                    // Level 3 is filled from the first level-2 child even though no level-2 item
                    // is selected yet; e.g. if that first child has four children, the third grid
                    // shows those four unselected while fl_2 and fl_3 stay empty.
                    if (list_fenji_2_leixing.size() > 0) {
                        if (list_fenji_2_leixing.get(0).getFl3list().size() > 0) {
                            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
                            for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                                list_fenji_3_leixing.get(i).setB(false);
                            }
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();


                    // Same reset sequence as every filter: first page, no adapter, count then
                    // list.
                    page = "1";
                    listAdapter = null;
                    jgsl();


                }
            }
        });

        //2级
        if (list_fenji_1_leixing.size() > 0) {
            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(0).getFl2list());
        }

        rvFenlei2.setLayoutManager(new GridLayoutManager(this, 3));
        classify2Adapter = new JingguanClassify2Adapter(this, this.list_fenji_2_leixing);
        rvFenlei2.setAdapter(classify2Adapter);
        // The level-2 handler mirrors level 1 one step down: toggling off clears fl_2 and fl_3,
        // toggling on keeps fl_1 and reloads level 3 from the tapped node.
        classify2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_fenji_2_leixing.get(position).isB()) {
                    list_fenji_2_leixing.get(position).setB(false);
                    fl_2 = "";
                    classify2Adapter.notifyDataSetChanged();

                    // fl_3 is cleared along with fl_2, since a level-3 name only applies under a
                    // chosen level-2 node.
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    jgsl();
                } else if (!list_fenji_2_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_2_leixing.size(); i++) {
                        list_fenji_2_leixing.get(i).setB(false);
                    }
                    list_fenji_2_leixing.get(position).setB(true);

                    classify2Adapter.notifyDataSetChanged();

                    fl_2 = list_fenji_2_leixing.get(position).getFl2name();

                    //3级
                    list_fenji_3_leixing.clear();

                    // getFl3list() is dereferenced without a null check here and above, so every
                    // level-2 node is expected to carry a list, possibly empty.
                    if (list_fenji_2_leixing.get(position).getFl3list().size() > 0) {
                        list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(position).getFl3list());
                        for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                            list_fenji_3_leixing.get(i).setB(false);
                        }
                    }
                    classify3Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    jgsl();

                }
            }
        });

        //3级
        if (list_fenji_2_leixing.size() > 0) {
            // Initial level 3 comes from the first level-2 entry, matching how level 2 was seeded
            // from the first level-1 entry.
            list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(0).getFl3list());
        }
        rvFenlei3.setLayoutManager(new GridLayoutManager(this, 3));
        classify3Adapter = new JingguanClassify3Adapter(this, this.list_fenji_3_leixing);
        rvFenlei3.setAdapter(classify3Adapter);
        classify3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Deselecting a level-3 item clears fl_3 and the highlight on every default
                // shortcut, since a shortcut always names a full three-level path.
                if (list_fenji_3_leixing.get(position).isB()) {
                    list_fenji_3_leixing.get(position).setB(false);
                    fl_3 = "";
                    classify3Adapter.notifyDataSetChanged();

                    //默认分类
                    for (int y = 0; y < list_moren_leixing.size(); y++) {
                        // The adapter is notified inside the loop, once per entry; the effect is
                        // the same as notifying once after it.
                        list_moren_leixing.get(y).setB(false);
                        defaultClassifyAdapter.notifyDataSetChanged();
                    }
                    page = "1";
                    listAdapter = null;
                    jgsl();
                } else if (!list_fenji_3_leixing.get(position).isB()) {
                    for (int i = 0; i < list_fenji_3_leixing.size(); i++) {
                        list_fenji_3_leixing.get(i).setB(false);
                    }
                    list_fenji_3_leixing.get(position).setB(true);
                    classify3Adapter.notifyDataSetChanged();

                    fl_3 = list_fenji_3_leixing.get(position).getFl3name();

                    // A default shortcut is highlighted when all three ids match the tapped item:
                    // for example, a shortcut with fl1id 5, fl2id 12 and id 40 lights up for a
                    // level-3 item with fl1id 5, fl2id 12 and fl3id 40.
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
                    jgsl();
                }
            }
        });
    }

    /**
     * 默认分类
     */
    private void moren_fenlei() {
        // The default shortcuts sit in a single horizontal strip; each entry points to one
        // level-1, level-2 and level-3 node through fl1id, fl2id and id.
        rvMorenFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultClassifyAdapter = new JingGuanDefaultClassifyAdapter(this, this.list_moren_leixing);
        rvMorenFenlei.setAdapter(defaultClassifyAdapter);
        defaultClassifyAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Toggling a shortcut off resets the whole tree and clears all category filters,
                // not just the shortcut itself.
                if (list_moren_leixing.get(position).isB()) {
                    list_moren_leixing.get(position).setB(false);
                    defaultClassifyAdapter.notifyDataSetChanged();

                    // Flags are cleared on every node of the tree, including children not
                    // currently shown, so no stale selection resurfaces when another branch is
                    // expanded later.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        list_fenji_1_leixing.get(i).setB(false);
                        for (int j = 0; j < list_fenji_1_leixing.get(i).getFl2list().size(); j++) {
                            list_fenji_1_leixing.get(i).getFl2list().get(j).setB(false);
                            for (int g = 0; g < list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().size(); g++) {
                                list_fenji_1_leixing.get(i).getFl2list().get(j).getFl3list().get(g).setB(false);
                            }
                        }
                    }

                    // Both lists are emptied first because fenji_fenlei only appends; it then
                    // rebuilds all three adapters and click handlers and reseeds levels 2 and 3
                    // from the first tree entries.
                    list_fenji_2_leixing.clear();
                    list_fenji_3_leixing.clear();
                    fenji_fenlei();

                    mrfl = "";

                    //1级2级3级
                    fl_1 = "";
                    fl_2 = "";
                    fl_3 = "";

                    page = "1";
                    listAdapter = null;
                    jgsl();
                } else if (!list_moren_leixing.get(position).isB()) {
                    // Single selection among shortcuts, followed by a full reset of the tree's
                    // flags before the shortcut's path is applied.
                    for (int i = 0; i < list_moren_leixing.size(); i++) {
                        list_moren_leixing.get(i).setB(false);
                    }
                    list_moren_leixing.get(position).setB(true);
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

                    // Walks the tree by id: the level-1 node matching fl1id is selected and its
                    // name stored, its children become level 2, the child matching fl2id is
                    // selected and its children become level 3, and the level-3 child whose fl3id
                    // equals the shortcut's id is selected.
                    for (int i = 0; i < list_fenji_1_leixing.size(); i++) {
                        if (list_fenji_1_leixing.get(i).getFl1id() == list_moren_leixing.get(position).getFl1id()) {
                            list_fenji_1_leixing.get(i).setB(true);
                            fl_1 = list_fenji_1_leixing.get(i).getFl1name();//一级
                            classify1Adapter.notifyDataSetChanged();

                            list_fenji_2_leixing.clear();
                            list_fenji_2_leixing.addAll(list_fenji_1_leixing.get(i).getFl2list());//二级的一组数据
                            classify2Adapter.notifyDataSetChanged();
                            // Each filter name is assigned only when its id matches, so the level
                            // grids and fl_1, fl_2 and fl_3 follow the shortcut's path exactly as
                            // far as the tree contains it.
                            for (int j = 0; j < list_fenji_2_leixing.size(); j++) {
                                if (list_fenji_2_leixing.get(j).getFl2id() == list_moren_leixing.get(position).getFl2id()) {
                                    list_fenji_2_leixing.get(j).setB(true);
                                    fl_2 = list_fenji_2_leixing.get(j).getFl2name();//二级
                                    classify2Adapter.notifyDataSetChanged();

                                    list_fenji_3_leixing.clear();
                                    list_fenji_3_leixing.addAll(list_fenji_2_leixing.get(j).getFl3list());//三级的一组数据
                                    classify3Adapter.notifyDataSetChanged();

                                    for (int g = 0; g < list_fenji_3_leixing.size(); g++) {
                                        if (list_fenji_3_leixing.get(g).getFl3id() == list_moren_leixing.get(position).getId()) {
                                            list_fenji_3_leixing.get(g).setB(true);
                                            fl_3 = list_fenji_3_leixing.get(g).getFl3name();//三级
                                            classify2Adapter.notifyDataSetChanged();

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The shortcut's fl3 value is kept in mrfl before the usual page-1 reload.
                    mrfl = list_moren_leixing.get(position).getFl3();
                    page = "1";
                    listAdapter = null;
                    jgsl();
                }
            }
        });
    }

    /**
     * 文件格式
     */
    private void wenjiangeshi() {
        // The file-format list is requested by POST with the same fixed "a" entry used by the
        // count request.
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils.post()//
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getScreen/getWjgs.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "文件格式：" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }

                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 Log.e("waa", "文件格式：" + response);
                                 final JingguanFileFormatBean fileFormatBean = new Gson().fromJson(response, JingguanFileFormatBean.class);
                                 // On success the formats are appended to list_wjge and both views
                                 // are built over that one list; a failure only toasts the server
                                 // message.
                                 if (fileFormatBean.getState() == 0) {
                                     list_wjge.addAll(fileFormatBean.getData().getWjgs());//文件格式

                                     // The top strip's click handler notifies fileFormat2Adapter,
                                     // which is created by the next call; both exist before the
                                     // first tap can arrive.
                                     wjgs_dingbu();
                                     wjgs_chouti();
                                 } else {
                                     Toast.makeText(NewJingGuanActivity.this, fileFormatBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );

    }

    /**
     * 文件格式顶部
     */
    private void wjgs_dingbu() {
        // The anonymous layout manager disables vertical scrolling, so the strip only scrolls
        // sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvWenjianGeshi.setLayoutManager(layoutManager);
        fileFormatAdapter = new JingGuanFileFormatAdapter(this, this.list_wjge);
        rvWenjianGeshi.setAdapter(fileFormatAdapter);
        // Both file-format adapters are notified on every tap so the top strip and the drawer grid
        // always show the same selection, since they share list_wjge.
        fileFormatAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    jgsl();//景观数量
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
                    jgsl();//景观数量
                }
            }
        });
    }


    /**
     * 文件格式抽屉
     */
    private void wjgs_chouti() {
        // The drawer copy of the same file-format choices, laid out three per row.
        rvWjgs.setLayoutManager(new GridLayoutManager(this, 3));
        fileFormat2Adapter = new JingguanFileFormat2Adapter(this, this.list_wjge);
        rvWjgs.setAdapter(fileFormat2Adapter);
        // Behaves the same as the top strip's handler: toggle off clears wjgs, toggle on clears
        // every flag, marks the tapped entry and stores its name.
        fileFormat2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_wjge.get(position).isB()) {
                    list_wjge.get(position).setB(false);
                    wjgs = "";
                    fileFormatAdapter.notifyDataSetChanged();
                    fileFormat2Adapter.notifyDataSetChanged();

                    page = "1";
                    listAdapter = null;
                    jgsl();//景观数量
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
                    jgsl();//景观数量
                }

            }
        });
    }


    /**
     * 建筑风格
     */
    public void jzfg() {
        // Loads the jzfg options and builds their grid inside the response, so the grid stays
        // empty until that request succeeds.
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils.post()//
                .url("http://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getScreen/getJzfg.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "建筑风格：" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 Log.e("waa", "建筑风格：" + response);
                                 final JingguanJzfgBean jzfgBean = new Gson().fromJson(response, JingguanJzfgBean.class);
                                 if (jzfgBean.getState() == 0) {
                                     // The option list and its adapter are locals captured by the
                                     // click handler; a reload creates a fresh list and adapter,
                                     // so nothing has to be cleared beforehand.
                                     final List<JingguanJzfgBean.DataBean.JzfgBean> list_jzfg = new ArrayList<>();
                                     list_jzfg.addAll(jzfgBean.getData().getJzfg());
                                     rvJzfg.setLayoutManager(new GridLayoutManager(NewJingGuanActivity.this, 3));
                                     final JingguanStyleAdapter styleAdapter = new JingguanStyleAdapter(NewJingGuanActivity.this, list_jzfg);
                                     rvJzfg.setAdapter(styleAdapter);
                                     // Single-select toggle: tapping the selected entry clears
                                     // jzfg, tapping another clears all flags, marks it and stores
                                     // its jzfgname, and either way page 1 is reloaded.
                                     styleAdapter.setOnMyClick(new IMyonclickListener() {
                                         @Override
                                         public void setOnclickListener(int position) {
                                             if (list_jzfg.get(position).isB()) {
                                                 list_jzfg.get(position).setB(false);
                                                 jzfg = "";
                                                 styleAdapter.notifyDataSetChanged();

                                                 page = "1";
                                                 listAdapter = null;
                                                 jgsl();
                                             } else if (!list_jzfg.get(position).isB()) {
                                                 for (int i = 0; i < list_jzfg.size(); i++) {
                                                     list_jzfg.get(i).setB(false);
                                                 }
                                                 list_jzfg.get(position).setB(true);

                                                 styleAdapter.notifyDataSetChanged();
                                                 jzfg = list_jzfg.get(position).getJzfgname();

                                                 page = "1";
                                                 listAdapter = null;
                                                 jgsl();
                                             }
                                         }
                                     });
                                 } else {
                                     Toast.makeText(NewJingGuanActivity.this, jzfgBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }

    /**
     * 关键字
     */
    public void gjz() {
        // Same pattern as jzfg(): loads the gjz options and builds a three-column grid only when
        // the response state is 0.
        Map<String, String> map = new HashMap<>();
        map.put("a", "1");
        OkHttpUtils.post()//
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getScreen/getGjz.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "关键字：" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 Log.e("waa", "关键字：" + response);
                                 final JingguanKeyWordBean keyWordBean = new Gson().fromJson(response, JingguanKeyWordBean.class);
                                 if (keyWordBean.getState() == 0) {
                                     final List<JingguanKeyWordBean.DataBean.GjzBean> list_gjz = new ArrayList<>();
                                     list_gjz.addAll(keyWordBean.getData().getGjz());
                                     rvGjz.setLayoutManager(new GridLayoutManager(NewJingGuanActivity.this, 3));
                                     final JingguanKeyWordAdapter keyWordAdapter = new JingguanKeyWordAdapter(NewJingGuanActivity.this, list_gjz);
                                     rvGjz.setAdapter(keyWordAdapter);
                                     // Tapping toggles a single selection and stores the chosen
                                     // gjzname in gjz (or clears it), then reloads from page 1.
                                     keyWordAdapter.setOnMyClick(new IMyonclickListener() {
                                         @Override
                                         public void setOnclickListener(int position) {
                                             if (list_gjz.get(position).isB()) {
                                                 list_gjz.get(position).setB(false);
                                                 gjz = "";
                                                 keyWordAdapter.notifyDataSetChanged();

                                                 page = "1";
                                                 listAdapter = null;
                                                 jgsl();
                                             } else if (!list_gjz.get(position).isB()) {
                                                 for (int i = 0; i < list_gjz.size(); i++) {
                                                     list_gjz.get(i).setB(false);
                                                 }
                                                 list_gjz.get(position).setB(true);

                                                 keyWordAdapter.notifyDataSetChanged();
                                                 gjz = list_gjz.get(position).getGjzname();


                                                 page = "1";
                                                 listAdapter = null;
                                                 jgsl();
                                             }
                                         }
                                     });
                                 } else {
                                     Toast.makeText(NewJingGuanActivity.this, keyWordBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }

    /**
     * 排序
     */
    private void paixv() {
        // The three labels are fixed in code and the click handler maps them to px by comparing
        // the label text, so changing a label means changing the matching equals check as well.
        final List<String> list_paixv = new ArrayList<>();
        list_paixv.add("默认排序");
        list_paixv.add("关注度");
        list_paixv.add("发布时间");

        // This vertical list lives inside the rl_paixv_heibeijing overlay that the sort button
        // shows and hides.
        rvPaixv.setLayoutManager(new LinearLayoutManager(this));
        JingGuanPaixvAdapter paixvAdapter = new JingGuanPaixvAdapter(this, list_paixv);
        rvPaixv.setAdapter(paixvAdapter);
        paixvAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Picking an option closes the overlay and shows the chosen label, in the
                // highlight colour, on the sort button.
                rlPaixvHeibeijing.setVisibility(View.GONE);
                tvPaixv.setText(list_paixv.get(position));
                tvPaixv.setTextColor(Color.parseColor("#62b7f6"));
                // Default sort maps to an empty px, attention to "1" and publish time to "2"; jgsl
                // and netData turn "1" into gzd and "2" into fbsj.
                if (list_paixv.get(position).equals("默认排序")) {
                    px = "";
                }

                if (list_paixv.get(position).equals("关注度")) {
                    px = "1";
                }

                if (list_paixv.get(position).equals("发布时间")) {
                    px = "2";
                }


                // Changing the sort restarts from page 1 even when the same option is picked
                // again.
                page = "1";
                listAdapter = null;
                jgsl();
            }
        });
    }


    /**
     * 网络请求列表
     */
    private void netData() {
        // The spinner is shown for every page, including appended ones; it is hidden again in the
        // callbacks.
        recyclerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        // Same filter keys as jgsl() without the "a" entry, plus page and uid; the two builders
        // must stay in step or jg_num will not match the rows this endpoint returns.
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
            if (px.equals("1")) {//关注度
                map.put("gzd", "0");
            }

            if (px.equals("2")) {//发布时间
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

        // The JSONObject is built only to log the request parameters; the request itself sends the
        // map as form parameters.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils.post()//
                .params(map)
                .url("https://www.archdata.example/API_System/api_Android/archData/ad_JingGuan/getDataList.ashx")
                .build()
                .execute(new StringCallback() {


                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 Log.e("waa", "--景观小品列表--" + e);
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.VISIBLE);
                                 }

                                 if (null != progress) {
                                     progress.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 if (null != networkErrorView) {
                                     networkErrorView.setVisibility(View.GONE);
                                 }
                                 // Long responses are logged in 3000-character slices so logcat
                                 // does not cut them off; a 7000-character body becomes three
                                 // entries tagged waa0, waa3000 and waa6000, the last holding 1000
                                 // characters.
                                 if (response.length() > 3000) {

                                     for (int i = 0; i < response.length(); i += 3000) {
                                         if (i + 3000 < response.length())
                                             Log.e("waa" + i, "景观小品列表：" + response.substring(i, i + 3000));
                                         else
                                             Log.e("waa" + i, "景观小品列表：" + response.substring(i, response.length()));
                                     }
                                 } else {
                                     Log.e("waa", "景观小品列表：" + response);
                                 }
                                 final JingguanListBean listBean = new Gson().fromJson(response, JingguanListBean.class);
                                 if (listBean.getState() == 0) {
                                     // list_jg holds only the rows of this response, while
                                     // imgDataBeans below keeps all rows since the last first
                                     // page.
                                     final List<JingguanListBean.DataBean.JglistBean> list_jg = new ArrayList<>();
                                     list_jg.addAll(listBean.getData().getJglist());

                                     progress.setVisibility(View.GONE);
                                     networkErrorView.setVisibility(View.GONE);
                                     recyclerView.setVisibility(View.VISIBLE);

                                     if (page.equals("1")) {
                                         if (null != progress && null != recyclerView) {
                                             progress.setVisibility(View.GONE);
                                             recyclerView.setVisibility(View.VISIBLE);
                                         }
                                     }


                                     if (listBean.getData() != null) {
                                         // Later pages are handed to the existing adapter through
                                         // loadData; the first page instead gets a new adapter
                                         // further down.
                                         if (!page.equals("1")) {
                                             listAdapter.loadData(list_jg);
                                         }

                                         // A first page drops everything accumulated under the
                                         // previous filters before the new rows are added.
                                         if (page.equals("1")) {
                                             imgDataBeans.clear();
                                         }

                                         imgDataBeans.addAll(list_jg);

                                         // Flattens every image of every loaded item into one list
                                         // for the viewer: with two items holding 3 and 2 images
                                         // it has 5 entries, labelled 1/3, 2/3, 3/3 with topNum 1
                                         // and then 1/2, 2/2 with topNum 2, each carrying the
                                         // current filters and page.
                                         final List<JgxpImgShowBean> imgInfoList = new ArrayList<>();
                                         for (int a = 0; a < imgDataBeans.size(); a++) {
                                             for (int b = 0; b < imgDataBeans.get(a).getBigImgs().size(); b++) {
                                                 JgxpImgShowBean jgxpImgShowBean = new JgxpImgShowBean();
                                                 jgxpImgShowBean.setOriginUrl(imgDataBeans.get(a).getBigImgs().get(b));
                                                 jgxpImgShowBean.setThumbnailUrl(imgDataBeans.get(a).getBigImgs().get(b));
                                                 jgxpImgShowBean.setAllData(jg_num + "");
                                                 jgxpImgShowBean.setMoney(imgDataBeans.get(a).getM_je());
                                                 jgxpImgShowBean.setTitle(imgDataBeans.get(a).getM_name());
                                                 jgxpImgShowBean.setZlgs(imgDataBeans.get(a).getWjgs());
                                                 jgxpImgShowBean.setZlbh(imgDataBeans.get(a).getM_no());
                                                 jgxpImgShowBean.setIsSc(imgDataBeans.get(a).getIsSC());
                                                 jgxpImgShowBean.setM_id(imgDataBeans.get(a).getM_id() + "");
                                                 jgxpImgShowBean.setXmid(imgDataBeans.get(a).getXmid() + "");
                                                 jgxpImgShowBean.setDownSHow(b + 1 + "/" + imgDataBeans.get(a).getBigImgs().size());
                                                 jgxpImgShowBean.setTopNum(a + 1);
                                                 jgxpImgShowBean.setPage(page);
                                                 jgxpImgShowBean.setFl_1(fl_1);
                                                 jgxpImgShowBean.setFl_2(fl_2);
                                                 jgxpImgShowBean.setFl_3(fl_3);
                                                 jgxpImgShowBean.setPx(px);
                                                 jgxpImgShowBean.setVip(vip + "");
                                                 jgxpImgShowBean.setWysc(wysc + "");
                                                 jgxpImgShowBean.setZjzt(imgDataBeans.get(a).getZjzt() + "");
                                                 jgxpImgShowBean.setIszj(imgDataBeans.get(a).getIszj() + "");
                                                 jgxpImgShowBean.setRwbh(imgDataBeans.get(a).getRwbh() + "");
                                                 jgxpImgShowBean.setTgtgnum(imgDataBeans.get(a).getTgtgnum() + "");
                                                 jgxpImgShowBean.setGjz(gjz);
                                                 jgxpImgShowBean.setWjgs(wjgs);
                                                 jgxpImgShowBean.setJzfg(jzfg);
                                                 imgInfoList.add(jgxpImgShowBean);
                                             }
                                         }

                                         // One id per loaded item, in the same order as
                                         // imgDataBeans, so an adapter position picks the id of
                                         // the tapped item.
                                         final List<String> imgIdList = new ArrayList<>();
                                         for (int a = 0; a < imgDataBeans.size(); a++) {
                                             String imgId = imgDataBeans.get(a).getM_id() + "";
                                             imgIdList.add(imgId);
                                         }

                                         // Only a first page replaces the adapter and layout; the
                                         // listAdapter null set by each filter reset is filled
                                         // here.
                                         if (page.equals("1")) {
                                             listAdapter = new JIngguanListAdapter(NewJingGuanActivity.this, list_jg);
                                             StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                             // GAP_HANDLING_NONE stops the staggered layout from
                                             // moving items between columns to close gaps, and
                                             // removing the animator avoids change animations when
                                             // pages are added.
                                             layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                             recyclerView.setItemAnimator(null);
                                             recyclerView.setLayoutManager(layoutManager);
                                             recyclerView.setAdapter(listAdapter);
                                         }
                                         // The listener is replaced on every response so its
                                         // closure sees the id and image lists rebuilt from all
                                         // pages loaded so far.
                                         listAdapter.setOnMyClick(new IMyonclickListener() {
                                             @Override
                                             public void setOnclickListener(int position) {
                                                 // The viewer receives the tapped adapter position as
                                                 // its start index, the id at that position and the
                                                 // full flattened image list, always loading original
                                                 // images.
                                                 JgxpImgView
                                                         .getInstance()
                                                         .setContext(NewJingGuanActivity.this)
                                                         .setIndex(position)
                                                         .setImgRid(imgIdList.get(position))
                                                         .setImageInfoList(imgInfoList)
                                                         .setShowDownButton(true)
                                                         .setLoadStrategy(JgxpImgView.LoadStrategy.AlwaysOrigin)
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
                                 } else {
                                     Toast.makeText(NewJingGuanActivity.this, listBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                                 }
                             }
                         }
                );
    }


    /**
     * ButterKnife routes taps on all listed ids to this one method, which dispatches on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.iv_chouti, R.id.ll_vip, R.id.ll_wangyou_shangchuan, R.id.ll_woyao_zhengji, R.id.ll_paixv, R.id.ll_paixv_heibanjing, R.id.network_error_view, R.id.rl_sousuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chouti:
                // Opens the filter drawer from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ll_vip://点击vip
                // Turning vip on forces the other data-type option off and swaps both icons;
                // turning it off leaves the other option as it is.
                if (vip == 1) {
                    vip = 2;
                    ivVip.setImageResource(R.mipmap.icon_zhifuyixuan);
                    wysc = 1;
                    ivWangyouShangchuan.setImageResource(R.mipmap.yuan);
                } else {
                    vip = 1;
                    ivVip.setImageResource(R.mipmap.yuan);
                }

                // Either toggle direction changes the filters, so the list restarts from page 1.
                page = "1";
                listAdapter = null;
                jgsl();
                break;
            case R.id.ll_wangyou_shangchuan://点击网友上传
                // Mirror of the vip branch: turning wysc on turns vip off.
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
                jgsl();
                break;
            case R.id.ll_woyao_zhengji://点击我要征集
                // The stored login is read again here rather than relying on the value from
                // onCreate, and uid is also what later list pages send.
                uname = SharedPreferenceUtil.getStringData("userName");
                uid = SharedPreferenceUtil.getStringData("userId");
                // Without a stored user id a prompt is shown; only its confirm button dismisses it
                // and opens the login screen.
                if (uid.equals("")) {
                    new CommomDialog(this, R.style.dialog, "请先登录！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                startActivity(new Intent(NewJingGuanActivity.this, LoginActivity.class));
                            }
                        }
                    }).setTitle("提示").show();
                } else {
                    // The type extra tells the opened screen which collection category to use.
                    final Intent intent = new Intent(this, MyZhengjiActivity.class);
                    intent.putExtra("type", "景观");
                    startActivity(intent);
                }
                break;
            case R.id.ll_paixv://展开或收起排序框
                // The sort button toggles the overlay; tapping the dimmed background below closes
                // it.
                if (rlPaixvHeibeijing.getVisibility() == View.VISIBLE) {
                    rlPaixvHeibeijing.setVisibility(View.GONE);
                } else {
                    rlPaixvHeibeijing.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_paixv_heibanjing://点击排序黑色背景
                rlPaixvHeibeijing.setVisibility(View.GONE);
                break;
            case R.id.network_error_view:
                // Retry from the error view: the spinner appears at once, and after a 1500 ms
                // pause on a worker thread every loader runs again on the main thread, since views
                // may only be changed there.
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            //视图操作须在主线程执行
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // These lists are filled with addAll, so they are emptied
                                    // first to avoid duplicate options; the jzfg and gjz lists are
                                    // rebuilt inside their own callbacks and need no clearing.
                                    list_moren_leixing.clear();
                                    list_fenji_1_leixing.clear();
                                    list_fenji_2_leixing.clear();
                                    list_fenji_3_leixing.clear();
                                    list_wjge.clear();
                                    leixing();
                                    paixv();
                                    wenjiangeshi();
                                    jzfg();
                                    gjz();
                                    // The list is reloaded with the filters still held in the
                                    // fields, starting with a fresh count.
                                    jgsl();//景观数量
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.rl_sousuo://搜索
                startActivity(new Intent(this, JingGuanSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The back key first closes the drawer, then the sort overlay, and only then leaves the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The drawer panel and sort overlay are looked up by id on each key press instead of
            // through the bound fields.
            RelativeLayout start_drawer = (RelativeLayout) findViewById(R.id.start_drawer);
            RelativeLayout rl_paixv_heibeijing = (RelativeLayout) findViewById(R.id.rl_paixv_heibeijing);
            if (start_drawer.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(start_drawer);
                Log.e("waa", "隐藏滑动菜单");
            } else if (rl_paixv_heibeijing.getVisibility() == View.VISIBLE) {
                rlPaixvHeibeijing.setVisibility(View.GONE);
            } else {
                finish();
            }
            // Back is always reported as handled, so the default back behaviour never runs in
            // addition to the branch above; other keys go to the superclass.
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
