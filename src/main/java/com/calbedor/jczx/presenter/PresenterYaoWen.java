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
            public void onResponse(String ssjj) {
                ShengZhengFu shengZhengFu = gson.fromJson(ssjj, ShengZhengFu.class);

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
        Map<Integer, ChannelSZF> stringMap = new TreeMap<>();

        // jieDu gets a fresh empty list on every call and nothing in this method fills it, so
        // getJieDu returns an empty container.
        jieDu.list=new ArrayList<>();


        // The blank News holds the slot that is later given type 5 for the banner. It is added
        // only when headlines exist, and it changes the caller's list.
        if (!ListUtils.isEmpty(bannerList) && !ListUtils.isEmpty(fromYWGCBean)) {
            //头条加轮播占位
            fromYWGCBean.add(new News());
        }

        if (!ListUtils.isEmpty(daiBanlist) && !ListUtils.isEmpty(fromYWGCBean)) {

            // Only the first to-do item is shown; it takes the slot after the banner placeholder.
            fromYWGCBean.add(daiBanlist.get(0));
        }

        //1，添加头条数据
        if (!ListUtils.isEmpty(fromYWGCBean)) {
            newses.addAll(fromYWGCBean);
        }

        ArrayList<News> newsesZhuanTiList = new ArrayList<>();
        int shuJuJieDu = 0;

        for (int i = 0; i < channelSZF.size(); i++) {
            if ("专题".equals(channelSZF.get(i).cname)) {
                //取专题列表及其条数
                newsesZhuanTiList = (ArrayList<News>) channelSZF.get(i).getList();

                shuJuJieDu = newsesZhuanTiList.size();
            }
        }

        for (int i = 0; i < channelSZF.size(); i++) {

            stringMap.put(newses.size(), channelSZF.get(i));


            String title = channelSZF.get(i).cname;
            List<News> channelSZFList = channelSZF.get(i).list;
            if ("专题".equals(title)) {
                // The first size-1 topic items are spread one per channel below, so only items
                // from index channelSZF.size()-1 onward are listed under the topic channel itself.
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
                if (shuJuJieDu - 1 >= i) {
                    News news = new News();
                    news.setItemType(8);
                    news.setCname("");

                    news.setTitle(newsesZhuanTiList.get(i).getTitle());
                    news.setBody(newsesZhuanTiList.get(i).getBody());
                    news.setCid(newsesZhuanTiList.get(i).getCid());
                    news.setCollect(newsesZhuanTiList.get(i).isCollect);
                    news.setDocid(newsesZhuanTiList.get(i).getDocid());
                    news.setDocuments(newsesZhuanTiList.get(i).getDocuments());
                    news.setHeadline(newsesZhuanTiList.get(i).getHeadline());
                    news.setImgurl(newsesZhuanTiList.get(i).getImgurl());
                    news.setListpictype(newsesZhuanTiList.get(i).getListpictype());
                    news.setPiccount(newsesZhuanTiList.get(i).getPiccount());
                    news.setShareimg(newsesZhuanTiList.get(i).getShareimg());
                    news.setSharelink(newsesZhuanTiList.get(i).getSharelink());
                    news.setSharetext(newsesZhuanTiList.get(i).getSharetext());
                    news.setSource(newsesZhuanTiList.get(i).getSource());
                    news.setSubdoctitle(newsesZhuanTiList.get(i).getSubdoctitle());
                    news.setUrl(newsesZhuanTiList.get(i).getUrl());
                    news.setWeburl(newsesZhuanTiList.get(i).getWeburl());
                    news.setUpdatedate(newsesZhuanTiList.get(i).getUpdatedate());
                    news.setXwbj(newsesZhuanTiList.get(i).getXwbj());
                    news.setType(newsesZhuanTiList.get(i).getType());

                    news.setZtPic(true);

                    // The copied topic is appended to the channel's own list, so calling initDa
                    // again on the same data appends it once more.
                    channelSZFList.add(news);

                }
                newses.addAll(channelSZFList);

            }


        }

        //2，根据栏目数，把tab标题插进去
        int c = 0;
        for (Integer i : stringMap.keySet()) {

            newses.add(i + c, new News(1, stringMap.get(i).cname, stringMap.get(i).documents));


            if ("动态".equals(stringMap.get(i).cname)) {

                if (!ListUtils.isEmpty(daiBanlist)) {
                    // For the "动态" header, i+c is the header's index; the rows just above it are
                    // taken as the to-do row (one above) and the banner row (two above). This
                    // assumes "动态" directly follows the headline block, and an index below zero
                    // throws.
                    newses.get(i + c - 1).itemType = 6; //待办
                }
                if (!ListUtils.isEmpty(bannerList)) {
                    newses.get(i + c - 2).itemType = 5;  //轮播图
                }

                // The row after the header is set back to type 3; it throws if "动态" is the last
                // row.
                newses.get(i + c + 1).itemType = 3;

            } else if ("解读".equals(stringMap.get(i).cname)) {
            }
            c++;
        }


        return newses;
    }

    public ChannelSZF getJieDu() {
        return jieDu;
    }
}
