/*
 * Tests the building-list screen: its style menu narrows the list, a pull past the end adds the
 * next page, and tapping a row opens a web screen whose WebView loads a Display.aspx URL carrying
 * that row's id. nextPage is taken from JgxpTest because this screen uses the same recycler and
 * refresh ids.
 */
package cn.torrabex.jplp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.jplp.JplpActivity;
import cn.torrabex.module.home.jplp.JplpWebActivity;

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
import static cn.torrabex.TestSupport.text;
import static cn.torrabex.jgxp.JgxpTest.nextPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JplpTest {
    /**
     * Started by setUp and stopped by tearDown, so each test gets its own server.
     */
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
    public void theStyleMenuFiltersTheBuildingsAndOneOpens() {
        JplpActivity list = Robolectric.buildActivity(JplpActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 10);
        // The menu header is tapped only once the progress view has gone.
        await(() -> list.findViewById(R.id.progress).getVisibility() == View.GONE);
        list.findViewById(R.id.ll_jzfg).performClick();
        // The menu shows three entries; the second narrows the list to 6 rows, the header reads
        // 现代, and the first row is the building with id 102.
        item(awaitList(screen, R.id.rv_menu, 3), 1).findViewById(R.id.tv_cd).performClick();
        RecyclerView found = awaitList(screen, R.id.recycler_view, 6);
        assertEquals("现代", text(screen, R.id.tv_jzfg));
        assertEquals("精品楼盘2", text(item(found, 0), R.id.tv_title));
        item(found, 0).performClick();
        JplpWebActivity web = follow(list, JplpWebActivity.class);
        // Only a part of the URL is checked, since more query parameters follow the id.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("Display.aspx?id=102&"));
    }

    @Test
    public void aBuildingOfThePageLoadedLastOpens() {
        JplpActivity list = Robolectric.buildActivity(JplpActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 10);
        nextPage(screen);
        // One pull brings the list from 10 to 13, so row 11 comes from the page loaded last and
        // opens id 112.
        RecyclerView all = awaitList(screen, R.id.recycler_view, 13);
        item(all, 11).performClick();
        JplpWebActivity web = follow(list, JplpWebActivity.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("Display.aspx?id=112&"));
    }
}
