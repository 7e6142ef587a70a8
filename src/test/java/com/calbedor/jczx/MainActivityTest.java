package com.calbedor.jczx;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import org.junit.Test;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void startLoadsSitesAndBuildsTheFourTabs() {
        MainActivity activity = launch(MainActivity.class);
        waitFor("the four tab fragments", () -> activity.getSupportFragmentManager().getFragments() != null
                && activity.getSupportFragmentManager().getFragments().size() >= 4);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertEquals("com.calbedor.jczx.fragment.HomeFragment", home.getClass().getName());
    }
}
