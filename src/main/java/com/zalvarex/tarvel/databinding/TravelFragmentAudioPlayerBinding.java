package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of travel_fragment_audio_player; no code reads its views, so it binds none.
 */
public abstract class TravelFragmentAudioPlayerBinding extends ViewDataBinding {


    public TravelFragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
