/*
 * Collects the bank-card form, checks it in a fixed order and drives a three-step signing flow
 * over the payment API. signBankCard posts the card and holder details, sendSmsCode asks for an
 * SMS for the stored send id, and verifySmsCode confirms that id with the entered code. The send
 * id is kept per card type, so setSendId and getSendId must see the same cardType value.
 * startCountDown feeds countDown with the seconds left in a 60-second resend window read from
 * shared preferences. Each network method returns the LiveData that the base class's request
 * builds.
 */
package com.zalvarex.payment.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.payment.PaymentApi;

import com.base.library.util.SharedPrefsHelper;
import com.google.gson.Gson;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.payment.bean.CanSignBank;
import com.zalvarex.payment.bean.PreBindResult;
import com.zalvarex.payment.bean.SignSmsResp;
import com.base.library.http.model.IResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.ellazo.NetworkClient;

import app.network.observer.WeakViewObserver;

import io.reactivex.Flowable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加银行卡 - ViewModel
 */
public class AddBankCardVm extends BaseViewModel {
    /**
     * Card type is stored boxed, and 1 and 2 are the only values the send-id and holder logic
     * recognise; casting get() to int throws if it is ever null, which only validateCardInfo
     * checks for.
     */
    public ObservableField cardType = new ObservableField(1);
    /**
     * The text fields start as empty strings because the validators cast get() to String and call
     * length or isEmpty on it with no null check.
     */
    public ObservableField cardNo = new ObservableField("");
    public ObservableField phone = new ObservableField("");
    public ObservableField smsCode = new ObservableField("");
    public ObservableField holderName = new ObservableField("");
    public ObservableField holderIdCard = new ObservableField("");
    public ObservableBoolean cardValid = new ObservableBoolean(false);
    public ObservableBoolean canSubmit = new ObservableBoolean(false);
    public ObservableBoolean agreed = new ObservableBoolean(false);
    public ObservableField selectedBank = new ObservableField<>();

    /**
     * Send ids are held apart for type 1 and type 2, so switching cardType keeps the other type's
     * id; both start null.
     */
    public String sendIdBankCard;
    public String sendIdHolder;
    public String payScene;


    public AddBankCardVm() {
        sendIdBankCard = null;
        sendIdHolder = null;
    }

    /**
     * phone is sent as both phone and userPhone, and holderName as both userName and owner.
     * channelCode and mchId are added only when a bank is selected, and a null value becomes an
     * empty string.
     */
    public MutableLiveData<IResultData<PreBindResult>> signBankCard() {
        Map params = new HashMap();
        params.put("cardNo", cardNo.get());
        params.put("phone", phone.get());
        params.put("userId", ServiceHelper.getUserId2());
        params.put("userName", holderName.get());
        params.put("userPhone", phone.get());
        if (selectedBank.get() != null) {
            params.put("channelCode", ((CanSignBank) selectedBank.get()).getChannelCode() == null ? "" : ((CanSignBank) selectedBank.get()).getChannelCode());
            params.put("mchId", ((CanSignBank) selectedBank.get()).getMchId() == null ? "" : ((CanSignBank) selectedBank.get()).getMchId());
        }
        params.put("owner", holderName.get());
        params.put("certNo", holderIdCard.get());
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), strEntity);
        return request(NetworkClient.getService(PaymentApi.class).bindSign(requestBody));
    }

    public MutableLiveData<Integer> countDown = new MutableLiveData<>();

    /**
     * Stores the id under type 1 or type 2; any other cardType value drops it.
     */
    public void setSendId(String sendId) {
        if ((int) cardType.get() == 1) {
            this.sendIdBankCard = sendId;
        } else if ((int) cardType.get() == 2) {
            this.sendIdHolder = sendId;
        }
    }

    public MutableLiveData<IResultData<SignSmsResp>> sendSmsCode() {
        return request(NetworkClient.getService(PaymentApi.class).requestSignSms(getSendId()));
    }

    /**
     * Any cardType other than 1 reads the type 2 id, which is still null if setSendId never ran
     * for that type.
     */
    public String getSendId() {
        if ((int) cardType.get() == 1) {
            return sendIdBankCard;
        }
        return sendIdHolder;
    }


    public void startCountDown() {


        // Remaining window in milliseconds: a send 15000 ms ago gives 60000 - 15000 = 45000, so
        // remainSeconds is 45. With no stored time (0), or 60000 ms or more elapsed, time is 0.
        long lastSendTime = SharedPrefsHelper.getInstance().getLong("SP_SMS_WITHHOLD_BANK_TIME", 0L);
        long time = System.currentTimeMillis() - lastSendTime < 60000 ? (60000 - (System.currentTimeMillis() - lastSendTime)) : 0;
        long remainSeconds = time / 1000;
        WeakViewObserver<Long> weakViewObserver = new WeakViewObserver<Long>(this) {
            @Override
            public void onNext(Long aLong) {
                // interval emits 0, 1, 2 … starting with no delay, so with remainSeconds 45 the
                // posted values run 45, 44 … 0, and the tick that reaches 0 disposes the
                // subscription. With remainSeconds 0 only 0 is posted.
                int delayLeft = (int) (remainSeconds - aLong);
                countDown.postValue(delayLeft);
                if (delayLeft <= 0) {
                    dispose();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .onTerminateDetach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weakViewObserver);
    }

    public MutableLiveData<IResultData<Object>> verifySmsCode() {
        return request(NetworkClient.getService(PaymentApi.class).confirmSign(getSendId(), (String) smsCode.get()));
    }

    /**
     * 校验银行卡基础信息（卡号、手机号等）
     */
    public String validateCardInfo() {
        // The checks stop at the first failure and return its message, and each failure clears
        // both cardValid and canSubmit. Success sets cardValid but leaves canSubmit as it was;
        // only checkSmsAndAgreement raises it.
        if (selectedBank.get() == null) {
            cardValid.set(false);
            canSubmit.set(false);
            return "请选择银行卡类别";
        }
        // A card number shorter than 10 characters, such as 9 digits, fails; there is no upper
        // limit and no digit check.
        if (((String) cardNo.get()).length() < 10) {
            cardValid.set(false);
            canSubmit.set(false);
            return "请输入银行卡号";
        }
        // Holder name and ID number are required only for type 2, and the ID must be exactly 15 or
        // 18 characters long.
        if (cardType.get() != null && (int) cardType.get() == 2) {
            if (((String) holderName.get()).isEmpty()) {
                cardValid.set(false);
                canSubmit.set(false);
                return "请输入持卡人姓名";
            }
            if (((String) holderIdCard.get()).isEmpty()) {
                cardValid.set(false);
                canSubmit.set(false);
                return "请输入持卡人身份证号码";
            }
            if (((String) holderIdCard.get()).length() != 15 && ((String) holderIdCard.get()).length() != 18) {
                cardValid.set(false);
                canSubmit.set(false);
                return "请输入正确的持卡人身份证号码";
            }
        }
        if (((String) phone.get()).isEmpty()) {
            cardValid.set(false);
            canSubmit.set(false);
            return "请输入预留手机号";
        }
        // The phone must be exactly 11 characters; its content is not checked.
        if (((String) phone.get()).length() != 11) {
            cardValid.set(false);
            canSubmit.set(false);
            return "请输入正确手机号";
        }
        cardValid.set(true);
        return null;
    }

    /**
     * 校验验证码和协议
     */
    public String checkSmsAndAgreement() {
        // The card checks run first, so canSubmit becomes true only when they, a non-empty code
        // and the agreement tick all pass.
        String error = validateCardInfo();
        if (error != null) {
            return error;
        }
        if (((String) smsCode.get()).isEmpty()) {
            canSubmit.set(false);
            return "请输入验证码";
        }
        if (!agreed.get()) {
            canSubmit.set(false);
            return "请勾选银行卡代扣协议";
        }
        canSubmit.set(true);
        return null;
    }

}
