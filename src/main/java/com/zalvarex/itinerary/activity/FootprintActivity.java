/*
 * Shows the user's footprint: a map with clustered check-in points and boundary polygons, a
 * bottom-sheet list, and totals for cities, places and area. reloadData asks FootprintViewModel
 * for location data, and a successful result refreshes the adapter, the user info and the clusters
 * in that order. Boundaries and the map style arrive through their own observers. The share button
 * requests an asynchronous map screenshot, which ScreenShotListener hands back to shareScreenShot;
 * that method layers captured views over it and opens a share dialog. The activity's lifecycle
 * callbacks are forwarded to the MapView.
 */
package com.zalvarex.itinerary.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolygonOptions;
import com.base.library.base.BaseActivity;
import com.base.library.util.StringUtils;
import com.base.library.util.ViewCaptureUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.FootprintAdapter;
import com.zalvarex.itinerary.databinding.ActivityFootprintBinding;
import com.zalvarex.itinerary.dialog.FootPrintShareDialog;
import com.zalvarex.itinerary.https.bean.FootPrintBean;
import com.zalvarex.itinerary.viewModel.FootprintViewModel;
import com.zalvarex.itinerary.widget.FootprintClusterOverlay;

import span.SpanUtil;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends BaseActivity {

    public ActivityFootprintBinding binding;

    public FootprintViewModel viewModel;

    public AMap map;
    public FootprintAdapter adapter;
    public FootprintClusterOverlay clusterOverlay;

    public BottomSheetBehavior bottomSheetBehavior;


    @Override
    public View getLoadSirView() {
        return binding.recyclerView;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.locationData.observe(this, result -> {
            if (result.isSuccess()) {
                showSuccess();
                refreshAdapter();
                bindInfo();
                //更新足迹图上的图点
                updateClusters();
            } else {
                // On failure a toast and the error view with the result's message are shown, and
                // the map and list keep whatever they already display.
                showToast("获取数据失败");
                showErrorView(result.getMessage());
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivShare.setOnClickListener(v -> {
            // The bitmap arrives later through ScreenShotListener, which calls shareScreenShot
            // only for a non-null bitmap.
            map.getMapScreenShot(new ScreenShotListener(this));
        });
        viewModel.boundaries.observe(this, boundaries -> {
            // Null or empty lists are ignored; each non-empty emission adds its polygons to the
            // map.
            if (!StringUtils.isEmptyList(boundaries)) {
                drawPolygons(boundaries);
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setWindowFullScreen();
        // Content is laid out behind the status bar, which is why the recycler padding and the
        // bottom-sheet offset add the status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = (ActivityFootprintBinding) getViewDataBinding();
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(FootprintViewModel.class);
        binding.mapView.onCreate(savedInstanceState);
        adapter = new FootprintAdapter();
        binding.recyclerView.setAdapter(adapter);
        //底部留出状态栏高度加65dp的间距，左侧留出10dp的间距
        int top = DensityUtil.getStatusBarHeight(mContext) + DensityUtil.dpToPx(mContext, 65);
        int left = DensityUtil.dpToPx(mContext, 10);
        binding.recyclerView.setPadding(left, 0, 0, top);

        // These labels head the three tiles that bindInfo fills with the city count, the place
        // count and the check-in area.
        binding.mapDataOne.tvLabel.setText("城市");
        binding.mapDataTwo.tvLabel.setText("地点");
        binding.mapDataThree.tvLabel.setText("面积(km)");
        initMap(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewData() {
        // The bottom sheet is configured before the first load is requested.
        initBottomSheet();

        reloadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView needs the activity's destroy, pause, resume and save-state calls forwarded,
        // as these four overrides do, to manage its map and restore its state.
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Each string is a semicolon-separated list of "lng,lat" pairs; for example, "10,20;11,21"
     * becomes the vertices LatLng(20,10) and LatLng(21,11). Every string in every array becomes a
     * separate polygon.
     */
    public final void drawPolygons(List<String[]> polygons) {
        for (int i = 0; i < polygons.size(); i++) {
            String[] polygon = polygons.get(i);
            for (int j = 0; j < polygon.length; j++) {
                String item = polygon[j];
                String[] coordinates = item.split(";");
                PolygonOptions polygonOptions = new PolygonOptions();
                for (String coordinate : coordinates) {
                    String[] latlng = coordinate.split(",");
                    // Index 1 is the latitude and index 0 the longitude, the reverse of LatLng's
                    // argument order.
                    double lat = Double.parseDouble(latlng[1]);
                    double lng = Double.parseDouble(latlng[0]);
                    polygonOptions.add(new LatLng(lat, lng));
                }
                // The fill uses the stroke's RGB with alpha 4c instead of FF, so the area stays
                // translucent under an opaque outline.
                polygonOptions.fillColor(Color.parseColor("#4c92D8EC"))
                        .strokeColor(Color.parseColor("#FF92D8EC"))
                        .strokeWidth(5);
                map.addPolygon(polygonOptions);
            }
        }
    }

    @Override
    public void reloadData(boolean isRefresh) {
        super.reloadData(isRefresh);
        // isRefresh reaches only the base class; loadLocation takes no paging flag.
        viewModel.loadLocation();
    }

    public final void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet);
        // With fit-to-contents off, the sheet has a separate half-expanded state whose height
        // ratio is 186dp over the screen height; for example, 558px / 2340px gives about 0.24 at
        // 3x density.
        bottomSheetBehavior.setFitToContents(false);
        float ratio = (float) DensityUtil.dpToPx(mContext, 186) / DensityUtil.getScreenHeight(mContext);
        bottomSheetBehavior.setPeekHeight(DensityUtil.dpToPx(mContext, 120));
        bottomSheetBehavior.setHalfExpandedRatio(ratio);
        int off = DensityUtil.getStatusBarHeight(mContext) + DensityUtil.dpToPx(mContext, 45);
        // When fully expanded, the sheet stops at the status bar height plus 45dp from the top.
        bottomSheetBehavior.setExpandedOffset(off);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapse is turned back into half-expanded, and hiding is disabled, so the
                // sheet settles only at half-expanded or expanded.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    public void initMap(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        // Rotation and tilt gestures are off, and the built-in zoom, compass and location buttons
        // are hidden.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Camera movement is limited to the rectangle spanned by these two (latitude, longitude)
        // corners.
        LatLngBounds rect = new LatLngBounds.Builder()
                .include(new LatLng(-30, 70))
                .include(new LatLng(66, 140))
                .build();
        binding.mapView.getMap().setMapStatusLimits(rect);
        map.showMapText(false);
        // The style is applied on each styleData emission; loadMapStyle below starts the load.
        viewModel.styleData.observe(this, datas -> {
            //将自定义的byte数组传入，并配置。
            applyMapStyle(datas);
        });
        viewModel.loadMapStyle();
    }

    public final void applyMapStyle(List<byte[]> data) {
        // At least two entries are needed, index 0 being the style data and index 1 the extra
        // data; otherwise the current style stays.
        if (!StringUtils.isEmptyList(data) && data.size() >= 2) {
            binding.mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleData(data.get(0))
                    .setStyleExtraData(data.get(1)));
        }
    }

    public final void refreshAdapter() {
        FootPrintBean footPrintBean = viewModel.getFootPrint();
        // The adapter is updated only when a detail map exists, and the count map is passed
        // alongside it.
        if (footPrintBean.getDetailMap() != null) {
            adapter.setData(footPrintBean.getDetailMap(), footPrintBean.getCountMap());
            adapter.notifyDataSetChanged();
        }
    }

    private void bindInfo() {
        FootPrintBean footPrint = viewModel.getFootPrint();
        String userName = ServiceRouter.getInstance().getUserService().getUserName();
        // Without a user name, the phone number is shown instead with the four characters at
        // indices 3 to 6 masked; substring needs a phone of at least seven characters.
        if (TextUtils.isEmpty(userName)) {
            String phone = ServiceHelper.getUserPhone();
            String newPhone = phone.replace(phone.substring(3, 7), "****");
            userName = newPhone;
        }
        binding.tvUserName.setText(userName);
        if (footPrint.getCheckInCount() > 0) {
            // For example, a count of 5 gives "累计打卡 5个地点", and the " 5个地点" fragment gets the
            // highlight color and bold style; a count of zero or less hides the line.
            String clockCount = String.format(" %d个地点", footPrint.getCheckInCount());
            String markCountHint = "累计打卡" + clockCount;
            SpannableString spannableString = new SpannableString(markCountHint);
            SpanUtil.applyColor(spannableString, getColor(R.color.itinerary_footprint_text_color_important), clockCount);
            SpanUtil.applySpan(spannableString, clockCount, new StyleSpan(Typeface.BOLD));
            binding.tvCheckInCount.setText(spannableString);
            binding.tvCheckInCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvCheckInCount.setVisibility(View.GONE);
        }

        binding.mapDataOne.tvValue.setText(String.valueOf(footPrint.getCityCount()));
        binding.mapDataTwo.tvValue.setText(String.valueOf(footPrint.getAddressCount()));
        binding.mapDataThree.tvValue.setText(String.valueOf(footPrint.getClockArea()));
    }

    public final void updateClusters() {
        FootPrintBean footPrintBean = viewModel.getFootPrint();
        if (footPrintBean != null && footPrintBean.getDetailMap() != null) {
            List<com.zalvarex.common.widget.map.ClusterItem> addresses = new ArrayList<>();
            // Every detail-map group is merged into one list; AddressInfo entries are
            // ClusterItems, so they fit the overlay's item type.
            for (ArrayList<FootPrintBean.AddressInfo> value : footPrintBean.getDetailMap().values()) {
                addresses.addAll(value);
            }
            // The overlay is built on the first successful load, and later loads swap its items
            // and reload it instead of creating another.
            if (clusterOverlay == null) {
                clusterOverlay = new FootprintClusterOverlay(this, map, addresses);
            } else {
                clusterOverlay.setClusterItems(addresses);
                clusterOverlay.reload();
            }
            // After each update the camera animates to this fixed point at zoom 3, wherever the
            // items lie.
            LatLng position = new LatLng(29.471811, 106.524673);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 3));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_footprint;
    }

    public final void shareScreenShot(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap res = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(res);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        float radius = DensityUtil.dpToPx(getApplicationContext(), 10);
        int color = Color.parseColor("#060B14");
        RectF rectF = new RectF(0, 0, width, height);
        Path path = new Path();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // Clipping is set before anything is drawn, so the dark fill and every layer get 10dp
        // rounded corners.
        canvas.clipPath(path);
        canvas.drawColor(color);
        Bitmap logo = ViewCaptureUtils.captureView(binding.layoutLogo);
        Bitmap footerView = ViewCaptureUtils.captureView(binding.layoutFooter);
        Bitmap belowView = ViewCaptureUtils.captureView(binding.layoutBelow);
        Bitmap user = ViewCaptureUtils.captureView(binding.layoutUser);
        // Draw order sets the stacking: the map screenshot first, then layoutBelow, the user
        // block, the footer and the logo on top.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        int topMargin = DensityUtil.dpToPx(getApplicationContext(), 40);
        int topUsr = DensityUtil.dpToPx(getApplicationContext(), 16);
        // The footer sits its own height plus half of 46dp above the bottom; for example, a 2000px
        // height, a 150px footer and 46dp = 138px at 3x give 2000 − 150 − 69 = 1781.
        int topDate = height - footerView.getHeight() - DensityUtil.dpToPx(getApplicationContext(), 46) / 2;
        // Despite its name, topLogo places the user block flush with the bottom edge.
        int topLogo = height - user.getHeight();
        // topBottom is the footer's x offset, while the logo goes at x = topUsr (16dp) and y =
        // topMargin (40dp).
        int topBottom = DensityUtil.dpToPx(getApplicationContext(), 10);
        if (belowView != null) {
            canvas.drawBitmap(belowView, 0, 0, paint);
        }
        canvas.drawBitmap(user, 0, topLogo, paint);
        canvas.drawBitmap(footerView, topBottom, topDate, paint);
        if (logo != null) {
            canvas.drawBitmap(logo, topUsr, topMargin, paint);
        }

        // The dialog receives the composed bitmap, not the raw screenshot.
        new FootPrintShareDialog(this, res).show();
    }
}
