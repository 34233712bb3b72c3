package com.base.library.util;

import java.util.Collection;

public abstract class CollectionUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
