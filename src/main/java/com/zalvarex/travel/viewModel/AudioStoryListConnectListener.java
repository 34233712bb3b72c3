/*
 * Connection callback for the audio story list. It stores an AudioStoryListVM and a context, and
 * passes each connect result together with itself to AudioConnectHelper.notifyConnectResult. The
 * success hook calls AudioStoryListVM.togglePlaybackStatic with both stored values.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;

public final class AudioStoryListConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final AudioStoryListVM viewModel;
    public final Context context;

    public AudioStoryListConnectListener(AudioStoryListVM viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        AudioStoryListVM.togglePlaybackStatic(viewModel, context);
    }
}
