/*
 * Checks that each entry point into a web screen passes the right title and address. These are
 * drawer items in MainActivity, the gongkai button in ServiceGGFWActivity and the rows of
 * WeiBoActivity. Each test captures the started intent with opened, replays it into a launch, and
 * assertScreen compares the title bar text with the WebView shadow's last loaded URL.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbedor.jczx.activity.ServiceGGFWActivity;
import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.activity.WebViewActivity;
import com.calbedor.jczx.activity.WebYSZCActivity;
import com.calbedor.jczx.activity.left_menu.WeiBoActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;

import org.junit.Test;

public class WebScreensTest extends AppTestSupport {

    @Test
    public void webAndPrivacyScreensLoadWhatTheDrawerPasses() {
        MainActivity main = launch(MainActivity.class);
        assertScreen(launch(WebActivity.class, opened(main, R.id.nav_about)),
                "关于我们", AppConstant.INSTANCE.getHOST_ABOUT());
        // The WAP entry passes no title, so the title bar text is the empty string.
        assertScreen(launch(WebActivity.class, opened(main, R.id.tv_menu_wap)),
                "", AppConstant.INSTANCE.getHOST_WAP());
        // The privacy screen loads a literal address, not an AppConstant value.
        assertScreen(launch(WebYSZCActivity.class, opened(main, R.id.nav_yszc)),
                "隐私政策", "http://app.gov-portal.example/qita/yszc/index.html");
    }

    @Test
    public void webViewScreenTakesUrlAndTitleAndANewsModelWins() {
        ServiceGGFWActivity ggfw = launch(ServiceGGFWActivity.class);
        Intent intent = opened(ggfw, R.id.gongkai);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The title comes from the service_ysqgk string resource, and the address from the
        // SERVICE_YSQGK constant.
        assertScreen(launch(WebViewActivity.class, intent),
                ggfw.getString(R.string.service_ysqgk), AppConstant.INSTANCE.getSERVICE_YSQGK());

        News news = new News();
        news.title = "政务公开";
        news.url = "http://app.jcgov.gov.cn/fuwu/index.html";
        // The same intent gains a News under the MODEL key. Launching WebActivity with it shows
        // the news title and url instead of the intent's plain extras. launch takes the class
        // explicitly, even though the intent names WebViewActivity.
        intent.putExtra(AppConstant.INSTANCE.getMODEL(), news);
        assertScreen(launch(WebActivity.class, intent), news.title, news.url);
    }

    @Test
    public void weiBoRowsOpenTheirPagesInWebActivity() {
        WeiBoActivity weibo = launch(WeiBoActivity.class);
        // Both rows are clicked before either intent is read. getNextStartedActivity pops in start
        // order, so xinlang holds the first intent and people the second.
        Intent xinlang = opened(weibo, R.id.tv_weibo_xinlang);
        Intent people = opened(weibo, R.id.tv_weibo_people);
        assertEquals(WebActivity.class.getName(), people.getComponent().getClassName());
        // The people intent is checked only through its URL and CHANNEL_NAME extras, while xinlang
        // is launched in full.
        assertEquals(AppConstant.INSTANCE.getHOST_PEOPLE_WEIBO(), people.getStringExtra(AppConstant.INSTANCE.getURL()));
        assertEquals("人民微博", people.getStringExtra(AppConstant.INSTANCE.getCHANNEL_NAME()));
        assertScreen(launch(WebActivity.class, xinlang), "新浪微博", AppConstant.INSTANCE.getHOST_XINLANG_WEIBO());
    }

    /**
     * Idle runs after the click so posted work that starts the activity has happened; the result
     * is null if nothing was started.
     */
    private static Intent opened(Activity from, int id) {
        from.findViewById(id).performClick();
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertScreen(Activity screen, String title, String url) {
        assertEquals(title, ((TextView) screen.findViewById(R.id.tvTitlebarName)).getText().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
