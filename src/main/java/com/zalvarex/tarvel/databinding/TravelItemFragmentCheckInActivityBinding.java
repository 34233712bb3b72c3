/*
 * Holds the fourteen views of a check-in activity card for code that fills them directly; no
 * bindable variable is declared, so no binding pass of this class writes into them.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.widget.PileLayout;

/**
 * Base binding of one check-in activity card: cover, title, tags, time, location, avatars and join
 * button.
 */
public abstract class TravelItemFragmentCheckInActivityBinding extends ViewDataBinding {

    /**
     * Declared as a TextView, so the join control is a text view rather than a Button.
     */
    @NonNull
    public final TextView btnJoin;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final PileLayout llAvatarGroup;
    @NonNull
    public final LinearLayout llLocationRow;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final LinearLayout llTimeRow;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvJoinNumber;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeTaken;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments must arrive in this exact order; tvDesc, tvJoinNumber, tvLocation, tvTime,
     * tvTimeTaken and tvTitle are all TextViews, so a swapped pair still compiles but fills the
     * wrong fields.
     */
    public TravelItemFragmentCheckInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnJoin, LinearLayout infoContainer, ImageView ivCover, View lineDivider, PileLayout llAvatarGroup, LinearLayout llLocationRow, LinearLayout llTags, LinearLayout llTimeRow, TextView tvDesc, TextView tvJoinNumber, TextView tvLocation, TextView tvTime, TextView tvTimeTaken, TextView tvTitle) {
        // _localFieldCount sizes the base class's table of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = btnJoin;
        this.infoContainer = infoContainer;
        this.ivCover = ivCover;
        this.lineDivider = lineDivider;
        this.llAvatarGroup = llAvatarGroup;
        this.llLocationRow = llLocationRow;
        this.llTags = llTags;
        this.llTimeRow = llTimeRow;
        this.tvDesc = tvDesc;
        this.tvJoinNumber = tvJoinNumber;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvTimeTaken = tvTimeTaken;
        this.tvTitle = tvTitle;
    }
}
