/*
 * Drives MainActivity's bottom tabs 1 and 2, which both show ShengZhengFuFragment. It checks the
 * row view types, the footer row and which screen each row kind starts with which News model. The
 * second test builds a FooterView directly with only an organisations channel and checks that the
 * leaders link starts nothing. The helpers tab, row and open share the main field, so they work
 * only after the first test has launched MainActivity.
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.fragment.ShengZhengFuFragment;
import com.calbedor.jczx.view.FooterView;

import org.junit.Test;

import java.util.Collections;

public class ShengZhengFuFragmentTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void tabsTwoAndThreeListChannelsWithFooterAndOpenEachRowKind() {
        main = launch(MainActivity.class);
        // Fragments are tagged with their tab index as a string, as tab's lookup shows, so this
        // waits until the fragment for index 3 has been added.
        waitFor("site list", () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);

        // Tab 1 has 13 rows: positions 0 to 11 are checked by type and position 12 is the footer.
        RecyclerView zf = tab(1, 13);
        int[] types = new int[12];
        for (int i = 0; i < 12; i++) types[i] = zf.getAdapter().getItemViewType(i);
        // The same type can open different screens: type 1 at 0 and 5 opens ShengZhangActivity, 2
        // at 1 and 3 at 4 open NewsDetailActivity, and 11 at 10 opens ListViewActivity.
        assertArrayEquals(new int[]{1, 2, 3, 1, 3, 1, 3, 11, 3, 3, 11, 3}, types);
        View footer = row(zf, 12);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.layout_adapter_type_zzjg).getVisibility());
        assertEquals("组织机构", ((TextView) footer.findViewById(R.id.layout_adapter_type_zzjg)).getText().toString());
        assertEquals("领导之窗", ((TextView) footer.findViewById(R.id.layout_adapter_type_ldzc)).getText().toString());

        // Each row kind fills a different model field: header rows carry cname, the picture row
        // carries title, article rows carry url, and type 11 carries cname and documents.
        assertEquals("书记", open(zf, 0, R.id.tv_title_flag, ShengZhangActivity.class).cname);
        assertEquals("副书记", open(zf, 5, R.id.tv_title_flag, ShengZhangActivity.class).cname);
        assertEquals("市委书记调研乡村振兴工作", open(zf, 1, R.id.ll_pic_item, NewsDetailActivity.class).title);
        assertEquals("http://app.jcgov.gov.cn/article/a5.json", open(zf, 4, R.id.rl_item, NewsDetailActivity.class).url);
        News policy = open(zf, 10, R.id.tv_title_flag, ListViewActivity.class);
        assertEquals("政策文件", policy.cname);
        assertEquals("http://app.jcgov.gov.cn/shouye/gonggao/documents.json", policy.documents);

        // On tab 2 a type 1 first row opens ListViewActivity, not ShengZhangActivity as on tab 1.
        RecyclerView bm = tab(2, 6);
        assertEquals(1, bm.getAdapter().getItemViewType(0));
        assertEquals("部门动态", open(bm, 0, R.id.tv_title_flag, ListViewActivity.class).cname);
    }

    @Test
    public void footerLinkWhoseListNeverCameOpensNothing() {
        Activity host = launch(FragmentActivity.class);
        FooterView footer = new FooterView(host);
        ChannelSZF organisations = new ChannelSZF();
        organisations.cname = "组织机构";
        // The first argument is null and only the organisations channel is given, so the leaders
        // link has no list behind it.
        footer.initData(null, Collections.singletonList(organisations));
        footer.findViewById(R.id.layout_adapter_type_ldzc).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private RecyclerView tab(int index, int rows) {
        ((ViewGroup) main.findViewById(R.id.llBottom)).getChildAt(index).performClick();
        idle();
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        assertTrue(f instanceof ShengZhengFuFragment);
        assertTrue(f.isVisible());
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
        // The adapter may still be null while data loads, hence the null check before counting
        // rows.
        waitFor("rows of tab " + index, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // An exact 720 by 20000 layout makes RecyclerView bind holders for every row. Without it
        // findViewHolderForAdapterPosition returns null for unlaid positions and itemView would
        // throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps viewId inside the row at position and asserts the started screen. It returns the News
     * serialised under the model extra.
     */
    private News open(RecyclerView rv, int position, int viewId, Class<?> screen) {
        row(rv, position).findViewById(viewId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return (News) next.getSerializableExtra("model");
    }
}
