/*
 * Collects a city and a travel date for the first itinerary step. Tapping the location row
 * launches a city picker through cityLauncher, and tapping the date row opens a date dialog that
 * is built on first use. Both paths write their answer into the bound text views and then call
 * checkDateRange with the current city and date text. cityLauncher is registered in initData and
 * the views are reached through step1Binding from initView, so both setup methods must have run
 * before any click or result arrives.
 */
package com.zalvarex.itinerary.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.base.library.util.DateUtils;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep1Binding;
import com.zalvarex.itinerary.dialog.ItineraryDateSelectDialog;
import com.zalvarex.itinerary.fragment.base.BaseStepFragment;

import listener.DateSelectListener;

public class CustomizedItineraryStep1Fragment extends BaseStepFragment implements View.OnClickListener {

    private FragmentCustomizedItineraryStep1Binding step1Binding;
    private ActivityResultLauncher cityLauncher;

    private ItineraryDateSelectDialog dateDialog;

    /**
     * Does nothing unless both the city and the date text are non-empty. Date text that contains
     * '-' is treated as a range: it is split on '-', and the first two pieces are parsed strictly
     * as yyyy.MM.dd and passed to DateUtils.countDaysInclusive. Any other date text is read as a
     * day count: the character 天 is removed and the rest is parsed, so '3天' gives 3, while a
     * non-numeric remainder makes Integer.parseInt throw NumberFormatException.
     */
    private void checkDateRange(String city, String date) {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(date)) {
            if (date.contains("-")) {
                String[] split = date.split("-");
                DateUtils.countDaysInclusive(DateUtils.parseDateStrict(split[0], "yyyy.MM.dd"), DateUtils.parseDateStrict(split[1], "yyyy.MM.dd"));
            } else {
                Integer.parseInt(date.replace("天", ""));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customized_itinerary_step1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only a RESULT_OK result is used. Its 'city' extra replaces the city text, and the date
        // is then checked again against the new city.
        cityLauncher = RouteHelper.registerForFragment(this, (ActivityResultCallback<ActivityResult>) result -> {
            if (result.getResultCode() != Activity.RESULT_OK) return;
            Intent data = result.getData();
            String longitude_latitude = data.getStringExtra("city");
            step1Binding.tvCity.setText(longitude_latitude);
            checkDateRange(step1Binding.tvCity.getText().toString(), step1Binding.tvDate.getText().toString());
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_location) {
            // Opens the city picker by route path through cityLauncher, so the choice comes back
            // to the callback registered in initData.
            RouteHelper.launchNavigate(activity, cityLauncher, "/tarvel/SelectCityActivity", "searchType", 2, "isSelect", 1, "isShowLocation", false);
        } else if (v.getId() == R.id.cl_data) {
            // The dialog is built once and reused until it is dismissed. Its listeners write into
            // tvDate, so they are attached here, before the first show.
            if (dateDialog == null) {
                dateDialog = new ItineraryDateSelectDialog(getActivity());
                dateDialog.setDateSelectListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        step1Binding.tvDate.setText(date);
                        checkDateRange(step1Binding.tvCity.getText().toString(), step1Binding.tvDate.getText().toString());
                    }

                    @Override
                    public void onDateRangeSelected(String start, String end) {
                        // Joins the two ends as 'start-end', the form that checkDateRange splits
                        // on '-'. If either end itself contains '-', the text splits into more
                        // pieces, and only the first two are read.
                        StringBuilder builder = new StringBuilder(start);
                        builder.append("-");
                        builder.append(end);
                        step1Binding.tvDate.setText(builder.toString());
                        checkDateRange(step1Binding.tvCity.getText().toString(), step1Binding.tvDate.getText().toString());
                    }
                });

                dateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Clearing the field on dismiss makes the next tap on the date row build a
                        // fresh dialog with fresh listeners.
                        dateDialog = null;
                    }
                });
            }

            // Keeps a second tap from calling show on a dialog that is already on screen.
            if (!dateDialog.isShowing()) {
                dateDialog.show();
            }
        }

    }

    @Override
    public void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        // Casts the binding taken from the base class. onClick and both result callbacks read
        // step1Binding, so this must run before either of them can fire.
        step1Binding = (FragmentCustomizedItineraryStep1Binding) getBinding();
        step1Binding.setLifecycleOwner(this);
        step1Binding.clLocation.setOnClickListener(this);
        step1Binding.clData.setOnClickListener(this);
    }

    @Override
    public void initViewData(@Nullable View rootView) {
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyLocationClickListener(CustomizedItineraryStep1Fragment host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on view directly; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }

    public static final void applyDateClickListener(CustomizedItineraryStep1Fragment host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on view directly, in the same way as for the location row.
        view.setOnClickListener(listener);
    }
}
