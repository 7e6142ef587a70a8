/*
 * Static helpers for view sizing and device information. dip2px and suitDisplay read density and
 * screen width from BaseApplication, so the application instance must exist; the other helpers use
 * the Context passed in.
 */
package com.calbedor.jczx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.jczx.base.BaseApplication;

/**
 * 常用工具：尺寸换算、按屏宽适配控件高度、版本名、导航栏
 */
public class CommonUtil {

    /**
     * dp转px，按屏幕密度换算
     */
    public static int dip2px(int dip) {
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 1.5 is 22.5,
        // which gives 23.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 按宽高比适配：控件高度 = 屏幕宽度 * h / w
     */
    public static void suitDisplay(View view, int w, int h) {
        // Multiplying before dividing keeps precision: a 720 px screen at 16:9 gives 720 * 9 / 16
        // = 405. A w of 0 throws ArithmeticException.
        int height = BaseApplication.getScreenWidth() * h / w;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view not yet placed in a parent has no params, so new ones are created with
            // MATCH_PARENT width.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * 获取当前的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package is not found, callers get an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 是否有导航栏
     */
    public static boolean hasNavBar(Context context) {
        return getNavigationBarHeight(context) > 0;
    }

    /**
     * 导航栏高度，取系统的navigation_bar_height
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, which hasNavBar reads as no navigation bar.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 测量控件的宽高（不限制大小）
     */
    public static void measureWidthAndHeight(View view) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
