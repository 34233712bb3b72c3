/*
 * Lets the user pick a location by typing a keyword, tapping a past search, or tapping the current
 * city, and returns the choice to the caller as a LocationBean result. Each change to the search
 * text calls reloadData, which asks the view model to search. The searchState LiveData then calls
 * onLoadStatusChanged, which refreshes the list that bindItem fills from viewModel.searchResults.
 * The history and one-shot location observers are registered in initListener and use the viewModel
 * and searchLocationBinding assigned in initView. Every selection path ends in finishWithLocation,
 * which records the name in history before setting RESULT_OK and finishing.
 */
package com.zalvarex.itinerary.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ActivityItinerarySearchLocationBinding;
import com.zalvarex.itinerary.databinding.ItemScenicsimplelistBinding;
import com.zalvarex.itinerary.fragment.CustomizedSearchHotFragment;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.https.bean.SearchBean;
import com.zalvarex.itinerary.utils.LocationPermissionHelper;
import com.zalvarex.itinerary.viewModel.CustomizedLocationSearchViewModel;

import com.zalvarex.module.unimp.BR;
import span.SpanUtil;
import app.ui.DensityUtil;
import app.ui.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomizedLocationSearchActivity extends BaseTitleListActivity {

    public CustomizedLocationSearchViewModel viewModel;
    public ActivityItinerarySearchLocationBinding searchLocationBinding;
    public CustomizedSearchHotFragment hotFragment;

    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_search_location;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Every later callback reads this view model, so it must be assigned before initListener
        // registers observers.
        viewModel = getViewModel(CustomizedLocationSearchViewModel.class);
        // The base title bar has no divider line (ActivityBaseTitleBinding holds none), so there is nothing to hide.
        searchLocationBinding = (ActivityItinerarySearchLocationBinding) getViewDataBinding();
        searchLocationBinding.layoutSearch.setHint("");
        // Flexbox wraps the history tags into rows. Turning off vertical scrolling keeps the tag
        // list from scrolling on its own, so it grows with its content.
        searchLocationBinding.layoutHistory.rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        searchLocationBinding.layoutHistory.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each tag gets 10dp of space below and to its left, converted to pixels for the
                // screen density.
                outRect.bottom = DensityUtil.dp2px(mContext, 10.0F);
                outRect.left = DensityUtil.dp2px(mContext, 10.0F);
            }
        });
        // The adapter starts empty and is filled later by showHistory through
        // replaceItemsWithListener.
        searchLocationBinding.layoutHistory.rvHistory.setAdapter(new DefaultAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int padding = DensityUtil.dp2px(mContext, 10.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
        // Paging is switched on for the results list handled by the base list activity.
        setLoadMoreEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Only the request is made here; the tags appear when historyLiveData emits and
        // showHistory runs.
        viewModel.getSearchHistory();
        // The location is requested only when permission is already held. Otherwise the city label
        // is set and never gets a click listener, because only onLocationReceived attaches one.
        if (LocationPermissionHelper.hasLocationPermission(false))
            viewModel.onceLocation();
        else
            searchLocationBinding.layoutLocation.tvCurrentCity.setText("");
        hotFragment = new CustomizedSearchHotFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the layoutHot container.
        transaction.replace(R.id.layoutHot, hotFragment);
        transaction.commit();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.historyLiveData.observe(this, this::showHistory);
        searchLocationBinding.layoutSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear button and result panel and starts a search
                // on every keystroke. Empty text hides both but leaves viewModel.searchResults as
                // it was.
                if (s.length() > 0) {
                    searchLocationBinding.layoutSearch.ivClear.setVisibility(View.VISIBLE);
                    searchLocationBinding.layoutResult.setVisibility(View.VISIBLE);
                    reloadData(true);
                } else {
                    searchLocationBinding.layoutSearch.ivClear.setVisibility(View.GONE);
                    searchLocationBinding.layoutResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchLocationBinding.layoutSearch.ivClear.setOnClickListener(this::onClearClick);
        searchLocationBinding.layoutHistory.ivDeleteHistory.setOnClickListener(this::showClearHistoryDialog);
        // Each search status change refreshes the list through onLoadStatusChanged.
        viewModel.searchState.observe(this, this::onLoadStatusChanged);
        viewModel.locationLiveData.observe(this, this::onLocationReceived);
        // Touching the results list hides the keyboard.
        recyclerView.setOnTouchListener(this::onInputTouch);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_scenicsimplelist;
    }

    @Override
    public void reloadData(boolean more) {
        super.reloadData(more);
        // The keyword is read from the field at call time, so the search matches what is typed
        // when reloadData runs.
        viewModel.searchScenic(searchLocationBinding.layoutSearch.etSearch.getText().toString(), more);
    }

    @Override
    public int getDataCount() {
        // The count comes straight from the view model list that bindItem indexes, so the two
        // always read the same list.
        return viewModel.searchResults.size();
    }

    @Override
    public void showNoDataView() {
        // A delay of 0 shows the no-results view at once.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0L);
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder, int position, @NonNull ViewDataBinding binding) {
        ItemScenicsimplelistBinding itemBinding = (ItemScenicsimplelistBinding) binding;
        SearchBean.SearchInfo searchInfo = viewModel.searchResults.get(position);
        String keyWord = searchLocationBinding.layoutSearch.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord))
            itemBinding.titleText.setText(searchInfo.getName());
        else {
            // 如果名称中包含关键字，将该字符标出
            SpannableString spannableString = new SpannableString(searchInfo.getName());
            // indexOf is case-sensitive and finds only the first match. For example, the name
            // "West Lake Park" with the keyword "Lake" gives indexS 5, so characters 5 to 9 are
            // colored. The keyword "lake" gives -1, so the name is shown plain.
            int indexS = searchInfo.getName().indexOf(keyWord);
            if (indexS >= 0) {
                SpanUtil.setForegroundColor(spannableString, mContext.getResources().getColor(com.base.library.R.color.mainColor), indexS, indexS + keyWord.length());
                itemBinding.titleText.setText(spannableString);
            } else
                itemBinding.titleText.setText(searchInfo.getName());
        }

        int locationType = R.mipmap.icon_search_type_city;
        // Scenic type "1" gets the scenic icon, and every other value keeps the city icon. Calling
        // equals on the literal also handles a null type.
        if ("1".equals(searchInfo.getScenicType())) {
            locationType = R.mipmap.icon_search_jingqu;
        }
        // The description is reset to GONE first because view holders are reused. It is shown only
        // when both province and city are non-null.
        itemBinding.descText.setVisibility(View.GONE);
        if (searchInfo.getPname() != null && searchInfo.getCityname() != null) {
            itemBinding.descText.setVisibility(View.VISIBLE);
            itemBinding.descText.setText(searchInfo.getPname() + " " + searchInfo.getCityname());
        }
        itemBinding.typeIcon.setImageResource(locationType);
        // The divider is hidden on the last row only. With 5 results, position 4 has no line.
        itemBinding.bottomLine.setVisibility(position == viewModel.searchResults.size() - 1 ? View.GONE : View.VISIBLE);
        itemBinding.getRoot().setOnClickListener(v -> {
            // A tapped result becomes a LocationBean built from its coordinates, scenic id, name
            // and administrative names.
            LocationBean bean = new LocationBean(searchInfo.getLatitude(),searchInfo.getLongitude(),searchInfo.getScenicId(), searchInfo.getName());
            bean.setProvince(searchInfo.getPname());
            bean.setCity(searchInfo.getCityname());
            bean.setDistrict(searchInfo.getAdname());
            finishWithLocation(bean);
        });
    }

    public final void finishWithLocation(LocationBean locationBean) {
        // History is saved before the result is set, so every selection path records the name.
        viewModel.saveHistory(locationBean.getName());
        Intent intent = new Intent();
        // The caller reads the choice under this key. LocationBean travels as an intent extra, so
        // its type must be one that putExtra accepts.
        intent.putExtra("key_selected_location", locationBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final boolean onInputTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(searchLocationBinding.layoutSearch.etSearch);
        // Returning false lets the list still handle the touch for scrolling and clicks.
        return false;
    }

    public final void onLocationReceived(AMapLocation location) {
        // Only a non-null fix with error code 0 updates the label. Any other result leaves the
        // label and its click handling unchanged.
        if (null != location && location.getErrorCode() == 0) {
            searchLocationBinding.layoutLocation.tvCurrentCity.setText(location.getCity());
            searchLocationBinding.layoutLocation.tvCurrentCity.setOnClickListener(v -> {
                LocationBean bean = new LocationBean(location.getLatitude(), location.getLongitude(), "", location.getCity());
                bean.setProvince(location.getProvince());
                bean.setCity(location.getCity());
                bean.setDistrict(location.getDistrict());
                finishWithLocation(bean);
            });
        }
    }

    public final void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        // The shared status handler updates the refresh layout, and the list is notified for every
        // status, including failures.
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    public final void showHistory(List<String> list) {
        // An empty history hides the whole history section.
        if (StringUtils.isEmptyList(list)) {
            searchLocationBinding.layoutHistory.layoutHistoryContent.setVisibility(View.GONE);
        } else {
            searchLocationBinding.layoutHistory.layoutHistoryContent.setVisibility(View.VISIBLE);
            ((DefaultAdapter) searchLocationBinding.layoutHistory.rvHistory.getAdapter())
                    .replaceItemsWithListener(new ArrayList<>(list),
                            R.layout.itinerary_item_activity_search_history, BR.item, this::onHistoryTagClick);
        }
    }

    public final void showClearHistoryDialog(View v) {
        DialogUtils.showDialog(mContext,
                "", "",
                "",
                "", this::onClearHistoryConfirm);
    }

    public final void onClearHistoryConfirm(DialogInterface dialog, int button) {
        // Only BUTTON_NEGATIVE clears the history; every other button leaves it as it is.
        switch (button) {
            case DialogInterface.BUTTON_NEGATIVE:
                viewModel.clearHistory();
                break;
            default:
        }
    }

    public final void onClearClick(View v) {
        // Setting empty text fires the watcher's empty branch, which hides the clear button and
        // the result panel.
        searchLocationBinding.layoutSearch.etSearch.setText("");
    }

    public final void onHistoryTagClick(View v) {
        // The tag is cast to String, so a tag of any other type would throw ClassCastException.
        // Setting the text afterwards fires the watcher, which runs the search.
        String historyKey = (String) v.getTag();
        KeyboardUtils.hideKeyboard(searchLocationBinding.layoutSearch.etSearch);
        searchLocationBinding.layoutSearch.etSearch.setText(historyKey);
    }

}
