/*
 * Shows a travel diary list that the user can refresh and page through. reloadData asks
 * DirayListViewModel to load diaries, and diaryListState is observed so each status updates the
 * refresh layout and redraws the list. getDataCount and bindItem both read viewModel.diaries, and
 * tapping an item opens DiaryDetailsActivity for that diary.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.databinding.ItemDirayListBinding;
import com.zalvarex.itinerary.https.bean.DiaryData;
import com.zalvarex.itinerary.viewModel.DirayListViewModel;

/**
 * 旅行日记列表
 */
public class DirayListActivity extends BaseTitleListActivity {

    public DirayListViewModel viewModel;

    @Override
    public void initListener() {
        super.initListener();
        // This dereferences viewModel, so initView must already have assigned it; every load
        // status goes through handleLoadStatus.
        viewModel.diaryListState.observe(this, this::handleLoadStatus);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
        viewModel = getViewModel(DirayListViewModel.class);
        // With clipping off, items can scroll into the padding set below instead of being cut at
        // its edge.
        recyclerView.setClipToPadding(false);
        int padding = (int) getResources().getDimension(R.dimen.default_margin_10);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.addItemDecoration(new DivisionItemDecoration(
                getResources().getColor(R.color.transparent),
                padding, 0, 0));
    }

    @Override
    public void initViewData() {
        super.initViewData();
        setTitle("旅行日记");
        reloadData(true);
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero items, so the list stays empty until the first load fills
        // diaries.
        return viewModel.diaries != null ? viewModel.diaries.size() : 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return com.zalvarex.itinerary.R.layout.item_diray_list;
    }

    public final void handleLoadStatus(BaseViewModel.LoadStatus status) {
        BaseViewModel.loadStatusChange(status, this, refreshLayout);
        // The items are redrawn after every status, not only after success.
        notifyDataChanged();
    }

    @Override
    public void reloadData(boolean isRefresh) {
        super.reloadData(isRefresh);
        viewModel.loadDiaryList(isRefresh);
    }

    @Override
    public void bindItem(@NonNull DefaultViewHolder holder, int position, ViewDataBinding viewBinding) {
        DiaryData data = viewModel.diaries.get(position);
        ItemDirayListBinding binding = (ItemDirayListBinding) viewBinding;
        binding.tvTitle.setText(data.getTitle());
        binding.tvDes.setText(data.getDes());
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The diary is captured at bind time, and its id travels under the
                // "routePlantInnerId" extra.
                Intent intent = new Intent(v.getContext(), DiaryDetailsActivity.class);
                intent.putExtra("routePlantInnerId", data.getRoutePlantInnerId());
                mContext.startActivity(intent);
            }
        });
    }

}
