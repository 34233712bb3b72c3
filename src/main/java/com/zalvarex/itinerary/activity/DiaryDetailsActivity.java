/*
 * Shows a travel diary as one flat list of day headers, spot rows and separators. The diary comes
 * from a TravelDiaryResponse passed in the intent, or is fetched by routePlantInnerId when none
 * with days is given. Tapping the footer asks the view model to download all images. A successful
 * download triggers loadCoverImage, which screenshots the list and passes it with the header
 * bitmap to saveComposedImage; onResponseResult reports the save. A progress code during download
 * shows a loading dialog whose dismissal cancels the work, and the share icon opens a ShareDialog
 * built from the diary title, photo and route id.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ScreenshotUtil;
import com.base.library.util.StringUtils;
import com.base.library.util.ViewCaptureUtils;
import com.zalvarex.itinerary.databinding.ActivityDiaryDetailsBinding;
import com.zalvarex.itinerary.dialog.ShareDialog;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;
import com.zalvarex.itinerary.item.DiaryDayItem;
import com.zalvarex.itinerary.item.DiarySpotItem;
import com.zalvarex.itinerary.viewModel.DiaryDetailsViewModel;

import app.share.ShareUrls;
import error.ErrorCode;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiaryDetailsActivity extends BaseTitleActivity {

    public ActivityDiaryDetailsBinding binding;
    public DiaryDetailsViewModel viewModel;

    @Override
    public int getLayoutID() {
        return com.zalvarex.itinerary.R.layout.activity_diary_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ActivityDiaryDetailsBinding) getViewDataBinding();
        // A lifecycle owner lets LiveData used in the layout's binding expressions update the
        // views.
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(DiaryDetailsViewModel.class);
        // The back icon sits on the left and the share icon on the right; showDiaryContent later
        // replaces the title.
        setTitleWithIcons("", R.drawable.icon_back, R.mipmap.icon_share_to_external);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvContent.setAdapter(new DefaultAdapter(mContext));
    }

    /**
     * Nothing is loaded here; initViewData decides between showing the passed diary and fetching
     * one.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Both values are read from the intent extras, so the launching intent must carry them.
        viewModel.routePlantInnerId = getIntent().getExtras().getString("routePlantInnerId");
        viewModel.diaryResponse = getIntent().getExtras().getParcelable("TravelDiaryResponse");
    }

    @Override
    public void initViewData() {
        // The passed diary is used only if it has at least one day; otherwise it is fetched by
        // route id.
        if (viewModel.diaryResponse != null && !StringUtils.isEmptyList(viewModel.diaryResponse.getDayDetails())) {
            showDiaryContent();
        } else {
            reloadData(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0xff is full alpha, so the title color is opaque.
        setTitleColor(0xffcde5f6);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvSave.setOnClickListener(this::onFooterClick);
        viewModel.diaryResult.observe(this, this::onDiaryDataResult);
        viewModel.downloadResult.observe(this, this::onActionResult);
        viewModel.saveResult.observe(this, this::onResponseResult);
    }

    @Override
    public View getLoadSirView() {
        // The loading, error and empty views replace only the content list, not the header or
        // footer.
        return binding.rvContent;
    }

    /**
     * This is the in-flight screenshot task. It is cancelled on destroy, on dialog dismissal and
     * before a new capture, and cleared when it finishes.
     */
    public ScreenshotUtil.ScreenshotTask imageTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != imageTask) {
            imageTask.cancel();
            imageTask = null;
        }
    }

    private void onDiaryDataResult(IResultData diaryResponse) {
        if (diaryResponse.isSuccess()) {
            // The check reads viewModel.diaryResponse rather than the argument, so the view model
            // must store the fetched diary before posting the result. A success with no days shows
            // the no-data view.
            if (viewModel.diaryResponse != null && !StringUtils.isEmptyList(viewModel.diaryResponse.getDayDetails())) {
                showSuccess();
                showDiaryContent();
                // The save footer appears only once content is shown.
                binding.layoutBottom.setVisibility(View.VISIBLE);
            } else
                showNoDataView();
        } else
            showErrorView();
    }

    public final void onResponseResult(IResultData iResultData) {
        hideDialog();
        if (iResultData.isSuccess()) {
            showToast("");
        } else {
            showToast(iResultData.getMessage());
        }
    }

    public final void onActionResult(ResponseData responseData) {
        if (responseData.isSuccess()) {
            loadCoverImage();
        } else if (responseData.getCode() == ErrorCode.PROGRESS_CHANGE.getCode()) {
            showLoadingDialog("", true).setOnDismissListener(new DismissListener(this));
        } else {
            hideDialog();
            showToast(responseData.message);
        }
    }

    public void showDiaryContent() {
        TravelDiaryResponse diaryResponse = viewModel.diaryResponse;
        setTitleWithIcons(diaryResponse.getMasterTitle(), R.drawable.icon_back, R.mipmap.icon_share_to_external);
        binding.tvTitle.setText(diaryResponse.getMasterTitle());
        // The raw list mixes item types. For example, two days with 3 and 1 spots give Day1, S, S,
        // S, line, Day2, S, bottom, which is 8 items.
        List dayDetails = new ArrayList<>();
        Iterator<TravelDiaryResponse.DayDetail> dayDetailIterator = diaryResponse.getDayDetails().iterator();
        while (dayDetailIterator.hasNext()) {
            TravelDiaryResponse.DayDetail dayDetail = dayDetailIterator.next();
            dayDetails.add(new DiaryDayItem(diaryResponse, dayDetail));
            Iterator<TravelDiaryResponse.DayDetail.Detail> detailIterator = dayDetail.getDetails().iterator();
            while (detailIterator.hasNext()) {
                dayDetails.add(new DiarySpotItem(dayDetail, detailIterator.next()));
            }
            // A separator follows every day except the last. Its position is found with indexOf,
            // which returns the first equal entry.
            if (diaryResponse.getDayDetails().indexOf(dayDetail) < diaryResponse.getDayDetails().size() - 1) {
                dayDetails.add(new DefaultAdapter.AdapterItem(com.zalvarex.itinerary.R.layout.diary_conent_line, null, 0));
            }
        }
        // The closing bottom item is always appended, even after the last day.
        dayDetails.add(new DefaultAdapter.AdapterItem(com.zalvarex.itinerary.R.layout.diary_conent_bottom, null, 0));
        DefaultAdapter adapter = (DefaultAdapter) binding.rvContent.getAdapter();
        adapter.setItems(dayDetails);
        adapter.notifyDataSetChanged();
    }

    private void onFooterClick(View v) {
        if (viewModel.diaryResponse != null && !StringUtils.isEmptyList(viewModel.diaryResponse.getDayDetails())) {
            viewModel.downloadAllImages();
        } else {
            showToast("");
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        shareDiary();
    }

    @Override
    public void reloadData(boolean more) {
        super.reloadData(more);
        showLoadingView();
        viewModel.loadDiaryDetails(viewModel.routePlantInnerId);
    }

    public final void shareDiary() {
        if (viewModel.diaryResponse == null) {
            showToast("");
            return;
        }
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        // The type value 5 is passed to ShareDialog as-is.
        bundle.putInt("type", 5);
        if (viewModel.diaryResponse.getMasterTitle() != null) {
            bundle.putString("title", viewModel.diaryResponse.getMasterTitle());
        }
        // A diary without a city photo uses the bundled logo drawable as the thumbnail; otherwise
        // the photo string is passed.
        if (TextUtils.isEmpty(viewModel.diaryResponse.getCityPhoto())) {
            bundle.putInt("thumbId", com.zalvarex.itinerary.R.drawable.img_logo);
        } else {
            bundle.putString("thumb", viewModel.diaryResponse.getCityPhoto());
        }
        bundle.putString("description", "\u65c5\u884c\u8def\u7ebf\uff0c\u4e00\u952e\u89c4\u5212");
        bundle.putString("url", ShareUrls.diaryDetailUrl(String.valueOf(viewModel.routePlantInnerId)));
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), null);
    }

    public final void loadCoverImage() {
        // Any earlier capture is cancelled so that only the newest task's callbacks act.
        if (null != imageTask) {
            imageTask.cancel();
        }
        imageTask = ScreenshotUtil.capture(binding.rvContent, new ScreenshotUtil.ScreenshotCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(Bitmap bitmap) {
                // The header is captured separately. Pixel sizes for a 46dp title height and a
                // 20dp icon are passed with both bitmaps to saveComposedImage.
                Bitmap coverBitmap = ViewCaptureUtils.captureView(binding.layoutHeader);
                int titleHeight = DensityUtil.dp2px(mContext, 46.0F);
                int iconSize = DensityUtil.dp2px(mContext, 20.0F);
                viewModel.saveComposedImage(coverBitmap, bitmap, iconSize, titleHeight);
                // Clearing the field stops onDestroy and the dismiss listener from cancelling a
                // finished task.
                imageTask = null;
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                // The toast appears only for a task that was not cancelled, so a capture the user
                // dismissed fails silently.
                if (!imageTask.isCancelled()) {
                    showToast("");
                }
                imageTask = null;
            }

            @Override
            public void onProgress(int progress) {

            }

        });
    }
}
