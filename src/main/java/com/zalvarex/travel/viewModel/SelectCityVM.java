/*
 * Specialises the search view model for picking a city. Hot data comes from a repository with a
 * city cache tag. listHot keeps the raw groups with an extra "全部" entry in front, and
 * groupedHotCities regroups every city into a "热门" group followed by A–Z groups, leaving empty
 * groups out.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.HotRecommendBean;
import com.zalvarex.travel.bean.HotRecommendType;
import com.zalvarex.travel.repository.SearchHotRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectCityVM extends SearchVM {

    public int hotCount = 0;
    public int hotPage = 0;

    public List<HotRecommendType> groupedHotCities;

    /**
     * This runs after SearchVM's field initialisers, so this repository replaces the one the
     * superclass created.
     */
    public SelectCityVM() {
        hotRepository = new SearchHotRepository("SEARCH_HOT_TAG_DATA_HOT_CITY");
    }

    /**
     * Replaces SearchVM's network fetch with a repository read. A missing or empty list posts
     * noData; otherwise the grouping is built first and then "全部" is inserted at index 0 of
     * listHot.
     */
    @Override
    public void queryHotCity() {
        if (StringUtils.isEmptyList(listHot)) {
            ldHotStatus.setValue(LoadStatus.loading);
        }
        hotRepository.queryHotRecommend(new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int repositoryCode, IResultData data) {
                if (StringUtils.isEmptyList((List) data.getData())) {
                    ldHotStatus.postValue(LoadStatus.noData);
                } else {
                    listHot = (List) data.getData();
                    groupedHotCities = groupCitiesByInitial(listHot);
                    listHot.add(0, createHotType("全部", "全部"));
                    ldHotStatus.postValue(LoadStatus.refreshSuccess);
                }
            }
        });
    }

    public final HotRecommendType createHotType(String name, String provinceFirst) {
        HotRecommendType hotRecommendType = new HotRecommendType();
        hotRecommendType.name = name;
        hotRecommendType.provinceFirst = provinceFirst;
        hotRecommendType.hotRecommendItem = new ArrayList<>();
        return hotRecommendType;
    }

    /**
     * The LinkedHashMap keeps key order: "热门" first, then A to Z. A city with hotFlag also goes
     * into "热门", and a city whose firstName matches no key is left out of the letter groups. For
     * example, Beijing ("B", hot) and Chengdu ("C", not hot) give 热门[Beijing], B[Beijing],
     * C[Chengdu].
     */
    public final List<HotRecommendType> groupCitiesByInitial(List<HotRecommendType> cityList) {
        Map<String, HotRecommendType> groupedCities = new LinkedHashMap<>();

        // 初始化热门和字母分组
        groupedCities.put("热门", createHotType("热门", "热门"));
        for (int i = 0; i < 26; i++) {
            String initial = String.valueOf((char) ('A' + i));
            groupedCities.put(initial, createHotType(initial, initial));
        }
        // 遍历原始数据并分组
        for (int i = 0; i < cityList.size(); i++) {
            HotRecommendType recommendType = cityList.get(i);
            for (HotRecommendBean city : recommendType.hotRecommendItem) {
                if (city.hotFlag) {
                    groupedCities.get("热门").hotRecommendItem.add(city);
                }
                // 按首字母分类所有城市
                if (null != groupedCities.get(city.firstName)) {
                    groupedCities.get(city.firstName).hotRecommendItem.add(city);
                }

            }
        }

        // 转换为最终结果
        List<HotRecommendType> result = new ArrayList<>();
        for (String key : groupedCities.keySet()) {
            if (groupedCities.get(key).hotRecommendItem.size() != 0) {
                result.add(groupedCities.get(key));
            }
        }
        return result;
    }

}
