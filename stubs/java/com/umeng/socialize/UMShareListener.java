// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Progress and outcome of one share.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
