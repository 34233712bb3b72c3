/*
 * Singleton wrapper over one private SharedPreferences file named after the package with a .sp
 * suffix. getInstance opens the file and one shared Editor. Getters read straight from preferences
 * with the given default, putters queue changes on the shared editor and return this for chaining,
 * and apply() writes everything queued.
 */
package com.base.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.application.MainApplication;

import java.util.Set;

/**
 * 以键值对的形式存    取数据
 */
public class SharedPrefsHelper {

    /**
     * Static and set only on the first getInstance call: if appContext is null at that point, they
     * stay null for the life of the process, getters return their defaults and puts are ignored.
     */
    public static SharedPreferences preferences;
    /**
     * One editor shared by every caller, so changes queued anywhere are written together by the
     * next apply().
     */
    public static SharedPreferences.Editor editor;
    public static SharedPrefsHelper instance;

    /**
     * 获取实例
     * @return
     */
    public static synchronized SharedPrefsHelper getInstance() {
        // synchronized so that concurrent first calls create only one instance and one editor.
        if (instance == null) {
            instance = new SharedPrefsHelper();
            if (MainApplication.appContext != null) {
                preferences = MainApplication.appContext.getSharedPreferences(MainApplication.appContext.getPackageName() + ".sp", Context.MODE_PRIVATE);
                editor = preferences.edit();
            }
        }
        return instance;
    }

    /**
     * 提交数据
     */
    public synchronized void apply(){
        if( editor != null){
            // apply commits to memory at once and writes to disk in the background; values put
            // earlier are not visible to the getters until this runs.
            editor.apply();
        }
    }

    /**
     * 获取Boolean的值
     */
    public boolean getBoolean(String key, boolean defValue){
        if( preferences == null){
            return defValue;
        }
        // A value of another type stored under the same key throws ClassCastException.
        return preferences.getBoolean(key,defValue);
    }

    /**
     * 获取int的值
     */
    public int getInt(String key, int defValue) {
      if( preferences == null){
          return defValue;
      }
      return  preferences.getInt(key, defValue);
    }

    /**
     * 获取long的值
     */
    public long getLong(String key, long defValue){
        if( preferences == null){
            return defValue;
        }
        return  preferences.getLong(key, defValue);
    }

    /**
     * 获取String的值
     */
    public String getString(String key, String defValue) {
        if( preferences == null){
            return defValue;
        }
        return preferences.getString(key,defValue);
    }

    /**
     * String类型 去重数组
     */
    public Set getStringSet(String key, Set defValue) {
        if( preferences == null){
            return defValue;
        }
        return preferences.getStringSet(key,defValue);
    }

    /**
     * 存储int类型
     * @param key       索引
     * @param value     值
     */
    public SharedPrefsHelper putInt(String key, int value) {
        if( editor != null){
            editor.putInt(key,value);
        }

        return this;
    }

    /**
     * 存储long类型
     * @param key
     * @param value
     */
    public SharedPrefsHelper putLong(String key, long value) {

        if( editor != null){
            editor.putLong(key,value);
        }

        return this;
    }

    /**
     * 存储String类型
     * @param key
     * @param value
     * @return
     */
    public SharedPrefsHelper putString(String key, String value) {
        if( editor != null){
            editor.putString(key,value);
        }

        return this;
    }

    /**
     * 存储String集合类型
     * @param key
     * @param value
     * @return
     */
    public SharedPrefsHelper putStringSet(String key, Set value) {
        if( editor != null){
            editor.putStringSet(key,value);
        }
        return this;
    }

    /**
     * 存储boolean值
     * @param key        索引
     * @param value       值
     */
    public SharedPrefsHelper putBoolean(String key, boolean value){
        if( editor != null){
            editor.putBoolean(key,value);
        }

        return this;
    }


}
