/*
 * Declares the travel module service that other modules reach through ServiceRouter. It covers
 * audio, per-scenic dialog flags and VIP ids, navigation to scenic overview and detail pages,
 * location lookups, a floating view, sharing, permission and feedback dialogs, privacy flags and
 * clearing user data. Navigation overloads add an entry source, a marker id, coordinates, a JSON
 * string or a Bundle.
 */
package com.zalvarex.common.routeService;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.bean.LocationBean;

import java.util.List;
import java.util.Map;

public interface ITravelService extends IService {

    void stopAudio(Context context);

    /**
     * Reads the flag that changeSceneDialogStatus writes; both are keyed by the scenic sid.
     */
    boolean checkSceneFeedDialogStatus(String sid);

    void changeSceneDialogStatus(String sid);

    /**
     * Takes Boolean flags keyed by string ids.
     */
    void putScenicVipId(Map<String, Boolean> data);

    /**
     * 获取正在使用的景区id列表
     */
    List<String> getUseScenicIdList();

    /**
     * 前往景区概览页面
     * @param sid 景区sid
     */
    void goScenicOverviewPage(Context context, String sid, String source);

    void goScenicOverviewPage(Context context, String sid, String source, String markerId);

    /**
     * 前往景区详情页面
     * @param sid 景区sid
     */
    void goScenicDetailPage(Context context, String sid, String source);

    /**
     * Same as the three-argument overload, plus a latitude and longitude pair.
     */
    void goScenicDetailPage(Context context, String sid, String source, double latitude, double longitude);

    /**
     * quick app/mini prgram
     */
    void goScenicDetailPageForUni(Context context, String sid, String markerId, String beanJson);


    void goScenicDetailPageToBundle(Context context, String sid, Bundle bundle);


    void initSpeedSDK();

    /**
     * 获取定位所在的城市
     */
    String getLocationCity();

    /**
     * 获取定位所在的省份
     */
    String getLocationProvince();

    LocationBean getLocationBean();

    void showGPTFloating();

    void hideGPTFloating(boolean isPause);

    void goShareScenic(String sid);

    void openBgPermissionsDialog(FragmentActivity activity);

    /**
     * Returns the Dialog so the caller can keep and dismiss it; a single listener gets clicks from
     * both buttons and tells them apart by the which argument.
     */
    Dialog showFeedbackDialog(Context context, CharSequence title, CharSequence message, String positiveText,
                              String negativeText, boolean outSideCancelable,
                              DialogInterface.OnClickListener listener);

    void updatePrivacyAgree(Context context);

    void updatePrivacyShow(Context context);

    void clearUserRelatedData();
}
