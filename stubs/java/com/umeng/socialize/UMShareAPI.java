// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Entry of the share library; one instance per process.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * A platform client would answer here; no client runs in this stand-in, so there is nothing to
     * finish.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Config.DEBUG) {
            Log.d("UMShare", "onActivityResult " + requestCode + " " + resultCode);
        }
    }
}
