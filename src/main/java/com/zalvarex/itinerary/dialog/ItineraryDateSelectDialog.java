/*
 * Bottom-sheet dialog with two tabs: one picks a date on a calendar view and the other picks a
 * number of days from 1 to 30. The listeners record the latest choice in selectedDate or dayCount.
 * On confirm, the choice from the active tab is reported to a DateSelectListener.
 * TabSelectionListener switches which view is visible by using the static binding accessors.
 */
package com.zalvarex.itinerary.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.base.library.base.BaseBottomDialog;
import com.base.library.widget.SelectionDateView;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogItinearayDataSeletetBinding;

import java.util.List;

import listener.DateSelectListener;

public class ItineraryDateSelectDialog extends BaseBottomDialog<DialogItinearayDataSeletetBinding> implements View.OnClickListener {
    /**
     * These indexes must match the TabLayout tab order and the position-0 check in
     * TabSelectionListener.
     */
    public final int selectionTabIndex = 0;
    public final int numberTabIndex = 1;
    /**
     * An empty string means no date is selected, and confirm then reports nothing for the date
     * tab.
     */
    public String selectedDate = "";
    /**
     * Starts at 1 to match the picker's default value, because the change listener fires only on
     * user changes.
     */
    public int dayCount = 1;
    public DateSelectListener dateSelectListener;

    public ItineraryDateSelectDialog(Context context) {
        super(context);
    }

    /**
     * All four accessors return the same binding; they exist so TabSelectionListener can reach it.
     */
    public static ViewDataBinding getTabPickerBinding(ItineraryDateSelectDialog dialog) {
        return dialog.binding;
    }

    public static ViewDataBinding getTabCalendarBinding(ItineraryDateSelectDialog dialog) {
        return dialog.binding;
    }

    public static ViewDataBinding getTabNumberBinding(ItineraryDateSelectDialog dialog) {
        return dialog.binding;
    }

    public static ViewDataBinding getTabSelectionBinding(ItineraryDateSelectDialog dialog) {
        return dialog.binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_itinearay_data_seletet;
    }


    @Override
    public void initViews() {
        binding.daysPicker.setMinValue(1); // 最小值
        binding.daysPicker.setMaxValue(30); // 最大值
        binding.daysPicker.setValue(1); // 默认值

        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        binding.daysPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayCount = newVal;
            }
        });

        binding.dateView.setOnSelectionListener(new SelectionDateView.OnSelectionListener() {
            @Override
            public void onRemoveSelection(List<String> selectionDate, String removeDate) {
                // Removing any date clears the stored selection, even if other dates remain in
                // selectionDate.
                selectedDate = "";
            }

            @Override
            public void onSelection(List<String> selectionDate, String newDate) {
                Log.e("onSelection", "selectionDate: " + newDate);
                // Only the most recently selected date is kept.
                selectedDate = newDate;
            }


        });
        binding.closeIcon.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        // On the date tab with a date chosen, this reports today's date and the chosen date. On
        // the days tab it reports the count with the suffix "天", for example 5 gives "5天".
        // Otherwise nothing is reported.
        if (v.getId() == R.id.tv_confirm) {
            if (dateSelectListener != null) {
                if (dateSelectListener != null) {
                    if (binding.tabLayout.getSelectedTabPosition() == selectionTabIndex && !TextUtils.isEmpty(selectedDate)) {
                        dateSelectListener.onDateSelected(com.base.library.util.DateUtils.getCurrentDate(null), selectedDate);
                    } else if (binding.tabLayout.getSelectedTabPosition() == numberTabIndex && dayCount > 0) {
                        dateSelectListener.onDaysSelected(dayCount + "天");
                    }
                }
            }
        }
        // Both the close icon and confirm reach this line, so the dialog closes whether or not
        // anything was reported.
        dismiss();
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void bindTextClickListener(ItineraryDateSelectDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // host and joinPoint are not read; the method only sets the listener.
        view.setOnClickListener(listener);
    }

    public static final void bindImageClickListener(ItineraryDateSelectDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
