/*
 * Static list helpers: an emptiness check that treats null as empty, and a comparison of two
 * Channel lists by cname.
 */
package com.calbedor.jczx.utils;

import com.calbedor.jczx.bean.Channel;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public ListUtils(){

    }
    public static boolean isEmpty(List<?> list){
        if(list==null||list.size()<=0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Set by getDiffrent and read afterwards: true when the first list was strictly longer than
     * the second.
     */
    public static boolean isAdd;

    /**
     * 比较两个集合中不同的元素
     * @param list
     * @param list1
     * @return
     */
    public static List<Channel> getDiffrent (List<Channel> list,List<Channel> list1){
        // Collects the cnames of the shorter list, then keeps items of the other list whose cname
        // is missing. Example: [A,B,C] against [A,B] gives [C] with isAdd true; equal sizes
        // compare list1 against list.
        List<Channel> differentList=new ArrayList<Channel>();

        List<String > list2=new ArrayList<String>();

        int n=list.size();
        int m=list1.size();
        if (n>m){
            isAdd=true;
            for (int i = 0; i < list1.size(); i++) {
                list2.add(list1.get(i).cname);
            }
            for (int i = 0; i < list.size(); i++) {
                if (!list2.contains(list.get(i).cname)){
                    differentList.add(list.get(i));
                }
            }
        }else {
            isAdd=false;
            for (int i = 0; i < list.size(); i++) {
                list2.add(list.get(i).cname);
            }
            for (int i = 0; i < list1.size(); i++) {
                if (!list2.contains(list1.get(i).cname)){
                    differentList.add(list1.get(i));
                }
            }
        }
        return differentList;
    }
}
