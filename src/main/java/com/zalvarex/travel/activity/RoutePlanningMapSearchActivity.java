/*
 * Lets the user search places on an AMap map, pick one from a paged result list and hand it back,
 * with a chosen day index, to the activity that started it. The intent supplies the day, the day
 * count, the city code and the city centre; these are stored on the view model, which runs the
 * search and keeps results, page number and the selected place. Each keystroke restarts the search
 * from the first page. Tapping a row marks it as the selection and drops a single labelled marker
 * on the map. The add button returns the selection with RESULT_OK.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchTipsCallback;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMapSearchBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningSearchBinding;
import com.zalvarex.travel.bean.AmapSearchBean;
import com.zalvarex.travel.viewModel.RoutePlanningMapSearchVM;

import app.ui.DensityUtil;

public class RoutePlanningMapSearchActivity extends BaseTitleListActivity {
    /**
     * Map, search box, result list and bottom bar; assigned in initView, which every later
     * callback relies on.
     */
    public TravelActivityMapSearchBinding mainBinding;
    /**
     * Holds intent values, paged POI results, the page number and the selected place (centerBean);
     * assigned at the end of initView.
     */
    public RoutePlanningMapSearchVM viewModel;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_map_search;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears translucent status, lets the window draw the bar background and lays content
        // under a transparent status bar with dark icons, so the map shows behind it.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get these lifecycle calls forwarded from the activity, here and in the
        // three methods below.
        mainBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mainBinding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainBinding.map.onDestroy();
    }

    @Override
    public void initIntent(@NonNull Intent intent) {
        super.initIntent(intent);
        viewModel.day = intent.getIntExtra("day", 0);
        viewModel.dayCount = intent.getIntExtra("dayCount", 1);
        viewModel.cityCode = intent.getStringExtra("searchCity");
        viewModel.cityLongitude = intent.getDoubleExtra("cityLongitude", 0);
        viewModel.cityLatitude = intent.getDoubleExtra("cityLatitude", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mainBinding = (TravelActivityMapSearchBinding) getViewDataBinding();
        // Stretches the title content to fill the parent, and with an empty title and title colour
        // 0 the header adds nothing visible over the map.
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleColor(0);
        setTitle("");

        // Must run before anything touches getMap(), since the map view needs onCreate with the
        // saved state first.
        initMapView(savedInstanceState);

        // Pull-to-refresh is off; load-more stays on, so later pages come through
        // reloadData(false).
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
        mainBinding.rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mainBinding.rvData.addItemDecoration(new DivisionItemDecoration(getColor(com.base.library.R.color.windows_bg), DensityUtil.dpToPx(mContext, 10.0F), 0, 0));

        viewModel = getViewModel(RoutePlanningMapSearchVM.class);
    }


    private void initMapView(Bundle savedInstanceState) {
        mainBinding.map.onCreate(savedInstanceState);
        UiSettings settings = mainBinding.map.getMap().getUiSettings();
        settings.setZoomControlsEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // day is zero-based, so day 0 is shown as day 1.
        mainBinding.routePlanningBottomLayout.tvDay.setText("第" + (viewModel.day + 1) + "天");
        //有城市坐标时将地图移到城市
        if (viewModel.cityLongitude != 0 && viewModel.cityLatitude != 0) {
            mainBinding.map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(viewModel.cityLatitude, viewModel.cityLongitude), 16));
        }
        // Shows the search-tips placeholder at once, then runs the first search with the current,
        // usually empty, query.
        LoadServiceUtils.showDelayed(loadService, SearchTipsCallback.class, 0L);
        reloadData(true);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_route_planning_search;
    }

    @Override
    public int getDataCount() {
        // Results stay null until the first search returns, so the list starts empty instead of
        // failing.
        if (viewModel.poiResults == null) {
            return 0;
        }
        return viewModel.poiResults.size();
    }

    @Override
    public void reloadData(boolean showLoadingDialog) {
        super.reloadData(showLoadingDialog);
        if (showLoadingDialog) {
            viewModel.pageNum = 0;
        }
        viewModel.searchPois(mainBinding.routePlanningSearchLayout.etSearch.getText().toString());
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder baseViewHolder, int position, @NonNull ViewDataBinding viewDataBinding) {
        TravelItemActivityRoutePlanningSearchBinding binding = (TravelItemActivityRoutePlanningSearchBinding) viewDataBinding;
        AmapSearchBean bean = viewModel.poiResults.get(position);

        binding.setData(viewModel.poiResults.get(position));
        AmapSearchBean centerBean = viewModel.centerBean;
        // A row is checked only when its poiId matches the selected place's, so after
        // notifyDataChanged exactly the tapped row shows the check.
        if (centerBean != null && centerBean.poiId.equals(bean.poiId)) {
            binding.ctvChecked.setChecked(true);
        } else {
            binding.ctvChecked.setChecked(false);
        }
        // An empty rating hides the score; otherwise "4.5" is shown as "4.5分".
        if (TextUtils.isEmpty(bean.rating)) {
            binding.tvScore.setVisibility(View.GONE);
        } else {
            binding.tvScore.setText(bean.rating + "分");
            binding.tvScore.setVisibility(View.VISIBLE);
        }
        // Opening time wins over cost: with opentime empty and cost "30" the line reads "￥30/人";
        // with both empty it is hidden.
        if (!TextUtils.isEmpty(bean.opentime)) {
            binding.tvOpeningHours.setText("开放:" + bean.opentime);
            binding.tvOpeningHours.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bean.cost)) {
            binding.tvOpeningHours.setText("￥" + bean.cost + "/人");
            binding.tvOpeningHours.setVisibility(View.VISIBLE);
        } else {
            binding.tvOpeningHours.setVisibility(View.GONE);
        }
        // Province, city, district and snippet are joined with no separators.
        binding.tvAddress.setText(bean.pname + "" + bean.cityname + "" + bean.district + bean.snippet);

        // The extra-info row hides only when both score and hours are hidden, so it never leaves
        // an empty gap.
        if (binding.tvOpeningHours.getVisibility() == View.GONE && binding.tvScore.getVisibility() == View.GONE) {
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.llOther.setVisibility(View.VISIBLE);
        }

        binding.getRoot().setOnClickListener(view -> {
            // Stores the selection first, then rebinds every row so the previous check clears
            // before the map marker moves.
            viewModel.centerBean = bean;
            notifyDataChanged();
            showSearchMarker(bean);
            KeyboardUtils.hideKeyboard(mainBinding.routePlanningSearchLayout.etSearch);
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        mainBinding.rvData.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(mainBinding.routePlanningSearchLayout.etSearch);
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard closes.
                return false;
            }
        });
        mainBinding.routePlanningSearchLayout.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text.
                if (mainBinding.routePlanningSearchLayout.etSearch.getText().length() > 0) {
                    mainBinding.routePlanningSearchLayout.ivClose.setVisibility(View.VISIBLE);
                } else {
                    mainBinding.routePlanningSearchLayout.ivClose.setVisibility(View.GONE);
                }
                // Fires on every character change, each time restarting the search from page 0.
                reloadData(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text goes through the watcher above, which hides this button and reruns the
        // search.
        mainBinding.routePlanningSearchLayout.ivClose.setOnClickListener(v -> mainBinding.routePlanningSearchLayout.etSearch.setText(""));
        viewModel.resultLiveData.observe(this, loadStatus -> {
            // Lets the base class map the load status onto the refresh layout and page state
            // before the list is redrawn.
            BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
            notifyDataChanged();

        });
        mainBinding.routePlanningBottomLayout.tvDay.setOnClickListener(view -> showDayDialog());
        mainBinding.routePlanningBottomLayout.btnAdd.setOnClickListener(view -> {
            // Adding needs a tapped result; otherwise a toast asks the user to pick a place and
            // the screen stays open.
            if (viewModel.centerBean == null) {
                showToast("请选择要添加的位置");
                return;
            }
            Intent intent = new Intent();
            // The caller gets back the day index, which may have been changed in the day dialog,
            // along with the selected place.
            intent.putExtra("day", viewModel.day);
            intent.putExtra("searchBean", viewModel.centerBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Lists dayCount entries labelled from day 1. Picking entry index i stores i as the zero-based
     * day and updates the label to match, so three days give entries 0 to 2 shown as days 1 to 3.
     */
    public void showDayDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public int getCount() {
                return viewModel.dayCount;
            }

            @Override
            public CharSequence getItemText(int index) {
                return "第" + (index + 1) + "天";
            }

            @Override
            public void onItemSelected(int index) {
                viewModel.day = index;
                mainBinding.routePlanningBottomLayout.tvDay.setText("第" + (index + 1) + "天");
            }

            @Override
            public void dismiss() {

            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    public void showSearchMarker(AmapSearchBean bean) {
        AMap aMap = mainBinding.map.getMap();
        // Clearing the map first removes the previous marker, so only one place is marked at a
        // time.
        aMap.clear();
        MarkerOptions markerOption = new MarkerOptions();
        // The marker icon is the inflated layout, with the place name, turned into a bitmap.
        View view = LayoutInflater.from(mContext).inflate(R.layout.travel_map_marker_search_location, null);
        TextView titleText = view.findViewById(R.id.tvTitle);
        titleText.setText(bean.name);
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        markerOption.position(new LatLng(bean.latitude, bean.longitude));
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.latitude, bean.longitude), 12));
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindSearchClick(RoutePlanningMapSearchActivity o, View v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
