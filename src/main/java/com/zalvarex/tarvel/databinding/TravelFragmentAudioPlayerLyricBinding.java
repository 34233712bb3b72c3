/*
 * Holds the lyric page's views, passed in by a subclass: the root frame, title and description
 * text, a KrcView for timed lyrics and a NestedScrollView that wraps the plain lyric text. Callers
 * choose what to show by filling either krcView or lyricText on these final fields.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.lrc.KrcView;

/**
 * Base binding of the lyric page: title, description, timed lyric view and the plain lyric text in
 * its scroll view.
 */
public abstract class TravelFragmentAudioPlayerLyricBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView describeText;
    /**
     * Timed lyric view from the shared widget library.
     */
    @NonNull
    public final KrcView krcView;
    /**
     * Scroll container that lets long plain lyric text scroll.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView lyricText;

    /**
     * Every view is stored once in a final field; the subclass chooses _localFieldCount.
     */
    public TravelFragmentAudioPlayerLyricBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootView, TextView titleText, TextView describeText, KrcView krcView, NestedScrollView scrollView, TextView lyricText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.titleText = titleText;
        this.describeText = describeText;
        this.krcView = krcView;
        this.scrollView = scrollView;
        this.lyricText = lyricText;
    }
}
