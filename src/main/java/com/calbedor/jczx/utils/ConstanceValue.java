/*
 * Shared constants: the two theme ids with the message type and preference key for theme changes,
 * key names for passing values between screens, and article genre strings.
 */
package com.calbedor.jczx.utils;

/**
 * 常量：界面传值
 */

public interface ConstanceValue {

    int THEME_LIGHT = 1;

    int THEME_NIGHT = 2;

    int MSG_TYPE_CHANGE_THEME = 100;

    String SP_THEME = "theme";



    String URL = "url";
    String GROUP_ID = "groupId";
    String ITEM_ID = "itemId";
    String DATA = "data";
    String DATA_SELECTED = "dataSelected";
    String DATA_UNSELECTED= "dataUnselected";

    //文章类型
    String ARTICLE_GENRE_GALLERY = "gallery";
    String ARTICLE_GENRE_ARTICLE = "article";
    String ARTICLE_GENRE_VIDEO = "video";

}
