/*
 * Connection callback for the free listening screen. It holds a ListenFreeVM and a context, and
 * hands each connect result together with itself to AudioConnectHelper.notifyConnectResult. The
 * success hook calls ListenFreeVM.dispatchPlayPause with the stored pair.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

public final class ListenFreeReadyListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final ListenFreeVM viewModel;
    public final Context context;

    public ListenFreeReadyListener(ListenFreeVM viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        ListenFreeVM.dispatchPlayPause(viewModel, context);
    }
}
