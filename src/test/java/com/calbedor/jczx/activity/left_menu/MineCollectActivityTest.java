/*
 * Checks the saved-articles screen end to end: an article written through ArticleCollectDao before
 * launch shows as the list's only row, tapping that row starts NewsDetailActivity carrying the
 * article under the "model" extra, and tapping collect on the detail screen empties the list. The
 * DAO and both activities meet through the store that DBFactory.open returns for the application.
 */
package com.calbedor.jczx.activity.left_menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbedor.jczx.AppTestSupport;
import com.calbedor.jczx.R;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.dao.ArticleCollectDao;
import com.snappydb.DBFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineCollectActivityTest extends AppTestSupport {

    @Test
    public void listsSavedArticleOpensItAndDropsTheRowWhenItIsUncollected() throws Exception {
        News saved = new News();
        saved.docid = "1001";
        saved.title = "市政府召开第十次常务会议";
        saved.url = "http://app.jcgov.gov.cn/article/a1.json";
        saved.isCollect = true;
        // Written before launch, since the list is counted right after the activity starts.
        new ArticleCollectDao(DBFactory.open(RuntimeEnvironment.getApplication())).addBean(saved);

        MineCollectActivity activity = launch(MineCollectActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved.title, ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The extra is the whole serialized News, so its docid must match the saved one.
        assertEquals("1001", ((News) open.getSerializableExtra("model")).docid);
        NewsDetailActivity detail = launch(NewsDetailActivity.class, open);
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // The uncollect tap waits until the detail WebView has been handed content through
        // loadDataWithBaseURL.
        waitFor("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        detail.findViewById(R.id.rl_detail_collect).performClick();
        // After the queued work runs, the first activity's list, still alive, is expected to have
        // lost its only row.
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
