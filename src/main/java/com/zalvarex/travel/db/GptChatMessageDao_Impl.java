/*
 * Implements the chat-message DAO against the shared RoomDatabase. Two adapters, built once in the
 * constructor, hold the insert-or-replace and delete-by-id statements and bind a message's fields
 * to them. The synchronous inserts run at once in a transaction and return the row id. delete,
 * insertOrUpdateBySingle and the two page queries return RxJava types whose work happens only when
 * subscribed. Both page queries share the same SQL and the same column-to-field mapping: queryPage
 * emits again whenever the table changes, while queryPageForSingle reads once per subscription.
 */
package com.zalvarex.travel.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvarex.travel.bean.GptChatMessageBean;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


@SuppressWarnings({"unchecked", "deprecation"})
public final class GptChatMessageDao_Impl implements GptChatMessageDao {
    // The database passed in by GptChatAppDatabase_Impl; every transaction and query here goes
    // through it.
    public final RoomDatabase database;

    // Because conflicts are resolved by replacing, inserting a message whose id already exists
    // overwrites that row instead of failing, which is how the insert methods also serve as
    // update.
    public final EntityInsertionAdapter<GptChatMessageBean> __insertionAdapterOfGptChatMessageBean;

    // Matches rows on id alone; no other field takes part in deletion.
    public final EntityDeletionOrUpdateAdapter<GptChatMessageBean> __deletionAdapterOfGptChatMessageBean;

    public GptChatMessageDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfGptChatMessageBean = new EntityInsertionAdapter<GptChatMessageBean>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tb_travel_gpt_message` (`id`,`correlationId`,`isGpt`,`message`,`messageType`,`createTime`,`successTime`,`status`,`extended`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GptChatMessageBean value) {
                // Each ? is bound by its 1-based position in the column list above. Nullable
                // wrapper fields bind SQL NULL, and a null id lets SQLite assign a new rowid.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                if (value.correlationId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.correlationId);
                }
                // Primitive fields are bound directly; they correspond to the NOT NULL columns.
                statement.bindLong(3, value.isGpt);
                if (value.message == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.message);
                }
                statement.bindLong(5, value.messageType);
                statement.bindLong(6, value.createTime);
                statement.bindLong(7, value.successTime);
                statement.bindLong(8, value.status);
                if (value.extended == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.extended);
                }
            }
        };
        this.__deletionAdapterOfGptChatMessageBean = new EntityDeletionOrUpdateAdapter<GptChatMessageBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_travel_gpt_message` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GptChatMessageBean value) {
                // A message with a null id binds NULL, and id = NULL matches no row, so nothing is
                // deleted.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
            }
        };
    }

    // Returns an empty list because no field needs a type converter; the database collects this
    // list in getRequiredTypeConverters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Long insertOrUpdate(GptChatMessageBean message) {
        // Runs on the calling thread. The transaction commits only if insertAndReturnId returns
        // normally; otherwise endTransaction in finally rolls it back and the exception
        // propagates.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the written row. With a null id SQLite picks one, for example 1
            // in an empty table; with an existing id that row is replaced and the same id comes
            // back.
            Long _result = this.__insertionAdapterOfGptChatMessageBean.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long insertOrUpdateLong(GptChatMessageBean message) {
        // Same steps and result as insertOrUpdate.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Long _result = this.__insertionAdapterOfGptChatMessageBean.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable delete(GptChatMessageBean message) {
        // Nothing runs until subscription, and the delete then runs on whatever scheduler the
        // subscriber uses. The callable returns null because a Completable carries no value.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // The affected-row count from handle is discarded, so deleting a message that
                    // is not stored still completes normally.
                    __deletionAdapterOfGptChatMessageBean.handle(message);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single insertOrUpdateBySingle(GptChatMessageBean message) {
        // Deferred like delete: each subscription performs one insert-or-replace and emits its row
        // id.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfGptChatMessageBean.insertAndReturnId(message);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<GptChatMessageBean>> queryPage(long createTime, int pageSize, int lastPage) {
        // Pages back in time from createTime: it takes rows strictly older, newest first, skipping
        // (lastPage - 1) * pageSize rows. For example, pageSize 20 and lastPage 3 give LIMIT 20
        // OFFSET 40, which is rows 41 to 60 below the cutoff; lastPage 1 gives offset 0.
        final String _sql = "SELECT * FROM tb_travel_gpt_message WHERE createTime < ? ORDER BY createTime DESC LIMIT ? OFFSET (? - 1) * ?";
        // Four arguments, because pageSize appears twice: once for LIMIT and once inside the
        // OFFSET product. The bindings below must follow the order of the ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 3;
        _statement.bindLong(_argIndex, lastPage);
        _argIndex = 4;
        _statement.bindLong(_argIndex, pageSize);
        // The callable runs on subscription and again each time the invalidation tracker reports a
        // change to tb_travel_gpt_message, so every insert or delete through this database emits
        // the page again with the same bound arguments.
        return RxRoom.createFlowable(this.database, false, new String[]{"tb_travel_gpt_message"},
                new Callable<List<GptChatMessageBean>>() {
                    @Override
                    public List<GptChatMessageBean> call() throws Exception {

                        // The cursor is closed in finally after each run, while the statement is
                        // kept so that later runs can reuse it.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Columns are looked up by name, so the mapping does not depend on the
                            // column order of SELECT *; a missing column throws.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
                            final int _cursorIndexOfIsGpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isGpt");
                            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                            final int _cursorIndexOfSuccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "successTime");
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
                            // The list is pre-sized to the row count; a page with no rows yields
                            // an empty list, not null.
                            final List<GptChatMessageBean> _result = new ArrayList<GptChatMessageBean>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final GptChatMessageBean _item;
                                _item = new GptChatMessageBean();
                                // isNull checks keep nullable wrapper fields null rather than
                                // reading 0 or an empty value.
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _item.id = null;
                                } else {
                                    _item.id = _cursor.getLong(_cursorIndexOfId);
                                }
                                if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
                                    _item.correlationId = null;
                                } else {
                                    _item.correlationId = _cursor.getLong(_cursorIndexOfCorrelationId);
                                }
                                // Primitive columns are read without a null check because the
                                // table declares them NOT NULL.
                                _item.isGpt = _cursor.getInt(_cursorIndexOfIsGpt);
                                if (_cursor.isNull(_cursorIndexOfMessage)) {
                                    _item.message = null;
                                } else {
                                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                                }
                                _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
                                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                _item.successTime = _cursor.getLong(_cursorIndexOfSuccessTime);
                                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                                if (_cursor.isNull(_cursorIndexOfExtended)) {
                                    _item.extended = null;
                                } else {
                                    _item.extended = _cursor.getString(_cursorIndexOfExtended);
                                }
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public Single queryPageForSingle(long createTime, int pageSize, int lastPage) {
        // Uses the same SQL, binding order and offset arithmetic as queryPage, so the same example
        // holds: pageSize 20 and lastPage 3 skip 40 rows.
        final String _sql = "SELECT * FROM tb_travel_gpt_message WHERE createTime < ? ORDER BY createTime DESC LIMIT ? OFFSET (? - 1) * ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageSize);
        _argIndex = 3;
        _statement.bindLong(_argIndex, lastPage);
        _argIndex = 4;
        _statement.bindLong(_argIndex, pageSize);
        // createSingle runs the read once per subscription and does not watch the table, so later
        // inserts or deletes are not emitted.
        return RxRoom.
                createSingle(new Callable<List<GptChatMessageBean>>() {
                    @Override
                    public List<GptChatMessageBean> call() throws Exception {

                        // Here too the cursor is closed after each read, while the statement is
                        // released only in finalize, so resubscribing reuses the same bound
                        // arguments.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfCorrelationId = CursorUtil.getColumnIndexOrThrow(_cursor, "correlationId");
                            final int _cursorIndexOfIsGpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isGpt");
                            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
                            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                            final int _cursorIndexOfSuccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "successTime");
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            final int _cursorIndexOfExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "extended");
                            // As in queryPage, a page with no rows gives an empty list that the
                            // Single emits, not an error.
                            final List<GptChatMessageBean> _result = new ArrayList<GptChatMessageBean>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final GptChatMessageBean _item;
                                _item = new GptChatMessageBean();
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _item.id = null;
                                } else {
                                    _item.id = _cursor.getLong(_cursorIndexOfId);
                                }
                                if (_cursor.isNull(_cursorIndexOfCorrelationId)) {
                                    _item.correlationId = null;
                                } else {
                                    _item.correlationId = _cursor.getLong(_cursorIndexOfCorrelationId);
                                }
                                _item.isGpt = _cursor.getInt(_cursorIndexOfIsGpt);
                                if (_cursor.isNull(_cursorIndexOfMessage)) {
                                    _item.message = null;
                                } else {
                                    _item.message = _cursor.getString(_cursorIndexOfMessage);
                                }
                                _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
                                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                                _item.successTime = _cursor.getLong(_cursorIndexOfSuccessTime);
                                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                                if (_cursor.isNull(_cursorIndexOfExtended)) {
                                    _item.extended = null;
                                } else {
                                    _item.extended = _cursor.getString(_cursorIndexOfExtended);
                                }
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Returns the statement to the pool once the callable is collected; until
                        // then it stays bound for any further subscription.
                        _statement.release();
                    }
                });
    }
}
