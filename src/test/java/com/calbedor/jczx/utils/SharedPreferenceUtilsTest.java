/*
 * Checks that SharedPreferenceUtils keeps each supported value under its own type in a named
 * preferences file, reading back through the utility and the raw SharedPreferences alike.
 */
package com.calbedor.jczx.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbedor.jczx.AppTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SharedPreferenceUtilsTest extends AppTestSupport {

    @Test
    public void putAndGetDispatchOnTheValueType() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences raw = context.getSharedPreferences("f", Context.MODE_PRIVATE);
        // Each case is key, value to store, default; the default must come back before the write.
        Object[][] cases = {{"s", "text", "-"}, {"i", 7, 0}, {"b", true, false}, {"f", 1.5f, 0f}, {"l", 1L << 40, 0L}};
        for (Object[] c : cases) {
            String key = (String) c[0];
            assertEquals(c[2], SharedPreferenceUtils.get(context, "f", key, c[2]));
            SharedPreferenceUtils.set(context, "f", key, c[1]);
            assertEquals(c[1], SharedPreferenceUtils.get(context, "f", key, c[2]));
            // Equality with the boxed value shows the type is kept, e.g. 7 as Integer and not
            // Long.
            assertEquals(c[1], raw.getAll().get(key));
        }
        SharedPreferenceUtils.set(context, "f", "d", 2.5d);
        assertEquals(2.5d, SharedPreferenceUtils.get(context, "f", "d", 2.5d));
        // A double is expected not to be stored, so the get above only returns its default.
        assertEquals(false, raw.contains("d"));
        SharedPreferenceUtils.set(context, "f", "s", null);
        // Setting null is expected to leave "text" in place.
        assertEquals("text", SharedPreferenceUtils.get(context, "f", "s", "-"));
    }
}
