/*
 * Process-wide holder for the current tour line, its play status and the navigation path, exposed
 * as LiveData so several screens observe the same values. getInstance creates the single instance
 * lazily with double-checked locking on the class, relying on the volatile field. The line is set
 * with setValue, which LiveData requires on the main thread, while status and path use postValue
 * and may come from any thread.
 */
package com.zalvarex.travel.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.NaviPathInfo;
import com.zalvarex.travel.bean.ScenicLineData;

public class ScenicLineStore extends BaseRepository {
    public volatile static ScenicLineStore instance;

    public final MutableLiveData<ScenicLineData> scenicLineLiveData = new MutableLiveData<>();
    public final OptionalMutableLiveData<Integer> playStatusLiveData = new OptionalMutableLiveData<>();
    public final MutableLiveData<NaviPathInfo> naviPathLiveData = new MutableLiveData<>();

    public static ScenicLineStore getInstance() {
        if (instance == null) {
            synchronized (ScenicLineStore.class) {
                if (instance == null)
                    instance = new ScenicLineStore();
            }
        }
        return instance;
    }

    /**
     * Null until setScenicLine has first been called.
     */
    public ScenicLineData getScenicLine() {
        return scenicLineLiveData.getValue();
    }

    public LiveData<ScenicLineData> getScenicLineLiveData() {
        return scenicLineLiveData;
    }

    public LiveData<NaviPathInfo> getNaviPathLiveData() {
        return naviPathLiveData;
    }

    public OptionalMutableLiveData<Integer> getStatusLiveData() {
        return playStatusLiveData;
    }

    public void postNaviPath(NaviPathInfo naviPathInfo) {
        naviPathLiveData.postValue(naviPathInfo);
    }

    public void setScenicLine(ScenicLineData data) {
        scenicLineLiveData.setValue(data);
    }

    public void postStatus(int playStatus) {
        playStatusLiveData.postValue(playStatus);
    }
}
