/*
 * Opens one Room database per file name for the chat message table. Each handle is cached in a
 * shared map guarded by one lock, so repeated calls with the same name return the same instance.
 * getGptChatDbName turns a user id into the file name that getInstance expects.
 */
package com.zalvarex.travel.db;

import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.base.library.application.MainApplication;
import com.zalvarex.travel.bean.GptChatMessageBean;

import java.util.HashMap;
import java.util.Map;


@Database(entities = { GptChatMessageBean.class}, version = 1, exportSchema = false)
public abstract class GptChatAppDatabase extends RoomDatabase {
    public abstract GptChatMessageDao getGptChatMessageDao();

    // Guards lazy creation of the map and its entries; getInstance reads and writes instances only
    // while holding this lock.
    public static final Object instanceLock = new Object();
    public static Map<String, GptChatAppDatabase> instances;


    /**
     * 数据库名规则
     */
    public static String getGptChatDbName(String userId) {
        // A null or empty id falls back to gpt_chat_default.db. Otherwise the id is appended with
        // no separator, so id 123 gives gpt_chat123.db.
        if (TextUtils.isEmpty(userId)) {
            return "gpt_chat" + "_default" + ".db";
        }
        //数据库文件名
        return "gpt_chat" + userId + ".db";
    }


    public static GptChatAppDatabase getInstance(String dbName) {
        synchronized (instanceLock) {
            if (null == instances) {
                instances = new HashMap<>();
            }

            // A database is built only on the first request for a name. allowMainThreadQueries
            // lets the DAO's synchronous insert methods run on the calling thread, even when that
            // is the UI thread.
            if (null == instances.get(dbName)) {
                instances.put(
                        dbName,
                        Room.databaseBuilder(MainApplication.appContext, GptChatAppDatabase.class, dbName)
                                //TODO 数据库不能在主线程运行 如果无法避免在主线程中操作就开启该选项
                                .allowMainThreadQueries()
                                .build()
                );
            }

            return instances.get(dbName);
        }
    }
}
