/*
 * Checks that collected articles, keyed by docid, outlive the DAO that wrote them. Each open()
 * builds a fresh ArticleCollectDao on the application's store, so every read through a later
 * instance sees only what earlier instances wrote.
 */
package com.calbedor.jczx.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbedor.jczx.AppTestSupport;
import com.calbedor.jczx.bean.News;
import com.snappydb.DBFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticleCollectDaoTest extends AppTestSupport {

    /**
     * A new DAO on every call, never a shared one, so each read checks the store and not one
     * object's memory.
     */
    private static ArticleCollectDao open() throws Exception {
        return new ArticleCollectDao(DBFactory.open(RuntimeEnvironment.getApplication()));
    }

    private static News news(String docid) {
        News news = new News();
        news.docid = docid;
        news.title = "title " + docid;
        news.isCollect = true;
        return news;
    }

    @Test
    public void addGetAndRemoveSurviveReopening() throws Exception {
        ArticleCollectDao first = open();
        assertTrue(first.getBeans().isEmpty());
        assertNull(first.getBean("1"));
        first.addBean(news("1"));
        first.addBean(news("2"));

        ArticleCollectDao second = open();
        assertEquals(2, second.getBeans().size());
        assertEquals("title 2", second.getBean("2").title);
        // The collect flag set in news() is expected to survive the write and read back.
        assertTrue(second.getBean("2").isCollect());
        assertNull(second.getBean("3"));

        // Removing an absent docid is expected to change nothing: both rows stay.
        second.removeBean("3");
        assertEquals(2, open().getBeans().size());
        second.removeBean("1");
        assertNull(open().getBean("1"));
        // With "1" gone, the remaining "2" moves to index 0.
        assertEquals("2", open().getBeans().get(0).docid);
        assertEquals(1, open().getBeans().size());
    }
}
