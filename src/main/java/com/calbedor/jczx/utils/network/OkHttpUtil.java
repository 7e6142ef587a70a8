/*
 * Sends GET and POST requests asynchronously through one shared OkHttpClient and delivers each
 * outcome on the main thread through a Handler. enqueue runs on OkHttp's worker thread. A 2xx
 * response body is read there as text and posted to onResponse. A non-2xx status is posted to
 * onFailure with the HTTP code, and an IOException is posted with ERROR_IO. Callbacks can
 * therefore update views directly.
 */
package com.calbedor.jczx.utils.network;

import android.os.Handler;
import android.os.Looper;

import com.calbedor.jczx.callback.EnqueneCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：一个共用的OkHttpClient，结果在主线程回调。
 * 2xx 回调onResponse(文本)，其它状态回调onFailure(状态码)，网络异常回调onFailure(ERROR_IO)。
 */
public class OkHttpUtil {
    /**
     * 网络异常或数据无法解析时的错误码（不是200，调用方据此停止加载更多）
     */
    public static final int ERROR_IO = -1;

    /**
     * One client for all requests, so its connection pool and dispatcher threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * GET请求，body不使用
     */
    public static void enqueueGet(String url, RequestBody body, EnqueneCallBack callBack) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        enqueue(request, callBack);
    }

    /**
     * POST请求，参数在body中
     */
    public static void enqueuePost(String url, RequestBody body, EnqueneCallBack callBack) {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        enqueue(request, callBack);
    }

    private static void enqueue(Request request, final EnqueneCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                deliverFailure(callBack, ERROR_IO);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is read on the background thread before posting; string() can
                        // throw IOException, which is reported as ERROR_IO below.
                        final String result = response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResponse(result);
                            }
                        });
                    } else {
                        // Statuses such as 404 or 500 are passed through unchanged and never
                        // collide with ERROR_IO (-1).
                        deliverFailure(callBack, response.code());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    deliverFailure(callBack, ERROR_IO);
                } finally {
                    // Runs in every branch, including after string() has consumed the body, and
                    // releases the connection.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final EnqueneCallBack callBack, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(code);
            }
        });
    }
}
