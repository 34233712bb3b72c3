/*
 * Connection callback for the audio player list screen. It keeps the view model and context it was
 * built with and passes each connect result, with itself, to
 * AudioConnectHelper.notifyConnectResult. Its onConnectSuccess hook hands the two stored values to
 * AudioPlayerListVM.runToggle.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

public final class AudioPlayerListBindListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final AudioPlayerListVM viewModel;
    public final Context context;

    public AudioPlayerListBindListener(AudioPlayerListVM viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        AudioPlayerListVM.runToggle(viewModel, context);
    }
}
