/*
 * Builds the front news page. getChannels parses a requested body with gson into a ShengZhengFu
 * and hands it, or a failure code, to the callback set in the constructor. initDa then lays out
 * one flat list: headline rows, optionally followed by a banner placeholder and the first to-do
 * item, then each channel behind a header row. The "专题" channel's items are spread out, one copy
 * at the end of each other channel in turn, with the rest shown under "专题" itself. Header
 * positions are fixed while building, and the headline extras are retyped once the "动态" header is
 * placed.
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
 * 要闻
 */

public class PresenterYaoWen extends BasePresenter {

    //解读栏目的单独容器
    ChannelSZF jieDu = new ChannelSZF();

    public PresenterYaoWen(BeanCallBack callBack) {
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

    /**
     * 要闻页面数据组装：头条、轮播占位、待办、专题及各栏目
     * @param channelSZF
     * @param fromYWGCBean
     * @param bannerList
     * @param daiBanlist
     * @return
     */
    public List<News> initDa(List<ChannelSZF> channelSZF, List<News> fromYWGCBean, List<News> bannerList, List<News> daiBanlist) {

        List<News> newses = new ArrayList<>();

        //默认数据的集合,数组下标对应到栏目
        Map<Integer, ChannelSZF> titleChannels = new TreeMap<>();

        // Each call gives the container a fresh empty list, so what getJieDu returns carries no
        // items over from earlier calls.
        jieDu.list=new ArrayList<>();


        // The caller's headline list is appended to, so these extra rows stay in it after the
        // call; both additions need a non-empty headline list.
        if (!ListUtils.isEmpty(bannerList) && !ListUtils.isEmpty(fromYWGCBean)) {
            //头条加轮播占位
            fromYWGCBean.add(new News());
        }

        if (!ListUtils.isEmpty(daiBanlist) && !ListUtils.isEmpty(fromYWGCBean)) {

            fromYWGCBean.add(daiBanlist.get(0));
        }

        //1，添加头条数据
        if (!ListUtils.isEmpty(fromYWGCBean)) {
            newses.addAll(fromYWGCBean);
        }

        ArrayList<News> newsesZhuanTiList = new ArrayList<>();
        int zhuanTiCount = 0;
        // Topic items handed out so far, one to each other channel in turn.
        int spread = 0;

        // If more than one channel is named "专题", the last one supplies the list and the count.
        for (int i = 0; i < channelSZF.size(); i++) {
            if ("专题".equals(channelSZF.get(i).cname)) {
                //取专题列表及其条数
                newsesZhuanTiList = (ArrayList<News>) channelSZF.get(i).getList();

                zhuanTiCount = newsesZhuanTiList.size();
            }
        }

        for (int i = 0; i < channelSZF.size(); i++) {

            // Adding the channel index keeps keys apart when a channel adds no rows; each key is
            // then the index its header takes.
            titleChannels.put(newses.size() + i, channelSZF.get(i));


            String title = channelSZF.get(i).cname;
            List<News> channelSZFList = channelSZF.get(i).list;
            if ("专题".equals(title)) {
                // Items before index size-1 are treated as already given out, one per other
                // channel. Example: three channels with "专题" holding three items show only item 2
                // here; with one item, 2 <= 1 fails and nothing is shown.
                if (channelSZF.size()-1 <= channelSZFList.size()) {
                    List<News> newsesZhuanTi = new ArrayList<>();
                    //前面的专题条目已分到其他栏目，这里显示剩余的
                    for (int j = channelSZF.size() - 1; j < channelSZFList.size(); j++) {
                        channelSZFList.get(j).setItemType(2);//item类型
                        channelSZFList.get(j).setZtPic(true);

                        newsesZhuanTi.add(channelSZFList.get(j));

                    }
                    newses.addAll(newsesZhuanTi);

                    Log.e("获取专题", newsesZhuanTi.toString());
                }
            } else {
                for (int j = 0; j < channelSZFList.size(); j++) {
                    channelSZFList.get(j).itemType = 3;
                }

                //在栏目末尾插入一条专题
                if (zhuanTiCount - 1 >= spread) {
                    News news = new News();
                    news.setItemType(8);
                    news.setCname("");

                    news.setTitle(newsesZhuanTiList.get(spread).getTitle());
                    news.setBody(newsesZhuanTiList.get(spread).getBody());
                    news.setCid(newsesZhuanTiList.get(spread).getCid());
                    news.setCollect(newsesZhuanTiList.get(spread).isCollect);
                    news.setDocid(newsesZhuanTiList.get(spread).getDocid());
                    news.setDocuments(newsesZhuanTiList.get(spread).getDocuments());
                    news.setHeadline(newsesZhuanTiList.get(spread).getHeadline());
                    news.setImgurl(newsesZhuanTiList.get(spread).getImgurl());
                    news.setListpictype(newsesZhuanTiList.get(spread).getListpictype());
                    news.setPiccount(newsesZhuanTiList.get(spread).getPiccount());
                    news.setShareimg(newsesZhuanTiList.get(spread).getShareimg());
                    news.setSharelink(newsesZhuanTiList.get(spread).getSharelink());
                    news.setSharetext(newsesZhuanTiList.get(spread).getSharetext());
                    news.setSource(newsesZhuanTiList.get(spread).getSource());
                    news.setSubdoctitle(newsesZhuanTiList.get(spread).getSubdoctitle());
                    news.setUrl(newsesZhuanTiList.get(spread).getUrl());
                    news.setWeburl(newsesZhuanTiList.get(spread).getWeburl());
                    news.setUpdatedate(newsesZhuanTiList.get(spread).getUpdatedate());
                    news.setXwbj(newsesZhuanTiList.get(spread).getXwbj());
                    news.setType(newsesZhuanTiList.get(spread).getType());

                    news.setZtPic(true);

                    // The copy is added to the channel's own list, so the caller's ChannelSZF is
                    // changed too.
                    channelSZFList.add(news);
                    spread++;
                }
                newses.addAll(channelSZFList);

            }


        }

        //2，根据栏目数，把tab标题插进去
        for (Integer i : titleChannels.keySet()) {

            // Keys already equal final indexes, so headers go in by ascending key with no offset.
            newses.add(i, new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));


            if ("动态".equals(titleChannels.get(i).cname)) {

                // For the "动态" header at index i, the rows just above it are the ones added to the
                // headlines above: the to-do row last, the banner placeholder before it. This
                // assumes "动态" directly follows the headline block.
                if (!ListUtils.isEmpty(daiBanlist) && !ListUtils.isEmpty(fromYWGCBean)) {
                    newses.get(i - 1).itemType = 6; //待办
                }
                if (!ListUtils.isEmpty(bannerList) && !ListUtils.isEmpty(fromYWGCBean)) {
                    // Example: headlines h1, h2 plus placeholder P and to-do D put "动态" at 4;
                    // after its header is inserted, index 3 (D) becomes 6 and index 2 (P) becomes
                    // 5. Without to-do rows the placeholder sits at i-1.
                    newses.get(i - (ListUtils.isEmpty(daiBanlist) ? 1 : 2)).itemType = 5;  //轮播图
                }

                // The row after the header, if any, is set back to type 3.
                if (i + 1 < newses.size()) newses.get(i + 1).itemType = 3;

            } else if ("解读".equals(titleChannels.get(i).cname)) {
            }
        }


        return newses;
    }

    /**
     * Returns the container whose list initDa last reset.
     */
    public ChannelSZF getJieDu() {
        return jieDu;
    }
}
