/*
 * Stores strings in MMKV under two namespace ids, both addressed by the same per-entry id: key
 * holds the data and timeKey holds save times in epoch ms. The save methods return deferred
 * Flowables that write only when subscribed. The async reads turn missing or unparsable entries
 * into the "" marker that BaseRepository treats as no local data. saveMapper adapts saving into a
 * LoadRequest dataMapper.
 */
package com.zalvarex.common.repository;

import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import android.text.TextUtils;

import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CacheStore extends ReleasableRepository {
    public String key;
    public String timeKey;

    public CacheStore(String key) {
        this.key = key;
    }

    public CacheStore(String key, String timeKey) {
        this.key = key;
        this.timeKey = timeKey;
    }

    public String getKey() {
        return key;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public boolean exists(String key) {
        return MmkvStore.getInstance().containsKey(this.key, key);
    }

    /**
     * Both writes happen on the subscribing thread at subscription time: the data goes under key
     * and the time under timeKey, which saveJson sets equal to key.
     */
    public Flowable saveWithTime(final String key, final String timeKey, String json) {

        return Flowable.defer(new Callable<Publisher<?>>() {
            @Override
            public Publisher call() throws Exception {
                MmkvStore.getInstance().putString(CacheStore.this.key, key, json);
                MmkvStore.getInstance().putLong(CacheStore.this.timeKey, timeKey, System.currentTimeMillis());
                return Flowable.just(true);
            }
        });
    }

    /**
     * Writes at once on the calling thread, stamping the time under the same id.
     */
    public void saveString(String key, String str) {
        MmkvStore.getInstance().putString(this.key, key, str);
        MmkvStore.getInstance().putLong(this.timeKey, key, System.currentTimeMillis());
    }

    public Flowable saveJson(final String key, Object obj) {
        String json = JsonUtils.getInstance().toJson(obj);
        return saveWithTime(key, key, json);
    }

    public Flowable saveJsonWithKey(String key, String timeKey, Object obj) {
        String json = JsonUtils.getInstance().toJson(obj);
        return saveWithTime(key, timeKey, json);
    }

    public String get(String key) {
        return MmkvStore.getInstance().getString(this.key, key, "");
    }

    /**
     * A missing entry already reads as the "" default; a null is still mapped to "" because RxJava
     * 2 rejects null items.
     */
    public Flowable getAsync(String key) {
        return Flowable.defer(
                new Callable<Publisher<?>>() {
                    @Override
                    public Publisher call() throws Exception {
                        String json = MmkvStore.getInstance().getString(CacheStore.this.key, key, "");
                        if (json == null) {
                            return Flowable.just("");
                        }
                        return Flowable.just(json);
                    }
                }
        );
    }

    public Flowable getObjectAsync(String key, final Class<?> clazz) {
        return getAsync(key).flatMap(new Function() {
            @Override
            public Publisher apply(Object json) throws Exception {
                return parseObject(clazz, (String) json);
            }
        });
    }

    /**
     * getAsync emits one item, so this concatMap and the flatMap in getObjectAsync behave the
     * same.
     */
    public Flowable getListAsync(String key, final Class<?> clazz) {
        return getAsync(key).concatMap(new Function() {
            @Override
            public Publisher apply(Object json) throws Exception {
                return parseList(clazz, (String) json);
            }
        });
    }

    /**
     * Parses a JSON array into an ArrayList of cls through a Gson TypeToken; empty input or any
     * parse exception yields "", so a corrupt entry reads as absent.
     */
    public static Publisher parseList(Class<?> cls, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return Flowable.just((ArrayList<Object>) JsonUtils.getInstance().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType()));
            } catch (Exception e) {
            }
        }
        return Flowable.just("");
    }

    public static Publisher parseObject(Class<?> cls, String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return Flowable.just(JsonUtils.getInstance().fromJson(json, cls));
            } catch (Exception e) {
            }
        }
        return Flowable.just("");
    }

    /**
     * Returns 0 for an entry never saved, which BaseRepository treats as expired.
     */
    public long getTime(String key) {
        return MmkvStore.getInstance().getLong(this.timeKey, key, 0);
    }

    /**
     * Removes only the data; the saved time under timeKey is kept.
     */
    public void remove(String str) {
        MmkvStore.getInstance().remove(this.key, str);
    }

    /**
     * Used as LoadRequest.dataMapper: each successful remote payload is saved as JSON under key,
     * with its time stored under the same id.
     */
    public Function saveMapper(final String key) {
        return new Function() {
            @Override
            public Publisher apply(Object obj) throws Exception {
                return CacheStore.this.saveJson(key, obj);
            }
        };
    }

    public Function saveMapperWithKey(final String key, final String timeKey) {
        return new Function() {
            @Override
            public Publisher apply(Object obj) throws Exception {
                return CacheStore.this.saveJsonWithKey(key, timeKey, obj);
            }
        };
    }
}
