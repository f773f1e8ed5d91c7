/*
 * Drives the course screens end to end under Robolectric, against a backend that setUp obtains and
 * tearDown stops for each test. Each test builds an activity, clicks its views, and builds the
 * next activity from the intent the previous one started. It then checks the screen text, toasts,
 * started intents, WeChat SDK log lines and the backend's tables. The user id, name and phone are
 * stored in shared preferences before any screen is built. The helpers find, item and row locate a
 * view by its shown text, then climb to the list entry or the row with a given id that the test
 * clicks.
 */
package cn.torrabex.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.CoursePart;
import cn.torrabex.module.home.jzdjt.AliyunPlayCourseActivity;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.module.home.jzdjt.ZaixktActivity;
import cn.torrabex.module.home.jzdjt.ZxktPayActivity;
import cn.torrabex.module.gwc.CourseCenterActivity;
import cn.torrabex.module.gwc.MyCourseActivity;
import cn.torrabex.module.gwc.MyOrderActivity;
import cn.torrabex.module.gwc.ShopCartActivity;
import cn.torrabex.module.gwc.UnfinishedOrderActivity;
import cn.torrabex.module.gwc.YhqActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursePartTest {
    /**
     * Per-test backend whose store() tables are read directly to check what the screens sent, and
     * which CoursePart.markPaid changes.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
        // Stored before any activity is built, so the user is already in place when the screens
        // start.
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    /** The course list pages, a free course of page two plays, a category filters the list, a course's page opens
     *  and its trial lesson plays. */
    @Test
    public void coursesFilterPageAndPlayALesson() {
        ZaixktActivity list = Robolectric.buildActivity(ZaixktActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The first page holds 6 courses. count returns -1 while there is no adapter, so this wait
        // cannot pass before the list is set.
        await(() -> count(rv) == 6);
        // Scrolling far past the end reaches the bottom, and idling the main looper for 2 s lets
        // delayed work run, so the second page loads: 6 + 3 = 9 rows.
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> count(rv) == 9);
        // Position 8 is the last of the 9 rows. It is scrolled to and laid out because find only
        // returns shown views.
        rv.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        row(rv, "建筑师公开课", R.id.ll_zxkt).performClick(); // a page-two row opens its own course, free to watch
        // Built from the intent the list started, so the course's extras reach the page as they
        // would in the app.
        KcItemActivity free = Robolectric.buildActivity(KcItemActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> find(free.findViewById(R.id.rv_kcml), "第二讲 核心方法") != null);
        row(free.findViewById(R.id.rv_kcml), "第二讲 核心方法", R.id.ll_kcplay).performClick();
        await(() -> shadowOf(free).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at in
        // the wait above.
        assertEquals("vid10902", shadowOf(free).getNextStartedActivity().getStringExtra("vid"));

        // ll_kcfl opens the category panel. Picking a category replaces the list with that
        // category's 3 courses, and tv_kcfl then shows the picked name.
        list.findViewById(R.id.ll_kcfl).performClick();
        await(() -> find(list.findViewById(R.id.rv_zx_kcfl), "公共建筑") != null);
        find(list.findViewById(R.id.rv_zx_kcfl), "公共建筑").performClick();
        await(() -> count(rv) == 3 && find(rv, "公共建筑设计方法") != null);
        assertEquals("公共建筑", ((TextView) list.findViewById(R.id.tv_kcfl)).getText().toString());

        row(rv, "公共建筑设计方法", R.id.ll_zxkt).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals("103", page.getStringExtra("cid"));
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, page).setup().get();
        RecyclerView lessons = kc.findViewById(R.id.rv_kcml);
        await(() -> find(lessons, "第一讲 课程导论") != null);
        row(lessons, "第一讲 课程导论", R.id.ll_kcplay).performClick();
        await(() -> shadowOf(kc).peekNextStartedActivity() != null);
        Intent play = shadowOf(kc).getNextStartedActivity();
        assertEquals("vid10301", play.getStringExtra("vid"));
        // If the extra were missing, getStringExtra would give null and this line would throw
        // rather than fail the assertion.
        assertFalse(play.getStringExtra("playauth").isEmpty());
        Activity player = Robolectric.buildActivity(AliyunPlayCourseActivity.class, play).setup().get();
        // The player screen must show the vid it received somewhere under its decor view.
        assertNotNull(find(player.getWindow().getDecorView(), "vid10301"));
    }

    /** Pulled down with a category picked, the list loads that category's courses again. */
    @Test
    public void aRefreshKeepsThePickedCategory() {
        ZaixktActivity list = Robolectric.buildActivity(ZaixktActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        await(() -> count(rv) == 6);
        list.findViewById(R.id.ll_kcfl).performClick();
        await(() -> find(list.findViewById(R.id.rv_zx_kcfl), "公共建筑") != null);
        find(list.findViewById(R.id.rv_zx_kcfl), "公共建筑").performClick();
        await(() -> count(rv) == 3);
        // Kept so the wait below can tell a reloaded list, which has a new adapter, from the one
        // already shown with the same 3 rows.
        RecyclerView.Adapter<?> shown = rv.getAdapter();
        TestSupport.pull(list.findViewById(R.id.srl_plush), 100, 1100);
        await(() -> rv.getAdapter() != shown && count(rv) == 3);
        // The category label still shows the pick after the reload, matching the 3 rows of that
        // category.
        assertEquals("公共建筑", ((TextView) list.findViewById(R.id.tv_kcfl)).getText().toString());
    }

    /** A course added from its page is listed in the cart with its price; deleted, it is gone. */
    @Test
    public void cartAddListDelete() {
        // Course 101 is opened directly with the cid extra that the list passes.
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, new Intent().putExtra("cid", "101")).setup().get();
        await(() -> find(kc.findViewById(R.id.rv_kcml), "第一讲 课程导论") != null);
        kc.findViewById(R.id.tv_jrgwc).performClick();
        // tv_num reading 3 is the sign that the add's answer has been applied; the toast is
        // checked only after that.
        await(() -> "3".equals(((TextView) kc.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());

        kc.findViewById(R.id.ll_gwc).performClick();
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class, shadowOf(kc).getNextStartedActivity()).setup().get();
        View list = cart.findViewById(R.id.elv_shopping_car);
        await(() -> find(list, "住宅户型设计精讲") != null);
        // item climbs from the course name to the list's direct child, so the price is looked for
        // only in that course's entry.
        assertNotNull(find(item(list, "住宅户型设计精讲"), "￥199"));
        // the screen asks for the cart twice (create, resume): let the later answer come before the list changes
        TestSupport.settle();

        cart.findViewById(R.id.tv_titlebar_right).performClick();
        item(list, "住宅户型设计精讲").findViewById(R.id.iv_ke_check).performClick();
        cart.findViewById(R.id.btn_delete).performClick();
        // Deleting asks for confirmation in a dialog, and its submit button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Both the shown list and the backend's carts table must lose course 101 before the wait
        // ends.
        await(() -> find(list, "住宅户型设计精讲") == null && backend.store().table("carts").where("cid", "101").isEmpty());
        // The other cart entry stays, so only the checked course was removed.
        assertNotNull(find(list, "混凝土结构设计原理"));
    }

    /** With its coupon (from the coupon list) a course is bought from its page; the order is placed, the pay
     *  request goes to the WeChat SDK, which hands it to no WeChat: the order stays unpaid, then is cancelled and deleted. */
    @Test
    public void orderWithCouponFromCoursePage() throws Exception {
        // Required before paying: without it, the pay button only shows a toast, as
        // cartCheckoutWithoutWeChatPlacesNoOrder checks.
        TestSupport.weChatInstalled();
        YhqActivity yhq = Robolectric.buildActivity(YhqActivity.class).setup().get();
        View coupons = yhq.findViewById(R.id.recycler_view);
        await(() -> find(coupons, "指定券-住宅户型设计精讲") != null);
        // tv_ljsy on the coupon's entry starts the page of the course that the coupon names.
        item(coupons, "指定券-住宅户型设计精讲").findViewById(R.id.tv_ljsy).performClick();
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, shadowOf(yhq).getNextStartedActivity()).setup().get();
        await(() -> find(kc.findViewById(R.id.rv_kcml), "第一讲 课程导论") != null);
        // tv_ljbm buys the course directly, skipping the cart, and starts the pay screen.
        kc.findViewById(R.id.tv_ljbm).performClick();
        await(() -> shadowOf(kc).peekNextStartedActivity() != null);
        ZxktPayActivity pay = Robolectric.buildActivity(ZxktPayActivity.class, shadowOf(kc).getNextStartedActivity()).setup().get();
        await(() -> find(pay.findViewById(R.id.rv_kc_item), "指定券-住宅户型设计精讲") != null);
        // Worked: the course costs ￥199 in the cart, and the coupon takes 20 off, giving ￥179.
        assertEquals("已优惠20元", ((TextView) pay.findViewById(R.id.tv_yh_money)).getText().toString());
        assertEquals("￥179", ((TextView) pay.findViewById(R.id.tv_ct_money)).getText().toString());

        pay.findViewById(R.id.tv_pay_money).performClick();
        // Two orders exist already, so the new one is the third, with id 3. A set prepayid shows
        // that the backend answered the pay request.
        await(() -> backend.store().table("orders").all().size() == 3 && backend.store().table("orders").find("id", 3).get("prepayid") != null);
        Map<String, Object> order = backend.store().table("orders").find("id", 3);
        // The SDK logs that it sent a pay request of type 5 and then failed for want of an entry
        // class name, so no screen opens and the order stays unpaid.
        await(() -> TestSupport.sdkLog("pay fail, wxappPayEntryClassname is null"));
        assertTrue(TestSupport.sdkLog("sendReq, req type = 5"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // orderZt is "0" while unpaid and "3" after cancelling below. sfk holds the 179 charged
        // after the coupon.
        assertEquals("0", order.get("orderZt"));
        assertEquals("179", order.get("sfk"));
        // Coupon 1's zt is 1 once it is used in the placed order.
        assertEquals(1, backend.store().table("coupons").find("id", 1).get("zt"));
        // the unpaid order as WeChat's "cancelled" answer would show it
        Activity unfinished = Robolectric.buildActivity(UnfinishedOrderActivity.class,
                new Intent().putExtra("orderNo", (String) order.get("orderNo"))).setup().get();
        // Finding the order number shows that the screen loaded the order named in the orderNo
        // extra.
        await(() -> find(unfinished.findViewById(R.id.recycler_view), (String) order.get("orderNo")) != null);
        assertNotNull(find(unfinished.findViewById(R.id.recycler_view), "￥179"));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View rv = orders.findViewById(R.id.recycler_view);
        await(() -> find(rv, "订单编号:" + order.get("orderNo")) != null);
        // The later clicks are looked for inside this order's entry, so a button of another order
        // cannot be hit.
        View item = item(rv, "订单编号:" + order.get("orderNo"));
        assertNotNull(find(item, "待付款"));
        assertNotNull(find(item, "住宅户型设计精讲"));
        // Cancel and delete each need the dialog's submit button to take effect.
        find(item, "取消订单").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        await(() -> find(item, "已取消") != null);
        assertEquals("3", order.get("orderZt"));
        find(item, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Deleting removes order 3 from the backend's orders table as well as from the screen.
        await(() -> backend.store().table("orders").find("id", 3) == null);
    }

    /** Bought from the cart with no WeChat on the phone: the pay button places no order. */
    @Test
    public void cartCheckoutWithoutWeChatPlacesNoOrder() {
        // Unlike the WeChat tests, no WeChat install is set up, so paying has to stop early.
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        View list = cart.findViewById(R.id.elv_shopping_car);
        await(() -> find(list, "混凝土结构设计原理") != null);
        cart.findViewById(R.id.btn_order).performClick();
        // Ordering with nothing checked only shows a toast and starts nothing.
        assertEquals("请选择要购买的课程", ShadowToast.getTextOfLatestToast());
        item(list, "混凝土结构设计原理").findViewById(R.id.iv_ke_check).performClick();
        // ￥259 is the checked course's total in the cart; the pay screen below shows ￥249, 10
        // less.
        assertEquals("￥259", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        cart.findViewById(R.id.btn_order).performClick();
        ZxktPayActivity pay = Robolectric.buildActivity(ZxktPayActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        await(() -> find(pay.findViewById(R.id.rv_kc_item), "混凝土结构设计原理") != null);
        assertEquals("￥249", ((TextView) pay.findViewById(R.id.tv_ct_money)).getText().toString());
        pay.findViewById(R.id.tv_pay_money).performClick();
        // The toast appears at once. Idling the main looper then runs any queued work before the
        // check that the order count is still 2 and no pay request was sent.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, backend.store().table("orders").all().size());
        assertFalse(TestSupport.sdkLog("sendReq, req type = 5"));
    }

    /** A course that is not bought plays its trial only; once the test marks its order paid it is listed among the
     *  user's courses and every lesson plays. */
    @Test
    public void paidOrderUnlocksItsCourse() {
        // Course 107 is not bought, so only its trial lesson may play.
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, new Intent().putExtra("cid", "107")).setup().get();
        await(() -> find(kc.findViewById(R.id.rv_kcml), "第二讲 核心方法") != null);
        row(kc.findViewById(R.id.rv_kcml), "第二讲 核心方法", R.id.ll_kcplay).performClick();
        // A lesson past the trial is refused with a toast and starts no player.
        assertEquals("该课程需要购买才可以观看!!!", ShadowToast.getTextOfLatestToast());
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        await(() -> find(mine.findViewById(R.id.recycler_view), "BIM建模入门") != null);
        // The user's courses list BIM建模入门 already, but not yet course 107.
        assertNull(find(mine.findViewById(R.id.recycler_view), "施工组织设计编制"));

        // markPaid returns true here for order KC202402100002, the unpaid order that holds course
        // 107.
        assertTrue(CoursePart.markPaid(backend, "KC202402100002"));
        CourseCenterActivity center = Robolectric.buildActivity(CourseCenterActivity.class).setup().get();
        View courses = center.findViewById(R.id.recycler_view);
        await(() -> find(courses, "施工组织设计编制") != null);
        // The paid course now appears in the course center and opens its page from there.
        row(courses, "施工组织设计编制", R.id.ll_zxkt).performClick();
        KcItemActivity paid = Robolectric.buildActivity(KcItemActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        await(() -> find(paid.findViewById(R.id.rv_kcml), "第二讲 核心方法") != null);
        row(paid.findViewById(R.id.rv_kcml), "第二讲 核心方法", R.id.ll_kcplay).performClick();
        await(() -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals("vid10702", shadowOf(paid).getNextStartedActivity().getStringExtra("vid"));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_bottom).getVisibility()); // bought: no buy bar
    }

    /** A course already in the cart is not added twice; a course that stopped signing up can't be added nor bought. */
    @Test
    public void cartAndSignUpRefusals() {
        // Course 105 is already in the cart, so adding it is refused with a toast.
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, new Intent().putExtra("cid", "105")).setup().get();
        await(() -> find(kc.findViewById(R.id.rv_kcml), "第一讲 课程导论") != null);
        kc.findViewById(R.id.tv_jrgwc).performClick();
        await(() -> "购物车数据已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Course 108 has stopped sign-up, so both adding it and buying it are refused.
        KcItemActivity stopped = Robolectric.buildActivity(KcItemActivity.class, new Intent().putExtra("cid", "108")).setup().get();
        await(() -> find(stopped.findViewById(R.id.rv_kcml), "第一讲 课程导论") != null);
        stopped.findViewById(R.id.tv_jrgwc).performClick();
        await(() -> "当前课程已停止报名/购买".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the earlier toast, which has the same text, so the next wait only passes on a new
        // toast from tv_ljbm.
        ShadowToast.reset();
        stopped.findViewById(R.id.tv_ljbm).performClick();
        await(() -> "当前课程已停止报名/购买".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(stopped).getNextStartedActivity());
        // Neither refusal added a row, so carts still holds 2.
        assertEquals(2, backend.store().table("carts").all().size());
    }

    /** Buying a course that waits in another unpaid order warns first; the new order then takes it from the old one. */
    @Test
    public void reorderTakesTheCourseFromTheOtherUnpaidOrder() throws Exception {
        TestSupport.weChatInstalled();
        // Course 107 already waits in unpaid order KC202402100002, so buying it again shows the
        // warning dialog first.
        KcItemActivity kc = Robolectric.buildActivity(KcItemActivity.class, new Intent().putExtra("cid", "107")).setup().get();
        await(() -> find(kc.findViewById(R.id.rv_kcml), "第一讲 课程导论") != null);
        kc.findViewById(R.id.tv_ljbm).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您此订单中的课程与其他待支付订单有重复，若继续操作会自动删除重复课程"));
        // Confirming goes on to the pay screen despite the duplicate.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ZxktPayActivity pay = Robolectric.buildActivity(ZxktPayActivity.class, shadowOf(kc).getNextStartedActivity()).setup().get();
        await(() -> find(pay.findViewById(R.id.rv_kc_item), "施工组织设计编制") != null);
        pay.findViewById(R.id.tv_pay_money).performClick();
        await(() -> backend.store().table("orders").find("id", 3) != null);
        // Once the new order exists, the old order number is gone from the orders table.
        assertNull(backend.store().table("orders").find("orderNo", "KC202402100002"));
    }

    /**
     * Returns -1 when there is no adapter, so no awaited count, even 0, can match a list that has
     * not been set yet.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The shown view whose text is text, or null. */
    static View find(View v, String text) {
        // Searches depth first in child order and returns the first match. A matching TextView
        // that is not shown, because it or an ancestor is hidden, is skipped and the search goes
        // on.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list's item holding text. */
    static View item(View list, String text) {
        // text must be shown inside list, or find returns null and this call fails the test with
        // an exception.
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The row (the ancestor with id rowId) holding text. */
    static View row(View root, String text, int rowId) {
        // Climbs from the matched text until a view has id rowId. The text must be shown and lie
        // inside such a row.
        View v = find(root, text);
        while (v.getId() != rowId) v = (View) v.getParent();
        return v;
    }
}
