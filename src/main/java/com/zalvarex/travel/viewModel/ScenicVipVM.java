/*
 * Decides and tracks VIP access to a scenic spot. When ServiceHelper.isVip2 holds, the access
 * check returns true at once and the remote check is skipped. Otherwise the repository's isVip
 * answers the access check, and checkVip fetches a result map keyed by scenicId. That result is
 * posted to vipResultLiveData for observers registered through observeVipResult. A true entry for
 * the spot is also broadcast on LiveDataBus.
 */
package com.zalvarex.travel.viewModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.repository.ScenicVipRepository;

import java.util.HashMap;
import java.util.Map;

public class ScenicVipVM extends BaseViewModel {
    public  MutableLiveData<IResultData> vipResultLiveData = new MutableLiveData<>();
    public  MutableLiveData openLiveData = new MutableLiveData();
    public ScenicVipRepository repository = new ScenicVipRepository();

    public boolean isVipAccessible(String scenicId) {
        if (ServiceHelper.isVip2()) {
            return true;
        }
        return repository.isVip(scenicId);
    }

    // 供Activity/Fragment订阅
    public void observeVipResult(LifecycleOwner owner, Observer observer) {
        vipResultLiveData.observe(owner, observer);
    }

    public void checkVipOpen(String scenicId) {
        if (ServiceHelper.isVip2()){
            // In this case no request is made and vipResultLiveData is never posted, so observers
            // must not wait on it.
            return;
        }
        repository.checkVip(this,scenicId, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int code, IResultData resultData) {
                if (resultData.getData() != null){
                    // A map with no entry for this spot is dropped without posting, while a null
                    // payload is still posted below.
                    if (((Map)resultData.getData()).get(scenicId) != null){
                        vipResultLiveData.postValue(resultData);
                        if (Boolean.TRUE.equals(((Map<?, ?>) resultData.getData()).get(scenicId))) {
                            // 开通VIP
                            // -----------------发布VIP权限变更事件-----------------
                            Map<String,Boolean> map = new HashMap<>();
                            // Only a true entry is broadcast, as a one-entry map {scenicId: true}
                            // under the key "BUS_SCEBIC_VIP_OPEN".
                            map.put(scenicId,true);
                            LiveDataBus.getInstance().post("BUS_SCEBIC_VIP_OPEN",map);
                        }
                    }
                }else {
                    vipResultLiveData.postValue(resultData);
                }
            }
        });
    }
}
