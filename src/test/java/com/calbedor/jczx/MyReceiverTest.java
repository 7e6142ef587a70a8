/*
 * Tests hand MyReceiver intents shaped like JPush broadcasts and check what it starts or relays.
 * push builds these with action "cn.jpush.android.intent." plus a name and the payload under
 * "cn.jpush.android.EXTRA". A notification-opened push first starts MainActivity, which then opens
 * the article; once MainActivity is running, the article opens directly. A custom message reaches
 * LocalBroadcastManager listeners only after MainActivity has been launched. Starts are read from
 * the application shadow's queue.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.receiver.MyReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class MyReceiverTest extends AppTestSupport {
    /**
     * This single payload is sent by every push and checked field by field in assertArticle.
     */
    private static final String EXTRA = "{\"title\":\"市政府召开第十次常务会议\",\"url\":\"http://app.jcgov.gov.cn/article/a1.json\"}";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedNotificationOpensMainBehindAndTheArticleInFront() {
        push("NOTIFICATION_OPENED", EXTRA);
        // Nothing is running yet, so the receiver's first start targets MainActivity and carries
        // the raw payload.
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(EXTRA, toMain.getStringExtra(MainActivity.Companion.getKEY_MAIN()));
        // The start comes from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        launch(MainActivity.class, toMain);
        // Launching MainActivity with the receiver's intent makes it start the article. started()
        // skips any other intents queued before it.
        assertArticle(started(NewsDetailActivity.class));

        // With MainActivity now running, the same push starts NewsDetailActivity as the very next
        // intent, with no MainActivity start in between.
        push("NOTIFICATION_OPENED", EXTRA);
        assertArticle(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void customMessageIsBroadcastLocallyOnlyWhileMainIsInFront() {
        List<Intent> got = new ArrayList<>();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        };
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);
        // The finally block unregisters the listener so it does not outlive this test.
        local.registerReceiver(listener, new IntentFilter(MainActivity.Companion.getMESSAGE_RECEIVED_ACTION()));
        try {
            push("MESSAGE_RECEIVED", EXTRA);
            idle();
            // Before MainActivity has been launched, the message is not broadcast at all.
            assertTrue(got.isEmpty());

            launch(MainActivity.class);
            push("MESSAGE_RECEIVED", EXTRA);
            idle();
            // After the launch, exactly one broadcast arrives, carrying the payload under
            // KEY_EXTRAS.
            assertEquals(1, got.size());
            assertEquals(EXTRA, got.get(0).getStringExtra(MainActivity.Companion.getKEY_EXTRAS()));
        } finally {
            local.unregisterReceiver(listener);
        }
    }

    @Test
    public void malformedPushIsDroppedWithoutACrash() {
        launch(MainActivity.class);
        // Drains the starts caused by the launch so that the final null check only sees what the
        // two pushes cause.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        push("NOTIFICATION_OPENED", "{title: no url");
        // A second push carries no extra at all. Neither the malformed payload nor the missing one
        // may throw or start anything.
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void push(String action, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent." + action);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        new MyReceiver().onReceive(app, intent);
    }

    /**
     * Works like MainActivityTest's lookup, but fails with the type's simple name instead of
     * returning null when the queue runs out.
     */
    private Intent started(Class<?> type) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static void assertArticle(Intent intent) {
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        News news = (News) intent.getSerializableExtra(AppConstant.INSTANCE.getMODEL());
        assertEquals("市政府召开第十次常务会议", news.title);
        assertEquals("http://app.jcgov.gov.cn/article/a1.json", news.url);
    }
}
