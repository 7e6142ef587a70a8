/*
 * Top-level holder for a zuzhijigou list of ZuZhiJiGou groups. The list stays null until set, and
 * toString nests each group's output.
 */
package com.calbedor.jczx.bean;

import java.util.List;

public class ZuZhiJiGouBean {

    private List<ZuZhiJiGou> zuzhijigou;

    public List<ZuZhiJiGou> getZuzhijigou() {
        return zuzhijigou;
    }

    public void setZuzhijigou(List<ZuZhiJiGou> zuzhijigou) {
        this.zuzhijigou = zuzhijigou;
    }

    @Override
    public String toString() {
        return "ZuZhiJiGouBean{" +
                "zuzhijigou=" + zuzhijigou +
                '}';
    }
}
