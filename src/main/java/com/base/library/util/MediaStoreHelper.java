/*
 * Maps file names to MediaStore collections and MIME types, and inserts, looks up and deletes
 * MediaStore rows for files given by directory and name. getMediaUri picks the collection from the
 * extension tables, and buildValues fills the columns for the running Android version. insertFile,
 * findEntry and deleteFile all start from that collection, returning null or false when none
 * applies. The directory and fileName fields feed the methods named Current, and contentValues
 * caches buildValues output for them.
 */
package com.base.library.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.base.library.application.MainApplication;

import mime.MimeTypeTable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 媒体库工具类
 * - 插入媒体文件
 * - 删除媒体文件
 * - 查找媒体文件
 * - 查找公共目录
 */

public class MediaStoreHelper {
    /**
     * Read when the helper is constructed, so MainApplication.mainApplication must already be set
     * by then.
     */
    public final ContentResolver contentResolver = MainApplication.mainApplication.getContentResolver();

    public String directory;
    public String fileName;
    /**
     * Filled lazily by getContentValues and not rebuilt when directory or fileName change
     * afterwards.
     */
    public ContentValues contentValues;

    /**
     * Result row of a MediaStore lookup; a field stays null, or size stays 0, when its column is
     * absent.
     */
    public static class MediaEntry {
        public Uri uri;
        public String id;
        public String path;
        public String displayName;
        public long size;
    }


    /**
     * 获取扩展名
     */
    public static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) return "";
        int dot = name.lastIndexOf('.');
        // Lower-cases the text after the last dot: "clip.MP4" gives "mp4", while ".nomedia" and
        // "file." give "" because the dot is first or last.
        return (dot > 0 && dot < name.length() - 1) ? name.substring(dot + 1).toLowerCase() : "";
    }

    /**
     * Tables are checked in the order video, audio, image. Other extensions go to Downloads on
     * Android 10 and above and get null below it, which makes insertFile and findEntry give up.
     */
    public static Uri getMediaUri(String fileName) {
        String suffix = getExtension(fileName);
        if (MimeTypeTable.videoTypes.containsKey(suffix))
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (MimeTypeTable.audioTypes.containsKey(suffix))
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (MimeTypeTable.imageTypes.containsKey(suffix))
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        return null;
    }

    /**
     * 先查系统 MimeTypeMap，查不到再查内置类型表
     */
    public static String getMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "*/*";
        String suffix = getExtension(fileName);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (mime != null) return mime;
        List<Map<String, String>> types = new ArrayList<>();
        types.add(MimeTypeTable.documentTypes);
        types.add(MimeTypeTable.videoTypes);
        types.add(MimeTypeTable.audioTypes);
        types.add(MimeTypeTable.imageTypes);
        String result = null;
        for (Map<String, String> type : types) {
            result = type.get(suffix);
            if (result != null) {
                break;
            }
        }
        return result != null ? result : "*/*"; // 默认通用类型
    }

    public ContentValues getContentValues() {
        if (contentValues == null) {
            contentValues = buildValues(directory, fileName);
        }
        return contentValues;
    }


    /**
     * 删除当前文件
     */
    public boolean deleteCurrentFile() {
        return deleteFile(directory, fileName);
    }

    /**
     * True when the resolver reports at least one deleted row.
     */
    public boolean deleteUri(Uri uri) {
        int rows = contentResolver.delete(uri, null, null);
        return rows > 0;
    }

    /**
     * False both when no row is found and when deleting it removes nothing.
     */
    public boolean deleteFile(String directory, String displayName) {
        MediaEntry entry = findEntry(directory, displayName);
        if (entry != null) {
            Uri uri = entry.uri;
            return deleteUri(uri);
        }
        return false;
    }

    public ContentResolver getContentResolver() {
        return contentResolver;
    }

    public ContentValues buildValues(String directory, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(displayName));
        // On Android 10 and above the row gets RELATIVE_PATH: root /storage/emulated/0 and
        // directory /storage/emulated/0/DCIM/Camera give "DCIM/Camera/", and directories outside
        // the root fall back to "Download/". Older versions store the absolute file path in DATA.
        // directory must not be null on the newer branch.
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 获取存储卡根目录的绝对路径
            String sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            // 情况1：directory是存储卡目录下的路径，提取存储卡之后的相对路径
            if (directory.startsWith(sdCardRoot)) {
                // 截取存储卡之后的相对路径
                path = directory.substring(sdCardRoot.length());
                // 去除开头的斜杠，避免出现多个斜杠
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
            } else {
                // 情况2：directory不是存储卡目录下的路径，使用默认的Download目录
                path = Environment.DIRECTORY_DOWNLOADS;
            }
            // 确保相对路径以斜杠结尾
            if (!path.endsWith("/")) {
                path += "/";
            }
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        } else {
            path = new File(directory, displayName).getAbsolutePath();
            values.put(MediaStore.MediaColumns.DATA, path);
        }
        return values;
    }

    /**
     * Returns the first standard public directory that prefixes fullPath, checked in the listed
     * order, or null.
     */
    public String findPublicDirectory(String fullPath) {
        List<String> dirs = new ArrayList<>();
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getAbsolutePath());
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        for (String dir : dirs) {
            if (fullPath.startsWith(dir)) return dir;
        }
        return null;
    }

    public boolean isMediaFile(String name) {
        Uri uri = getMediaUri(name);
        // Downloads counts as a match on Android 10 and above, so any name returns true there.
        return uri != null;
    }

    public Uri insertCurrentFile() {
        return insertFile(directory, fileName);
    }

    /**
     * Returns the new row's content URI, or null when no collection applies or the resolver
     * returns none.
     */
    public Uri insertFile(String directory, String fileName) {
        Uri mediaUri = getMediaUri(fileName);
        if (mediaUri != null) {
            ContentValues values = buildValues(directory, fileName);
            return contentResolver.insert(mediaUri, values);
        }
        return null;
    }

    /**
     * 是否在媒体库（公共目录）
     */
    public boolean isInPublicDirectory(String fullPath) {
        return findPublicDirectory(fullPath) != null;
    }

    /**
     * mode is handed to ContentResolver unchanged, e.g. "w" or "rw".
     */
    public OutputStream openOutputStream(Uri uri, String mode) throws FileNotFoundException {
        return contentResolver.openOutputStream(uri, mode);
    }

    public MediaEntry findCurrentEntry() {
        return findEntry(directory, fileName);
    }

    /**
     * Reads the first row behind an already known URI. The cursor is opened with every column, and
     * projection only supplies the column names to look for. Returns null for a null URI, no row,
     * or any query error.
     */
    public MediaEntry queryEntry(Uri uri) {
        if (uri == null) return null;
        MediaEntry entry = new MediaEntry();
        entry.uri = uri;
        String[] projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE
        };
        try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int id = cursor.getColumnIndex(projection[0]);
            int path = cursor.getColumnIndex(projection[1]);
            int display = cursor.getColumnIndex(projection[2]);
            if (display < 0) display = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
            int size = cursor.getColumnIndex(projection[3]);
            if (size < 0) size = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);

            if (id >= 0) {
                entry.id = cursor.getString(id);
            }
            if (path >= 0) {
                entry.path = cursor.getString(path);
            }
            if (display >= 0) {
                entry.displayName = cursor.getString(display);
            }
            if (size >= 0) {
                entry.size = cursor.getLong(size);
            }
            return entry;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches rows whose DATA column equals directory/displayName as an absolute path, and uses
     * only the first matching row.
     */
    public MediaEntry findEntry(String directory, String displayName) {
        Uri mediaUri = getMediaUri(displayName);
        if (mediaUri == null) return null;
        String path = new File(directory, displayName).getAbsolutePath();
        String selection = MediaStore.MediaColumns.DATA + " = ?";
        String[] selectionArgs = new String[]{path};
        String[] projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE
        };
        try (Cursor cursor = contentResolver.query(mediaUri, projection, selection, selectionArgs, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            MediaEntry entry = new MediaEntry();

            int id = cursor.getColumnIndex(projection[0]);
            int data = cursor.getColumnIndex(projection[1]);
            int name = cursor.getColumnIndex(projection[2]);
            int size = cursor.getColumnIndex(projection[3]);

            // _ID is read as a long so it can be appended to the collection URI with ContentUris.
            if (id >= 0) {
                long eid = cursor.getLong(id);
                entry.id = String.valueOf(eid);
                entry.uri = ContentUris.withAppendedId(mediaUri, eid);
            }
            if (data >= 0) {
                entry.path = cursor.getString(data);
            }
            if (name >= 0) {
                entry.displayName = cursor.getString(name);
            }
            if (size >= 0) {
                entry.size = cursor.getLong(size);
            }
            return entry;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
