/*
 * Keeps fourteen references for the celebrity screen, each assigned from the constructor parameter
 * of the same name, in declaration order; there are no variables or setters. audioControl is a
 * child binding for the included control. Its type is TravelLayoutAudioControlBinding, not the V2
 * type the audio player screen holds, so the two screens' control bindings cannot be passed in
 * place of each other.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the celebrity screen: header image, celebrity list and details, with the
 * included audio control.
 */
public abstract class TravelActivityCelebrityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCelebrityHead;
    @NonNull
    public final ImageView ivImage;
    /**
     * Not a view: the included control's own views are read through this binding's fields.
     */
    @NonNull
    public final TravelLayoutAudioControlBinding audioControl;
    @NonNull
    public final RelativeLayout layoutCelebrityInfo;
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final FrameLayout layoutTitle;
    @NonNull
    public final RecyclerView rvCelebrity;
    @NonNull
    public final TextView tvCelebrityName;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvRepute;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout viewContent;
    /**
     * Declared as a plain View, so only View calls work without a cast.
     */
    @NonNull
    public final View viewImageBottom;

    /**
     * Binding is positional. The three ImageViews, three FrameLayouts and four TextViews can be
     * swapped within their type and still pass type checks, so keep the argument order aligned
     * with the field order.
     */
    public TravelActivityCelebrityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivCelebrityHead, ImageView ivImage, TravelLayoutAudioControlBinding audioControl, RelativeLayout layoutCelebrityInfo, FrameLayout layoutContent, FrameLayout layoutTitle, RecyclerView rvCelebrity, TextView tvCelebrityName, TextView tvIntroduction, TextView tvRepute, TextView tvTitle, FrameLayout viewContent, View viewImageBottom) {
        // The base class takes _localFieldCount unchanged; this class tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCelebrityHead = ivCelebrityHead;
        this.ivImage = ivImage;
        this.audioControl = audioControl;
        this.layoutCelebrityInfo = layoutCelebrityInfo;
        this.layoutContent = layoutContent;
        this.layoutTitle = layoutTitle;
        this.rvCelebrity = rvCelebrity;
        this.tvCelebrityName = tvCelebrityName;
        this.tvIntroduction = tvIntroduction;
        this.tvRepute = tvRepute;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
        this.viewImageBottom = viewImageBottom;
    }
}
