/*
 * Search page for destinations and scenic areas. While the box is empty it shows history and hot
 * recommendations; while it holds text it shows a paged result list. Typing calls reloadData,
 * which asks SearchVM to search with the box text and the type from currentSearchType. SearchVM
 * reports back through LiveData for search status, history, hot status and location, all observed
 * in initListener. Picking a region result, the current location or a hot item in mode 2 returns
 * coordinates to the caller and finishes; other picks open a scenic detail page. binding and
 * viewModel are assigned in initView, and the other init hooks dereference them.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.widget.DivisionItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.routeService.ITravelService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.LocationUtil;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySearchV2Binding;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchV2AddressBinding;
import com.zalvarex.travel.bean.HotRecommendBean;
import com.zalvarex.travel.bean.HotRecommendType;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.item.SearchHotItem;
import com.zalvarex.travel.item.SearchHotTitleItem;
import com.zalvarex.travel.viewModel.SearchVM;

import app.tour.TourEvent;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import span.SpanUtil;

import com.zalvarex.module.unimp.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索
 */
@PageTracking(event = TourEvent.EVENT_PAGE_SEARCH_SCENIC)
@Route(path = "/tarvel/SearchV2Activity")
public class SearchV2Activity extends BaseTitleListActivity {

    /**
     * Holds the result list, paging counter, last searched text, history, hot lists and the mode
     * flags read from the intent; obtained from getViewModel in initView.
     */
    public SearchVM viewModel;

    /**
     * Page binding, cast from the base class binding in initView; SearchHistoryItemClickListener
     * also writes into its search box.
     */
    public TravelActivitySearchV2Binding binding;

    /**
     * LoadSir wrapper that covers only the hot recommendation area; it is separate from the
     * inherited loadService that showNoDataView uses for the result list.
     */
    public LoadService loadSirService;

    @Override
    public void initData() {
        super.initData();
        // Adapters start empty. showSearchHistory, populateHotTabs and refreshHotRecommend later
        // cast getAdapter() back to these exact types, so changing a type here breaks those casts.
        binding.historyBinding.rvHistory.setAdapter(new DefaultAdapter(mContext));
        binding.rvHotTab.setAdapter(new CheckDefaultAdapter(mContext));
        binding.rvHot.setAdapter(new DefaultAdapter(mContext));
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // searchType 0 keeps the type radio group visible and 1 hides it. Mode 2 hides it, fixes
        // the search type at 2, hides the hot header, and makes hot items return a location
        // instead of opening a detail page.
        viewModel.searchType = intent.getIntExtra("searchType", 0);
        viewModel.isReturn = intent.getBooleanExtra("isReturn", false);
        viewModel.isThirdMap = intent.getBooleanExtra("isThirdMap", false);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        super.initListener();
        // History updates feed showSearchHistory, which hides the history block when the list is
        // empty.
        viewModel.ldSearchHistory.observe(this, this::showSearchHistory);
        binding.titleV2Binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, spaces included, hides history, shows the result area and
                // restarts the search at page 0. This runs on every change, including setText from
                // a history chip.
                if (binding.titleV2Binding.etSearch.getText().length() > 0) {
                    binding.titleV2Binding.ivClose.setVisibility(View.VISIBLE);
                    binding.historyBinding.getRoot().setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.GONE);


                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    reloadData(true);
                } else {
                    // When the box is emptied, results are hidden and history comes back only if
                    // the stored history is non-empty.
                    binding.titleV2Binding.ivClose.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    binding.layoutSearchResult.setVisibility(View.GONE);

                    if (!StringUtils.isEmptyList(viewModel.ldSearchHistory.getValue())) {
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
                // On the Search IME action with empty text this returns false, so the keyboard's
                // default handling applies. Otherwise it reruns the page-0 search and consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText().length() == 0) {
                        return false;
                    }
                    reloadData(true);
                    return true;
                }
                return false;
            }

        });
        binding.titleV2Binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text goes through the watcher's empty branch, which hides results
                // and restores history.
                binding.titleV2Binding.etSearch.setText("");
            }
        });
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                KeyboardUtils.hideSoftKeyboard(binding.titleV2Binding.etSearch);

                // The key is the box text when it has non-blank content, used untrimmed; otherwise
                // it is lastSearchText. Example: the box is blank, lastSearchText is "lake" and
                // the user switches type, so "lake" is searched again under the new type.
                String key = null;
                if (binding.titleV2Binding.etSearch.getText().toString().trim().length() != 0) {
                    key = binding.titleV2Binding.etSearch.getText().toString();
                } else if (!TextUtils.isEmpty(viewModel.lastSearchText)) {
                    key = viewModel.lastSearchText;
                }

                if (!TextUtils.isEmpty(key)) {
                    // Old rows are cleared and redrawn before page 0 is requested, so rows of the
                    // previous type are not shown while the new request runs.
                    viewModel.listSearch.clear();
                    notifyDataChanged();

                    viewModel.searchPage = 0;
                    viewModel.search(key, currentSearchType());
                }
            }
        });

        // Search status changes update the refresh layout and redraw the list through
        // onLoadStatusChanged.
        viewModel.ldSearchStatus.observe(this, this::onLoadStatusChanged);

        // Touching any of the three lists hides the keyboard; returning false still lets the list
        // scroll and take clicks.
        binding.rvData.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(binding.titleV2Binding.etSearch);

                return false;
            }
        });
        binding.rvHotTab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(binding.titleV2Binding.etSearch);

                return false;
            }
        });
        binding.rvHot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftKeyboard(binding.titleV2Binding.etSearch);

                return false;
            }
        });

        binding.historyBinding.ivDelete.setOnClickListener(v -> showClearHistoryDialog(v));
        // The hot status drives the LoadSir state of the hot area; location updates refresh the
        // location entry.
        viewModel.ldHotStatus.observe(this, this::onHotStatusChanged);
        viewModel.ldLocation.observe(this, this::onLocationChanged);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding = (TravelActivitySearchV2Binding) getViewDataBinding();
        // Loading, error and empty states for hot recommendations are drawn over layoutHot; a
        // reload tap calls queryHotScenic again.
        loadSirService = LoadSir.getDefault().register(binding.layoutHot, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                viewModel.queryHotScenic();
            }
        });

        // The base title bar is hidden, and the search bar from titleV2Binding is used instead.
        titleBinding.rlTitle.setVisibility(View.GONE);

        binding.rvData.addItemDecoration(new DivisionItemDecoration(
                getResources().getColor(com.base.library.R.color.diving),
                DensityUtil.dip2px(mContext, 0.5f),
                (int) getResources().getDimension(com.base.library.R.dimen.default_margin),
                (int) getResources().getDimension(com.base.library.R.dimen.default_margin))
        );
        // Flexbox wraps history chips into rows; vertical scrolling is turned off so the chips
        // don't scroll on their own.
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
                // Each chip gets a 10dp gap below and to its left.
                outRect.bottom = DensityUtil.dip2px(mContext, 10.0F);
                outRect.left = DensityUtil.dip2px(mContext, 10.0F);
            }
        });
        binding.rvHotTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The hot grid has 3 columns, and position 0 is a header that spans all 3. Example: a
        // header plus 7 items lays out as the header row, then rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        binding.rvHot.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });
        binding.rvHot.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The header at position 0 gets no spacing; the other cells get 15dp below and
                // 10dp on the left.
                if (position == 0) {
                    return;
                }

                outRect.bottom = DensityUtil.dip2px(mContext, 15.0F);
                outRect.left = DensityUtil.dip2px(mContext, 10.0F);
            }
        });

        viewModel = getViewModel(SearchVM.class);
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // 不同的搜索类型 处理不同的逻辑
        if (viewModel.searchType == 0) {
            binding.titleV2Binding.setHint("搜索目的地或景区");

            //不同的搜索类型 处理不同的逻辑
        } else if (viewModel.searchType == 1) {
            binding.rgType.setVisibility(View.GONE);
            binding.titleV2Binding.setHint("搜索目的地或景区");

            //不同的搜索类型 处理不同的逻辑
        } else if (viewModel.searchType == 2) {
            binding.rgType.setVisibility(View.GONE);
            binding.titleV2Binding.setHint("");
        }

        // Starts loading history and hot data. The location entry is filled from the last value
        // held by LocationLD before any new fix arrives.
        viewModel.getSearchHistory();
        if (viewModel.searchType == 2) {
            binding.rgType.setVisibility(View.GONE);
        }

        viewModel.queryHotScenic();

        updateLocationDisplay(LocationLD.getInstance().getValue());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while results are visible empties the box instead of leaving, which returns to the
        // history view; the next back goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.layoutSearchResult.getVisibility() == View.VISIBLE) {
            binding.titleV2Binding.etSearch.setText("");
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getDataCount() {
        // A null result list counts as 0 rows.
        return null == viewModel.listSearch ? 0 : viewModel.listSearch.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_search_v2_address;
    }

    @Override
    public void reloadData(boolean isClear) {
        //调整页面到第一页
        super.reloadData(isClear);
        // With isClear true the search restarts at page 0; otherwise searchPage is left as it is.
        if (isClear) {
            viewModel.searchPage = 0;
        }
        // Searches the untrimmed box text; in mode 2 the type is 2 whatever the radio group shows.
        viewModel.search(binding.titleV2Binding.etSearch.getText().toString(), currentSearchType());
    }

    @Override
    public void showNoDataView() {
        // With no results, SearchNotDataCallback is shown at once (0 ms delay) in the inherited
        // loadService.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0L);
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        TravelItemActivitySearchV2AddressBinding viewDataBinding = (TravelItemActivitySearchV2AddressBinding) binding;

        SearchBean item = viewModel.listSearch.get(position);
        viewDataBinding.setSearchBean(item);

        //拼接字符串
        SpannableString spannableString = new SpannableString(item.name);
        // Parts of the name that match lastSearchText are colored red. This is the text the view
        // model last searched, which need not be the current box text.
        SpanUtil.setKeywordColor(spannableString, getColor(com.base.library.R.color.red), viewModel.lastSearchText);
        viewDataBinding.tvName.setText(spannableString);

        // Type 1 rows open a scenic detail page on click and show no tip. Type 2 rows return a
        // location, drop the address and show the area tip. Other types show the tip, keep the
        // address, and on click only save history.
        if (item.scenicType == 1) {
            viewDataBinding.tvTip.setText("");

        } else if (item.scenicType == 2) {
            viewDataBinding.tvAddress.setText("");
            viewDataBinding.tvTip.setText("查看地区范围内景区");

        } else {
            viewDataBinding.tvTip.setText("查看地区范围内景区");
        }

        // The listener is set on every bind, so it always captures the item now shown at this
        // position.
        viewDataBinding.getRoot().setOnClickListener(view -> onSearchItemClick(item, view));
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_search_v2;
    }

    @Override
    public View getLoadSirView() {
        // The result list's loading, empty and error states are drawn over refreshLayout.
        return refreshLayout;
    }


    /**
     * 展示清除历史记录dialog
     */
    private void showClearHistoryDialog(View v) {
        // ClearHistoryListener clears history when the dialog's negative button is pressed.
        DialogUtils.showDialog(mContext, "", "", "", "", new ClearHistoryListener(this));
    }


    /**
     * 展示搜索历史
     */
    private void showSearchHistory(List list) {
        // An empty list hides the whole history block.
        if (StringUtils.isEmptyList(list)) {
            binding.historyBinding.llHistory.setVisibility(View.GONE);

        } else {
            // The list is copied into the adapter. Each chip binds its keyword through BR.keyword
            // and taps go to SearchHistoryItemClickListener.
            binding.historyBinding.llHistory.setVisibility(View.VISIBLE);

            ((DefaultAdapter) binding.historyBinding.rvHistory.getAdapter()).replaceItemsWithListener(new ArrayList<>(list),
                    R.layout.travel_item_activity_search_history,
                    BR.keyword,
                    new SearchHistoryItemClickListener(this));
        }
    }

    /**
     * 加载状态变更
     */
    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        // The base helper maps the status onto refreshLayout; the list is redrawn for every
        // status.
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);

        notifyDataChanged();
    }

    /**
     * 获取当前搜索类型
     */
    public int currentSearchType() {
        // Mode 2 returns 2 directly. Otherwise the checked radio button's tag is parsed as an int,
        // so a button must be checked and its tag must be an integer string.
        if (viewModel.searchType == 2) {
            return viewModel.searchType;

        } else {
            RadioButton radioButton = findViewById(binding.rgType.getCheckedRadioButtonId());
            return Integer.parseInt((String) radioButton.getTag());
        }
    }


    /**
     * 热门搜索状态改变
     */
    private void onHotStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        // Each status maps to a LoadSir state in the hot area, and only refreshSuccess also fills
        // the tabs. Statuses not listed here leave the area as it is.
        switch (loadStatus) {
            case loading:
                LoadServiceUtils.showDelayed(loadSirService, LoadingCallback.class, 0L);
                break;
            case refreshError:
                LoadServiceUtils.showDelayed(loadSirService, ErrorCallback.class, 0L);
                break;
            case refreshSuccess:
                LoadServiceUtils.showDelayed(loadSirService, SuccessCallback.class, 0L);
                populateHotTabs();
                break;
            case noData:
                LoadServiceUtils.showDelayed(loadSirService, EmptyCallback.class, 0L);
                break;
        }
    }

    /**
     * 定位变化
     */
    public final void onLocationChanged(AMapLocation aMapLocation) {
        updateLocationDisplay(aMapLocation);
    }

    /**
     * 更新当前定位展示
     */
    public void updateLocationDisplay(AMapLocation aMapLocation) {
        // Three cases. A fix with error code 0 and a city shows that city, and tapping returns
        // this location. With location permission but no usable fix, tapping retries a one-shot
        // fix. Without permission, tapping asks for permission.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(aMapLocation.getCity())) {
            binding.locationBinding.tvLocation.setText(aMapLocation.getCity());
            binding.locationBinding.tvLocation.setOnClickListener(view -> returnCurrentLocation(aMapLocation, view));

        } else if (LocationUtil.getInstance().hasLocationPermission(false)) {
            binding.locationBinding.tvLocation.setText("");
            binding.locationBinding.tvLocation.setOnClickListener(this::onLocationRetryClick);

        } else {
            binding.locationBinding.tvLocation.setText("");
            binding.locationBinding.tvLocation.setOnClickListener(this::onLocationRequestClick);
        }
    }

    /**
     * 定位重试
     */
    public final void onLocationRetryClick(View view) {
        viewModel.onceLocation();
    }

    /**
     * 请求定位
     */
    public final void onLocationRequestClick(View view) {
        requestLocation();
    }

    /**
     * 返回当前地址
     */
    public final void returnCurrentLocation(AMapLocation aMapLocation, View view) {
        // Returns the fix's address, province, coordinates and city with RESULT_OK and closes the
        // page; the province is sent under both "province" and "pname".
        Intent intent = new Intent();
        intent.putExtra("address", aMapLocation.getAddress());
        intent.putExtra("province", aMapLocation.getProvince());
        intent.putExtra("latitude", aMapLocation.getLatitude());
        intent.putExtra("longitude", aMapLocation.getLongitude());
        intent.putExtra("city", aMapLocation.getCity());
        intent.putExtra("pname", aMapLocation.getProvince());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 返回热门推荐
     */
    public final void returnHotRecommend(HotRecommendBean bean) {
        // Only the coordinates and the name, sent under "city", are returned; no address or
        // province keys are set.
        Intent intent = new Intent();
        intent.putExtra("latitude", bean.latitude);
        intent.putExtra("longitude", bean.longitude);
        intent.putExtra("city", bean.name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 搜索列表项点击
     */
    public final void onSearchItemClick(SearchBean item, View view) {
        // The trimmed box text is saved to history before the type check, so it is saved for every
        // result type.
        viewModel.saveHistory(binding.titleV2Binding.etSearch.getText().toString().trim());  // save history

        if (item.scenicType == 2) {
            returnSearchResult(item);

        } else if (item.scenicType == 1) {
            // Type 1 results open the scenic detail page with the result's id, tag and
            // coordinates.
            ServiceRouter.getInstance().getTravelService().goScenicDetailPage(
                    mContext,
                    item.scenicId,
                    item.scenicTag,
                    item.latitude,
                    item.longitude);
        }
    }

    /**
     * 请求定位
     */
    public void requestLocation() {
        // A one-shot fix starts only if permission is granted; the result arrives through
        // ldLocation and onLocationChanged.
        LocationUtil.getInstance().requestLocationPermission(this, false, new LocationUtil.PermissionCallback() {
            @Override
            public void onResult(boolean hasPermission) {
                if (hasPermission) {
                    viewModel.onceLocation();
                }
            }
        });
    }

    /**
     * 刷新热门推荐
     */
    public void refreshHotRecommend() {
        CheckDefaultAdapter checkAdapter = (CheckDefaultAdapter) binding.rvHotTab.getAdapter();
        List<HotRecommendBean> list = null;
        HotRecommendType hotType = null;
        // Uses the first selected tab index. It returns and leaves the grid unchanged when nothing
        // is selected, the index is past the end of listHot, or that tab has no items.
        if (checkAdapter.getSelectedItems().size() > 0 && (Integer) checkAdapter.getSelectedItems().get(0) < viewModel.listHot.size()) {
            hotType = viewModel.listHot.get((Integer) checkAdapter.getSelectedItems().get(0));
            list = hotType.hotRecommendItem;
            if (StringUtils.isEmptyList(list)) {
                return;
            }
        } else {
            return;
        }

        DefaultAdapter gridAdapter = (DefaultAdapter) binding.rvHot.getAdapter();
        // The grid is rebuilt from scratch. Items are added without notifying, and one
        // notifyDataSetChanged runs at the end.
        gridAdapter.clear();

        // 是否显示header
        boolean b = viewModel.searchType != 2;
        if (b) {
            b = !"".equals(hotType.name);
        }

        // A header tap returns the tab name together with the coordinates of the tab's first item.
        HotRecommendBean headerHot = new HotRecommendBean();
        headerHot.latitude = list.get(0).latitude;
        headerHot.longitude = list.get(0).longitude;
        headerHot.name = hotType.name;
        gridAdapter.addItemAndNotify(new SearchHotTitleItem(
                mContext,
                hotType.name,
                b,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        returnHotRecommend(headerHot);
                    }
                }));

        for (int i = 0; i < list.size(); i++) {
            HotRecommendBean bean = list.get(i);

            gridAdapter.addItemWithoutNotify(new SearchHotItem(
                    mContext,
                    bean,
                    new View.OnClickListener() {
                        @OptIn(markerClass = UnstableApi.class)
                        @Override
                        public void onClick(View view) {

                            // In mode 2 a cell returns its location to the caller; otherwise it
                            // opens the scenic detail page for the item's id.
                            if (viewModel.searchType == 2) {
                                returnHotRecommend(bean);
                            } else {
                                ITravelService iTravelService = ServiceRouter.getInstance().getTravelService();
                                iTravelService.goScenicDetailPage(
                                        mContext, bean.id,
                                        bean.scenicTag, bean.latitude, bean.longitude);
                            }
                        }
                    })
            );
        }

        gridAdapter.notifyDataSetChanged();
    }


    /**
     * 填充热门
     */
    public void populateHotTabs() {
        // With no hot data loaded there are no tabs to build.
        if (viewModel.listHot == null) {
            return;
        }

        CheckDefaultAdapter checkAdapter = (CheckDefaultAdapter) binding.rvHotTab.getAdapter();
        // Tabs are rebuilt from listHot. Each tab's data and checked state are bound through
        // BR.hotType and BR.checked, and a tab tap rebuilds the grid for the selected tab.
        checkAdapter.clear();

        for (int i = 0; i < viewModel.listHot.size(); i++) {
            SelectableAdapterItem selectableAdapterItem = new SelectableAdapterItem(R.layout.travel_item_search_hot_tab,
                    viewModel.listHot.get(i),
                    BR.hotType,
                    BR.checked);
            selectableAdapterItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectableAdapterItem.getPosition();
                    refreshHotRecommend();
                }
            });

            checkAdapter.addItemWithoutNotify(selectableAdapterItem);
        }

        // When no tab is selected, index 0 is selected and its grid is filled, so the first tab's
        // items show after the first load.
        if (checkAdapter.getSelectedItems().size() == 0) {
            checkAdapter.getSelectedItems().add(0);
            refreshHotRecommend();
        }
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * 返回搜索结果
     */
    private void returnSearchResult(SearchBean item) {
        // Returns the result's name as the address, its pname as both province and pname, its
        // coordinates and its cityname.
        Intent intent = new Intent();
        intent.putExtra("address", item.name);
        intent.putExtra("province", item.pname);
        intent.putExtra("latitude", item.latitude);
        intent.putExtra("longitude", item.longitude);
        intent.putExtra("city", item.cityname);
        intent.putExtra("pname", item.pname);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    // Click join points of this class's click closures: each sets the listener it was given.
    public static final void bindLocationResultClick(SearchV2Activity o, android.widget.TextView v, View.OnClickListener l, org.aspectj.lang.JoinPoint jp) { v.setOnClickListener(l); }
}
