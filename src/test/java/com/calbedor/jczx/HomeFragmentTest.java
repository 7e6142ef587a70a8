/*
 * Tests the home tab against the content server: channel tabs built on a first start and merged
 * with the cache on later starts, each channel page loading rows and refreshing, news paging that
 * stops at a missing page, and carousels in pages and other screens. pager, titles, prefs and
 * saved are package-visible so ChannelDialogTest can reuse them. Answers arrive on other threads,
 * so checks go through waitFor, and views are measured and laid out by hand so lists and pagers
 * create their children.
 */
package com.calbedor.jczx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.jczx.activity.LingDaoDetailActivity;
import com.calbedor.jczx.activity.ListFlagActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.fragment.HomeFragment;
import com.calbedor.jczx.fragment.channel.NewsListFragment;
import com.calbedor.jczx.fragment.channel.ShengZhangFragment;
import com.calbedor.jczx.fragment.channel.YaoWenFragment;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.view.LunBoViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTest extends AppTestSupport {
    /**
     * Base of the channel URLs; the server's request log is compared with whole URLs built from
     * it.
     */
    private static final String SHOUYE = "http://app.jcgov.gov.cn/shouye/";

    /**
     * The pager adapter appears only once the channel list is known, hence the second wait after
     * the fragment with tag "0" exists.
     */
    private HomeFragment home() {
        MainActivity activity = launch(MainActivity.class);
        waitFor("the home tab", () -> activity.getSupportFragmentManager().findFragmentByTag("0") != null);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        waitFor("the channel pages", () -> pager(home).getAdapter() != null);
        return home;
    }

    static ViewPager pager(HomeFragment home) {
        return (ViewPager) home.getView().findViewById(R.id.vp);
    }

    /**
     * Titles come from the pager adapter, not the TabLayout, and follow its page order.
     */
    static List<String> titles(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager(home).getAdapter().getCount(); i++) {
            titles.add(pager(home).getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /**
     * The tests use what getItem returns as the shown page and wait for its view before touching
     * it.
     */
    private static Fragment page(HomeFragment home, int i) {
        return ((FragmentStatePagerAdapter) pager(home).getAdapter()).getItem(i);
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferenceUtils.SXZF_SP, 0);
    }

    static List<String> saved(String key) {
        // A missing key reads as "[]", so an empty list comes back; names keep their stored order.
        List<Channel> channels = new Gson().fromJson(prefs().getString(key, "[]"), new TypeToken<List<Channel>>() { }.getType());
        List<String> names = new ArrayList<>();
        for (Channel c : channels) {
            names.add(c.cname);
        }
        return names;
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Counts exact matches in the server's request log, so callers compare against a count taken
     * earlier.
     */
    private int asked(String url) {
        int n = 0;
        for (String r : server.requests()) {
            if (r.equals(url)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Scrolling alone is not enough; measure, layout and idle at the list's current size make the
     * last row bind so a load-more can fire.
     */
    private static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        idle();
    }

    @Test
    public void firstStartBuildsChannelTabsFromTheServerAndCachesThem() {
        HomeFragment home = home();
        // Four server channels are chosen and the other two are cached as unselected.
        assertEquals(asList("动态", "要闻", "书记", "专题"), titles(home));
        assertEquals(4, ((TabLayout) home.getView().findViewById(R.id.tab)).getTabCount());
        assertEquals(asList("动态", "要闻", "书记", "专题"), saved(SharedPreferenceUtils.TITLE_SELECTED));
        assertEquals(asList("市长", "公告"), saved(SharedPreferenceUtils.TITLE_UNSELECTED));
    }

    @Test
    public void laterStartShowsTheCacheAndAddsNewServerChannelsToTheOthers() {
        // Seeds a cache of one chosen and one other channel before launch; commit writes
        // synchronously, so startup reads it.
        prefs().edit().putString(SharedPreferenceUtils.TITLE_SELECTED, "[{\"cname\":\"要闻\",\"cid\":\"12\",\"documents\":\"" + SHOUYE + "yaowen/documents.json\"}]")
                .putString(SharedPreferenceUtils.TITLE_UNSELECTED, "[{\"cname\":\"市长\",\"cid\":\"15\",\"documents\":\"" + SHOUYE + "shizhang/documents.json\"}]").commit();
        HomeFragment home = home();
        assertEquals(asList("要闻"), titles(home));
        // Server channels missing from the cache are appended to the others after 市长, while 要闻 is
        // not repeated and the chosen list and pages stay as cached.
        waitFor("the server's channels merged", () -> saved(SharedPreferenceUtils.TITLE_UNSELECTED).size() > 1);
        assertEquals(asList("市长", "动态", "书记", "专题", "公告"), saved(SharedPreferenceUtils.TITLE_UNSELECTED));
        assertEquals(asList("要闻"), saved(SharedPreferenceUtils.TITLE_SELECTED));
        assertEquals(asList("要闻"), titles(home));
    }

    @Test
    public void channelPagesFillTheirListsAndRefreshAsksAgain() {
        HomeFragment home = home();
        // Types and URLs pair by index: page 0 is YaoWenFragment loading dongtai/index.json, and
        // so on.
        Class<?>[] types = {YaoWenFragment.class, NewsListFragment.class, ShengZhangFragment.class, NewsListFragment.class};
        String[] urls = {"dongtai/index.json", "yaowen/documents.json", "shuji/list.json", "zhuanti/documents.json"};
        for (int i = 0; i < types.length; i++) {
            Fragment page = page(home, i);
            String url = SHOUYE + urls[i];
            assertSame(types[i], page.getClass());
            // The page's view may not exist yet, so it is checked before the list.
            waitFor(url + " rows", () -> page.getView() != null && list(page).getAdapter().getItemCount() > 0);
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipeRefresh);
            int before = asked(url);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            // Passes only once a new request for the page has gone out and the spinner has
            // stopped.
            waitFor(url + " refreshed", () -> asked(url) > before && !swipe.isRefreshing());
        }
    }

    @Test
    public void newsListLoadsMoreUntil404AndRefreshStartsAgain() {
        String next1 = SHOUYE + "yaowen/next_1.json", next2 = SHOUYE + "yaowen/next_2.json";
        // Baselines, so only requests made by this test count.
        int n1 = asked(next1), n2 = asked(next2);
        Fragment page = page(home(), 1);
        waitFor("the first page", () -> page.getView() != null && list(page).getAdapter().getItemCount() > 0);
        RecyclerView list = list(page);
        // Scrolls to the end repeatedly until next_2 is asked for; next_1's rows appear on the
        // way.
        waitFor("next_1, then next_2", () -> {
            toEnd(list);
            return asked(next2) > n2;
        });
        assertEquals(n1 + 1, asked(next1));
        // next_2 adds no rows, so the list stays at 7.
        assertEquals(7, list.getAdapter().getItemCount());
        // Five more scrolls ask for next_2 no more and never for next_3: paging has stopped.
        for (int k = 0; k < 5; k++) {
            toEnd(list);
        }
        assertEquals(n2 + 1, asked(next2));
        assertFalse(server.requests().contains(SHOUYE + "yaowen/next_3.json"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor("paging again after refresh", () -> {
            toEnd(list);
            return asked(next2) > n2 + 1;
        });
        assertEquals(n1 + 2, asked(next1));
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheShownCarouselPictureOpensItsArticle() {
        HomeFragment home = home();
        Activity main = home.getActivity();
        // Page 0's carousel has id lubBoPic and page 2's has lubBo; the three screens below also
        // show one, each launched with the extras it reads.
        tapShownPicture(main, page(home, 0).getView(), R.id.lubBoPic);
        tapShownPicture(main, page(home, 2).getView(), R.id.lubBo);
        String leader = "http://app.jcgov.gov.cn/zhengfu/fushuji/list.json";
        Activity screen = launch(ShengZhangActivity.class, new Intent().putExtra("type", "ldzc").putExtra("url", leader).putExtra("name", "李华"));
        tapShownPicture(screen, screen.getWindow().getDecorView(), R.id.lubBo);
        screen = launch(LingDaoDetailActivity.class, new Intent().putExtra(AppConstant.INSTANCE.getMODEL(), new News(0, "张明", SHOUYE + "shuji/list.json")));
        tapShownPicture(screen, screen.getWindow().getDecorView(), R.id.lubBo);
        screen = launch(ListFlagActivity.class, new Intent().putExtra(AppConstant.INSTANCE.getMODEL(), new News(1, "书记", SHOUYE + "shuji/documents.json")));
        tapShownPicture(screen, screen.getWindow().getDecorView(), R.id.lubBo);
    }

    @Test
    public void carouselLightsTheShownItemsDotAndDropsPagesItLeaves() {
        // Built directly with no attributes, outside any screen layout.
        LunBoViewPager carousel = new LunBoViewPager(launch(FragmentActivity.class), null);
        List<News> items = new ArrayList<>();
        for (String title : new String[] {"甲", "乙"}) {
            News item = new News();
            item.title = title;
            items.add(item);
        }
        carousel.initData(items);
        ViewGroup dots = (ViewGroup) carousel.findViewById(R.id.point_container);
        // With two items the carousel starts on the second, 乙, and only that item's dot is
        // enabled.
        assertEquals("乙", ((TextView) carousel.findViewById(R.id.tv_lunbo)).getText().toString());
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());

        ViewPager pictures = (ViewPager) carousel.findViewById(R.id.vp);
        // Ten steps forward with a layout each time; at most three children may remain, the shown
        // page and its two neighbours.
        for (int i = 0; i < 10; i++) {
            carousel.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
            carousel.layout(0, 0, 720, 400);
            pictures.setCurrentItem(pictures.getCurrentItem() + 1, false);
        }
        assertTrue(pictures.getChildCount() <= 3);
    }

    private static void tapShownPicture(Activity screen, View root, int carouselId) {
        waitFor("the carousel", () -> {
            // The 20000-pixel height lays out a carousel sitting far down a list.
            root.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 20000);
            return root.findViewById(carouselId) != null && ((ViewGroup) root.findViewById(carouselId).findViewById(R.id.vp)).getChildCount() > 0;
        });
        View carousel = root.findViewById(carouselId);
        ViewPager pictures = (ViewPager) carousel.findViewById(R.id.vp);
        for (int i = 0; i < pictures.getChildCount(); i++) {
            // The shown picture is the child whose left edge equals the pager's scroll offset.
            if (pictures.getChildAt(i).getLeft() == pictures.getScrollX()) {
                pictures.getChildAt(i).performClick();
            }
        }
        idle();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The opened article's title must equal the caption shown under the carousel.
        assertEquals(((TextView) carousel.findViewById(R.id.tv_lunbo)).getText().toString(),
                ((News) article.getSerializableExtra(AppConstant.INSTANCE.getMODEL())).title);
    }
}
