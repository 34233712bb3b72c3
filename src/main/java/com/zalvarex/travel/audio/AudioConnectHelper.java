/*
 * Reports the outcome of a media controller connection: success calls the listener's
 * onConnectSuccess, failure shows the message as a toast on the top activity.
 */
package com.zalvarex.travel.audio;

import androidx.media3.session.MediaController;

import app.ui.ToastUtils;

public abstract class AudioConnectHelper {

    public static void notifyConnectResult(AudioControllerManage.OnConnectListenerSuccess listener, MediaController mediaController, boolean connectSuccess, String message) {
        if (connectSuccess) {
            listener.onConnectSuccess();
        } else {
            ToastUtils.showToastOnTopActivity(message);
        }
    }
}
