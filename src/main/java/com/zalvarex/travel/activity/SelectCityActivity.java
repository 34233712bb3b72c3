/*
 * Runs a destination picker with three parts: a keyword search whose paged results fill the
 * inherited list, a hot-city panel of tabs with a letter index, and a search-history and
 * current-location header. SelectCityVM does the loading and LiveData; this activity observes its
 * statuses and rebuilds adapters from listSearch, listHot and groupedHotCities. In single-pick
 * mode a tapped city, hot city or current location is returned at once through setResult and
 * finish. When hotPage is 2, picks build up in viewModel.mapSelectSearch and a draggable chip row,
 * and the confirm button returns them as a list. initIntent writes into viewModel, so viewModel
 * must already be assigned in initView.
 */
package com.zalvarex.travel.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.dialog.LetterTipDialog;
import com.base.library.util.CollectionUtil;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.LetterView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySelectCityBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchV2AddressBinding;
import com.zalvarex.travel.bean.HotRecommendBean;
import com.zalvarex.travel.bean.HotRecommendType;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.item.SearchHotItem;
import com.zalvarex.travel.item.SearchHotTitleItem;
import com.zalvarex.travel.item.SearchPathwayItem;
import com.zalvarex.travel.viewModel.SelectCityVM;

import app.tour.TourEvent;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import span.SpanUtil;

import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tarvel/SelectCityActivity")
@PageTracking(event = TourEvent.EVENT_PAGE_SEARCH_CITY)
public class SelectCityActivity extends BaseTitleListActivity {
    /**
     * Public because SearchHistoryClickListener reaches into titleV2Binding.etSearch.
     */
    public TravelActivitySelectCityBinding binding;
    public SelectCityVM viewModel;

    /**
     * Non-null only while a finger is on the letter index: the first onSelect creates and shows
     * it, and onTouchUp dismisses it and clears the field.
     */
    public LetterTipDialog letterTipDialog;
    /**
     * Wraps layoutHot so the hot-city panel can show loading, empty, network or content on its
     * own, apart from the search list.
     */
    public LoadService hotLoadService;

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.searchType = intent.getIntExtra("searchType", 0);
        // The "isSelect" extra becomes hotPage; 2 turns on multi-select everywhere below, and any
        // value other than 0 also changes the city row text in bindItem.
        viewModel.hotPage = intent.getIntExtra("isSelect", 0);
        // Cap for addSelectedItem; with the default of 5, a sixth pick is refused.
        viewModel.hotCount = intent.getIntExtra("maximumSelect", 5);
        viewModel.isShowLocation = intent.getBooleanExtra("isShowLocation",true);
        viewModel.streetFlag = intent.getBooleanExtra("streetFlag",false);
        viewModel.districtFlag = intent.getBooleanExtra("districtFlag",false);
    }

    @Override
    public void initData() {
        super.initData();
        // These adapters start empty; showSearchHistory, refreshHotTabs and refreshRecommendItems
        // later cast getAdapter() back to these exact types, so the types must stay as they are.
        binding.historyBinding.rvHistory.setAdapter(new DefaultAdapter(mContext));
        CheckDefaultAdapter adapter = new CheckDefaultAdapter(mContext);
        adapter.setMinCount(1);
        binding.rvHotTab.setAdapter(adapter);

        binding.rvHot.setAdapter(new DefaultAdapter(mContext));
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.ldSearchHistory.observe(this, this::showSearchHistory);
        binding.titleV2Binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon, hides history and ends with the result
                // panel visible.
                if (binding.titleV2Binding.etSearch.getText().length() > 0) {
                    binding.titleV2Binding.ivClose.setVisibility(View.VISIBLE);

                    binding.historyBinding.getRoot().setVisibility(View.GONE);

                    binding.layoutSearchResult.setVisibility(View.GONE);

                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    // showLoading true resets searchPage to 0, so each edit starts a fresh first
                    // page.
                    reloadData(true);
                } else {
                    // Empty text hides results; history returns only when the cached history list
                    // has entries.
                    binding.titleV2Binding.ivClose.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    binding.layoutSearchResult.setVisibility(View.GONE);

                    if (!CollectionUtil.isEmptyList(viewModel.ldSearchHistory.getValue())) {
                        binding.historyBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.titleV2Binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key re-runs the query; false on empty text or other
                // actions leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText().length() == 0) {
                        return false;
                    }
                    reloadData(true);
                    return true;
                } else {
                    return false;
                }
            }
        });

        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideKeyboard(binding.titleV2Binding.etSearch);
                String searchText = null;
                if (binding.titleV2Binding.etSearch.getText().toString().trim().length() != 0) {
                    searchText = binding.titleV2Binding.etSearch.getText().toString();
                } else if (!TextUtils.isEmpty(viewModel.lastSearchText)) {
                    searchText = viewModel.lastSearchText;
                }
                if (!TextUtils.isEmpty(searchText)) {
                    // Old rows are cleared and redrawn before the new page 0 arrives, so results
                    // of the previous type never show under the new one.
                    viewModel.listSearch.clear();
                    notifyDataChanged();
                    viewModel.searchPage = 0;
                    viewModel.search(searchText, getSearchType());
                }
            }
        });
        binding.titleV2Binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text sends the watcher down its empty branch, which hides results
                // and may bring history back.
                binding.titleV2Binding.etSearch.setText("");

            }
        });
        // Drives the province index: each letter under the finger updates the tip and scrolls
        // rvHot to that group.
        binding.letterView.setListener(new LetterView.OnLetterListener() {
            @Override
            public void onSelect(int position, String letter) {
                if (letterTipDialog == null) {
                    letterTipDialog = new LetterTipDialog();
                    letterTipDialog.show(getSupportFragmentManager(), null);
                }
                letterTipDialog.setTipText(letter);
                scrollToProvince(letter);
            }

            @Override
            public void onTouchUp() {
                if (letterTipDialog != null) {
                    letterTipDialog.dismissAllowingStateLoss();
                    letterTipDialog = null;
                }
            }
        });
        viewModel.ldSearchStatus.observe(this, this::onLoadStatusChanged);
        // Returns false so the lists still scroll and take clicks; it only hides the keyboard on
        // touch.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(binding.titleV2Binding.etSearch);
                return false;
            }
        };
        binding.rvData.setOnTouchListener(onTouchListener);
        binding.rvHotTab.setOnTouchListener(onTouchListener);
        binding.rvHot.setOnTouchListener(onTouchListener);
        // The delete icon asks for confirmation; ClearHistoryListener gets this activity to act
        // on.
        binding.historyBinding.ivDelete.setOnClickListener(v -> showPermissionDialog(v));
        viewModel.ldHotStatus.observe(this, this::onHotStatusChanged);
        viewModel.ldLocation.observe(this, this::onLocationChanged);

        // Returns RESULT_OK even with nothing picked; the "selectList" key is present only when
        // mapSelectSearch has entries.
        binding.cityListBinding.confirmButton.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                if (viewModel.mapSelectSearch.size() > 0) {
                    bundle.putParcelableArrayList("selectList", viewModel.mapSelectSearch.valueList());
                }
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });


    }

    private void showPermissionDialog(View view) {

        DialogUtils.showDialog(mContext, "", "", "", "", new ClearHistoryListener(SelectCityActivity.this));
    }

    private void onLoadStatusChanged(BaseViewModel.LoadStatus status) {
        // Shared status handling drives the refresh layout, then notifyDataChanged rebinds rows
        // from listSearch.
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        notifyDataChanged();
    }

    private void onHotStatusChanged(BaseViewModel.LoadStatus status) {
        // Statuses without a case leave the hot panel as it is.
        switch (status) {
            case loading: {
                LoadServiceUtils.showDelayed(hotLoadService, LoadingCallback.class, 0);
                break;
            }
            case noData: {
                LoadServiceUtils.showDelayed(hotLoadService, EmptyCallback.class, 0);
                break;
            }
            case error:
            case refreshError: {
                LoadServiceUtils.showDelayed(hotLoadService, NetworkCallback.class, 0);
                break;
            }
            case refreshSuccess: {
                LoadServiceUtils.showDelayed(hotLoadService, SuccessCallback.class, 0);
                // Letters are rebuilt before tabs, and refreshHotTabs may render the grouped view,
                // which reads groupedHotCities.
                refreshProvinceLetters();
                refreshHotTabs();
                break;
            }
        }
    }

    private void onLocationChanged(AMapLocation amapLocation) {
        showLocation(amapLocation);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Type 2 hides the type switch, and getSearchType returns 2 for it without reading the
        // radio group.
        if (viewModel.searchType == 2) {
            binding.titleV2Binding.setHint("");
            binding.rgType.setVisibility(View.GONE);
        } else {
            binding.titleV2Binding.setHint("搜索目的地或景区");
        }

        // The chip row and its drag helper exist only in multi-select mode; addSelectedItem and
        // removeSelectedItem cast its adapter and rely on this setup.
        if (viewModel.hotPage == 2) {
            initSelectedList();
        }

        viewModel.getSearchHistory();
        viewModel.queryHotCity();
        if (viewModel.isShowLocation) {
            binding.locationBinding.getRoot().setVisibility(View.VISIBLE);
            // Shows the cached fix at once; later fixes arrive through the ldLocation observer.
            showLocation(LocationLD.getInstance().getValue());
        } else {
            binding.locationBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private void showSearchHistory(List<String> list) {
        // An empty list hides only llHistory; the outer history root is left to the text watcher.
        if (CollectionUtil.isEmptyList(list)) {
            binding.historyBinding.llHistory.setVisibility(View.GONE);
            return;
        }
        binding.historyBinding.llHistory.setVisibility(View.VISIBLE);
        DefaultAdapter adapter = (DefaultAdapter) binding.historyBinding.rvHistory.getAdapter();
        // A copy of the list goes to the adapter, and each chip gets a SearchHistoryClickListener
        // that fills the search box.
        adapter.replaceItemsWithListener(new ArrayList<>(list), R.layout.travel_item_activity_search_history, BR.searchHistory, new SearchHistoryClickListener(SelectCityActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while results are shown clears the search instead of leaving; the cleared text
        // hides results, so a second back press exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.layoutSearchResult.getVisibility() == View.VISIBLE) {
            binding.titleV2Binding.etSearch.setText("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        AMapLocation amapLocation = LocationLD.getInstance().getValue();
        // A one-shot fix is requested when there is no fix, an error code, or a fix without a
        // city, and only when permission is already granted, so no prompt appears here.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            if (LocationUtil.getInstance().hasLocationPermission(false)) {
                viewModel.onceLocation();
            }
        } else if (TextUtils.isEmpty(amapLocation.getCity())) {
            if (LocationUtil.getInstance().hasLocationPermission(false)) {
                viewModel.onceLocation();
            }
        }
    }

    public void requestLocationPermission() {
        // The result is ignored; a later fix reaches the screen through the ldLocation observer.
        LocationUtil.getInstance().requestLocationPermission(this, false, new LocationUtil.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {

            }
        });
    }

    public void showLocation(AMapLocation amapLocation) {
        // Three states: a usable city returns that location on tap; permission without a city asks
        // for one fix on tap; no permission asks for permission on tap.
        if (amapLocation != null && amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getCity())) {
            binding.locationBinding.tvLocation.setText(amapLocation.getCity());
            binding.locationBinding.tvLocation.setOnClickListener(v -> onCurrentCityClick(amapLocation, v));
        } else {
            if (LocationUtil.getInstance().hasLocationPermission(false)) {
                binding.locationBinding.tvLocation.setText("");
                binding.locationBinding.tvLocation.setOnClickListener(v -> onRequestLocationClick(v));
            } else {
                binding.locationBinding.tvLocation.setText("");
                binding.locationBinding.tvLocation.setOnClickListener(v -> onLocationPermissionClick(v));
            }
        }
    }

    private void onLocationPermissionClick(View view) {
        requestLocationPermission();
    }

    private void onRequestLocationClick(View view) {
        viewModel.onceLocation();
    }


    /**
     * Finds the adapter row of a province title in the grouped layout. With groups A (3 cities)
     * and B (2), letter "C" gives 0 + 4 + 3 = 7.
     */
    public final void scrollToProvince(String letter) {
        int position = 0;
        List<HotRecommendType> hotCities = viewModel.groupedHotCities;
        // each province group takes one title row plus its cities
        for (HotRecommendType hotCity : hotCities) {
            if (letter.equals(hotCity.provinceFirst)) {
                break;
            } else {
                position += hotCity.hotRecommendItem.size() + 1;
            }
        }
        // An unmatched letter sums every group, which equals the item count of the grouped list,
        // so the check skips the scroll.
        if (position < binding.rvHot.getAdapter().getItemCount()) {
            GridLayoutManager layoutManager = (GridLayoutManager) binding.rvHot.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = (TravelActivitySelectCityBinding) getViewDataBinding();
        // The retry action on the hot panel queries the hot cities again.
        hotLoadService = LoadSir.getDefault().register(binding.layoutHot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                viewModel.queryHotCity();
            }
        });
        titleBinding.llRight.setVisibility(View.GONE);

        binding.rvData.addItemDecoration(new DivisionItemDecoration());
        // A divider 0.5dp thick, inset by default_margin on both sides, separates the search rows.
        binding.rvData.addItemDecoration(new DivisionItemDecoration(getResources().getColor(com.base.library.R.color.diving),
                DensityUtil.dp2px(mContext, 0.5f),
                (int) getResources().getDimension(com.base.library.R.dimen.default_margin),
                (int) getResources().getDimension(com.base.library.R.dimen.default_margin)));
        // Vertical scrolling is turned off so chips wrap and the page scrolls instead of the list.
        binding.historyBinding.rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.historyBinding.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(mContext, 10);
                outRect.left = DensityUtil.dp2px(mContext, 10);
            }
        });
        binding.rvHotTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Three columns: a title spans all 3, so each province header takes a full row and its
        // cities flow three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.rvHot.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                DefaultAdapter adapter = (DefaultAdapter) binding.rvHot.getAdapter();
                DefaultAdapter.AdapterItem item = adapter.getItems().get(position);
                if (item instanceof SearchHotTitleItem) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        binding.rvHot.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row, a title, gets no offset; every other row gets 15dp below and 10dp
                // to the left.
                if (parent.getChildAdapterPosition(view) == 0) {
                    return;
                }
                outRect.bottom = DensityUtil.dp2px(mContext, 15);
                outRect.left = DensityUtil.dp2px(mContext, 10);
            }
        });
        // viewModel is assigned only here, after the views are bound.
        viewModel = getViewModel(SelectCityVM.class);
        // Load-more calls reloadData with showLoading false, which keeps searchPage instead of
        // resetting it.
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
    }

    public void initSelectedList() {
        binding.cityListBinding.getRoot().setVisibility(View.VISIBLE);
        binding.cityListBinding.rvCity.setLayoutManager(new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.cityListBinding.rvCity.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(mContext, 10);
                outRect.left = DensityUtil.dp2px(mContext, 10);
            }
        });
        binding.cityListBinding.rvCity.setAdapter(new MoveDefaultAdapter(mContext));
        // Chips can be dragged in all four directions; the 0 swipe flags turn off swipe, so
        // onSwiped never acts.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof DefaultViewHolder) {
                    ((MoveDefaultAdapter) binding.cityListBinding.rvCity.getAdapter())
                            .setMoveState(binding.cityListBinding.rvCity, viewHolder, false);
                }
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Each drag step moves the chip in the adapter and swaps the matching names in
                // mapSelectSearch's key order, so the confirmed list follows the order on screen.
                // With keys [a, b, c] and a move from 0 to 1, the keys become [b, a, c].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                ((MoveDefaultAdapter) recyclerView.getAdapter()).moveItem(fromPosition, toPosition);
                // keep the selection order in step with the moved items
                List<String> keys = viewModel.mapSelectSearch.keys();
                // Invalid positions, such as -1 for a row mid-layout, or positions beyond the keys
                // skip the swap but still report the move as handled.
                if (fromPosition >= 0 && toPosition >= 0 && fromPosition != toPosition
                        && fromPosition < keys.size() && toPosition < keys.size()) {
                    String key = keys.get(fromPosition);
                    keys.set(fromPosition, keys.get(toPosition));
                    keys.set(toPosition, key);
                }
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // A drag or swipe marks the held chip as moving; clearView resets that mark when
                // it is let go.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    ((MoveDefaultAdapter) binding.cityListBinding.rvCity.getAdapter())
                            .setMoveState(binding.cityListBinding.rvCity, viewHolder, true);
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(binding.cityListBinding.rvCity);
        // Preselected cities pass through addSelectedItem, so duplicates and the hotCount cap
        // apply to them too.
        List<SearchBean> selectList = getIntent().getParcelableArrayListExtra("selectList");
        if (!CollectionUtil.isEmptyList(selectList)) {
            for (SearchBean bean : selectList) {
                addSelectedItem(bean);
            }
        }
    }

    public final void onSelectedItemClick(SearchBean bean, View v) {
        removeSelectedItem(bean);
    }

    public int getSearchType() {
        // search type 2 has no type switch and is used as is
        if (viewModel.searchType == 2) {
            return 2;
        }
        // The checked radio button's tag must be a String holding an integer type code.
        return Integer.parseInt((String) findViewById(binding.rgType.getCheckedRadioButtonId()).getTag());
    }

    public final void onSearchItemClick(SearchBean bean, View v) {
        // The trimmed keyword is saved to history before either mode handles the tap.
        viewModel.saveHistory(binding.titleV2Binding.etSearch.getText().toString().trim());
        if (viewModel.hotPage == 2) {
            // Names are the selection key, so a second result with the same name counts as already
            // chosen.
            if (viewModel.mapSelectSearch.contains(bean.name)) {
                showToast(String.format("您已选中%s,无须再次选择", bean.name));
            } else {
                showToast(String.format("", bean.name));
                addSelectedItem(bean);
                // Both lists are redrawn so their rows can reflect the new selection.
                binding.rvHot.getAdapter().notifyDataSetChanged();
                binding.historyBinding.rvHistory.getAdapter().notifyDataSetChanged();
            }
        } else {
            // scenicType 2 returns the place; 1 opens the scenic detail page and keeps this
            // screen; any other value does nothing.
            if (bean.scenicType == 2) {
                returnSearchResult(bean);
            } else if (bean.scenicType == 1) {
                ServiceRouter.getInstance()
                        .getTravelService()
                        .goScenicDetailPage(mContext, bean.scenicId, bean.scenicTag, bean.latitude, bean.longitude);
            }
        }
    }

    /**
     * Returns only the coordinates and name of a hot city, with no province or address.
     */
    private void returnHotCityResult(HotRecommendBean bean) {
        Intent data = new Intent();
        data.putExtra("latitude", bean.latitude);
        data.putExtra("longitude", bean.longitude);
        data.putExtra("city", bean.name);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The province goes out under both "province" and "pname".
     */
    private void returnSearchResult(SearchBean bean) {
        Intent data = new Intent();
        data.putExtra("address", bean.name);
        data.putExtra("province",bean.pname);
        data.putExtra("latitude", bean.latitude);
        data.putExtra("longitude", bean.longitude);
        data.putExtra("city", bean.cityname);
        data.putExtra("pname", bean.pname);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Uses the same keys as a search result; "address" holds the full street address of the fix.
     */
    private void onCurrentCityClick(AMapLocation amapLocation, View v) {
        Intent data = new Intent();
        data.putExtra("address", amapLocation.getAddress());
        data.putExtra("province", amapLocation.getProvince());
        data.putExtra("latitude", amapLocation.getLatitude());
        data.putExtra("longitude", amapLocation.getLongitude());
        data.putExtra("city", amapLocation.getCity());
        data.putExtra("pname", amapLocation.getProvince());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows.
        List<SearchBean> beans = viewModel.listSearch;
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }

    public void removeSelectedItem(SearchBean bean) {
        // Does nothing for null, a bean without a name, or a name that is not selected; otherwise
        // it drops the first chip with that name and redraws both lists.
        if (bean != null && !TextUtils.isEmpty(bean.name) && viewModel.mapSelectSearch.contains(bean.name)) {
            viewModel.mapSelectSearch.remove(bean.name);
            DefaultAdapter adapter = (DefaultAdapter) binding.cityListBinding.rvCity.getAdapter();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                DefaultAdapter.AdapterItem item = adapter.getItems().get(i);
                if (bean.name.equals(((SearchBean) item.getData()).name)) {
                    adapter.getItems().remove(item);
                    adapter.notifyDataSetChanged();
                    binding.rvHot.getAdapter().notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void showNoDataView() {
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_search_v2_address;
    }

    public boolean addSelectedItem(SearchBean bean) {
        // Returns false for a duplicate name or when the cap is reached; with hotCount 5 and 5
        // chosen, a new pick shows a toast and is refused.
        if (viewModel.mapSelectSearch.contains(bean.name)) {
            return false;
        }
        if (viewModel.hotCount <= viewModel.mapSelectSearch.size()) {
            showToast(String.format("", viewModel.hotCount));
            return false;
        }
        viewModel.mapSelectSearch.put(bean.name, bean);
        DefaultAdapter adapter = (DefaultAdapter) binding.cityListBinding.rvCity.getAdapter();
        // Tapping the new chip removes it through onSelectedItemClick.
        adapter.addItemWithoutNotify(new SearchPathwayItem(bean, v -> onSelectedItemClick(bean, v)));
        adapter.notifyDataSetChanged();
        return true;
    }

    public final SearchHotItem createRecommendItem(HotRecommendBean data) {
        // In multi-select mode a tap toggles the city by name; otherwise it returns the city and
        // closes the screen.
        SearchHotItem item = new SearchHotItem(mContext, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.hotPage == 2) {
                    if (viewModel.mapSelectSearch.contains(data.name)) {
                        removeSelectedItem(data.toSearchBean());
                    } else {
                        addSelectedItem(data.toSearchBean());
                    }
                    binding.rvHot.getAdapter().notifyDataSetChanged();
                } else {
                    returnHotCityResult(data);
                }
            }
        });
        item.setViewModel(viewModel);
        return item;
    }

    /**
     * Rebuilds the tabs from listHot; a tap on a tab re-renders the cities of the selected tab.
     */
    public void refreshHotTabs() {
        if (viewModel.listHot == null) {
            return;
        }
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvHotTab.getAdapter();
        adapter.clear();
        for (int i = 0; i < viewModel.listHot.size(); ++i) {
            SelectableAdapterItem item = new SelectableAdapterItem(R.layout.travel_item_search_hot_tab, viewModel.listHot.get(i), BR.hotRecommendType, BR.checked);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.getPosition();
                    refreshRecommendItems();
                }
            });
            adapter.addItemWithoutNotify(item);
        }
        // When the adapter reports no selection, position 0 is marked and rendered, so a tab is
        // active after the first load.
        if (adapter.getSelectedItems().size() == 0) { // 第一项默认开启
            adapter.getSelectedItems().add(0);
            refreshRecommendItems();
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshProvinceLetters() {
        // Letters follow groupedHotCities order, the same order the grouped view and
        // scrollToProvince use.
        if (viewModel.groupedHotCities != null) {
            List<String> letters = new ArrayList<>();
            List<HotRecommendType> hotCities = viewModel.groupedHotCities;
            for (HotRecommendType hotCity : hotCities) {
                letters.add(hotCity.provinceFirst);
            }
            binding.letterView.setLetters(letters);
        }
    }

    public void refreshRecommendItems() {
        // Renders the first selected tab; no selection or a position past listHot leaves rvHot
        // unchanged.
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvHotTab.getAdapter();
        HotRecommendType type = null;
        List<HotRecommendBean> types = null;
        int size = adapter.getSelectedItems().size();
        if (size > 0) {
            int position = (Integer) adapter.getSelectedItems().get(0);
            if (position < viewModel.listHot.size()) {
                type = viewModel.listHot.get(position);
                types = type.hotRecommendItem;
            }
        }
        if (type == null) {
            return;
        }
        // The name comparison picks the grouped all-provinces view instead of a single type.
        boolean all = "".equals(type.name);
        // A single type with no cities keeps the old rows rather than showing an empty grid.
        if (CollectionUtil.isEmptyList(types) && !all) {
            return;
        }
        DefaultAdapter newAdapter = (DefaultAdapter) binding.rvHot.getAdapter();
        newAdapter.clear();
        // The grouped view shows the letter index and adds one title row per province before its
        // cities, the layout that the span lookup and scrollToProvince rely on.
        if (all) {
            binding.letterView.setVisibility(View.VISIBLE);
            List<HotRecommendType> hotCities = viewModel.groupedHotCities;
            for (HotRecommendType hotCity : hotCities) {
                newAdapter.addItemAndNotify(new SearchHotTitleItem(mContext, hotCity.name, false, null));
                List<HotRecommendBean> title = hotCity.hotRecommendItem;
                for (int i = 0; i < title.size(); ++i) {
                    SearchHotItem item = createRecommendItem(title.get(i));
                    newAdapter.addItemWithoutNotify(item);
                }
            }
            newAdapter.notifyDataSetChanged();
        } else {
            // A single type hides the letter index and shows one title followed by its cities.
            binding.letterView.setVisibility(View.GONE);
            newAdapter.addItemAndNotify(new SearchHotTitleItem(mContext, type.name, false, null));
            for (int i = 0; i < types.size(); ++i) {
                SearchHotItem item = createRecommendItem(types.get(i));
                newAdapter.addItemWithoutNotify(item);
            }
            newAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reloadData(boolean showLoading) {
        super.reloadData(showLoading);
        // A new search resets paging; load-more (false) keeps searchPage, and the query always
        // uses the current box text and type.
        if (showLoading) {
            viewModel.searchPage = 0;
        }
        viewModel.search(binding.titleV2Binding.etSearch.getText().toString(), getSearchType());
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder, int position, @NonNull ViewDataBinding binding) {
        TravelItemActivitySearchV2AddressBinding addressBinding = (TravelItemActivitySearchV2AddressBinding) binding;
        SearchBean item = viewModel.listSearch.get(position);
        addressBinding.setSearchBean(item);

        SpannableString spannableString = new SpannableString(item.name);
        SpanUtil.highlight(spannableString, getColor(com.base.library.R.color.red), viewModel.lastSearchText);
        addressBinding.tvName.setText(spannableString);

        // Tip and address text depend on scenicType, and city rows also depend on whether hotPage
        // is 0.
        if (item.scenicType == 1) {// 景区
            addressBinding.tvTip.setText("");
        } else if (item.scenicType == 2) {// 城市
            if (viewModel.hotPage != 0) {
                addressBinding.tvAddress.setText("");
                addressBinding.tvTip.setText("");
            } else {
                addressBinding.tvAddress.setText("");
                addressBinding.tvTip.setText("查看地区范围内景区");
            }
        } else {
            addressBinding.tvTip.setText("查看地区范围内景区");
        }
        // Each row tap goes through onSearchItemClick, which saves history and then picks or
        // returns the place.
        addressBinding.getRoot().setOnClickListener(v -> {
            onSearchItemClick(item, v);

        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_select_city;
    }

    @Override
    public View getLoadSirView() {
        return refreshLayout;
    }
}
