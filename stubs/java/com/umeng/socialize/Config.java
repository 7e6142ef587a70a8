// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize;

/**
 * Global switches of the share library.
 */
public class Config {
    public static boolean DEBUG = false;
}
