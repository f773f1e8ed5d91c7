/*
 * Hosts the recruitment home screen as a bottom tab bar with four tabs, each backed by a fragment
 * class, and tints the status bar. onCreate binds views with ButterKnife, reads the "tuisong_type"
 * extra, builds the tabs with that extra as the opening tab, then sets the status bar color.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torrabex.R;
import cn.torrabex.fragment.zp.CompanyFragment;
import cn.torrabex.fragment.zp.JobFragment;
import cn.torrabex.fragment.zp.MsgFragment;
import cn.torrabex.fragment.zp.PersonalFragment;
import cn.torrabex.utils.StatusBarUtils;

import com.hjm.bottomtabbar.BottomTabBar;

public class ZPhomeActivity extends AppCompatActivity {

    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;
    /**
     * Index of the tab to open first, taken from the "tuisong_type" extra; it defaults to 0, the
     * first tab added, and meaningful values follow the order of the addTabItem calls, 0 to 3.
     */
    int tuisong_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zphome);
        // Must run after setContentView so the bound bottomTabBar field is set before
        // initbottomTabBar uses it.
        ButterKnife.bind(this);
        tuisong_type = getIntent().getIntExtra("tuisong_type", 0);
        initbottomTabBar();
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
    }

    private void initbottomTabBar() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）


        int densityDpi = metric.densityDpi;  // 屏幕密度DPI（120 / 160 / 240）


        // Tabs are indexed in the order they are added, so setCurrentTab comes last, after all
        // four exist; for example, tuisong_type 2 opens the third tab added.
        bottomTabBar.init(getSupportFragmentManager())
                .setImgSize(63, 54)
                .setFontSize(11f)
                .setTabPadding(15, 6, 15)
                .setChangeColor(Color.parseColor("#434343"), Color.parseColor("#636363"))
                .addTabItem("职位", R.mipmap.ic_nav_tab_jobs_select, R.mipmap.ic_nav_tab_jobs_unselect, JobFragment.class)
                .addTabItem("公司", R.mipmap.ic_nav_tab_coms_select, R.mipmap.ic_nav_tab_coms_unselect, CompanyFragment.class)
                .addTabItem("消息", R.mipmap.ic_nav_tab_contacts_select, R.mipmap.ic_nav_tab_contacts_unselect, MsgFragment.class)
                .addTabItem("我的", R.mipmap.ic_nav_tab_my_select, R.mipmap.ic_nav_tab_my_unselect, PersonalFragment.class)
                .isShowDivider(true)
                .setCurrentTab(tuisong_type);
    }
}
