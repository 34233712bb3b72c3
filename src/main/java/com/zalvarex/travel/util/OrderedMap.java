/*
 * Keeps key-value pairs in a HashMap for lookup, plus a key list that records first-insertion
 * order, which values and valueList follow.
 */
package com.zalvarex.travel.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderedMap<K, V> {
    public final Map<K, V> map = new HashMap<>();
    public final List<K> keyList = new ArrayList<>();

    public boolean contains(K key) {
        return map.containsKey(key);
    }

    public V get(K key) {
        return map.get(key);
    }

    public List<K> keys() {
        return keyList;
    }

    public List<V> values() {
        List<V> valueList = new ArrayList<>();
        for (K k : keyList) {
            valueList.add(map.get(k));
        }
        return valueList;
    }

    /**
     * Null keys or values are ignored. Putting an existing key again replaces its value but keeps
     * its position.
     */
    public void put(K k, V v) {
        if (k == null || v == null) {
            return;
        }
        if (!map.containsKey(k)) {
            keyList.add(k);
        }
        map.put(k, v);
    }

    public V remove(K k) {
        if (map.containsKey(k)) {
            // Because k has type K, this calls List.remove(Object), which removes the key itself
            // even when K is Integer.
            keyList.remove(k);
        }
        return map.remove(k);
    }

    public int size() {
        return map.size();
    }

    public ArrayList<V> valueList() {
        ArrayList<V> arrayList = new ArrayList<>();
        for (K k : keyList) {
            arrayList.add(map.get(k));
        }
        return arrayList;
    }
}
