/*
 * Holds final references to the thirteen views of the route date dialog, from the
 * SelectionDateView and SeekBar to the route date, start and total day labels, so dialog code
 * reaches them as fields. Only the constructor assigns them, after passing the binding component,
 * root and local field count to ViewDataBinding. No bindable variables are declared, so this class
 * carries views only and no data.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.SelectionDateView;

/**
 * Base binding of the route date dialog: date picker, day count seek bar and the confirm button.
 */
public abstract class TravelDialogRouteDateSelectionBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOK;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutDays;
    /**
     * A Guideline only positions other views and draws nothing. Holding it here lets code shift
     * that position, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline lineCentent;
    @NonNull
    public final SeekBar sbTime;
    @NonNull
    public final SelectionDateView selectedDateView;
    @NonNull
    public final TextView tvRouteDate;
    @NonNull
    public final TextView tvRouteDateText;
    @NonNull
    public final TextView tvSeekIndicateText;
    @NonNull
    public final TextView tvStartText;
    @NonNull
    public final TextView tvTotleDay;
    @NonNull
    public final TextView tvTotleDayText;
    @NonNull
    public final LinearLayout viewSeekIndicate;

    /**
     * Arguments map one to one onto the fields in declaration order, and no argument is checked
     * for null before it is stored.
     */
    public TravelDialogRouteDateSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOK, ImageView ivClose, LinearLayout layoutDays, Guideline lineCentent, SeekBar sbTime, SelectionDateView selectedDateView, TextView tvRouteDate, TextView tvRouteDateText, TextView tvSeekIndicateText, TextView tvStartText, TextView tvTotleDay, TextView tvTotleDayText, LinearLayout viewSeekIndicate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOK = btnOK;
        this.ivClose = ivClose;
        this.layoutDays = layoutDays;
        this.lineCentent = lineCentent;
        this.sbTime = sbTime;
        this.selectedDateView = selectedDateView;
        this.tvRouteDate = tvRouteDate;
        this.tvRouteDateText = tvRouteDateText;
        this.tvSeekIndicateText = tvSeekIndicateText;
        this.tvStartText = tvStartText;
        this.tvTotleDay = tvTotleDay;
        this.tvTotleDayText = tvTotleDayText;
        this.viewSeekIndicate = viewSeekIndicate;
    }
}
