// Stand-in for the UMeng share SDK (com.umeng.socialize): a share service not rebuilt here. Nothing
// is sent; a share is logged and reported to the listener as failed, the client not being installed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: platform, web page and listener, then share().
 */
public class ShareAction {
    private static final String TAG = "UMShare";

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    /**
     * The activity is ignored here; UMeng starts the platform client from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Logs what would be shared, then reports (on the main thread) start and an error: the
     * platform's client is not installed here, so nothing is sent.
     */
    public void share() {
        Log.i(TAG, "share platform=" + platform + " title=" + web.getTitle() + " url=" + web.toUrl()
                + " description=" + web.getDescription() + " thumb=" + web.getThumbImage());
        final SHARE_MEDIA media = platform;
        final UMShareListener callback = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(media);
                callback.onError(media, new Throwable("没有安装" + media.getClient() + "客户端 (" + media + ")"));
            }
        });
    }
}
