/*
 * Handles a scanned QR code by sending its raw value to QRWriteOffVM.writeOff and observing the
 * returned LiveData. On success, the result data, cast to Parcelable, goes under the "data" extra
 * to SceniceActivityOrderWriteOffActivity, which reads that key as its order. On failure, the
 * message is toasted and scanning resumes.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseQRCodeScanningActivity;
import com.base.library.bean.QrScanDataBean;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.viewmodel.QRWriteOffVM;

public class QRWriteOffActivity extends BaseQRCodeScanningActivity {

    public QRWriteOffVM viewModel;

    @Override
    public void initData() {
        viewModel = getViewModel(QRWriteOffVM.class);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onSingleResult(QrScanDataBean qrScanDataBean) {
        showLoadingDialog();
        String originalValue = qrScanDataBean.getOriginalValue();
        viewModel.writeOff(originalValue).observe(this, new Observer<IResultData>() {
            @Override
            public void onChanged(IResultData result) {
                hideDialog();
                if (result.isSuccess()) {
                    Bundle data = new Bundle();
                    // The cast throws ClassCastException if the result data is non-null and not
                    // Parcelable.
                    data.putParcelable("data", (Parcelable) result.getData());
                    RouteHelper.startActivityWithExtras(mContext, SceniceActivityOrderWriteOffActivity.class,data);
                } else {
                    showToast(result.getMessage());
                    resumeScan();
                }
            }
        });
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Scanning restarts when the user comes back from the detail screen, because the success
        // path opens that screen without calling resumeScan.
        resumeScan();
    }
}
