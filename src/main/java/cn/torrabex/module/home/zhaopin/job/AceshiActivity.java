/*
 * Shows a screen whose header uses a collapsing toolbar, with text views for company details.
 * initView must run first, because onCreate then uses the toolbar, app bar and collapsing layout
 * it finds. The toolbar's navigation button closes the screen. An offset listener on the app bar
 * sets a fixed title once the bar is fully collapsed and blanks it once the bar starts expanding
 * again.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;

public class AceshiActivity extends AppCompatActivity {


    private TextView mYvCompanyName;
    private TextView mTvGslx;
    private TextView mTvCompanyNum;
    private TextView mTvCompanyLy;
    private Toolbar mToolbar;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapseToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aceshi);

        initView();

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                AceshiActivity.this.finish();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the collapsed title is currently set; scrollRange starts at
            // -1 to mean "not yet read".
            boolean isShow=true;
            int scrollRange=-1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                 // The total scroll range is read on the first offset callback, when the layout
                 // has been measured, and then cached.
                 if (scrollRange==-1){
                     scrollRange=appBarLayout.getTotalScrollRange();
                 }
                 // verticalOffset runs from 0 (expanded) down to minus the scroll range, so with a
                 // range of 300 an offset of -300 gives 0 and marks full collapse.
                 if (scrollRange+verticalOffset==0){
                     mCollapseToolbar.setTitle("22222");
                     isShow=true;
                 }else if (isShow){
                     mCollapseToolbar.setTitle(" ");
                       isShow=false;
                 }
            }
        });

    }

    private void initView() {
        mYvCompanyName = (TextView) findViewById(R.id.yv_company_name);
        mTvGslx = (TextView) findViewById(R.id.tv_gslx);
        mTvCompanyNum = (TextView) findViewById(R.id.tv_company_num);
        mTvCompanyLy = (TextView) findViewById(R.id.tv_company_ly);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCollapseToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
    }
}
