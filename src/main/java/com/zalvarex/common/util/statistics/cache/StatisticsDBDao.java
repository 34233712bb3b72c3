/*
 * Declares every operation the statistics cache performs on tb_statistic: a replacing insert, a
 * batch delete, a row count and a capped read.
 */
package com.zalvarex.common.util.statistics.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvarex.common.util.statistics.StatisticsBean;

import java.util.List;

/**
 * Room access to the cached statistics records (table tb_statistic); StatisticsDBDao_Impl is its
 * generated implementation.
 */
@Dao
public interface StatisticsDBDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrUpdate(StatisticsBean mStatistics);

    @Delete
    int delete(List<StatisticsBean> mStatistics);

    @Query("SELECT COUNT(*) FROM tb_statistic")
    Long queryCount();

    /**
     * Newest ids come first, so when more than 20 rows are waiting, the latest records are read
     * and sent before older ones.
     */
    @Query("SELECT * FROM tb_statistic ORDER BY id DESC LIMIT 20")
    List<StatisticsBean> queryLimit20();
}
