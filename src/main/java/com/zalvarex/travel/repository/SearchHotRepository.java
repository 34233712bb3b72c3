/*
 * Serves hot recommendations for one keyword by combining a file cache with remote tag results.
 * queryHotRecommend turns the cached JSON into a list and hands both streams and the cache save
 * time to loadDefault. It wraps the listener in HotRecommendCallback, so a fresh first page is
 * written back to the cache. release frees the cache and disposes the remote source.
 */
package com.zalvarex.travel.repository;

import android.text.TextUtils;

import com.base.library.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.FileStringDataSource;
import com.zalvarex.travel.bean.HotRecommendType;

import java.lang.reflect.Type;
import java.util.List;

//热门推荐
public class SearchHotRepository extends BaseRepository {

    public String keyword;
    public FileStringDataSource cache;
    public SearchHotTagRepository remoteSource;

    public SearchHotRepository(String keyword) {
        this.keyword = keyword;
        cache = new FileStringDataSource();
        remoteSource = new SearchHotTagRepository(keyword);
    }

    @Override
    public void release() {
        super.release();
        cache.release();
        remoteSource.dispose();
    }

    //先读缓存,再请求远程数据
    public void queryHotRecommend(LoadCallback listener) {
        long saveTime = cache.getSaveTime(keyword);
        io.reactivex.Flowable cacheObservable = cache.load(keyword).concatMap(new io.reactivex.functions.Function() {
            public org.reactivestreams.Publisher parseList(String s) {
                // Empty text, a null parse result or a parse exception all emit an empty string
                // instead of a list, so downstream gets a String, not an error, when the cache
                // holds nothing usable.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic type
                        // List<HotRecommendType>, so Gson builds typed elements rather than maps.
                        Type type = new TypeToken<List<HotRecommendType>>() {
                        }.getType();
                        List<HotRecommendType> list = JsonUtils.getInstance().fromJson(s, type);
                        if (list == null) {
                            return io.reactivex.Flowable.just("");
                        } else {
                            return io.reactivex.Flowable.just(list);
                        }
                    } catch (Exception e) {
                        return io.reactivex.Flowable.just("");
                    }
                } else {
                    return io.reactivex.Flowable.just("");
                }
            }

            @Override
            public Object apply(Object o) {
                return parseList((String) o);
            }
        });
        io.reactivex.Flowable remoteObservable = remoteSource.getSearchHotTags();
        // HotRecommendCallback gets this repository so it can reach cache, keyword and
        // remoteSource when saving page 1.
        loadDefault(remoteSource, cacheObservable, remoteObservable, saveTime, new HotRecommendCallback(this, listener));
    }

}
