/*
 * Gson type token whose captured type is Object; it also keeps the FileStringDataSource passed at
 * construction.
 */
package com.zalvarex.common.repository;

import com.google.gson.reflect.TypeToken;

class FileStringDataSourceTypeToken extends TypeToken<Object> {
    final FileStringDataSource dataSource;

    public FileStringDataSourceTypeToken(FileStringDataSource fileStringDataSource) {
        this.dataSource = fileStringDataSource;
    }
}
