/*
 * Exercises NewsDetailActivity, opened with a News in the model extra. A .json address is fetched
 * and rendered into an HTML template passed to loadDataWithBaseURL. Other addresses go straight to
 * loadUrl. Further tests cover the audio bar, the font dialog and its stored step, the collect
 * store with its EventBus post, the share sheet, and byline formatting through direct addData
 * calls. The html helper tells the two load paths apart by whether loadDataWithBaseURL was ever
 * called.
 */
package com.calbedor.jczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.jczx.AppTestSupport;
import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.dao.ArticleCollectDao;
import com.calbedor.jczx.view.RangeBar;
import com.snappydb.DBFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsDetailActivityTest extends AppTestSupport {
    static final String A1 = "http://app.jcgov.gov.cn/article/a1.json";

    /**
     * A public EventBus subscriber that records every String posted while it is registered.
     */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void on(String id) {
            received.add(id);
        }
    }

    private static Intent open(String url) {
        News news = new News(2);
        news.url = url;
        // This list title differs from the article's own, so a rendered heading shows the fetched
        // title replaced it.
        news.title = "列表标题";
        return new Intent().putExtra("model", news);
    }

    private NewsDetailActivity article(Intent intent) {
        NewsDetailActivity activity = launch(NewsDetailActivity.class, intent);
        // Waits until the template has been loaded, since the article arrives over the network.
        waitFor("the rendered article", () -> html(activity) != null);
        return activity;
    }

    private static void click(NewsDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String html(NewsDetailActivity activity) {
        // Returns null when the WebView never received loadDataWithBaseURL, as on the direct-URL
        // path.
        return shadowOf(activity.webView).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void jsonUrlRendersTheDetailIntoTheTemplate() {
        String html = html(article(open(A1)));
        assertTrue(html.contains("<h1>市政府召开第十次常务会议</h1>"));
        assertTrue(html.contains("<span>市政府办公室</span><span> |   </span><span>  2018-10-25</span>"));
        assertTrue(html.contains("<div class=\"content\">会议研究部署了近期重点工作，要求各部门抓好落实。</div>"));
        // No token of the form #WORD# in capitals is left, so every template marker was replaced.
        assertFalse(html.matches("(?s).*#[A-Z]+#.*"));
        assertTrue(server.requests().contains(A1));
    }

    @Test
    public void otherUrlIsLoadedAsIsSharesTheCallersLinkAndCollectsNothing() throws Exception {
        String url = "http://app.jcgov.gov.cn/qita/guanyuwomen/index.html";
        News news = new News(2);
        news.url = url;
        news.title = "列表标题";
        news.sharelink = url;
        NewsDetailActivity activity = launch(NewsDetailActivity.class, new Intent().putExtra("model", news));
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(html(activity));

        click(activity, R.id.rl_detail_collect);
        // Collecting a page that was loaded by URL writes nothing to the store.
        assertTrue(new ArticleCollectDao(DBFactory.open(activity)).getBeans().isEmpty());
        openSheet(activity).getContentView().findViewById(R.id.tv_system_share).performClick();
        // The system share text is the title, four spaces, then the caller's sharelink.
        assertEquals("列表标题    " + url, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void embedInTheBodyGivesTheAudioBar() {
        String audio = "http://app.jcgov.gov.cn/audio/a4.mp3";
        // Registers the audio address with a 1000 ms duration and no preparation delay, so the
        // shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        NewsDetailActivity activity = article(open("http://app.jcgov.gov.cn/article/a4.json"));
        assertEquals(View.VISIBLE, activity.voiceView.getVisibility());
        assertFalse(html(activity).contains("<embed"));
        TextView label = (TextView) activity.findViewById(R.id.tv_voice_label);
        // One second of main-looper time lets the player finish preparing before play is tapped;
        // the label then toggles on each tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.iv_voice_play).performClick();
        assertEquals("正在播放", label.getText().toString());
        activity.findViewById(R.id.iv_voice_play).performClick();
        assertEquals("已暂停", label.getText().toString());
    }

    @Test
    public void fontStepsSetTextZoomAndTheChoicePersistsOnDismiss() throws Exception {
        NewsDetailActivity activity = article(open(A1));
        assertEquals(100, activity.webView.getSettings().getTextZoom());
        click(activity, R.id.rl_detail_ziti);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The RangeBar listener is private, so reflection fetches it; calling onClick(step) acts
        // like choosing that step.
        Field field = RangeBar.class.getDeclaredField("mOnRangeBarListener");
        field.setAccessible(true);
        RangeBar.OnRangeBarListener listener = (RangeBar.OnRangeBarListener) field.get(dialog.findViewById(R.id.rangeBar));
        // Each step adds 25 to the zoom starting at 75, so step 3 gives 150.
        int[] zoom = {75, 100, 125, 150, 175};
        for (int step = 0; step < 5; step++) {
            listener.onClick(step);
            assertEquals(zoom[step], activity.webView.getSettings().getTextZoom());
        }
        listener.onClick(3);
        // After choosing step 3 the stored value is still 1, the step matching the initial zoom of
        // 100. The choice is written only when the dialog closes.
        assertEquals(1, prefs().getInt("font_size", -1));
        dialog.findViewById(R.id.rl_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, prefs().getInt("font_size", -1));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shanxizhengfu_sp", Context.MODE_PRIVATE);
    }

    @Test
    public void collectThenUncollectUpdatesTheStoreAndPostsTheId() throws Exception {
        NewsDetailActivity activity = article(open(A1));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            click(activity, R.id.rl_detail_collect);
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
            // Items are keyed by docid, here 1001.
            ArticleCollectDao dao = new ArticleCollectDao(DBFactory.open(activity));
            assertEquals("市政府召开第十次常务会议", dao.getBean("1001").title);
            // Collecting posts nothing; only the second click, which removes the item, posts its
            // id.
            assertTrue(events.received.isEmpty());

            click(activity, R.id.rl_detail_collect);
            assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
            assertNull(dao.getBean("1001"));
            assertEquals(Arrays.asList("1001"), events.received);
        } finally {
            // Unregistering in finally keeps the subscriber from receiving events in later tests
            // even if an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void shareSheetReachesPlatformsAndSystemShare() {
        NewsDetailActivity activity = article(open(A1));
        PopupWindow sheet = openSheet(activity);
        sheet.getContentView().findViewById(R.id.tv_qq_share).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // The shared link ends in .html although the article was loaded from its .json address.
        // The error line that follows shows this share ends in the onError callback here.
        assertTrue(logged("UMShare", "share platform=QQ title=市政府召开第十次常务会议 url=http://app.jcgov.gov.cn/article/a1.html "));
        assertTrue(logged("logFlag", "onError==========QQ"));

        openSheet(activity).getContentView().findViewById(R.id.tv_system_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("市政府召开第十次常务会议    http://app.jcgov.gov.cn/article/a1.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static boolean logged(String tag, String start) {
        // Matches by prefix, because the logged lines may carry more text after the checked part.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    private static PopupWindow openSheet(NewsDetailActivity activity) {
        click(activity, R.id.rl_detail_share);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void bylineCoversSourceAndTimePresentOrMissing() {
        // Launched with a non-json address, so the template is rendered only by the byline
        // helper's direct addData calls.
        NewsDetailActivity activity = launch(NewsDetailActivity.class, open("http://app.jcgov.gov.cn/fuwu/index.html"));
        // Source and time give a " |   " separator and two spaces before the time. An empty time
        // empties both later spans. The string "null" as source swaps in 示例资讯 and drops those two
        // spaces. A null source with "null" time gives the label and empty spans. $1\ stays
        // literal, so the source is not read as a replacement pattern.
        assertEquals("<span>来源</span><span> |   </span><span>  2018-10-25</span>", byline(activity, "来源", "2018-10-25"));
        assertEquals("<span>来源</span><span></span><span></span>", byline(activity, "来源", ""));
        assertEquals("<span>示例资讯</span><span> |   </span><span>2018-10-25</span>", byline(activity, "null", "2018-10-25"));
        assertEquals("<span>示例资讯</span><span></span><span></span>", byline(activity, null, "null"));
        assertEquals("<span>来源$1\\</span><span></span><span></span>", byline(activity, "来源$1\\", ""));
        // Headline entities are decoded: A&amp;B &quot;C&quot; appears as A&B "C".
        assertTrue(html(activity).contains("<div class=\"headline\">A&B \"C\"</div>"));
    }

    private static String byline(NewsDetailActivity activity, String source, String time) {
        activity.bean = new News();
        activity.bean.title = "T";
        activity.bean.headline = "A&amp;B &quot;C&quot;";
        activity.bean.body = "<p>B</p>";
        activity.bean.source = source;
        activity.bean.updatedate = time;
        activity.addData();
        String html = html(activity);
        // Offset 18 is the length of the opening info div tag; the substring runs to the first
        // closing div after it.
        return html.substring(html.indexOf("<div class=\"info\">") + 18, html.indexOf("</div>", html.indexOf("<div class=\"info\">")));
    }
}
