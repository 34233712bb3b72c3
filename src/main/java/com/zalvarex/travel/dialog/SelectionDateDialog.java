/*
 * A bottom dialog for picking a start date and a trip length in days. It shows the resulting range
 * and reports the start, end and day count on confirm. The seek bar encodes days in steps of 100,
 * so the day count is 1 + round(progress / 100); setDayProgress writes the inverse. selectedDate
 * is shared state: onSelection sets it, onRemoveSelection clears it, and the seek-bar callback,
 * showRange and onConfirmClick read it. The close and confirm listeners go through
 * OnClickInterceptor with closures that proceed to bindImageClick and bindButtonClick.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ui.DensityUtil;

import com.base.library.base.BaseBottomDialog;
import com.base.library.util.DateUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.SelectionDateView;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogRouteDateSelectionBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectionDateDialog extends BaseBottomDialog<TravelDialogRouteDateSelectionBinding> {

    public static JoinPoint.StaticPart closeClickPart;
    public static JoinPoint.StaticPart confirmClickPart;

    /**
     * Holds the "yyyy-MM-dd" text from SelectionDateView, or null when no date is chosen;
     * showRange and onConfirmClick parse it with that pattern.
     */
    public String selectedDate;

    public boolean rangeEnabled = true;

    /**
     * Optional; when it is null, confirm skips the callback but still dismisses.
     */
    public DateSelectionListener selectionListener;

    static {
        // Fills both static parts at class load so initViews can pass them to Factory.makeJP.
        initStaticParts();
    }

    public SelectionDateDialog(Context context) {
        super(context);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectionDateDialog.java", SelectionDateDialog.class);
        closeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "",
                "", "void"), 57);
        confirmClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "", "",
                "void"), 98);
    }

    // Body that the click interceptor proceeds to for the close image
    public static final void bindImageClick(SelectionDateDialog dialog, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Body that the click interceptor proceeds to for the confirm button
    public static final void bindButtonClick(SelectionDateDialog dialog, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_route_date_selection;
    }

    @Override
    public void initViews() {
        try {
            ImageView ivClose = binding.ivClose;
            View.OnClickListener listener = v -> onCloseClick(v);
            JoinPoint joinPoint = Factory.makeJP(closeClickPart, this, ivClose, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // Slot order must match the casts in SelectionDateImageClosure.run: dialog, image,
            // listener, join point.
            Object[] state = {this, ivClose, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new SelectionDateImageClosure(state).linkClosureAndJoinPoint(4113), ivClose, listener);

            binding.sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The indicator can travel the screen width minus 34dp, and x is the fraction
                    // progress/max of that length. For example, a 1080px length with max 1400 and
                    // progress 700 gives x = 540.
                    float length = (float) (DensityUtil.getScreenWidth(hostActivity) - DensityUtil.dpToPx(hostActivity, 34.0F));
                    float x = (length/(float) seekBar.getMax()) * progress;
                    binding.viewSeekIndicate.setTranslationX((int) x);
                    // Uses the same formula as getDayCount: progress 250 rounds 2.5 up to 3 and
                    // shows "4", while progress 149 rounds to 1 and shows "2".
                    binding.tvSeekIndicateText.setText(1 + Math.round(progress / 100f) + "");
                    binding.tvTotleDay.setText(1 + Math.round(progress / 100f) + "");
                    // The range is refreshed only once a start date exists, because showRange
                    // parses its argument.
                    if (selectedDate != null) {
                        showRange(selectedDate);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            binding.selectedDateView.setOnSelectionListener(new SelectionDateView.OnSelectionListener() {
                @Override
                public void onRemoveSelection(List list, String text) {
                    // With the date cleared, confirm reports null start and end dates, and "-"
                    // marks the empty range.
                    selectedDate = null;
                    binding.tvRouteDate.setText("-");
                }

                @Override
                public void onSelection(List list, String text) {
                    selectedDate = text;
                    showRange(selectedDate);
                }
            });

            Button btnConfirm = binding.btnOK;
            View.OnClickListener confirmListener = v -> onConfirmClick(v);
            JoinPoint confirmJoinPoint = Factory.makeJP(confirmClickPart, this, btnConfirm, confirmListener);
            OnClickInterceptor confirmInterceptor = OnClickInterceptor.aspectOf();
            Object[] confirmState = {this, btnConfirm, confirmListener, confirmJoinPoint};
            // The confirm state array keeps the same slot order that
            // SelectionDateButtonClosure.run casts.
            confirmInterceptor.aroundViewSetOnClickListener(new SelectionDateButtonClosure(confirmState).linkClosureAndJoinPoint(4113), btnConfirm, confirmListener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Parses the start as yyyy-MM-dd and adds dayCount - 1 days, so a 3-day trip ends two days
     * after the start. Both ends are formatted with formatMillis using an empty pattern.
     */
    public void showRange(String date) {
        Date d = DateUtils.parseDate(date, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Calendar.add carries past the end of a month or year, so ranges that cross those bounds
        // come out correct.
        cal.add(Calendar.DAY_OF_YEAR, getDayCount() - 1);
        String left = DateUtils.formatMillis(d.getTime(), "");
        String right = DateUtils.formatMillis(cal.getTimeInMillis(), "");
        binding.tvRouteDate.setText(left + "-" + right);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if(selectionListener != null){
            // The day count is always reported; start and end stay null unless selectedDate is
            // non-empty.
            int dayCount = getDayCount();
            String startDate = null;
            String endDate = null;
            if (!TextUtils.isEmpty(selectedDate)) {
                Date d = DateUtils.parseDate(selectedDate, "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                cal.add(Calendar.DAY_OF_YEAR, getDayCount() - 1);
                startDate = selectedDate;
                // Same arithmetic as showRange, but the end date is formatted as yyyy-MM-dd to
                // match the start string.
                endDate = DateUtils.formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
            }
            selectionListener.onDateRangeChosen(startDate, endDate, dayCount);
        }
        dismiss();
    }

    public int getDayCount() {
        // Progress 0 gives 1 day, 100 gives 2, and 450 rounds 4.5 up to 5 and gives 6 days.
        return 1 + Math.round(binding.sbTime.getProgress() / 100f);
    }

    public void setRangeEnabled(boolean rangeEnabled) {
        this.rangeEnabled = rangeEnabled;
        // Hides the date picker and its start label when ranges are off, and shows both again when
        // they are turned on.
        if (!rangeEnabled) {
            binding.selectedDateView.setVisibility(View.GONE);
            binding.tvStartText.setVisibility(View.GONE);
        } else {
            binding.selectedDateView.setVisibility(View.VISIBLE);
            binding.tvStartText.setVisibility(View.VISIBLE);
        }
    }

    public void setDayProgress(int dayCount) {
        // This is the inverse of getDayCount: 3 days becomes progress 200, which reads back as 3.
        // If the progress changes, the seek-bar listener from initViews updates the indicator and
        // labels.
        binding.sbTime.setProgress((dayCount - 1) * 100);
    }

    public void setOnSelectionListener(DateSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface DateSelectionListener {
        void onDateRangeChosen(String startDate, String endDate, int dayCount);
    }
}
