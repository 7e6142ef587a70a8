// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize;

import android.util.Log;

/**
 * App keys of the share platforms.
 */
public class PlatformConfig {
    private static final String TAG = "UMShare";

    /**
     * This stub only logs the id, whereas UMeng keeps both keys for sharing.
     */
    public static void setWeixin(String appId, String appSecret) {
        Log.d(TAG, "weixin app id: " + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.d(TAG, "qq app id: " + appId);
    }
}
