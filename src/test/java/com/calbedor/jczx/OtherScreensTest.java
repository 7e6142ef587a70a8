/*
 * Tests drive secondary screens against the test server: leader detail and flag lists, the service
 * field, public service and search chain, ZWDT detail rendering and collecting, pull to refresh,
 * and failed or empty loads. Screens get their input either as a serializable model under
 * AppConstant's MODEL key, through withModel, or as url/title extras. The h2000dp qualifier gives
 * a very tall screen. This matters because RecyclerView only creates views for rows that fit, and
 * rows() and clickRow() read the list through its child views. refreshes and refreshFails trigger
 * a refresh by calling the SwipeRefreshLayout's private listener directly, then settle the network
 * before checking the spinner.
 */
package com.calbedor.jczx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calbedor.jczx.activity.LingDaoDetailActivity;
import com.calbedor.jczx.activity.ListFlagActivity;
import com.calbedor.jczx.activity.ListViewActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.activity.SearchActivity;
import com.calbedor.jczx.activity.ServiceGGFWActivity;
import com.calbedor.jczx.activity.ServiceLYFWActivity;
import com.calbedor.jczx.activity.ServiceSearchActivity;
import com.calbedor.jczx.activity.ServiceZFSJActivity;
import com.calbedor.jczx.activity.ServiceZWDTActivity;
import com.calbedor.jczx.activity.ShengZhangActivity;
import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.dao.ArticleCollectDao;
import com.calbedor.jczx.fragment.ZhengWuFragment;
import com.calbedor.jczx.fragment.channel.FileFragment;
import com.github.library.BaseQuickAdapter;
import com.snappydb.DBFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Config(qualifiers = "h2000dp")
public class OtherScreensTest extends AppTestSupport {
    /**
     * Base URL that every fixture path below is appended to.
     */
    private static final String DATA = "http://app.jcgov.gov.cn/";
    /**
     * Key under which all these screens read their serializable model extra.
     */
    private static final String MODEL = AppConstant.INSTANCE.getMODEL();

    @Test
    public void leaderDetailListsLeaderThenEachChannelUnderItsTitle() {
        // The leader's name becomes the title bar text, and the list URL is what the screen loads.
        Activity detail = launch(LingDaoDetailActivity.class, withModel(new News(0, "张明", DATA + "shouye/shuji/list.json")));
        assertEquals("张明", ((TextView) detail.findViewById(R.id.tvTitlebarName)).getText().toString());
        // Labels come from rows(): "lunbo" is the carousel row, "img" a row with neither title nor
        // flag, "#" prefixes a section header, and anything else is an item title.
        assertEquals(asList("lunbo", "img", "#市委书记活动", "市委书记调研乡村振兴工作", "市委理论学习中心组举行集体学习",
                "#讲话文章", "市政府召开第十次常务会议"), rows(detail));

        // A header click opens ListViewActivity with a model whose documents URL is that
        // channel's. An item click opens NewsDetailActivity with the article's url.
        assertEquals(DATA + "shouye/yaowen/documents.json", ((News) clickRow(detail, "#讲话文章", ListViewActivity.class)).documents);
        assertEquals(DATA + "article/a6.json", ((News) clickRow(detail, "市委书记调研乡村振兴工作", NewsDetailActivity.class)).url);
    }

    @Test
    public void listFlagTakesAChannelNewsOrChannelSZFModel() {
        // Documents is set separately after construction, and it is the URL the list loads.
        Channel channel = new Channel("书记", "51");
        channel.documents = DATA + "shouye/shuji/documents.json";
        Activity list = launch(ListFlagActivity.class, withModel(channel));
        assertEquals("书记", ((TextView) list.findViewById(R.id.tv_titlebar_name)).getText().toString());
        assertEquals(asList("lunbo", "#市委书记活动", "市委书记调研乡村振兴工作", "市委理论学习中心组举行集体学习",
                "#讲话文章", "市政府召开第十次常务会议"), rows(list));
        // The header's model carries its channel name without the "#" that rows() adds.
        assertEquals("讲话文章", ((News) clickRow(list, "#讲话文章", ListViewActivity.class)).cname);
        assertEquals(DATA + "article/a1.json", ((News) clickRow(list, "市政府召开第十次常务会议", NewsDetailActivity.class)).url);

        // The same screen also accepts a News and then a ChannelSZF, taking the title from the
        // name or cname. Only the first header, row index 1 right after the carousel, is checked
        // for these.
        list = launch(ListFlagActivity.class, withModel(new News(1, "市长", DATA + "shouye/shizhang/documents.json")));
        assertEquals("市长", ((TextView) list.findViewById(R.id.tv_titlebar_name)).getText().toString());
        assertEquals("#市长活动", rows(list).get(1));

        ChannelSZF szf = new ChannelSZF();
        szf.cname = "副书记";
        szf.documents = DATA + "zhengfu/fushuji/list.json";
        list = launch(ListFlagActivity.class, withModel(szf));
        assertEquals("副书记", ((TextView) list.findViewById(R.id.tv_titlebar_name)).getText().toString());
        assertEquals("#市委副书记活动", rows(list).get(1));
    }

    @Test
    public void serviceFieldsOpenPublicServiceWhoseSearchOpensResults() {
        Intent fields = new Intent().putExtra("url", DATA + "fuwu/lyfw/channels.json").putExtra("title", "领域服务");
        ServiceLYFWActivity lyfw = launch(ServiceLYFWActivity.class, fields);
        GridView grid = (GridView) lyfw.findViewById(R.id.service_lyfw_gv);
        // The grid is filled asynchronously, so the wait holds until all three fields from
        // channels.json are adapted before the first one is clicked.
        waitFor("the service fields", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 0, 0);
        Intent toGgfw = shadowOf(lyfw).getNextStartedActivity();
        assertEquals(ServiceGGFWActivity.class.getName(), toGgfw.getComponent().getClassName());

        ServiceGGFWActivity ggfw = launch(ServiceGGFWActivity.class, toGgfw);
        assertEquals(asList("市政务服务满意度调查公告", "我市启动城乡环境整治行动"), rows(ggfw));
        // When opened from a field, the search bar stays hidden. Passing "type" "show" makes it
        // visible.
        assertEquals(View.GONE, ggfw.findViewById(R.id.search_lin).getVisibility());

        ggfw = launch(ServiceGGFWActivity.class, new Intent().putExtra("type", "show"));
        assertEquals(View.VISIBLE, ggfw.findViewById(R.id.search_lin).getVisibility());
        ggfw.findViewById(R.id.msg_search).performClick();
        // An empty message search only toasts.
        assertEquals("请输入搜索的信息", ShadowToast.getTextOfLatestToast());
        ((EditText) ggfw.findViewById(R.id.department_search_edt)).setText("  ");
        ggfw.findViewById(R.id.department_search).performClick();
        assertEquals("请输入搜索的部门", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ggfw).getNextStartedActivity());
        ((EditText) ggfw.findViewById(R.id.department_search_edt)).setText("市政府");
        ggfw.findViewById(R.id.department_search).performClick();
        // A non-empty department search starts a screen whose url extra is DEP_SEARCH.
        assertEquals(AppConstant.INSTANCE.getDEP_SEARCH(), shadowOf(ggfw).getNextStartedActivity().getStringExtra("url"));
        ((EditText) ggfw.findViewById(R.id.msg_search_edt)).setText("环境");
        ggfw.findViewById(R.id.msg_search).performClick();
        // A message search opens ServiceSearchActivity with the typed word and the MSG_SEARCH url.
        Intent toSearch = shadowOf(ggfw).getNextStartedActivity();
        assertEquals(ServiceSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        assertEquals("环境", toSearch.getStringExtra("word"));
        assertEquals(AppConstant.INSTANCE.getMSG_SEARCH(), toSearch.getStringExtra("url"));

        Activity search = launch(ServiceSearchActivity.class, toSearch);
        // The results screen lists the two items the server answers for this word.
        assertEquals(asList("我市启动城乡环境整治行动", "专题：优化营商环境"), rows(search));
    }

    @Test
    public void zwdtRendersTheDetailIntoTheTemplateAndCollectsIt() throws Exception {
        ServiceZWDTActivity zwdt = launch(ServiceZWDTActivity.class,
                new Intent().putExtra("url", DATA + "article/a1.json").putExtra("title", "政务动态"));
        WebView web = (WebView) zwdt.findViewById(R.id.webView);
        // The detail is rendered through loadDataWithBaseURL, so the wait holds until the shadow
        // records such a load.
        waitFor("the rendered detail", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("市政府召开第十次常务会议"));
        assertTrue(html.contains("会议研究部署了近期重点工作"));
        assertTrue(html.contains("市政府办公室"));
        // All three template placeholders must have been replaced by the article's fields.
        assertFalse(html.contains("#TITLE#") || html.contains("#CONTENT#") || html.contains("#SOURCE#"));

        // Opens the same SnappyDB store the activity uses so the collect state can be read
        // directly.
        ArticleCollectDao dao = new ArticleCollectDao(DBFactory.open(zwdt));
        // The collect button toggles: the first click stores the article under docid "1001", and
        // the second removes it, leaving the store empty.
        zwdt.findViewById(R.id.rl_detail_collect).performClick();
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", dao.getBean("1001").docid);
        zwdt.findViewById(R.id.rl_detail_collect).performClick();
        idle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getBeans().isEmpty());
    }

    @Test
    public void pullToRefreshAsksAgainAndStopsTheSpinner() {
        SearchActivity search = launch(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("专题");
        // Each call checks that the refresh requested the screen's URL again. For the search
        // screen this is the portal search endpoint, not a fixture path.
        refreshes(search, "http://app.portal.example/search/mobilesearch.jsp");
        String leader = DATA + "zhengfu/fushuji/list.json";
        // Under type "ldzc", ShengZhangActivity refreshes from the leader URL it was given.
        refreshes(launch(ShengZhangActivity.class, new Intent().putExtra("type", "ldzc").putExtra("url", leader).putExtra("name", "李华")), leader);
        refreshes(launch(LingDaoDetailActivity.class, withModel(new News(0, "张明", DATA + "shouye/shuji/list.json"))), DATA + "shouye/shuji/list.json");
        refreshes(launch(ServiceSearchActivity.class, new Intent().putExtra("word", "环境").putExtra("url", AppConstant.INSTANCE.getMSG_SEARCH())),
                AppConstant.INSTANCE.getMSG_SEARCH());
    }

    @Test
    public void failedOrEmptyLoadsStopTheSpinnerAndSaySo() {
        String none = DATA + "none/documents.json";
        // This is a URL whose loads the assertions expect to fail, and it is reused for each
        // screen below.
        refreshFails(launch(ServiceZFSJActivity.class, new Intent().putExtra("url", none).putExtra("title", "政务数据")));
        refreshFails(launch(LingDaoDetailActivity.class, withModel(new News(0, "张明", none))));
        // A hosted fragment is checked through its root view, which is why refreshFails also takes
        // a View.
        refreshFails(host(new FileFragment(), none).getView());
        Activity search = launch(SearchActivity.class);
        ServiceSearchActivity serviceSearch = launch(ServiceSearchActivity.class,
                new Intent().putExtra("word", "环境").putExtra("url", AppConstant.INSTANCE.getMSG_SEARCH()));
        // The two search screens load successfully first; only their refreshes run offline and
        // must fail.
        offline(() -> {
            refreshFails(search);
            refreshFails(serviceSearch);
        });
        // A failed load-more must not advance the page counter. The listener is pulled from the
        // adapter's private mRequestLoadMoreListener field and called directly, with the same page
        // read before and after.
        int page = ReflectionHelpers.getField(serviceSearch, "page");
        offline(() -> ((BaseQuickAdapter.RequestLoadMoreListener) ReflectionHelpers.getField(
                ReflectionHelpers.getField(serviceSearch, "mAdapter"), "mRequestLoadMoreListener")).onLoadMoreRequested());
        assertEquals(page, (int) ReflectionHelpers.getField(serviceSearch, "page"));

        // An empty.json answer must still stop the spinner and leave the list with zero items.
        ServiceGGFWActivity noList = launch(ServiceGGFWActivity.class, new Intent().putExtra("url", "http://rules.test/empty.json"));
        settleNetwork();
        assertFalse(((SwipeRefreshLayout) noList.findViewById(R.id.swipeRefresh)).isRefreshing());
        assertEquals(0, ((RecyclerView) noList.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        View zhengWu = host(new ZhengWuFragment(), none).getView();
        settleNetwork();
        // The fragment loaded from the failing URL, so clicking items three and five reports the
        // failure.
        zhengWu.findViewById(R.id.tv_item_three).performClick();
        zhengWu.findViewById(R.id.tv_item_five).performClick();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    private void refreshFails(Activity screen) {
        refreshFails(screen.getWindow().getDecorView());
    }

    /**
     * Settles the initial load first and resets toasts, so that only a toast caused by this
     * refresh counts.
     */
    private void refreshFails(View screen) {
        settleNetwork();
        ShadowToast.reset();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swipeRefresh);
        // Calling the listener directly does not show the spinner, so it is set by hand, as a
        // swipe gesture would do. Otherwise the isRefreshing check after the failure would prove
        // nothing.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settleNetwork();
        assertFalse(swipe.isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zwdtDirectPageSharesItsLinkCollectsNothingAndSurvivesUnknownLinks() throws Exception {
        String url = DATA + "fuwu/index.html";
        ServiceZWDTActivity zwdt = launch(ServiceZWDTActivity.class, new Intent().putExtra("url", url).putExtra("title", "办事指南"));
        // A direct HTML page has no article model, so a collect click must leave the store empty.
        zwdt.findViewById(R.id.rl_detail_collect).performClick();
        idle();
        assertTrue(new ArticleCollectDao(DBFactory.open(zwdt)).getBeans().isEmpty());

        zwdt.findViewById(R.id.rl_detail_share).performClick();
        idle();
        // The share button opens a popup window, and its system share entry sends the title, four
        // spaces, then the url.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_system_share).performClick();
        assertEquals("办事指南    " + url, shadowOf(zwdt).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, starting an intent that nothing resolves throws. hrefto
        // returning normally with nothing started shows the unknown link was absorbed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        zwdt.new JavascriptInterface(zwdt).hrefto("unknown-scheme:page", "0");
        assertNull(shadowOf(zwdt).getNextStartedActivity());

        News news = new News();
        // "$" and "\" are special in regex replacement strings. These values check that the title
        // and source are inserted into the template literally.
        news.title = "收费$1元";
        news.body = "<p>正文</p>";
        news.source = "来源\\$2";
        news.updatedate = "2018-10-25";
        // The model is set by reflection and addData is called directly, so rendering runs without
        // a network load.
        ReflectionHelpers.setField(zwdt, "bean", news);
        zwdt.addData();
        String html = shadowOf((WebView) zwdt.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("收费$1元"));
        assertTrue(html.contains("来源\\$2"));
    }

    /**
     * Counts how often the server has received the URL before and after the forced refresh. A
     * higher count proves a new request, and the spinner must be off afterwards.
     */
    private void refreshes(Activity screen, String url) {
        settleNetwork();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.swipeRefresh);
        int before = Collections.frequency(server.requests(), url);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        settleNetwork();
        assertTrue(Collections.frequency(server.requests(), url) > before);
        assertFalse(swipe.isRefreshing());
    }

    private static Intent withModel(Serializable model) {
        return new Intent().putExtra(MODEL, model);
    }

    /**
     * Waits for at least one laid-out row, then labels each child row. The carousel check comes
     * first, then the flag, then the title, and "img" is the fallback. Only laid-out rows are
     * seen, which the tall screen qualifier makes cover the whole list.
     */
    private static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("the rows", () -> list.getChildCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView flag = row.findViewById(R.id.tv_title_flag);
            TextView title = row.findViewById(R.id.tv_title);
            rows.add(row.findViewById(R.id.lubBo) != null ? "lunbo" : flag != null ? "#" + flag.getText()
                    : title != null ? title.getText().toString() : "img");
        }
        return rows;
    }

    /**
     * Finds the row by its rows() label and clicks its flag view for a "#" header, or its rl_item
     * otherwise. It then returns the model extra of the intent that was started. A label that is
     * not shown gives index -1, getChildAt returns null, and the lookup fails with a
     * NullPointerException.
     */
    private static Object clickRow(Activity screen, String row, Class<?> opens) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View target = list.getChildAt(rows(screen).indexOf(row));
        View clickable = target.findViewById(row.startsWith("#") ? R.id.tv_title_flag : R.id.rl_item);
        clickable.performClick();
        idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent.getSerializableExtra(MODEL);
    }
}
