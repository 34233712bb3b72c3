/*
 * Lists the images of one scenic activity in a padded RecyclerView. initView takes
 * ScenicActivityVM from the activity scope, initListener observes its activityData, and each
 * resource status switches between the loading, network error, empty and list views. Item count
 * and binding both come from getImageUrls, which builds the URL list from the loaded details
 * unless imageUrls is already set. Loading starts in initViewData only if the view model has not
 * already loaded the activity.
 */
package com.zalvarex.travel.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseListFragment;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.viewModel.ScenicActivityVM;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ScenicActivityDetailsFragment extends BaseListFragment {


    public ScenicActivityVM viewModel;
    public List imageUrls;
    private void handleResource(ResourceData resource) {
        // A success with no usable image URLs shows the empty view; otherwise the list is
        // refreshed.
        if (resource.status == ResourceData.Status.SUCCESS) {
            if (StringUtils.isEmptyList(getImageUrls())) {
                showEmptyCallback();
            } else {
                showSuccessCallback();
                notifyDataChanged();
            }
        } else if (resource.status == ResourceData.Status.LOADING) {
            showLoadingCallback();
        } else {
            // Every status other than SUCCESS and LOADING shows the network error view.
            showNetworkError();

        }
    }
    @Override
    public int getListItemCount() {
        // 0 while the details have not loaded, because getImageUrls then returns null.
        return getImageUrls() != null ? getImageUrls().size() : 0;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.travel_item_fragment_scenic_activity_details;
    }

    @Override
    public void bindItem(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        // position indexes the same list that getListItemCount sized; a failed load shows the
        // library's default image.
        GlideUrl glideUrl = ImageViewAttrAdapter.getGlideUrlKeyFromUrl(((String)getImageUrls().get(position)));
        Glide.with(activity)
                .load(glideUrl)
                .error(com.base.library.R.drawable.default_image)
                .into(iv);
        DensityUtil.dp2px(activity, 10);
    }

    /**
     * A non-null imageUrls is returned as is; otherwise the list is rebuilt from the details on
     * every call, so getListItemCount and each bindItem build a fresh copy. Order is main image,
     * reward intro image, detail long image, skipping empty ones. Example: main and long image
     * set, reward empty gives [main, long], size 2.
     */
    public final List getImageUrls() {
        if (this.imageUrls != null) {
            return this.imageUrls;
        } else if (this.viewModel.getActivityDetails() == null) {
            return null;
        } else {
            List urls = new ArrayList();
            if (!StringUtils.isEmpty(this.viewModel.getActivityDetails().getMainImgUrl())) {
                urls.add(this.viewModel.getActivityDetails().getMainImgUrl());
            }

            if (!StringUtils.isEmpty(this.viewModel.getActivityDetails().getRewardIntroImg())) {
                urls.add(this.viewModel.getActivityDetails().getRewardIntroImg());
            }

            if (!StringUtils.isEmpty(this.viewModel.getActivityDetails().getDetailLongImg())) {
                urls.add(this.viewModel.getActivityDetails().getDetailLongImg());
            }

            return urls;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        this.viewModel.activityData.observe(this, (resource) -> {
            this.handleResource(resource);
        });
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);
        // Assigned here, so initListener and initViewData, which dereference viewModel, rely on
        // running after initView.
        this.viewModel = this.getActivityViewModel(ScenicActivityVM.class);
        int radius = DensityUtil.dp2px(this.activity, 10);
        // 10dp on the left, top and right and 200dp at the bottom; with clipping off, items scroll
        // through the padding instead of being cut at its edge.
        this.recyclerView.setPadding(radius, radius, radius, DensityUtil.dp2px(this.activity, 200));
        this.recyclerView.setClipToPadding(false);
    }

    @Override
    public void initViewData(View root) {
        super.initViewData(root);
        // Skips the request when the activity-scoped model already holds the activity, so a
        // recreated view reuses the loaded data.
        if (!this.viewModel.isActivityLoaded()) {
            this.loadData(true);
        }


    }

    @Override
    public void loadData(boolean showLoading) {
        super.loadData(showLoading);
        // The result comes back through activityData, which initListener routes to handleResource.
        this.viewModel.loadActivity();

    }

}
