/*
 * Shows a paged list of projects loaded from a remote list request and narrows it with two filter
 * sources. The first source is a three-level category bar built from a category request. The
 * second is seven single-choice filter grids in an end-side drawer built from a drawer-options
 * request. onCreate wires pull-to-refresh and load-more, then fires all three requests. Every
 * filter change restarts the list the same way: set page to 1, clear list_xinxiangmu, set
 * newProjectListAdapter to null, then call xiangmu_rv, whose response rebuilds the adapter when it
 * is null. Drawer choices are only stored when tapped, and the list reloads with them when
 * tv_queding is pressed; any category change first wipes them through chongzhi.
 */
package cn.torrabex.module.home.xxm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.NewProjecDevelopersAdapter;
import cn.torrabex.adapter.NewProjecDomesticAdapter;
import cn.torrabex.adapter.NewProjecInternationalAdapter;
import cn.torrabex.adapter.NewProjecKeywordAdapter;
import cn.torrabex.adapter.NewProjecScaleAdapter;
import cn.torrabex.adapter.NewProjecStyleAdapter;
import cn.torrabex.adapter.NewProjecYearAdapter;
import cn.torrabex.adapter.NewProjectFengleiAdapter;
import cn.torrabex.adapter.NewProjectFenlei2Adapter;
import cn.torrabex.adapter.NewProjectFenlei3Adapter;
import cn.torrabex.adapter.NewProjectListAdapter;
import cn.torrabex.bean.NewProjectClassOBean;
import cn.torrabex.bean.XinxiangmuFenleiBean;
import cn.torrabex.bean.XinxiangmuListBean;
import cn.torrabex.impl.IMyonclickListener;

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

import org.json.JSONObject;

public class NewProjectListActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;

    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rv_xiangmu_list)
    RecyclerView rvXiangmuList;
    /**
     * A null value tells the next successful xiangmu_rv response to build a fresh adapter over
     * list_xinxiangmu. A non-null value means the response is handed to loadData instead. Every
     * reset path sets this to null before requesting page 1.
     */
    NewProjectListAdapter newProjectListAdapter;
    /**
     * The three category adapters are created together inside the category response. The level-1
     * click handler calls into the level-2 and level-3 adapters, which already exist by the time
     * any chip can be tapped.
     */
    NewProjectFengleiAdapter newProjectFengleiAdapter;
    NewProjectFenlei2Adapter newProjectFenlei2Adapter;

    @BindView(R.id.rl_fenlei2_fenlei3)
    LinearLayout rlFenlei2Fenlei3;

    @BindView(R.id.ll_heibanjing)
    LinearLayout llHeibanjing;

    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;


    @BindView(R.id.rv_fenlei2)
    RecyclerView rvFenlei2;


    @BindView(R.id.rv_fenlei3)
    RecyclerView rvFenlei3;



    NewProjecDomesticAdapter domesticAdapter;
    NewProjecInternationalAdapter internationalAdapter;
    NewProjecDevelopersAdapter developersAdapter;
    NewProjecYearAdapter yearAdapter;
    NewProjecStyleAdapter styleAdapter;
    NewProjecScaleAdapter scaleAdapter;
    NewProjecKeywordAdapter keywordAdapter;

    /**
     * Holds the last successful or failed list response parsed by Gson. Load-more reads its total
     * to decide whether another page exists.
     */
    XinxiangmuListBean xinxiangmuListBean;
    NewProjectFenlei3Adapter newProjectFenlei3Adapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    //国内
    @BindView(R.id.rv_guonei)
    RecyclerView rvGuonei;
    @BindView(R.id.tv_guonei_zhankaishouqi)
    TextView tvGuoneiZhankaishouqi;
    //国际
    @BindView(R.id.rv_guoji)
    RecyclerView rvGuoji;
    @BindView(R.id.tv_guoji_zhankaishouqi)
    TextView tvGuojiZhankaishouqi;
    //开发商
    @BindView(R.id.rv_kaifashang)
    RecyclerView rvKaifashang;
    @BindView(R.id.tv_kfs_zhankaishouqi)
    TextView tvKfsZhankaishouqi;
    //年份
    @BindView(R.id.rv_nianfen)
    RecyclerView rvNianfen;
    @BindView(R.id.tv_nf_zhankaishouqi)
    TextView tvNfZhankaishouqi;
    //建筑风格
    @BindView(R.id.rv_jianzhufengge)
    RecyclerView rvJianzhufengge;
    @BindView(R.id.tv_jzfg_zhankaishouqi)
    TextView tvJzfgZhankaishouqi;
    //规模
    @BindView(R.id.rv_guimo)
    RecyclerView rvGuimo;
    @BindView(R.id.tv_gm_zhankaishouqi)
    TextView tvGmZhankaishouqi;
    //关键字
    @BindView(R.id.rv_guanjianzi)
    RecyclerView rvGuanjianzi;
    @BindView(R.id.tv_gjz_zhankaishouqi)
    TextView tvGjzZhankaishouqi;

    @BindView(R.id.et_shejidanwei)
    EditText etShejidanwei;


    /**
     * A 1-based page number sent as the "page" parameter. Each new query resets it to 1, and only
     * load-more increments it.
     */
    int page = 1;
    /**
     * Index of the last tapped level-1 chip, with -1 meaning none yet. Tapping the same index
     * again only reopens the sub-category panel and does not reload the list.
     */
    int fenlei_1_xuanze = -1;
    /**
     * Index of the last tapped level-2 chip, with -1 meaning none. It is reset to -1 whenever a
     * different level-1 chip is chosen, so the first level-2 tap after that always reloads.
     */
    int fenlei_2_xuanze = -1;
    /**
     * Holds the fetched level-1 items followed by one extra entry named "全部", appended last.
     * Because that entry is at the end, positions of the fetched items match the response's own
     * list.
     */
    List<XinxiangmuFenleiBean.Fl1ListBean> list_femlei_1 = new ArrayList<>();
    /**
     * The level-2 and level-3 lists are the same objects handed to their adapters. Clearing and
     * refilling them, then calling notifyDataSetChanged, is how the chips are replaced.
     */
    List<XinxiangmuFenleiBean.Fl1ListBean.Fl2Bean> list_femlei_2 = new ArrayList<>();
    List<XinxiangmuFenleiBean.Fl1ListBean.Fl2Bean.Fl3Bean> list_femlei_3 = new ArrayList<>();
    /**
     * These are the selected category names sent as fl1, fl2 and fl3. An empty string means the
     * parameter is left out of the request entirely.
     */
    String fenlei1_mc = "";
    String fenlei2_mc = "";
    String fenlei3_mc = "";
    /**
     * The backing list given to the list adapter when it is created. Item clicks read the project
     * id from this list by position.
     */
    List<XinxiangmuListBean.DataBean> list_xinxiangmu = new ArrayList<>();

    /**
     * The collapsed subset is the first items of list_gn and is passed to setHideList. list_gn is
     * the full set passed to setOpenList and also carries each item's selected flag. gn is the
     * chosen name, with empty meaning no filter. The six groups below follow the same triple
     * pattern.
     */
    List<NewProjectClassOBean.GnBean> GnList = new ArrayList<>();//国内折叠列表
    List<NewProjectClassOBean.GnBean> list_gn = new ArrayList<>();
    String gn = "";

    List<NewProjectClassOBean.GjBean> GjList = new ArrayList<>();//国际折叠列表
    List<NewProjectClassOBean.GjBean> list_gj = new ArrayList<>();
    String gj = "";

    /**
     * kfs and jzfg collapse to 6 items in a 2-column grid. The other five groups collapse to 9
     * items in a 3-column grid, so every collapsed grid shows three rows.
     */
    List<NewProjectClassOBean.KfsBean> KfsList = new ArrayList<>();//开发商折叠列表
    List<NewProjectClassOBean.KfsBean> list_kfs = new ArrayList<>();
    String kfs = "";

    List<NewProjectClassOBean.NfBean> NfList = new ArrayList<>();//年份折叠列表
    List<NewProjectClassOBean.NfBean> list_nf = new ArrayList<>();
    String nf = "";

    List<NewProjectClassOBean.JzfgBean> JzfgList = new ArrayList<>();//建筑风格折叠列表
    List<NewProjectClassOBean.JzfgBean> list_jzfg = new ArrayList<>();
    String jzfg = "";

    List<NewProjectClassOBean.GmBean> GmList = new ArrayList<>();//规模折叠列表
    List<NewProjectClassOBean.GmBean> list_gm = new ArrayList<>();
    String gm = "";

    List<NewProjectClassOBean.GjzBean> GjzList = new ArrayList<>();//关键字折叠列表
    List<NewProjectClassOBean.GjzBean> list_gjz = new ArrayList<>();
    String gjz = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before ButterKnife.bind, and bind then assigns all @BindView fields,
        // ivRight included. Any view access therefore belongs after this bind call.
        setContentView(R.layout.activity_xiang_mu);
        initView();
        ButterKnife.bind(this);
        tvName.setText("新项目");
        ivRight.setImageResource(R.mipmap.shaixuan);
        ivRight.setVisibility(View.VISIBLE);
        // Panning instead of resizing keeps the drawer layout fixed while the keyboard is open for
        // etShejidanwei.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Listeners are set before the first load. The three requests are independent, and the
        // first list call sends only page=1 because every filter starts empty.
        refreshLayout();
        fenglei_rv();
        xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
        chouti();

    }

    /**
     * Both gestures wait 1500 ms on the refresh layout's view before acting. Each gesture finishes
     * its spinner right after issuing the request, not when the response arrives.
     */
    private void refreshLayout() {
        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the standard reset sequence. Nulling the adapter makes the
                        // response rebuild the list from scratch instead of handing page 1 to
                        // loadData.
                        page = 1;
                        list_xinxiangmu.clear();
                        newProjectListAdapter = null;
                        xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                        refresh.finishRefresh();
                        // This re-enables load-more after an earlier finishLoadMoreWithNoMoreData
                        // had switched it off.
                        refresh.setNoMoreData(false);
                    }
                }, 1500);
            }
        });

        //设置上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both values are null until the first list response has been handled. In
                        // that case the spinner just stops and no request is made.
                        if (xinxiangmuListBean != null && newProjectListAdapter != null) {
                            // total arrives as a string and is parsed here, and a non-numeric
                            // value throws NumberFormatException. Example: with a total of "25"
                            // and 20 items shown, page goes to 2 and another request is made. Once
                            // the adapter reports 25 or more items, the footer switches to
                            // no-more-data.
                            if (newProjectListAdapter.getItemCount() >= Integer.parseInt(xinxiangmuListBean.getTotal())) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                                xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                                refresh.finishLoadMore();
                            }
                        } else {
                            refresh.finishLoadMore();
                        }

                    }
                }, 1500);
            }
        });
    }

    /**
     * Issues a GET with no parameters and 30-second connect and read timeouts. On success it
     * builds all three category bars and their click rules. On failure it shows networkErrorView,
     * whose tap handler in onClick retries everything.
     */
    private void fenglei_rv() {
        Map<String, String> map = new HashMap<>();
        OkHttpUtils
                .get()
                .url("https://www.project-host.example/app/newdata/NewsProject/ClassList.ashx")
                .params(map)
                .build()
                .connTimeOut(30000)
                .readTimeOut(30000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "新项目分类:---" + e + "---");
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
                            progress.setVisibility(View.GONE);
                        // The body is logged in 3000-character slices because logcat cuts long
                        // entries. Example: a 7000-character body is logged under tags waa0,
                        // waa3000 and waa6000, covering 0–3000, 3000–6000 and 6000–7000.
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, "新项目分类:" + response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, "新项目分类:" + response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "新项目分类:" + response);
                        }
                        XinxiangmuFenleiBean fenleiBean = new Gson().fromJson(response, XinxiangmuFenleiBean.class);
                        // Only a state of "ok" builds the bars. Any other state leaves them unset
                        // and shows the empty view.
                        if (fenleiBean.getState().equals("ok")) {
                            // The bars are seeded from the first level-1 item's children and that
                            // child's own first children. An empty Fl1List throws
                            // IndexOutOfBoundsException at get(0).
                            list_femlei_1.addAll(fenleiBean.getFl1List());
                            if (fenleiBean.getFl1List().get(0).getFl2().size() != 0) {
                                list_femlei_2.addAll(fenleiBean.getFl1List().get(0).getFl2());
                                if (fenleiBean.getFl1List().get(0).getFl2().get(0).getFl3().size() != 0) {
                                    list_femlei_3.addAll(fenleiBean.getFl1List().get(0).getFl2().get(0).getFl3());
                                }
                            }


                            // A local entry named "全部" is added after the fetched items. Selecting
                            // it clears all three category names.
                            XinxiangmuFenleiBean.Fl1ListBean fl1ListBean = new XinxiangmuFenleiBean.Fl1ListBean();
                            fl1ListBean.setMc("全部");
                            list_femlei_1.add(fl1ListBean);

                            rvFenlei.setLayoutManager(new LinearLayoutManager(NewProjectListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            newProjectFengleiAdapter = new NewProjectFengleiAdapter(NewProjectListActivity.this, list_femlei_1);
                            rvFenlei.setAdapter(newProjectFengleiAdapter);
                            newProjectFengleiAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // Re-tapping the selected level-1 chip only toggles the panel,
                                    // based on whether that item has level-2 children. The "关注"
                                    // entry is excluded from this.
                                    if (fenlei_1_xuanze == position) {
                                        fenlei_1_xuanze = position;
                                        if (!list_femlei_1.get(position).getMc().equals("关注")) {
                                            if (list_femlei_1.get(position).getFl2().size() > 0) {
                                                rlFenlei2Fenlei3.setVisibility(View.VISIBLE);
                                                rvFenlei3.setVisibility(View.GONE);
                                            } else {
                                                rlFenlei2Fenlei3.setVisibility(View.GONE);
                                                rvFenlei3.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        fenlei_1_xuanze = position;
                                        fenlei_2_xuanze = -1;
                                        // Choosing "全部" drops all category names and both lower
                                        // lists, hides the panel and reloads page 1. Drawer
                                        // filters are not cleared on this path.
                                        if (list_femlei_1.get(position).getMc().equals("全部")) {
                                            fenlei1_mc = "";
                                            fenlei2_mc = "";
                                            fenlei3_mc = "";
                                            list_femlei_2.clear();
                                            list_femlei_3.clear();
                                            rlFenlei2Fenlei3.setVisibility(View.GONE);
                                            rvFenlei3.setVisibility(View.GONE);
                                            list_xinxiangmu.clear();
                                            page = 1;
                                            newProjectListAdapter = null;
                                            xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                                        } else if (list_femlei_1.get(position).getMc().equals("关注")) {
                                            fenlei1_mc = "";
                                            fenlei2_mc = "";
                                            fenlei3_mc = "";
                                            list_femlei_2.clear();
                                            list_femlei_3.clear();
                                            rlFenlei2Fenlei3.setVisibility(View.GONE);
                                            rvFenlei3.setVisibility(View.GONE);
                                            list_xinxiangmu.clear();
                                            if (newProjectListAdapter != null) {
                                                newProjectListAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            if (list_femlei_1.get(position).getFl2().size() > 0) {
                                                rlFenlei2Fenlei3.setVisibility(View.VISIBLE);
                                                rvFenlei3.setVisibility(View.GONE);
                                            } else {
                                                rlFenlei2Fenlei3.setVisibility(View.GONE);
                                                rvFenlei3.setVisibility(View.GONE);
                                            }


                                            list_femlei_2.clear();//清空2级分类
                                            list_femlei_3.clear();
                                            // This indexes the response's list, not list_femlei_1.
                                            // That works because the appended "全部" entry sits
                                            // after every fetched item.
                                            list_femlei_2.addAll(fenleiBean.getFl1List().get(position).getFl2());
                                            newProjectFenlei2Adapter.clicl(-1);//刷新2级分类
                                            newProjectFenlei3Adapter.clicl(-1);
                                            newProjectFenlei2Adapter.notifyDataSetChanged();

                                            fenlei1_mc = list_femlei_1.get(position).getMc();
                                            fenlei2_mc = "";
                                            fenlei3_mc = "";
                                            // Drawer filters are wiped on every new level-1
                                            // choice, so the reload below sends only fl1 and the
                                            // design-unit text.
                                            chongzhi();

                                            list_xinxiangmu.clear();
                                            page = 1;
                                            newProjectListAdapter = null;
                                            xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                                        }
                                    }
                                }
                            });


                            rvFenlei2.setLayoutManager(new LinearLayoutManager(NewProjectListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                            newProjectFenlei2Adapter = new NewProjectFenlei2Adapter(NewProjectListActivity.this, list_femlei_2);
                            rvFenlei2.setAdapter(newProjectFenlei2Adapter);
                            newProjectFenlei2Adapter.setOnMyClick(new IMyonclickListener() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void setOnclickListener(int position) {
                                    // Every level-2 tap shows the level-3 grid. Only a different
                                    // position than last time refills it and reloads the list.
                                    rvFenlei3.setVisibility(View.VISIBLE);
                                    if (fenlei_2_xuanze == position) {
                                        fenlei_2_xuanze = position;
                                    } else {
                                        fenlei_2_xuanze = position;
                                        list_femlei_3.clear();
                                        // The level-3 grid is filled from the tapped level-2
                                        // item's own children. fl3 is cleared so the reload
                                        // filters by fl1 and fl2 only.
                                        list_femlei_3.addAll(list_femlei_2.get(position).getFl3());
                                        newProjectFenlei3Adapter.clicl(-1);
                                        newProjectFenlei3Adapter.notifyDataSetChanged();

                                        fenlei2_mc = list_femlei_2.get(position).getMc();
                                        fenlei3_mc = "";
                                        chongzhi();

                                        list_xinxiangmu.clear();
                                        page = 1;
                                        newProjectListAdapter = null;
                                        xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                                    }
                                }
                            });

                            // Level-3 chips are laid out three per row.
                            rvFenlei3.setLayoutManager(new GridLayoutManager(NewProjectListActivity.this, 3));
                            newProjectFenlei3Adapter = new NewProjectFenlei3Adapter(NewProjectListActivity.this, list_femlei_3);
                            rvFenlei3.setAdapter(newProjectFenlei3Adapter);
                            newProjectFenlei3Adapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    // A level-3 tap always closes the panel and reloads with all
                                    // three names. It has no same-item check, so re-tapping one
                                    // chip issues another request.
                                    rlFenlei2Fenlei3.setVisibility(View.GONE);
                                    fenlei3_mc = list_femlei_3.get(position).getMc();
                                    chongzhi();
                                    list_xinxiangmu.clear();
                                    page = 1;
                                    newProjectListAdapter = null;
                                    xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                                }
                            });
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }

                });

    }

    /**
     * The parameters shadow the fields of the same names, and every caller passes those fields.
     * Only non-empty values become form fields, and sjdw is read straight from the EditText at
     * call time. Example: with page 2, fenlei1_mc "A" and all else empty, the POST body is page=2
     * and fl1=A.
     */
    private void xiangmu_rv(final String fenlei1_mc, String fenlei2_mc, String fenlei3_mc,String gn,String gj,String kfs,String nf,String jzfg,String gm,String gjz) {
        progress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);

        if (!fenlei1_mc.equals("")) {
            map.put("fl1", fenlei1_mc);
        }
        if (!fenlei2_mc.equals("")) {
            map.put("fl2", fenlei2_mc);
        }
        if (!fenlei3_mc.equals("")) {
            map.put("fl3", fenlei3_mc);
        }
        if (!gn.equals("")) {
            map.put("gn", gn);
        }
        if (!gj.equals("")) {
            map.put("gj", gj);
        }
        if (!TextUtils.isEmpty(etShejidanwei.getText().toString())) {
            map.put("sjdw", etShejidanwei.getText().toString());
        }

        if (!kfs.equals("")) {
            map.put("kfs", kfs);
        }
        if (!nf.equals("")) {
            map.put("nf", nf);
        }
        if (!jzfg.equals("")) {
            map.put("jzfg", jzfg);
        }
        if (!gm.equals("")) {
            map.put("gm", gm);
        }
        if (!gjz.equals("")) {
            map.put("gjz", gjz);
        }
        // The JSONObject is built only to log the parameters. The request itself sends the map as
        // form fields.
        JSONObject json = new JSONObject(map);
        Log.e("waa", "请求参数：" + json);
        OkHttpUtils
                .post()
                .url("https://www.project-host.example/app/newdata/NewsProject/DataList.ashx")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "新项目列表:---" + e + "---");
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
                        // Unlike onError, this line does not null-check progress before use.
                        progress.setVisibility(View.GONE);
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "新项目列表:" + response);
                        }
                        // The parsed response is stored in a field so load-more can read its total
                        // later.
                        xinxiangmuListBean = new Gson().fromJson(response, XinxiangmuListBean.class);
                        if (xinxiangmuListBean.getState().equals("ok")) {
                            // A surviving adapter means this is a later page, and its items go to
                            // loadData as a new list. Only the first response after a reset fills
                            // list_xinxiangmu and builds a new adapter with a vertical layout.
                            if (newProjectListAdapter != null) {
                                List<XinxiangmuListBean.DataBean> list = new ArrayList<>();
                                list.addAll(xinxiangmuListBean.getData());

                                newProjectListAdapter.loadData(list);
                            } else {
                                list_xinxiangmu.addAll(xinxiangmuListBean.getData());
                                rvXiangmuList.setLayoutManager(new LinearLayoutManager(NewProjectListActivity.this));
                                newProjectListAdapter = new NewProjectListAdapter(NewProjectListActivity.this, list_xinxiangmu);
                                rvXiangmuList.setAdapter(newProjectListAdapter);

                            }
                            Log.e("waa", "新项目size：" + list_xinxiangmu.size());
                            // The empty view follows the size of list_xinxiangmu, which only
                            // changes on the first page after a reset.
                            if (list_xinxiangmu.size() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                rvXiangmuList.setVisibility(View.GONE);

                            } else {
                                mEmptyView.setVisibility(View.GONE);
                                rvXiangmuList.setVisibility(View.VISIBLE);

                            }


                            // The listener is reattached after every successful response. A tap
                            // opens NewProjectDataActivity with the tapped project's id as the
                            // "id" extra.
                            newProjectListAdapter.setOnMyClick(new IMyonclickListener() {
                                @Override
                                public void setOnclickListener(int position) {
                                    Intent intent = new Intent(NewProjectListActivity.this,NewProjectDataActivity.class);
                                    intent.putExtra("id",list_xinxiangmu.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fetches the options for the drawer's seven filter groups with no timeouts set, so the
     * library defaults apply. The response is parsed without checking any state field. Each full
     * list is then appended to, and the seven builders run in a fixed order.
     */
    private void chouti() {
        OkHttpUtils
                .get()
                .url("https://www.project-host.example/app/newdata/NewsProject/ClassO.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("waa", "抽屉：--" + e + "--");
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.VISIBLE);
                        }
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("waa", "抽屉：" + response);
                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }
                        progress.setVisibility(View.GONE);
                        if (response.length() > 3000) {
                            for (int i = 0; i < response.length(); i += 3000) {
                                if (i + 3000 < response.length()) {
                                    Log.e("waa" + i, response.substring(i, i + 3000));
                                } else {
                                    Log.e("waa" + i, response.substring(i, response.length()));
                                }
                            }
                        } else {
                            Log.e("waa", "抽屉:" + response);
                        }
                        NewProjectClassOBean newProjectClassOBean = new Gson().fromJson(response, NewProjectClassOBean.class);
                        list_gn.addAll(newProjectClassOBean.getGn());
                        list_gj.addAll(newProjectClassOBean.getGj());
                        list_kfs.addAll(newProjectClassOBean.getKfs());
                        list_nf.addAll(newProjectClassOBean.getNf());
                        list_jzfg.addAll(newProjectClassOBean.getJzfg());
                        list_gm.addAll(newProjectClassOBean.getGm());
                        list_gjz.addAll(newProjectClassOBean.getGjz());

                        // gn() and gj() clear each other's selection, so each click handler uses
                        // the other's adapter. Both adapters are created here in one pass before
                        // either grid can be tapped.
                        gn();
                        gj();
                        kfs();
                        nf();
                        jzfg();
                        gm();
                        gjz();

                    }
                });
    }

    /**
     * Takes the first 9 options as the collapsed view, or all of them when there are 9 or fewer.
     * It then attaches a 3-column grid with its own nested scrolling turned off.
     */
    private void gn() {
        if (list_gn.size() > 9) {
            for (int i = 0; i < 9; i++) {
                GnList.add(list_gn.get(i));
            }
        } else {
            GnList.addAll(list_gn);
        }
        rvGuonei.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuonei.setNestedScrollingEnabled(false);
        domesticAdapter = new NewProjecDomesticAdapter(this);
        rvGuonei.setAdapter(domesticAdapter);
        domesticAdapter.setHideList(GnList);
        // gn and gj are mutually exclusive, so any tap here first clears every gj flag and the gj
        // value. Positions index list_gn in both display modes because the collapsed list is its
        // prefix.
        domesticAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                gj = "";
                for (int i = 0; i < list_gj.size(); i++) {
                    if (list_gj.get(i).isB()) {
                        list_gj.get(i).setB(false);
                    }
                }
                internationalAdapter.notifyDataSetChanged();

                // Tapping the selected option deselects it and clears gn. Tapping another option
                // clears all flags, marks that one and stores its name.
                if (list_gn.get(position).isB()) {
                    list_gn.get(position).setB(false);
                    gn = "";
                    domesticAdapter.notifyDataSetChanged();
                } else {
                    if (!list_gn.get(position).isB()) {
                        for (int i = 0; i < list_gn.size(); i++) {
                            list_gn.get(i).setB(false);
                        }
                        list_gn.get(position).setB(true);
                        domesticAdapter.notifyDataSetChanged();
                        gn = list_gn.get(position).getGn_name();
                    }
                }

            }
        });
    }

    /**
     * Mirrors gn() for the gj group, using a collapse limit of 9 and a 3-column grid.
     */
    private void gj() {
        if (list_gj.size() > 9) {
            for (int i = 0; i < 9; i++) {
                GjList.add(list_gj.get(i));
            }
        } else {
            GjList.addAll(list_gj);
        }
        rvGuoji.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuoji.setNestedScrollingEnabled(false);
        internationalAdapter = new NewProjecInternationalAdapter(this);
        rvGuoji.setAdapter(internationalAdapter);
        internationalAdapter.setHideList(GjList);
        // Any tap here first clears every gn flag and the gn value, so at most one of gn and gj is
        // ever set.
        internationalAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                gn = "";
                for (int i = 0; i < list_gn.size(); i++) {
                    if (list_gn.get(i).isB()) {
                        list_gn.get(i).setB(false);
                    }
                }
                domesticAdapter.notifyDataSetChanged();

                if (list_gj.get(position).isB()) {
                    list_gj.get(position).setB(false);
                    gj = "";
                    internationalAdapter.notifyDataSetChanged();
                } else {
                    if (!list_gj.get(position).isB()) {
                        for (int i = 0; i < list_gj.size(); i++) {
                            list_gj.get(i).setB(false);
                        }
                        list_gj.get(position).setB(true);
                        internationalAdapter.notifyDataSetChanged();
                        gj = list_gj.get(position).getGj_name();
                    }
                }

            }
        });
    }

    /**
     * Collapses to 6 options in a 2-column grid. When 6 or fewer exist, the expand toggle is
     * hidden; for example, 5 options show all at once with no toggle.
     */
    private void kfs() {
        if (list_kfs.size() > 6) {
            for (int i = 0; i < 6; i++) {
                KfsList.add(list_kfs.get(i));
            }
        } else {
            tvKfsZhankaishouqi.setVisibility(View.GONE);
            KfsList.addAll(list_kfs);
        }
        rvKaifashang.setLayoutManager(new GridLayoutManager(this, 2));
        rvKaifashang.setNestedScrollingEnabled(false);
        developersAdapter = new NewProjecDevelopersAdapter(this);
        rvKaifashang.setAdapter(developersAdapter);
        developersAdapter.setHideList(KfsList);
        developersAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // Selection is single-choice within this group only, and tapping the selected
                // option again clears it. The stored value comes from getNews_dcs.
                if (list_kfs.get(position).isB()) {
                    list_kfs.get(position).setB(false);
                    kfs = "";
                    developersAdapter.notifyDataSetChanged();
                } else {
                    if (!list_kfs.get(position).isB()) {
                        for (int i = 0; i < list_kfs.size(); i++) {
                            list_kfs.get(i).setB(false);
                        }
                        list_kfs.get(position).setB(true);
                        developersAdapter.notifyDataSetChanged();
                        kfs = list_kfs.get(position).getNews_dcs();
                    }
                }

            }
        });
    }

    /**
     * Collapses to 9 options in 3 columns and hides the toggle when 9 or fewer exist.
     */
    private void nf() {
        if (list_nf.size() > 9) {
            for (int i = 0; i < 9; i++) {
                NfList.add(list_nf.get(i));
            }
        } else {
            tvNfZhankaishouqi.setVisibility(View.GONE);
            NfList.addAll(list_nf);
        }
        rvNianfen.setLayoutManager(new GridLayoutManager(this, 3));
        rvNianfen.setNestedScrollingEnabled(false);
        yearAdapter = new NewProjecYearAdapter(this);
        rvNianfen.setAdapter(yearAdapter);
        yearAdapter.setHideList(NfList);
        yearAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_nf.get(position).isB()) {
                    list_nf.get(position).setB(false);
                    nf = "";
                    yearAdapter.notifyDataSetChanged();
                } else {
                    if (!list_nf.get(position).isB()) {
                        for (int i = 0; i < list_nf.size(); i++) {
                            list_nf.get(i).setB(false);
                        }
                        list_nf.get(position).setB(true);
                        yearAdapter.notifyDataSetChanged();
                        // Concatenating with an empty string turns the getNf value into the String
                        // the request map needs.
                        nf = list_nf.get(position).getNf() + "";
                    }
                }

            }
        });
    }

    /**
     * Collapses to 6 options in 2 columns and hides the toggle when 6 or fewer exist. Selection is
     * single-choice, as in kfs().
     */
    private void jzfg() {
        if (list_jzfg.size() > 6) {
            for (int i = 0; i < 6; i++) {
                JzfgList.add(list_jzfg.get(i));
            }
        } else {
            tvJzfgZhankaishouqi.setVisibility(View.GONE);
            JzfgList.addAll(list_jzfg);
        }
        rvJianzhufengge.setLayoutManager(new GridLayoutManager(this, 2));
        rvJianzhufengge.setNestedScrollingEnabled(false);
        styleAdapter = new NewProjecStyleAdapter(this);
        rvJianzhufengge.setAdapter(styleAdapter);
        styleAdapter.setHideList(JzfgList);
        styleAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_jzfg.get(position).isB()) {
                    list_jzfg.get(position).setB(false);
                    jzfg = "";
                    styleAdapter.notifyDataSetChanged();
                } else {
                    if (!list_jzfg.get(position).isB()) {
                        for (int i = 0; i < list_jzfg.size(); i++) {
                            list_jzfg.get(i).setB(false);
                        }
                        list_jzfg.get(position).setB(true);
                        styleAdapter.notifyDataSetChanged();
                        jzfg = list_jzfg.get(position).getJzfg();
                    }
                }

            }
        });
    }

    /**
     * Collapses to 9 options in 3 columns and hides the toggle when 9 or fewer exist. Selection is
     * single-choice and stored as the getGm value.
     */
    private void gm() {
        if (list_gm.size() > 9) {
            for (int i = 0; i < 9; i++) {
                GmList.add(list_gm.get(i));
            }
        } else {
            tvGmZhankaishouqi.setVisibility(View.GONE);
            GmList.addAll(list_gm);
        }
        rvGuimo.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuimo.setNestedScrollingEnabled(false);
        scaleAdapter = new NewProjecScaleAdapter(this);
        rvGuimo.setAdapter(scaleAdapter);
        scaleAdapter.setHideList(GmList);
        scaleAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_gm.get(position).isB()) {
                    list_gm.get(position).setB(false);
                    gm = "";
                    scaleAdapter.notifyDataSetChanged();
                } else {
                    if (!list_gm.get(position).isB()) {
                        for (int i = 0; i < list_gm.size(); i++) {
                            list_gm.get(i).setB(false);
                        }
                        list_gm.get(position).setB(true);
                        scaleAdapter.notifyDataSetChanged();
                        gm = list_gm.get(position).getGm();
                    }
                }

            }
        });
    }

    /**
     * Collapses to 9 options in 3 columns and hides the toggle when 9 or fewer exist. Selection is
     * single-choice and stored as the getGjz value.
     */
    private void gjz() {
        if (list_gjz.size() > 9) {
            for (int i = 0; i < 9; i++) {
                GjzList.add(list_gjz.get(i));
            }
        } else {
            tvGjzZhankaishouqi.setVisibility(View.GONE);
            GjzList.addAll(list_gjz);
        }
        rvGuanjianzi.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuanjianzi.setNestedScrollingEnabled(false);
        keywordAdapter = new NewProjecKeywordAdapter(this);
        rvGuanjianzi.setAdapter(keywordAdapter);
        keywordAdapter.setHideList(GjzList);
        keywordAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_gjz.get(position).isB()) {
                    list_gjz.get(position).setB(false);
                    gjz = "";
                    keywordAdapter.notifyDataSetChanged();
                } else {
                    if (!list_gjz.get(position).isB()) {
                        for (int i = 0; i < list_gjz.size(); i++) {
                            list_gjz.get(i).setB(false);
                        }
                        list_gjz.get(position).setB(true);
                        keywordAdapter.notifyDataSetChanged();
                        gjz = list_gjz.get(position).getGjz();
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_right,
            R.id.ll_heibanjing, R.id.network_error_view,
            R.id.tv_guoji_zhankaishouqi,
            R.id.tv_guonei_zhankaishouqi,
            R.id.tv_kfs_zhankaishouqi,
            R.id.tv_nf_zhankaishouqi,
            R.id.tv_jzfg_zhankaishouqi,
            R.id.tv_gm_zhankaishouqi,
            R.id.tv_gjz_zhankaishouqi,

            R.id.tv_queding, R.id.tv_chongzhi
    })
    public void onClick(View v) {
        // ButterKnife routes taps on every view id listed in the annotation here. Each case is
        // keyed on the tapped view's id.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_right:
                // The filter drawer opens from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ll_heibanjing:
                // Tapping the dim area only hides the sub-category panel. The current selections
                // stay as they are.
                rlFenlei2Fenlei3.setVisibility(View.GONE);
                break;
            // The retry waits 1500 ms on a background thread, then switches to the UI thread to
            // touch views. Clearing the category and full drawer lists first stops the re-run
            // requests from appending to old entries. The list query keeps its current filters.
            case R.id.network_error_view:
                progress.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            // 视图只能在主线程操作
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    list_femlei_1.clear();
                                    list_femlei_2.clear();
                                    list_femlei_3.clear();
                                    list_gn.clear();
                                    list_gj.clear();
                                    list_kfs.clear();
                                    list_nf.clear();
                                    list_jzfg.clear();
                                    list_gm.clear();
                                    list_gjz.clear();

                                    fenglei_rv();
                                    xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);

                                    chouti();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_guoji_zhankaishouqi:
                // The button's current text decides the direction. Expanding hands the adapter the
                // full list and collapsing hands back the prefix list. Selection flags survive the
                // switch because both lists hold the same item objects.
                if (tvGuojiZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGuojiZhankaishouqi.setText("点击收起");
                    internationalAdapter.setOpenList(list_gj);
                } else {
                    tvGuojiZhankaishouqi.setText("展开更多");
                    internationalAdapter.setHideList(GjList);

                }
                break;
            case R.id.tv_guonei_zhankaishouqi:
                if (tvGuoneiZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGuoneiZhankaishouqi.setText("点击收起");
                    domesticAdapter.setOpenList(list_gn);
                } else {
                    tvGuoneiZhankaishouqi.setText("展开更多");
                    domesticAdapter.setHideList(GnList);

                }
                break;
            case R.id.tv_kfs_zhankaishouqi:
                if (tvKfsZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvKfsZhankaishouqi.setText("点击收起");
                    developersAdapter.setOpenList(list_kfs);
                } else {
                    tvKfsZhankaishouqi.setText("展开更多");
                    developersAdapter.setHideList(KfsList);

                }
                break;
            case R.id.tv_nf_zhankaishouqi:
                if (tvNfZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvNfZhankaishouqi.setText("点击收起");
                    yearAdapter.setOpenList(list_nf);
                } else {
                    tvNfZhankaishouqi.setText("展开更多");
                    yearAdapter.setHideList(NfList);

                }
                break;


            case R.id.tv_jzfg_zhankaishouqi:
                if (tvJzfgZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvJzfgZhankaishouqi.setText("点击收起");
                    styleAdapter.setOpenList(list_jzfg);
                } else {
                    tvJzfgZhankaishouqi.setText("展开更多");
                    styleAdapter.setHideList(JzfgList);

                }
                break;
            case R.id.tv_gm_zhankaishouqi:
                if (tvGmZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGmZhankaishouqi.setText("点击收起");
                    scaleAdapter.setOpenList(list_gm);
                } else {
                    tvGmZhankaishouqi.setText("展开更多");
                    scaleAdapter.setHideList(GmList);

                }
                break;
            case R.id.tv_gjz_zhankaishouqi:
                if (tvGjzZhankaishouqi.getText().toString().equals("展开更多")) {
                    tvGjzZhankaishouqi.setText("点击收起");
                    keywordAdapter.setOpenList(list_gjz);
                } else {
                    tvGjzZhankaishouqi.setText("展开更多");
                    keywordAdapter.setHideList(GjzList);

                }
                break;

            // This applies the drawer: the list is reset and reloaded with every stored filter,
            // then the drawer closes.
            case R.id.tv_queding:
                page = 1;
                list_xinxiangmu.clear();
                newProjectListAdapter = null;
                xiangmu_rv(fenlei1_mc, fenlei2_mc, fenlei3_mc,gn,gj,kfs,nf,jzfg,gm,gjz);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_chongzhi:
                // Reset only clears selections and does not reload. The list keeps its old results
                // until tv_queding is pressed.
                chongzhi();

                break;

            default:
                break;
        }
    }

    /**
     * Clears the seven drawer filter values and every selected flag in the full lists. Category
     * names are left untouched. The adapter null checks matter because category clicks can call
     * this before the drawer-options response has created those adapters.
     */
    private void chongzhi() {
        gn = "";
        gj = "";
        kfs = "";
        nf = "";
        jzfg = "";
        gm = "";
        gjz = "";

        for (int i = 0; i < list_gn.size(); i++) {
            if (list_gn.get(i).isB()) {
                list_gn.get(i).setB(false);
            }
        }
        if (domesticAdapter != null) {
            domesticAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_gj.size(); i++) {
            if (list_gj.get(i).isB()) {
                list_gj.get(i).setB(false);
            }
        }
        if (internationalAdapter != null) {
            internationalAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_kfs.size(); i++) {
            if (list_kfs.get(i).isB()) {
                list_kfs.get(i).setB(false);
            }
        }
        if (developersAdapter != null) {
            developersAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_nf.size(); i++) {
            if (list_nf.get(i).isB()) {
                list_nf.get(i).setB(false);
            }
        }
        if (yearAdapter != null) {
            yearAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_jzfg.size(); i++) {
            if (list_jzfg.get(i).isB()) {
                list_jzfg.get(i).setB(false);
            }
        }
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_gm.size(); i++) {
            if (list_gm.get(i).isB()) {
                list_gm.get(i).setB(false);
            }
        }
        if (scaleAdapter != null) {
            scaleAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < list_gjz.size(); i++) {
            if (list_gjz.get(i).isB()) {
                list_gjz.get(i).setB(false);
            }
        }
        if (keywordAdapter != null) {
            keywordAdapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        // This lookup happens before ButterKnife.bind, which then assigns the same field again.
        ivRight = (ImageView) findViewById(R.id.iv_right);
    }

    /**
     * 复写android返回键 以获取返回键的事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //KeyEvent.KEYCODE_BACK 物理返回键的keyCode
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The start_drawer view is looked up on each press. Its visibility decides whether the
            // back key closes the drawer or leaves the screen.
            RelativeLayout ser_layout = (RelativeLayout) this.findViewById(R.id.start_drawer);
            //显示则关闭，否则退出
            if (ser_layout.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(ser_layout);
                Log.e("waa", "隐藏滑动菜单");

            } else {
                this.finish();
            }
            // The back key is always consumed here, so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
