/*
 * Holds the state of the profile editing screen and sends profile updates to the server.
 * updateProfile builds the request body from the fields that are filled in plus the current
 * location. loadTravelConfigs fetches the travel preference and job configs together, parses them
 * into preferenceTypes and jobOptions, and reports the combined outcome through profileResult.
 * notifyMiniPrograms tells each active mini program that the user changed.
 */
package com.zalvarex.user.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.bean.SystemConfig;
import com.zalvarex.common.repository.BaseRepository;
import com.zalvarex.common.repository.SystemConfigRepository;
import com.zalvarex.common.routeService.IUnimpService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.user.bean.PreferencesTypeBean;
import com.zalvarex.user.bean.UserInfo;

import api.ApiService;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.network.observer.WeakViewObserver;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class UserDataSettingVM extends BaseViewModel {

    /**
     * Receives one ResponseData per loadTravelConfigs call: success once both configs are parsed,
     * an error otherwise.
     */
    public MutableLiveData profileResult = new MutableLiveData();

    public SystemConfigRepository configRepository = new SystemConfigRepository();

    public List<String> jobOptions;

    public List<PreferencesTypeBean> preferenceTypes;

    public UploadFileInfo uploadFileInfo;

    /**
     * 当前定位
     */
    public LocationBean location;

    /**
     * Null or empty arguments are left out of the map, so the server receives only the fields
     * given. travelPreferencesList is sent as a single string.
     */
    public LiveData<IResultData<UserInfo>> updateProfile(String headImg, String nickName, String age, String sex, String job, String travelPreferencesList) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(headImg)) {
            map.put("headImage", headImg);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(age)) {
            map.put("age", age);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("gender", sex);
        }
        if (!TextUtils.isEmpty(job)) {
            map.put("job", job);
        }
        if (!TextUtils.isEmpty(travelPreferencesList)) {
            map.put("travelPreferences", travelPreferencesList);
        }
        // When a location is set, all six location keys are sent. Null text fields become empty
        // strings, and the coordinates are turned into text by string concatenation.
        if (location != null) {
            map.put("province", location.province == null ? "" : location.province);
            map.put("city", location.city == null ? "" : location.city);
            map.put("district", location.district == null ? "" : location.district);
            map.put("address", location.address == null ? "" : location.address);
            map.put("latitude", "" + location.latitude);
            map.put("longitude", "" + location.longitude);
        }
        return request(getApi(ApiService.class).updateUserInfo(map));
    }

    //加载系统配置信息
    public void loadTravelConfigs() {
        // Each source wraps one cached config load, emits the first result and then completes, so
        // zip pairs one result from each source.
        final Flowable source1 = Flowable.create(emitter
                -> configRepository.loadConfigWithCache("tour:user:travel:preferences:config", this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int revision, IResultData data) {
                emitter.onNext(data);
                emitter.onComplete();
            }
        }), BackpressureStrategy.BUFFER);

        final Flowable source2 = Flowable.create(emitter
                -> configRepository.loadConfigWithCache("tour:user:job:config", this, new BaseRepository.LoadCallback() {
            @Override
            public void onLoadData(int revision, IResultData data) {
                emitter.onNext(data);
                emitter.onComplete();
            }
        }), BackpressureStrategy.BUFFER);

        // zip waits for both configs before parsing; if either load never calls back, nothing is
        // posted.
        Flowable.zip(source1, source2,
                (data1, data2) -> {
                    return parseConfigs((IResultData) data1, (IResultData) data2);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeakViewObserver(this) {
                    public void handleProfile(ResponseData data) {
                        profileResult.postValue(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A thrown error, such as a failure inside parseConfigs, becomes the same
                        // error result that parseConfigs returns for a failed load.
                        profileResult.postValue(ResponseData.createError(-1, "获取数据失败"));
                    }

                    @Override
                    public void onNext(Object o) {
                        handleProfile((ResponseData) o);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * data1 holds the travel preferences as a JSON array of PreferencesTypeBean, and data2 holds
     * the jobs as a comma-separated string, so a config value of "a,b" gives jobOptions [a, b].
     * Both fields change only when both loads succeed.
     */
    public final ResponseData parseConfigs(IResultData data1, IResultData data2) {
        if (data1.isSuccess() && data2.isSuccess()) {
            // Arrays.asList returns a fixed-size list backed by the split array, so jobOptions
            // cannot grow or shrink.
            jobOptions = Arrays.asList(((SystemConfig) (data2).getData()).configValue.split(","));
            Type type = new TypeToken<List<PreferencesTypeBean>>() {
            }.getType();
            preferenceTypes = (List<PreferencesTypeBean>) JsonUtils.getInstance().fromJson(((SystemConfig) (data1).getData()).configValue, type);
            return ResponseData.createSuccess();
        } else {
            return ResponseData.createError(-1, "获取数据失败");
        }
    }

    /**
     * 通知小程序最新的用户信息更新
     */
    public void notifyMiniPrograms() {
        IUnimpService service = ServiceRouter.getInstance().getUnimpService();
        if (service == null) return;
        // Each active app receives a user_change message with an empty JSON object. When there is
        // no mini program service, nothing is sent.
        String[] activeAppIds = service.getActiveAppIds();
        for (String appId : activeAppIds) {
            service.sendToMp(appId, "user_change", new JSONObject());
        }
    }

}
