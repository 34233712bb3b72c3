/*
 * Persists strings as files under the app cache directory and records the time of each successful
 * save in MMKV. Each key maps through HashUtils.hash to a file name, optionally inside a type
 * subfolder. saveAsync and loadAsync wrap writeFile and readFile in deferred Flowables. A missing
 * or unreadable file loads as the "" no-data marker.
 */
package com.zalvarex.common.repository;

import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.base.library.util.MmkvStore;

import codec.HashUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;

public class FileStringDataSource extends ReleasableRepository {

    public final File getCacheFile(String key, String type) {

        // type is appended without a separator and File(path, name) supplies one, so type "img"
        // gives .../FileData/img/ followed by the hashed key.
        String path = MainApplication.mainApplication.getCacheDir().getPath() + "/xiyoutu/FileData/";

        if (!TextUtils.isEmpty(type)) {
            path += (type);
        }
        String fileName = HashUtils.hash(key);
        File file = new File(path, fileName);

        // Reads also create the folder, since readFile goes through this method too.
        File folder = new File(path);
        // 判断文件夹是否存在，没有就创建一个
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return file;
    }

    public Flowable save(String key, String content) {
        return saveAsync(key, content, null);
    }

    public Flowable saveAsync(String key, String content, String type) {

        return Flowable.defer(new Callable<Publisher<?>>() {
            @Override
            public Publisher call() throws Exception {
                boolean result = FileStringDataSource.this.writeFile(key, content, type);
                if (result) {
                    // The time is stored by key alone, so the same key under different types
                    // shares one timestamp; a failed write leaves the old time in place.
                    MmkvStore.getInstance().putLong("MMKV_ID_FILE_DATA_TIME", key, System.currentTimeMillis());
                }
                return Flowable.just(result);
            }
        });
    }

    public Flowable load(String key) {
        return loadAsync(key, null);
    }

    public Flowable loadAsync(String key, String type) {
        return Flowable.defer(new Callable<Publisher<?>>() {
            @Override
            public Publisher call() throws Exception {
                String result = FileStringDataSource.this.readFile(key, type);
                if (result == null) {
                    return Flowable.just("");
                }
                return Flowable.just(result);
            }
        });
    }

    /**
     * Returns 0 when the key was never saved successfully.
     */
    public long getSaveTime(String key) {
        return MmkvStore.getInstance().getLong("MMKV_ID_FILE_DATA_TIME", key, 0L);
    }

    public final String readFile(String key, String type) {
        File file = getCacheFile(key, type);

        if (!file.exists()) {
            return null;
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder sb = new StringBuilder();
            String s;
            // readLine drops line terminators and the lines are joined with nothing between them,
            // so a stored "a\nb" reads back as "ab".
            while ((s = reader.readLine()) != null) {//判断最后一行不存在，为空结束循环
                sb.append(s);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final boolean writeFile(String key, String content, String type) {
        try {
            File file = getCacheFile(key, type);
            // FileWriter replaces any earlier content of the file.
            FileWriter fsw = new FileWriter(file);
            fsw.write(content);
            fsw.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
