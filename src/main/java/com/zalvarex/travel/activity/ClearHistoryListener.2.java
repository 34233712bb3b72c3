package com.zalvarex.travel.activity;

import android.content.DialogInterface;

public class ClearHistoryListener implements DialogInterface.OnClickListener {
    private final SelectCityActivity activity;

    public ClearHistoryListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.viewModel.clearHistory();
        }
    }
}
