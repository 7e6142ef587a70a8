/*
 * Shares a web link to one platform through the UMeng social SDK, with title, thumbnail and
 * description, and reports the result to the given listener.
 */
package com.calbedor.jczx.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.calbedor.jczx.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMengShareUtils {
    public static void share(Activity context, SHARE_MEDIA platform, String  shareImageSrc, String url,
                             String title, String description, UMShareListener umShareListener){
        int logoResourceId = R.mipmap.ic_launcher;
        // A null or empty image source falls back to the app's launcher icon as the thumbnail.
        UMImage image = TextUtils.isEmpty(shareImageSrc) ?
                new UMImage(context, logoResourceId) : new UMImage(context, shareImageSrc);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        // 描述为空时用空格代替
        if (TextUtils.isEmpty(description)) {
            web.setDescription("  ");
        } else {
            web.setDescription(description);
        }
        // The share is sent at once; its outcome arrives only through umShareListener.
        new ShareAction(context).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
    }

}
