/*
 * Follows the two footer links of ShengZhengFuFragment into ZuZhiJIGouListActivity and
 * LingDaoZhiChuangListActivity. It checks their expandable groups and the grids inside expanded
 * groups. Picking a leader opens ShengZhangActivity with type ldzc. The third test calls
 * ShengZhangActivity.initDa directly with lists built by channels and list, and checks the
 * resulting row type sequence. Because groups, grids and RecyclerView rows exist only after
 * layout, every lookup goes through lay or row.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.calbedor.jczx.activity.LingDaoZhiChuangListActivity;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.activity.ZuZhiJIGouListActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.fragment.ShengZhengFuFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZuZhiJiGouTest extends AppTestSupport {

    @Test
    public void footerOpensOrganisationsWithGroupsAndGridFromStandIn() {
        // The url extra is checked before launch, then the same intent is replayed so the list
        // screen loads that address.
        Intent intent = footerClick(R.id.layout_adapter_type_zzjg, ZuZhiJIGouListActivity.class);
        assertEquals("http://app.jcgov.gov.cn/zuzhijigou/index.json", intent.getStringExtra("url"));
        ZuZhiJIGouListActivity a = launch(ZuZhiJIGouListActivity.class, intent);
        ExpandableListView egv = groups(a, "组织机构");
        assertEquals(2, egv.getExpandableListAdapter().getGroupCount());
        // Only group 0 starts expanded. Child 0 is its header, child 1 is its grid row, and child
        // 2 is the header of the collapsed group 1.
        assertTrue(egv.isGroupExpanded(0));
        assertFalse(egv.isGroupExpanded(1));
        assertEquals("市委工作部门", text(egv.getChildAt(0), R.id.tv_parent));
        // The grid inside the expanded group holds two items, read from the grid's own laid-out
        // children.
        GridView grid = (GridView) egv.getChildAt(1).findViewById(R.id.gv);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("市委办公室", text(grid.getChildAt(0), R.id.tv));
        assertEquals("市委组织部", text(grid.getChildAt(1), R.id.tv));
        assertEquals("市政府工作部门", text(egv.getChildAt(2), R.id.tv_parent));
    }

    @Test
    public void footerOpensLeadersAndALeaderOpensHisPage() {
        Intent intent = footerClick(R.id.layout_adapter_type_ldzc, LingDaoZhiChuangListActivity.class);
        LingDaoZhiChuangListActivity a = launch(LingDaoZhiChuangListActivity.class, intent);
        ExpandableListView egv = groups(a, "领导之窗");
        assertEquals(2, egv.getExpandableListAdapter().getGroupCount());
        assertEquals("市委领导", text(egv.getChildAt(0), R.id.tv_parent));
        // Group 0 expands into two post rows, 书记 at child 1 and 副书记 at child 2. The grid tapped
        // below belongs to the second post.
        assertEquals("书记", text(egv.getChildAt(1), R.id.tv_ldzc_zhiwei));
        assertEquals("副书记", text(egv.getChildAt(2), R.id.tv_ldzc_zhiwei));
        GridView grid = (GridView) egv.getChildAt(2).findViewById(R.id.gv_ldzc);
        assertEquals("李华", text(grid.getChildAt(0), R.id.tv_ldzc_name));
        // performItemClick with position 0 and id 0 fires the grid's item listener as a tap on the
        // first person would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent leader = shadowOf(a).getNextStartedActivity();
        assertEquals(ShengZhangActivity.class.getName(), leader.getComponent().getClassName());
        assertEquals("ldzc", leader.getStringExtra("type"));
        ShengZhangActivity s = launch(ShengZhangActivity.class, leader);
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.recyclerView);
        // Seven rows means a header at position 0 plus the six typed rows checked by types.
        waitFor("leader page", () -> rv.getAdapter().getItemCount() == 7);
        assertEquals("李华", text(s.getWindow().getDecorView(), R.id.tvTitlebarName));
        assertArrayEquals(new int[]{4, 1, 3, 3, 1, 3}, types(rv));
        assertEquals(View.VISIBLE, s.headerViewHolder.lubBo.getVisibility());
        // The started page fetched the list for the tapped leader's post from the server.
        assertTrue(server.requests().contains("http://app.jcgov.gov.cn/zhengfu/fushuji/list.json"));
    }

    @Test
    public void shengZhangHeaderInsertionAndLeadingPictureRow() {
        // The rows come from the direct initDa calls below, not from this url extra.
        Intent intent = new Intent().putExtra("type", "ldzc").putExtra("url", "http://rules.test/none.json");
        ShengZhangActivity s = launch(ShengZhangActivity.class, intent);
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.recyclerView);

        // channels(2, 1) gives A with two items and B with one. Starting from position 1 this
        // yields 4, 3, then A's header (type 1) at position 3 with its two items, then B's header
        // and one item. The two one-item lists account for the leading 4 and 3.
        s.initDa(channels(2, 1), list(1), list(1));
        idle();
        assertArrayEquals(new int[]{4, 3, 1, 3, 3, 1, 3}, types(rv));
        assertEquals("A", ((TextView) row(rv, 3).findViewById(R.id.tv_title_flag)).getText().toString());

        // With null and an empty list the two leading rows disappear, leaving only the channel
        // rows {1, 3, 1, 3}. The header shrinks to one child with lubBo gone.
        s.initDa(channels(1, 1), null, new ArrayList<News>());
        idle();
        assertArrayEquals(new int[]{1, 3, 1, 3}, types(rv));
        assertEquals(1, ((ViewGroup) row(rv, 0)).getChildCount());
        assertEquals(View.GONE, s.headerViewHolder.lubBo.getVisibility());
    }

    /**
     * Adds the fragment with commitNow so its view exists on return. It taps id in the last
     * adapter row, which is the footer, and returns the started intent after checking its target.
     */
    private Intent footerClick(int id, Class<?> screen) {
        FragmentActivity host = launch(FragmentActivity.class);
        ShengZhengFuFragment f = new ShengZhengFuFragment();
        Bundle args = new Bundle();
        args.putString(AppConstant.INSTANCE.getURL(), "http://app.jcgov.gov.cn/zhengfu/channels.json");
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
        waitFor("government list", () -> rv.getAdapter() != null);
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(id).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ExpandableListView groups(Activity a, String title) {
        ExpandableListView egv = (ExpandableListView) a.findViewById(R.id.egv);
        waitFor("groups", () -> egv.getExpandableListAdapter() != null);
        assertEquals(title, text(a.getWindow().getDecorView(), R.id.tv_titlebar_name));
        lay(egv);
        return egv;
    }

    private static List<ChannelSZF> channels(int... sizes) {
        List<ChannelSZF> result = new ArrayList<>();
        for (int size : sizes) {
            ChannelSZF c = new ChannelSZF();
            // Names follow list position: the first channel is A, the second B, and so on.
            c.cname = String.valueOf((char) ('A' + result.size()));
            c.list = list(size);
            result.add(c);
        }
        return result;
    }

    private static List<News> list(int size) {
        News[] items = new News[size];
        for (int i = 0; i < size; i++) {
            items[i] = new News(0);
            items[i].title = "t" + i;
        }
        // Copied into an ArrayList, so the result is resizable, unlike the fixed-size view from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Skips the header at position 0, so an adapter of 7 rows yields 6 types.
     */
    private static int[] types(RecyclerView rv) {
        int[] types = new int[rv.getAdapter().getItemCount() - 1];
        for (int i = 0; i < types.length; i++) types[i] = rv.getAdapter().getItemViewType(i + 1);
        return types;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void lay(View v) {
        // Exact 720 by 20000 specs give lists room to create and lay out all their children, so
        // getChildAt and findViewHolderForAdapterPosition find them.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 20000);
    }

    private static View row(RecyclerView rv, int position) {
        lay(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
