package com.zalvarex.common.routeService;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import component.DialogAware;

/**
 * Declares the user service: identity, token, login state and dialogs, profile fields, VIP status,
 * audio preferences, refresh, push registration, and dialog components scoped to a
 * ViewModelStoreOwner. ServiceHelper wraps several of these calls.
 */
public interface IUserService extends IService {

    String getUserId();

    boolean isLogin();

    String getUserToken();

    void clearLogin();

    void initLogin();

    String getUserPhone();

    String getUserName();

    String getUserAge();

    String getUserHeadImageUrl();

    String getUserInterest();

    boolean isVip();

    String getVipName();

    String getVipExpirationTime();

    /**
     * Works with observerUser below, which registers a raw Observer against a LifecycleOwner.
     */
    void postUserDataChange();

    /**
     * Returns a boolean; the overload also passes a tip string.
     */
    boolean showLoginDialog(Context context);

    boolean showLoginDialog(Context context, String tip);

    void observerUser(LifecycleOwner lifecycleOwner, Observer observer);

    void refreshUserData(Context context, ServiceRouter.ResultCallback callback);

    void goCustomService(Context context);

    DialogAware getDistributeCouponDialogComponent(ViewModelStoreOwner storeOwner);

    DialogAware getGiftVipDialogComponent(ViewModelStoreOwner storeOwner);

    String getVoiceId();

    int getNeedBgMusic();

    String getUserSex();

    /**
     * Takes a voice type, a background audio int and a playback speed float in one call.
     */
    void changeUserAudioStyle(String voiceType, int bgAudio, float playSpdLv);

    float getBgMusicVolume();

    String getRegistrationTime();

    String getPayNum();

    String getUserImToken();

    void registerPush(Context context);
}
