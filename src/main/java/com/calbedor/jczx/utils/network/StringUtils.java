/*
 * Text helpers for article HTML: decoding a few entities in titles, collecting media src values in
 * document order, and removing those media tags from the body.
 */
package com.calbedor.jczx.utils.network;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理：html转义字符、正文中的图片/音频标签
 */
public class StringUtils {

    /**
     * Group 1 is the src value, quoted or not, up to a quote, whitespace or '>'; for example, <IMG
     * alt=x src='a.png'> yields a.png.
     */
    private static final Pattern TAG_SRC = Pattern.compile(
            "<(?:img|embed)\\b[^>]*?\\bsrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 把标题中的html转义字符换成字符
     */
    public static String replaceStr(String str) {
        if (str == null) {
            return null;
        }
        return str.replace("&nbsp;", " ")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&lt;", "<")
                .replace("&gt;", ">");
    }

    /**
     * 按顺序取出每个img或embed标签的src
     */
    public static List<String> getImgStr(String html) {
        List<String> list = new ArrayList<>();
        Matcher matcher = TAG_SRC.matcher(html);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * 去掉img和embed标签
     */
    public static String filterImg(String html) {
        // Removes img tags and opening embed tags whatever their attributes or case, and also
        // drops closing </embed> tags.
        return html.replaceAll("(?i)<(?:img|embed)\\b[^>]*>|</embed\\s*>", "");
    }
}
