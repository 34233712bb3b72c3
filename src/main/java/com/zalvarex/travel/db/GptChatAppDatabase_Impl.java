/*
 * Implements the chat database on top of Room. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates the single message table, drops it on destructive migration, forwards create
 * and open events to registered callbacks, and checks an existing file against the expected column
 * layout. The open helper, the invalidation tracker and clearAllTables all name
 * tb_travel_gpt_message, so any change to that table must be made in each of them together. The
 * DAO is created lazily, once per database instance.
 */
package com.zalvarex.travel.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


@SuppressWarnings({"unchecked", "deprecation"})
public final class GptChatAppDatabase_Impl extends GptChatAppDatabase {
    // Cached DAO. It is volatile so that the unlocked first read in getGptChatMessageDao sees an
    // instance another thread has fully published.
    public volatile GptChatMessageDao _gptChatMessageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. RoomOpenHelper calls createAllTables
        // for a new file and onValidateSchema for an existing one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a nullable INTEGER PRIMARY KEY, so SQLite assigns a rowid when a null id
                // is inserted. The NOT NULL columns match the primitive fields that the DAO binds
                // unconditionally.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_travel_gpt_message` (`id` INTEGER, `correlationId` INTEGER, `isGpt` INTEGER NOT NULL, `message` TEXT, `messageType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `successTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `extended` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string written here must equal the first string passed to
                // RoomOpenHelper below, or opening an existing file fails Room's identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b08970acaa667b126044d289060ccb1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_travel_gpt_message`");
                // A destructive migration drops the table and then notifies each registered
                // callback; the table itself is recreated afterwards through createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker and the callbacks run, so
                // both can use the open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout: each Column gives name, type, not-null flag and primary-key
                // position. So id has position 1 and every other column has 0, and the map
                // capacity of 9 equals the column count.
                final HashMap<String, TableInfo.Column> _columnsTbTravelGptMessage = new HashMap<String, TableInfo.Column>(9);
                _columnsTbTravelGptMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("correlationId", new TableInfo.Column("correlationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("isGpt", new TableInfo.Column("isGpt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("successTime", new TableInfo.Column("successTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbTravelGptMessage.put("extended", new TableInfo.Column("extended", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbTravelGptMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbTravelGptMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbTravelGptMessage = new TableInfo("tb_travel_gpt_message", _columnsTbTravelGptMessage, _foreignKeysTbTravelGptMessage, _indicesTbTravelGptMessage);
                final TableInfo _existingTbTravelGptMessage = TableInfo.read(db, "tb_travel_gpt_message");
                // TableInfo.read loads the layout actually in the file. Any difference in columns,
                // foreign keys or indices yields a failed result whose message lists what was
                // expected and what was found, and RoomOpenHelper turns that into an error on
                // open.
                if (! _infoTbTravelGptMessage.equals(_existingTbTravelGptMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_travel_gpt_message(com.zalvarex.travel.bean.GptChatMessageBean).\n"
                            + " Expected:\n" + _infoTbTravelGptMessage + "\n"
                            + " Found:\n" + _existingTbTravelGptMessage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b08970acaa667b126044d289060ccb1", "432036979d5a7fd8a4a82e35eccf5a1a");
        // The helper is created from the configured factory using the configured file name, so
        // each name passed to getInstance gets its own file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches only tb_travel_gpt_message.
        // This is what lets the DAO's Flowable page query run again after writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_travel_gpt_message");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deletes the rows inside one transaction rather than dropping the table, so the
            // schema and the identity record stay in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_travel_gpt_message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs. VACUUM then shrinks the
            // file, but it cannot run inside a transaction, hence the check for an outer
            // transaction that is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        _typeConvertersMap.put(GptChatMessageDao.class, GptChatMessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations are defined, so both the spec set above and this list are empty.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public GptChatMessageDao getGptChatMessageDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null test inside the lock stops two threads from each creating one.
        if (_gptChatMessageDao != null) {
            return _gptChatMessageDao;
        } else {
            synchronized(this) {
                if(_gptChatMessageDao == null) {
                    _gptChatMessageDao = new GptChatMessageDao_Impl(this);
                }
                return _gptChatMessageDao;
            }
        }
    }
}
