/*
 * Strips markup from HTML by deleting every span from a '<' to the next '>'.
 */
package com.calbedor.jczx.utils;

/**
 * 正则转换
 */
public class RegularConversionUtil {

    /**
     * 去掉html标签，保留文字
     */
    public static String removeHtmlTag(String html) {
        return html.replaceAll("<[^>]*>", "");
    }
}
