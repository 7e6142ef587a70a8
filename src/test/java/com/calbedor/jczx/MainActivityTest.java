/*
 * Robolectric tests drive MainActivity through its start, the update prompt, the bottom tabs, a
 * rebuilt fragment controller, the drawer with the back key, and a push payload passed in the
 * start intent. Most tests go through started(), which waits until the fragment tagged "3" exists,
 * so the tab fragments tagged "0" to "3" are present before anything is checked. Fragment checks
 * look these tags up in the support FragmentManager. Started activities are read back from the
 * shadow's queue of started intents, and each read removes the intent it returns.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.Site;
import com.calbedor.jczx.controler.FragmentController;
import com.calbedor.jczx.fragment.HomeFragment;
import com.calbedor.jczx.fragment.ServiceFragment;
import com.calbedor.jczx.fragment.ShengZhengFuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;


public class MainActivityTest extends AppTestSupport {

    /**
     * Launches with the given intent and blocks until the fragment tagged "3" is attached, which
     * is the signal that the tabs are built. A test that inspects the tabs must come through here
     * rather than call launch alone.
     */
    private MainActivity started(Intent intent) {
        MainActivity activity = launch(MainActivity.class, intent);
        waitFor("the four tab fragments", () -> activity.getSupportFragmentManager().findFragmentByTag("3") != null);
        return activity;
    }

    /**
     * The drawer opens and closes with an animated scroll. Each of the 100 rounds moves the main
     * looper 20 ms forward and then lets the drawer step its scroll. That is 2 seconds of
     * simulated time in total, after which isDrawerOpen reports the final state.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * Pops started intents until one targets NewsDetailActivity, discarding every intent for
     * another component on the way. It returns null once the queue is empty, so a later call only
     * sees activities started after this one.
     */
    private static Intent detailOpened(MainActivity activity) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Implicit intents such as ACTION_VIEW carry no component, so the null check keeps
            // them from throwing here.
            if (i.getComponent() != null && NewsDetailActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void startLoadsSitesAndBuildsTheFourTabs() {
        MainActivity activity = launch(MainActivity.class);
        // This test uses launch directly and counts fragments instead of waiting on a tag.
        // getFragments can be null before any fragment is added, hence the null check.
        waitFor("the four tab fragments", () -> activity.getSupportFragmentManager().getFragments() != null
                && activity.getSupportFragmentManager().getFragments().size() >= 4);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertEquals("com.calbedor.jczx.fragment.HomeFragment", home.getClass().getName());
    }

    @Test
    public void updateDialogOffersTheNewVersionWhenTheTitleDiffers() {
        MainActivity activity = started(new Intent());
        // ProgressDialog is a subclass of AlertDialog and can also be the latest alert dialog. The
        // wait therefore holds until the latest one is a plain AlertDialog, which is the update
        // prompt.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("有新的版本，是否升级？", shadowOf(dialog).getTitle().toString());
        // Earlier starts are cleared so that the next read returns the intent fired by the
        // positive button.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upgrade.getAction());
        assertEquals("http://app.jcgov.gov.cn/qita/banbengengxin/app.apk", upgrade.getDataString());
    }

    @Test
    public void bottomTabsShowOneFragmentAtATime() {
        MainActivity activity = started(new Intent());
        FragmentManager fm = activity.getSupportFragmentManager();
        LinearLayout bottom = (LinearLayout) activity.findViewById(R.id.llBottom);
        // Indexed by tag: tags "1" and "2" both hold a ShengZhengFuFragment.
        Class<?>[] types = {HomeFragment.class, ShengZhengFuFragment.class, ShengZhengFuFragment.class, ServiceFragment.class};
        // The order visits every tab, jumps across the bar, and ends on 0 to check that a fragment
        // hidden earlier is shown again.
        for (int tab : new int[] {0, 3, 1, 2, 0}) {
            bottom.getChildAt(tab).performClick();
            idle();
            for (int j = 0; j < 4; j++) {
                assertEquals(types[j], fm.findFragmentByTag("" + j).getClass());
                // For example, after tab 3 is clicked, fragments 0 to 2 must be hidden and 3
                // shown, and only button 3 may be selected.
                assertEquals("tab " + tab + ", fragment " + j, tab != j, fm.findFragmentByTag("" + j).isHidden());
                assertEquals("tab " + tab + ", button " + j, tab == j, bottom.getChildAt(j).isSelected());
            }
        }
    }

    @Test
    public void aControllerBuiltToRestoreFindsTheFourTabsByTag() {
        MainActivity activity = started(new Intent());
        FragmentManager fm = activity.getSupportFragmentManager();
        ((FragmentController) ReflectionHelpers.getField(activity, "mController")).onDestroy();
        // The controller is built with false and an empty site list. assertSame then requires it
        // to hand back the very fragment objects already registered under tags "0" to "3".
        FragmentController restored = FragmentController.Companion.getInstance(activity, R.id.fl_content, false,
                Collections.<Site.Model>emptyList());
        for (int i = 0; i < 4; i++) assertSame(fm.findFragmentByTag("" + i), restored.getFragment(i));
        // Showing tab 3 through the rebuilt controller must hide tag "0" once idle has run the
        // transaction.
        restored.showFragment(3);
        idle();
        assertFalse(fm.findFragmentByTag("3").isHidden());
        assertTrue(fm.findFragmentByTag("0").isHidden());
    }

    @Test
    public void backClosesTheOpenDrawerFirstThenOnlyWarns() {
        MainActivity activity = started(new Intent());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer button opens the drawer at the START edge. It only counts as open after
        // settle has run out the animation.
        activity.findViewById(R.id.iv_drawer).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, the first back press is consumed (dispatchKeyEvent returns true)
        // and closes the drawer. The null toast check shows that this press does not warn.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowToast.getLatestToast());
        // With the drawer closed, the next press only shows the exit warning and the activity does
        // not finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushPayloadOpensTheArticleOnlyWhenItIsValidJson() {
        String url = "http://app.jcgov.gov.cn/article/a1.json";
        // The payload is JSON with title and url under KEY_MAIN. The started NewsDetailActivity
        // receives it as a News under the "model" extra.
        MainActivity activity = launch(MainActivity.class,
                new Intent().putExtra(MainActivity.Companion.getKEY_MAIN(), "{\"title\":\"推送标题\",\"url\":\"" + url + "\"}"));
        Intent opened = detailOpened(activity);
        News news = (News) opened.getSerializableExtra("model");
        assertEquals("推送标题", news.title);
        assertEquals(url, news.url);
        // This payload stops before the closing brace. Because the first detailOpened call drained
        // the queue, null here means no detail screen was started for it.
        launch(MainActivity.class, new Intent().putExtra(MainActivity.Companion.getKEY_MAIN(), "{\"title\":\"推送标题\""));
        assertNull(detailOpened(activity));
    }
}
