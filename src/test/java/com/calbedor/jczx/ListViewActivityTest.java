/*
 * Drives ListViewActivity against the content server: the first page, loading more until a missing
 * page, a refresh that starts over, opening an article, and a channel whose page is empty. Request
 * counts are taken only from index start of the server's log, recorded after the network settles,
 * so requests made before this test's launch are not counted.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.News;

import org.junit.Test;

import java.util.Collections;
import java.util.List;


public class ListViewActivityTest extends AppTestSupport {
    private static final String PAGES = "http://app.jcgov.gov.cn/shouye/yaowen/";
    /**
     * Index into server.requests() where this test's requests begin.
     */
    private int start;

    @Test
    public void pagesLoadMoreUntilMissingPageRefreshAndOpenArticle() throws Exception {
        settleNetwork();
        start = server.requests().size();
        News channel = new News(11, "政务动态", PAGES + "documents.json");
        // The channel goes in under the literal key "model", and its name becomes the title bar
        // text.
        ListViewActivity a = launch(ListViewActivity.class, new Intent().putExtra("model", channel));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertEquals("政务动态", ((TextView) a.findViewById(R.id.tv_titlebar_name)).getText().toString());
        waitFor("first page", () -> rv.getAdapter().getItemCount() >= 5);

        // Laying out and binding row 4 near the end makes the list ask for next_1, which brings it
        // to 7 rows.
        row(rv, 4);
        waitFor("next_1", () -> rv.getAdapter().getItemCount() == 7);
        // Two more passes at the last row: next_2 is asked for once and next_3 never, and the rows
        // stay at 7.
        row(rv, 6);
        settleNetwork();
        row(rv, 6);
        settleNetwork();
        assertEquals(1, asked("next_2.json"));
        assertEquals(0, asked("next_3.json"));
        assertEquals(7, rv.getAdapter().getItemCount());

        // Called directly, refresh empties the list at once, before the first page is asked for
        // again.
        a.onRefresh();
        assertEquals(0, rv.getAdapter().getItemCount());
        waitFor("first page again", () -> rv.getAdapter().getItemCount() >= 5);
        // Two requests: the first load and the one after refresh.
        assertEquals(2, asked("documents.json"));
        row(rv, 4);
        waitFor("next_1 after refresh", () -> rv.getAdapter().getItemCount() == 7);
        assertEquals(2, asked("next_1.json"));

        // The click goes to the row's rl_item view; the started intent carries that row's News
        // under "model".
        row(rv, 5).findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("市委书记调研乡村振兴工作", ((News) next.getSerializableExtra("model")).title);
    }

    @Test
    public void anEmptyPageStopsTheSpinnerAndRefreshWorksBeforeAnyRows() {
        // This URL lies outside PAGES, so it is counted over the whole log with
        // Collections.frequency instead of asked.
        String empty = "http://rules.test/empty.json";
        ListViewActivity a = launch(ListViewActivity.class, new Intent().putExtra("model", new News(11, "空", empty)));
        settleNetwork();
        int asked = Collections.frequency(server.requests(), empty);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.swipeRefresh);
        // The spinner is turned on first, so the test can see the empty answer turn it off with no
        // rows shown.
        swipe.setRefreshing(true);
        a.onRefresh();
        settleNetwork();
        // Exactly one new request comes from the refresh.
        assertEquals(asked + 1, Collections.frequency(server.requests(), empty));
        assertFalse(swipe.isRefreshing());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private int asked(String page) {
        List<String> all = server.requests();
        return Collections.frequency(all.subList(start, all.size()), PAGES + page);
    }

    /**
     * The 720 by 20000 layout binds far-down rows; a row not laid out gives a null holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
