/*
 * Implements the travel module's side of ITravelService and is registered as an ARouter route. It
 * opens scenic, museum and university pages, reads location data, and controls audio, the floating
 * window and SDK setup. Most navigation overloads lead into the seven-argument goScenicDetailPage
 * or into goScenicOverviewPage. Each of these checks login, builds a Bundle whose keys depend on
 * the type, and then passes it to goScenicDetailPageToBundle or starts the overview page itself.
 * Location reads share the current value held by the LocationLD singleton, and scenic-id lookups
 * walk the activity stack kept by MainApplication.
 */
package com.zalvarex.travel.routeService;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.UnstableApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.base.library.application.MainApplication;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.travel.activity.AudioPlayerActivity;
import com.zalvarex.travel.activity.MuseumActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.ScenicOverviewActivity;
import com.zalvarex.travel.activity.UniversityDetailsActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.bean.ScenicMapData;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.OpenBgPermissionsDialog;
import com.zalvarex.travel.repository.ScenicVipRepository;
import com.zalvarex.travel.widget.floating.GptFloatingViewController;

import app.scenic.config.ScenicTipStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/tarvel/TravelSerice")
public class TravelService implements ITravelService {

    @Override
    public void changeSceneDialogStatus(String sceneNo) {
        // Records per scene number that the tip was shown; checkSceneFeedDialogStatus reads the
        // same ScenicTipStore entry back.
        ScenicTipStore.markTipShown(sceneNo);
    }

    @Override
    public boolean checkSceneFeedDialogStatus(String sceneNo) {
        return ScenicTipStore.isTipShown(sceneNo);
    }

    @Override
    public com.zalvarex.common.bean.LocationBean getLocationBean() {
        AMapLocation location = LocationLD.getInstance().getValue();
        // A missing province counts as no usable location, so null is returned even when the fix
        // has coordinates.
        if (location != null && location.getProvince() != null) {
            com.zalvarex.common.bean.LocationBean locationBean = new com.zalvarex.common.bean.LocationBean();
            locationBean.country = location.getCountry();
            locationBean.province = location.getProvince();
            locationBean.city = location.getCity();
            locationBean.district = location.getDistrict();
            locationBean.setAddress(location.getAddress());
            locationBean.latitude = location.getLatitude();
            locationBean.longitude = location.getLongitude();
            return locationBean;
        }
        return null;
    }

    @Override
    public String getLocationCity() {
        AMapLocation location = LocationLD.getInstance().getValue();
        // Returns null both when no location has been received yet and when the fix has no city.
        if (location != null && location.getCity() != null) {
            return location.getCity();
        }
        return null;
    }

    @Override
    public String getLocationProvince() {
        AMapLocation location = LocationLD.getInstance().getValue();
        if (location != null && location.getProvince() != null) {
            return location.getProvince();
        }
        return null;
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public List<String> getUseScenicIdList() {
        // Collects the scenic ids in use from the current audio play group and from the activity
        // stack. The list can hold duplicates: if a scenic group is playing and one
        // AudioPlayerActivity is open, that group's business id is added here and again in the
        // loop, and a ScenicActivity for the same scenic adds a third copy.
        List<String> scenicIdList = new ArrayList<>();
        if (AudioGroupIDFactory.getInstance().checkTypeScenic(AudioControllerUtil.getPlayGroupId())) {
            scenicIdList.add(AudioGroupIDFactory.getInstance().getBusinessId(AudioControllerUtil.getPlayGroupId()));
        }

        // Only ScenicActivity and AudioPlayerActivity instances contribute, and a ScenicActivity
        // with a null id is skipped.
        for (Activity activity : MainApplication.mainApplication.getActivitys()) {
            if (activity instanceof ScenicActivity) {
                String scenicID = ((ScenicActivity) activity).getScenicId();
                if (scenicID != null) {
                    scenicIdList.add(scenicID);
                }
            } else if (activity instanceof AudioPlayerActivity) {
                String groupId = AudioControllerUtil.getPlayGroupId();
                if ((AudioGroupIDFactory.getInstance().checkTypeScenic(groupId))) {
                    scenicIdList.add(AudioGroupIDFactory.getInstance().getBusinessId(groupId));
                }
            }
        }
        return scenicIdList;
    }

    @Override
    public void goScenicDetailPage(Context context, String scenicId, String levelCode) {
        // Zero coordinates mean none, because the seven-argument overload stores latitude and
        // longitude only when both are non-zero.
        goScenicDetailPage(context, scenicId, levelCode, 0, 0);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void goScenicDetailPageForUni(Context context, String appId, String scenicId, String type) {
        // The type argument picks the page, and appId reaches the seven-argument overload as its
        // systemId.
        goScenicDetailPage(context, scenicId, type, 0, 0, null, appId);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void jumpScenicActivity(Context context, String scenicId, Bundle bundle) {
        // Without an id there is nothing to match or open, so the call is dropped.
        if (scenicId == null) {
            return;
        }
        // If a ScenicActivity already shows this id, FinishAllActivity_later is called with it and
        // no second ScenicActivity is started for that id.
        for (Activity activity : MainApplication.mainApplication.getActivitys()) {
            if (activity instanceof ScenicActivity && scenicId.equals(((ScenicActivity) activity).getScenicId())) {
                MainApplication.mainApplication.FinishAllActivity_later(activity);
                return;
            }
        }

        RouteHelper.startActivity(context, ScenicActivity.class, bundle);
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void goScenicDetailPageToBundle(Context context, String type, Bundle bundle) {
        // The activity is chosen by type alone. Any other type, including null, falls through to
        // the scenic page, which reads its id from the bundle's scenicId key.
        if ("university".equals(type)) {
            //大学
            RouteHelper.startActivity(context, UniversityDetailsActivity.class, bundle);
        } else if ("museum".equals(type)) {
            //博物馆
            RouteHelper.startActivity(context, MuseumActivity.class, bundle);
        } else {
            jumpScenicActivity(context, bundle.getString("scenicId"), bundle);
        }
    }

    @Override
    public void goScenicOverviewPage(Context context, String scenicId, String levelCode) {
        // levelCode is passed as the type and null as systemId, so no app id key is added.
        goScenicOverviewPage(context, null, scenicId, levelCode);
    }

    @Override
    public void goScenicDetailPage(Context context, String scenicId, String type, double latitude, double longitude) {
        goScenicDetailPage(context, scenicId, type, latitude, longitude, null,  null);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void goScenicDetailPage(Context context, String scenicId, String type, ScenicMapData scenicMapData) {
        goScenicDetailPage(context, scenicId, type, 0, 0, scenicMapData, null);
    }

    @OptIn(markerClass = UnstableApi.class)
    public void goScenicDetailPage(Context context, String scenicId, String type, double latitude, double longitude,
            ScenicMapData scenicMapData, String systemId) {
        // A user who is not logged in gets the login dialog and nothing opens;
        // goScenicOverviewPage uses the same check.
        if (!ServiceHelper.isLogin2()) {
            ServiceHelper.showLoginDialog2(context);
            return;
        }

        if ("university".equals(type)) {
            //大学
            Bundle bundle = new Bundle();
            // University pages receive the id under the key id, while museum and scenic pages use
            // scenicId.
            bundle.putString("id", scenicId);
            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }
            goScenicDetailPageToBundle(context, type, bundle);

        } else if ("museum".equals(type)) {
            //博物馆
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", scenicId);
            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }
            goScenicDetailPageToBundle(context, type, bundle);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", scenicId);

            // Both coordinates must be non-zero. For example, latitude 30.5 with longitude 0.0
            // stores neither, so the page gets no position.
            if (latitude != 0.0 && longitude != 0.0) {
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
            }

            if (scenicMapData != null) {
                // Only the scenic branch carries the parent map data, as a Parcelable.
                bundle.putParcelable("parent", scenicMapData);
            }

            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }

            // Here the type is neither university nor museum, so goScenicDetailPageToBundle always
            // routes this to jumpScenicActivity.
            goScenicDetailPageToBundle(context, type, bundle);
        }
    }

    @Override
    public void goScenicOverviewPage(Context context, String systemId, String scenicId, String type) {
        if (!ServiceHelper.isLogin2()) {
            ServiceHelper.showLoginDialog2(context);
            return;
        }
        // University and museum types use the same detail-page routing as goScenicDetailPage; only
        // other types open ScenicOverviewActivity.
        if ("university".equals(type)) {
            //大学
            Bundle bundle = new Bundle();
            bundle.putString("id", scenicId);
            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }
            goScenicDetailPageToBundle(context, type, bundle);

        } else if ("museum".equals(type)) {
            //博物馆
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", scenicId);
            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }
            goScenicDetailPageToBundle(context, type, bundle);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", scenicId);
            // For the overview page the type is kept under scenicTag, unlike the detail path,
            // which does not store it.
            bundle.putString("scenicTag", type);
            if (!TextUtils.isEmpty(systemId)) {
                bundle.putString("UNMP_APPID_KEY", systemId);
            }
            RouteHelper.startActivity(context, ScenicOverviewActivity.class, bundle);
        }
    }

    @Override
    public void goShareScenic(String scenicId) {
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void stopAudio(Context context) {
        AudioControllerUtil.stop(context);
    }

    @Override
    public void putScenicVipId(Map<String, Boolean> map) {
        if (map != null) {
            try {
                // One repository instance writes every entry.
                ScenicVipRepository scenicVipRepository = new ScenicVipRepository();
                for (String key : map.keySet()) {
                    // A null value makes booleanValue throw. The empty catch absorbs it, so keys
                    // later in the map's iteration order are not stored.
                    boolean isVip = map.get(key).booleanValue();
                    scenicVipRepository.setVip(key, isVip);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void clearUserRelatedData() {

    }

    @Override
    public Dialog showFeedbackDialog(Context mActivity, CharSequence title, CharSequence message,
            String okBtnStr, String cancelBtnStr,
            boolean isShowCloseBtn, DialogInterface.OnClickListener onClickListener) {
        return FeedBackTipsDialog.showDialog(mActivity, title, message, okBtnStr, cancelBtnStr,
                isShowCloseBtn, onClickListener);
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void hideGPTFloating(boolean iSkipAnim) {
        GptFloatingViewController.getInstance().removeFloatingView(iSkipAnim);
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void showGPTFloating() {
        GptFloatingViewController.getInstance().showFloatingView();
    }

    @Override
    public void initSpeedSDK() {
        // The application instance is passed for both parameters.
        SpeechEngineGenerator.PrepareEnvironment(MainApplication.mainApplication,
                MainApplication.mainApplication);
    }

    @Override
    public void openBgPermissionsDialog(FragmentActivity activity) {
        OpenBgPermissionsDialog dialog = new OpenBgPermissionsDialog();
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void updatePrivacyShow(Context context) {
        // The location, navigation and search SDKs each keep their own consent state, so all are updated.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyShow(context, true, true);
    }

    @Override
    public void updatePrivacyAgree(Context context) {
        // Agreement is granted for all three SDKs together, to match the consent shown above.
        AMapLocationClient.updatePrivacyAgree(context, true);
        NaviSetting.updatePrivacyAgree(context, true);
        ServiceSettings.updatePrivacyAgree(context, true);
    }
}
