/*
 * Sets up the start screen. After the layout is set and views are bound, the bottom tab bar gets
 * its sizes, colors and three tabs, each backed by a fragment class, and then the status bar is
 * tinted.
 */
package cn.torrabex;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torrabex.fragment.home.HomeFragment;
import cn.torrabex.fragment.home.MinekFragment;
import cn.torrabex.fragment.home.TeamworkFragment;
import cn.torrabex.utils.StatusBarUtils;

import com.hjm.bottomtabbar.BottomTabBar;

/**
 * 启动页：首页、协同、我的三个标签
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.bottom_tab_bar)
    BottomTabBar bottomTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this line, since bottomTabBar stays null until it is
        // bound. setCurrentTab(0) opens on the first tab added, the one backed by HomeFragment.
        bottomTabBar.init(getSupportFragmentManager())
                .setImgSize(63, 54)
                .setFontSize(11f)
                .setTabPadding(15, 6, 15)
                .setChangeColor(Color.parseColor("#434343"), Color.parseColor("#636363"))
                .addTabItem("首页", R.mipmap.ic_nav_tab_home_select, R.mipmap.ic_nav_tab_home_unselect, HomeFragment.class)
                .addTabItem("协同", R.mipmap.ic_nav_tab_teamwork_select, R.mipmap.ic_nav_tab_teamwork_unselect, TeamworkFragment.class)
                .addTabItem("我的", R.mipmap.ic_nav_tab_mine_select, R.mipmap.ic_nav_tab_mine_unselect, MinekFragment.class)
                .isShowDivider(true)
                .setCurrentTab(0);
        // StatusBarUtils is used as a builder: with(activity), then setColor with the top_lan
        // color resource, and init() last.
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.top_lan))
                .init();
    }
}
