/*
 * Runs a destination search screen. While the box is empty it shows a search history panel and a
 * hot-destinations fragment, and after a search it shows a grid of results. Every way of
 * submitting ends in searchFromInput: the search button, the keyboard's search action and a tap on
 * a history chip. searchFromInput saves the keyword, swaps the history panel for the result panel
 * and calls reloadData, which passes the box text to the view model. The view model publishes
 * history through historyLiveData and load progress through searchState, and each searchState
 * change redraws the list. Row 0 of the list is a header, and the remaining rows come from
 * mViewModel.results.
 */
package com.zalvarex.itinerary.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.KeyboardUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ActivityItineraryDestinationSearchBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBinding;
import com.zalvarex.itinerary.databinding.LayoutItinerarySearchTitleBinding;
import com.zalvarex.itinerary.fragment.SearchDestinationHotFragment;
import com.zalvarex.itinerary.https.bean.ItineraryBean;
import com.zalvarex.itinerary.viewModel.DestinationSearchViewModel;

import java.util.ArrayList;
import java.util.List;

import com.zalvarex.module.unimp.BR;

/**
 * The list hooks below share one rule: position 0 is the header, so a result's index in
 * mViewModel.results is always its list position minus one.
 */
public class ItineraryDestinationSearchActivity extends BaseTitleListActivity {

    private ActivityItineraryDestinationSearchBinding binding;
    private DestinationSearchViewModel mViewModel;
    /**
     * Created and placed into the layoutHot container in initViewData.
     */
    private SearchDestinationHotFragment hotFragment;

    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_destination_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewModel = getViewModel(DestinationSearchViewModel.class);
        // The base class's title bar is hidden, and the search bar in layoutSearch sits at the top
        // of the screen in its place.
        titleBinding.rlTitle.setVisibility(View.GONE);
        binding = (ActivityItineraryDestinationSearchBinding) getViewDataBinding();
        binding.layoutSearch.setHint("告诉小兔想去哪儿逛逛");
        binding.layoutSearch.tvSearch.setVisibility(View.VISIBLE);
        // canScrollVertically returns false, so the history chips never scroll inside their own
        // list and instead wrap onto new rows.
        binding.layoutHistory.rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.layoutHistory.rvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets 10dp below it and 10dp to its left, which spaces both the chips
                // in a row and the wrapped rows.
                outRect.bottom = DensityUtil.dp2px(mContext, 10.0F);
                outRect.left = DensityUtil.dp2px(mContext, 10.0F);
            }
        });
        binding.layoutHistory.rvHistory.setAdapter(new DefaultAdapter(this));
        // Tablets show 3 result cards per row and phones show 2.
        int span = TabletUtils.isTablet(this) ? 3 : 2;
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, span);
        // the title row spans the whole width
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With span 2, position 0 takes both spans and fills its row alone, so positions 1
                // and 2 share the next row.
                return position == 0 ? span : 1;
            }
        });
        binding.rvResult.setLayoutManager(mLayoutManager);
        binding.rvResult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The header at position 0 gets no spacing, while each result card gets 10dp on
                // its right and its bottom.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.right = DensityUtil.dp2px(mContext, 10.0F);
                    outRect.bottom = DensityUtil.dp2px(mContext, 10.0F);
                }

            }
        });
        // The 10dp left padding, together with setClipToPadding(false), lets items draw into the
        // padding while they scroll.
        recyclerView.setPadding(DensityUtil.dp2px(this, 10.0F), 0, 0, 0);
        recyclerView.setClipToPadding(false);
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Touching the list hides the keyboard. Returning false leaves the touch free for
        // scrolling and clicks.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideKeyboard(binding.layoutSearch.etSearch);
            return false;
        });

        // Each history update goes to showHistory, which shows or hides the history content and
        // refills the chips.
        mViewModel.historyLiveData.observe(this, this::showHistory);

        binding.layoutSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon. Empty text hides the icon and the results,
                // and it shows the history panel again only if the view model holds a non-empty
                // history list. If history is empty, the panel keeps the hidden state that
                // searchFromInput gave it.
                if (binding.layoutSearch.etSearch.getText().length() > 0) {
                    binding.layoutSearch.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutSearch.ivClear.setVisibility(View.GONE);
                    binding.layoutResult.setVisibility(View.GONE);
                    if (!StringUtils.isEmptyList(mViewModel.historyLiveData.getValue())) {
                        binding.layoutHistory.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The button and the keyboard action both call searchFromInput, so they share the same
        // empty check, history saving and reload.
        binding.layoutSearch.tvSearch.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                searchFromInput();
            }
        });
        binding.layoutSearch.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFromInput();
                    // Returning true consumes the search action. Any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        binding.layoutSearch.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides the results and may restore
                // the history panel. Focus and the keyboard then return to the box.
                binding.layoutSearch.etSearch.setText("");
                binding.layoutSearch.etSearch.requestFocus();
                KeyboardUtils.showKeyboard(binding.layoutSearch.etSearch);
            }
        });
        // Each load status goes to the base helper along with refreshLayout, and then the list is
        // redrawn so the header and cards match mViewModel.results.
        mViewModel.searchState.observe(this, loadStatus -> {
            BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
            notifyDataChanged();
        });
        binding.rvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(binding.layoutSearch.etSearch);
                return false;
            }
        });

        binding.layoutHistory.ivDeleteHistory.setOnClickListener(this::onClearHistoryClick);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Asks for the saved history, which arrives through historyLiveData to the observer set in
        // initListener.
        mViewModel.getSearchHistory();
        hotFragment = new SearchDestinationHotFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layoutHot, hotFragment);
        transaction.commit();

        // Posted to the field with a 500 ms delay, so focus and the keyboard are requested on the
        // main thread after this setup has run.
        binding.layoutSearch.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.layoutSearch.etSearch.requestFocus();
                KeyboardUtils.showKeyboard(binding.layoutSearch.etSearch);
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while results are visible clears the box, and the text watcher then hides the
        // results. The key is consumed here; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.layoutResult.getVisibility() == View.VISIBLE) {
            binding.layoutSearch.etSearch.setText("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getDataCount() {
        // Adds one row for the header. Null results give 1 row (the header only), and 5 results
        // give 6 rows.
        return mViewModel.results == null ? 1 : mViewModel.results.size() + 1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The view types match getItemType: type 0 is the header layout, and every other type is a
        // result card.
        return viewType == 0 ? R.layout.layout_itinerary_search_title : R.layout.item_itinerary_plane;
    }

    @Override
    public void reloadData(boolean isRefresh) {
        super.reloadData(isRefresh);
        String keyword = binding.layoutSearch.etSearch.getText().toString();
        // Searches the untrimmed box text, while searchFromInput trims only for its empty check
        // and for the saved history. isRefresh is passed on unchanged.
        mViewModel.searchGuessLike(keyword, isRefresh);
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void showErrorView() {
        showSuccess();
    }

    @Override
    public void showNoDataView() {
        showSuccess();
    }

    @Override
    public void bindItem(DefaultViewHolder baseViewHolder, int position, ViewDataBinding binding) {
        if (getItemType(position) == 0) {
            bindingTitle(binding);
        } else {
            // Shifts to a results index: list row 1 maps to results[0].
            bindItineraryItem(baseViewHolder, position - 1, binding);
        }
    }

    private void bindingTitle(ViewDataBinding binding) {
        LayoutItinerarySearchTitleBinding layoutBinding = (LayoutItinerarySearchTitleBinding) binding;
        layoutBinding.tvTitle.setText("");
        // The customize entry is visible only when results is null or empty, and its click opens
        // CustomizedItineraryActivityV2.
        layoutBinding.layoutCustomize.setVisibility(StringUtils.isEmptyList(mViewModel.results) ? View.VISIBLE : View.GONE);
        layoutBinding.layoutCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteHelper.startActivity(mContext, CustomizedItineraryActivityV2.class);
            }
        });
    }

    public void bindItineraryItem(DefaultViewHolder baseViewHolder, int position, ViewDataBinding binding) {
        ItemItineraryPlaneBinding mBinding = (ItemItineraryPlaneBinding) binding;
        // position is already the results index, because bindItem subtracted the header row.
        ItineraryBean data = mViewModel.results.get(position);
        mBinding.titleText.setText(data.getTitle());
        int days = data.getRoute().getDays();
        // For trips longer than one day, both the day count and days - 1 are passed to the format.
        // One day or fewer shows the count as plain text.
        if (days > 1) {
            mBinding.daysText.setText(String.format("", days, days - 1));
        } else {
            mBinding.daysText.setText(data.getRoute().getDays() + "");
        }
        // The address count line is shown only when the bean has a count and is hidden when it is
        // null.
        if (data.getAddressCount() != null) {
            mBinding.addressCountText.setVisibility(View.VISIBLE);
            mBinding.addressCountText.setText(String.format("", data.getAddressCount()));
        } else {
            mBinding.addressCountText.setVisibility(View.GONE);
        }
        mBinding.endText.setText(data.getRoute().getEnd());
        Glide.with(mContext.getApplicationContext()).load(data.getRoute().getCityPhoto()).into(mBinding.cityImage);
        // The item id is stored as the view's tag so the click handler can read it back from the
        // clicked view.
        mBinding.itemLayout.setTag(data.getId());
        mBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Saves the view model's keyword, not the box text, and does this before the tag
                // check, so history is saved even when navigation is skipped.
                mViewModel.saveHistory(mViewModel.getKeyword());
                if (TextUtils.isEmpty(((String) view.getTag()))) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The tag is parsed as a long id for the details screen. A non-numeric tag would
                // make Long.parseLong throw NumberFormatException.
                bundle.putLong("itineraryId", Long.parseLong(((String) view.getTag())));
                RouteHelper.startActivity(mContext, ItineraryPlaneDetailsActivity.class, bundle);
            }
        });
    }

    private void onClearHistoryClick(View view) {
        DialogUtils.showDialog(mContext, "", "", "",
                "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button clears history, and any other button leaves it
                        // as it is.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            mViewModel.clearHistory();
                        }
                    }
                });
    }

    private void showHistory(List history) {
        if (StringUtils.isEmptyList(history)) {
            binding.layoutHistory.layoutHistoryContent.setVisibility(View.GONE);
        } else {
            binding.layoutHistory.layoutHistoryContent.setVisibility(View.VISIBLE);
            DefaultAdapter mAdapter = (DefaultAdapter) binding.layoutHistory.rvHistory.getAdapter();
            // The chips are replaced with a copy of the history list, and each chip is bound
            // through BR.item. Tapping a chip reads its tag as the keyword, puts it in the box and
            // runs the same search as the button.
            mAdapter.replaceItemsWithListener(new ArrayList<>(history), R.layout.itinerary_item_activity_search_history, BR.item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String his = (String) v.getTag();
                    KeyboardUtils.hideKeyboard(binding.layoutSearch.etSearch);
                    binding.layoutSearch.etSearch.setText(his);
                    searchFromInput();
                }
            });
        }
    }

    /**
     * The search runs only when the trimmed text is non-empty. An input of only spaces shows the
     * toast and stops.
     */
    private void searchFromInput() {
        // 获取要搜索的内容
        String keyword = binding.layoutSearch.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入需要搜索的内容");
            return;
        }
        // Hides the history panel and shows the results panel. It then saves the trimmed keyword,
        // hides the keyboard and reloads with isRefresh set to true.
        binding.layoutHistory.getRoot().setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.VISIBLE);
        mViewModel.saveHistory(keyword);
        KeyboardUtils.hideKeyboard(binding.layoutSearch.etSearch);
        reloadData(true);
    }
}
