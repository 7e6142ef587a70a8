/*
 * Checks the two external-storage permissions for an Activity and starts a runtime request when
 * either is missing. The boolean tells the caller whether a request dialog was just launched.
 */
package com.calbedor.jczx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 存储权限检查
 */
public class PerssionUtils {

    /**
     * API 23以上且没有存储权限时，以请求码1申请读写存储权限并返回true（结果在
     * onRequestPermissionsResult中处理）；否则返回false
     */
    public static boolean isCheckPermissions(Activity activity) {
        // Before Marshmallow, permissions are granted at install time, so the method goes straight
        // to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested together, so the result handler
            // gets both in one array.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(activity, permission, 1);
                return true;
            }
        }
        return false;
    }
}
