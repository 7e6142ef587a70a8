/*
 * Data holder for one news item. It is Serializable so it can travel as an Intent extra, and it is
 * a multi-type list entry whose itemType selects one of the CONTENT_TYPE layouts. Most fields are
 * public and also have getters and setters; xwbj and isZtPic are private and reachable only
 * through their accessors.
 */
package com.calbedor.jczx.bean;

import com.github.library.entity.MultiItemEntity;

import java.io.Serializable;

public class News implements MultiItemEntity,Serializable {
    /**
     * View-type codes returned by getItemType. The values run from 1 to 8 and then jump to 11,
     * with no 9 or 10.
     */
    public static final int CONTENT_TYPE_1 = 1;
    public static final int CONTENT_TYPE_2 = 2;
    public static final int CONTENT_TYPE_3 = 3;
    public static final int CONTENT_TYPE_4 = 4;
    public static final int CONTENT_TYPE_5 = 5;
    public static final int CONTENT_TYPE_6 = 6;
    public static final int CONTENT_TYPE_7 = 7;
    public static final int CONTENT_TYPE_8 = 8;
    public static final int CONTENT_TYPE_11 = 11;
    /**
     * Left at 0 by the no-arg constructor, a value that matches none of the CONTENT_TYPE constants
     * until setItemType is called.
     */
    public int itemType;
    /**
     * Private int, reachable only through getXwbj and setXwbj; it defaults to 0.
     */
    private int xwbj;
    public String docid;
    public String headline;
    public String title;
    public String subdoctitle;
    public String cid;
    public String cname;
    public String imgurl;
    public String url;
    public String updatedate;
    public String sharelink;
    public String shareimg;
    public String sharetext;
    public String type;
    public String listpictype;
    public String piccount;
    public String documents;
    public String weburl;
    public String source;
    public String body;
    private boolean isZtPic;
    /**
     * Public flag that is also written through setCollect; it defaults to false.
     */
    public boolean isCollect;

    public News() {
    }

    /**
     * Builds a bare item of the given type, with every text field left null.
     */
    public News(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Fills only the type, cname and documents fields; the rest stay null and the flags stay
     * false.
     */
    public News(int itemType, String cname, String documents) {
        this.itemType = itemType;
        this.cname = cname;
        this.documents = documents;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getXwbj() {
        return xwbj;
    }

    public void setXwbj(int xwbj) {
        this.xwbj = xwbj;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubdoctitle() {
        return subdoctitle;
    }

    public void setSubdoctitle(String subdoctitle) {
        this.subdoctitle = subdoctitle;
    }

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getSharetext() {
        return sharetext;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getListpictype() {
        return listpictype;
    }

    public void setListpictype(String listpictype) {
        this.listpictype = listpictype;
    }

    public String getPiccount() {
        return piccount;
    }

    public void setPiccount(String piccount) {
        this.piccount = piccount;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The getter keeps the field's name isCollect, while the setter is named setCollect; both read
     * and write the same public field.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Private flag exposed through the boolean-style pair isZtPic and setZtPic.
     */
    public boolean isZtPic() {
        return isZtPic;
    }

    public void setZtPic(boolean ztPic) {
        isZtPic = ztPic;
    }

    @Override
    public String toString() {
        // Prints only itemType, xwbj and the identifying text fields through cname; url, body, the
        // share fields and both flags are left out.
        return "News{" +
                "itemType=" + itemType +
                ", xwbj=" + xwbj +
                ", docid='" + docid + '\'' +
                ", headline='" + headline + '\'' +
                ", title='" + title + '\'' +
                ", subdoctitle='" + subdoctitle + '\'' +
                ", cid='" + cid + '\'' +
                ", cname='" + cname + '\'' +
                '}';
    }
}
