/*
 * Tests SearchActivity, where changing etSearch text or tapping search starts a query. settle runs
 * an action and waits until listData is a new list of the expected size and the adapter shows the
 * expected total rows. The first test also opens a result. The second test changes the text while
 * an earlier reply is still pending, then refreshes offline.
 */
package com.calbedor.jczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calbedor.jczx.AppTestSupport;
import com.calbedor.jczx.R;
import com.calbedor.jczx.bean.News;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

public class SearchActivityTest extends AppTestSupport {

    @Test
    public void searchListsMatchesLoadsMoreAndOpensAResult() {
        SearchActivity activity = launch(SearchActivity.class);

        // The last argument is the size expected in listData, the most recently received page,
        // while rows counts all adapter rows. For 市 that is 8 rows with a last page of 3.
        settle(activity, () -> activity.etSearch.setText("专题"), 3, 0);
        assertEquals(Arrays.asList("专题：文明城市创建", "专题：优化营商环境", "专题：生态文明建设"), titles(activity.recyclerView));

        settle(activity, () -> activity.etSearch.setText("市"), 8, 3);
        // Tapping search with unchanged text must still produce a fresh listData, because settle
        // compares by identity.
        settle(activity, () -> activity.tvClickSearch.performClick(), 8, 3);
        List<String> titles = titles(activity.recyclerView);
        assertEquals("市政府召开第十次常务会议", titles.get(0));
        assertEquals("专题：文明城市创建", titles.get(1));

        // Tapping the first row's rl_item opens NewsDetailActivity with that result's docid, 1001.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", ((News) next.getSerializableExtra("model")).docid);
    }

    @Test
    public void aLateReplyForOlderTextIsDroppedAndAFailureStopsTheSpinner() throws Exception {
        SearchActivity activity = launch(SearchActivity.class);
        settleNetwork();
        Dispatcher calls = client().dispatcher();
        activity.etSearch.setText("专题");
        while (calls.runningCallsCount() > 0) Thread.sleep(10);
        activity.etSearch.setText("市");
        idle();
        assertNotEquals(3, activity.recyclerView.getAdapter().getItemCount());
        waitFor("the results for the current text", () -> activity.recyclerView.getAdapter().getItemCount() == 8);

        offline(() -> {
            activity.swipeRefresh.setRefreshing(true);
            // The spinner is set first so the assertions show that the failure path clears it, and
            // the 8 rows already loaded stay.
            activity.onRefresh();
        });
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(8, activity.recyclerView.getAdapter().getItemCount());
    }

    private static void settle(SearchActivity activity, Runnable action, int rows, int lastPage) {
        // The list reference is captured before the action so a later identity comparison detects
        // a replaced list.
        List<News> before = activity.listData;
        action.run();
        waitFor(rows + " rows, last page " + lastPage, () -> activity.listData != before
                && activity.listData.size() == lastPage && activity.recyclerView.getAdapter().getItemCount() == rows);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so the titles cover the rows currently laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }
}
