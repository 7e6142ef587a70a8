/*
 * On every broadcast it receives, it passes the context to WIFIUtil.isWifi and does nothing else.
 */
package com.calbedor.jczx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbedor.jczx.utils.network.WIFIUtil;

public class ConnectionReceiver extends BroadcastReceiver {

        boolean flag=true;

    public ConnectionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WIFIUtil.isWifi(context);

    }
}
