/*
 * Reuses MyCourseActivity's whole loading flow, overriding its layout and title hooks, and adds
 * two entry buttons.
 */
package cn.torrabex.module.gwc;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.torrabex.R;

//课程中心：我的课程，另有我的订单、购物车入口
public class CourseCenterActivity extends MyCourseActivity {

    @Override
    protected int layoutId() {
        // This layout must contain every view MyCourseActivity binds, because it is inflated
        // before ButterKnife.bind.
        return R.layout.activity_course_center;
    }

    @Override
    protected String title() {
        return "课程中心";
    }

    @OnClick({R.id.ll_my_order, R.id.ll_gwc})
    public void onEntryClicked(View view) {
        // Any view other than ll_my_order, meaning ll_gwc, opens ShopCartActivity.
        startActivity(new Intent(this, view.getId() == R.id.ll_my_order ? MyOrderActivity.class : ShopCartActivity.class));
    }
}
