/*
 * Robolectric tests of the news screens, run against a backend that setUp starts and tearDown
 * stops. One test makes the backend unreachable and checks that resetting the filters does not
 * throw. The other walks paging, the keyword and year filter, opening an article, and the topic
 * list and topic page. Screens are reached by clicking views and following the started intents,
 * and list rows are awaited because they come from network replies.
 */
package cn.torrabex.news;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.xwzx.NewsConsultingActivity;
import cn.torrabex.module.home.xwzx.NewsConsultingDataActivity;
import cn.torrabex.module.home.xwzx.SubjectNewsDataActivity;
import cn.torrabex.module.home.xwzx.SubjectNewsListActivity;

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
public class NewsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    /** The keyword and year lists could not load: resetting the filters does not crash. */
    @Test
    public void filterResetWithoutTheFilterLists() {
        // The backend is cut off before the screen is built, so the keyword and year lists never
        // load.
        TestSupport.unreachable();
        NewsConsultingActivity list = Robolectric.buildActivity(NewsConsultingActivity.class).setup().get();
        TestSupport.settle();
        // The test passes if this click throws nothing; there is no assertion.
        list.findViewById(R.id.tv_chongzhi).performClick();
    }

    @Test
    public void newsPageAndFilterByKeywordAndYearAnArticleOpensAndTopicsListAndOpen() {
        NewsConsultingActivity list = Robolectric.buildActivity(NewsConsultingActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        RecyclerView news = awaitList(screen, R.id.rv_news_list, 10);
        // Scrolls far past the end to trigger the next page, then idles 2 s so delayed main-thread
        // work can append it.
        news.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 14 rows: the first 10 plus 4 from the next page.
        awaitList(screen, R.id.rv_news_list, 14);

        list.findViewById(R.id.iv_right).performClick();
        // The first keyword and the second year are picked, and tv_queding applies both; the one
        // match is news 10.
        item(awaitList(screen, R.id.rv_guanjianci, 5), 0).findViewById(R.id.text).performClick();
        item(awaitList(screen, R.id.rv_nianfen, 2), 1).findViewById(R.id.text).performClick();
        list.findViewById(R.id.tv_queding).performClick();
        RecyclerView found = awaitList(screen, R.id.rv_news_list, 1);
        assertEquals("住宅项目新闻10", text(item(found, 0), R.id.tv_zixun_name));
        item(found, 0).performClick();
        // The news id reaches the article screen as the xwid extra.
        assertEquals("10", follow(list, NewsConsultingDataActivity.class).getIntent().getStringExtra("xwid"));

        list.findViewById(R.id.tv_zhuanti_news).performClick();
        SubjectNewsListActivity topics = follow(list, SubjectNewsListActivity.class);
        RecyclerView rv = awaitList(topics.getWindow().getDecorView(), R.id.rv_zhaunti_list, 10);
        item(rv, 0).performClick();
        SubjectNewsDataActivity topic = follow(topics, SubjectNewsDataActivity.class);
        View page = topic.getWindow().getDecorView();
        RecyclerView inTopic = awaitList(page, R.id.rv_news_list, 2);
        assertEquals("专题1：城市更新", text(page, R.id.tv_title));
        // The topic body is loaded into a WebView by URL, which is checked through Robolectric's
        // record of the last loaded URL.
        assertEquals("https://www.news-site.example/zt/1.html", shadowOf((WebView) topic.findViewById(R.id.tv_neirong)).getLastLoadedUrl());
        item(inTopic, 1).performClick();
        // Row 1 in the topic is news 2, which is passed on as xwid.
        assertEquals("2", follow(topic, NewsConsultingDataActivity.class).getIntent().getStringExtra("xwid"));
    }
}
