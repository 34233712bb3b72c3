/*
 * Shows a five-step planning animation while the view model fetches the route plan, then opens the
 * next screen based on the result. startStepTasks posts the step tasks on the main thread, two
 * seconds apart, plus a reminder toast at ten seconds, and onDestroy removes any task still
 * pending. A successful result whose data equals the scenic-list marker opens
 * ItineraryPlanningActivity, and any other success opens the details screen. A failure opens the
 * error screen with the message. Each of these forwards the original extras with the itinerary id.
 * Back or the left title button drops a live SSE connection, opens PersuadeToStayActivity and has
 * the view model delete the itinerary.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlanAnimationBinding;
import com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.utils.RoutePlanningSSEUtil;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneAnimationViewmodel;

public class ItineraryPlaneAnimationActivity extends BaseTitleActivity {

    private ActivityItineraryPlanAnimationBinding binding;

    private ItineraryPlaneAnimationViewmodel viewModel;

    /**
     * A main looper handler lets the step tasks change views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tasks are kept in fields so cancelStepTasks can remove exactly these instances.
     */
    private PlanStepTask stepOneTask;
    private PlanStepTask stepTwoTask;
    private PlanStepTask stepThreeTask;
    private PlanStepTask stepFourTask;
    private PlanStepTask stepFiveTask;
    private Runnable timeoutTask;

    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_plan_animation;
    }

    @Override
    public void initData() {
        // cancelStepTasks also removes timeoutTask, so it must be created here before the handler
        // uses it.
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                showToast("行程即将规划完成，请耐心等待");
            }
        };
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // 0 means no itinerary id was passed. The error path then leaves the id out of the
        // forwarded extras.
        viewModel.strokeId = intent.getLongExtra("itineraryId", 0L);
        viewModel.routeReq = intent.getParcelableExtra("req");
        // The retry flag from the caller is stored as the view model's polling flag.
        viewModel.polling = intent.getBooleanExtra("isRetry", false);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.resultData.observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                if (responseData.isSuccess()) {
                    // For the scenic-list marker, the observer removes itself and the stream is
                    // left running. Every other outcome stops the stream before finishing.
                    if ("stream-plant-scenic-list".equals(responseData.getData())) {
                        Bundle bundle = getIntent().getExtras();
                        bundle.putLong("itineraryId", viewModel.strokeId);
                        RouteHelper.startActivity(ItineraryPlaneAnimationActivity.this, ItineraryPlanningActivity.class, bundle);
                        viewModel.resultData.removeObserver(this);
                    } else {
                        Bundle bundle = getIntent().getExtras();
                        bundle.putLong("itineraryId", viewModel.strokeId);
                        RouteHelper.startActivity(ItineraryPlaneAnimationActivity.this, ItineraryPlaneDetailsActivity.class, bundle);
                        viewModel.stopStream();
                    }
                    finish();
                } else {
                    String message = responseData.message;
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("message", message);
                    // The id is only added when a nonzero one exists, so a failure before any
                    // itinerary was created forwards no id.
                    if (viewModel.strokeId != 0) {
                        bundle.putLong("itineraryId", viewModel.strokeId);
                    }
                    RouteHelper.startActivity(ItineraryPlaneAnimationActivity.this, ItineraryPlanningErrorActivity.class, bundle);
                    viewModel.stopStream();
                    finish();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Full screen is set before the binding and view model are taken, and showStepTexts then
        // fills the step rows.
        setWindowFullScreen();
        binding = (ActivityItineraryPlanAnimationBinding) getViewDataBinding();
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(ItineraryPlaneAnimationViewmodel.class);
        showStepTexts();
        setTitleColor(Color.TRANSPARENT);
        // -1 is MATCH_PARENT, so the transparent title bar covers the whole screen and the content
        // lies under it (below it, the content would be 0 px high).
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        titleBinding.rlTitle.setLayoutParams(param);
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    }

    @Override
    public void initViewData() {
        // The step timeline starts before the fetch, so it runs the same way however quickly the
        // result comes back.
        startStepTasks();
        viewModel.fetchData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The SSE connection is only dropped if it is still open.
        if (RoutePlanningSSEUtil.getInstance().isConnected()) {
            RoutePlanningSSEUtil.getInstance().disconnect();
        }
        finishToNextPage();
    }

    private void finishToNextPage() {
        RoutePlantReq req = getIntent().getParcelableExtra("req");
        // When the request has a destination, it is passed to the next screen as its keyword.
        // Otherwise that screen opens without extras.
        if (req != null && !TextUtils.isEmpty(req.end)) {
            RouteHelper.startActivity(this, PersuadeToStayActivity.class, "keyword", req.end);
        } else {
            RouteHelper.startActivity(this, PersuadeToStayActivity.class);
        }
        // The unfinished itinerary is deleted before this screen finishes.
        viewModel.deleteStroke();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent status bar with dark icons lets the layout draw under it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending step and timeout tasks are removed so none runs after the activity is destroyed.
        cancelStepTasks();
    }

    // Hides the loading indicator of the finished step and reveals the next step
    private class PlanStepTask implements Runnable {
        /**
         * Either binding may be null. The first task has nothing to hide.
         */
        private LayoutRequestPlanStepBinding hideTarget;
        private LayoutRequestPlanStepBinding showTarget;

        public PlanStepTask(LayoutRequestPlanStepBinding hide, LayoutRequestPlanStepBinding show) {
            hideTarget = hide;
            showTarget = show;
        }

        @Override
        public void run() {
            LayoutRequestPlanStepBinding hideBinding = hideTarget;
            if (hideBinding != null) {
                hideBinding.loadingAnimation.setVisibility(View.GONE);
            }
            LayoutRequestPlanStepBinding showBinding = showTarget;
            if (showBinding != null) {
                showBinding.rootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLiftClick(View view) {
        if (RoutePlanningSSEUtil.getInstance().isConnected()) {
            RoutePlanningSSEUtil.getInstance().disconnect();
        }
        finishToNextPage();
    }

    private void showStepTexts() {
        setTitle("正在规划...");
        binding.planStep1.stepText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_request_plaan_step1, 0, 0, 0);
        binding.planStep1.stepText.setText("动态构建的地图，景点正被逐个点亮");
        binding.planStep2.stepText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_request_plaan_step2, 0, 0, 0);
        binding.planStep2.stepText.setText("正在分析您的旅行偏好");
        binding.planStep3.stepText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_request_plaan_step3, 0, 0, 0);
        binding.planStep3.stepText.setText("正在智能匹配最佳旅行路线");
        binding.planStep4.stepText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_request_plaan_step4, 0, 0, 0);
        binding.planStep4.stepText.setText("正在挖掘本地特色与行程亮点");
        binding.planStep5.stepText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_request_plaan_step5, 0, 0, 0);
        binding.planStep5.stepText.setText("正在优化交通与时间");
    }

    private void cancelStepTasks() {
        handler.removeCallbacks(stepOneTask);
        handler.removeCallbacks(stepTwoTask);
        handler.removeCallbacks(stepThreeTask);
        handler.removeCallbacks(stepFourTask);
        handler.removeCallbacks(stepFiveTask);
        handler.removeCallbacks(timeoutTask);
    }

    private void startStepTasks() {
        // Timeline: at 1 s step 1 appears. At 3, 5, 7 and 9 s each task hides the previous step's
        // loading indicator and shows the next step. At 10 s the reminder toast appears. Step 5's
        // indicator is never hidden by these tasks.
        stepOneTask = new PlanStepTask(null, binding.planStep1);
        stepTwoTask = new PlanStepTask(binding.planStep1, binding.planStep2);
        stepThreeTask = new PlanStepTask(binding.planStep2, binding.planStep3);
        stepFourTask = new PlanStepTask(binding.planStep3, binding.planStep4);
        stepFiveTask = new PlanStepTask(binding.planStep4, binding.planStep5);
        handler.postDelayed(stepOneTask, 1000);
        handler.postDelayed(stepTwoTask, 3000);
        handler.postDelayed(stepThreeTask, 5000);
        handler.postDelayed(stepFourTask, 7000);
        handler.postDelayed(stepFiveTask, 9000);
        handler.postDelayed(timeoutTask, 10000);
    }
}
