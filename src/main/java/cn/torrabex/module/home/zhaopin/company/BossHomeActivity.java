/*
 * Hosts the recruiter home screen as a bottom tab bar with three fragment tabs: talent (index 0),
 * messages (index 1) and mine (index 2). The integer "type" extra picks the starting tab. A value
 * of 2 goes through initView and opens the messages tab, and any other value, including a missing
 * extra, goes through initbottomTabBar and opens the talent tab. Both paths build the same tabs,
 * and the status bar is tinted with the top_lan colour first.
 */
package cn.torrabex.module.home.zhaopin.company;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import cn.torrabex.R;
import cn.torrabex.fragment.zp.BossHomeFragment;
import cn.torrabex.fragment.zp.BossMineFragment;
import cn.torrabex.fragment.zp.BossMsgFragment;
import cn.torrabex.utils.StatusBarUtils;

import com.hjm.bottomtabbar.BottomTabBar;

/**
 * boss
 */
public class BossHomeActivity extends AppCompatActivity {
    private BottomTabBar mBossBottomTabBar;
    int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss_home);
        mBossBottomTabBar = (BottomTabBar) findViewById(R.id.boss_bottom_tab_bar);
        // Defaults to 0 when the extra is absent, for example when SelectStateActivity opens this
        // screen without one.
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.top_lan)).init();
        // The two setup methods differ only in the index passed to setCurrentTab at the end of the
        // chain.
        if (type == 2){
            initView();
        }else {
            initbottomTabBar();
        }
    }

    private void initView() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The tab order set here fixes the indexes used by setCurrentTab: talent is 0, messages is
        // 1 and mine is 2.
        mBossBottomTabBar.init(getSupportFragmentManager())
                .setImgSize(63, 54)
                .setFontSize(11)
                .setTabPadding(15, 6, 15)
                .setChangeColor(Color.parseColor("#434343"), Color.parseColor("#636363"))
                .addTabItem("人才", R.mipmap.ic_nav_tab_jobs_select, R.mipmap.ic_nav_tab_jobs_unselect, BossHomeFragment.class)
                .addTabItem("消息", R.mipmap.ic_nav_tab_contacts_select, R.mipmap.ic_nav_tab_contacts_unselect, BossMsgFragment.class)
                .addTabItem("我的", R.mipmap.ic_nav_tab_my_select, R.mipmap.ic_nav_tab_my_unselect, BossMineFragment.class)
                .isShowDivider(true)
                .setCurrentTab(1);
    }

    private void initbottomTabBar() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        float density = metric.density;      // 屏幕密度
        int densityDpi = metric.densityDpi;
        mBossBottomTabBar.init(getSupportFragmentManager())
                .setImgSize(63, 54)
                .setFontSize(11)
                .setTabPadding(15, 6, 15)
                .setChangeColor(Color.parseColor("#434343"), Color.parseColor("#636363"))
                .addTabItem("人才", R.mipmap.ic_nav_tab_jobs_select, R.mipmap.ic_nav_tab_jobs_unselect, BossHomeFragment.class)
                .addTabItem("消息", R.mipmap.ic_nav_tab_contacts_select, R.mipmap.ic_nav_tab_contacts_unselect, BossMsgFragment.class)
                .addTabItem("我的", R.mipmap.ic_nav_tab_my_select, R.mipmap.ic_nav_tab_my_unselect, BossMineFragment.class)
                .isShowDivider(true)
                .setCurrentTab(0);
    }
}
