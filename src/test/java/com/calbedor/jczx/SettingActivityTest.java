package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.calbedor.jczx.activity.left_menu.SettingActivity;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.utils.imageloader.ImageLoaderManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


public class SettingActivityTest extends AppTestSupport {
    /**
     * Two URLs let each phase count its own requests; PIC2 serves both mobile-data phases.
     */
    private static final String PIC1 = "http://app.jcgov.gov.cn/images/pic1.png";
    private static final String PIC2 = "http://app.jcgov.gov.cn/images/pic2.png";

    @Test
    public void switchesStoreTheirFlagsAndStopOrResumePush() {
        SettingActivity setting = launch(SettingActivity.class);
        SwitchCompat push = (SwitchCompat) setting.findViewById(R.id.switch_push);
        SwitchCompat wifi = (SwitchCompat) setting.findViewById(R.id.switch_wifi);
        assertTrue(push.isChecked());
        assertFalse(wifi.isChecked());

        push.performClick();
        // Each read passes the opposite of the expected value as its default, so the assertion
        // only passes if a value was really stored.
        assertEquals(false, SharedPreferenceUtils.getPush(setting, true));
        assertTrue(JPushInterface.isPushStopped(setting));
        push.performClick();
        assertEquals(true, SharedPreferenceUtils.getPush(setting, false));
        assertFalse(JPushInterface.isPushStopped(setting));
        wifi.performClick();
        assertEquals(true, SharedPreferenceUtils.getWifiLoad(setting, false));

        SettingActivity again = launch(SettingActivity.class);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_wifi)).isChecked());
    }

    @Test
    public void wifiOnlyFlagStopsImageLoadsOffWifi() throws Exception {
        // Glide's singleton is torn down so a cache filled by an earlier test cannot satisfy a
        // load without a server request.
        Glide.tearDown();
        SettingActivity setting = launch(SettingActivity.class);
        SwitchCompat wifi = (SwitchCompat) setting.findViewById(R.id.switch_wifi);
        wifi.performClick();

        network(ConnectivityManager.TYPE_MOBILE);
        int before = hits(PIC2);
        ImageView blocked = display(setting, PIC2);
        assertNull(blocked.getDrawable());
        // An unchanged count for PIC2 shows that no request was made, not merely that no image was
        // shown.
        assertEquals(before, hits(PIC2));

        network(ConnectivityManager.TYPE_WIFI);
        int pic1 = hits(PIC1);
        assertNotNull(display(setting, PIC1).getDrawable());
        waitFor("the image on Wi-Fi", () -> hits(PIC1) > pic1);

        wifi.performClick();
        network(ConnectivityManager.TYPE_MOBILE);
        assertNotNull(display(setting, PIC2).getDrawable());
        // This compares against before, because the blocked attempt added no PIC2 request.
        waitFor("the image with the flag off", () -> hits(PIC2) > before);
    }

    /**
     * Replaces the active network with a connected NetworkInfo of the given type (subtype 0,
     * available). The image loader's next decision sees that type.
     */
    private static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    private static ImageView display(Context context, String url) {
        ImageView view = new ImageView(context);
        // Fixed 100 by 100 layout params give the view a concrete size before the load starts.
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        ImageLoaderManager.getInstance(context).displayImage(view, url);
        // Queued main-looper work runs before returning, so the caller reads the drawable after
        // the loader has acted.
        idle();
        return view;
    }

    /**
     * Counts exact string matches in the inherited server's request log; it is an instance method
     * because server is an instance field.
     */
    private int hits(String url) {
        return (int) server.requests().stream().filter(url::equals).count();
    }
}
