/*
 * Connection callback for the audio player list that also carries one AudioItem fixed at
 * construction. Each connect result goes to AudioConnectHelper.notifyConnectResult along with this
 * listener. onConnectSuccess passes the stored view model, context and that same item to
 * AudioPlayerListVM.runPlayItem.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.audio.AudioItem;

public final class AudioPlayerListItemListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final AudioPlayerListVM viewModel;
    public final Context context;
    public final AudioItem item;

    public AudioPlayerListItemListener(AudioPlayerListVM viewModel, Context context, AudioItem item) {
        this.viewModel = viewModel;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        AudioPlayerListVM.runPlayItem(viewModel, context, item);
    }
}
