/*
 * Builds the building-materials home screen: a tabbed ViewPager of four fragments, plus a side
 * drawer where the user picks at most one part, one feature and one origin from options the server
 * sends. onCreate binds the views, data() sets up the pages, then info() posts a request. Its
 * response fills list_bw, list_tx, list_cd and list_cd2, and only after that do bw(), tx(), cd()
 * and cd2() attach their adapters. Selection state lives in each bean's B flag, which the drawer
 * grids, the flow layout and the origin dialog all share. Confirming reads those flags and sends
 * the chosen values to all four fragments through buwei_texing, while picking an origin from the
 * flow or the dialog sends it through chandi.
 */
package cn.torrabex.module.home.jc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torrabex.R;
import cn.torrabex.adapter.BuildingMaterialsBwAdapter;
import cn.torrabex.adapter.BuildingMaterialsCd2Adapter;
import cn.torrabex.adapter.BuildingMaterialsCd3Adapter;
import cn.torrabex.adapter.BuildingMaterialsCdAdapter;
import cn.torrabex.adapter.BuildingMaterialsTxAdapter;
import cn.torrabex.bean.BuildingMaterialsDataBean;
import cn.torrabex.bean.JcBwBean;
import cn.torrabex.bean.JcCdBean;
import cn.torrabex.bean.JcTxBean;
import cn.torrabex.fragment.jc.CaseFragment;
import cn.torrabex.fragment.jc.GoodsFragment;
import cn.torrabex.fragment.jc.MerchantsFragment;
import cn.torrabex.fragment.jc.RecommendFragment;
import cn.torrabex.impl.IMyonclickListener;
import cn.torrabex.utils.FlowLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 建材首页
 */

public class BuildingMaterialsActivity extends AppCompatActivity {

    /**
     * fragments and titles are parallel lists: index i of each describes the same tab, and the
     * pager adapter reads both by position, so they must be filled in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView iv_back;              // 返回键

    @BindView(R.id.iv_chouti)
    ImageView ivChouti;             // 抽屉按钮
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;      // 抽屉
    @BindView(R.id.tv_queding)
    TextView tvQueding;             // 确定按钮
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;            // 重置按钮
    @BindView(R.id.rv_buwei)
    RecyclerView rvBuwei;           // 抽屉-部位
    @BindView(R.id.rv_texing)
    RecyclerView rvTexing;          // 抽屉-特性

    @BindView(R.id.rv_chandi)
    RecyclerView rvChandi;          // 产地
    @BindView(R.id.tv_chandi)
    TextView tvChandi;
    @BindView(R.id.iv_chandi)
    ImageView ivChandi;

    @BindView(R.id.ll_chandi)
    LinearLayout llChandi;

    @BindView(R.id.flow)
    FlowLayout flow;

    @BindView(R.id.network_error_view)
    RelativeLayout networkErrorView;

    /**
     * Each list holds one bean per option from the server, and B marks the selected one; the click
     * handlers in bw(), tx() and cd() leave at most one B true per list.
     */
    final List<JcBwBean> list_bw = new ArrayList<>();
    final List<JcTxBean> list_tx = new ArrayList<>();
    /**
     * list_cd starts with a "全国" bean followed by the server's origins, and list_cd2 holds the
     * same names as plain strings for the flow layout and the dialog; handlers match between them
     * by name, not by index.
     */
    List<JcCdBean> list_cd = new ArrayList<>();
    final List<String> list_cd2 = new ArrayList<>();
    /**
     * The adapters stay null until a response arrives, which is why reset and the origin handlers
     * check them before notifying.
     */
    BuildingMaterialsBwAdapter bwAdapter;
    BuildingMaterialsTxAdapter txAdapter;
    BuildingMaterialsCdAdapter cdAdapter;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;

    /**
     * These instances are created once and kept as fields, so the pager shows the same objects
     * that later receive the chandi and buwei_texing filter calls.
     */
    RecommendFragment recommendFragment = new RecommendFragment();
    CaseFragment caseFragment = new CaseFragment();
    GoodsFragment goodsFragment = new GoodsFragment();
    MerchantsFragment merchantsFragment = new MerchantsFragment();

    /**
     * Set by the drawer origin grid and the dialog to the last origin name tapped; the confirm
     * branch of onClick declares a local of the same name and reads the bean flags instead.
     */
    String stre_cd = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_materials);
        ButterKnife.bind(this);

        // data() runs before info(), so the pager and tabs exist even if the request fails.
        data();
        info();
    }

    /**
     * viewPager页面填充
     */

    private void data() {
        fragments.add(recommendFragment);
        fragments.add(caseFragment);
        fragments.add(goodsFragment);
        fragments.add(merchantsFragment);

        titles.add("精品");
        titles.add("案例");
        titles.add("产品");
        titles.add("商家");

        // getItem returns the prebuilt fragment fields instead of creating new ones, so each
        // position always maps to the same instance.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // setupWithViewPager takes each tab's text from getPageTitle, so titles must already hold
        // four entries here.
        tabLayout.setupWithViewPager(viewPager);
        // With four pages and a limit of 3 on each side, all four pages stay attached to the pager
        // whichever tab is selected.
        viewPager.setOffscreenPageLimit(3);

    }

    /**
     * 网络请求
     */
    private void info() {
        // The request parameters are fixed values, and cd is sent empty, so the response lists
        // every option and not a filtered set.
        Map<String, String> map = new HashMap<>();
        map.put("t", "0");
        map.put("p", "1");
        map.put("l", "1");
        map.put("d", "1");
        map.put("f", "1");
        map.put("cd", "");
        OkHttpUtils
                .post()
                .params(map)
                .url("https://www.buildsite.example/app/newdata/product/homePage.ashx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error view is shown, and tapping it retries through the
                        // network_error_view case in onClick; the null check skips the view if it
                        // is not bound.
                        Log.e("waa", "建材首页--"+e+"--");
                        if (networkErrorView != null)
                            networkErrorView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (networkErrorView != null) {
                            networkErrorView.setVisibility(View.GONE);
                        }

                        Gson gson = new Gson();
                        // The response is expected to carry type.bw and type.tx as lists of names
                        // and cd as a list of origin names.
                        BuildingMaterialsDataBean dataBean = gson.fromJson(response, BuildingMaterialsDataBean.class);

                        // Each loop wraps a name in a bean with B false, so nothing is selected
                        // when the drawer first appears.
                        JcBwBean jcBwBean;
                        for (int i = 0; i < dataBean.getType().getBw().size(); i++) {
                            jcBwBean = new JcBwBean();
                            jcBwBean.setBw_name(dataBean.getType().getBw().get(i));
                            jcBwBean.setB(false);
                            list_bw.add(jcBwBean);
                        }

                        JcTxBean jcTxBean;
                        for (int j = 0; j < dataBean.getType().getTx().size(); j++) {
                            jcTxBean = new JcTxBean();
                            jcTxBean.setTx_name(dataBean.getType().getTx().get(j));
                            jcTxBean.setB(false);
                            list_tx.add(jcTxBean);
                        }

                        // The "全国" entry goes first in both origin lists: for server origins
                        // ["A","B"], list_cd becomes 全国, A, B and list_cd2 becomes 全国, A, B, so
                        // positions line up.
                        JcCdBean cdBean = new JcCdBean();
                        cdBean.setCd_name("全国");
                        cdBean.setB(false);
                        list_cd.add(cdBean);
                        for (int k = 0; k < dataBean.getCd().size(); k++) {
                            JcCdBean jcCdBean = new JcCdBean();
                            jcCdBean.setCd_name(dataBean.getCd().get(k));
                            jcCdBean.setB(false);
                            list_cd.add(jcCdBean);
                        }

                        list_cd2.add("全国");
                        list_cd2.addAll(dataBean.getCd());


                        // The lists themselves are handed to the adapters, so later flag changes
                        // show as soon as notifyDataSetChanged is called.
                        bw();               // 部位
                        tx();
                        cd();               // 产地
                        cd2();              // 附加
                    }
                });
    }

    /**
     * Lays out the part options in a three-column grid with single-choice toggling. For example,
     * if index 2 is selected, tapping 2 clears it and leaves nothing selected; tapping 0 clears
     * every flag and then sets index 0.
     */
    private void bw() {
        rvBuwei.setLayoutManager(new GridLayoutManager(this, 3));
        bwAdapter = new BuildingMaterialsBwAdapter(this, list_bw);
        rvBuwei.setAdapter(bwAdapter);

        bwAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                // The else-if tests the exact opposite condition, so exactly one branch runs on
                // every tap.
                if (list_bw.get(position).isB()) {
                    list_bw.get(position).setB(false);
                    bwAdapter.notifyDataSetChanged();
                } else if (!list_bw.get(position).isB()) {
                    for (int i = 0; i < list_bw.size(); i++) {
                        list_bw.get(i).setB(false);
                    }
                    list_bw.get(position).setB(true);
                    bwAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same three-column, single-choice behaviour as bw(), applied to the feature options in
     * list_tx.
     */
    private void tx() {
        rvTexing.setLayoutManager(new GridLayoutManager(this, 3));
        txAdapter = new BuildingMaterialsTxAdapter(this, list_tx);
        rvTexing.setAdapter(txAdapter);

        txAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                if (list_tx.get(position).isB()) {
                    list_tx.get(position).setB(false);
                    txAdapter.notifyDataSetChanged();
                } else if (!list_tx.get(position).isB()) {
                    for (int i = 0; i < list_tx.size(); i++) {
                        list_tx.get(i).setB(false);
                    }
                    list_tx.get(position).setB(true);
                    txAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same single-choice toggling for the drawer origins. It also records the tapped name in the
     * stre_cd field, even when the tap deselects that entry.
     */
    private void cd() {
        rvChandi.setLayoutManager(new GridLayoutManager(this, 3));
        cdAdapter = new BuildingMaterialsCdAdapter(this, list_cd);
        rvChandi.setAdapter(cdAdapter);

        cdAdapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                stre_cd = list_cd.get(position).getCd_name() + "";
                if (list_cd.get(position).isB()) {
                    list_cd.get(position).setB(false);
                    cdAdapter.notifyDataSetChanged();
                } else if (!list_cd.get(position).isB()) {
                    for (int i = 0; i < list_cd.size(); i++) {
                        list_cd.get(i).setB(false);
                    }
                    list_cd.get(position).setB(true);
                    cdAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fills the flow layout with list_cd2. Tapping a name other than "全部" puts it in tvChandi,
     * hides the flow, swaps the arrow icon, marks the matching bean in list_cd so the drawer grid
     * agrees, and passes the name to every fragment through chandi.
     */
    private void cd2() {
        final BuildingMaterialsCd2Adapter cd2Adapter = new BuildingMaterialsCd2Adapter(this, list_cd2);
        flow.setAdapter(cd2Adapter);
        cd2Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                String record = list_cd2.get(position);

                // This branch only relabels and notifies the fragments; it leaves the flow visible
                // and the list_cd flags as they were.
                if (record.equals("全部")) {
                    tvChandi.setText("全部");
                    recommendFragment.chandi(record + "");
                    caseFragment.chandi(record + "");
                    goodsFragment.chandi(record + "");
                    merchantsFragment.chandi(record + "");
                } else {
                    tvChandi.setText(record);
                    flow.setVisibility(View.GONE);
                    ivChandi.setImageResource(R.mipmap.icon_tydown);
                    // Every flag is cleared and each bean whose name equals record is set, so if
                    // two beans shared a name, both would end up selected.
                    for (int j = 0; j < list_cd.size(); j++) {
                        list_cd.get(j).setB(false);
                        if (list_cd.get(j).getCd_name().equals(record)) {
                            list_cd.get(j).setB(true);
                            if (cdAdapter != null)
                                cdAdapter.notifyDataSetChanged();
                        }
                    }

                    recommendFragment.chandi(record + "");
                    caseFragment.chandi(record + "");
                    goodsFragment.chandi(record + "");
                    merchantsFragment.chandi(record + "");
                }
            }
        });

    }

    /**
     * One ButterKnife handler serves all seven bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_chouti, R.id.tv_queding, R.id.tv_chongzhi, R.id.ll_chandi, R.id.rl_sousuo, R.id.network_error_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chouti:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_queding:
                // Each loop keeps the last flagged name. Because the handlers allow one selection
                // per list, the result is that name, or "" when nothing is picked.
                String stre_bw = "";
                for (int i = 0; i < list_bw.size(); i++) {
                    if (list_bw.get(i).isB()) {
                        stre_bw = list_bw.get(i).getBw_name();
                    }
                }

                String stre_tx = "";
                for (int j = 0; j < list_tx.size(); j++) {
                    if (list_tx.get(j).isB()) {
                        stre_tx = list_tx.get(j).getTx_name();
                    }
                }

                String stre_cd = "";
                for (int k = 0; k < list_cd.size(); k++) {
                    if (list_cd.get(k).isB()) {
                        stre_cd = list_cd.get(k).getCd_name();
                    }
                }
                // The origin label falls back to "全部" when no origin bean is flagged.
                if (stre_cd == "") {
                    tvChandi.setText("全部");
                } else {
                    tvChandi.setText(stre_cd);
                }

                // All four fragments receive the same part, feature and origin values, and the
                // drawer closes afterwards.
                caseFragment.buwei_texing(stre_bw, stre_tx, stre_cd);
                goodsFragment.buwei_texing(stre_bw, stre_tx, stre_cd);
                merchantsFragment.buwei_texing(stre_bw, stre_tx, stre_cd);
                recommendFragment.buwei_texing(stre_bw, stre_tx, stre_cd);

                drawerLayout.closeDrawer(Gravity.END);

                break;
            case R.id.tv_chongzhi:
                // Reset only clears the flags and refreshes the grids; tvChandi and the fragments
                // keep their current filters until confirm is pressed again.
                for (int i = 0; i < list_bw.size(); i++) {
                    list_bw.get(i).setB(false);
                }
                if (bwAdapter != null)
                    bwAdapter.notifyDataSetChanged();

                for (int j = 0; j < list_tx.size(); j++) {
                    list_tx.get(j).setB(false);
                }
                if (txAdapter != null)
                    txAdapter.notifyDataSetChanged();

                for (int k = 0; k < list_cd.size(); k++) {
                    list_cd.get(k).setB(false);
                }
                if (cdAdapter != null)
                    cdAdapter.notifyDataSetChanged();


                break;
            case R.id.ll_chandi:

                chandi_dialog();
                break;

            case R.id.rl_sousuo:
                Intent intent = new Intent(BuildingMaterialsActivity.this, BuildingMaterialsSearchActivity.class);
                startActivity(intent);

                break;

            // The retry waits 1500 ms on a new thread and then calls info() again from that
            // thread.
            case R.id.network_error_view:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                            info();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
        }
    }

    /**
     * 产地选择dialog
     */
    private void chandi_dialog() {
        // Shows a centered dialog that lists list_cd2. Picking an entry applies it like the flow
        // handler, without touching the flow's visibility, and then closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.MyDiaLogBackground);

        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_jc_chandi, null);

        TextView tv_qvxiao = (TextView) view1.findViewById(R.id.tv_qvxiao);
        RecyclerView rv_chandi = (RecyclerView) view1.findViewById(R.id.rv_chandi);

        rv_chandi.setLayoutManager(new LinearLayoutManager(this));
        final BuildingMaterialsCd3Adapter cd3Adapter = new BuildingMaterialsCd3Adapter(this, list_cd2);
        rv_chandi.setAdapter(cd3Adapter);
        cd3Adapter.setOnMyClick(new IMyonclickListener() {
            @Override
            public void setOnclickListener(int position) {
                String record = list_cd2.get(position);

                // For "全部" every origin flag is cleared, so confirming afterwards sends an empty
                // origin and the label reads "全部".
                if (record.equals("全部")) {
                    tvChandi.setText("全部");
                    for (int j = 0; j < list_cd.size(); j++) {
                        list_cd.get(j).setB(false);
                    }
                    cdAdapter.notifyDataSetChanged();
                    recommendFragment.chandi(record + "");
                    caseFragment.chandi(record + "");
                    goodsFragment.chandi(record + "");
                    merchantsFragment.chandi(record + "");

                } else {
                    // The stre_cd field is updated here as well, matching what a tap in the drawer
                    // origin grid records.
                    stre_cd = record;
                    tvChandi.setText(record);
                    ivChandi.setImageResource(R.mipmap.icon_tydown);
                    for (int j = 0; j < list_cd.size(); j++) {
                        list_cd.get(j).setB(false);
                        if (list_cd.get(j).getCd_name().equals(record)) {
                            list_cd.get(j).setB(true);
                            if (cdAdapter != null)
                                cdAdapter.notifyDataSetChanged();
                        }
                    }

                    recommendFragment.chandi(record + "");
                    caseFragment.chandi(record + "");
                    goodsFragment.chandi(record + "");
                    merchantsFragment.chandi(record + "");
                }

                // The dialog closes after either branch, so one tap both applies an origin and
                // dismisses the list.
                dialog.dismiss();
            }
        });


        tv_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view1);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The dialog can be dismissed by touching outside it or pressing back, as well as through
        // tv_qvxiao.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // The width is 70% of the display width, truncated: a 1080 px wide screen gives 756 px.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.7);
        dialogWindow.setAttributes(attributes);

        dialog.show();

    }

    /**
     * Back closes the drawer if start_drawer is visible and otherwise finishes the activity. In
     * both cases it returns true, so default back handling never runs, while other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack = true;
            RelativeLayout startDrawer = (RelativeLayout) findViewById(R.id.start_drawer);
            if (startDrawer.getVisibility() == View.VISIBLE) {
                drawerLayout.closeDrawer(startDrawer);
                Log.e("waa", "隐藏滑动菜单");
            } else {
                finish();
            }

        } else {
            isBack = super.onKeyDown(keyCode, event);
        }

        return isBack;
    }

}
