/*
 * Channel entry for a multi-type list, Serializable so it can travel as an Intent extra. The
 * itemType inherited from MultiItemEntity picks one of the four TYPE constants, and list holds the
 * channel's News items.
 */
package com.calbedor.jczx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Channel extends MultiItemEntity implements Serializable {
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_MY_CHANNEL = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;
    public String cname;
    public String cid;
    public String lmt;
    public List<News> list;
    public String documents;

    /**
     * Leaves itemType unchanged, so call setItemType before the entry goes into a typed list.
     */
    public Channel(String cname, String cid) {
        this.cname = cname;
        this.cid = cid;
    }

    public Channel(int itemType, String cname, String cid) {
        this.cname = cname;
        this.cid = cid;
        this.itemType = itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
