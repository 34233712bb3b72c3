/*
 * Holds the fourteen view references of step 3 of the custom itinerary, all passed in by a
 * subclass constructor in declaration order. The groups and buttons are plain widgets here;
 * deciding which choice is checked, and what skip or generate do, is left to whoever reads these
 * fields.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Step 3 of the custom itinerary: style and pace choices, the recommended list, skip and generate.
 */
public abstract class FragmentCustomizedItineraryStep3Binding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cdContent;
    public final android.widget.ImageView ivRecommend;
    /**
     * Six RadioButton fields in two sets of three, rbBudget1 to 3 and rbTempo1 to 3, sit alongside
     * the RadioGroup fields rgStyle and rgPace; the code does not show which group holds which
     * set.
     */
    public final android.widget.RadioButton rbBudget1;
    public final android.widget.RadioButton rbBudget2;
    public final android.widget.RadioButton rbBudget3;
    public final android.widget.RadioButton rbTempo1;
    public final android.widget.RadioButton rbTempo2;
    public final android.widget.RadioButton rbTempo3;
    public final android.widget.RadioGroup rgStyle;
    public final android.widget.RadioGroup rgPace;
    public final android.widget.TextView tvGenerate;
    /**
     * tvList1 holds a RecyclerView, not a TextView, despite its prefix.
     */
    public final androidx.recyclerview.widget.RecyclerView tvList1;
    public final android.widget.TextView tvSkip;
    public final android.widget.TextView tvTopTitle;

    public FragmentCustomizedItineraryStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cdContent
            , android.widget.ImageView ivRecommend
            , android.widget.RadioButton rbBudget1
            , android.widget.RadioButton rbBudget2
            , android.widget.RadioButton rbBudget3
            , android.widget.RadioButton rbTempo1
            , android.widget.RadioButton rbTempo2
            , android.widget.RadioButton rbTempo3
            , android.widget.RadioGroup rgStyle
            , android.widget.RadioGroup rgPace
            , android.widget.TextView tvGenerate
            , androidx.recyclerview.widget.RecyclerView tvList1
            , android.widget.TextView tvSkip
            , android.widget.TextView tvTopTitle
    ) {
        // Several parameters share a type, so swapping two RadioButton or TextView arguments would
        // compile and yet bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.cdContent = cdContent;
        this.ivRecommend = ivRecommend;
        this.rbBudget1 = rbBudget1;
        this.rbBudget2 = rbBudget2;
        this.rbBudget3 = rbBudget3;
        this.rbTempo1 = rbTempo1;
        this.rbTempo2 = rbTempo2;
        this.rbTempo3 = rbTempo3;
        this.rgStyle = rgStyle;
        this.rgPace = rgPace;
        this.tvGenerate = tvGenerate;
        this.tvList1 = tvList1;
        this.tvSkip = tvSkip;
        this.tvTopTitle = tvTopTitle;
    }
}
