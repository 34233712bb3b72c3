/*
 * A bottom-sheet date picker. initViews wires the confirm button to read the wheel's year, month
 * and day and pass them to the listener, and wires the close icon to dismiss. setDates converts
 * the start, end and target Dates into wheel entities and sets the range. Confirming does not
 * dismiss the dialog itself.
 */
package com.base.library.dialog;

import android.content.Context;
import android.view.View;

import com.base.library.R;
import com.base.library.base.BaseBottomDialog;
import com.base.library.databinding.DialogSelectDateWheelBinding;
import com.base.library.viewListener.OnPreventDoubleClickListener;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Date;

/**
 * py_name:滑动日期弹窗
 */

public class SelectDateWheelDialog extends BaseBottomDialog<DialogSelectDateWheelBinding> {
    public SelectDateWheelDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_date_wheel;
    }

    public interface  OnDateSelectListener {
        void onDateSelected(int year,int month,int day);
    }

    public OnDateSelectListener dateListener;

    @Override
    public void initViews() {
        binding.confirmButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // These values come straight from the wheel's getters without change, so the
                // listener receives whatever numbering the wheel uses.
                int year = binding.dateWheelLayout.getSelectedYear();
                int month = binding.dateWheelLayout.getSelectedMonth();
                int day = binding.dateWheelLayout.getSelectedDay();
                if (dateListener != null) {
                    dateListener.onDateSelected(year, month, day);
                }
            }
        });

        binding.closeImage.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null Date maps to a null entity, so a null bound passes through here as null instead of
     * failing.
     */
    public final DateEntity toWheelDate(Date date) {
        return date == null ? null : DateEntity.target(date);
    }


    public void setDates(Date startDate,Date endDate,Date targetDate) {
        binding.dateWheelLayout.setRange(toWheelDate(startDate),toWheelDate(endDate),toWheelDate(targetDate));
    }

    /**
     * Unlike setDates, this does nothing while binding is still null.
     */
    public void setTitleText(String text) {
        if (binding != null) {
            binding.titleText.setText(text);
        }
    }


    public void setOnSelectDateListener(OnDateSelectListener listener) {
        this.dateListener = listener;
    }
}
