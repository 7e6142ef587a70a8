// Stand-in for the JPush client (cn.jpush.android.api): a push service not rebuilt here. It keeps
// its state in memory and logs; push messages reach the app as the cn.jpush.android.intent.*
// broadcasts its receiver handles.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPush";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean pushStopped;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
        Log.d(TAG, "debug mode " + enable);
    }

    /**
     * This stub only sets a flag, whereas JPush's init starts its push service.
     */
    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName() + (pushStopped ? " (push stopped)" : ""));
        }
    }

    public static void stopPush(Context context) {
        pushStopped = true;
        Log.d(TAG, "push stopped");
    }

    public static void resumePush(Context context) {
        pushStopped = false;
        Log.d(TAG, "push resumed" + (initialized ? "" : " (not initialised)"));
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
