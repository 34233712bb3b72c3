package com.zalvarex.travel.repository;

import com.zalvarex.common.repository.BaseHttpRepository;
import app.scenic.api.ScenicApi;

import java.util.HashMap;

/**
 * The service is chosen by tagType.
 */
public class SearchHotTagRepository extends BaseHttpRepository {
    public String tagType;

    public SearchHotTagRepository(String tagType) {
        this.tagType = tagType;
    }

    public g6.f_2 getSearchHotTags() {
        g6.f_2 result;
        // Only this exact string selects hot cities. Any other value, including null, selects hot
        // scenics.
        if ("SEARCH_HOT_TAG_DATA_HOT_CITY".equals(tagType)) {
            result = createApi(ScenicApi.class).listHotCities(new HashMap<>());
        } else {
            result = createApi(ScenicApi.class).listHotScenics(new HashMap<>());
        }
        return result;
    }

}
