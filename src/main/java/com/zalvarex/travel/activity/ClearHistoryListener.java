package com.zalvarex.travel.activity;

import android.content.DialogInterface;

public class ClearHistoryListener implements DialogInterface.OnClickListener {

    private final SearchV2Activity activity;

    public ClearHistoryListener(SearchV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.viewModel.clearHistory();
        }
    }

}
