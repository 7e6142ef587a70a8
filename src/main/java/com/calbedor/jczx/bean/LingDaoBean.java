/*
 * Plain data holder for a leader entry. The expandable leader list shows getCname() in its name
 * grid and passes getDocument() as the url extra when a name is tapped.
 */
package com.calbedor.jczx.bean;

/**
 * 领导
 */
public class LingDaoBean {

    private String cid;
    private String cname;
    private String lmt;
    /**
     * 取自JSON的documents键
     */
    private String document;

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

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @Override
    public String toString() {
        // Includes document as well, each field in single quotes.
        return "LingDaoBean{" +
                "cid='" + cid + '\'' +
                ", cname='" + cname + '\'' +
                ", lmt='" + lmt + '\'' +
                ", document='" + document + '\'' +
                '}';
    }
}
