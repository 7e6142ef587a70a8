/*
 * Blank-string test for push code: null, or text that is only whitespace, counts as empty.
 */
package com.calbedor.jczx.utils.jpush;

/**
 * 推送用到的工具
 */
public class ExampleUtil {

    /**
     * 为null或只有空白时为空
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
