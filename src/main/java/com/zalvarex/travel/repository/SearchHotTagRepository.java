/*
 * Returns a hot-tag Flowable for search, chosen by the tag type given at construction.
 * "SEARCH_HOT_TAG_DATA_HOT_CITY" lists hot cities, and any other value, null included, lists hot
 * scenic spots. Both calls send an empty parameter map.
 */
package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseHttpRepository;
import app.scenic.api.ScenicApi;

import java.util.HashMap;

public class SearchHotTagRepository extends BaseHttpRepository {
    public String tagType;

    public SearchHotTagRepository(String tagType) {
        this.tagType = tagType;
    }

    public io.reactivex.Flowable getSearchHotTags() {
        io.reactivex.Flowable result;
        if ("SEARCH_HOT_TAG_DATA_HOT_CITY".equals(tagType)) {
            result = ((ScenicApi) createApi(ScenicApi.class)).listHotCities(new HashMap<>());
        } else {
            result = ((ScenicApi) createApi(ScenicApi.class)).listHotScenics(new HashMap<>());
        }
        return result;
    }

}
