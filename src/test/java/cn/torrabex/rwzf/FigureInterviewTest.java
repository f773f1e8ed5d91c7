/*
 * Tests the figure interview home screen under Robolectric against a backend set up and stopped
 * around each test. The screen holds an interview list and a forum list, and the forum list is
 * shown by tapping `ll_luntan`. One test opens the recommended interview and a forum entry. The
 * other refreshes and then loads more on the forum tab, and checks that the interview list keeps
 * its size.
 */
package cn.torrabex.rwzf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.rwzf.FigureInterviewDataActivity;
import cn.torrabex.module.home.rwzf.FigureInterviewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.pull;
import static cn.torrabex.TestSupport.settle;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FigureInterviewTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    @Test
    public void theInterviewAndForumListsShowAndAnInterviewOpens() {
        FigureInterviewHomeActivity home = Robolectric.buildActivity(FigureInterviewHomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        awaitList(screen, R.id.rv_zhuanfang, 10);
        // The forum list loads three entries, and the first one is forum interview 13.
        assertEquals("论坛专访13", text(item(awaitList(screen, R.id.rv_luntan, 3), 0), R.id.tv_tit));

        // The recommended picture opens interview 1, which is confirmed by its title once loaded.
        home.findViewById(R.id.iv_tuijian_pic).performClick();
        FigureInterviewDataActivity recommended = follow(home, FigureInterviewDataActivity.class);
        await(() -> "专访1：建筑师谈设计".equals(text(recommended.getWindow().getDecorView(), R.id.tv_title)));

        home.findViewById(R.id.ll_luntan).performClick();
        item(awaitList(screen, R.id.rv_luntan, 3), 2).performClick();
        FigureInterviewDataActivity forum = follow(home, FigureInterviewDataActivity.class);
        // The forum entry at index 2 is recognised by the date its page shows.
        await(() -> "2020-07-15".equals(text(forum.getWindow().getDecorView(), R.id.tv_date)));
    }

    @Test
    public void loadingMoreAfterARefreshOnTheForumTabLeavesTheHiddenInterviewListAlone() {
        FigureInterviewHomeActivity home = Robolectric.buildActivity(FigureInterviewHomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        awaitList(screen, R.id.rv_luntan, 3);
        home.findViewById(R.id.ll_luntan).performClick();
        pull(screen.findViewById(R.id.refresh), 100, 900); // down: refresh
        awaitList(screen, R.id.rv_luntan, 3);
        pull(screen.findViewById(R.id.refresh), 900, 100); // up: load more
        settle();
        // After a refresh and a load-more on the forum tab, the interview list must still hold its
        // first 10 entries.
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.rv_zhuanfang)).getAdapter().getItemCount());
    }
}
