/*
 * Clicks each navigation drawer entry of MainActivity and checks which activity the resulting
 * intent starts and, for web pages, the URL and title extras it carries. The click helper empties
 * Robolectric's record of started activities before each click, so the intent read afterwards
 * comes from that click alone.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calbedor.jczx.activity.WebActivity;
import com.calbedor.jczx.activity.WebYSZCActivity;
import com.calbedor.jczx.activity.left_menu.MineCollectActivity;
import com.calbedor.jczx.activity.left_menu.SettingActivity;
import com.calbedor.jczx.activity.left_menu.WeiBoActivity;
import com.calbedor.jczx.activity.left_menu.WeiXinActivity;
import com.calbedor.jczx.constant.AppConstant;

import org.junit.Test;

public class DrawerMenuTest extends AppTestSupport {

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity main = launch(MainActivity.class);
        // WebActivity's extras use the keys from AppConstant, while WebYSZCActivity's are read
        // under the literal keys "url" and "title".
        String url = AppConstant.INSTANCE.getURL();
        String name = AppConstant.INSTANCE.getCHANNEL_NAME();

        assertEquals(WeiBoActivity.class.getName(), click(main, R.id.tv_menu_wb).getComponent().getClassName());
        Intent wap = click(main, R.id.tv_menu_wap);
        assertEquals(WebActivity.class.getName(), wap.getComponent().getClassName());
        assertEquals(AppConstant.INSTANCE.getHOST_WAP(), wap.getStringExtra(url));
        assertEquals(WeiXinActivity.class.getName(), click(main, R.id.tv_menu_wx).getComponent().getClassName());
        assertEquals(MineCollectActivity.class.getName(), click(main, R.id.nav_collect).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(main, R.id.nav_setting).getComponent().getClassName());
        Intent about = click(main, R.id.nav_about);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AppConstant.INSTANCE.getHOST_ABOUT(), about.getStringExtra(url));
        assertEquals("关于我们", about.getStringExtra(name));
        Intent yszc = click(main, R.id.nav_yszc);
        assertEquals(WebYSZCActivity.class.getName(), yszc.getComponent().getClassName());
        assertEquals("http://app.gov-portal.example/qita/yszc/index.html", yszc.getStringExtra("url"));
        assertEquals("隐私政策", yszc.getStringExtra("title"));
    }

    private static Intent click(MainActivity main, int id) {
        // Each getNextStartedActivity call removes one recorded intent, so the empty loop drains
        // them until null; without it an older intent could be returned.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.findViewById(id).performClick();
        idle();
        // Null here means the entry started nothing, and the caller's getComponent call then
        // fails.
        return shadowOf(main).getNextStartedActivity();
    }
}
