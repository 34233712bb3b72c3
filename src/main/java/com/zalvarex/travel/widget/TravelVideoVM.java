/*
 * View model that pauses other audio through AudioCoordinatorManage for its whole lifetime, and
 * asks ScenicApi for a video's URL.
 */
package com.zalvarex.travel.widget;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;

public class TravelVideoVM extends BaseViewModel {

    public TravelVideoVM() {
        // Uses the same "id_travel_video" key that onCleared passes when resuming, so the pause
        // and the resume must stay paired.
        AudioCoordinatorManage.getInstance().requestForcedInterruption("id_travel_video", null, AudioCoordinatorManage.FORCE_INTERRUPT_TYPE_PAUSE);
    }

    public MutableLiveData<IResultData<Map<String, String>>> fetchVideoInfo(String name, String type) {
        Map<String, Object> maps = new HashMap<>();
        List<String> temp = new ArrayList<>();
        // The request body wraps the single name in a list under objectKeyList, next to type.
        temp.add(name);
        maps.put("objectKeyList", temp);
        maps.put("type", type);
        return request(NetworkClient.getService(ScenicApi.class).getVoiceUrl(maps));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AudioCoordinatorManage.getInstance().requestResumeAfterForcedInterruption("id_travel_video");
    }
}
