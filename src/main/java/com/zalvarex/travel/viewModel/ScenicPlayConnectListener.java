/*
 * Connection callback for the scenic screen that carries a ScenicDetailsBean fixed at
 * construction. Each connect result goes to AudioConnectHelper.notifyConnectResult along with this
 * listener. onConnectSuccess calls ScenicVM.playScenicDetails with the arguments in the order view
 * model, details, context, which differs from the constructor order.
 */
package com.zalvarex.travel.viewModel;

import android.content.Context;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.bean.ScenicDetailsBean;

public final class ScenicPlayConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final ScenicVM viewModel;
    public final ScenicDetailsBean details;
    public final Context context;

    public ScenicPlayConnectListener(ScenicVM viewModel, ScenicDetailsBean details, Context context) {
        this.viewModel = viewModel;
        this.details = details;
        this.context = context;
    }

    @Override
    public void onConnect(MediaController controller, boolean success, String msg) {
        AudioConnectHelper.notifyConnectResult(this, controller, success, msg);
    }

    @Override
    public final void onConnectSuccess() {
        ScenicVM.playScenicDetails(viewModel, details, context);
    }
}
