/*
 * Handles JPush broadcasts by logging each intent with its extras and acting on two actions:
 * custom messages are forwarded to MainActivity through a local broadcast, and a tapped
 * notification opens the news detail screen or the main screen depending on whether MainActivity
 * is in the foreground. Registration, notification arrival, rich push and connection changes are
 * only logged.
 */
package com.calbedor.jczx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.calbedor.jczx.MainActivity;
import com.calbedor.jczx.activity.NewsDetailActivity;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.constant.AppConstant;
import com.calbedor.jczx.utils.Logger;
import com.calbedor.jczx.utils.jpush.ExampleUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
				                
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);
			
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

				//如果在前台，直接打开新闻详情
				if (MainActivity.Companion.isForeground()){
					Intent prIntent = new Intent(context, NewsDetailActivity.class);
					JSONObject obj =new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					News news =new News();
					news.title=obj.getString(AppConstant.INSTANCE.getTITLE_JPUSH());
					news.url=obj.getString(AppConstant.INSTANCE.getURL_JPUSH());
					prIntent.putExtra(AppConstant.INSTANCE.getMODEL(), news);
					// NEW_TASK is needed because the start comes from a receiver context rather
					// than an Activity; CLEAR_TOP reuses an existing instance of the target by
					// clearing activities above it.
					prIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(prIntent);
				}else {          //如果在后台，先打开主页

					Intent i = new Intent(context, MainActivity.class);
					// In the background the EXTRA string is passed unparsed under KEY_MAIN,
					// leaving MainActivity to read it.
					i.putExtra(MainActivity.Companion.getKEY_MAIN(), bundle.getString("cn.jpush.android.EXTRA"));
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){

		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra; the notification id and connection flag use their own typed
		// getters because getString returns null for non-String values, and EXTRA is expanded into
		// one line per JSON key.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing EXTRA is logged and skipped; unparsable JSON logs an error
				// and the remaining keys are still printed.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}
				
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Logger.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	//send msg to MainActivity
	private void processCustomMessage(Context context, Bundle bundle) {
		// Forwards only while MainActivity is in the foreground; otherwise the message is dropped.
		if (MainActivity.Companion.isForeground()) {
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Intent msgIntent = new Intent(MainActivity.Companion.getMESSAGE_RECEIVED_ACTION());
			// Extras are attached only when they parse as a JSON object with at least one key;
			// invalid or empty JSON still sends the broadcast, just without KEY_EXTRAS.
			if (!ExampleUtil.isEmpty(extras)) {
				try {
					JSONObject extraJson = new JSONObject(extras);
					if (extraJson.length() > 0) {
						msgIntent.putExtra(MainActivity.Companion.getKEY_EXTRAS(), extras);
					}
				} catch (JSONException e) {
				}

			}
			// LocalBroadcastManager delivers only to receivers registered inside this app's
			// process for MESSAGE_RECEIVED_ACTION.
			LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
		}
	}
}
