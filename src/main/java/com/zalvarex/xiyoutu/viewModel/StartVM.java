/*
 * Gates app startup on privacy consent. readyLiveData turns true right away if consent was given
 * before, or after SdkController reports that its SDK initialization has finished.
 */
package com.zalvarex.xiyoutu.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.common.SdkController;

import com.zalvarex.common.base.BaseViewModel;

public class StartVM extends BaseViewModel {
        public MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
        public SdkController startupManager;

        public StartVM() {
            startupManager = new SdkController();
        }

        public void waitForReady() {
            startupManager.initSdk(() ->
                    readyLiveData.postValue(true)
            );
        }

        public void checkAndStart(Context context, SdkController.PrivacyCallback callback) {
            if (startupManager.isPrivacyAgreed()) {
                readyLiveData.postValue(true);
            } else {
                // Without earlier consent, ready is not posted here; the outcome of the dialog
                // goes to the caller's callback.
                startupManager.showPrivacyDialog(context, callback);
            }
        }
}
