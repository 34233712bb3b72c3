/*
 * Connection callback for the level-two scenic screen. It keeps a ScenicLevel2VM and a context,
 * and passes each connect result together with itself to AudioConnectHelper.notifyConnectResult.
 * Its success hook calls ScenicLevel2VM.togglePlayFor with the stored pair.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

public final class ScenicLevel2ConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final ScenicLevel2VM viewModel;
    public final Context context;

    public ScenicLevel2ConnectListener(ScenicLevel2VM viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        ScenicLevel2VM.togglePlayFor(viewModel, context);
    }
}
