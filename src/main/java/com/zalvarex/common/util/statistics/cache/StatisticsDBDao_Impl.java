/*
 * Stores, deletes, counts and reads back StatisticsBean rows in the `tb_statistic` table through
 * Room's RoomDatabase. The constructor builds two adapters once, one for insert-or-replace and one
 * for delete-by-id, and each binds bean fields to its statement's placeholders. The two write
 * methods run their adapter inside a transaction. The two reads take a pooled RoomSQLiteQuery,
 * walk a Cursor, and release both in `finally`. Every method first calls
 * assertNotSuspendingTransaction, so calls are expected from blocking code rather than from inside
 * a coroutine transaction.
 */
package com.zalvarex.common.util.statistics.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvarex.common.util.statistics.StatisticsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDBDao_Impl implements StatisticsDBDao {
  // The single database every method runs on; both adapters are created against it and use its
  // statements and transactions.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR REPLACE, a bean whose key matches an existing row
  // overwrites that row instead of failing with a constraint error.
  private final EntityInsertionAdapter<StatisticsBean> __insertionAdapterOfStatisticsBean;

  private final EntityDeletionOrUpdateAdapter<StatisticsBean> __deletionAdapterOfStatisticsBean;

  public StatisticsDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 16 follow the column list in createQuery, and bind must use the same order
    // or values land in the wrong columns.
    this.__insertionAdapterOfStatisticsBean = new EntityInsertionAdapter<StatisticsBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_statistic` (`id`,`appId`,`pageId`,`domId`,`path`,`eventId`,`eventType`,`func`,`secondFunc`,`thirdFunc`,`deviceId`,`device`,`deviceType`,`startTime`,`timestamp`,`extendParamsJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsBean value) {
        // Each field is null-checked so a Java null becomes SQL NULL instead of being passed to a
        // typed bindLong or bindString call.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // The boxed Long id is unboxed here, which is safe only because the null case was
          // handled above.
          stmt.bindLong(1, value.id);
        }
        if (value.appId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appId);
        }
        if (value.pageId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pageId);
        }
        if (value.domId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.domId);
        }
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.eventId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.eventId);
        }
        if (value.eventType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.eventType);
        }
        if (value.func == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.func);
        }
        if (value.secondFunc == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.secondFunc);
        }
        if (value.thirdFunc == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.thirdFunc);
        }
        if (value.deviceId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.deviceId);
        }
        if (value.device == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.device);
        }
        if (value.deviceType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.deviceType);
        }
        if (value.startTime == null) {
          stmt.bindNull(14);
        } else {
          // startTime and timestamp are bound as text, so the table keeps them as strings rather
          // than numbers.
          stmt.bindString(14, value.startTime);
        }
        if (value.timestamp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.timestamp);
        }
        if (value.extendParamsJson == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.extendParamsJson);
        }
      }
    };
    // Deletion matches on `id` alone; every other field of the bean is ignored.
    this.__deletionAdapterOfStatisticsBean = new EntityDeletionOrUpdateAdapter<StatisticsBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_statistic` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsBean value) {
        // A null id binds NULL, and in SQL `id` = NULL is never true, so a bean without an id
        // deletes nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  // No type converters are needed because every column maps straight to a Long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final List<StatisticsBean> mStatistics) {
    __db.assertNotSuspendingTransaction();
    // handleMultiple runs one delete per bean, and the transaction makes the batch all-or-nothing:
    // if any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // everything back.
    __db.beginTransaction();
    
    
    try {
      int _total;
      // The total is the sum of rows affected per bean. For three beans where one id is already
      // gone, the result is 2, and a duplicate bean in the list also adds 0.
      _total =  __deletionAdapterOfStatisticsBean.handleMultiple(mStatistics);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insertOrUpdate(final StatisticsBean mStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    
    
    try {
      long _result;
      // Returns the rowid of the written row, boxed into a Long for the interface.
      _result = __insertionAdapterOfStatisticsBean.insertAndReturnId(mStatistics);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long queryCount() {
    // COUNT(*) always yields exactly one row, so the null branches below are defensive; an empty
    // table returns 0L.
    final String _sql = "SELECT COUNT(*) FROM tb_statistic";
    // The query comes from a shared pool with zero bind arguments and must be released in
    // `finally`, or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    
    
    // maybeCopy is false, so the cursor reads straight from the database rather than from an
    // in-memory copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatisticsBean> queryLimit20() {
    // Returns at most the 20 rows with the highest ids, highest first. A table of 5 rows gives all
    // 5, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM tb_statistic ORDER BY id DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    
    
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter; a missing column throws instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfDomId = CursorUtil.getColumnIndexOrThrow(_cursor, "domId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
      final int _cursorIndexOfSecondFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "secondFunc");
      final int _cursorIndexOfThirdFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdFunc");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExtendParamsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "extendParamsJson");
      // The list is presized from the row count, which the LIMIT caps at 20.
      final List<StatisticsBean> _result = new ArrayList<StatisticsBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final StatisticsBean _item;
        _item = new StatisticsBean();
        // Checking isNull keeps a SQL NULL as a null Long; getLong alone would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _item.pageId = null;
        } else {
          _item.pageId = _cursor.getString(_cursorIndexOfPageId);
        }
        if (_cursor.isNull(_cursorIndexOfDomId)) {
          _item.domId = null;
        } else {
          _item.domId = _cursor.getString(_cursorIndexOfDomId);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _item.eventId = null;
        } else {
          _item.eventId = _cursor.getString(_cursorIndexOfEventId);
        }
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _item.eventType = null;
        } else {
          _item.eventType = _cursor.getString(_cursorIndexOfEventType);
        }
        if (_cursor.isNull(_cursorIndexOfFunc)) {
          _item.func = null;
        } else {
          _item.func = _cursor.getString(_cursorIndexOfFunc);
        }
        if (_cursor.isNull(_cursorIndexOfSecondFunc)) {
          _item.secondFunc = null;
        } else {
          _item.secondFunc = _cursor.getString(_cursorIndexOfSecondFunc);
        }
        if (_cursor.isNull(_cursorIndexOfThirdFunc)) {
          _item.thirdFunc = null;
        } else {
          _item.thirdFunc = _cursor.getString(_cursorIndexOfThirdFunc);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _item.device = null;
        } else {
          _item.device = _cursor.getString(_cursorIndexOfDevice);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _item.deviceType = null;
        } else {
          _item.deviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        if (_cursor.isNull(_cursorIndexOfExtendParamsJson)) {
          _item.extendParamsJson = null;
        } else {
          _item.extendParamsJson = _cursor.getString(_cursorIndexOfExtendParamsJson);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
