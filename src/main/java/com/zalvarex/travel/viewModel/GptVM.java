/*
 * Shared base for the chat view models: it binds GptService when constructed, exposes the service
 * once connected, and turns speech recognition callbacks into state, text and error LiveData.
 * onServiceConnected assigns service before calling the onServiceBound hook, and
 * onServiceDisconnected calls onServiceLost before clearing it, so both subclass hooks run with
 * the service set. Message creation and generation control go through the service and do nothing
 * while it is unbound; onCleared releases the recognizer and unbinds.
 */
package com.zalvarex.travel.viewModel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.util.NetworkUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.travel.bean.GptChatMessageBean;
import com.zalvarex.travel.service.GptService;
import com.zalvarex.travel.util.AlphaUtils;
import com.zalvarex.travel.util.SpeechRecognition;

public class GptVM extends BaseViewModel {
    public MutableLiveData<String> responseText = new MutableLiveData();
    public MutableLiveData<Integer> state = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData();
    public MutableLiveData<Boolean> connected = new MutableLiveData();
    public MutableLiveData enabled = new MutableLiveData(false);
    /**
     * Voice input (true) or keyboard input (false) on the chat screens; they open in voice mode.
     */
    public MutableLiveData<Boolean> voiceInputActive = new MutableLiveData<>(true);
    public GptService service;
    public SpeechRecognition voiceHelper;

    public GptVM() {
        voiceHelper = new SpeechRecognition(ServiceHelper.getUserId2());
        // Field initializers run before this constructor body, so serviceConnection is already
        // non-null here; BIND_AUTO_CREATE starts the service if it is not running.
        Intent intent = new Intent(MainApplication.mainApplication, GptService.class);
        MainApplication.mainApplication.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final GptService.GptBinder binder = (GptService.GptBinder) service;
            GptVM.this.service = binder.getService();
            onServiceBound();
            // connected turns true only after onServiceBound has run.
            GptVM.this.connected.postValue(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            GptVM.this.connected.postValue(false);
            GptVM.this.onServiceLost();
            GptVM.this.service = null;
        }
    };

    public void onServiceBound() {
    }

    public void onServiceLost() {
    }

    public void postStatus(int status, String message) {
        // postValue is asynchronous, so state.getValue() can still return the previous code until
        // the main thread applies the new one.
        state.postValue(status);
        errorMessage.postValue(message);
    }

    public GptService getService() {
        return service;
    }

    public CharSequence getLastMessageText() {
        if (service == null) {
            return null;
        }
        return service.getCurrentMessage() != null ? service.getCurrentMessage().message : null;
    }

    public boolean isVoiceReady() {
        return voiceHelper.getRecognizing();
    }

    public boolean isServiceBusy() {
        if (service == null) {
            return false;
        }
        return service.isGenerating();
    }

    public GptChatMessageBean createTextMessage(String question) {
        return createMessage("1", question);
    }

    public GptChatMessageBean createMessage(String type, String question) {
        // Sends nothing and returns null when unbound, while a reply is still generating, or for a
        // null or empty question; otherwise the service sends the message and returns it.
        if (getService() == null) {
            return null;
        }

        // 正在生成数据不执行
        if (getService().isGenerating()) {
            return null;
        }

        if (TextUtils.isEmpty(question)) {
            return null;
        }

        return getService().sendUserMessage(type, question);
    }

    public void startVoice() {
        // Starts only when the recognizer is idle, and each start installs a new listener in place
        // of the old one.
        if (!voiceHelper.getRecognizing()) {
            voiceHelper.setListener(new SpeechRecognition.RecognitionListener() {
                @Override
                public void onPartialText(String finalText, String partialText) {
                    // State 5 is set at once by stopVoice(true), so partial results that arrive
                    // after a cancel are dropped; state 2 is posted only once, not on every
                    // partial result.
                    if (Integer.valueOf(5).equals(GptVM.this.state.getValue())) return;
                    GptVM.this.responseText.postValue(partialText);
                    if (!Integer.valueOf(2).equals(GptVM.this.state.getValue())) {
                        postStatus(2, null);
                    }
                }

                @Override
                public void onVolumeChanged(float volume) {
                    AlphaUtils.setAlpha(this, volume);
                }

                @Override
                public void onFinished(boolean isOverTime, String errorMessage) {
                    // A timeout posts 1 and nothing else. Otherwise a clean finish posts 3 unless
                    // cancelled (state 5), and an error posts 4, with the recognizer's message
                    // replaced by a network warning when the device is offline.
                    if (isOverTime) {
                        GptVM.this.postStatus(1, null);
                    }
                    if (!isOverTime && errorMessage == null && !Integer.valueOf(5).equals(GptVM.this.state.getValue())) {
                        GptVM.this.postStatus(3, null);
                    } else if (!isOverTime && errorMessage != null) {
                        String err = !NetworkUtils.isConnected(MainApplication.mainApplication) ? "网络异常，请检查您的网络状态" : errorMessage;
                        GptVM.this.postStatus(4, err);
                    }
                }

                @Override
                public void onFinalText(String text) {
                    GptVM.this.responseText.postValue(text);
                }
            });
            voiceHelper.startListening();
        }
    }

    public void stopVoice(boolean cancel) {
        if (cancel) {
            // setValue, not postValue, makes the cancel visible at once to the listener's checks;
            // it must be called on the main thread.
            state.setValue(5);
        }
        if (voiceHelper.getRecognizing()) {
            voiceHelper.stopListening();
        }
    }

    public void stopGeneration() {
        if (getService() == null) {
            return;
        }
        getService().stopGeneration();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        voiceHelper.release();
        // The service is unbound only once the connection has delivered it.
        if (service != null) {
            MainApplication.mainApplication.unbindService(serviceConnection);
            service = null;
        }
    }
}
