package com.zalvarex.travel.repository;

import com.base.library.util.JsonUtils;

import java.util.List;

public class ListToJsonMapper implements l6.f_2 {
    public final HotRecommendCallback callback;

    public ListToJsonMapper(HotRecommendCallback callback) {
        this.callback = callback;
    }

    /**
     * Saved as JSON under the repository's keyword, the same key SearchHotRepository loads from.
     */
    public t9.a_2 saveToCache(List list) {
        SearchHotRepository repository = callback.repository;
        return repository.cache.save(repository.keyword, JsonUtils.getInstance().toJson(list));
    }

    @Override
    public Object apply(Object o) {
        return saveToCache((List) o);
    }
}
