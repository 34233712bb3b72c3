/*
 * Holds final references to eleven views of a city guide layout. There is a base view, a row with
 * a tinted marker icon and name text, a description text and a linear basic-info row. It also has
 * two clickable linear rows, an animation view, and texts for the audio label and lyric. The
 * subclass locates each view and passes it in the constructor's fixed order. This class stores no
 * data and changes no view.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.base.library.widget.TintImageView;

public abstract class TravelLayoutTourGuideCityBinding extends ViewDataBinding {
    /**
     * Typed as a plain View. The subclass rounds its corners during the first binding pass.
     */
    @NonNull
    public final View viewBase;

    @NonNull
    public final LinearLayout ibtnAudioExplanation;

    @NonNull
    public final LinearLayout ibtnVideoExplanation;

    /**
     * Typed as a Lottie animation view rather than a plain image view.
     */
    @NonNull
    public final LottieAnimationView ivAudioExplanation;

    @NonNull
    public final TintImageView ivCityMarker;

    @NonNull
    public final RelativeLayout layoutCityName;

    @NonNull
    public final TextView tvAudioExplanation;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvLyricText;

    @NonNull
    public final TextView tvOpenCitydescribe;

    /**
     * The subclass fills this from the slot mapped to the id viewCityBasicInfo, not to an id with
     * the field's own name.
     */
    @NonNull
    public final LinearLayout layoutCityBasicInfo;

    /**
     * The parameter order differs from the order of the bindings slots. The subclass casts each
     * slot into its matching position here.
     */
    public TravelLayoutTourGuideCityBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewBase, LinearLayout ibtnAudioExplanation, LinearLayout ibtnVideoExplanation, LottieAnimationView ivAudioExplanation, TintImageView ivCityMarker, RelativeLayout layoutCityName, TextView tvAudioExplanation, TextView tvCityName, TextView tvLyricText, TextView tvOpenCitydescribe, LinearLayout layoutCityBasicInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBase = viewBase;
        this.ibtnAudioExplanation = ibtnAudioExplanation;
        this.ibtnVideoExplanation = ibtnVideoExplanation;
        this.ivAudioExplanation = ivAudioExplanation;
        this.ivCityMarker = ivCityMarker;
        this.layoutCityName = layoutCityName;
        this.tvAudioExplanation = tvAudioExplanation;
        this.tvCityName = tvCityName;
        this.tvLyricText = tvLyricText;
        this.tvOpenCitydescribe = tvOpenCitydescribe;
        this.layoutCityBasicInfo = layoutCityBasicInfo;
    }
}
