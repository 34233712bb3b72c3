/*
 * Handles the reply to a feedback submission for ScenicCorrectiveFeedbackActivity, working through
 * that activity's dialog, view model and navigation. On success it passes the feature to
 * ScenicTipStore.markTipShown, sets RESULT_OK, opens ScenicCorrectiveSuccessActivity and finishes
 * the activity. On failure it hides the loading dialog and toasts the server message.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.util.RouteHelper;

import app.scenic.config.ScenicTipStore;

import java.util.Map;

public class FeedbackSubmitObserver implements Observer<IResultData> {
    private final ScenicCorrectiveFeedbackActivity activity;

    public FeedbackSubmitObserver(ScenicCorrectiveFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(IResultData resultData) {
        activity.hideDialog();
        if (resultData.isSuccess()) {
            ScenicTipStore.markTipShown(activity.viewModel.feature);

            activity.setResult(Activity.RESULT_OK);
            // The response data is read as a Map and its id entry is cast to String. The success
            // screen gets feedBackId and scenicId extras only when the scenic id, the data and the
            // id are all present; otherwise it opens with no extras.
            if (activity.viewModel.scenicId != null && resultData.getData() != null && ((Map) resultData.getData()).get("id") != null) {
                String id = (String) ((Map) resultData.getData()).get("id");
                Bundle bundle = new Bundle();
                bundle.putString("feedBackId", id);
                bundle.putString("scenicId", activity.viewModel.scenicId);
                RouteHelper.startActivity(ScenicCorrectiveFeedbackActivity.getSuccessWithBundleContext(activity), ScenicCorrectiveSuccessActivity.class, bundle);

            } else {
                RouteHelper.startActivity(ScenicCorrectiveFeedbackActivity.getSuccessContext(activity), ScenicCorrectiveSuccessActivity.class);
            }
            activity.finish();
        } else {
            activity.hideDialog();
            activity.showToast(resultData.getMessage());
        }
    }
}
