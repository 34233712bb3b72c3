/*
 * Filters the exhibit list inherited from ScenicLevel2VM by a keyword and posts the matches to
 * searchResults. search runs the filter on an RxJava IO thread and delivers the result on the
 * Android main thread. An empty keyword or an error in the chain posts an empty list instead.
 */
package com.zalvarex.travel.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.util.UnstableApi;

import com.zalvarex.travel.bean.ScenicExhibitBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

@UnstableApi
public class SearchScenicLevel2VM extends ScenicLevel2VM {
    public MutableLiveData<List<ScenicExhibitBean>> searchResults = new MutableLiveData<>();

    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            searchResults.postValue(new ArrayList<>());
            return;
        }

        // The keyword is captured when the call is made, and the returned subscription is not
        // kept.
        Observable.just(keyword)
                // 切换到IO线程执行耗时操作
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // 过滤展品列表中符合关键词的展品，转换为新List<ScenicExhibitBean>
                .flatMap(query -> filterExhibits(query))
                // 切回主线程返回结果
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // 订阅结果
                .subscribe(
                        results -> postResults((List) results),
                        this::postError
                );
    }

    /**
     * 耗时方法在IO线程执行
     **/
    public final ObservableSource<List<ScenicExhibitBean>> filterExhibits(String keyword) {
        List<ScenicExhibitBean> filtered = new ArrayList<>();
        // A null exhibit list yields an empty result.
        if (exhibitList != null) {
            for (ScenicExhibitBean exhibitBeanBean : exhibitList) {
                // The match is a case-sensitive substring test, and exhibits with a null name are
                // skipped. Example: the keyword "bell" matches "Bronze bell" but not "Bell tower".
                if (exhibitBeanBean.name != null && exhibitBeanBean.name.contains(keyword)) {
                    filtered.add(exhibitBeanBean);
                }
            }
        }
        return Observable.just(filtered);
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
        // Any error is reported as no matches, so observers see an empty list rather than a
        // failure.
        searchResults.postValue(new ArrayList<>());
    }
}
