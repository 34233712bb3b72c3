package com.zalvarex.travel.helper;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

/**
 * The two flags are fixed at construction. Once connected they are passed to startScenicAutoPlay in
 * the same order. onConnect leaves the result handling to AudioConnectHelper.
 */
public final class ScenicAudioConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final ScenicAudioHelper audioHelper;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ScenicAudioConnectListener(ScenicAudioHelper audioHelper, boolean firstFlag, boolean secondFlag) {
        this.audioHelper = audioHelper;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void onConnect(MediaController controller, boolean connected, String message) {
        AudioConnectHelper.notifyConnectResult(this, controller, connected, message);
    }

    @Override
    public final void onConnectSuccess() {
        audioHelper.startScenicAutoPlay(firstFlag, secondFlag);
    }
}
