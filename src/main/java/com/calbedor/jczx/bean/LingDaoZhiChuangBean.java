/*
 * Data holder for a titled group whose zhiwei list holds ZhiWei entries, each with its own
 * LingDaoBean list. The getter returns the stored list itself, and both fields stay null until
 * set.
 */
package com.calbedor.jczx.bean;

import java.util.ArrayList;

public class LingDaoZhiChuangBean {

    private String title;
    private ArrayList<ZhiWei> zhiwei;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ZhiWei> getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(ArrayList<ZhiWei> zhiwei) {
        this.zhiwei = zhiwei;
    }

    @Override
    public String toString() {
        return "LingDaoZhiChuangBean{" +
                "title='" + title + '\'' +
                ", zhiwei=" + zhiwei +
                '}';
    }
}
