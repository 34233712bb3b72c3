/*
 * Opens statistics.db once per process and hands out its DAO; after the first call, getInstance
 * returns the same database whatever context is passed.
 */
package com.zalvarex.common.util.statistics.cache;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalvarex.common.util.statistics.StatisticsBean;

/**
 * The database file that keeps statistics records until they are sent.
 */
@Database(entities = {StatisticsBean.class}, version = 1, exportSchema = false)
public abstract class StatisticsDatabase extends RoomDatabase {
    public static final String DB_NAME = "statistics.db";
    private static volatile StatisticsDatabase instance;

    public abstract StatisticsDBDao getStatisticsDao();

    public static StatisticsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsDatabase.class) {
                if (instance == null) {
                    // Builds from the application context so the singleton keeps no activity
                    // alive; no migrations or fallback are added to the builder.
                    instance = Room.databaseBuilder(context.getApplicationContext(), StatisticsDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
