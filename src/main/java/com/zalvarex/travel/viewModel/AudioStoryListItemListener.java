/*
 * Connection callback for the audio story list that holds a view model, a context and an AudioItem
 * captured at construction. Each connect result is passed with this listener to
 * AudioConnectHelper.notifyConnectResult. onConnectSuccess forwards all three stored values to
 * AudioStoryListVM.playItemStatic.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.audio.AudioItem;

public final class AudioStoryListItemListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final AudioStoryListVM viewModel;
    public final Context context;
    public final AudioItem item;

    public AudioStoryListItemListener(AudioStoryListVM viewModel, Context context, AudioItem item) {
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
        AudioStoryListVM.playItemStatic(viewModel, context, item);
    }
}
