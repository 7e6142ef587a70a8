/*
 * Holds one column and its news list. getItemType returns the itemType field for multi-item
 * adapters, and Serializable allows it to be placed in Intent extras.
 */
package com.calbedor.jczx.bean;

import com.github.library.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目：Gson按JSON的键名填充字段（cid、cname、title、url、imgurl、documents、list）
 */
public class ChannelSZF implements MultiItemEntity, Serializable {
    public int itemType;
    public String cid;
    public String cname;
    public String title;
    public String url;
    public String imgurl;
    public String documents;
    public List<News> list;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<News> getList() {
        return list;
    }
}
