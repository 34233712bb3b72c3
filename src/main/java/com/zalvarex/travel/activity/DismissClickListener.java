/*
 * Dialog button listener whose only action is to dismiss the dialog it belongs to; the reward
 * explanation dialog uses it for its single button.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    private final ScenicCorrectiveFeedbackActivity activity;

    public DismissClickListener(ScenicCorrectiveFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
