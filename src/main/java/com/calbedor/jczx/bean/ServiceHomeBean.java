/*
 * Plain data holder for one entry on the service home screen, with six string fields and a plain
 * getter and setter for each. Nothing here parses, checks or derives values, so callers receive
 * exactly what was stored, including null.
 */
package com.calbedor.jczx.bean;

/**
 * 服务首页的一个入口
 */
public class ServiceHomeBean {

    private String cid;
    private String flag;
    private String linkchnl;
    private String imgurl;
    private String cname;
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLinkchnl() {
        return linkchnl;
    }

    public void setLinkchnl(String linkchnl) {
        this.linkchnl = linkchnl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order inside single quotes. A bean with only cname
        // set prints cid='null', flag='null' and so on, with only cname showing a value.
        return "ServiceHomeBean{" +
                "cid='" + cid + '\'' +
                ", flag='" + flag + '\'' +
                ", linkchnl='" + linkchnl + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", cname='" + cname + '\'' +
                ", document='" + document + '\'' +
                '}';
    }
}
