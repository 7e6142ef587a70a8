/*
 * Shows a short toast through the application context, so callers need no Activity or view.
 */
package com.calbedor.jczx.utils;

import android.widget.Toast;

import com.calbedor.jczx.base.BaseApplication;

/**
 * 吐司，使用application的context
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
