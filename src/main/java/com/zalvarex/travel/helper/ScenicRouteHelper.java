/*
 * Drives the route panel of a scenic-area map screen by wiring its buttons, observing three view
 * models, and turning map mode changes into drawn overlays and panel visibility. Mode changes from
 * ScenicMapVM.stateLiveData flow into applyNavState, which draws the selected line through
 * handleNavLine and drawLineOverlay and then shows or hides the panel. Walking-navigation paths
 * from ScenicNavigationVM arrive through drawNaviPath. The two overlays and the line list dialog
 * are shared state, and the selected line is read back from the line overlay's tag. The
 * constructor registers the lifecycle observer, but observeViewModels must be called separately
 * before any updates reach this helper.
 */
package com.zalvarex.travel.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.ui.ToastUtils;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.bean.NaviPathInfo;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.ScenicLineListDialogV3;
import com.zalvarex.travel.dialog.ScenicLineRecommendDialog;
import com.zalvarex.travel.viewModel.ScenicMapVM;
import com.zalvarex.travel.viewModel.ScenicNavigationVM;
import com.zalvarex.travel.viewModel.ScenicVM;
import com.zalvarex.travel.widget.map.NaviRouteOverlay;
import com.zalvarex.travel.widget.map.RouteOverlay;

import event.MapEvent;

import java.util.List;

/**
 * Observes the host activity's lifecycle so that its destruction clears both overlays and stops
 * navigation.
 */
public class ScenicRouteHelper implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final TravelActivityScenicBinding binding;
    public final ScenicVM scenicVM;
    public final ScenicNavigationVM navigationVM;
    public final ScenicMapVM mapVM;
    /**
     * Overlay of the selected line; its tag holds the ScenicLineData that getCurrentLineData and
     * handleNavLine treat as the current selection, so null means no line is drawn.
     */
    public RouteOverlay lineOverlay;
    /**
     * Walking-navigation path overlay, replaced on each route update that passes the checks in
     * drawNaviPath.
     */
    public NaviRouteOverlay routeOverlay;
    /**
     * At most one line list dialog is kept; showLineListDialog dismisses any previous one before
     * creating a new one.
     */
    public ScenicLineListDialogV3 lineListDialog;

    public ScenicRouteHelper(FragmentActivity activity, TravelActivityScenicBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.scenicVM = ServiceRouter.getInstance().getViewModel(activity, ScenicVM.class);
        this.navigationVM = ServiceRouter.getInstance().getViewModel(activity, ScenicNavigationVM.class);
        this.mapVM = ServiceRouter.getInstance().getViewModel(activity, ScenicMapVM.class);
        // Observers compare incoming lines and navigation state against this id; it is null when
        // the intent lacks the extra.
        navigationVM.scenicId = activity.getIntent().getStringExtra("scenicId");
        // Registering here is what makes onDestroy call releaseResources when the activity is
        // destroyed.
        activity.getLifecycle().addObserver(this);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.lineNavigation.navigationCloseIcon.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                confirmExitNavigation();
            }
        });
        // The line name text and the arrow icon share one handler, so both behave alike in every
        // mode.
        binding.lineNavigation.lineNameText.setOnClickListener(v -> onNavClick(v));
        binding.lineNavigation.openLineDialogIcon.setOnClickListener(v -> onNavClick(v));
        binding.lineNavigation.switchView.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // The switch toggles: it stops navigation if this scenic is being navigated,
                // otherwise it tries to start it.
                if (navigationVM.isNavigatingCurrentScenic()) {
                    stopNavigation();
                    ToastUtils.showToastIfNotEmpty(activity, "已退出步行导航");
                } else {
                    startNavigation();
                }
            }
        });
    }

    /**
     * In NAV_LINE mode this opens the line list with the drawn line preselected; in other modes it
     * clicks the close icon, reusing the exit logic of confirmExitNavigation.
     */
    private void onNavClick(View v) {
        if (mapVM.getCurrentMode() == MapEvent.MapEventType.NAV_LINE) {
            ScenicLineData ld = getCurrentLineData();
            showLineListDialog(ld != null ? ld.lineId : null);
        } else {
            binding.lineNavigation.navigationCloseIcon.performClick();
        }
    }

    public RouteOverlay getLineOverlay() {
        return this.lineOverlay;
    }

    /**
     * NAV_LINE asks for confirmation through a dialog, POINT_LINE and SCENIC_LINE are cleared at
     * once, and any other mode does nothing.
     */
    public final void confirmExitNavigation() {
        MapEvent.MapEventType currentMode = mapVM.getCurrentMode();
        if (currentMode == MapEvent.MapEventType.NAV_LINE) {
            FeedBackTipsDialog.showDialog(activity, binding.lineNavigation.lineNameText.getText().toString(),
                    "本条路线为您智能规划生成，确定退出吗?",
                    "吐槽一下", "直接退出", true, this::onExitDialogClick);
        } else if (currentMode == MapEvent.MapEventType.POINT_LINE || currentMode == MapEvent.MapEventType.SCENIC_LINE) {
            mapVM.clearIfCurrent(currentMode);
        }
    }

    public void observeViewModels() {
        // Every map state change goes through applyNavState, which is the only place that draws
        // the selected line and updates the panel.
        mapVM.stateLiveData.observe(activity, state -> onNavStateChanged(state));
        navigationVM.getLineLiveData().observe(activity, new Observer<ScenicLineData>() {
            @Override
            public void onChanged(ScenicLineData lineData) {
                // A null line is ignored; a line belonging to another scenic clears NAV_LINE mode,
                // but only when a line overlay is drawn.
                if (lineData != null && StringUtils.isEqual(lineData.scenicId, navigationVM.scenicId)) {
                    mapVM.updateLine(MapEvent.MapEventType.NAV_LINE, lineData);
                } else if (lineData != null && lineOverlay != null) {
                    mapVM.clearIfCurrent(MapEvent.MapEventType.NAV_LINE);
                }
            }
        });
        navigationVM.getRouteLiveData().observe(activity, new Observer<NaviPathInfo>() {
            @Override
            public void onChanged(NaviPathInfo naviPathInfo) {
                drawNaviPath(naviPathInfo);
            }
        });
        // On each navigation state change the switch is resynced, and the walking path is removed
        // unless this scenic is being navigated.
        navigationVM.getNavigationState().observe(activity,new Observer<Integer>(){

            @Override
            public void onChanged(Integer integer) {
                updateNavCheckbox();
                if (!navigationVM.isNavigatingScenic(navigationVM.scenicId)){
                    clearRouteOverlay();
                }
            }
        });
    }

    /**
     * The positive button also opens the feedback screen with request code 1 once scenic details
     * are loaded; every button then clears NAV_LINE, so the exit happens either way.
     */
    public final void onExitDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (scenicVM.scenicDetails != null)
                RouteHelper.startActivityForResult(activity, ScenicCorrectiveFeedbackActivity.class, 1,
                        "scenicId", scenicVM.scenicId, "scenicName", scenicVM.scenicDetails.getName());
        }
        mapVM.clearIfCurrent(MapEvent.MapEventType.NAV_LINE);
    }

    public final void onNavStateChanged(MapEvent state) {
        applyNavState(state);
    }

    /**
     * For example, NAV_LINE with stepTag 1 draws the line and shows the panel with its name and
     * the navigation switch, while any other stepTag hides the switch. Line modes show a fixed
     * close label, and every other type releases overlays, stops navigation and hides the panel.
     */
    public void applyNavState(MapEvent state) {
        switch (state.type) {
            case NAV_LINE: {
                ScenicLineData ld = state.line;
                handleNavLine(ld, false);
                showPanel(ld.lineName, true, ld.stepTag == 1);
                break;
            }
            case SCENIC_LINE:
            case POINT_LINE:
                showPanel("关闭路线导航", true, false);
                break;
            default:
                releaseResources();
                showPanel(null, false, false);
                break;
        }
    }

    /**
     * Shown at most once per flag set, because the flag is cleared before the dialog is created;
     * nothing happens while the activity is finishing or destroyed.
     */
    public void showRecommendDialogIfNeeded() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (scenicVM.showRecommendLineWindow) {
            scenicVM.showRecommendLineWindow = false;
            String scenicName = scenicVM.scenicDetails.getShowName();
            ScenicLineRecommendDialog dialog = new ScenicLineRecommendDialog();
            Bundle args = new Bundle();
            args.putString("scenicName", scenicName);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Dismissing the old dialog first keeps a single list dialog on screen.
     */
    public void showLineListDialog(String lineId) {
        if (lineListDialog != null) {
            lineListDialog.dismiss();
            lineListDialog = null;
        }
        lineListDialog = new ScenicLineListDialogV3();
        Bundle args = new Bundle();
        args.putString("scenicId", scenicVM.scenicId);
        args.putString("selectLinId", lineId);
        lineListDialog.setArguments(args);
        lineListDialog.setOnSelectListener(new ScenicLineListDialogV3.OnLineSelectListener() {
            @Override
            public void onLineSelected(ScenicLineData lineData) {
                if (lineData == null) return;
                // The choice is posted through mapVM rather than drawn here, so the stateLiveData
                // observer draws it and updates the panel.
                mapVM.updateLine(MapEvent.MapEventType.NAV_LINE, lineData);
                lineListDialog.dismiss();
                lineListDialog = null;
            }

            @Override
            public void onLineCleared(String currentLineId) {
                ScenicLineData ld = getCurrentLineData();
                if (ld != null && currentLineId != null && currentLineId.equals(ld.lineId))
                    mapVM.clearIfCurrent(MapEvent.MapEventType.NAV_LINE);
            }
        });
        lineListDialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Needs a drawn line and a position inside the scenic fence. After loading, success with true
     * starts navigation, success with false means the route was already fully visited, and a
     * failure shows the server message.
     */
    public final void startNavigation() {
        final ScenicLineData lineData = getCurrentLineData();
        if (lineData == null) return;
        if (!scenicVM.isWithinFence(false)) {
            ToastUtils.showToastIfNotEmpty(activity, "您当前不在景区导览范围，请到达景区后再开启步行导航。");
            return;
        }
        ((BaseActivity) activity).showLoadingDialog();
        // The returned LiveData is observed with the activity as owner, and the loading dialog is
        // hidden on every result.
        navigationVM.loadLine(lineData.lineId).observe(activity, new Observer<IResultData<Boolean>>() {
            @Override
            public void onChanged(IResultData<Boolean> b) {
                ((BaseActivity) activity).hideDialog();
                if (b.isSuccess() && b.getData()) {
                    navigationVM.startNavigation(activity, lineData);
                    ToastUtils.showToastIfNotEmpty(activity, "已开启步行导航");
                } else if (b.isSuccess()) {
                    ToastUtils.showToastIfNotEmpty(activity, "您已游览完本条路线，无需进行路线导航。如您需要到达指定景点，可在地图上选择景点，进行对应导航。");
                } else {
                    ToastUtils.showToastIfNotEmpty(activity, b.getMessage());
                }
            }
        });
    }

    public final void stopNavigation() {
        if (navigationVM.isNavigating()) navigationVM.stopNavigation(activity);
    }

    /**
     * The old path is cleared before any check, so a null path, an empty coordinate list or a path
     * tagged for another scenic still removes the previous drawing.
     */
    public final void drawNaviPath(NaviPathInfo naviPathInfo) {
        if (this.routeOverlay != null)
            this.routeOverlay.clear();
        if (naviPathInfo == null || naviPathInfo.getTag() == null)
            return;

        if (naviPathInfo.getaMapNaviPath() == null ||
                StringUtils.isEmptyList(naviPathInfo.getaMapNaviPath().getCoordList())) {
            return;
        }

        // The tag must equal the current scenic id; paths for other scenics are dropped.
        if (!naviPathInfo.getTag().equals(scenicVM.scenicId))
            return;

        this.routeOverlay = new NaviRouteOverlay(activity, binding.map.getMap());
        this.routeOverlay.setStartPoint(naviPathInfo.getStartPoint());  //起点
        this.routeOverlay.setEndPoint(naviPathInfo.getEndPoint());    //终点
        this.routeOverlay.setNaviPoints(naviPathInfo.getaMapNaviPath().getCoordList());

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        releaseResources();
    }

    /**
     * Clears the line overlay, then the walking path, then stops navigation; drawLineOverlay calls
     * this, so drawing any new line also ends navigation.
     */
    private void releaseResources() {
        if (this.lineOverlay != null) {
            this.lineOverlay.clear();
            this.lineOverlay = null;
        }
        clearRouteOverlay();
        stopNavigation();
    }

    /**
     * Returns early until scenic details are loaded. For example, if ld equals the drawn tag and
     * force is false, nothing is redrawn and navigation on that same line continues. If force is
     * true, navigation stops and the line is redrawn.
     */
    public final void handleNavLine(ScenicLineData ld, boolean force) {
        if (scenicVM.scenicDetails == null)
            return;
        boolean lineShown = lineOverlay != null && lineOverlay.getTag() instanceof ScenicLineData
                ? ((ScenicLineData) lineOverlay.getTag()).equals(ld) : false;
        // The line is only kept as drawn when it is already shown and no redraw is forced
        boolean keepDrawnLine = !force && lineShown;
        // Navigation on a different line is stopped even when the drawn line is kept.
        if (navigationVM.isNavigating()) {
            ScenicLineData navLine = navigationVM.getLineData();
            if (force || !navLine.equals(ld))
                stopNavigation();
        }
        if (!keepDrawnLine)
            drawLineOverlay(ld);
    }

    /**
     * Refreshes the line's local update time, then posts it through mapVM, so the state observer
     * draws it.
     */
    public void selectNavLine(ScenicLineData lineData) {
        lineData.refreshLocalUpdateTime();
        mapVM.updateLine(MapEvent.MapEventType.NAV_LINE, lineData);
    }

    /**
     * A null lineName keeps the previous text. The 300 ms transition is started before the
     * visibility changes so that they fall within it.
     */
    public void showPanel(String lineName, boolean show, boolean showNav) {
        if (lineName != null)
            binding.lineNavigation.lineNameText.setText(lineName);
        binding.lineNavigation.setShowPanel(show);
        TransitionUtils.newBuilder(binding.getRoot())
                .setDuration(300L)
                .addTransition(binding.lineNavigation.getRoot(), TransitionUtils.TransitionType.SLIDE_RIGHT)
                .addTransition(binding.layoutBottomToolbar, TransitionUtils.TransitionType.SLIDE_RIGHT)
                .begin();
        binding.lineNavigation.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The open-list icon appears only in NAV_LINE mode; the navigation layout follows
            // showNav.
            boolean isNavLine = mapVM.getCurrentMode() == MapEvent.MapEventType.NAV_LINE;
            binding.lineNavigation.openLineDialogIcon.setVisibility(isNavLine ? View.VISIBLE : View.GONE);
            binding.lineNavigation.navigationLayout.setVisibility(showNav ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The switch is checked only while this activity's scenic is being navigated.
     */
    public final void updateNavCheckbox() {
        boolean isNav = navigationVM.isNavigatingScenic(navigationVM.scenicId);
        if (isNav) {
            binding.lineNavigation.continuouslySwitch.setChecked(true);
        } else {
            binding.lineNavigation.continuouslySwitch.setChecked(false);
        }
    }

    public final void clearRouteOverlay() {
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
    }

    public void dismissLineListDialog() {
        if (lineListDialog != null) {
            lineListDialog.dismiss();
            lineListDialog = null;
        }
    }

    /**
     * Fewer than two coordinates shows a toast and leaves the existing overlays untouched.
     * Otherwise everything is released and the new route is drawn without animation.
     */
    public void drawLineOverlay(ScenicLineData lineData) {
        List<ScenicLineItem> lineCoor = lineData.lineCoorGaode;
        if (lineCoor == null || StringUtils.isEmptyList(lineCoor) ||
                lineData.lineCoorGaode.size() < 2) {
            ToastUtils.showToast(activity, "未获取到线路数据");
            return;
        }
        releaseResources();
        lineOverlay = new RouteOverlay(activity, binding.map.getMap());
        lineOverlay.setAnimateEnabled(false);
        lineOverlay.drawRoute(lineData.getLatLngData());
        // The tag makes this line the current selection that getCurrentLineData and handleNavLine
        // read.
        lineOverlay.setTag(lineData);
    }

    /**
     * Returns null when no line overlay exists or its tag is not a ScenicLineData.
     */
    public ScenicLineData getCurrentLineData() {
        return lineOverlay != null && lineOverlay.getTag() instanceof ScenicLineData
                ? (ScenicLineData) lineOverlay.getTag() : null;
    }

    public NaviRouteOverlay getRouteOverlay() {
        return this.routeOverlay;
    }
}
