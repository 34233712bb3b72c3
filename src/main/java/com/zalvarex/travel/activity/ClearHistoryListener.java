/*
 * Clears stored search history through the view model of whichever activity built it,
 * SearchV2Activity or SelectCityActivity. The constructor chosen decides which of the two fields
 * is set; the other stays null.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;

public class ClearHistoryListener implements DialogInterface.OnClickListener {

    private final SearchV2Activity activity;
    private final SelectCityActivity cityActivity;

    public ClearHistoryListener(SearchV2Activity activity) {
        this.activity = activity;
        this.cityActivity = null;
    }

    public ClearHistoryListener(SelectCityActivity activity) {
        this.activity = null;
        this.cityActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the negative button clears history; any other button leaves it untouched.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (activity != null) {
                activity.viewModel.clearHistory();
            } else {
                cityActivity.viewModel.clearHistory();
            }
        }
    }

}
