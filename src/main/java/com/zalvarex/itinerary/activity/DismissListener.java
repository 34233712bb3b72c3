/*
 * Stops an in-progress diary image save when its loading dialog is dismissed. It disposes the view
 * model's save, then cancels and clears any pending screenshot task.
 */
package com.zalvarex.itinerary.activity;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    private final DiaryDetailsActivity activity;

    public DismissListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.viewModel.disposeSave();
        if (null != activity.imageTask) {
            activity.imageTask.cancel();
            activity.imageTask = null;
        }
    }
}
