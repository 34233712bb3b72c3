/*
 * Shows why itinerary planning failed and offers a retry. The failure text comes from the
 * "message" extra into the view model's errors LiveData, which the layout observes through the
 * binding. Whether a "req" extra is present picks both the retry button label and what retry does.
 * Without it, retry opens the import dialog and deletes the failed stroke. With it, retry restarts
 * the planning animation screen with "isRetry" set.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlanningErrorBinding;
import com.zalvarex.itinerary.dialog.ItineraryImportDialog;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.viewModel.ItineraryPlanningErrorViewModel;

/**
 * 行程规划失败界面
 * */
public class ItineraryPlanningErrorActivity extends BaseTitleActivity {

    public ItineraryPlanningErrorViewModel viewModel;
    public ItineraryActivityPlanningErrorBinding binding;

    @Override
    public void initIntent(@NonNull Intent savedInstance) {
        super.initIntent(savedInstance);
        String message = savedInstance.getStringExtra("message");
        // A missing or empty message falls back to a default text asking the user to upload again.
        if (TextUtils.isEmpty(message)){
            message = "未识别到地点/景点，请重新上传";
        }
        viewModel.errors.setValue(message);
    }

    @Override
    public int getLayoutID() {
        return R.layout.itinerary_activity_planning_error;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding = (ItineraryActivityPlanningErrorBinding) getViewDataBinding();
        viewModel = getViewModel(ItineraryPlanningErrorViewModel.class);
        // The lifecycle owner is set so that the layout's binding to errors updates when the value
        // changes.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setTitle("解析失败");
    }

    @Override
    public void initViewData() {
        RoutePlantReq routeReq = getIntent().getParcelableExtra("req");
        if (routeReq == null){
            binding.retryButton.setText("重新上传");
        }else {
            binding.retryButton.setText("重新规划");
        }
    }

    public void onCancelClick(View view){
        finish();
    }

    public void onRetryClick(View view){
        RoutePlantReq routeReq = getIntent().getParcelableExtra("req");
        if (routeReq == null){
            // With no request, retry opens the import dialog, and this screen closes only once
            // that dialog reports a newly created itinerary.
            ItineraryImportDialog importDialog = ItineraryImportDialog.newInstance();
            importDialog.setOnCreateListener(new ItineraryImportDialog.ItineraryCreatedListener() {
                @Override
                public void onItineraryCreated(long itinararyId) {
                    finish();
                }
            });
            importDialog.show(getSupportFragmentManager(),null);
            // The failed stroke's id is read from "itineraryId" and deleted right away. It is 0 if
            // the extra is absent.
            long planId = getIntent().getLongExtra("itineraryId", 0);
            viewModel.deleteStroke(planId);
        }else{
            // The original extras, including "req", go back to the animation screen with "isRetry"
            // true, and this screen closes.
            Bundle arguments = getIntent().getExtras();
            arguments.putBoolean("isRetry",true);
            RouteHelper.startActivity(this, ItineraryPlaneAnimationActivity.class,arguments);
            finish();
        }

    }
}
