/*
 * Opens the channel editor dialog from the home tab and checks that each edit changes
 * HomeFragment's page titles, tab count and page fragment types at once, and that closing the
 * dialog writes both channel lists to shared preferences. It reuses HomeFragmentTest's pager,
 * titles and saved helpers and starts from the four server channels of a first start.
 */
package com.calbedor.jczx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.calbedor.jczx.fragment.HomeFragment;
import com.calbedor.jczx.fragment.channel.NewsListFragment;
import com.calbedor.jczx.fragment.channel.ShengZhangFragment;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.view.ChannelDialogFragment;

import org.junit.Test;

public class ChannelDialogTest extends AppTestSupport {

    /**
     * The row must already be bound, or findViewHolderForAdapterPosition gives null; idle runs the
     * work the click posts.
     */
    private static void tap(RecyclerView channels, int position) {
        channels.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Checks the count first, then each page's fragment class; the failure message carries the
     * current titles.
     */
    private static void assertPages(HomeFragment home, Class<?>... types) {
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) HomeFragmentTest.pager(home).getAdapter();
        assertEquals(types.length, pages.getCount());
        for (int i = 0; i < types.length; i++) {
            assertSame(HomeFragmentTest.titles(home).toString(), types[i], pages.getItem(i).getClass());
        }
    }

    @Test
    public void editorMovesAndReordersChannelsAndSavesThemOnClose() {
        MainActivity activity = launch(MainActivity.class);
        waitFor("the home tab", () -> activity.getSupportFragmentManager().findFragmentByTag("0") != null);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        waitFor("the channel pages", () -> HomeFragmentTest.pager(home).getAdapter() != null);
        TabLayout tabs = (TabLayout) home.getView().findViewById(R.id.tab);

        home.getView().findViewById(R.id.icon_category).performClick();
        idle();
        ChannelDialogFragment dialog = (ChannelDialogFragment) home.getChildFragmentManager().findFragmentByTag("CHANNEL");
        RecyclerView channels = (RecyclerView) dialog.getView().findViewById(R.id.rv_channel);

        // Position 1 holds the first chosen channel, 动态; tapping it drops that page, leaving three
        // titles and three tabs.
        tap(channels, 1);
        assertEquals(asList("要闻", "书记", "专题"), HomeFragmentTest.titles(home));
        assertEquals(3, tabs.getTabCount());
        // Position 6 now holds 市长 among the other channels; tapping it appends it as the fourth
        // page.
        tap(channels, 6);
        assertEquals(asList("要闻", "书记", "专题", "市长"), HomeFragmentTest.titles(home));
        assertEquals(4, tabs.getTabCount());
        assertPages(home, NewsListFragment.class, ShengZhangFragment.class, NewsListFragment.class, ShengZhangFragment.class);

        // Called directly instead of dragging: moving index 0 to 2 turns 要闻,书记,专题,市长 into
        // 书记,专题,要闻,市长, and the page classes move with their titles.
        dialog.onItemMove(0, 2);
        assertEquals(asList("书记", "专题", "要闻", "市长"), HomeFragmentTest.titles(home));
        assertPages(home, ShengZhangFragment.class, NewsListFragment.class, NewsListFragment.class, ShengZhangFragment.class);

        // The saved lists are read only after dismiss; 动态 ends up among the others in place of 市长.
        dialog.dismiss();
        idle();
        assertEquals(asList("书记", "专题", "要闻", "市长"), HomeFragmentTest.saved(SharedPreferenceUtils.TITLE_SELECTED));
        assertEquals(asList("动态", "公告"), HomeFragmentTest.saved(SharedPreferenceUtils.TITLE_UNSELECTED));
    }
}
