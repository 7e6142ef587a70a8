/*
 * Reads and writes app settings in one private SharedPreferences file: each setter and getter pair
 * fixes a key in SXZF_SP and delegates to set and get, which pick the typed accessor from the
 * runtime class of the value or default. The caller thus chooses the stored type, and a key must
 * be written and read with the same type.
 */
package com.calbedor.jczx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    public final static String SXZF_SP="shanxizhengfu_sp";
    public final static String USER_TYPE="user_type"; //用户类型
    public final static String FONT_SIZE="font_size"; //字体大小
    public final static String SXZF_PUSH="push_allowed";  // 推送是否允许
    public final static String SXZF_WIFI_LOAD="wifi_allowed";  // 允许wifi下自动加载图片。
    /**选中的标题*/
    public final static String TITLE_SELECTED="explore_title_selected";
    /**未选中的标题*/
    public final static String TITLE_UNSELECTED="explore_title_unselected";

    public static void setUserType(Context context,Object object){
        set(context,SXZF_SP,USER_TYPE,object);
    }

    public static Object getUserType(Context context,Object defaultObject){
        return  get(context,SXZF_SP,USER_TYPE,defaultObject);
    }

    public static void setFontSize(Context context,Object object){
        set(context,SXZF_SP,FONT_SIZE,object);
    }

    public static Object getFontSize(Context context,Object defaultObject){
       return get(context,SXZF_SP,FONT_SIZE,defaultObject);
    }

    /**
     * Example: setPush(context, true) stores a boolean under push_allowed, and getPush(context,
     * false) then returns Boolean.TRUE; reading it with a String default would call getString on a
     * boolean and throw ClassCastException.
     */
    public static void setPush(Context context,Object object){
        set(context,SXZF_SP,SXZF_PUSH,object);
    }

    public static Object getPush(Context context,Object defaultObject){
      return   get(context,SXZF_SP,SXZF_PUSH,defaultObject);
    }

    public static void setWifiLoad(Context context,Object object){
        set(context,SXZF_SP,SXZF_WIFI_LOAD,object);
    }

    public static Object getWifiLoad(Context context,Object defaultObject){
      return  get(context,SXZF_SP,SXZF_WIFI_LOAD,defaultObject);
    }

    public static void setTitleSelect(Context context,Object object){
        set(context,SXZF_SP,TITLE_SELECTED,object);
    }

    public static Object getTitleSelect(Context context, Object defaultObject){
        return  get(context,SXZF_SP,TITLE_SELECTED,defaultObject);
    }

    public static void setTitleUnSelect(Context context,Object object){
        set(context,SXZF_SP,TITLE_UNSELECTED,object);
    }

    public static Object getTitleUnSelect(Context context,Object defaultObject){
       return get(context,SXZF_SP,TITLE_UNSELECTED,defaultObject);
    }


    /**
     * The default decides both the accessor and the returned type, so it must be non-null; a
     * default of any class besides String, Integer, Boolean, Float or Long is returned without
     * reading the file.
     */
    public static  Object get(Context context, String fileName, String name, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(name, (String) defaultObject);
        }
        else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(name, (Integer) defaultObject);
        }
        else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(name, (Boolean) defaultObject);
        }
        else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(name, (Float) defaultObject);
        }
        else if ("Long".equals(type)) {
            return sharedPreferences.getLong(name, (Long) defaultObject);
        }
      return defaultObject;
    }

    public static void set( Context context, String fileName, String name, Object object) {

        // A null value writes nothing; a value of an unsupported class still opens an editor and
        // commits with no changes.
        if (object != null) {
            String type = object.getClass().getSimpleName();
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();

            if ("String".equals(type)) {
                editor.putString(name, (String) object);
            }
            else if ("Integer".equals(type)) {
                editor.putInt(name, (Integer) object);
            }
            else if ("Boolean".equals(type)) {
                editor.putBoolean(name, (Boolean) object);
            }
            else if ("Float".equals(type)) {
                editor.putFloat(name, (Float) object);
            }
            else if ("Long".equals(type)) {
                editor.putLong(name, (Long) object);
            }

            // commit writes synchronously, so the value is stored when set returns.
            editor.commit();
        }
    }
}
