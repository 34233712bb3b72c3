package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of an audio list page: the list of audio items.
 */
public abstract class TravelFragmentAudioPlayerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView audioList;

    public TravelFragmentAudioPlayerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView audioList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioList = audioList;
    }
}
