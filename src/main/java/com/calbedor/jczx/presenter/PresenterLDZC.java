/*
 * Turns two kinds of input into data for a screen. getChannels requests a URL and walks a
 * three-level JSON body into nested beans: groups under "lingdaozhichuang", each holding "lingdao"
 * entries with a "zhiwei" title and a "xingming" list of people. It then hands the list, or an
 * error code, to the callback set in the constructor. initDa works on channels already loaded and
 * flattens them into one list of News rows, each channel led by a header row, setting row types as
 * it goes. The two methods share only the callback and can be called in any order.
 */
package com.calbedor.jczx.presenter;

import com.calbedor.jczx.base.BasePresenter;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.LingDaoBean;
import com.calbedor.jczx.bean.LingDaoZhiChuangBean;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ZhiWei;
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
 * 领导之窗
 */

public class PresenterLDZC extends BasePresenter {

    /**
     * Keeps the callback in the inherited field; every result of getChannels, success or error,
     * goes through it.
     */
    public PresenterLDZC(BeanCallBack callBack) {
        this.beanCallBack = callBack;

    }


    public void getChannels(String url) {
        //关于栏目获取
        FormBody requestBody = new FormBody
                .Builder()
                .build();

        // An empty form body is built and passed with the request; the body text or a failure code
        // comes back through the listener below.
        OkHttpUtil.enqueueGet(url, requestBody, new EnqueneCallBack() {
            @Override
            public void onResponse(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // A missing key skips to the error report below; a key whose array is empty
                    // yields an empty list through callBackBean.
                    if (jsonObject.has("lingdaozhichuang")) {
                        List<LingDaoZhiChuangBean> list = new ArrayList<>();

                        JSONArray jsonArrayLdzc = jsonObject.getJSONArray("lingdaozhichuang");

                        if (jsonArrayLdzc.length() > 0) {
                            for (int i = 0; i < jsonArrayLdzc.length(); i++) {

                                // A non-object element throws ClassCastException, which the catch
                                // below turns into the error report, dropping everything parsed so
                                // far.
                                JSONObject jsonObjectLdzc = (JSONObject) jsonArrayLdzc.get(i);

                                LingDaoZhiChuangBean lingDaoZhiChuangBean = new LingDaoZhiChuangBean();

                                if (jsonObjectLdzc.has("title")) {
                                    lingDaoZhiChuangBean.setTitle(jsonObjectLdzc.getString("title"));
                                }
                                // A group is added to the list only when it has a non-empty
                                // "lingdao" array; groups without one are left out even when they
                                // carry a title.
                                if (jsonObjectLdzc.has("lingdao")) {
                                    JSONArray jsonArrayLingDao = jsonObjectLdzc.getJSONArray("lingdao");
                                    ArrayList<ZhiWei> zhiweiList=new ArrayList<>();
                                    if (jsonArrayLingDao.length()>0){
                                        for (int j=0;j<jsonArrayLingDao.length();j++){
                                            JSONObject jsonObjectLingDao= (JSONObject) jsonArrayLingDao.get(j);

                                            ZhiWei zhiWei=new ZhiWei();

                                            if (jsonObjectLingDao.has("zhiwei")){
                                                zhiWei.setTitle(jsonObjectLingDao.getString("zhiwei"));
                                            }
                                            // A position without "xingming" is still added, but
                                            // its people list is never set.
                                            if (jsonObjectLingDao.has("xingming")){
                                                JSONArray jsonArrayLingDaoBean=jsonObjectLingDao.getJSONArray("xingming");
                                                ArrayList<LingDaoBean> lingDaoBeans=new ArrayList<>();

                                                if (jsonArrayLingDaoBean.length()>0){
                                                    for (int k=0;k<jsonArrayLingDaoBean.length();k++){
                                                        JSONObject jsonObjectLingDaoBean= (JSONObject) jsonArrayLingDaoBean.get(k);
                                                        LingDaoBean lingDaoBean=new LingDaoBean();

                                                        if (jsonObjectLingDaoBean.has("cid")){
                                                            lingDaoBean.setCid(jsonObjectLingDaoBean.getString("cid"));
                                                        }
                                                        if (jsonObjectLingDaoBean.has("cname")){
                                                            lingDaoBean.setCname(jsonObjectLingDaoBean.getString("cname"));
                                                        }
                                                        if (jsonObjectLingDaoBean.has("lmt")){
                                                            lingDaoBean.setLmt(jsonObjectLingDaoBean.getString("lmt"));
                                                        }
                                                        if (jsonObjectLingDaoBean.has("documents")){
                                                            lingDaoBean.setDocument(jsonObjectLingDaoBean.getString("documents"));
                                                        }
                                                        lingDaoBeans.add(lingDaoBean);
                                                    }
                                                }
                                                zhiWei.setLingDaoBeans(lingDaoBeans);
                                            }
                                            zhiweiList.add(zhiWei);

                                        }
                                        lingDaoZhiChuangBean.setZhiwei(zhiweiList);
                                        list.add(lingDaoZhiChuangBean);

                                    }
                                }
                            }

                        }
                        // Reached only after the whole body parsed; the return keeps the error
                        // report below from also firing.
                        beanCallBack.callBackBean(list);
                        return;
                    }

                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                // A body that cannot be read, or has no "lingdaozhichuang", is reported as an error.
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
     * Rows are the channels' own News objects, retyped in place, so the caller's channels see the
     * new itemType values; an empty input gives an empty result.
     */
    public List<News> initDa(List<ChannelSZF> channelSZF) {

        List<News> newses = new ArrayList<>();

        //默认数据的集合,数组下标对应到栏目
        Map<Integer, ChannelSZF> titleChannels = new TreeMap<>();

        for (int i = 0; i < channelSZF.size(); i++) { //加入栏目

            // The key is the index of this channel's first row before any headers go in; every
            // channel adds at least one row, its items or the placeholder below, so keys never
            // collide.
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

            // Only the very first row of the whole list gets type 2, even when it is a
            // placeholder; all other rows, placeholders included, become type 3.
            if (i == 0) {
                newses.get(i).itemType = 2;

            } else {
                newses.get(i).itemType = 3;

            }

        }

        //根据栏目数，把tab标题插进去
        int c = 0;
        // TreeMap walks keys in ascending order and c counts headers already inserted, so each
        // header lands just before its channel's rows. Example: channel A with two rows and an
        // empty channel B give keys 0 and 2 and rows [a1, a2, e]; A's header goes to 0, then B's
        // to 2+1=3, giving [HA, a1, a2, HB, e].
        for (Integer i : titleChannels.keySet()) {

            newses.add(i + c, new News(1, titleChannels.get(i).cname, titleChannels.get(i).documents));
            c++;
        }

        return newses;
    }

}
