package com.zalvarex.payment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.payment.PaymentApi;

import com.zalvarex.common.base.BaseViewModel;
import com.base.library.http.model.IResultData;
import com.zalvarex.payment.bean.BankCard;
import com.zalvarex.payment.bean.CanSignBank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ellazo.NetworkClient;

/**
 * Holds the list of banks that can be signed, the pre-pay order id and the pay scene. Each method
 * returns the LiveData that request builds for its API call.
 */
public class BankCardVm extends BaseViewModel {
    public ArrayList canSignBanks = new ArrayList();
    public String payScene;
    public String preId;

    public MutableLiveData<IResultData<List<CanSignBank>>> queryCanSignBanks(HashMap params) {
        return request(NetworkClient.getService(PaymentApi.class).queryBaseBank(params));
    }

    public MutableLiveData<IResultData<List<BankCard>>> queryBankList() {
        return request(NetworkClient.getService(PaymentApi.class).searchOrdinarySign());
    }

    public MutableLiveData<IResultData<Object>> cancelSign(String contractNo) {
        return request(NetworkClient.getService(PaymentApi.class).cancelSign(contractNo));
    }
}
