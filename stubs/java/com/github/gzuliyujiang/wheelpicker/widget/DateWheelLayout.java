// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker, JitPack only):
// year, month and day wheels kept within a start..end range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

/**
 * Lays out year, month and day NumberWheelViews in code at equal widths, each reporting to this
 * layout, and opens on today within fifty years either side. Picking a year or a month narrows the
 * wheels below it to the start..end range.
 */
public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {

    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        for (WheelView wheel : new WheelView[]{yearWheelView, monthWheelView, dayWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheel.setOnWheelChangedListener(this);
        }
        yearWheelView.setFormatter(item -> item + "年");
        monthWheelView.setFormatter(item -> item + "月");
        dayWheelView.setFormatter(item -> item + "日");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        setRange(DateEntity.target(year - 50, 1, 1), DateEntity.target(year + 50, 12, 31), DateEntity.today());
    }

    /** Null start/end keep today -50/+50 years; a null default selects the start. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        this.startValue = startValue != null ? startValue : DateEntity.target(year - 50, 1, 1);
        this.endValue = endValue != null ? endValue : DateEntity.target(year + 50, 12, 31);
        if (this.endValue.toValue() < this.startValue.toValue()) {
            this.endValue = this.startValue;
        }
        DateEntity target = defaultValue != null ? defaultValue : this.startValue;
        if (target.toValue() < this.startValue.toValue()) {
            target = this.startValue;
        } else if (target.toValue() > this.endValue.toValue()) {
            target = this.endValue;
        }
        yearWheelView.setRange(this.startValue.getYear(), this.endValue.getYear(), 1);
        yearWheelView.setDefaultValue(target.getYear());
        updateMonths(target.getMonth());
        updateDays(target.getDay());
    }

    public int getSelectedYear() {
        Integer value = yearWheelView.getCurrentItem();
        return value == null ? 0 : value;
    }

    public int getSelectedMonth() {
        Integer value = monthWheelView.getCurrentItem();
        return value == null ? 0 : value;
    }

    public int getSelectedDay() {
        Integer value = dayWheelView.getCurrentItem();
        return value == null ? 0 : value;
    }

    private void updateMonths(int wanted) {
        int year = getSelectedYear();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setRange(min, max, 1);
        monthWheelView.setDefaultValue(Math.max(min, Math.min(wanted, max)));
    }

    private void updateDays(int wanted) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = 1;
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startValue.getYear() && month == startValue.getMonth()) {
            min = startValue.getDay();
        }
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = Math.min(max, endValue.getDay());
        }
        dayWheelView.setRange(min, max, 1);
        dayWheelView.setDefaultValue(Math.max(min, Math.min(wanted, max)));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            // Months come first because updateDays reads the month wheel, which must already hold
            // the clamped month for the new year.
            updateMonths(getSelectedMonth());
            updateDays(getSelectedDay());
        } else if (view == monthWheelView) {
            updateDays(getSelectedDay());
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
