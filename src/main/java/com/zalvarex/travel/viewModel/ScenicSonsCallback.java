/*
 * Turns a successful child-list reply into one AudioGroup for the parent spot in scenicBean, emits
 * it and completes. The list first goes through prepareScenicList, which marks access and may
 * reorder it in place. The same children are also posted to scenicDetailsMap, keyed by scenicId. A
 * failed reply or missing data ends the stream with an error.
 */
package com.zalvarex.travel.viewModel;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.bean.ScenicDetailsBean;

import io.reactivex.FlowableEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenicSonsCallback implements BaseRepository.LoadCallback {
    public final AudioScenicVM scenicVM;
    public final ScenicDetailsBean scenicBean;
    public final FlowableEmitter emitter;

    public ScenicSonsCallback(AudioScenicVM scenicVM, ScenicDetailsBean scenicBean, FlowableEmitter emitter) {
        this.scenicVM = scenicVM;
        this.scenicBean = scenicBean;
        this.emitter = emitter;
    }

    @Override
    public void onLoadData(int requestCode, IResultData responseData) {
        if (responseData.isSuccess() && responseData.getData() != null) {
            // prepareScenicList changes the reply's list in place. Both the group built next and
            // the map loop below therefore use items that are already marked and sorted.
            List list = scenicVM.prepareScenicList(scenicBean.scenicId, (List) responseData.getData());
            AudioGroup group = AudioControllerUtil.createScenicAudioData(scenicVM.lastBusinessId, scenicBean, list);
            // 加载子项目详情
            Map map = new HashMap();
            if (responseData.isSuccess() && responseData.getData() != null) {
                for (final ScenicDetailsBean bean : (List<ScenicDetailsBean>) responseData.getData()) {
                    map.put(bean.scenicId, bean);
                }
            }
            // The map is posted before the group is emitted, and it replaces any map posted
            // earlier.
            scenicVM.scenicDetailsMap.postValue(map);
            emitter.onNext(group);
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("Failed to load scenic sons"));
        }
    }
}
