/*
 * Turns connectivity broadcasts into change callbacks: the connected state is sampled at
 * construction and again on each broadcast, and only a change is passed on, to the fragment when
 * one is set and otherwise to the activity.
 */
package com.base.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {
    public BaseActivity activity;
    public BaseFragmnet fragment;
    /**
     * Last state seen; each broadcast is compared against it, so repeated broadcasts with the same
     * state are dropped.
     */
    public boolean networkConnected;

    public NetworkReceiver(BaseActivity callback) {
        activity = callback;
        networkConnected = NetworkUtils.isNetworkConnected(MainApplication.mainApplication);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean tempConnected = NetworkUtils.isNetworkConnected(MainApplication.mainApplication);
        if(tempConnected != networkConnected){
            networkConnected = tempConnected;

            if (fragment != null) {
                fragment.onReloadRefresh(networkConnected);
            }else{
                if (activity != null) {
                    activity.onNetworkChange(networkConnected);
                }
            }
        }
    }
}
