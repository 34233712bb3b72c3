/*
 * Shows an AI-generated route plan that comes either from a live stream in RoutePlanningSSEUtil,
 * when the intent's "isSSE" flag is true, or from a single detail request through
 * RoutePlanningDetailsVM. Both paths hand the plan text and day list to
 * RoutePlanningVM.scheduleTextRender, and its routeText LiveData is displayed by showContent. Once
 * the day list is non-empty, a map action in the title bar opens RoutePlanningActivity with the
 * route id and any loaded plan. Title-change events on LiveDataBus update the heading when their
 * id matches this route. Leaving the page first asks for feedback through a dialog until the tip
 * is marked shown.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningAiBinding;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.util.RoutePlanningSSEUtil;
import com.zalvarex.travel.viewModel.RoutePlanningDetailsVM;
import com.zalvarex.travel.viewModel.RoutePlanningVM;

import app.ui.DensityUtil;

import app.tour.TourEvent;

import app.scenic.config.ScenicTipStore;

import java.util.List;
import java.util.Map;

@PageTracking(event = TourEvent.EVENT_PAGE_PLANNING_DETAILS_MAP)
public class RoutePlanningAIActivity extends BaseTitleActivity {
    /**
     * Cast from getViewDataBinding in initView; ScrollToBottomTask reads its scrollRoot.
     */
    public TravelActivityRoutePlanningAiBinding binding;
    /**
     * Holds routeId and routeTitle from the intent and produces the rendered plan text through
     * routeText.
     */
    public RoutePlanningVM routePlanningViewModel;
    /**
     * Loads and holds the saved plan, which supplies the title, text, daily routes and map-page
     * data in non-streaming mode.
     */
    public RoutePlanningDetailsVM detailsViewModel;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_route_planning_ai;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntent(Intent intent) {
        // Writes into routePlanningViewModel, so initView must already have created it. routeId is
        // later used for reloading, for matching title changes and for the map page.
        super.initIntent(intent);
        routePlanningViewModel.routeId = intent.getStringExtra("id");
        routePlanningViewModel.routeTitle = intent.getStringExtra("title");

    }

    @Override
    public void initListener() {
        super.initListener();

        // Subscribes to the stream only when the page was opened for streaming and the stream's
        // LiveData exists.
        if (getIntent().getBooleanExtra("isSSE", false) && RoutePlanningSSEUtil.getInstance().resultLiveData != null) {
            RoutePlanningSSEUtil.getInstance().resultLiveData.observe(this, this::onSseData);
        }

        // Both data paths render through this observer.
        routePlanningViewModel.routeText.observe(this, this::showContent);

        // Events carry a map with "id" and "title". They are ignored for a null map, a different
        // route id or an empty title. Otherwise the heading, the view model's title and any loaded
        // plan's title are updated, so the map page receives the new title.
        LiveDataBus.getInstance().observe("BUS_KEY_ROUTE_PLANNING_CHANGE_TITLE", this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map == null) {
                    return;
                }
                String id = (String) map.get("id");
                if (routePlanningViewModel.routeId.equals(id)) {
                    String title = (String) map.get("title");
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    binding.tvContent.setText(title);
                    routePlanningViewModel.routeTitle = title;
                    if (detailsViewModel.getRoutePlanning() != null) {
                        detailsViewModel.getRoutePlanning().title = title;
                    }

                }
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityRoutePlanningAiBinding) getViewDataBinding();
        routePlanningViewModel = getViewModel(RoutePlanningVM.class);
        detailsViewModel = getViewModel(RoutePlanningDetailsVM.class);
        // The movement method lets clickable spans in the rendered plan respond to taps; the
        // transparent highlight hides the tap highlight.
        binding.tvTitle.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViewData() {
        setTitle("行程规划");
        setSubtitle(getString(R.string.travel_ai_text_tag));
        titleBinding.tvTitle.setTextSize(16);
        // In streaming mode no request is made here; content arrives through onSseData.
        boolean isSSE = getIntent().getBooleanExtra("isSSE", false);
        if (!TextUtils.isEmpty(routePlanningViewModel.routeTitle)) {
            binding.tvContent.setText(routePlanningViewModel.routeTitle);
        }

        if (!isSSE) {
            reloadData(true);
        }

    }

    /**
     * A null or empty day list leaves the title bar unchanged. Otherwise the map action appears
     * with its icon at intrinsic size; the bounds are needed because setCompoundDrawables does not
     * set them itself.
     */
    public void showMapButton(List days) {
        if (!StringUtils.isEmptyList(days)) {
            setTitleAndRightText("行程规划", 0, "地图");
            titleBinding.tvRight.setTextColor(getColor(com.base.library.R.color.mainColor));
            Drawable routePlanAiMap = getDrawable(R.mipmap.travel_icon_routel_planning_ai_map);
            routePlanAiMap.setBounds(0, 0, routePlanAiMap.getIntrinsicWidth(), routePlanAiMap.getIntrinsicHeight());
            titleBinding.tvRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 5));
            titleBinding.tvRight.setCompoundDrawables(routePlanAiMap, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the page ends the stream connection.
        RoutePlanningSSEUtil.getInstance().disconnect();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key down the same path as the title back button so the feedback prompt
        // also applies to it; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLiftClick(titleBinding.ivLift);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLiftClick(View v) {

        // Once the tip is marked shown, back exits directly. The first time, the dialog's listener
        // marks the tip on any button. Only the positive button leaves the page and opens the
        // feedback page tagged with the feature name.
        if (ScenicTipStore.isTipShown("行程规划")) {
            super.onLiftClick(v);
        } else {

            FeedBackTipsDialog.showDialog(mContext, "行程规划", "您对本次行程设计满意吗，是否对您提供了实用帮助？", "吐槽一下", "直接退出", false, (dialog, which) -> {
                ScenicTipStore.markTipShown("行程规划");
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    super.onLiftClick(v);

                    RouteHelper.startActivity(mContext, ScenicCorrectiveFeedbackActivity.class, "feature", "行程规划");

                }
            });
        }

    }

    /**
     * Each event re-renders the full plan text received so far and keeps the view scrolled to the
     * end. The "stream-plan-final-list" marker means the days are complete, so the map button can
     * appear; so does "stream-plan-end", the one value a page opened late (or merged posts) still gets.
     */
    public final void onSseData(ResponseData responseData) {
        if (responseData.isSuccess()) {
            routePlanningViewModel.scheduleTextRender(RoutePlanningSSEUtil.getInstance().getPlanText(), RoutePlanningSSEUtil.getInstance().days);
            // Posts the scroll so it runs after the new text is set.
            runOnUiThread(new ScrollToBottomTask(this));
            if ("stream-plan-final-list".equals(responseData.getData()) || "stream-plan-end".equals(responseData.getData())) {
                showMapButton(RoutePlanningSSEUtil.getInstance().days);
            }
        } else {
            // Failed events only show their message; nothing is rendered.
            showToast(responseData.getMessage());
        }
    }


    public final void showContent(Spannable spannable) {
        // A null value is ignored, so the last rendered text stays.
        if (spannable == null) {
            return;
        }
        binding.tvTitle.setText(spannable);

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        Bundle bundle = new Bundle();
        // The id is always passed, and the plan only once detailsViewModel holds one, which is not
        // the case for a streamed page.
        bundle.putString("id", routePlanningViewModel.routeId);
        if (detailsViewModel.getRoutePlanning() != null) {
            bundle.putParcelable("routePlanning", detailsViewModel.getRoutePlanning());
        }

        RouteHelper.startActivity(mContext, RoutePlanningActivity.class, bundle);
    }

    @Override
    public void reloadData(boolean isFresh) {
        super.reloadData(isFresh);
        // The dialog stays up until the response arrives. A success with a plan fills the heading,
        // renders the plan and may show the map action. A success without a plan, or a failure,
        // shows a toast and closes the page.
        showLoadingDialog();
        detailsViewModel.loadRouteDetail(routePlanningViewModel.routeId).observe(this, data -> {

            hideDialog();
            if (data.isSuccess()) {
                if (detailsViewModel.getRoutePlanning() != null) {
                    binding.tvContent.setText(detailsViewModel.getRoutePlanning().title);
                    routePlanningViewModel.scheduleTextRender(detailsViewModel.getRoutePlanning().plant, detailsViewModel.getRoutePlanning().getDailyRouteRes());
                    showMapButton(detailsViewModel.getRoutePlanning().getDailyRouteRes());
                } else {
                    showToast("获取数据失败");
                    finish();
                }

            } else {
                showToast(data.getMessage());
                finish();
            }
        });

    }


}
