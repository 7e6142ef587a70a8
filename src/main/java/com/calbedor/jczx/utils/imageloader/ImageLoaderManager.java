/*
 * Loads network images into an ImageView through Glide. The load is skipped when the user's
 * wifi-only setting is on and the device is not on wifi. A lazily created singleton holds no
 * per-request state, so every call reads the setting and the network state again.
 */
package com.calbedor.jczx.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbedor.jczx.R;
import com.calbedor.jczx.utils.SharedPreferenceUtils;
import com.calbedor.jczx.utils.network.WIFIUtil;

/**
 * 图片加载（Glide）；开启“仅wifi加载图片”且当前不是wifi时不加载
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    /**
     * The context argument is not used; the single instance is created on the first call.
     */
    public static ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public void displayImage(ImageView imageView, String url) {
        // 用图片所在界面的 context，不缓存：设置和网络状态总是当前的
        Context context = imageView.getContext();
        boolean wifiOnly = (Boolean) SharedPreferenceUtils.getWifiLoad(context, false);
        if (wifiOnly && !WIFIUtil.isWifi(context)) {
            // On this path nothing is loaded and no placeholder is set, so the view keeps whatever
            // it showed before.
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default);
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
