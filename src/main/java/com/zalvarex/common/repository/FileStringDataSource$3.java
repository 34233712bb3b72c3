package com.zalvarex.common.repository;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken with type argument Object that holds a reference to its enclosing
 * FileStringDataSource.
 */
class FileStringDataSource$3 extends TypeToken<Object> {
    final FileStringDataSource this$0;

    public FileStringDataSource$3(FileStringDataSource fileStringDataSource) {
        this.this$0 = fileStringDataSource;
    }
}
