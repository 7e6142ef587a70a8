/*
 * Fetches a channel page through gson and flattens its channels into News rows for one list, each
 * channel led by a header row and each empty channel filled with a placeholder row. Headers switch
 * from type 1 to type 11 after the channel whose name starts with "副书记", a choice held in a field
 * that outlives a single call.
 */
package com.calbedor.jczx.presenter;

import android.util.Log;

import com.calbedor.jczx.base.BasePresenter;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ShengZhengFu;
import com.calbedor.jczx.callback.BeanCallBack;
import com.calbedor.jczx.callback.EnqueneCallBack;
import com.calbedor.jczx.utils.ListUtils;
import com.calbedor.jczx.utils.network.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

/**
 * 省政府的数据处理类 一个页面一个json 一个recyclerView,一个页面数据请求 一个数据展现模型
 * 处理普通的走接口的栏目
 */

public class PresenterSZF extends BasePresenter {

    /**
     * Starts true and is never set back, so once a "副书记" channel has been seen, every header in
     * this and any later initDa call on the same instance is type 11.
     */
    boolean primaryItems = true;


    public PresenterSZF(BeanCallBack callBack) {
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
                ShengZhengFu shengZhengFu = gson.fromJson(result, ShengZhengFu.class);

                beanCallBack.callBackBean(shengZhengFu);
            }

            @Override
            public void onFailure(int code) {
                beanCallBack.callBackError(code);
            }
        });
    }

    public List<News> initDa(List<ChannelSZF> channelSZF) {
        List<News> newses = new ArrayList<>();

        //默认数据的集合,数组下标对应到栏目
        Map<Integer, ChannelSZF> titleChannels = new TreeMap<>();

        for (int i = 0; i < channelSZF.size(); i++) { //加入栏目

            // Keys are distinct because each channel adds at least one row, the placeholder when
            // its list is empty.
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

        //根据栏目数，把tab标题插进去；“副书记”栏目之后的标题改用类型11
        int c = 0;
        for (Integer i : titleChannels.keySet()) {

            if (primaryItems) {
                String cname = titleChannels.get(i).cname;
                Log.e("获取列表数据 cname", primaryItems + "  " + cname.substring(0, Math.min(2, cname.length())));

                // The flag flips before the add but inside this branch, so the "副书记" header itself
                // is still type 1 and only the headers after it get type 11.
                if (cname.startsWith("副书记")) {
                    primaryItems = false;
                }
                newses.add(i + c, new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));
                Log.e("获取列表数据", primaryItems + "  " + new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));

            } else {
                newses.add(i + c, new News(11, titleChannels.get(i).cname, titleChannels.get(i).documents));
                Log.e("获取列表数据", primaryItems + "  " + new News(11, titleChannels.get(i).cname, titleChannels.get(i).documents));

            }
            // c offsets each key by the headers already inserted, since the keys were taken before
            // any header went in.
            c++;
        }

        return newses;
    }

}
