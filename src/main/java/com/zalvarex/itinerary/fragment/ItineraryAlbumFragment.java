/*
 * Shows the travel album of the plan held in the activity-shared plan view model, as a vertical
 * list of day headers; each expanded day is followed by its stations and their photos. When plan
 * details arrive, the album is requested by the plan's inner id. albumResult then chooses between
 * the content and the network error page, and albumData rebuilds the list. Adding photos stores
 * the chosen station, opens the picker capped at the station's remaining slots, and uploads the
 * picked URIs to that station. Tapping a photo asks for its removal, and each upload or delete
 * result shifts the plan's picture count by the difference it carries.
 */
package com.zalvarex.itinerary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.DensityUtil;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.http.model.IResultData;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.FragmentItineraryAlbumBinding;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.bean.TravelAlbumBean;
import com.zalvarex.itinerary.item.AlbumPhotoItem;
import com.zalvarex.itinerary.item.AlbumStationItem;
import com.zalvarex.itinerary.item.DiaryAlbumDayItem;
import com.zalvarex.itinerary.viewModel.ItineraryAlbumViewModel;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ItineraryAlbumFragment extends BaseFragmnet {
    public FragmentItineraryAlbumBinding albumBinding;
    public ItineraryPlaneDetailsViewModel planeDetailsViewModel;
    public ItineraryAlbumViewModel albumViewModel;

    // 图片选择器
    public ActivityResultLauncher imagePickerLauncher;
    /**
     * These record the station the picker was opened for. The picker callback receives only URIs,
     * so onPicturesSelected reads the station's instance id from here.
     */
    public TravelAlbumBean.TravelAlbumItem selectedAlbumItem;
    public TravelAlbumBean.DetailItem selectedDetailItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_itinerary_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        super.initListener();

        // 注册图片选择器
        imagePickerLauncher = PhotoUtil.registerPickLauncherForFragment(this, new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                onPicturesResult((List) result);
            }

            public void onPicturesResult(List result) {
                if (result != null && result instanceof ArrayList) {
                    onPicturesSelected((ArrayList) result);
                }
            }
        });

        // These observers are bound to the fragment's own lifecycle rather than to its view's
        // lifecycle.
        albumViewModel.albumResult.observe(this, result -> {
            onLoadStatus(result);
        });

        albumViewModel.albumData.observe(this, result -> {
            onAlbumLoaded(result);
        });

        // Each non-null plan details update triggers a new album request, so the album reloads
        // whenever the shared plan changes.
        planeDetailsViewModel.planDetails.observe(this, result -> {
            onPlanDetailsChanged(result);
        });

        // 观察相册编辑结果
        albumViewModel.editResult.observe(this, result -> {
            onDeleteResult(result);
        });

        // 观察相册上传结果
        albumViewModel.uploadResult.observe(this, result -> {
            onUploadResult(result);
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        albumBinding = (FragmentItineraryAlbumBinding) getBinding();
        planeDetailsViewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
        albumViewModel = getViewModel(ItineraryAlbumViewModel.class);

        albumBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        albumBinding.rvAlbum.setAdapter(new DefaultAdapter(activity));
    }

    @Override
    public void initViewData(View view) {
        showLoadingCallback();
        // The sides and top get 10dp of padding. The bottom padding is the navigation bar height
        // plus 55dp, so the last rows can scroll above that space.
        int paddingTotal = DensityUtil.dpToPx(activity, 10);
        int tabBottom = DensityUtil.getNavigationBarHeight(getActivity()) + DensityUtil.floatDpToPx(getActivity(), 55.0F);
        albumBinding.rvAlbum.setPadding(paddingTotal, paddingTotal, paddingTotal, tabBottom);
    }

    /**
     * 处理加载状态
     */
    private void onLoadStatus(IResultData result) {
        if (result.isSuccess()) {
            showSuccessCallback();
        } else {
            showNetworkError();
        }
    }

    /**
     * 处理相册加载结果
     */
    public final void onAlbumLoaded(TravelAlbumBean data) {
        // Reads the view model's album, not the data argument. An album counts as empty only
        // when no day has details; showEmptyCallback then shows the empty page (EmptyCallback).
        if (albumViewModel.getAlbum() == null || !hasStationDetails(albumViewModel.getAlbum())) {
            showEmptyCallback();
        } else {
            refreshAlbumList();
            showSuccessCallback();
        }
    }

    /**
     * Returns true as soon as one day has a non-empty detail list. A null or empty day list
     * returns false, and so do three days whose detail lists are all empty.
     */
    private boolean hasStationDetails(TravelAlbumBean album) {
        if (StringUtils.isEmptyList(album.getTravelAlbumPojo())) {
            return false;
        }
        for (int i = 0; i < album.getTravelAlbumPojo().size(); i++) {
            if (!StringUtils.isEmptyList(album.getTravelAlbumPojo().get(i).getDetails())) {
                return true;
            }
        }
        return false;
    }

    public final void onPlanDetailsChanged(PlanningDetailsBean data) {
        if (data != null) {
            // 获取旅行相册
            albumViewModel.requestAlbum(data.getRoutePlantInnerId());
        }
    }

    /**
     * 刷新相册列表
     */
    public void refreshAlbumList() {
        DefaultAdapter albumAdapter = (DefaultAdapter) albumBinding.rvAlbum.getAdapter();
        TravelAlbumBean albumBean = albumViewModel.getAlbum();
        List items = new ArrayList<>();

        // The day list is read without a null check, because onAlbumLoaded calls this only after
        // hasStationDetails has found a day with details. Expansion state is kept per day index in
        // the view model, so a collapsed day adds only its header and a rebuild keeps the same
        // days open.
        for (int i = 0; i < albumBean.getTravelAlbumPojo().size(); i++) {
            TravelAlbumBean.TravelAlbumItem albumItem = albumBean.getTravelAlbumPojo().get(i);
            boolean isExpanded = albumViewModel.isVisible(i);
            // 添加日期标题
            DiaryAlbumDayItem dayItem = new DiaryAlbumDayItem(albumBean, albumItem);
            dayItem.setExpanded(isExpanded);
            dayItem.setOnAlbumActionListener(new DiaryAlbumDayItem.OnAlbumActionListener() {});
            items.add(dayItem);
            // An expanded day with null details still adds its header but no stations.
            if (albumItem.getDetails() != null && isExpanded) {
                for (TravelAlbumBean.DetailItem detailItem : albumItem.getDetails()) {
                    AlbumStationItem stationItem = new AlbumStationItem(albumItem, detailItem);
                    // 设置图片点击监听
                    stationItem.setPhotoListener(new AlbumPhotoItem.PhotoActionListener() {
                        @Override
                        public void onAddPhoto(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail) {
                            onAddPhotoClicked(album, detail);
                        }

                        @Override
                        public void onPhotoClick(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail, TravelAlbumBean.PhotoInfo photo) {
                            onPhotoClicked(album, detail, photo);
                        }
                    });
                    items.add(stationItem);
                }
            }
        }
        // The whole list is replaced and redrawn, so every rebuild recreates each item together
        // with its listener.
        albumAdapter.setItems(items);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * 处理添加图片点击事件
     */
    public void onAddPhotoClicked(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail) {
        // 限制添加的数量
        this.selectedAlbumItem = album;
        this.selectedDetailItem = detail;
        // A station with 3 photos leaves 5 - 3 = 2 picks for the picker. A station with 5 photos
        // leaves 0, so a toast shows the limit and the picker is not opened.
        int maxCount = 5;

        int remainingCount = maxCount- detail.getPhotos().size();
        if (remainingCount <= 0) {
            toast(String.format("一个站点最多上传%d张图片", maxCount));
            return;
        }

        // 显示图片选择器
        PhotoUtil.pickVisualImages(imagePickerLauncher, remainingCount);
    }

    /**
     * 处理图片点击事件
     */
    public void onPhotoClicked(TravelAlbumBean.TravelAlbumItem album, TravelAlbumBean.DetailItem detail, TravelAlbumBean.PhotoInfo photo) {
        // Nothing is sent until the plan details have loaded, because the request needs the plan's
        // inner id. The loading dialog shown here is closed by onDeleteResult when editResult
        // fires.
        if(planeDetailsViewModel.getPlanDetails() == null){
            return;
        }
        String planId = planeDetailsViewModel.getPlanDetails().getRoutePlantInnerId();
        showLoadingDialog();
        // 图片编辑请求 (删除功能)
        albumViewModel.removePhoto(planId, detail.getInstanceId(), photo);
    }

    /**
     * 处理删除结果
     */
    private void onDeleteResult(IResultData result) {
        // The dialog is closed before the result is checked, so it also closes on failure. The
        // result data must be an Integer for the cast to work. For example, a diff of -1 turns a
        // count of 12 into 11, and the new count is written back to the shared plan view model.
        dismissLoadingDialog();

        if (result.isSuccess()) {
            int diff = (int) result.getData();
            int count = planeDetailsViewModel.getPlanDetails().getPictureCount() + diff;
            planeDetailsViewModel.setPictureCount(count);
            toast("删除成功");
        } else {
            toast(result.getMessage());
        }
    }

    /**
     * 处理上传结果
     */
    private void onUploadResult(IResultData result) {
        dismissLoadingDialog();

        // The count is updated the same way as for deletion: a diff of 3 raises a count of 8 to
        // 11.
        if (result.isSuccess()) {
            int diff = (int) result.getData();
            int count = planeDetailsViewModel.getPlanDetails().getPictureCount() + diff;
            planeDetailsViewModel.setPictureCount(count);
            toast("上传成功");
        } else {
            toast(result.getMessage());
        }
    }

    /**
     * 处理选择的图片
     */
    public final void onPicturesSelected(ArrayList uris) {
        // Without plan details nothing is uploaded. Otherwise the picked URIs go to the station
        // stored by onAddPhotoClicked, and onUploadResult closes the loading dialog.
        if(planeDetailsViewModel.getPlanDetails() == null){
            return;
        }
        String planId = planeDetailsViewModel.getPlanDetails().getRoutePlantInnerId();
        showLoadingDialog();

        // 图片添加请求
        albumViewModel.uploadPhotos(planId, selectedDetailItem.getInstanceId(), uris);
    }
}
