// Stand-in for the UMeng WeChat callback (com.umeng.weixin): WeChat is a service not rebuilt here,
// so no answer ever arrives; the screen just closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike UMeng's activity, which passes the launching intent to the WeChat handler, this
        // one never reads the intent.
        finish();
    }
}
