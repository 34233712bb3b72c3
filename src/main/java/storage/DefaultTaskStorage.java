/*
 * Keeps download tasks in an SQLite table and mirrors the unfinished ones in an in-memory list.
 * load() reads rows whose status is neither finished nor deleted into that list, save() writes a
 * row without touching the list, and delete() removes the task from both. The three mutating
 * methods are synchronized on this helper, so they do not interleave with each other.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.download2.DownloadConfig;
import task.DownloadTask;

/**
 * TaskStorage in an SQLite database named by DownloadConfig.getDbFileName().
 */
public class DefaultTaskStorage extends SQLiteOpenHelper implements TaskStorage {
    private static final String TABLE = "download_task";
    /**
     * Only load() adds to this list and only delete() removes from it; getAllTasks() hands out
     * this same list, not a copy.
     */
    private final List<DownloadTask> tasks = new ArrayList<>();

    public DefaultTaskStorage(Context context, DownloadConfig config) {
        // Version 1 with no cursor factory; onCreate builds the table the first time the database
        // file is created.
        super(context, config.getDbFileName(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, url TEXT NOT NULL, path TEXT NOT NULL,"
                + " status INTEGER NOT NULL, downloaded INTEGER NOT NULL, total INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public List<DownloadTask> getAllTasks() {
        return tasks;
    }

    @Override
    public synchronized void load() {
        // Rows come ordered by id, skipping STATUS_SUCCESS and STATUS_DELETED, so stored statuses
        // 0, 1, 4 and 7 load only the first two.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "status NOT IN (?, ?)",
                new String[]{String.valueOf(DownloadTask.STATUS_SUCCESS), String.valueOf(DownloadTask.STATUS_DELETED)},
                null, null, "id");
        try {
            while (cursor.moveToNext()) {
                DownloadTask task = new DownloadTask(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("path")));
                task.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                task.setDownloadedBytes(cursor.getLong(cursor.getColumnIndexOrThrow("downloaded")));
                task.setTotalBytes(cursor.getLong(cursor.getColumnIndexOrThrow("total")));
                // Ids already in the list are skipped, so calling load() twice does not add a task
                // twice.
                if (!contains(task.getId())) {
                    tasks.add(task);
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public synchronized void save(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put("id", task.getId());
        values.put("url", task.getUrl());
        values.put("path", task.getFilePath());
        values.put("status", task.getStatus());
        values.put("downloaded", task.getDownloadedBytes());
        values.put("total", task.getTotalBytes());
        // CONFLICT_REPLACE replaces any existing row with the same id, so one call serves as both
        // insert and update.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public synchronized void delete(DownloadTask task) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(task.getId())});
        // List.remove matches by equals, which DownloadTask does not override, so only this very
        // instance leaves the list.
        tasks.remove(task);
    }

    private boolean contains(int id) {
        for (DownloadTask task : tasks) {
            if (task.getId() == id) {
                return true;
            }
        }
        return false;
    }
}
