/*
 * Issues HTTP requests through OkHttpUtil and turns each JSON reply into a bean using one shared
 * Gson. Every method passes an anonymous EnqueneCallBack: its onResponse parses the body into a
 * fixed type and hands it to BeanCallBack.callBackBean, and its onFailure forwards the numeric
 * code to callBackError. Six methods send a GET with an empty form body, getDocuments sends the
 * caller's body as a GET, and getSearch sends the caller's body as a POST. Because every method
 * reports through callBackBean, callers tell the results apart by the bean class they receive.
 */
package com.calbedor.jczx.controler;

import com.google.gson.Gson;
import com.calbedor.jczx.bean.Channels;
import com.calbedor.jczx.bean.Documents;
import com.calbedor.jczx.bean.NewsDetail;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.bean.Site;
import com.calbedor.jczx.bean.Update;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.callback.EnqueneCallBack;
import com.calbedor.jczx.utils.network.OkHttpUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class MainControler {
    /**
     * One Gson serves every callback. A JsonSyntaxException from fromJson on malformed text is not
     * caught in these callbacks, so neither callBack method runs for that reply.
     */
    Gson gson = new Gson();

    /**
     * 请求站点地址
     */
    public void getRequest(String url, final BeanCallBack callBack) {
        // The empty FormBody carries no fields, so any request parameters have to come from url
        // itself.
        final RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                // Parsed into Site. An empty reply body makes Gson return null, and that null is
                // passed on to callBackBean unchanged.
                Site site = gson.fromJson(result, Site.class);
                callBack.callBackBean(site);
            }

            @Override
            public void onFailure(int code) {
                // The code from OkHttpUtil is forwarded as-is, with no retry and no mapping.
                callBack.callBackError(code);
            }
        });
    }

    //请求频道分类
    public void getChannels(String url, final BeanCallBack callBack) {
        RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                // Parsed into Channels and delivered through the same callBackBean that every
                // other method uses.
                Channels shoouyeChannels = gson.fromJson(result, Channels.class);
                callBack.callBackBean(shoouyeChannels);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    //请求文档列表
    public void getDocuments(String url, RequestBody body, final BeanCallBack callBack) {
        // Unlike most methods here, the caller builds the body, and it goes straight to
        // enqueueGet.
        OkHttpUtil.enqueueGet(url, body, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                Documents documents = gson.fromJson(result, Documents.class);
                callBack.callBackBean(documents);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    //请求数据，解析为ShengZhengFu
    public void getShengZhengFu(String url, final BeanCallBack callBack) {
        final RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                // getShengZhengFu and getService both parse into ShengZhengFu and differ only in
                // the url the caller supplies.
                ShengZhengFu shengZhengFu = gson.fromJson(result, ShengZhengFu.class);
                callBack.callBackBean(shengZhengFu);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    //新闻详情，请求数据
    public void getNewsDetail(String url, final BeanCallBack callBack) {
        RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                // Parsed into NewsDetail; as in the other methods, there is no check on the result
                // before it reaches the callback.
                NewsDetail newsDetail = gson.fromJson(result, NewsDetail.class);

                callBack.callBackBean(newsDetail);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    /**
     * 请求更新
     */
    public void geUpdate(String url, final BeanCallBack callBack) {
        RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                // Parsed into Update, so a caller that shares its BeanCallBack with other requests
                // must check the class to recognise this reply.
                Update update = gson.fromJson(result, Update.class);
                callBack.callBackBean(update);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    //请求服务数据，解析为ShengZhengFu
    public void getService(String url, final BeanCallBack callBack) {
        final RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                ShengZhengFu shengZhengFu = gson.fromJson(result, ShengZhengFu.class);
                callBack.callBackBean(shengZhengFu);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

    //搜索新闻内容，请求数据
    public void getSearch(String url, RequestBody body, final BeanCallBack callBack) {
        // The only POST here. The reply is parsed as Documents, the same type getDocuments yields,
        // so a caller gets the same bean class from both.
        OkHttpUtil.enqueuePost(url, body, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {
                Documents documents = gson.fromJson(result, Documents.class);

                callBack.callBackBean(documents);
            }

            @Override
            public void onFailure(int code) {
                callBack.callBackError(code);
            }
        });
    }

}
