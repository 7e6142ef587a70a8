/*
 * Tests the presenters in two steps: parsing a fetched URL into a bean, and flattening a channel
 * list into rows with initDa. The shared record callback collects delivered beans and error codes.
 * fetch clears the beans, runs one getChannels call against a rules.test fixture, settles the
 * network and returns the single bean delivered, or null. channels builds initDa inputs from
 * name/size pairs. shape encodes the output as itemType followed by cname, for example "1A 2 1B
 * 3".
 */
package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.JiGou;
import com.calbedor.jczx.bean.LingDaoBean;
import com.calbedor.jczx.bean.LingDaoZhiChuangBean;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ServiceHomeBean;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.bean.ZhiWei;
import com.calbedor.jczx.bean.ZuZhiJiGou;
import com.calbedor.jczx.bean.ZuZhiJiGouBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.presenter.PresenterLDZC;
import com.calbedor.jczx.presenter.PresenterListFlag;
import com.calbedor.jczx.presenter.PresenterSZF;
import com.calbedor.jczx.presenter.PresenterServiceHome;
import com.calbedor.jczx.presenter.PresenterZZJG;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;


public class PresenterTest extends AppTestSupport {
    /**
     * beans is cleared by each fetch, but errors keeps growing for the whole test, so an errors
     * check covers every fetch made so far.
     */
    private final List<Object> beans = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();
    private final BeanCallBack record = new BeanCallBack() {
        @Override
        public void callBackBean(Object bean) {
            beans.add(bean);
        }

        @Override
        public void callBackError(int code) {
            errors.add(code);
        }
    };

    @Test
    public void szfParsesBlocksAndGivesType11HeadersAfterFuShuJi() throws Exception {
        PresenterSZF p = new PresenterSZF(record);
        // partial.json yields two channels, the second with a null list, one organisation group,
        // and no carousel.
        ShengZhengFu page = (ShengZhengFu) fetch(p::getChannels, "partial.json");
        assertEquals(2, page.getChannels().size());
        assertEquals("t1", page.getChannels().get(0).list.get(0).title);
        assertNull(page.getChannels().get(1).list);
        assertEquals("组一", page.getZuzhijigou().get(0).title);
        assertNull(page.getLunbo());
        assertNull(((ShengZhengFu) fetch(p::getChannels, "missing.json")).getChannels());
        // none.json delivers no bean at all. The single 404 in errors comes from this fetch, since
        // the two fetches before it reported none.
        assertNull(fetch(p::getChannels, "none.json"));
        assertEquals(Arrays.asList(404), errors);

        // Headers are type 1 with the channel name, items are nameless type 3, and one nameless
        // type 2 follows the first header. The 副书记 channel's own header stays type 1, while the
        // headers after it, D and E, become type 11.
        assertEquals("1A 2 1B 3 3 1副书记C 3 11D 3 11E 3",
                shape(p.initDa(channels("A", -1, "B", 2, "副书记C", 0, "D", 1, "E", 1))));
        // An empty channel list gives no rows.
        assertEquals("", shape(new PresenterSZF(record).initDa(new ArrayList<ChannelSZF>())));
    }

    @Test
    public void listFlagParsesAndListsEveryRowAsType3() throws Exception {
        PresenterListFlag p = new PresenterListFlag(record);
        assertEquals("甲", ((ShengZhengFu) fetch(p::getChannels, "partial.json")).getChannels().get(0).cname);
        // Unlike PresenterSZF, there is no type 2 row. A null list, as for A in the second case,
        // gives a header alone.
        assertEquals("1A 3 3 1B 3 1C", shape(p.initDa(channels("A", 2, "B", 1, "C", 0), null)));
        assertEquals("1A 1B 3", shape(p.initDa(channels("A", -1, "B", 1), null)));
    }

    @Test
    public void zzjgParsesGroupsAndSkipsMissingOrEmptyBlocks() throws Exception {
        PresenterZZJG p = new PresenterZZJG(record);
        List<ZuZhiJiGou> groups = ((ZuZhiJiGouBean) fetch(p::getChannels, "partial.json")).getZuzhijigou();
        assertEquals(3, groups.size());
        JiGou office = groups.get(0).getJigou().get(0);
        assertEquals("9 办公室 http://rules.test/o.html", office.getCid() + " " + office.getCname() + " " + office.getLmt());
        // A missing field parses to null rather than failing the whole group.
        assertNull(groups.get(0).getJigou().get(1).getCname());
        assertEquals("组二", groups.get(1).getTitle());
        assertNull(groups.get(1).getJigou());
        assertNull(groups.get(2).getTitle());
        assertEquals("局", groups.get(2).getJigou().get(0).getCname());
        // An empty document delivers no bean for this presenter, while LDZC and ServiceHome
        // deliver an empty list for the same fixture.
        assertNull(fetch(p::getChannels, "empty.json"));
        assertNull(fetch(p::getChannels, "missing.json"));
        plainHeaders(p::initDa);
    }

    @Test
    public void ldzcParsesLeadersAndDropsGroupsWithoutPosts() throws Exception {
        PresenterLDZC p = new PresenterLDZC(record);
        @SuppressWarnings("unchecked")
        List<LingDaoZhiChuangBean> groups = (List<LingDaoZhiChuangBean>) fetch(p::getChannels, "partial.json");
        // Only one group survives parsing from partial.json.
        assertEquals(1, groups.size());
        assertEquals("领导一", groups.get(0).getTitle());
        List<ZhiWei> posts = groups.get(0).getZhiwei();
        assertEquals(3, posts.size());
        LingDaoBean leader = posts.get(0).getLingDaoBeans().get(0);
        assertEquals("书记 7 张 http://rules.test/z.json",
                posts.get(0).getTitle() + " " + leader.getCid() + " " + leader.getCname() + " " + leader.getDocument());
        assertNull(posts.get(1).getLingDaoBeans());
        assertNull(posts.get(2).getTitle());
        // A post whose leader list is present but empty keeps an empty list, while a missing one,
        // as in post 1, stays null.
        assertTrue(posts.get(2).getLingDaoBeans().isEmpty());
        assertTrue(((List<?>) fetch(p::getChannels, "empty.json")).isEmpty());
        assertNull(fetch(p::getChannels, "missing.json"));
        plainHeaders(p::initDa);
    }

    @Test
    public void serviceHomeParsesEntriesAndAnswersEmptyArray() throws Exception {
        PresenterServiceHome p = new PresenterServiceHome(record);
        @SuppressWarnings("unchecked")
        List<ServiceHomeBean> tiles = (List<ServiceHomeBean>) fetch(p::getChannels, "partial.json");
        assertEquals(2, tiles.size());
        ServiceHomeBean first = tiles.get(0);
        assertEquals("1 甲 http://rules.test/a.json", first.getCid() + " " + first.getCname() + " " + first.getDocument());
        assertEquals("乙", tiles.get(1).getCname());
        assertNull(tiles.get(1).getDocument());
        assertTrue(((List<?>) fetch(p::getChannels, "empty.json")).isEmpty());
        assertNull(fetch(p::getChannels, "missing.json"));
        plainHeaders(p::initDa);
    }

    /**
     * ZZJG, LDZC and ServiceHome share this flattening. It is the SZF shape without the type 11
     * rule.
     */
    private void plainHeaders(Function<List<ChannelSZF>, List<News>> initDa) {
        assertEquals("1A 2 1B 3 3 1C 3", shape(initDa.apply(channels("A", -1, "B", 2, "C", 0))));
    }

    private Object fetch(Consumer<String> getChannels, String file) throws Exception {
        beans.clear();
        getChannels.accept("http://rules.test/" + file);
        settleNetwork();
        // Each getChannels call must deliver at most one bean. An error-only answer leaves the
        // list empty, and then null is returned.
        assertTrue(beans.size() <= 1);
        return beans.isEmpty() ? null : beans.get(0);
    }

    /**
     * Takes alternating name and size arguments. A negative size gives a null list, otherwise that
     * many News(0) items, so ("A", -1, "B", 2) gives A with no list and B with two items.
     */
    private static List<ChannelSZF> channels(Object... nameAndSize) {
        List<ChannelSZF> result = new ArrayList<>();
        for (int i = 0; i < nameAndSize.length; i += 2) {
            ChannelSZF c = new ChannelSZF();
            c.cname = (String) nameAndSize[i];
            int size = (Integer) nameAndSize[i + 1];
            c.list = size < 0 ? null : new ArrayList<News>();
            for (int j = 0; j < size; j++) c.list.add(new News(0));
            result.add(c);
        }
        return result;
    }

    private static String shape(List<News> rows) {
        StringBuilder s = new StringBuilder();
        // Each row adds a space, its itemType and its cname when it has one, and the leading space
        // is trimmed. A type 1 header named A reads "1A" and a nameless type 3 item reads "3".
        for (News n : rows) s.append(' ').append(n.itemType).append(n.cname == null ? "" : n.cname);
        return s.toString().trim();
    }
}
