/*
 * Lets the user search points of interest for the city passed in the intent, tick spots in a paged
 * result list, and return the chosen spots to the caller. Typing or the search key calls
 * reloadData, which passes the search box text to the view model's searchPoi. The view model's
 * loadState drives the refresh and empty states, and its selectedItems drives the count label and
 * the bar of selected spots. Result rows come from viewModel.pois through getDataCount and
 * bindItem, while a separate adapter lists the selected spots in rvSpot. viewModel and adapter are
 * only created in initView, so initIntent, initListener and initViewData rely on the base class
 * calling initView first.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.amap.api.services.core.PoiItemV2;
import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.callback.SearchNotDataCallback;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.widget.CustomClassicsFooter;
import com.base.library.widget.DivisionItemDecoration;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.adapter.ItineraryPlanSelectedSpotAdapter;
import com.zalvarex.itinerary.databinding.ActivityItineraryAddSpotBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryAddSpotBinding;
import com.zalvarex.itinerary.viewModel.ItineraryPlanAddSpotVM;

import app.ui.DensityUtil;
import span.SpanUtil;

import java.util.ArrayList;

public class ItineraryPlanAddSpotActivity extends BaseTitleListActivity {

    private ActivityItineraryAddSpotBinding addSpotBinding;

    private ItineraryPlanAddSpotVM viewModel;

    private ItineraryPlanSelectedSpotAdapter adapter;

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The city comes from the activity's own intent, not the parameter, and is stored on the
        // view model for its searches.
        viewModel.city = getIntent().getStringExtra("recommendCity");
    }

    private void onConfirmClick(View view) {
        finishWithSelection();
    }

    private void scrollToLatest(ArrayList list) {
        // Callers only pass a non-empty list, so the index is at least 0 and points at the last
        // spot added.
        addSpotBinding.rvSpot.smoothScrollToPosition(list.size() - 1);
    }


    private void onLoadStateChanged(BaseViewModel.LoadStatus loadStatus) {
        // The recommendation header shows only while the search box is empty; any keyword hides
        // it.
        if (TextUtils.isEmpty(viewModel.getKeyword())) {
            addSpotBinding.tvRecommend.setVisibility(View.VISIBLE);
        } else {
            addSpotBinding.tvRecommend.setVisibility(View.GONE);
        }
        // The base helper turns the load status into refresh and load-more states, and the list is
        // then redrawn from viewModel.pois.
        BaseViewModel.loadStatusChange(loadStatus, ItineraryPlanAddSpotActivity.this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public void initListener() {
        super.initListener();
        addSpotBinding.layoutSearchTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addSpotBinding.layoutSearchTitle.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSpotBinding.layoutSearchTitle.etSearch.setText("");
            }
        });
        adapter.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button must carry the PoiItemV2 as its tag; a button without a tag is
                // ignored.
                PoiItemV2 info = (PoiItemV2) v.getTag();
                if (info != null) {
                    viewModel.toggleSelected(info);
                    // The whole result list is redrawn so its check boxes match the new selection.
                    notifyDataChanged();
                }
            }
        });
        addSpotBinding.layoutSearchTitle.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box has text.
                if (addSpotBinding.layoutSearchTitle.etSearch.getText().length() > 0) {
                    addSpotBinding.layoutSearchTitle.ivClear.setVisibility(View.VISIBLE);
                } else {
                    addSpotBinding.layoutSearchTitle.ivClear.setVisibility(View.GONE);
                }
                // Every edit, including clearing the box, starts a new search from scratch with
                // the current text.
                reloadData(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addSpotBinding.layoutSearchTitle.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search key press returns false, so the event is not consumed and no
                    // search runs.
                    if (v.getText().length() == 0) {
                        return false;
                    }
                    reloadData(true);
                    return true;
                }
                return false;
            }
        });
        addSpotBinding.tvComplete.setOnClickListener(this::onConfirmClick);
        // The live data value is cast to an ArrayList of PoiItemV2 before it is passed on.
        viewModel.selectedItems.observe(this, list -> onSpotsChanged((ArrayList<PoiItemV2>) list));
        viewModel.loadState.observe(this, loadStatus -> onLoadStateChanged(loadStatus));
    }

    private void onSpotsChanged(ArrayList list) {
        // The count label is refreshed before the adapter, and both read adapter.getItemCount().
        updateSpotCount();
        adapter.notifyDataSetChanged();
        if (!StringUtils.isEmptyList(list)) {
            // The scroll is posted so it runs after the list has laid out the new item count, and
            // it is skipped for an empty list, where the target index would be -1.
            addSpotBinding.rvSpot.post(() -> scrollToLatest(list));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addSpotBinding = (ActivityItineraryAddSpotBinding) getViewDataBinding();
        addSpotBinding.setLifecycleOwner(this);
        // The base title bar is hidden because this layout has its own search title.
        titleBinding.rlTitle.setVisibility(View.GONE);
        viewModel = getViewModel(ItineraryPlanAddSpotVM.class);

        adapter = new ItineraryPlanSelectedSpotAdapter();
        addSpotBinding.rvSpot.setAdapter(adapter);
        int paddingVal = DensityUtil.dp2px(mContext, 10.0f);
        // The 10 dp side padding, with clipToPadding off, lets rows scroll through the padding
        // instead of being cut at its edge.
        recyclerView.setPadding(paddingVal, 0, paddingVal, 0);
        recyclerView.setClipToPadding(false);
        // Adds a 0.5 dp divider in the library's divider color and passes the 10 dp padding value
        // twice.
        addSpotBinding.rvData.addItemDecoration(new DivisionItemDecoration(getResources().getColor(R.color.diving), DensityUtil.dp2px(mContext, 0.5f), paddingVal, paddingVal));
        // With load more on, the custom footer shows its end text once no more data is left, and
        // it follows the content.
        setLoadMoreEnabled(true);
        CustomClassicsFooter customClassicsFooter = new CustomClassicsFooter(this);
        customClassicsFooter.setmTextNothing("到底啦");
        refreshLayout.setRefreshFooter(customClassicsFooter);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        addSpotBinding.layoutSearchTitle.setHint("搜索景点");

        // Turning off change animations stops a row from cross-fading when a check box toggle
        // calls notifyItemChangedAt.
        if (addSpotBinding.rvData.getItemAnimator() != null) {
            ((SimpleItemAnimator) addSpotBinding.rvData.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // The bottom adapter shows the view model's selected list, then the first search runs with
        // the empty box.
        adapter.setSpots(viewModel.getSelectedItems());
        reloadData(true);
        updateSpotCount();
    }

    private void updateSpotCount() {
        // For three selected spots, countText is "3个景点" and fullText is "已添加：3个景点". The count part
        // then starts at index 4 and ends at index 8, and that range is colored in mainColor.
        String countText = String.format("%d个景点", adapter.getItemCount());
        String fullText = String.format("已添加：" + countText, adapter.getItemCount());
        SpannableString spannable = new SpannableString(fullText);
        int start = fullText.indexOf(countText);
        int end = start + countText.length();
        SpanUtil.setForegroundColor(spannable, getResources().getColor(R.color.mainColor), start, end);
        addSpotBinding.tvCount.setText(spannable);

        // Animate the bottom panel while the selected-spot bar appears or disappears
        TransitionUtils.newBuilder(addSpotBinding.clBottom)
                .setDuration(300L)
                .addTransition(addSpotBinding.rvSpot, TransitionUtils.TransitionType.NONE)
                .addTransition(addSpotBinding.rvData, TransitionUtils.TransitionType.NONE)
                .addTransition(addSpotBinding.flSpot, TransitionUtils.TransitionType.FADE)
                .begin();

        // The selected-spot bar is hidden while nothing is selected.
        if (adapter.getItemCount() == 0) {
            addSpotBinding.flSpot.setVisibility(View.GONE);
        } else {
            addSpotBinding.flSpot.setVisibility(View.VISIBLE);
        }
    }

    private void finishWithSelection() {
        // With nothing selected a toast is shown and the screen stays open.
        if (viewModel.getSelectedItems().size() == 0) {
            showToast("请选择景区");
            return;
        }
        ArrayList<PoiItemV2> selected = viewModel.getSelectedItems();
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("infoList", selected);
        // daysIndex is returned exactly as the caller passed it, or 0 if the caller did not set
        // it.
        resultIntent.putExtra("daysIndex", this.getIntent().getIntExtra("daysIndex", 0));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public int getDataCount() {
        // A null result list counts as zero rows.
        return viewModel.pois == null ? 0 : viewModel.pois.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.itinerary.R.layout.item_itinerary_add_spot;
    }

    @Override
    public void reloadData(boolean isReset) {
        // The base reset runs first, then the current box text is searched, with isReset forwarded
        // unchanged.
        super.reloadData(isReset);
        String keyword = addSpotBinding.layoutSearchTitle.etSearch.getText().toString();
        viewModel.searchPoi(keyword, isReset);
    }

    @Override
    public void showNoDataView() {
        // A delay of 0 shows the search-specific empty view at once.
        LoadServiceUtils.showDelayed(loadService, SearchNotDataCallback.class, 0L);
    }

    @Override
    public void bindItem(DefaultViewHolder viewHolder, int position, ViewDataBinding binding) {
        PoiItemV2 poi = (PoiItemV2) viewModel.pois.get(position);
        ItemItineraryAddSpotBinding itemBinding = (ItemItineraryAddSpotBinding) binding;
        itemBinding.titleText.setText(poi.getTitle());
        // Loads only the first photo and sizes it to the image view's current width and height.
        if (poi.getPhotos().size() > 0) {
            Glide.with(itemBinding.getRoot().getContext().getApplicationContext())
                    .load(poi.getPhotos().get(0).getUrl())
                    .override(itemBinding.image.getWidth(), itemBinding.image.getHeight())
                    .into(itemBinding.image);
        } else {
            // Rows without photos clear any pending Glide request, so a recycled row does not keep
            // an earlier spot's picture.
            Glide.with(itemBinding.getRoot().getContext().getApplicationContext()).clear(itemBinding.image);
            itemBinding.image.setImageDrawable(null);
        }
        itemBinding.checkBox.setChecked(viewModel.isSelected(poi));
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click toggles this spot and redraws only the row at the position captured
                // when it was bound.
                viewModel.toggleSelected(poi);
                notifyItemChangedAt(position);
            }
        });
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.itinerary.R.layout.activity_itinerary_add_spot;
    }
}
