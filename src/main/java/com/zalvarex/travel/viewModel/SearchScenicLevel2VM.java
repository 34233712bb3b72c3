package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.zalvarex.travel.bean.ScenicExhibitBean;

import g6.m_2;
import g6.p_2;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public class SearchScenicLevel2VM extends ScenicLevel2VM {
    public MutableLiveData<List<ScenicExhibitBean>> searchResults = new MutableLiveData<>();

    /**
     * An empty keyword posts an empty list without filtering.
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchResults.postValue(new ArrayList<>());
            return;
        }

        m_2.I(keyword)
                // 切换到IO线程执行耗时操作
                .U(d7.a_2.c())
                // 过滤展品列表中符合关键词的展品，转换为新List<ScenicExhibitBean>
                .V(query -> filterExhibits((String) query))
                // 切回主线程返回结果
                .L(i6.a_2.a())
                // 订阅结果
                .R(
                        results -> postResults((List) results),
                        this::postError
                );
    }

    /**
     * 耗时方法在IO线程执行
     **/
    public final p_2 filterExhibits(String keyword) {
        // Matching is a case-sensitive substring test. Exhibits with a null name are skipped, and
        // a null exhibitList yields an empty list.
        List<ScenicExhibitBean> filtered = new ArrayList<>();
        if (exhibitList != null) {
            for (ScenicExhibitBean exhibitBeanBean : (List<ScenicExhibitBean>) exhibitList) {
                if (exhibitBeanBean.name != null && exhibitBeanBean.name.contains(keyword)) {
                    filtered.add(exhibitBeanBean);
                }
            }
        }
        return m_2.I(filtered);
    }

    /**
     * 成功回调
     **/
    public final void postResults(List<ScenicExhibitBean> results) {
        searchResults.postValue(results);
    }

    /**
     * 错误回调
     **/
    public final void postError(Throwable throwable) {
        // Errors show up as an empty list, just like an empty keyword.
        searchResults.postValue(new ArrayList<>());
    }
}
