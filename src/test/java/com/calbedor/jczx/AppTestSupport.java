package com.calbedor.jczx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.calbedor.jczx.base.BaseActivity;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.stubs.ContentServer;
import com.calbedor.jczx.utils.network.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up for the app's tests: the content stand-in on a loopback port (as the JVM's HTTP
 * proxy), activities started as the host starts them and destroyed after each test, and a wait
 * that runs the main looper until the network callbacks have landed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ContentServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startContentServer() throws Exception {
        server = ContentServer.start();
    }

    @After
    public void destroyActivities() {
        // Answers still under way would land in the next test.
        settleNetwork();
        // Activities are torn down newest first, the reverse of launch order.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                // This walks the activity back down its lifecycle.
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        // The static field is cleared so the next test cannot see an activity from this one.
        BaseActivity.activity = null;
    }

    /** Starts an activity through its whole start-up, as the host does. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so the layout exists on
        // return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // This runs work that start-up posted to the main looper.
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Starts a fragment with its url argument in a plain activity, as a hosting screen would. */
    protected <F extends Fragment> F host(F fragment, String url) {
        Bundle args = new Bundle();
        args.putString(AppConstant.INSTANCE.getURL(), url);
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        launch(FragmentActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The app's one HTTP client. */
    protected static OkHttpClient client() {
        // The static field is read by name. Renaming it in OkHttpUtil breaks every test that uses
        // this.
        return ReflectionHelpers.getStaticField(OkHttpUtil.class, "client");
    }

    /** Waits until no request is running and every answer has been handled on the main looper. */
    protected static void settleNetwork() {
        Dispatcher calls = client().dispatcher();
        // A call can end on its own thread while its result still waits in the main looper, so
        // both conditions must hold.
        waitFor("the network to settle", () -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the action with the content stand-in out of reach, so requests fail as on a network error. */
    protected static void offline(Runnable action) {
        // Settling first lets calls already under way still reach the content server.
        settleNetwork();
        OkHttpClient client = client();
        String port = System.getProperty("http.proxyPort");
        // Pooled connections to the working port would keep being used, so they are dropped here
        // and again afterwards.
        client.connectionPool().evictAll();
        // Port 1 puts the proxy out of reach.
        System.setProperty("http.proxyPort", "1");
        try {
            action.run();
            settleNetwork();
        } finally {
            System.setProperty("http.proxyPort", port);
            client.connectionPool().evictAll();
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The wait gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // A short sleep lets the network threads progress between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the test fails.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
