/*
 * Wraps MMKV key-value storage behind a lazily created singleton, with typed get and put methods
 * for booleans, ints, longs, floats, strings and string sets. Every call resolves its store
 * through getStore: a null or empty storeId selects the default MMKV instance, and any other id
 * opens a named single-process instance. Overloads without a storeId pass null and therefore use
 * the default store. Getters return the caller's default when a key is absent. Puts return MMKV's
 * encode result.
 */
package com.base.library.util;

import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/*
  用途：封装MmkvStore
 */
public class MmkvStore {
    public static MmkvStore instance;

    /**
     * synchronized ensures that concurrent first calls create one instance and initialize MMKV
     * only once.
     */
    public synchronized static MmkvStore getInstance() {
        if (instance == null) {
            instance = new MmkvStore();
            // MMKV needs this initialization with the application context before any store is
            // opened, so instances from getInstance are ready to use.
            MMKV.initialize(MainApplication.mainApplication);
        }
        return instance;
    }

    public boolean containsKey(String storeId, String key) {
        // Checks only the chosen store; the same key in another storeId is not seen.
        return getStore(storeId).contains(key);
    }

    public boolean getBoolean(String storeId, String key, boolean defaultValue) {
        return getStore(storeId).decodeBool(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(null, key, defaultValue);
    }

    public float getFloat(String storeId, String key, float defaultValue) {
        return getStore(storeId).decodeFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return getInt(null, key, defaultValue);
    }

    public int getInt(String storeId, String key, int defaultValue) {
        return getStore(storeId).decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getLong(null, key, defaultValue);
    }

    public long getLong(String storeId, String key, long defaultValue) {
        return getStore(storeId).decodeLong(key, defaultValue);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as "use the default store".
     */
    public final MMKV getStore(String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return MMKV.defaultMMKV();
        }
        // SINGLE_PROCESS_MODE means named stores are not set up for sharing across processes.
        return MMKV.mmkvWithID(storeId, MMKV.SINGLE_PROCESS_MODE);
    }

    public String getString(String key, String defaultValue) {
        return getString(null, key, defaultValue);
    }

    public String getString(String storeId, String key, String defaultValue) {
        return getStore(storeId).decodeString(key, defaultValue);
    }

    public Set getStringSet(String storeId, String key) {
        return getStore(storeId).decodeStringSet(key);
    }

    public boolean putInt(String key, int value) {
        return putInt(null, key, value);
    }

    public boolean putLong(String key, long value) {
        return putLong(null, key, value);
    }

    public boolean putString(String key, String value) {
        return putString(null, key, value);
    }

    public boolean putFloat(String storeId, String key, float value) {
        return getStore(storeId).encode(key, value);
    }

    public boolean putInt(String storeId, String key, int value) {
        return getStore(storeId).encode(key, value);
    }

    public boolean putLong(String storeId, String key, long value) {
        return getStore(storeId).encode(key, value);
    }

    public boolean putString(String storeId, String key, String value) {
        return getStore(storeId).encode(key, value);
    }

    public boolean putStringSet(String storeId, String key, Set value) {
        // Stores the Set as one value under the key.
        return getStore(storeId).encode(key, value);
    }

    public boolean putBoolean(String storeId, String key, boolean value) {
        return getStore(storeId).encode(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return putBoolean(null, key, value);
    }

    public void remove(String key) {
        remove(null, key);
    }

    public void remove(String storeId, String key) {
        // Removing a missing key is not reported.
        getStore(storeId).remove(key);
    }

    public void clear(String storeId) {
        // Empties only the chosen store; other storeIds keep their keys.
        getStore(storeId).clearAll();
    }
}
