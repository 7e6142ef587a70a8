// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize.bean;

/**
 * Share platforms; each names the client app it needs.
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信");

    private final String client;

    SHARE_MEDIA(String client) {
        this.client = client;
    }

    /** Name of the client app the platform shares through. */
    public String getClient() {
        return client;
    }
}
