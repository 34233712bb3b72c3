/*
 * Maps the loaded recommendation list to the publisher returned by saving its JSON into the
 * repository's file cache under the repository's keyword.
 */
package com.zalvarex.travel.repository;

import com.base.library.util.JsonUtils;

import java.util.List;

public class ListToJsonMapper implements io.reactivex.functions.Function {
    public final HotRecommendCallback callback;

    public ListToJsonMapper(HotRecommendCallback callback) {
        this.callback = callback;
    }

    public org.reactivestreams.Publisher saveToCache(List list) {
        SearchHotRepository repository = callback.repository;
        return repository.cache.save(repository.keyword, JsonUtils.getInstance().toJson(list));
    }

    @Override
    public Object apply(Object o) {
        // The incoming value must be a List, because HotRecommendCallback wraps data.getData()
        // cast to List in Flowable.just.
        return saveToCache((List) o);
    }
}
