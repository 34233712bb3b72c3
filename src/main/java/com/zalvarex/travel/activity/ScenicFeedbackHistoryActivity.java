/*
 * Lists the user's past feedback entries as a paged list with refresh and load-more. Each entry
 * shows its rating, its bound fields and a horizontal strip of up to three photos. The "feature"
 * value from the intent is stored on ScenicFeedbackHistoryVM before loading, and reloadData resets
 * or advances the view model's page. listData status changes then redraw the list from
 * historyList. Each recycled row keeps the photo adapter it created the first time and reuses it.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.FileGroupAdapter;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.bean.UploadFileInfo;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.util.FileOpener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicFeedbackHistoryBinding;
import com.zalvarex.travel.bean.ScenicFeedbackBean;
import com.zalvarex.travel.viewModel.ScenicFeedbackHistoryVM;

import app.ui.DensityUtil;

public class ScenicFeedbackHistoryActivity extends BaseTitleListActivity {
    public ScenicFeedbackHistoryVM viewModel;

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.feature = intent.getStringExtra("feature");
        // When the intent carries no feature, the scenic-area category is used.
        if (viewModel.feature==null){
            viewModel.feature="景区";
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.listData.observe(this,this::onLoadStatusChanged);
    }

    /**
     * viewModel is assigned here, so this must run before initIntent and initListener, which both
     * read it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("反馈记录");
        viewModel = getViewModel(ScenicFeedbackHistoryVM.class);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dp10 = (int) getResources().getDimension(com.base.library.R.dimen.default_margin_10);
                outRect.bottom = dp10;
                outRect.left = dp10;
                outRect.right = dp10;
                // Every item gets 10dp at its left, right and bottom, and only the first also gets
                // 10dp at the top. The gap above the first card then matches the gap between
                // cards.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        reloadData(true);
    }

    /**
     * Hands the status to the shared load-state handler for the refresh layout, then redraws all
     * rows from historyList.
     */
    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus){
        BaseViewModel.loadStatusChange(loadStatus,this,refreshLayout);
        notifyDataChanged();
    }

    @Override
    public int getDataCount() {
        // Zero rows are shown until the first page has filled historyList.
        return viewModel.historyList == null?0:viewModel.historyList.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.travel_item_activity_scenic_feedback_history;
    }

    @Override
    public void reloadData(boolean refresh) {
        super.reloadData(refresh);
        // A refresh starts again from page 0. Load-more fetches the page after the current one.
        if (refresh){
            viewModel.page=0;
        }
        viewModel.loadNextPage();
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        ScenicFeedbackBean bean = viewModel.historyList.get(position);
        TravelItemActivityScenicFeedbackHistoryBinding itemBinding = (TravelItemActivityScenicFeedbackHistoryBinding)binding;
        FileGroupAdapter photoAdapter;
        // A recycled row already has its photo adapter, so the layout manager and decoration are
        // only added once per row view and the offsets do not pile up.
        if (itemBinding.rvFile.getAdapter() == null){
            photoAdapter = createPhotoAdapter(itemBinding);
        }else {
            photoAdapter = (FileGroupAdapter) itemBinding.rvFile.getAdapter();
        }
        // Rows with no photo URLs hide the strip. Rows with photos replace the adapter's paths and
        // redraw it.
        if (!StringUtils.isEmptyList(bean.getPhotoUrls())){
            itemBinding.rvFile.setVisibility(View.VISIBLE);
            photoAdapter.setUploadPaths(bean.getPhotoUrls());
            photoAdapter.notifyDataSetChanged();
        }else {
            itemBinding.rvFile.setVisibility(View.GONE);
        }
        itemBinding.ratingBar.setStar(bean.getRating());
        itemBinding.setBean(bean);
        // Applies the new bean at once, so a recycled row does not briefly show the previous
        // entry.
        itemBinding.executePendingBindings();
    }

    /**
     * Sets up a read-only horizontal photo strip on the row's RecyclerView and returns its
     * adapter.
     */
    public FileGroupAdapter createPhotoAdapter(TravelItemActivityScenicFeedbackHistoryBinding binding){
        binding.rvFile.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        binding.rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right= DensityUtil.dp2px(getHostActivity(ScenicFeedbackHistoryActivity.this),10);
            }
        });
        //上传的照片适配器
        FileGroupAdapter photoAdapter = new FileGroupAdapter(mContext);
        binding.rvFile.setAdapter(photoAdapter);
        // Each image takes a third of the screen width after 72dp is removed, capped at 100dp. On
        // a 1080 px screen at density 3, that is (1080−216)/3 = 288 px against a 300 px cap, so
        // 288 px is used.
        int imgWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext,72))/3;
        int imgMaxWidth=DensityUtil.dp2px(mContext,100);
        // No add button and a limit of three images, so the strip only displays what was
        // submitted.
        photoAdapter.setShowAddButton(false);
        photoAdapter.setPlaceholderResId(R.mipmap.travel_icon_feedback_image_default);
        photoAdapter.setImageSize(Math.min(imgWidth, imgMaxWidth));
        photoAdapter.setMaxCount(3);
        // Add and delete callbacks do nothing here, and tapping an image opens that file through
        // FileOpener.
        photoAdapter.setOnOperateListener(new FileGroupAdapter.OnOperateListener() {
            @Override
            public void onAddClicked() {

            }

            @Override
            public void onItemDeleted(UploadFileInfo uploadFileInfo) {

            }

            @Override
            public void onItemClicked(UploadFileInfo uploadFileInfo) {
                FileOpener.openFile(getAdapterHostActivity(ScenicFeedbackHistoryActivity.this),uploadFileInfo);
            }
        });
        return photoAdapter;
    }

    private static Activity getHostActivity(ScenicFeedbackHistoryActivity activity){
        return activity.mContext;
    }
    private static Activity getAdapterHostActivity(ScenicFeedbackHistoryActivity activity){
        return activity.mContext;
    }

}
