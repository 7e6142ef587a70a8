/*
 * Fetches the organisation channel listing over HTTP, parses its JSON into a ZuZhiJiGouBean, and
 * separately flattens channels into one list of News rows with header items. getChannels reports
 * each response through the BeanCallBack given to the constructor: the bean on success, an error
 * code otherwise. initDa does no network work and changes the itemType of the News objects it is
 * given.
 */
package com.calbedor.jczx.presenter;

import android.util.Log;

import com.calbedor.jczx.base.BasePresenter;
import com.calbedor.jczx.bean.ChannelSZF;
import com.calbedor.jczx.bean.JiGou;
import com.calbedor.jczx.bean.News;
import com.calbedor.jczx.bean.ZuZhiJiGou;
import com.calbedor.jczx.bean.ZuZhiJiGouBean;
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
 * 解析组织机构频道中的内容
 */

public class PresenterZZJG extends BasePresenter {


    /**
     * Stores the callback in the inherited beanCallBack field, which both the success and error
     * paths of getChannels use, so it must be non-null before any request.
     */
    public PresenterZZJG(BeanCallBack callBack){
        this.beanCallBack=callBack;

    }

    public void getChannels(String url){
        FormBody body= new FormBody.Builder().build();
        OkHttpUtil.enqueueGet(url, body, new EnqueneCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.has("zuzhijigou")){
                        ZuZhiJiGouBean zuZhiJiGouBean=new ZuZhiJiGouBean();
                        JSONArray jsonArray=jsonObject.getJSONArray("zuzhijigou");
                        if(jsonArray.length()>0){
                            ArrayList<ZuZhiJiGou> zuZhiJiGous=new ArrayList<ZuZhiJiGou>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The cast assumes every array element is an object; a non-object
                                // element throws ClassCastException, reported as an error below.
                                JSONObject object= (JSONObject) jsonArray.get(i);
                                ZuZhiJiGou zu=new ZuZhiJiGou();
                                // Each optional key is copied only when present, so an absent
                                // title, cid, cname or lmt leaves that field as the bean's
                                // constructor set it.
                                if(object.has("title")){
                                    zu.setTitle(object.getString("title"));
                                }
                                if(object.has("jigou")){
                                    JSONArray array=object.getJSONArray("jigou");
                                    // An empty jigou array skips setJigou, so the group is still
                                    // added but its jigou list is never set.
                                    if(array.length()>0){
                                        ArrayList<JiGou> jiGous=new ArrayList<JiGou>();
                                        for (int j = 0; j < array.length(); j++) {
                                            JSONObject jsonObject1= (JSONObject) array.get(j);
                                            JiGou jiGou=new JiGou();
                                            if(jsonObject1.has("cid")){
                                                jiGou.setCid(jsonObject1.getString("cid"));
                                            }
                                            if(jsonObject1.has("cname")){
                                                jiGou.setCname(jsonObject1.getString("cname"));
                                            }
                                            if(jsonObject1.has("lmt")){
                                                jiGou.setLmt(jsonObject1.getString("lmt"));
                                            }


                                            jiGous.add(jiGou);

                                        }
                                        zu.setJigou(jiGous);
                                    }
                                }
                                zuZhiJiGous.add(zu);
                            }
                            zuZhiJiGouBean.setZuzhijigou(zuZhiJiGous);
                            Log.e("获取zzjg", zuZhiJiGouBean.toString()+"**");
                            beanCallBack.callBackBean(zuZhiJiGouBean);
                            // Returning here skips the error call below, so a successful response
                            // gives exactly one callback.
                            return;
                        }
                    }
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
                // Malformed JSON, a missing key or an empty array is reported as an error.
                beanCallBack.callBackError(OkHttpUtil.ERROR_IO);
            }

            @Override
            public void onFailure(int code) {
                // Transport failures pass OkHttpUtil's code through unchanged, while parse
                // failures always report ERROR_IO.
                beanCallBack.callBackError(code);

            }
        });
    }

    /**
     * 处理数据
     * @param channels
     */
    public List<News> initDa(List<ChannelSZF> channels){
        // Works in two passes: each channel's news, or one News(3) placeholder for a null or empty
        // list, is appended while the channel's start index is recorded in map; then a header
        // News(1, cname, documents) is inserted at each start.
        List<News> date=new ArrayList<News>();
        Map<Integer,ChannelSZF> map=new TreeMap<Integer,ChannelSZF>();
        for (int i = 0; i < channels.size(); i++) {
            // The key is the channel's start index in date; since every channel appends at least
            // one item, keys strictly increase, whereas without the placeholder an empty channel
            // would share the next one's key and be overwritten.
            map.put(date.size(),channels.get(i));
            if(!ListUtils.isEmpty(channels.get(i).list)){
                date.addAll(channels.get(i).list);
            }else{
                date.add(new News(3));
            }

        }
        // The first row gets itemType 2 and every other row 3, placeholders included; headers are
        // inserted later, so this loop never touches them.
        for (int i = 0; i < date.size(); i++) {
            if(i==0){
                date.get(i).itemType=2;
            }else{
                date.get(i).itemType=3;
            }

        }

        int n=0;
        // The TreeMap yields start indices in ascending order and n counts headers already
        // inserted, so n+inter shifts past them. Example: channels with 2, 0 and 1 news give keys
        // 0, 2, 3 and rows [a1,a2,p,c1]; headers go in at 0, 3 and 5, giving
        // [hA,a1,a2,hB,p,hC,c1].
        for (Integer inter:map.keySet()) {
            date.add(n+inter,new News(1,map.get(inter).cname,map.get(inter).documents));
            n++;
        }

        return date;
    }
}
