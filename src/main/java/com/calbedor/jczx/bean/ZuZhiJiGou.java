/*
 * Data holder pairing a title with a list of JiGou entries, and one element of ZuZhiJiGouBean's
 * list. toString prints the title and the list's own string form.
 */
package com.calbedor.jczx.bean;

import java.util.ArrayList;

public class ZuZhiJiGou {

    private String title;
    private ArrayList<JiGou> jigou;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<JiGou> getJigou() {
        return jigou;
    }

    public void setJigou(ArrayList<JiGou> jigou) {
        this.jigou = jigou;
    }

    @Override
    public String toString() {
        return "ZuZhiJiGou{" +
                "title='" + title + '\'' +
                ", jigou=" + jigou +
                '}';
    }
}
