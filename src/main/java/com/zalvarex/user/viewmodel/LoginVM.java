/*
 * Runs the login flow: sendSmsCode requests a login SMS, loginWithSms or loginWithToken signs the
 * user in, and logout ends the session on the server. A successful login first stores the user in
 * UserSession, then reports the result, loads the post-login ad, broadcasts BUS_USER_DATA_CHANGE
 * and pushes the user info to active mini programs. Login and ad results go to loginCallback when
 * one is set and otherwise to the matching LiveData, so a screen picks one channel through
 * setLoginCallback.
 */
package com.zalvarex.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.routeService.IUnimpService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.ConvertManager;
import com.zalvarex.common.util.ReportManager;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.response.LoginSuccessAdRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import api.ApiService;

import auth.UserSession;

import app.tour.TourEvent;

import net.ellazo.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVM extends BaseViewModel {
    public String phoneNumber;
    /**
     * smsCodeResult and logoutResult always receive their results; loginResult and adResult
     * receive them only when loginCallback is null.
     */
    public MutableLiveData<ResponseData> smsCodeResult = new MutableLiveData<>();
    public MutableLiveData<ResponseData> loginResult = new MutableLiveData<>();
    public MutableLiveData<ResponseData> adResult = new MutableLiveData<>();
    public MutableLiveData<ResponseData> logoutResult = new MutableLiveData<>();

    /**
     * When set, this callback replaces loginResult and adResult as the receiver of login and ad
     * results.
     */
    public LoginCallback loginCallback;

    public interface LoginCallback {
        void onLoginFinished(boolean success, String errorMsg);

        void onAdLoaded(LoginSuccessAdRes ad);
    }

    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }

    public void sendSmsCode(String phoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("bizCode", "login");

        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).sendLoginCode(map), this, true, new NetworkClient.ResponseCallback() {
            @Override
            public void success(Object result) {
                // The send time is stored under LOGIN_CODE_TIME only on success, so a failed send
                // leaves any earlier time in place.
                SharedPrefsHelper.getInstance().putLong("LOGIN_CODE_TIME", System.currentTimeMillis()).apply();

                showToast("验证码已发送");

                smsCodeResult.postValue(ResponseData.createSuccess());
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                smsCodeResult.postValue(ResponseData.createError(errorCode, errorMsg));
            }
        });
    }

    public void loginWithSms(String phoneNumber, String smsCode) {
        Map<String, String> map = new HashMap<>();
        // Both login methods send the same fixed app, account type, check type, device and tenant
        // values; only the credential fields differ.
        map.put("appKey", "tour");
        map.put("accountType", "1");
        map.put("loginAccount", phoneNumber);
        map.put("smsCaptcha", smsCode);
        map.put("checkType", "2");
        map.put("device", "ANDROID");
        map.put("tenantId", "5");
        map.put("promotionChannels", ServiceRouter.getInstance().getAppService().getChannel());

        LocationBean locationBean = ServiceRouter.getInstance().getTravelService().getLocationBean();

        if (locationBean != null) {
            // Null text fields of the location are sent as empty strings; without a location none
            // of these keys are sent.
            map.put("province", locationBean.province==null?"":locationBean.province);
            map.put("city", locationBean.city==null?"":locationBean.city);
            map.put("district", locationBean.district==null?"":locationBean.district);
            map.put("address", locationBean.address==null?"":locationBean.address);
            map.put("latitude", locationBean.latitude + "");
            map.put("longitude", locationBean.longitude + "");
        }

        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).smsLogin(map), this, true, new NetworkClient.ResponseCallback<UserInfo>() {
            @Override
            public void success(UserInfo userInfo) throws JSONException {
                // The user is set and saved before any listener is told, so observers and
                // notifyMiniPrograms already see the logged-in session.
                UserSession.setCurrentUser(userInfo);
                UserSession.saveUser();

                if (loginCallback == null) {
                    loginResult.postValue(ResponseData.createSuccess());
                } else {
                    loginCallback.onLoginFinished(true, null);
                }

                Random random = new Random();
                // nextInt(10000) gives a value from 0 to 9999, which setAlias receives as its
                // sequence number, with the user id as the alias.
                int sequence = random.nextInt(10000);

                JPushInterface.setAlias(MainApplication.mainApplication, sequence, userInfo.userId);

                LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);

                // The ad request starts only after the login result has been handed out, so the ad
                // reaches the screen as a separate, later event.
                loadLoginAd();

                notifyMiniPrograms();

                // Registration is reported only for new accounts, with "phone_sms" as the method
                // here and "phone" in loginWithToken.
                if (userInfo.newUser) {
                    ConvertManager.getInstance().reportRegister("phone_sms", true);
                    ReportManager.getInstance().reportEvent("2", null);
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                if (loginCallback == null) {
                    loginResult.postValue(ResponseData.createError(errorCode, errorMsg));
                } else {
                    loginCallback.onLoginFinished(false, errorMsg);
                }
                // A failed login logs EVENT_LOGIN with enabled set to false; this method logs no
                // success event, unlike loginWithToken.
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            }
        });
    }

    /**
     * Sends an empty request map. On failure a callback receives onAdLoaded(null), while LiveData
     * observers get the error response.
     */
    public final void loadLoginAd() {
        HashMap<String, String> reqMap = new HashMap<>();

        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).getLoginSuccessAd(reqMap), this, true, new NetworkClient.ResponseCallback<LoginSuccessAdRes>() {
            @Override
            public void success(LoginSuccessAdRes loginSuccessAdRes) {
                if (loginCallback == null) {
                    adResult.postValue(ResponseData.createSuccess(loginSuccessAdRes));
                } else {
                    loginCallback.onAdLoaded(loginSuccessAdRes);
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                if (loginCallback == null) {
                    adResult.postValue(ResponseData.createError(errorCode, errorMsg));
                } else {
                    loginCallback.onAdLoaded(null);
                }
            }
        });
    }


    /**
     * Signs in with an access token instead of a phone number and SMS code; unlike loginWithSms,
     * it sets no push alias and logs a successful EVENT_LOGIN.
     */
    public void loginWithToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", token);
        map.put("appKey", "tour");
        map.put("accountType", "1");
        map.put("checkType", "2");
        map.put("device", "ANDROID");
        map.put("tenantId", "5");
        map.put("promotionChannels", ServiceRouter.getInstance().getAppService().getChannel());

        LocationBean locationBean = ServiceRouter.getInstance().getTravelService().getLocationBean();

        if (locationBean != null) {
            map.put("province", locationBean.province==null?"":locationBean.province);
            map.put("city", locationBean.city==null?"":locationBean.city);
            map.put("district", locationBean.district==null?"":locationBean.district);
            map.put("address", locationBean.address==null?"":locationBean.address);
            map.put("latitude", locationBean.latitude + "");
            map.put("longitude", locationBean.longitude + "");
        }

        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).tokenLogin(map), this, true, new NetworkClient.ResponseCallback<UserInfo>() {
            @Override
            public void success(UserInfo userInfo) throws JSONException {
                UserSession.setCurrentUser(userInfo);
                UserSession.saveUser();

                if (loginCallback == null) {
                    loginResult.postValue(ResponseData.createSuccess());
                } else {
                    loginCallback.onLoginFinished(true, null);
                }

                loadLoginAd();

                LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);

                notifyMiniPrograms();

                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(true));

                if (userInfo.newUser) {
                    ConvertManager.getInstance().reportRegister("phone", true);
                    ReportManager.getInstance().reportEvent("2", null);
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                if (loginCallback == null) {
                    loginResult.postValue(ResponseData.createError(errorCode, errorMsg));
                } else {
                    loginCallback.onLoginFinished(false, errorMsg);
                }

                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_LOGIN.setEnabled(false));
            }
        });
    }

    public void logout() {
        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).logout(), this, true, new NetworkClient.ResponseCallback() {
            @Override
            public void success(Object result) {
                // The local session is cleared only when the server accepts the logout; on error
                // the user stays logged in locally.
                UserSession.logout();

                logoutResult.postValue(ResponseData.createSuccess());
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                logoutResult.postValue(ResponseData.createError(errorCode, errorMsg));
            }
        });
    }

    /**
     * Pushes the current user's fields to every active mini program as a user_info_event. With no
     * logged-in user an empty JSON object is sent, and nothing happens when the mini-program
     * service is absent.
     */
    public void notifyMiniPrograms() {
        IUnimpService unimpService = ServiceRouter.getInstance().getUnimpService();

        if (unimpService == null) {
            return;
        }

        JSONObject userInfo = new JSONObject();

        try {
            if (UserSession.isLoggedIn()) {
                userInfo.put("userId", UserSession.getCurrentUser().userId);
                userInfo.put("imToken", UserSession.getCurrentUser().imToken);
                userInfo.put("userName", UserSession.getCurrentUser().userName);
                userInfo.put("userToken", UserSession.getCurrentUser().token);
                userInfo.put("userPhone", UserSession.getCurrentUser().phone);
                userInfo.put("userHead", UserSession.getCurrentUser().headImageUrl);
            }
        } catch (JSONException e) {
            // A JSON error is rethrown unchecked, which stops the notification to every mini
            // program.
            throw new RuntimeException(e);
        }

        String[] appIds = unimpService.getActiveAppIds();

        for (String appId : appIds) {
            unimpService.sendToMp(appId, "user_info_event", userInfo);
        }
    }
}
