package com.calbedor.jczx.netstate;

/**
 * <pre>
 *     desc  : 网络状况跟踪接口
 * </pre>
 */
public class NetChangeObserver {

    /**
     * 网络连接连接时调用
     */
    public void onConnect(NetWorkUtil.NetType type) {
    }

    /**
     * 当前没有网络连接
     */
    public void onDisConnect() {
    }

}
