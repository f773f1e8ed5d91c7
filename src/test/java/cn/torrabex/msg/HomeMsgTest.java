/*
 * Checks user 1's message list under Robolectric: the first page, a second page loaded by
 * scrolling, and that tapping a message loads its web page.
 */
package cn.torrabex.msg;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.msg.HomeMsgListActivity;
import cn.torrabex.module.home.msg.HomeMsgWebViewActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMsgTest {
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
    public void theUsersMessagesListAndPageAndOneOpens() {
        // The user id is written before the list activity is built, so the activity reads it when
        // it starts.
        SharedPreferenceUtil.SaveData("userId", "1");
        HomeMsgListActivity list = Robolectric.buildActivity(HomeMsgListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        RecyclerView messages = awaitList(screen, R.id.recycler_view, 10);
        // Scrolling far down and idling two seconds loads the next page, taking the list from 10
        // to 12 entries.
        messages.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitList(screen, R.id.recycler_view, 12);
        // Index 10 is the first entry of the second page, and its title carries the number 11.
        assertEquals("您的简历被查看11", text(item(messages, 10), R.id.tv_title));
        item(messages, 10).performClick();
        HomeMsgWebViewActivity message = follow(list, HomeMsgWebViewActivity.class);
        // The opened message loads a URL ending in the same number, 11, into the shadowed
        // `WebView`.
        assertEquals("https://www.app-server.example/msg/11.html", shadowOf((WebView) message.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
