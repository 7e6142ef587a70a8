/*
 * Checks how PresenterYaoWen.initDa flattens one parsed page into typed list rows. A page is built
 * from JSON with fixed headlines, a banner list, a to-do list and the given channels, and rows()
 * reduces the result to a string to compare.
 */
package com.calbedor.jczx.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbedor.jczx.AppTestSupport;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.StringJoiner;

public class PresenterYaoWenTest extends AppTestSupport {

    private static final String DONG_TAI = "{'cname':'动态','list':[{'docid':'d1'},{'docid':'d2'}]}";
    private static final String ZHENG_WU = "{'cname':'政务','list':[{'docid':'z1'}]}";
    private static final String ZHUAN_TI = "{'cname':'专题','list':[{'docid':'t1'},{'docid':'t2'},{'docid':'t3'}]}";

    private static List<News> initDa(String banners, String todo) {
        return initDa(banners, todo, DONG_TAI + "," + ZHENG_WU + "," + ZHUAN_TI);
    }

    private static List<News> initDa(String banners, String todo, String channels) {
        // Gson's fromJson parses leniently, so these single-quoted strings are accepted.
        ShengZhengFu page = new Gson().fromJson("{'channellist':[{'docid':'h1','itemType':2}],"
                + "'tupianlink':[" + banners + "],'zhuantilink':[{'cname':'专题链接','list':[" + todo + "]}],'channels':["
                + channels + "]}", ShengZhengFu.class);
        // Built with null, the presenter only has its list building exercised.
        return new PresenterYaoWen(null).initDa(page.getChannels(), page.getChannellist(),
                page.getTupianlink(), page.getZhuantilink().get(0).list);
    }

    private static String rows(List<News> rows) {
        StringJoiner joined = new StringJoiner(" ");
        for (News row : rows) {
            // Headers (type 1) print their cname, every other row its docid, so the banner row
            // shows as null.
            joined.add(row.itemType + ":" + (row.itemType == 1 ? row.cname : row.docid));
        }
        return joined.toString();
    }

    @Test
    public void placesHeadlinesBannerToDoHeadersAndTopics() {
        List<News> all = initDa("{'docid':'b1'}", "{'docid':'w1'}");
        // Order: headline 2:h1, banner row 5, to-do 6:w1, then each channel's header and type-3
        // news, with one type-8 topic after each non-topic channel and the leftover t3 under 专题 as
        // type 2.
        assertEquals("2:h1 5:null 6:w1 1:动态 3:d1 3:d2 8:t1 1:政务 3:z1 8:t2 1:专题 2:t3", rows(all));
        // Index 6 is t1 and index 11 is t3, so both kinds of topic row are flagged.
        assertTrue(all.get(6).isZtPic() && all.get(11).isZtPic());
        // An empty banner or to-do list drops its row entirely.
        assertEquals("2:h1 1:动态 3:d1 3:d2 8:t1 1:政务 3:z1 8:t2 1:专题 2:t3", rows(initDa("", "")));
        assertEquals("2:h1 6:w1 1:动态 3:d1 3:d2 8:t1 1:政务 3:z1 8:t2 1:专题 2:t3", rows(initDa("", "{'docid':'w1'}")));
        assertEquals("2:h1 5:null 1:动态 3:d1 3:d2 8:t1 1:政务 3:z1 8:t2 1:专题 2:t3", rows(initDa("{'docid':'b1'}", "")));
    }

    @Test
    public void topicsGoOneToEachOtherChannelWhereverTheTopicChannelStands() {
        assertEquals("2:h1 1:动态 3:d1 3:d2 8:t1 1:专题 2:t3 1:政务 3:z1 8:t2",
                rows(initDa("", "", DONG_TAI + "," + ZHUAN_TI + "," + ZHENG_WU)));
        // 政务 takes t1, leaving 专题 nothing; 动态 has an empty list and no topics remain, so both show
        // only headers.
        assertEquals("2:h1 1:政务 3:z1 8:t1 1:专题 1:动态",
                rows(initDa("", "", ZHENG_WU + ",{'cname':'专题','list':[{'docid':'t1'}]},{'cname':'动态','list':[]}")));
    }
}
