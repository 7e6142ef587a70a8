/*
 * Fetches a channel page through gson and flattens its channels into News rows, each channel led
 * by a header row. Unlike the placeholder variants, an empty channel adds no rows here, only its
 * header. Parsed results and failure codes go to the callback set in the constructor.
 */
package com.calbedor.jczx.presenter;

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
 * 走接口的栏目列表数据处理
 */

public class PresenterListFlag extends BasePresenter {

    public PresenterListFlag(BeanCallBack callBack) {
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
                // The body is handed to the inherited gson as a ShengZhengFu and passed on as is,
                // with no checks here.
                ShengZhengFu shengZhengFu = gson.fromJson(result, ShengZhengFu.class);

                beanCallBack.callBackBean(shengZhengFu);
            }

            @Override
            public void onFailure(int code) {
                beanCallBack.callBackError(code);
            }
        });
    }

    public List<News> initDa(List<ChannelSZF> channelSZF, List<News> rotationChartList) {
        List<News> newses = new ArrayList<>();

        //默认数据的集合,数组下标对应到栏目
        Map<Integer, ChannelSZF> titleChannels = new TreeMap<>();

        for (int i = 0; i < channelSZF.size(); i++) { //加入栏目

            // Adding the channel index keeps keys apart when a channel adds no rows; each key is
            // then the index its header takes, so an empty channel keeps its header.
            titleChannels.put(newses.size() + i, channelSZF.get(i));

            if (!ListUtils.isEmpty(channelSZF.get(i).list)) {
                newses.addAll(channelSZF.get(i).list);
            }

        }

        //所有条目都用新闻列表样式
        for (int i = 0; i < newses.size(); i++) {

            {
                newses.get(i).itemType = 3;
            }

        }

        //根据栏目数，把tab标题插进去
        for (Integer i : titleChannels.keySet()) {

            // Keys already equal final indexes, so no offset is needed. Example: A with two rows,
            // empty B and C with one row give keys 0, 3, 4 and rows [a1, a2, c1]; inserting in
            // order gives [HA, a1, a2, HB, HC, c1].
            newses.add(i, new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));
        }


        return newses;
    }

}
