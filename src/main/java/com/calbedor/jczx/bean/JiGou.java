/*
 * Plain data holder for an organization entry with three string fields. GridAdapter displays its
 * getCname() value.
 */
package com.calbedor.jczx.bean;

/**
 * 机构
 */
public class JiGou {

    private String cid;
    private String cname;
    private String lmt;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getLmt() {
        return lmt;
    }

    public void setLmt(String lmt) {
        this.lmt = lmt;
    }

    @Override
    public String toString() {
        // Quotes each field, so an unset field prints as cname='null'.
        return "JiGou{" +
                "cid='" + cid + '\'' +
                ", cname='" + cname + '\'' +
                ", lmt='" + lmt + '\'' +
                '}';
    }
}
