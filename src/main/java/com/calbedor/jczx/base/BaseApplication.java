/*
 * Application subclass run at process start. onCreate stores itself in a static field, caches the
 * screen size in pixels, and then configures UMeng sharing. Static getters expose the instance and
 * the cached width and height to code that has no Context.
 */
package com.calbedor.jczx.base;

import android.app.Application;
import android.util.DisplayMetrics;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static int screenWidth;//屏幕的宽度
    private static int screenHeight;//屏幕的高度

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The screen size is captured once here; getScreenWidth and getScreenHeight return 0 until
        // this has run.
        initScreenSize();
        UMeng();
    }

    //全局配置友盟
    public void UMeng(){
        // Turns on the sharing SDK's debug mode and sets up UMShareAPI before the Weixin and
        // QQZone credentials are registered.
        Config.DEBUG = true;
        UMShareAPI.get(this);
        {
            {

                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            }
        }
    }

    public void initScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
