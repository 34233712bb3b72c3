/*
 * Bridges an audio controller connection to TourGuideFragment. onConnect hands the controller,
 * success flag and error message, along with this listener, to AudioConnectHelper.
 * onConnectSuccess asks the fragment to play the audio for the city captured at construction.
 */
package com.zalvarex.travel.fragment;

import androidx.media3.session.MediaController;

import com.zalvarex.travel.audio.AudioConnectHelper;
import com.zalvarex.travel.audio.AudioControllerManage;
import com.zalvarex.travel.bean.CityDetailsBean;

public final class TourGuideConnectListener implements AudioControllerManage.OnConnectListenerSuccess {
    public final TourGuideFragment tourGuideFragment;

    /**
     * Kept from construction and used only when onConnectSuccess is called.
     */
    public final CityDetailsBean cityDetails;

    public TourGuideConnectListener(TourGuideFragment tourGuideFragment, CityDetailsBean cityDetails) {
        this.tourGuideFragment = tourGuideFragment;
        this.cityDetails = cityDetails;
    }

    @Override
    public void onConnect(final MediaController controller, boolean succeeded, String errorMsg) {
        AudioConnectHelper.notifyConnectResult(this, controller, succeeded, errorMsg);
    }

    @Override
    public final void onConnectSuccess() {
        tourGuideFragment.playCityAudio(cityDetails);
    }
}
