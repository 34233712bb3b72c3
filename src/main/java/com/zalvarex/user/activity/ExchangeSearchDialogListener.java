/*
 * Dialog button handler for VipExchangeActivity that routes to the scenic search screen when the
 * positive button is pressed.
 */
package com.zalvarex.user.activity;

import android.content.DialogInterface;

import com.zalvarex.common.util.RouteHelper;

public class ExchangeSearchDialogListener implements DialogInterface.OnClickListener {
    public final VipExchangeActivity activity;

    public ExchangeSearchDialogListener(VipExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button id does nothing here; the route is started from the activity's context
        // via getActivityForSearch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            RouteHelper.navigate(VipExchangeActivity.getActivityForSearch(activity), "/tarvel/SearchV2Activity");
        }
    }
}
