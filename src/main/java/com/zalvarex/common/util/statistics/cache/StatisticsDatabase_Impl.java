/*
 * Builds the open helper for statistics.db. On first open it creates tb_statistic and Room's
 * master table, and on each open it checks the stored table against the expected 16 columns. It
 * also wires up the invalidation tracker and runs the registered callbacks. Apart from opening, it
 * clears the table on request and lazily creates one StatisticsDBDao_Impl shared by all callers of
 * getStatisticsDao. The schema version is 1 and no auto-migrations are supplied.
 */
package com.zalvarex.common.util.statistics.cache;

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

/**
 * Room implementation of StatisticsDatabase, written in the form Room generates (see
 * GptChatAppDatabase_Impl): schema version 1 with the single table tb_statistic.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDatabase_Impl extends StatisticsDatabase {
    // Cached DAO; volatile so that the unlocked null check in getStatisticsDao sees a fully built
    // object published by another thread.
    public volatile StatisticsDBDao _statisticsDBDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. The two trailing strings are the
        // identity hash and legacy hash that RoomOpenHelper compares with room_master_table, so
        // they must change whenever the schema does.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The column list must stay in step with StatisticsBean and with onValidateSchema
                // below. id is the only non-TEXT column, and AUTOINCREMENT gives new rows
                // increasing ids, which queryLimit20 orders by.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_statistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appId` TEXT, `pageId` TEXT, `domId` TEXT, `path` TEXT, `eventId` TEXT, `eventType` TEXT, `func` TEXT, `secondFunc` TEXT, `thirdFunc` TEXT, `deviceId` TEXT, `device` TEXT, `deviceType` TEXT, `startTime` TEXT, `timestamp` TEXT, `extendParamsJson` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash, which later opens read back to detect a schema change;
                // it must equal the hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85ddbe0a08217ff98b884be3e0ba1d07')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the only data table and lets each callback react, so a destructive reset
                // loses every record not yet uploaded.
                db.execSQL("DROP TABLE IF EXISTS `tb_statistic`");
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
                // mDatabase is set before the tracker is initialised and before user callbacks
                // run, so both see the opened database.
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
                // Removes any full-text sync triggers before a migration runs; nothing in this
                // schema declares a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of tb_statistic: 16 columns, all nullable (notNull false), with
                // id at primary-key position 1 and every other column at 0; there are no foreign
                // keys or indices.
                final HashMap<String, TableInfo.Column> _columnsTbStatistic = new HashMap<String, TableInfo.Column>(16);
                _columnsTbStatistic.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("pageId", new TableInfo.Column("pageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("domId", new TableInfo.Column("domId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("func", new TableInfo.Column("func", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("secondFunc", new TableInfo.Column("secondFunc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("thirdFunc", new TableInfo.Column("thirdFunc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbStatistic.put("extendParamsJson", new TableInfo.Column("extendParamsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbStatistic = new TableInfo("tb_statistic", _columnsTbStatistic, _foreignKeysTbStatistic, _indicesTbStatistic);
                // Reads the real table from disk and compares the whole description. Any
                // difference in names, types, nullability or keys returns false with both
                // descriptions, and RoomOpenHelper then refuses to open the database.
                final TableInfo _existingTbStatistic = TableInfo.read(db, "tb_statistic");
                if (!_infoTbStatistic.equals(_existingTbStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_statistic(com.zalvarex.common.util.statistics.StatisticsBean).\n"
                            + " Expected:\n" + _infoTbStatistic + "\n"
                            + " Found:\n" + _existingTbStatistic);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "85ddbe0a08217ff98b884be3e0ba1d07", "85ddbe0a08217ff98b884be3e0ba1d07");
        // Wraps the callback in a SQLite helper for the configured file name; the factory taken
        // from the builder decides the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks changes to tb_statistic alone; no shadow tables or views map to it.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_statistic");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // all block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_statistic`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages back to the
            // main file. VACUUM then shrinks the file, but only when no outer transaction is still
            // open, since SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports, per DAO, the converter classes the DAO itself lists, so Room can check that
        // each one was supplied to the builder.
        _typeConvertersMap.put(StatisticsDBDao.class, StatisticsDBDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, and getAutoMigrations below likewise returns an
        // empty list.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public StatisticsDBDao getStatisticsDao() {
        // Fast path without a lock. The synchronized re-check below ensures that two threads
        // racing on the first call still share one DAO instance.
        if (_statisticsDBDao != null) {
            return _statisticsDBDao;
        }
        synchronized (this) {
            if (_statisticsDBDao == null) {
                _statisticsDBDao = new StatisticsDBDao_Impl(this);
            }
            return _statisticsDBDao;
        }
    }
}
