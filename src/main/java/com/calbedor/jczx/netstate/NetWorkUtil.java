package com.calbedor.jczx.netstate;

/**
 * <pre>
 *     desc  : 网络类型
 * </pre>
 */
public class NetWorkUtil {

    /**
     * There are four fixed values, and code that switches on this enum needs a case or a default
     * for each.
     */
    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }
}
