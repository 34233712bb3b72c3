/*
 * Bottom dialog telling the user that the place was added to their check-in footprints, with part
 * of the message tinted in the main colour; a tap on any of the three listened views closes it. A
 * per-user flag, read by isFirstItineraryClockIn and cleared by show, lets callers show it only
 * once.
 */
package com.zalvarex.itinerary.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;

import com.base.library.R;
import com.base.library.base.BaseBottomDialog;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.itinerary.databinding.DialogDakasuccessBinding;

import span.SpanUtil;

public class DakaSuccessDialog extends BaseBottomDialog<DialogDakasuccessBinding> implements View.OnClickListener {
    public DakaSuccessDialog(@NonNull Context context) {
        super(context);
        binding.setLifecycleOwner(this);
        binding.a.setOnClickListener(this);
        binding.c.setOnClickListener(this);
        binding.b.setOnClickListener(this);
        SpannableString spannableString = new SpannableString("己将该地点添加到“打卡足迹”中\n请稍后在首页进行查看");
        // 8 and 14 are character offsets into the literal above, so rewording the message means
        // counting them again.
        SpanUtil.applyColor(spannableString, hostActivity.getResources().getColor(R.color.mainColor), 8, 14);
        binding.d.setText(spannableString);
    }

    @Override
    public int getLayoutId() {
        return com.zalvarex.itinerary.R.layout.dialog_dakasuccess;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Reads the flag stored under the current user id. It defaults to true when nothing has been
     * stored, so a user who has never seen the dialog counts as first.
     */
    public static boolean isFirstItineraryClockIn() {
        return MmkvStore.getInstance().getBoolean(ServiceHelper.getUserId2(), "KEY_FIRST_ITINERARY_CLOCK_IN_DIALOG", true);
    }

    @Override
    public void show() {
        // The flag is set to false before the dialog appears, so every later
        // isFirstItineraryClockIn call for this user returns false, even if the dialog is closed
        // at once.
        MmkvStore.getInstance().putBoolean(ServiceHelper.getUserId2(), "KEY_FIRST_ITINERARY_CLOCK_IN_DIALOG", false);
        super.show();
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void attachImageClickListener(DakaSuccessDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // host and joinPoint are unused; this only assigns the listener.
        view.setOnClickListener(listener);
    }

    public static final void attachSecondImageClickListener(DakaSuccessDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachTextClickListener(DakaSuccessDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
