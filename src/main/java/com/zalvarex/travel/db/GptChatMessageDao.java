/*
 * Room access for the GPT chat message table. The insert methods replace any row with the same key
 * and return the row id. Delete returns a Completable. The two page queries share one SQL
 * statement and differ only in their reactive return type.
 */
package com.zalvarex.travel.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvarex.travel.bean.GptChatMessageBean;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * GPT chat messages (table tb_travel_gpt_message), implemented by GptChatMessageDao_Impl. Pages are
 * counted from 1 and hold the messages older than createTime, newest first.
 */
@Dao
public interface GptChatMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrUpdate(GptChatMessageBean message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertOrUpdateLong(GptChatMessageBean message);

    @Delete
    Completable delete(GptChatMessageBean message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insertOrUpdateBySingle(GptChatMessageBean message);

    /**
     * Example: with pageSize 20 and lastPage 3, OFFSET is 40, giving rows 41 to 60 of the messages
     * older than createTime. With lastPage 1 the offset is 0.
     */
    @Query("SELECT * FROM tb_travel_gpt_message WHERE createTime < :createTime ORDER BY createTime DESC LIMIT :pageSize OFFSET (:lastPage - 1) * :pageSize")
    Flowable<List<GptChatMessageBean>> queryPage(long createTime, int pageSize, int lastPage);

    @Query("SELECT * FROM tb_travel_gpt_message WHERE createTime < :createTime ORDER BY createTime DESC LIMIT :pageSize OFFSET (:lastPage - 1) * :pageSize")
    Single<List<GptChatMessageBean>> queryPageForSingle(long createTime, int pageSize, int lastPage);
}
