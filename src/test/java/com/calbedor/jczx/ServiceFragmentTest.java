/*
 * Hosts ServiceFragment on a channel feed and checks the seven service tiles it names. The first
 * test uses a feed after which the first tile stays blank. The second waits for all seven names,
 * then clicks two tiles. Tile 1 starts ServiceZFSJActivity, whose data list is then checked. Tile
 * 4 starts WebViewActivity, whose loaded page is then checked. The click and text helpers are
 * shared, and click reads the started intent from the host activity's Robolectric shadow.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbedor.jczx.activity.ServiceZFSJActivity;
import com.calbedor.jczx.activity.WebViewActivity;
import com.calbedor.jczx.fragment.ServiceFragment;

import org.junit.Test;

public class ServiceFragmentTest extends AppTestSupport {
    /**
     * TILES and NAMES are parallel arrays: NAMES[i] is the expected label of TILES[i], and click
     * relies on that pairing to check the title extra.
     */
    private static final int[] TILES = {R.id.service_tv_1, R.id.service_tv_2, R.id.service_tv_3,
            R.id.service_tv_4, R.id.service_tv_5, R.id.service_tv_6, R.id.service_tv_7};
    private static final String[] NAMES = {"办事指南", "政务数据", "信息公开", "便民服务", "公共资源", "网上信访", "办事大厅"};

    @Test
    public void fewerThanSevenEntriesLeaveTheTilesEmpty() {
        View page = host(new ServiceFragment(), "http://app.jcgov.gov.cn/fuwu/lyfw/channels.json").getView();
        // The network is settled before reading, so the blank first tile is the result after the
        // response was handled, not before it arrived.
        settleNetwork();
        assertEquals("", text(page, TILES[0]));
    }

    @Test
    public void sevenTilesNamedFromStandInOpenDataListAndWebPages() {
        ServiceFragment f = host(new ServiceFragment(), "http://app.jcgov.gov.cn/fuwu/channels.json");
        Activity host = f.getActivity();
        View page = f.getView();
        // The test waits on the last tile, index 6, and then checks all seven, so a partial fill
        // still fails the loop.
        waitFor("tile names", () -> NAMES[6].equals(text(page, TILES[6])));
        for (int i = 0; i < 7; i++) assertEquals(NAMES[i], text(page, TILES[i]));

        Intent data = click(host, page, 1, ServiceZFSJActivity.class);
        assertEquals("http://app.jcgov.gov.cn/fuwu/zfsj/index.json", data.getStringExtra("url"));
        // The started intent is replayed into a real launch, so the url extra checked above is the
        // one the list screen actually uses.
        ServiceZFSJActivity zfsj = launch(ServiceZFSJActivity.class, data);
        RecyclerView rv = (RecyclerView) zfsj.findViewById(R.id.recyclerView);
        waitFor("data list", () -> rv.getAdapter().getItemCount() == 5);
        assertEquals(1, rv.getAdapter().getItemViewType(0));
        // This screen's title bar id is tv_titlebar_name, while WebViewActivity below uses
        // tvTitlebarName.
        assertEquals(NAMES[1], text(zfsj.getWindow().getDecorView(), R.id.tv_titlebar_name));

        Intent web = click(host, page, 4, WebViewActivity.class);
        WebViewActivity w = launch(WebViewActivity.class, web);
        assertEquals(NAMES[4], text(w.getWindow().getDecorView(), R.id.tvTitlebarName));
        assertEquals("http://app.jcgov.gov.cn/fuwu/index.html",
                shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Returns the started intent so callers can check further extras or launch the target. If no
     * activity was started, next is null and getComponent throws instead of failing an assertion.
     */
    private static Intent click(Activity host, View page, int tile, Class<?> screen) {
        page.findViewById(TILES[tile]).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(NAMES[tile], next.getStringExtra("title"));
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
