// Stand-in for the host's launcher: starts the content stand-in and MainActivity under Robolectric.
package com.calbedor.jczx.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.jczx.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (not a test: it asserts nothing, and its name is outside surefire's default includes).
 * It plays the host's part: starts the content stand-in as the HTTP proxy, launches MainActivity as
 * the launcher intent would, lets the site list and the tabs load, prints the texts on screen and
 * saves the window as target/main-screen.png.
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start();
        // A real launcher also sets FLAG_ACTIVITY_NEW_TASK when it starts an app; this intent
        // carries no flags.
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View decor = activity.getWindow().getDecorView();

        // OkHttp and Glide answer on their own threads and post to the main looper: run it until
        // the tabs are there and no new request came for a while (at most ~10 s; counted loops,
        // because Robolectric's clock does not move by itself).
        int seen = -1;
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            int now = server.requests().size();
            quiet = (now == seen && hasTabs(decor)) ? quiet + 1 : 0;
            seen = now;
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== requests to the content stand-in (port " + server.port() + ")");
        for (String url : server.requests()) {
            System.out.println("   " + url);
        }
        System.out.println("== screen texts");
        printTexts(decor);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + shadowOf(dialog).getTitle());
        }

        int w = decor.getWidth() > 0 ? decor.getWidth() : 1;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("basedir", "."), "target/main-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window " + w + "x" + h + " saved to " + png.getPath());
    }

    private static boolean hasTabs(View view) {
        if (view instanceof TabLayout) {
            return ((TabLayout) view).getTabCount() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasTabs(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Prints the tab titles of each shown TabLayout and the text of each TextView on screen. */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder line = new StringBuilder("   [tabs]");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                line.append(i == tabs.getSelectedTabPosition() ? " *" : "  ").append(tab.getText());
            }
            System.out.println(line);
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
