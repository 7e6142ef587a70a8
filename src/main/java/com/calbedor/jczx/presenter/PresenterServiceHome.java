/*
 * Requests a URL and reads the "channels" array of the JSON body into ServiceHomeBean objects, one
 * per element, copying each field that is present; the list, or an error code, goes to the
 * callback set in the constructor. initDa separately flattens loaded channels into one list of
 * News rows with a header row before each channel, marking the first row type 2 and the rest type
 * 3. The two methods share only the callback.
 */
package com.calbedor.jczx.presenter;

import android.util.Log;

import com.calbedor.jczx.base.BasePresenter;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ServiceHomeBean;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.callback.EnqueneCallBack;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.network.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政务服务部门数据处理
 */

public class PresenterServiceHome extends BasePresenter {

    public PresenterServiceHome(BeanCallBack callBack) {
        this.beanCallBack = callBack;
    }

    public void getChannels(String url) {
        //关于栏目获取
        FormBody requestBody = new FormBody
                .Builder()
                .build();

        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Without this key nothing is parsed and the error report below fires; with
                    // it, even an empty array ends in callBackBean with an empty list.
                    if (jsonObject.has("channels")) {
                        List<ServiceHomeBean> list = new ArrayList<>();

                        JSONArray jsonArrayChannels = jsonObject.getJSONArray("channels");

                        if (jsonArrayChannels.length() > 0) {
                            for (int i = 0; i < jsonArrayChannels.length(); i++) {

                                // An element that is not an object throws ClassCastException and
                                // the whole response becomes an error, losing the beans already
                                // built.
                                JSONObject jsonObjectChannel = (JSONObject) jsonArrayChannels.get(i);

                                ServiceHomeBean homeBean = new ServiceHomeBean();

                                // Each key is optional; an absent one leaves that bean field unset
                                // rather than failing the parse.
                                if (jsonObjectChannel.has("cid")) {
                                    homeBean.setCid(jsonObjectChannel.getString("cid"));
                                }
                                if (jsonObjectChannel.has("flag")) {
                                    homeBean.setFlag(jsonObjectChannel.getString("flag"));
                                }
                                if (jsonObjectChannel.has("linkchnl")) {
                                    homeBean.setLinkchnl(jsonObjectChannel.getString("linkchnl"));
                                }
                                if (jsonObjectChannel.has("imgurl")) {
                                    homeBean.setImgurl(jsonObjectChannel.getString("imgurl"));
                                }
                                if (jsonObjectChannel.has("cname")) {
                                    homeBean.setCname(jsonObjectChannel.getString("cname"));
                                }
                                if (jsonObjectChannel.has("lmt")) {
                                    homeBean.setCid(jsonObjectChannel.getString("lmt"));
                                }
                                if (jsonObjectChannel.has("documents")) {
                                    homeBean.setDocument(jsonObjectChannel.getString("documents"));
                                }

                                list.add(homeBean);
                            }
                            }
                            Log.e("获取zzjg", list.toString() + "**");
                            beanCallBack.callBackBean(list);
                            // Returning here keeps the error report below from firing after a
                            // success.
                            return;
                    }

                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                // A body that cannot be read, or has no "channels", is reported as an error.
                beanCallBack.callBackError(OkHttpUtil.ERROR_IO);


            }

            @Override
            public void onFailure(int code) {
                // Failure codes from the network layer are forwarded unchanged.
                beanCallBack.callBackError(code);
            }
        });
    }

    /**
     * An empty input gives an empty list; the News objects inside the channels are retyped in
     * place.
     */
    public List<News> initDa(List<ChannelSZF> channelSZF) {

        List<News> newses = new ArrayList<>();

        //默认数据的集合,数组下标对应到栏目
        Map<Integer, ChannelSZF> titleChannels = new TreeMap<>();

        for (int i = 0; i < channelSZF.size(); i++) { //加入栏目

            // Keys stay distinct because each channel adds at least one row, its own items or a
            // placeholder.
            titleChannels.put(newses.size(), channelSZF.get(i));
            if (!ListUtils.isEmpty(channelSZF.get(i).list)) {
                newses.addAll(channelSZF.get(i).list);
            } else {
                //错误数据
                newses.add(new News(3));

            }
        }

        //第一个itemType与别的不同
        for (int i = 0; i < newses.size(); i++) {

            if (i == 0) {
                newses.get(i).itemType = 2;

            } else {
                newses.get(i).itemType = 3;

            }

        }

        //根据栏目数，把tab标题插进去
        int c = 0;
        // Ascending keys plus c, the count of headers already inserted, put each header right
        // before its channel. Example: channels of 1 and 3 rows give keys 0 and 1; headers go to 0
        // and 1+1=2, giving [H1, x, H2, y1, y2, y3].
        for (Integer i : titleChannels.keySet()) {

            newses.add(i + c, new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));
            c++;
        }


        return newses;
    }
}
