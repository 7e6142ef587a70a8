/*
 * Data holder pairing a title with a list of LingDaoBean entries, and used as an element of
 * LingDaoZhiChuangBean's zhiwei list. toString prints both, with each entry giving its own string
 * form. The list stays null until setLingDaoBeans is called.
 */
package com.calbedor.jczx.bean;

import java.util.ArrayList;

/**
 * 职位
 */
public class ZhiWei {

    private String title;
    private ArrayList<LingDaoBean> lingDaoBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<LingDaoBean> getLingDaoBeans() {
        return lingDaoBeans;
    }

    public void setLingDaoBeans(ArrayList<LingDaoBean> lingDaoBeans) {
        this.lingDaoBeans = lingDaoBeans;
    }

    @Override
    public String toString() {
        return "ZhiWei{" +
                "title='" + title + '\'' +
                ", lingDaoBeans=" + lingDaoBeans +
                '}';
    }
}
