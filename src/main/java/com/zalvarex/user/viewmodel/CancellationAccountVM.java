/*
 * Drives the account-cancellation screen: it sends an SMS code to the user's phone, submits the
 * cancellation with that code, and runs a 60-second resend countdown. The send time is stored in
 * MmkvStore under CANCEL_ACCOUNT_CODE_TIME, so resumeCountdown can rebuild the remaining countdown
 * when the screen is recreated. The countdown reports through codeButtonText and codeButtonState,
 * and onCleared cancels the last timer started.
 */
package com.zalvarex.user.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;

import net.ellazo.NetworkClient;

public class CancellationAccountVM extends BaseViewModel {
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> cancelResult = new MutableLiveData<>("");

    public MutableLiveData codeButtonText = new MutableLiveData<>("获取验证码");
    /**
     * Button state seen by the view: 0 before any code is sent, 1 while the countdown runs, and 2
     * once it has finished.
     */
    public MutableLiveData codeButtonState = new MutableLiveData<>(0);
    public CountDownTimer countDownTimer;

    public CancellationAccountVM(){
        phoneNumber.setValue(ServiceHelper.getUserPhone());
    }

    public void resumeCountdown(){
        // A missing key reads as 0, so the elapsed time is huge and no countdown resumes.
        long lastStartTime = MmkvStore.getInstance().getLong("CANCEL_ACCOUNT_CODE_TIME",0L);

        long currentTime = System.currentTimeMillis();
        if(currentTime - lastStartTime<60000){
            // Example: a code sent 15000 ms ago leaves 60000 - 15000 = 45000 ms, so the countdown
            // restarts at 45 seconds.
            long remainTime = 60000 - (currentTime - lastStartTime);
            startCountdown(remainTime);
            codeButtonState.postValue(1);
        }
    }

    public MutableLiveData<IResultData<Object>> cancelAccount(String phone,String code){
        Map<String, String> map = new HashMap<>();
        map.put("mobileNumber", phone);
        map.put("smsCaptcha", code);
        // The user id comes from the session rather than from the method arguments.
        map.put("userId", ServiceHelper.getUserId2());
        map.put("appKey", "tour");

        return request(getApi(ApiService.class).cancelAccount(map));
    }

    public MutableLiveData<ResponseData> sendCancelCode(String phone){
        MutableLiveData<ResponseData> resultLiveData = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("bizCode", "tour_unified_verification_code");

        NetworkClient.requestWithListener(NetworkClient.create(ApiService.class).sendVerifyCode(map), this, true, new NetworkClient.ResponseCallback() {
            @Override
            public void success(Object result) {
                resultLiveData.postValue(ResponseData.createSuccess());
                // The send time is saved only after the server accepts the request, so a failed
                // send never triggers a countdown through resumeCountdown.
                MmkvStore.getInstance().putLong("CANCEL_ACCOUNT_CODE_TIME",System.currentTimeMillis());
                showToast("验证码已发送");
                startCountdown(60000);
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                resultLiveData.postValue(ResponseData.createError(errorCode,errorMsg));
            }
        });

        return resultLiveData;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(long time) {
        codeButtonState.postValue(1);
        // Ticks every 1000 ms. The field keeps only the most recent timer, and that is the one
        // onCleared cancels.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 44999 ms remaining shows as 44.
                codeButtonText.postValue(String.format("重新获取(%d)", millisUntilFinished / 1000));
                codeButtonState.postValue(1);
            }

            @Override
            public void onFinish() {
                codeButtonState.postValue(2);
                codeButtonText.postValue("重新获取");
            }
        }.start();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling here stops the ticks from posting to LiveData after the view model is
        // cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
