/*
 * Runs a place-search screen in which each text change, keyboard search action, filter change or
 * list refresh calls searchVM.search with the box text and a search type. Results come back
 * through ldSearchStatus, which refreshes the list, and the rows read searchVM.listSearch. Saved
 * history arrives through ldSearchHistory and shows as wrapping chips; tapping a chip fills the
 * search box, which starts a new search. Tapping a result either returns it to the caller through
 * setResult or opens a scenic detail page. initView assigns searchBinding and searchVM, so the
 * other init methods rely on it having run first.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.unimp.BR;
import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivitySearchAddressBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivitySearchAddressBinding;
import com.zalvarex.travel.bean.SearchBean;
import com.zalvarex.travel.viewModel.SearchVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 搜索地点
 */
public class SearchAddressActivity extends BaseTitleListActivity {

    /**
     * Cast from getViewDataBinding in initView; it is null until then.
     */
    public TravelActivitySearchAddressBinding searchBinding;
    /**
     * Holds the search state shared by every callback: searchType, the isReturn and isThirdMap
     * flags, paging, lastSearchText and the result list.
     */
    public SearchVM searchVM;

    @Override
    public void initData() {
        super.initData();
        // The history list starts with an empty adapter; showSearchHistory later casts it back to
        // DefaultAdapter and fills it.
        searchBinding.rvHistory.setAdapter(new DefaultAdapter(mContext));
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);

        // A searchType of 0 means the radio filter chooses the type at search time, while 1 or 2
        // fix it (see getSearchType).
        searchVM.searchType = intent.getIntExtra("searchType", 0);
        searchVM.isReturn = intent.getBooleanExtra("isReturn", false);
        searchVM.isThirdMap = intent.getBooleanExtra("isThirdMap", false);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Clearing the text fires the TextWatcher, so an empty search is also sent.
        searchBinding.searchTitleBinding.ivClose.setOnClickListener(this::clearSearchText);

        searchBinding.rvSearchResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after hiding the keyboard lets the touch continue to the
                // RecyclerView, so scrolling still works.
                KeyboardUtils.hideSoftInput(searchBinding.searchTitleBinding.etSearch);
                return false;
            }
        });

        searchBinding.searchTitleBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box is not consumed, so the keyboard handles the search key in its
                    // default way.
                    if (v.getText().length() == 0) {
                        return false;
                    }
                    searchVM.search(v.getText().toString(), getSearchType());
                    return true;
                }
                return false;
            }
        });

        searchVM.ldSearchHistory.observe(this, this::showSearchHistory);

        searchBinding.ivBack.setOnClickListener(this::showClearHistoryDialog);

        searchBinding.radioGroupFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The blank check trims the text, but the untrimmed text is what gets searched;
                // with a blank box the previous query is re-run under the new filter, if there was
                // one.
                if (searchBinding.searchTitleBinding.etSearch.getText().toString().trim().length() != 0) {
                    searchVM.search(searchBinding.searchTitleBinding.etSearch.getText().toString(), getSearchType());
                } else {
                    if (!TextUtils.isEmpty(searchVM.lastSearchText)) {
                        searchVM.search(searchVM.lastSearchText, getSearchType());
                    }
                }

            }
        });

        searchBinding.searchTitleBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit searches at once, including setText calls from the clear icon and
                // from history chips.
                searchVM.search(searchBinding.searchTitleBinding.etSearch.getText().toString(), getSearchType());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchVM.ldSearchStatus.observe(this, this::handleLoadStatus);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        searchBinding = (TravelActivitySearchAddressBinding) getViewDataBinding();
        titleBinding.llRight.setVisibility(View.GONE);

        // Vertical scrolling is turned off so the chips wrap into rows and take their height from
        // the enclosing layout.
        searchBinding.rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        searchBinding.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets a 10dp gap below and to its left, converted to pixels for the
                // screen density.
                outRect.bottom = DensityUtil.dp2px(mContext, 10.0F);
                outRect.left = DensityUtil.dp2px(mContext, 10.0F);

            }
        });

        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
        // Assigned last in initView, yet every later init callback dereferences it.
        searchVM = getViewModel(SearchVM.class);
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // Types 1 and 2 hide the filter because getSearchType ignores it for them; all three
        // branches clear the box.
        if (searchVM.searchType == 0) {
            searchBinding.searchTitleBinding.setSearchText("");
        } else if (searchVM.searchType == 1) {
            searchBinding.radioGroupFilter.setVisibility(View.GONE);
            searchBinding.searchTitleBinding.setSearchText("");
        } else if (searchVM.searchType == 2) {
            searchBinding.radioGroupFilter.setVisibility(View.GONE);
            searchBinding.searchTitleBinding.setSearchText("");
        }
        searchVM.getSearchHistory();

    }

    @Override
    public int getDataCount() {
        // Before the first result arrives the list is null, so it shows zero rows instead of
        // failing.
        if (searchVM.listSearch == null) {
            return 0;
        }
        return searchVM.listSearch.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_search_address;
    }

    @Override
    public void reloadData(boolean isLoadMore) {
        super.reloadData(isLoadMore);
        // Only the load-more path changes searchPage; either way the current box text is searched
        // again.
        if (isLoadMore) {
            searchVM.searchPage = 0;
        }

        searchVM.search(searchBinding.searchTitleBinding.etSearch.getText().toString(), getSearchType());
    }

    @Override
    public void showNoDataView() {
        // The no-data callback is shown with a zero delay, so it appears straight away.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0L);
    }


    /**
     * 将搜索结果返回到上一个页面
     */
    public final void returnResult(SearchBean searchBean) {
        // The caller reads the picked place from the extras "address", "province" and "city".
        Intent intent = new Intent();
        intent.putExtra("address", searchBean.name);
        intent.putExtra("province", searchBean.pname);
        intent.putExtra("city", searchBean.cityname);
        intent.putExtra("", searchBean.scenicId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public int getSearchType() {
        // In the filter mode the checked radio button's tag must be a numeric string; for example,
        // a tag of "2" gives type 2.
        if (searchVM.searchType == 0) {
            RadioButton radioButton = findViewById(searchBinding.radioGroupFilter.getCheckedRadioButtonId());
            return Integer.parseInt((String) radioButton.getTag());
        } else {
            return searchVM.searchType;
        }
    }


    public final void onItemClick(SearchBean searchBean, View view) {
        // History records the trimmed text in the box, not the name of the tapped result.
        searchVM.saveHistory(searchBinding.searchTitleBinding.etSearch.getText().toString().trim());

        if (searchVM.isReturn) {
            returnResult(searchBean);
        } else {

            // In browse mode only results with scenicType 1 open a detail page; any other type
            // does nothing.
            if (searchBean.scenicType == 1) {
                ServiceRouter.getInstance().getTravelService().goScenicDetailPage(mContext, searchBean.scenicId, searchBean.scenicTag);
            }
        }
    }

    private void clearSearchText(View view) {
        searchBinding.searchTitleBinding.etSearch.setText("");
    }

    private void showSearchHistory(List<String> search) {
        // With no history the whole history section is hidden and the adapter is left as it was.
        if (StringUtils.isEmptyList(search)) {
            searchBinding.layoutSearch.setVisibility(View.GONE);
            return;
        } else {
            searchBinding.layoutSearch.setVisibility(View.VISIBLE);
        }

        DefaultAdapter adapter = (DefaultAdapter) searchBinding.rvHistory.getAdapter();

        // The adapter gets a copy of the observed list; each chip's view tag holds its history
        // string, which the click handler reads.
        adapter.replaceItemsWithListener(new ArrayList<>(search), R.layout.travel_item_activity_search_history, BR.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = (String) v.getTag();
                KeyboardUtils.hideSoftInput(searchBinding.searchTitleBinding.etSearch);
                // Setting the text triggers the TextWatcher, so tapping a chip runs its search.
                searchBinding.searchTitleBinding.etSearch.setText(text);
            }
        });
    }

    private void showClearHistoryDialog(View view) {
        DialogUtils.showDialog(mContext, "", "", "", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    // History is cleared only when the dialog reports the negative button.
                    searchVM.clearHistory();
                }
            }
        });

    }

    private void handleLoadStatus(BaseViewModel.LoadStatus loadStatus) {
        // The loading and refresh state is updated first, then the rows are redrawn from
        // searchVM.listSearch.
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_search_address;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding viewDataBinding) {
        TravelItemActivitySearchAddressBinding itemBinding = (TravelItemActivitySearchAddressBinding) viewDataBinding;
        // position is always below getDataCount, so the list here is non-null and the index is in
        // range.
        SearchBean searchBean = searchVM.listSearch.get(position);
        itemBinding.setSearchBean(searchBean);


        itemBinding.nameText.setText(searchBean.name);
        // The row click captures this bean, so it acts on the item that was bound, even after the
        // rows are recycled.
        itemBinding.getRoot().setOnClickListener(view -> onItemClick(searchBean, view));
    }

    @Override
    public View getLoadSirView() {
        // The load-state views (empty, no-data) wrap the refresh layout, not the whole screen.
        return refreshLayout;
    }

}
