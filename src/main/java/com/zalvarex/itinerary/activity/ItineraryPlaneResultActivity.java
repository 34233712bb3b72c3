/*
 * An Android screen that shows a planned itinerary as a map with a draggable bottom sheet over it.
 * The sheet's position is its top margin, and moveSheetBy is the one place that changes it: finger
 * drags feed it raw deltas, and animateSheet feeds it per-frame deltas, so clamping and
 * view-visibility side effects stay the same either way. The margin limits and the three snap
 * ranges start at zero and null; they are filled by computeLimits from runnables that
 * scheduleSheetLayout posts after layout. Route search callbacks draw polylines, and
 * fitRouteBounds, with scrollCameraBy, frames the route in the map band left visible above the
 * sheet. Back presses and the back button open a feedback dialog instead of leaving straight away.
 */
package com.zalvarex.itinerary.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.base.library.base.BaseActivity;
import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlaneResultBinding;
import com.zalvarex.itinerary.dialog.FeedBackTipsDialog;
import com.zalvarex.itinerary.dialog.TravelEditDialog;
import com.zalvarex.itinerary.fragment.ContentFragment;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.utils.ViewAnimationUtil;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneResultViewModel;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Most UI decisions depend on the state of the ContentFragment in R.id.vpContent, where 0 is the
 * plan content. This activity is the click listener for the map-state, edit, share and back views.
 */
public class ItineraryPlaneResultActivity extends BaseActivity implements View.OnClickListener {

    private ActivityItineraryPlaneResultBinding binding;
    private ItineraryPlaneResultViewModel viewModel;

    private int titleBarHeight;
    AMap aMap;

    /**
     * Held in a field so onDestroy can remove the same listener instance that initMap added.
     */
    private AMap.OnMarkerClickListener markerClickListener;

    private RouteSearch routeSearch;


    PlanCallback planCallback;

    private String shareText;

    /**
     * Raw list passed to fitRouteBounds as List<LatLng>, so every element must be a LatLng or the
     * bounds loop throws ClassCastException.
     */
    ArrayList routePoints;

    /**
     * SharedPreferences flag that limits TravelEditDialog to the first time edit mode is entered.
     */
    private final String tipDialogKey = "key_tip_dialog";


    private LayoutInflater inflater;

    /**
     * Largest allowed top margin, for the collapsed sheet; it stays 0 until computeLimits gets
     * non-zero measurements.
     */
    int bottomLimit = 0;
    /**
     * Smallest allowed top margin, for the fully expanded sheet.
     */
    private int topLimit = 0;
    /**
     * Three inclusive top-margin ranges for snap states 0 (expanded), 1 (half screen) and 2
     * (collapsed); the entries are null until computeLimits fills them.
     */
    private Pair[] stateRanges = new Pair[3];
    private final int animDuration = 500;


    /**
     * Index into stateRanges picked by the last snapPanel call.
     */
    private int currentState = 0;


    /**
     * Read from the launching intent; it is 0 when the extra is absent.
     */
    private long itineraryId = 0;

    private final int maxCount = 5;

    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_plane_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setWindowFullScreen();
        setNavigation();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityItineraryPlaneResultBinding) getViewDataBinding();
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(ItineraryPlaneResultViewModel.class);
        binding.setViewModel(viewModel);
        titleBarHeight = DensityUtil.dpToPx(getApplicationContext(), 45);
        itineraryId = getIntent().getLongExtra("itineraryId", 0);
        inflater = LayoutInflater.from(this);
        // The layout runnables are posted before the map is set up, and they run only after the
        // views are measured.
        bindTabClicks();
        scheduleSheetLayout();
        initMap(savedInstanceState);
    }

    @Override
    public void initData() {
        planCallback = new PlanCallback() {

        };
        // Starts with the plan panel shown, matching fragment state 0.
        setContentVisibility(0);
    }

    @Override
    public void initViewData() {

        // Each MOVE applies only the distance since the previous event, because downY is reset
        // every time. moveSheetBy clamps the result, and returning true keeps the MOVE and UP
        // events flowing to this handle.
        binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            private float downY;
            private float deltaY;
            private int lastTop;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        lastTop = ((ViewGroup.MarginLayoutParams) binding.sheetContainer.getLayoutParams()).topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getRawY();
                        deltaY = currentY - downY;
                        lastTop = moveSheetBy((int) deltaY);
                        // The header hides only at the fully collapsed margin and reappears as
                        // soon as the sheet leaves it.
                        if(lastTop == bottomLimit){
                            binding.sheetHeader.setVisibility(View.GONE);
                        }else{
                            binding.sheetHeader.setVisibility(View.VISIBLE);
                        }
                        // The edit button is hidden for the whole drag; animateSheet's end handler
                        // decides whether it comes back.
                        binding.rlEdit.setVisibility(View.GONE);
                        downY = currentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // lastTop is the clamped margin from the last MOVE, or the margin read at
                        // DOWN when the gesture had no move.
                        snapPanel(lastTop);
                        break;
                }
                return true;
            }
        });

        binding.cvMapState.setOnClickListener(this);
        binding.rlEdit.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.cvBack.setOnClickListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The MapView needs the activity lifecycle forwarded to it by hand.
        binding.mapView.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // aMap is set in initMap during initView, so it exists here for any activity that finished
        // creation.
        aMap.removeOnMarkerClickListener(markerClickListener);
    }

    @Override
    public void onBackPressed() {
        // Leaving happens only through the dialog's negative button, handled in
        // onFeedbackDialogClick.
        showFeedbackDialog();
    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        // The saved state must reach MapView.onCreate before getMap is used.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        markerClickListener = new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                Object object = marker.getObject();
                // Marker taps act only while the plan content is shown. A String tag is parsed as
                // an item index, and a non-numeric tag throws NumberFormatException; a
                // PlaningBean.Info tag opens that scenic spot's overview page.
                if (getContentStateValue() == 0) {
                    if (object instanceof String) {
                        getContentFragment().selectItem(null, Integer.parseInt((String) object));
                    } else if (object instanceof PlaningBean.Info) {
                        PlaningBean.Info info = (PlaningBean.Info) object;
                        ServiceRouter.getInstance().getTravelService().goScenicOverviewPage(ItineraryPlaneResultActivity.this, info.getScenicId(), info.getScenicTag1());
                    }

                }
                // Returning false leaves the event unconsumed, so the map's default marker
                // handling also runs.
                return false;
            }
        };
        aMap.addOnMarkerClickListener(markerClickListener);

        try {
            // The constructor declares AMapException; it is rethrown unchecked, so a failure here
            // aborts the activity's setup.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteResultListener());
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The drive, ride and walk callbacks each take the first returned path only. They flatten the
     * polylines of all its steps, in order, into one list and draw it as a 25-pixel-wide textured
     * line; the int argument is not checked.
     */
    public class RouteResultListener implements RouteSearch.OnRouteSearchListener {
        public RouteResultListener() {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
            List<DrivePath> drivePathList = driveRouteResult.getPaths();
            // An empty path list makes get(0) throw IndexOutOfBoundsException.
            List<DriveStep> stepList = drivePathList.get(0).getSteps();

            PolylineOptions options = new PolylineOptions();
            List<LatLng> latLngList = new ArrayList<>();
            for (DriveStep step : stepList) {
                List<LatLonPoint> points = step.getPolyline();
                for (LatLonPoint point : points) {
                    latLngList.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
            options.addAll(latLngList);
            options.width(25f);

            options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_map_line_bg));

            aMap.addPolyline(options);
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            List<RidePath> ridePaths = rideRouteResult.getPaths();
            List<RideStep> rideSteps = ridePaths.get(0).getSteps();

            PolylineOptions options = new PolylineOptions();
            List<LatLng> latLngList = new ArrayList<>();
            for (RideStep step : rideSteps) {
                List<LatLonPoint> points = step.getPolyline();
                for (LatLonPoint point : points) {
                    latLngList.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
            options.addAll(latLngList);
            options.width(25f);

            options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_map_line_bg));


            aMap.addPolyline(options);
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            List<WalkPath> walkPaths = walkRouteResult.getPaths();
            List<WalkStep> walkSteps = walkPaths.get(0).getSteps();

            PolylineOptions options = new PolylineOptions();
            List<LatLng> latLngList = new ArrayList<>();
            for (WalkStep step : walkSteps) {
                List<LatLonPoint> points = step.getPolyline();
                for (LatLonPoint point : points) {
                    latLngList.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
            options.addAll(latLngList);
            options.width(25f);

            options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_map_line_bg));

            aMap.addPolyline(options);
        }

        /**
         * Bus route results draw nothing.
         */
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }
    }


    @Override
    public void onClick(View v) {
        // The toggle works only between the collapsed margin and exactly half the screen height;
        // at any other margin the tap does nothing. With a screen height of 2000, it animates
        // bottomLimit↔1000.
        if (v.getId() == R.id.cv_map_state) {
            int topMargin = ((ViewGroup.MarginLayoutParams) binding.sheetContainer.getLayoutParams()).topMargin;
            if (topMargin == bottomLimit) {
                animateSheet(bottomLimit, DensityUtil.getScreenHeight(getApplicationContext()) / 2);
            } else if (topMargin == DensityUtil.getScreenHeight(getApplicationContext()) / 2) {
                animateSheet(DensityUtil.getScreenHeight(getApplicationContext()) / 2, bottomLimit);
            }
        } else if (v.getId() == R.id.rlEdit) {
            // While the edit bar is shown, the button toggles edit mode based on
            // initialTabSelected: true turns editing on, and the first such time also shows the
            // tip dialog; false turns editing off. Otherwise the button copies the share text when
            // there is some.
            if (binding.editBar.getVisibility() == View.VISIBLE) {

                if (viewModel.initialTabSelected.getValue()) {
                    if (!SharedPrefsHelper.getInstance().getBoolean(tipDialogKey, false)) {
                        new TravelEditDialog(this).show();
                        SharedPrefsHelper.getInstance().putBoolean(tipDialogKey, true).apply();
                    }


                    if (getContentStateValue() == 0) {
                        getContentFragment().setEditMode(true);
                    }

                } else {
                    if (getContentStateValue() == 0) {
                        getContentFragment().setEditMode(false);
                    }

                }
                // postValue applies the flipped flag later on the main thread, so a getValue in
                // this same call would still return the old value.
                viewModel.initialTabSelected.postValue(viewModel.initialTabSelected.getValue() ? false : true);
            } else {
                if (!TextUtils.isEmpty(shareText)) {

                    viewModel.copyPlan(shareText);
                }
            }
        } else if (v.getId() == R.id.ivShare) {
            if (getContentStateValue() == 0) {
                getContentFragment().share();
            }

        } else if (v.getId() == R.id.cv_back) {
            showFeedbackDialog();
        }
    }


    /**
     * Runs a 500 ms integer animation and converts each absolute frame value into a delta for
     * moveSheetBy. The MAX_VALUE sentinel makes the first frame measure from `from`; for example,
     * from 1000 to 0 with frames 1000, 800, 500 gives deltas 0, -200, -300.
     */
    private void animateSheet(int from, int to) {
        ViewAnimationUtil.animateInt(from, to, animDuration, new ValueAnimator.AnimatorUpdateListener() {
            private int lastValue = Integer.MAX_VALUE;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (lastValue == Integer.MAX_VALUE) {
                    lastValue = from;
                }
                int current = (int) animation.getAnimatedValue();
                moveSheetBy(current - lastValue);
                lastValue = current;
            }
        }, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                binding.rlEdit.setVisibility(View.GONE);
                // The map-state button is hidden at the start only for a full
                // collapsed-to-expanded run; other runs leave it to onAnimationEnd.
                if (from == bottomLimit && to == topLimit) {
                    binding.cvMapState.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {

                // The button stays visible only at the two positions that onClick can toggle
                // between.
                if (to == bottomLimit || to == DensityUtil.getScreenHeight(getApplicationContext()) / 2) {
                    binding.cvMapState.setVisibility(View.VISIBLE);
                } else {
                    binding.cvMapState.setVisibility(View.GONE);
                }
                if (to == bottomLimit) {
                    binding.rlEdit.setVisibility(View.GONE);
                    binding.sheetHeader.setVisibility(View.GONE);
                    // The background is cleared before the new icon is set; the edit button
                    // returns only if the plan content is showing.
                    binding.ivMapState.setBackgroundResource(0);
                    binding.ivMapState.setBackgroundResource(R.mipmap.icon_map_fold);
                } else {
                    if (getContentStateValue() == 0)
                        binding.rlEdit.setVisibility(View.VISIBLE);
                    binding.sheetHeader.setVisibility(View.VISIBLE);
                    binding.ivMapState.setBackgroundResource(0);
                    binding.ivMapState.setBackgroundResource(R.mipmap.icon_map_expand);
                }

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }


    /**
     * Scrolls the camera so that the midpoint between the two margins lands on the map's vertical
     * centre. fitRouteBounds passes topLimit and the sheet's target top here, so with a map height
     * of 2000, topLimit 200 and a sheet top of 1000, the scroll is 1000 - 600 = 400 px.
     */
    private void scrollCameraBy(int newSheetHeight, int newSheetTop) {
        int targetDeltaPx = binding.mapView.getHeight() / 2 - (newSheetTop + newSheetHeight) / 2;
        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, targetDeltaPx));
    }

    void snapPanel(int top) {

        // While limits are unset, bottomLimit is 0, so this branch cannot run and the null
        // stateRanges entries are never read. A top at bottomLimit only hides the edit button.
        if (top < bottomLimit && top > 0) {
            int targetY = 0;
            currentState = 0;
            // Picks the first range containing top, and state 0 if none does. With ranges
            // [topLimit,499], [500,1272] and [1273,1547], a top of 1200 gives state 1 and a target
            // of 1000.
            for (int i = 0; i < stateRanges.length; i++) {
                int rangeStart = (int) stateRanges[i].first;
                int rangeEnd = (int) stateRanges[i].second;
                if (top >= rangeStart && top <= rangeEnd) {
                    currentState = i;
                    break;
                }
            }
            switch (currentState) {
                case 0:
                    // The target is 0 rather than topLimit; moveSheetBy's clamp stops the
                    // animation at topLimit anyway.
                    targetY = 0;
                    break;
                case 1:
                    targetY = DensityUtil.getScreenHeight(getApplicationContext()) / 2;
                    // For the half and collapsed states, the route is reframed for the final sheet
                    // position before the sheet starts moving.
                    if (routePoints != null) {
                        fitRouteBounds(routePoints, topLimit, targetY, true);
                    }
                    break;

                case 2:
                    targetY = bottomLimit;
                    if (routePoints != null) {
                        fitRouteBounds(routePoints, topLimit, targetY, true);
                    }
                    break;
            }

            animateSheet(top, targetY);
        } else {
            binding.rlEdit.setVisibility(View.GONE);
        }


    }

    /**
     * Clamps margin + delta into [topLimit, bottomLimit], applies it, and returns it; for example,
     * margin 1500 plus 100 with bottomLimit 1547 gives 1547. The top cover fades in only on the
     * step that first reaches topLimit and is hidden when the sheet moves below it. The map-state
     * button shows once the margin is at or below half the screen.
     */
    int moveSheetBy(int deltaY) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.sheetContainer.getLayoutParams();
        final int topMargin = lp.topMargin;
        Log.w("ItineraryPlaneResultActivity", "旧高度：" + topMargin + "  移动距离：" + deltaY + "  新高度：" + (topMargin + deltaY));
        int newTop;
        if (topMargin + deltaY > bottomLimit) {
            newTop = bottomLimit;
        } else if (topMargin + deltaY < topLimit) {
            newTop = topLimit;
        } else newTop = topMargin + deltaY;
        if (newTop == topLimit && topMargin != topLimit) {
            binding.topCover.setVisibility(View.VISIBLE);
            ViewAnimationUtil.fadeView(binding.topCover, true, 200);
        } else if (newTop > topLimit && binding.topCover.getVisibility() == View.VISIBLE) {
            binding.topCover.setAlpha(0f);
            binding.topCover.setVisibility(View.GONE);
        }
        if (newTop >= DensityUtil.getScreenHeight(getApplicationContext()) / 2) {
            binding.cvMapState.setVisibility(View.VISIBLE);
        } else {
            binding.cvMapState.setVisibility(View.GONE);
        }
        // Each call that ends at bottomLimit reframes the route, including repeated drag events
        // while the sheet stays collapsed.
        if (newTop == bottomLimit) {
            binding.ivMapState.setBackgroundResource(R.mipmap.icon_map_fold);
            if (routePoints != null && routePoints.size() > 0)
                fitRouteBounds(routePoints, topLimit, bottomLimit, true);
        } else {
            binding.ivMapState.setBackgroundResource(R.mipmap.icon_map_expand);
        }
        lp.topMargin = newTop;
        binding.sheetContainer.setLayoutParams(lp);
        return newTop;
    }

    /**
     * 计算布局参数
     */
    void computeLimits(int topBanner, int contentTop, int sheetHeight) {
        // Any zero measurement leaves everything unchanged, so only a posted runnable that runs
        // after full layout takes effect. The collapsed margin leaves 56 dp plus the title bar and
        // header heights; at 3 px/dp with a title bar of 135, a header of 150 and a screen of
        // 2000, bottomLimit is 2000 - 453 = 1547. The third argument, the back button's bottom on
        // screen, becomes topLimit.
        if (topBanner != 0 && contentTop != 0 && sheetHeight != 0) {
            int collapseHeight = DensityUtil.dpToPx(getApplicationContext(), 30) +
                    topBanner + contentTop +
                    DensityUtil.dpToPx(getApplicationContext(), 26);

            int screenHeight = DensityUtil.getScreenHeight(getApplicationContext());
            bottomLimit = screenHeight - collapseHeight;
            topLimit = sheetHeight + DensityUtil.dpToPx(getApplicationContext(), 0);
            stateRanges[0] = new Pair<>(topLimit, screenHeight / 4 - 1);
            // The boundary between half and collapsed lies midway between half the screen and
            // bottomLimit; in the example that is (1547 + 1000) / 2 = 1273.
            stateRanges[1] = new Pair<>(screenHeight / 4, (bottomLimit + screenHeight / 2) / 2 - 1);
            stateRanges[2] = new Pair<>((bottomLimit + screenHeight / 2) / 2, bottomLimit);
            Log.d("ItineraryPlaneResultActivity", "屏幕高度：" + screenHeight + "底部界限Y坐标：" + bottomLimit);

            int dragMin = DensityUtil.dpToPx(getApplicationContext(), 40);
        }
    }


    /**
     * sheetHeight and sheetTop are used only by scrollCameraBy, as the upper and lower edges of
     * the visible map band, after the bounds are fitted with 110 dp of padding.
     */
    void fitRouteBounds(List<LatLng> latLngList, int sheetHeight, int sheetTop, boolean needTranslate) {

        //1.判空检查
        if (latLngList.isEmpty()) return;
        //2.构造边界构造器
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : latLngList) {
            boundsBuilder.include(point);
        }
        //3.构造边界
        LatLngBounds latLngBounds = boundsBuilder.build();
        //4.缩放地图并且留出一点边界space
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtil.dpToPx(mContext, 110));
        //5.移动相机
        aMap.moveCamera(cameraUpdate);
        // With needTranslate false, the route stays centred on the whole map, ignoring the sheet.
        if (needTranslate) {
            //计算真的移动距离像素控制相机的移动
            scrollCameraBy(sheetHeight, sheetTop);
        }
    }

    /**
     * Titles are set in code, and each tab forwards to its own handler.
     */
    private void bindTabClicks() {
        //行程
        binding.tabPlan.tvTitle.setText("行程");
        binding.tabPlan.getRoot().setOnClickListener(v -> {
            onPlanTabClick(v);
        });
        //相册
        binding.tabAlbum.tvTitle.setText("相册");
        binding.tabAlbum.getRoot().setOnClickListener(v -> {
            onAlbumTabClick(v);
        });
        //日记
        binding.tabDiary.tvTitle.setText("日记");
        binding.tabDiary.getRoot().setOnClickListener(v -> {
            onDiaryTabClick(v);
        });
    }

    /**
     * Each tab handler does nothing when the fragment already reports its state. The edit button
     * is shown only for the plan tab.
     */
    private void onPlanTabClick(View v) {
        if (getContentStateValue() != 0) {
            setContentVisibility(0);
            viewModel.selectTab(0);
            binding.rlEdit.setVisibility(View.VISIBLE);

        }
    }

    private void onAlbumTabClick(View v) {
        if (getContentStateValue() != 1) {
            setContentVisibility(1);
            viewModel.selectTab(1);
            binding.rlEdit.setVisibility(View.GONE);
        }

    }

    private void onDiaryTabClick(View v) {
        if (getContentStateValue() != 2) {
            setContentVisibility(2);
            viewModel.selectTab(2);
            binding.rlEdit.setVisibility(View.GONE);
        }


    }

    /**
     * Only the plan panel is toggled here; states 1 and 2 simply hide it.
     */
    private void setContentVisibility(int state) {
        binding.planPanel.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    private void showFeedbackDialog() {
        FeedBackTipsDialog.showFeedBackTips(mContext, "行程规划",
                "您对本次行程设计满意吗，是否对您提供了实用帮助？",
                "吐槽一下", "直接退出", false, (dialog, which) -> onFeedbackDialogClick(dialog, which));
    }

    private void onFeedbackDialogClick(DialogInterface dialog, int which) {
        Log.e("测试方法", "which:" + which);
        // Positive opens the feedback page, negative closes this screen, and any other button only
        // dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            RouteHelper.navigate(mContext, "/tarvel/ScenicCorrectiveFeedbackActivity", "feature", "行程规划");
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            finish();
        }
    }


    /**
     * Declares no methods; initData creates an empty instance of it.
     */
    public interface PlanCallback {

    }

    /**
     * Empty hook called from onCreate before super.onCreate.
     */
    protected void setNavigation() {
    }

    private ContentFragment getContentFragment() {
        // Every fragment-dependent branch goes through this cast; if no fragment is attached at
        // R.id.vpContent, getContentStateValue throws NullPointerException.
        return (ContentFragment) super.getSupportFragmentManager().findFragmentById(R.id.vpContent);
    }

    private int getContentStateValue() {
        return getContentFragment().getState();
    }

    /**
     * Three identical runnables are posted on different views, so the limits are recomputed
     * whenever each runs, and those that run before measurement are ignored by computeLimits. The
     * fourth places the sheet at half the screen height with the expand icon.
     */
    private void scheduleSheetLayout() {

        binding.titleBar.post(new Runnable() {

            @Override
            public void run() {
                int[] sheetBottomLocation = new int[2];
                binding.cvBack.getLocationOnScreen(sheetBottomLocation);
                // The back button's bottom edge on screen is passed as the topLimit measurement.
                int sheetBottom = sheetBottomLocation[1] + binding.cvBack.getHeight();
                computeLimits(binding.titleBar.getHeight(), binding.sheetHeader.getHeight(), sheetBottom);
            }
        });
        binding.sheetHeader.post(new Runnable() {

            @Override
            public void run() {
                int[] sheetBottomLocation = new int[2];
                binding.cvBack.getLocationOnScreen(sheetBottomLocation);
                int sheetBottom = sheetBottomLocation[1] + binding.cvBack.getHeight();
                computeLimits(binding.titleBar.getHeight(), binding.sheetHeader.getHeight(), sheetBottom);
            }
        });
        binding.cvBack.post(new Runnable() {

            @Override
            public void run() {
                int[] sheetBottomLocation = new int[2];
                binding.cvBack.getLocationOnScreen(sheetBottomLocation);
                int sheetBottom = sheetBottomLocation[1] + binding.cvBack.getHeight();
                computeLimits(binding.titleBar.getHeight(), binding.sheetHeader.getHeight(), sheetBottom);
            }
        });
        binding.sheetContainer.post(new Runnable() {


            @Override
            public void run() {
                int windowBottom = DensityUtil.getScreenHeight(getApplicationContext());

                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.sheetContainer.getLayoutParams();
                // The starting margin is half the screen height, one of the two positions the
                // map-state toggle accepts.
                lp.topMargin = windowBottom / 2;
                binding.sheetContainer.setLayoutParams(lp);
                binding.ivMapState.setBackgroundResource(R.mipmap.icon_map_expand);


            }
        });
    }
}
