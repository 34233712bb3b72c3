/*
 * Shows the user's past feedback as a refreshable, paged list. reloadData resets the view model's
 * page index on a full reload and asks it to load history, and the view model's historyData status
 * is observed to update the refresh layout and redraw the rows. Each row binds a FeedbackBean from
 * historyList and, when it has image URLs, shows them in a nested horizontal FileGroupAdapter
 * without an add button. The nested adapter is created once per row view and reused whenever that
 * view is rebound. The view model must exist before initListener observes it and before the first
 * load runs.
 */
package com.zalvarex.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.FileGroupAdapter;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.bean.UploadFileInfo;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.BaseViewModel;
import files.FileDeleteHelper;
import com.zalvarex.common.util.FileOpener;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.FeedbackBean;
import com.zalvarex.user.databinding.UserItemActivityFeedbackHistoryBinding;
import com.zalvarex.user.viewmodel.FeedbackHistoryVM;

import app.ui.DensityUtil;

/**
 * Registered with ARouter under this path so the screen can be opened by path.
 */
@Route(path = "/user/FeedbackHistoryActivity")
public class FeedbackHistoryActivity extends BaseTitleListActivity {
    public FeedbackHistoryVM viewModel;

    @Override
    public void initData() {
        super.initData();
        viewModel = getViewModel(FeedbackHistoryVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.historyData.observe(this, this::onLoadStatusChanged);
    }

    /**
     * Every status change, success or failure, is passed to loadStatusChange for the refresh
     * layout's state, and the list is then redrawn from historyList.
     */
    private void onLoadStatusChanged(BaseViewModel.LoadStatus loadStatus) {
        BaseViewModel.loadStatusChange(loadStatus, this, refreshLayout);
        notifyDataChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("反馈记录");
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Left, right and bottom get the spacing, and only the first row also gets it on
                // top. With spacing 30 px, the gap above the first row and between rows is 30 px
                // each, never 60.
                int spacing = (int) getResources().getDimension(com.base.library.R.dimen.default_margin_10);
                outRect.bottom = outRect.left = outRect.right = spacing;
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

    @Override
    public int getDataCount() {
        // A null history list counts as zero rows.
        return viewModel.historyList == null ? 0 : viewModel.historyList.size();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.user_item_activity_feedback_history;
    }

    @Override
    public void reloadData(boolean b) {
        super.reloadData(b);
        // True means a full reload starting from page 0; false keeps the current page index for
        // load-more.
        if (b) {
            viewModel.pageIndex = 0;
        }
        viewModel.loadHistory();
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int i, ViewDataBinding dataBinding) {
        FeedbackBean item = viewModel.historyList.get(i);
        UserItemActivityFeedbackHistoryBinding binding = ((UserItemActivityFeedbackHistoryBinding) dataBinding);

        FileGroupAdapter imageAdapter;
        // Row views are recycled. An adapter already attached to rvFile shows that the layout
        // manager and decoration were set up, so rebinding does not stack another decoration.
        if (binding.rvFile.getAdapter() == null) {
            imageAdapter = createImageAdapter(binding);
        } else {
            imageAdapter = (FileGroupAdapter) binding.rvFile.getAdapter();
        }

        // A null or empty URL list hides the image strip instead of showing an empty one.
        if (!StringUtils.isEmptyList(item.getImgUrlList())) {
            binding.rvFile.setVisibility(View.VISIBLE);
            imageAdapter.setUploadPaths(item.getImgUrlList());
            imageAdapter.notifyDataSetChanged();
        }else{
            binding.rvFile.setVisibility(View.GONE);
        }

        binding.setFeedbackBean(item);
        // Applies the binding immediately so that a recycled row shows the new item's values when
        // it is laid out.
        binding.executePendingBindings();

    }


    public FileGroupAdapter createImageAdapter(UserItemActivityFeedbackHistoryBinding binding) {
        binding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap after each image.
                outRect.right = DensityUtil.dp(mContext, 10);
            }
        });
        FileGroupAdapter imageAdapter = new FileGroupAdapter(mContext);
        binding.rvFile.setAdapter(imageAdapter);

        // Example: a 1080 px screen at density 3 gives (1080 - 216) / 3 = 288 px, below the 100dp
        // (300 px) cap, so images are 288 px.
        int imageWidth = (DensityUtil.screenWidth(mContext) - DensityUtil.dp(mContext, 72)) / 3;
        int maxSize = DensityUtil.dp(mContext, 100);
        imageAdapter.setShowAddButton(false);
        imageAdapter.setPlaceholderResId(R.mipmap.user_icon_feedback_image_default);
        imageAdapter.setImageSize(Math.min(imageWidth, maxSize));
        imageAdapter.setMaxCount(3);
        imageAdapter.setOnOperateListener(new FileGroupAdapter.OnOperateListener() {

            @Override
            public void onItemDeleted(UploadFileInfo fileInfo) {
                // Deletion is handed to FileDeleteHelper with the listener itself and the file
                // info.
                FileDeleteHelper.delete(this,fileInfo);
            }

            @Override
            public void onItemClicked(UploadFileInfo fileInfo) {
                FileOpener.openFile(mContext, fileInfo);
            }

            @Override
            public void onAddClicked() {

            }
        });
        return imageAdapter;
    }


}
