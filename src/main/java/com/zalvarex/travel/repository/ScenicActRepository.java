/*
 * Holds scenic activity state for the whole process. Line details and line points sit in LiveData
 * for observers, and sports data is both posted to LiveData and saved as JSON in MMKV per key.
 * setLineDetails and setLinePoint use setValue, which LiveData requires on the main thread, while
 * postSportsData uses postValue and may be called from any thread.
 */
package com.zalvarex.travel.repository;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.JsonUtils;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ActSportsData;

public class ScenicActRepository extends BaseRepository {
    public final MutableLiveData lineDetailsData = new MutableLiveData<>();
    public final MutableLiveData linePointData = new MutableLiveData();
    public final MutableLiveData sportsData = new MutableLiveData();
    public static ScenicActRepository instance;

    /**
     * Double-checked locking creates the shared instance once; later calls return that same
     * object.
     */
    public static ScenicActRepository getInstance() {
        if (instance == null) {
            synchronized (ScenicActRepository.class) {
                if (instance == null) {
                    instance = new ScenicActRepository();
                }
            }
        }
        return instance;
    }

    public ActLineDetailsBean getLineDetails() {
        return (ActLineDetailsBean) lineDetailsData.getValue();
    }

    public void setLineDetails(ActLineDetailsBean lineDetails) {
        lineDetailsData.setValue(lineDetails);
    }

    public ActLinePointBean getLinePoint() {
        return (ActLinePointBean) linePointData.getValue();
    }

    public void setLinePoint(ActLinePointBean linePoint) {
        linePointData.setValue(linePoint);
    }

    public MutableLiveData getLinePointLiveData() {
        return linePointData;
    }

    public MutableLiveData getSportsLiveData() {
        return sportsData;
    }

    public ActSportsData loadSportsData(String key, String recordId) {
        // Falls back to an empty string when nothing is stored under key in the check-in sports
        // MMKV space.
        String json = MmkvStore.getInstance().getString("MMKV_ID_SCENIC_ACT_CHECK_IN_SPORTS", key, "");
        try {
            ActSportsData data = JsonUtils.getInstance().fromJson(json, ActSportsData.class);
            // A stored record whose recordId differs is treated as absent, so older data under the
            // same key is never returned for a new record.
            if (data != null && data.recordId != null && data.recordId.equals(recordId)) {
                return data;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void saveSportsData(String key, String recordId, ActSportsData data) {
        if (data != null) {
            // recordId is written into the caller's bean before it is turned into JSON, so
            // loadSportsData can match it later.
            data.recordId = recordId;
            String json = JsonUtils.getInstance().toJson(data);
            MmkvStore.getInstance().putString("MMKV_ID_SCENIC_ACT_CHECK_IN_SPORTS", key, json);
        } else {
            // Null data stores an empty string, which loadSportsData then reads back as null.
            MmkvStore.getInstance().putString("MMKV_ID_SCENIC_ACT_CHECK_IN_SPORTS", key, "");
        }
    }

    public void postSportsData(ActSportsData data) {
        sportsData.postValue(data);
    }
}
