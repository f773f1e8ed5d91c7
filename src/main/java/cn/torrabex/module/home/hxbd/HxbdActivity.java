/*
 * Hosts a screen with two tabs that swap fragments in the fl container, plus two filter panels:
 * rlSx for the DcGcFragment tab and rlBslpSx for the BsLpFragment tab. Filter options arrive over
 * EventBus as HxbdBean or HxbdBslpBean. Each handler refills a shared list and builds one 4-column
 * grid adapter per option group from entries 5 to 9. A tap stores the picked value in
 * SharedPreferenceUtil under a per-group key, writes it into a long-lived MyHxbdBean or
 * MyBslpBean, and posts that bean on EventBus. All ten keys are set to "全部" on create and on
 * destroy, and each panel's reset button does the same for its five keys.
 */
package cn.torrabex.module.home.hxbd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.BslpCkAdapter;
import cn.torrabex.adapter.BslpDcgsAdapter;
import cn.torrabex.adapter.BslpGjzAdapter;
import cn.torrabex.adapter.BslpJsAdapter;
import cn.torrabex.adapter.BslpLxtzAdapter;
import cn.torrabex.adapter.DcDcgsAdapter;
import cn.torrabex.adapter.DcDymjAdapter;
import cn.torrabex.adapter.DcGjzAdapter;
import cn.torrabex.adapter.DcJsAdapter;
import cn.torrabex.adapter.DcLxtzAdapter;
import cn.torrabex.bean.HxbdBean;
import cn.torrabex.bean.HxbdBslpBean;
import cn.torrabex.bean.MyBslpBean;
import cn.torrabex.bean.MyHxbdBean;
import cn.torrabex.fragment.hxbd.BsLpFragment;
import cn.torrabex.fragment.hxbd.DcGcFragment;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.SharedPreferenceUtil;
import cn.torrabex.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both filter panels are filled only by the two onEvent handlers, so the activity must stay
 * registered on EventBus from onCreate until onDestroy.
 */
public class HxbdActivity extends AppCompatActivity {

    @BindView(R.id.ll_hui_tou)
    RelativeLayout llHuiTou;
    /**
     * Obtained once in onCreate and reused for every tab switch.
     */
    private FragmentManager manager;
    /**
     * Reassigned on each tab switch because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction transaction;
    @BindView(R.id.ll_hui_tou_bslp)
    RelativeLayout llHuiTouBslp;
    /**
     * Rebuilt by every isCheck call and read nowhere else.
     */
    List<Integer> list;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv_dymj)
    RecyclerView rvDymj;
    @BindView(R.id.rv_js)
    RecyclerView rvJs;
    @BindView(R.id.rv_lxtz)
    RecyclerView rvLxtz;
    @BindView(R.id.rv_dcgs)
    RecyclerView rvDcgs;
    @BindView(R.id.rv_gjz)
    RecyclerView rvGjz;
    @BindView(R.id.cz)
    TextView cz;
    @BindView(R.id.qd)
    TextView qd;

    /**
     * Each adapter stays null until an event arrives whose matching group is non-null. The reset
     * branches check for null before calling notifyDataSetChanged.
     */
    DcDymjAdapter dcDymjAdapter;
    DcJsAdapter dcJsAdapter;
    DcLxtzAdapter dcLxtzAdapter;
    DcDcgsAdapter dcDcgsAdapter;
    DcGjzAdapter dcGjzAdapter;
    BslpCkAdapter bslpCkAdapter;
    BslpJsAdapter bslpJsAdapter;
    BslpLxtzAdapter bslpLxtzAdapter;
    BslpDcgsAdapter bslpDcgsAdapter;
    BslpGjzAdapter bslpGjzAdapter;
    /**
     * The click listeners capture these final lists themselves. A tap therefore reads whatever
     * data the latest event left in the list, not the data present when the listener was created.
     */
    final List<HxbdBean.FilterDataBean> filterDataBeanList = new ArrayList<>();
    final List<HxbdBslpBean.FilterDataBean> dataBeanList = new ArrayList<>();
    /**
     * A single instance is mutated and reposted on every tap and reset, so subscribers receive the
     * same object each time, carrying all fields as last set.
     */
    final MyHxbdBean myHxbdBean = new MyHxbdBean();
    final MyBslpBean myBslpBean = new MyBslpBean();
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_dcgc)
    RadioButton rbDcgc;
    @BindView(R.id.rb_bslp)
    RadioButton rbBslp;
    @BindView(R.id.tv_sx)
    ImageView tvSx;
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
    @BindView(R.id.rl_sx)
    RelativeLayout rlSx;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.rv_ck)
    RecyclerView rvCk;
    @BindView(R.id.rv_bslp_js)
    RecyclerView rvBslpJs;
    @BindView(R.id.rv_bslp_lxtz)
    RecyclerView rvBslpLxtz;
    @BindView(R.id.rv_bslp_dcgs)
    RecyclerView rvBslpDcgs;
    @BindView(R.id.rv_bslp_gjz)
    RecyclerView rvBslpGjz;
    @BindView(R.id.vv_dcgc_shaixuan_xian)
    View vvDcgcShaixuanXian;
    @BindView(R.id.tv_dcgc_sx)
    TextView tvDcgcSx;
    @BindView(R.id.tv_bslp_sx)
    TextView tvBslpSx;
    @BindView(R.id.vv_bslp_sx_xian)
    View vvBslpSxXian;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_bslp_js)
    TextView tvBslpJs;
    @BindView(R.id.tv_bslp_lxtz)
    TextView tvBslpLxtz;
    @BindView(R.id.tv_bslp_dcgs)
    TextView tvBslpDcgs;
    @BindView(R.id.tv_bslp_gjz)
    TextView tvBslpGjz;
    @BindView(R.id.tv_blsp_cz)
    TextView tvBlspCz;
    @BindView(R.id.tv_bslp_qd)
    TextView tvBslpQd;
    @BindView(R.id.rl_bslp_sx)
    RelativeLayout rlBslpSx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxbd);
        // Binding must come before EventBus registration because both handlers write to the bound
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        manager = getSupportFragmentManager();
        // On recreation, FragmentManager restores the fragment added earlier. Adding only when
        // there is no saved state avoids stacking a second DcGcFragment in fl.
        if (savedInstanceState == null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fl, new DcGcFragment());
            transaction.commit();
        }
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // Starts every filter group at "全部", so a value left in preferences by an earlier run is
        // not picked up by this screen.
        SharedPreferenceUtil.SaveData("dcDymj", "全部");
        SharedPreferenceUtil.SaveData("dcJs", "全部");
        SharedPreferenceUtil.SaveData("dcLxtz", "全部");
        SharedPreferenceUtil.SaveData("dcDcgs", "全部");
        SharedPreferenceUtil.SaveData("dcGjz", "全部");
        SharedPreferenceUtil.SaveData("bsCk", "全部");
        SharedPreferenceUtil.SaveData("bsJs", "全部");
        SharedPreferenceUtil.SaveData("bsLxtz", "全部");
        SharedPreferenceUtil.SaveData("bsDcgs", "全部");
        SharedPreferenceUtil.SaveData("bsGjz", "全部");
    }

    /**
     * 根据选中标签的文字颜色显示对应的筛选面板
     */
    public void isCheck() {
        list = new ArrayList<>();
        //list中 0 代表 rbDcgc，1 代表 rbBslp
        list.add(rbDcgc.getCurrentTextColor());
        list.add(rbBslp.getCurrentTextColor());
        for (int i = 0; i < list.size(); i++) {
            // The panel is chosen by comparing each tab's current text color with one fixed color
            // value. If neither color matches, both panels keep their current visibility. If both
            // matched, index 1 would run last and rlBslpSx would end up shown.
            if (list.get(i) == -13388315) {
                if (i == 0) {
                    rlSx.setVisibility(View.VISIBLE);
                    rlBslpSx.setVisibility(View.GONE);
                }
                if (i == 1) {
                    rlSx.setVisibility(View.GONE);
                    rlBslpSx.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 解除注册
        // Clears the same ten keys again, so no selection made here remains in preferences after
        // the activity is gone.
        SharedPreferenceUtil.SaveData("dcDymj", "全部");
        SharedPreferenceUtil.SaveData("dcJs", "全部");
        SharedPreferenceUtil.SaveData("dcLxtz", "全部");
        SharedPreferenceUtil.SaveData("dcDcgs", "全部");
        SharedPreferenceUtil.SaveData("dcGjz", "全部");
        SharedPreferenceUtil.SaveData("bsCk", "全部");
        SharedPreferenceUtil.SaveData("bsJs", "全部");
        SharedPreferenceUtil.SaveData("bsLxtz", "全部");
        SharedPreferenceUtil.SaveData("bsDcgs", "全部");
        SharedPreferenceUtil.SaveData("bsGjz", "全部");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HxbdBean hxbdBean) {
        // Clearing and refilling, rather than assigning a new list, keeps the reference that
        // earlier listeners and adapters captured. The code assumes getFilterData holds at least
        // ten entries: get(5) through get(9) throw IndexOutOfBoundsException otherwise, and a null
        // list makes addAll throw NullPointerException.
        filterDataBeanList.clear();
        filterDataBeanList.addAll(hxbdBean.getFilterData());
        // A null group only hides its grid. The adapter field keeps any instance built by an
        // earlier event.
        if (filterDataBeanList.get(5).get单元面积() == null) {
            rvDymj.setVisibility(View.GONE);
        } else {
            rvDymj.setVisibility(View.VISIBLE);
            // Unlike the other four groups, this adapter also receives the whole hxbdBean.
            dcDymjAdapter = new DcDymjAdapter(HxbdActivity.this, filterDataBeanList, hxbdBean);
            dcDymjAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    // position is the tapped index in the 单元面积 list. For example, tapping the
                    // third cell saves entry 2 under "dcDymj" and sets myHxbdBean.dymj to the same
                    // value before posting.
                    SharedPreferenceUtil.SaveData("dcDymj", filterDataBeanList.get(5).get单元面积().get(position));
                    myHxbdBean.dymj = filterDataBeanList.get(5).get单元面积().get(position);
                    EventBus.getDefault().post(myHxbdBean);
                }
            });
            rvDymj.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvDymj.setAdapter(dcDymjAdapter);
        }

        // Entries 6 to 9 follow the same pattern, each with its own preferences key and myHxbdBean
        // field: 6 uses "dcJs" and js, 7 uses "dcLxtz" and lxtz, 8 uses "dcDcgs" and dcgs, and 9
        // uses "dcGjz" and gjz.
        if (filterDataBeanList.get(6).get进深() == null) {
            rvJs.setVisibility(View.GONE);
        } else {
            rvJs.setVisibility(View.VISIBLE);
            dcJsAdapter = new DcJsAdapter(HxbdActivity.this, filterDataBeanList);
            dcJsAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("dcJs", filterDataBeanList.get(6).get进深().get(position));
                    myHxbdBean.js = filterDataBeanList.get(6).get进深().get(position);
                    EventBus.getDefault().post(myHxbdBean);
                }
            });
            rvJs.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvJs.setAdapter(dcJsAdapter);
        }

        if (filterDataBeanList.get(7).get楼型特征() == null) {
            rvLxtz.setVisibility(View.GONE);
        } else {
            rvLxtz.setVisibility(View.VISIBLE);
            dcLxtzAdapter = new DcLxtzAdapter(HxbdActivity.this, filterDataBeanList);
            dcLxtzAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("dcLxtz", filterDataBeanList.get(7).get楼型特征().get(position));
                    myHxbdBean.lxtz = filterDataBeanList.get(7).get楼型特征().get(position);
                    EventBus.getDefault().post(myHxbdBean);
                }
            });

            rvLxtz.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvLxtz.setAdapter(dcLxtzAdapter);
        }
        if (filterDataBeanList.get(8).get地产公司() == null) {
            rvDcgs.setVisibility(View.GONE);
        } else {
            rvDcgs.setVisibility(View.VISIBLE);
            dcDcgsAdapter = new DcDcgsAdapter(HxbdActivity.this, filterDataBeanList);
            dcDcgsAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("dcDcgs", filterDataBeanList.get(8).get地产公司().get(position));
                    myHxbdBean.dcgs = filterDataBeanList.get(8).get地产公司().get(position);
                    EventBus.getDefault().post(myHxbdBean);
                }
            });
            rvDcgs.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvDcgs.setAdapter(dcDcgsAdapter);
        }


        if (filterDataBeanList.get(9).get关键字() == null) {
            rvGjz.setVisibility(View.GONE);
        } else {
            rvGjz.setVisibility(View.VISIBLE);
            dcGjzAdapter = new DcGjzAdapter(HxbdActivity.this, filterDataBeanList);
            dcGjzAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("dcGjz", filterDataBeanList.get(9).get关键字().get(position));
                    myHxbdBean.gjz = filterDataBeanList.get(9).get关键字().get(position);
                    EventBus.getDefault().post(myHxbdBean);
                }
            });
            rvGjz.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvGjz.setAdapter(dcGjzAdapter);
        }


        // The confirm button shows the event's total. For example, an allCount of 12 gives the
        // label "查看12结果".
        qd.setText("查看" + hxbdBean.getAllCount() + "结果");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HxbdBslpBean hxbdBslpBean) {
        // Mirrors the HxbdBean handler for the other tab. Entry 5 feeds 车库数量 under "bsCk", and
        // entries 6 to 9 use "bsJs", "bsLxtz", "bsDcgs" and "bsGjz", writing the matching
        // MyBslpBean fields. The same ten-entry precondition applies.
        dataBeanList.clear();
        dataBeanList.addAll(hxbdBslpBean.getFilterData());
        if (dataBeanList.get(5).get车库数量() == null) {
            rvCk.setVisibility(View.GONE);
        } else {
            rvCk.setVisibility(View.VISIBLE);
            bslpCkAdapter = new BslpCkAdapter(HxbdActivity.this, dataBeanList);
            bslpCkAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("bsCk", dataBeanList.get(5).get车库数量().get(position));
                    myBslpBean.bslpck = dataBeanList.get(5).get车库数量().get(position);
                    EventBus.getDefault().post(myBslpBean);
                }
            });
            rvCk.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvCk.setAdapter(bslpCkAdapter);
        }

        if (dataBeanList.get(6).get进深() == null) {
            rvBslpJs.setVisibility(View.GONE);
        } else {
            rvBslpJs.setVisibility(View.VISIBLE);
            bslpJsAdapter = new BslpJsAdapter(HxbdActivity.this, dataBeanList);
            bslpJsAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("bsJs", dataBeanList.get(6).get进深().get(position));
                    myBslpBean.bslpjs = dataBeanList.get(6).get进深().get(position);
                    EventBus.getDefault().post(myBslpBean);
                }
            });
            rvBslpJs.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvBslpJs.setAdapter(bslpJsAdapter);
        }

        if (dataBeanList.get(7).get楼型特征() == null) {
            rvBslpLxtz.setVisibility(View.GONE);
        } else {
            rvBslpLxtz.setVisibility(View.VISIBLE);
            bslpLxtzAdapter = new BslpLxtzAdapter(HxbdActivity.this, dataBeanList);
            bslpLxtzAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("bsLxtz", dataBeanList.get(7).get楼型特征().get(position));
                    myBslpBean.bslplxtz = dataBeanList.get(7).get楼型特征().get(position);
                    EventBus.getDefault().post(myBslpBean);
                }
            });
            rvBslpLxtz.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvBslpLxtz.setAdapter(bslpLxtzAdapter);
        }

        if (dataBeanList.get(8).get地产公司() == null) {
            rvBslpDcgs.setVisibility(View.GONE);
        } else {
            rvBslpDcgs.setVisibility(View.VISIBLE);
            bslpDcgsAdapter = new BslpDcgsAdapter(HxbdActivity.this, dataBeanList);
            bslpDcgsAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("bsDcgs", dataBeanList.get(8).get地产公司().get(position));
                    myBslpBean.bslpdcgs = dataBeanList.get(8).get地产公司().get(position);
                    EventBus.getDefault().post(myBslpBean);
                }
            });
            rvBslpDcgs.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvBslpDcgs.setAdapter(bslpDcgsAdapter);
        }

        if (dataBeanList.get(9).get关键字() == null) {
            rvBslpGjz.setVisibility(View.GONE);
        } else {
            rvBslpGjz.setVisibility(View.VISIBLE);
            bslpGjzAdapter = new BslpGjzAdapter(HxbdActivity.this, dataBeanList);
            bslpGjzAdapter.setOnMyClick(new IMyonclickListener() {
                @Override
                public void setOnclickListener(int position) {
                    SharedPreferenceUtil.SaveData("bsGjz", dataBeanList.get(9).get关键字().get(position));
                    myBslpBean.bslpgjz = dataBeanList.get(9).get关键字().get(position);
                    EventBus.getDefault().post(myBslpBean);
                }
            });
            rvBslpGjz.setLayoutManager(new GridLayoutManager(HxbdActivity.this, 4));
            rvBslpGjz.setAdapter(bslpGjzAdapter);
        }

        // Same label format as qd, built from this event's total.
        tvBslpQd.setText("查看" + hxbdBslpBean.getAllCount() + "结果");

    }

    @OnClick({R.id.iv_back, R.id.tv_sx, R.id.ll_hui_tou, R.id.ll_hui_tou_bslp, R.id.rb_dcgc, R.id.rb_bslp, R.id.qd, R.id.iv_sousuo,
            R.id.cz, R.id.tv_blsp_cz, R.id.tv_bslp_qd
    })
    public void onViewClicked(View view) {
        // Views are matched by id; an id without a case falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sousuo:
                // Starts HxbdSearchActivity without extras; the current activity stays on the back
                // stack.
                Intent intent = new Intent(HxbdActivity.this, HxbdSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_dcgc:
                // Each switch creates a fresh fragment and replaces the current one, so a tab's
                // fragment starts over instead of keeping earlier state. Neither filter panel is
                // hidden here.
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fl, new DcGcFragment());
                transaction.commit();
                break;
            case R.id.rb_bslp:
                transaction = manager.beginTransaction();
                transaction.replace(R.id.fl, new BsLpFragment());
                transaction.commit();
                break;
            case R.id.tv_sx:
                // The filter icon never hides a panel; it only shows the one for the highlighted
                // tab. Panels are closed by ll_hui_tou, ll_hui_tou_bslp, qd and tv_bslp_qd.
                isCheck();
                break;
            case R.id.ll_hui_tou:
                rlSx.setVisibility(View.GONE);
                break;
            case R.id.ll_hui_tou_bslp:
                rlBslpSx.setVisibility(View.GONE);
                break;
            case R.id.cz:
                // Each group is reset and posted separately, so subscribers get five posts of
                // myHxbdBean. The first post has only dymj reset, and the last has all five fields
                // at "全部". The null checks skip groups whose adapter was never built.
                SharedPreferenceUtil.SaveData("dcDymj", "全部");
                myHxbdBean.dymj = "全部";
                EventBus.getDefault().post(myHxbdBean);
                // Redraws the grid after its preference value changed.
                if (dcDymjAdapter != null) dcDymjAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("dcJs", "全部");
                myHxbdBean.js = "全部";
                EventBus.getDefault().post(myHxbdBean);
                if (dcJsAdapter != null) dcJsAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("dcLxtz", "全部");
                myHxbdBean.lxtz = "全部";
                EventBus.getDefault().post(myHxbdBean);
                if (dcLxtzAdapter != null) dcLxtzAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("dcDcgs", "全部");
                myHxbdBean.dcgs = "全部";
                EventBus.getDefault().post(myHxbdBean);
                if (dcDcgsAdapter != null) dcDcgsAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("dcGjz", "全部");
                myHxbdBean.gjz = "全部";
                EventBus.getDefault().post(myHxbdBean);
                if (dcGjzAdapter != null) dcGjzAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_blsp_cz:
                // The same five-step reset for the other panel: five preference keys, five
                // myBslpBean fields and five posts.
                SharedPreferenceUtil.SaveData("bsCk", "全部");
                myBslpBean.bslpck = "全部";
                EventBus.getDefault().post(myBslpBean);
                if (bslpCkAdapter != null) bslpCkAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("bsJs", "全部");
                myBslpBean.bslpjs = "全部";
                EventBus.getDefault().post(myBslpBean);
                if (bslpJsAdapter != null) bslpJsAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("bsLxtz", "全部");
                myBslpBean.bslplxtz = "全部";
                EventBus.getDefault().post(myBslpBean);
                if (bslpLxtzAdapter != null) bslpLxtzAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("bsDcgs", "全部");
                myBslpBean.bslpdcgs = "全部";
                EventBus.getDefault().post(myBslpBean);
                if (bslpDcgsAdapter != null) bslpDcgsAdapter.notifyDataSetChanged();

                SharedPreferenceUtil.SaveData("bsGjz", "全部");
                myBslpBean.bslpgjz = "全部";
                EventBus.getDefault().post(myBslpBean);
                if (bslpGjzAdapter != null) bslpGjzAdapter.notifyDataSetChanged();

                break;

            // Only closes the panel; each selection was already stored and posted when its option
            // was tapped.
            case R.id.qd:
                rlSx.setVisibility(View.GONE);
                break;
            case R.id.tv_bslp_qd:
                // Closes the second panel the same way qd closes the first, without posting
                // anything.
                rlBslpSx.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
