/*
 * Shows the details of one itinerary plan. The plan id comes from the launching intent, and the
 * view model loads the plan while a loading dialog is on screen. If the id is missing or the load
 * reports failure, the screen shows a toast and closes. initView builds the UI, map and drag
 * helpers on the same binding. The back button and system back both go through the feedback
 * dialog, which closes the screen either at once or after the user answers.
 */
package com.zalvarex.itinerary.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlaneDetailsBinding;
import com.zalvarex.itinerary.helper.ItineraryPlaneDragHelper;
import com.zalvarex.itinerary.helper.ItineraryPlaneMapHelper;
import com.zalvarex.itinerary.helper.ItineraryPlaneUIHelper;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

public class ItineraryPlaneDetailsActivity extends BaseActivity {

    public ItineraryPlaneDetailsViewModel viewModel;
    public ItineraryActivityPlaneDetailsBinding binding;
    public ItineraryPlaneUIHelper uiHelper;
    public ItineraryPlaneMapHelper mapHelper;
    public ItineraryPlaneDragHelper dragHelper;

    @Override
    public int getLayoutID() {
        return R.layout.itinerary_activity_plane_details;
    }

    @Override
    public void initIntent(@NonNull Intent savedInstance) {
        super.initIntent(savedInstance);
        // A missing "itineraryId" extra yields 0, and 0 is treated as "no id" in the rest of the
        // class.
        viewModel.planId = savedInstance.getLongExtra("itineraryId",0);
        viewModel.isHomePage = savedInstance.getBooleanExtra("isSourceHome",false);
        // This is the fallback for launches that pass the id as a string under "id". A null or
        // non-numeric value such as "abc" throws, the exception is ignored, and planId stays 0, so
        // initViewData then shows the failure toast and exits.
        if (viewModel.planId == 0){
            String id = savedInstance.getStringExtra("id");
            try {
                viewModel.planId = Long.parseLong(id);
            }catch (Exception ignored){
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every detail result closes the loading dialog, and only a failed result does anything
        // more.
        viewModel.detailResult.observe(this, this::onDataResult);

       binding.backButton.setOnClickListener(l-> showFeedbackDialog());
    }

    private void onDataResult(IResultData iResultData) {
        hideDialog();
        if (!iResultData.isSuccess()){
            showLoadFailureAndExit();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding = (ItineraryActivityPlaneDetailsBinding) getViewDataBinding();
        viewModel = getViewModel(ItineraryPlaneDetailsViewModel.class);
        uiHelper = new ItineraryPlaneUIHelper(this,binding);
        mapHelper = new ItineraryPlaneMapHelper(this,binding.mapView);
        dragHelper = new ItineraryPlaneDragHelper(this,binding);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
        if (viewModel.planId == 0){
            showLoadFailureAndExit();
            return;
        }
        // The dialog is shown cancellable (second argument true). If it is dismissed, by cancel or
        // by hideDialog, while getPlanDetails() still returns null, the screen closes instead of
        // staying empty.
        showLoadingDialog(null, true).setOnDismissListener(p->{
            if (viewModel.getPlanDetails() == null) finish();
        });
        viewModel.loadPlanDetails(String.valueOf(viewModel.planId));
    }

    /**
     * 加载失败后显示提示信息并退出返回
     */
    public final void showLoadFailureAndExit() {
        showToast("获取行程规划失败");
        finish();
    }

    /**
     * 禁用返回键返回
     */
    @Override
    public void onBackPressed() {
        showFeedbackDialog();
    }

    /**
     * 未反馈过时显示行程规划反馈弹窗，否则直接退出
     * */
    public void showFeedbackDialog() {
        String feature = "行程规划";
        ITravelService travelService = ServiceRouter.getInstance().getTravelService();
        // When the travel service reports that this scene's feedback status is already set, the
        // screen closes without showing the dialog.
        if(travelService.checkSceneFeedDialogStatus(feature)) {
            finish();
        }else{
            travelService.showFeedbackDialog(mContext, feature,
                    "您对本次行程设计满意吗，是否对您提供了实用帮助？",
                    "吐槽一下","直接退出",true,(dialog, which) -> {
                        // The status is recorded whichever button is pressed, so the dialog is not
                        // offered again for this feature. The positive button also opens the
                        // corrective feedback screen tagged with the feature, and either way the
                        // screen then closes.
                        travelService.changeSceneDialogStatus(feature);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            RouteHelper.navigate(mContext,"/tarvel/ScenicCorrectiveFeedbackActivity","feature",feature);
                        }
                        finish();
                    });
        }
    }

    /**
     * 设置沉浸式
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //取消状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加Flag把状态栏设为可绘制模式
        // LAYOUT_FULLSCREEN also lets the layout extend underneath the now transparent status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);// 设置状态栏字体颜色
        window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏背景色
    }
}
