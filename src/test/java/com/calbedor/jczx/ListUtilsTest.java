/*
 * Checks ListUtils.getDiffrent on channel lists built from names, and the static isAdd flag each
 * call leaves behind. isAdd is read right after each call, because the next call may overwrite it.
 */
package com.calbedor.jczx;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbedor.jczx.bean.Channel;
import com.calbedor.jczx.utils.ListUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ListUtilsTest {

    private static List<Channel> channels(String... names) {
        List<Channel> list = new ArrayList<>();
        for (String name : names) {
            list.add(new Channel(name, name));
        }
        return list;
    }

    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel c : channels) {
            names.add(c.cname);
        }
        return names;
    }

    @Test
    public void getDiffrentNamesTheAddedOrRemovedChannelsAndTheDirection() {
        // The first list is longer: its names absent from the second come back in the first list's
        // order, and isAdd is true.
        assertEquals(asList("公告", "市长"), names(ListUtils.getDiffrent(channels("动态", "公告", "要闻", "市长"), channels("要闻", "动态"))));
        assertTrue(ListUtils.isAdd);
        // The second list is longer: the extra name comes back and isAdd is false.
        assertEquals(asList("公告"), names(ListUtils.getDiffrent(channels("动态"), channels("动态", "公告"))));
        assertFalse(ListUtils.isAdd);
        // The same names in another order give an empty result, so order alone is not a
        // difference.
        assertEquals(asList(), names(ListUtils.getDiffrent(channels("动态", "要闻"), channels("要闻", "动态"))));
        assertFalse(ListUtils.isAdd);
    }
}
