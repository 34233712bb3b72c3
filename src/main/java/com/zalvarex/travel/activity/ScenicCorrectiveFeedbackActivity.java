/*
 * Screen where a user rates a scenic spot, picks error categories, writes advice and attaches up
 * to three photos or videos, then submits it all as feedback. Intent extras fill the view model
 * and initViewData requests the question set. onQuestionsLoaded then builds the rating items and a
 * two-level error picker, where the first-level choice filters the second list. Media from the
 * camera, video capture or the system picker returns through activity result launchers, is
 * compressed if it is an image, and is uploaded with progress shown in the loading dialog.
 * submitFeedback gathers everything for the view model, and FeedbackSubmitObserver handles the
 * reply.
 */
package com.zalvarex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.FileGroupAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseTitleActivity;
import com.base.library.bean.UploadFileInfo;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.dialog.MyDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.MediaStoreHelper;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.DivisionItemDecoration;
import com.base.library.widget.RatingBar;
import com.zalvarex.common.util.FileOpener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.databinding.TravelItemActivityCorrectiveFeedbackError1Binding;
import com.zalvarex.tarvel.databinding.TravelScenicCorrectiveFeedbackBinding;
import com.zalvarex.travel.http.respond.FeedbackQuestionRes;
import com.zalvarex.travel.item.CorrectiveFeedbackRatingItem;
import com.zalvarex.travel.viewModel.ScenicCorrectiveFeedbackVM;

import com.zalvarex.module.unimp.BR;

import app.ui.DensityUtil;

import app.tour.TourEvent;

import error.ErrorCode;
import mime.MimeTypeTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 景区纠错反馈
 */
@Route(path = "/tarvel/ScenicCorrectiveFeedbackActivity")
@PageTracking(event = TourEvent.EVENT_PAGE_SCENIC_CORRECTION_ERROR)
public class ScenicCorrectiveFeedbackActivity extends BaseTitleActivity {

    public TravelScenicCorrectiveFeedbackBinding binding;
    public ScenicCorrectiveFeedbackVM viewModel;

    /**
     * Created in initData, so it must exist before initListener sets its operate listener, or that
     * call fails.
     */
    public FileGroupAdapter imageAdapter;
    /**
     * Holds the file of the current capture or compression. It is set when a camera or video
     * capture starts and is replaced by the compressed file, and the launcher callbacks read it
     * afterwards.
     */
    public File photoFile;

    /**
     * All three are registered in initListener. pickMediaLauncher serves the system picker,
     * takePhotoLauncher receives video capture results, and cropLauncher receives camera photo
     * results.
     */
    public ActivityResultLauncher pickMediaLauncher;
    public ActivityResultLauncher takePhotoLauncher;
    public ActivityResultLauncher cropLauncher;

    /**
     * Index 0 takes a photo that returns through cropLauncher, and index 1 records a video that
     * returns through takePhotoLauncher. Any other index opens the picker for images and videos.
     * The returned File is stored in photoFile so the launcher callback can find it.
     */
    public void showPhotoPicker() {
        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public int getCount() {
                return optionLabels.length;
            }

            @Override
            public CharSequence getItemText(int i) {
                return optionLabels[i];
            }

            @Override
            public void onItemSelected(int i) {
                if (i == 0) {
                    photoFile = PhotoUtil.takePhotoWithLauncher(getCameraContext(ScenicCorrectiveFeedbackActivity.this), cropLauncher, false);
                } else if (i == 1) {
                    photoFile = PhotoUtil.captureVideoWithLauncher(getAlbumContext(ScenicCorrectiveFeedbackActivity.this), takePhotoLauncher);
                } else {
                    PhotoUtil.pickSingleVisualMedia(pickMediaLauncher,
                            ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Picker options in display order: photo, video, album. onItemSelected branches on these
     * indices.
     */
    public static final String[] optionLabels =
            new String[]{"拍照", "录像", "相册"};

    //打 星星判断
    public boolean starSelected;

    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_scenic_corrective_feedback;
    }

    /**
     * Sets up only layout managers and decorations; data adapters are attached in initData. The
     * exception is the rating list, which gets an empty DefaultAdapter here that populateTagItems
     * later fills.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelScenicCorrectiveFeedbackBinding) getViewDataBinding();
        setTitleColor(Color.TRANSPARENT);
        viewModel = getViewModel(ScenicCorrectiveFeedbackVM.class);
        // Starting at zero stars means collectSelectedItems sends no item ratings, and the
        // empty-form check treats the rating as absent until the user taps.
        binding.ratingBar.setStar(0);
        setTitle("景区反馈");
        titleBinding.getRoot().setBackgroundResource(com.zalvarex.tarvel.R.mipmap.travel_scenic_feedback_title_bg);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15dp to the left of every image cell, including the first one.
                outRect.left = DensityUtil.dp2px(getLeftDecorContext(ScenicCorrectiveFeedbackActivity.this), 15);
            }
        });

        // Vertical scrolling is disabled so this list never scrolls on its own.
        binding.rvRatingItems.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DefaultAdapter defaultAdapter = new DefaultAdapter(mContext);
        binding.rvRatingItems.setAdapter(defaultAdapter);

        binding.rvFirstError.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFirstError.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap after each chip in the horizontal first-level row.
                outRect.right = DensityUtil.dp2px(getRightDecorContext(ScenicCorrectiveFeedbackActivity.this), 10);
            }
        });
        binding.rvSecondError.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvSecondError.addItemDecoration(new DivisionItemDecoration(Color.parseColor("#eaebec"), 1, DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 10)));

    }


    /**
     * Lets the content draw under a transparent status bar with dark icons, so the top of the
     * page, including the title background, shows through.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        binding.rvImages.setAdapter(imageAdapter = new FileGroupAdapter(mContext));
        // Each cell is a third of the screen width minus 77dp, capped at 66dp. For example, a
        // 1080px screen at density 3 gives (1080 - 231) / 3 = 283, so the 198px cap applies.
        int itemSize = Math.min((DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 77)) / 3, DensityUtil.dp2px(mContext, 66));
        imageAdapter.setShowAddButton(true);
        imageAdapter.setPlaceholderResId(com.zalvarex.tarvel.R.mipmap.travel_icon_feedback_image_default);
        imageAdapter.setImageSize(itemSize);
        // Allows at most three attachments.
        imageAdapter.setMaxCount(3);
        imageAdapter.setFiles(viewModel.getPhotos());

        CheckDefaultAdapter firstAdapter = new CheckDefaultAdapter(mContext);
        // A max and min of one make each error list a single-choice group; the second list is set
        // up the same way.
        firstAdapter.setMaxCount(1);
        firstAdapter.setMinCount(1);
        binding.rvFirstError.setAdapter(firstAdapter);

        CheckDefaultAdapter secondAdapter = new CheckDefaultAdapter(mContext);
        secondAdapter.setMaxCount(1);
        secondAdapter.setMinCount(1);
        binding.rvSecondError.setAdapter(secondAdapter);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the hint just right of the first cell, at itemSize plus 25dp from the left. In
        // the example above that is 198 + 75 = 273px.
        params.setMargins(itemSize + DensityUtil.dp2px(mContext, 25), 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        binding.tvUploadHint.setLayoutParams(params);
        // The hint is hidden once the adapter reports two or more items. The same rule is applied
        // again after each upload and deletion.
        binding.tvUploadHint.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * The title prefers questionType, which comes from the scenicName extra, then feature, then a
     * generic feedback title. The right-hand text always opens the feedback history.
     */
    @Override
    public void initViewData() {
        titleBinding.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        titleBinding.tvTitle.setTextSize(16);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 45));

        layout.setMargins(DensityUtil.dp2px(mContext, 45), 0, DensityUtil.dp2px(mContext, 60), 0);
        titleBinding.llTitleText.setLayoutParams(layout);
        if (!TextUtils.isEmpty(viewModel.questionType)) {
            setTitleAndRightText(viewModel.questionType, R.drawable.icon_back, "反馈记录");
        } else if (!TextUtils.isEmpty(viewModel.feature)) {
            setTitleAndRightText(viewModel.feature, R.drawable.icon_back, "反馈记录");
        } else {
            setTitleAndRightText("反馈", R.drawable.icon_back, "反馈记录");
        }

        // setCompoundDrawables draws the drawable at its own bounds, so the bounds must be set
        // first or the record icon has no size.
        Drawable nav_up = getDrawable(com.zalvarex.tarvel.R.mipmap.travel_icon_feedback_record);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleBinding.tvRight.setCompoundDrawables(nav_up, null, null, null);
        titleBinding.tvRight.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 5));
        titleBinding.tvRight.setTextSize(14);

        // The loading dialog stays up until onQuestionsLoaded runs; initListener subscribes that
        // method to feedbackResult.
        showLoadingDialog();
        viewModel.loadFeedbackQuestions();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens the history screen with the current feature as the "feature" extra.
        RouteHelper.startActivity(mContext, ScenicFeedbackHistoryActivity.class, "feature", viewModel.feature);
    }

    public final void onQuestionsLoaded(IResultData resultData) {
        hideDialog();
        if (resultData.isSuccess()) {
            populateTagItems();

            // The question block is hidden only when both the first-level list and the full
            // question list are empty.
            if (StringUtils.isEmptyList(viewModel.selectedQuestions)
                    && StringUtils.isEmptyList(viewModel.feedbackQuestions)) {
                binding.layoutQuestion.setVisibility(View.GONE);
            } else {
                binding.layoutQuestion.setVisibility(View.VISIBLE);
                populateErrorItems();
            }
        } else {
            // Without the question set the form is not built, so the screen closes after the
            // toast.
            showToast("获取数据失败");
            finish();
        }
    }

    /**
     * Receives every emission of one upload. A PROGRESS_CHANGE code carries an UploadFileInfo
     * whose progress percentage updates the dialog text. Success carries the uploaded
     * UploadFileInfo, which is added to the view model's photos before the list redraws. Any other
     * result ends the upload with a toast.
     */
    public final void onUploadResult(IResultData resultData) {
        if (resultData.isSuccess()) {
            hideDialog();
            viewModel.getPhotos().add((UploadFileInfo) resultData.getData());
            imageAdapter.notifyDataSetChanged();
            binding.tvUploadHint.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
        } else if (resultData.getCode() == ErrorCode.PROGRESS_CHANGE.getCode()) {
            showLoadingDialog("上传进度:" + ((UploadFileInfo) resultData.getData()).progress + "%");
        } else {
            hideDialog();
            showToast(resultData.getMessage());
        }
    }

    /**
     * Shows the loading dialog first; onUploadResult then replaces its text with progress and
     * hides it when the upload ends.
     */
    public void uploadFile(UploadFileInfo info) {
        showLoadingDialog("上传中");
        viewModel.uploadPhoto(info)
                .observe(ScenicCorrectiveFeedbackActivity.this, this::onUploadResult);
    }

    /**
     * Used for picked media that is not an image. It uploads straight from the URI under the
     * display name the media store reports.
     */
    public void uploadUriFile(String name, Uri uri) {
        UploadFileInfo info = new UploadFileInfo();
        info.localUri = uri;
        info.fileName = name;
        uploadFile(info);
    }

    /**
     * Used for captured or compressed files, which exist only as a local path.
     */
    public void uploadLocalPath(String localPath) {
        UploadFileInfo info = new UploadFileInfo();
        info.localOriginalPath = localPath;
        uploadFile(info);
    }

    /**
     * Copies the extras into the view model. When no feature extra is given, feature falls back to
     * the scenic default label, so the history route and markTipShown get a non-null value.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.scenicId = intent.getStringExtra("scenicId");
        viewModel.questionType = intent.getStringExtra("scenicName");
        viewModel.feature = intent.getStringExtra("feature");

        if (viewModel.feature == null) {
            viewModel.feature = "景区";
        }
    }


    @Override
    public void initListener() {
        super.initListener();


        // Subscribing here means the question request sent in initViewData is answered through
        // onQuestionsLoaded.
        viewModel.feedbackResult.observe(this, this::onQuestionsLoaded);
        binding.flReward.setOnClickListener(v -> showRewardDialog(v));
        binding.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating, boolean realTime, boolean selected) {

                // The tab highlight follows every rating change, even after the items have their
                // own ratings.
                highlightTabOf(ScenicCorrectiveFeedbackActivity.this, (int) rating);

                // Only while starSelected is false does a change copy the overall star value into
                // every item and reveal the item list. Later changes leave per-item ratings alone.
                if (!isStarSelected(ScenicCorrectiveFeedbackActivity.this)) {

                    applyStarToItemsOf(ScenicCorrectiveFeedbackActivity.this, (int) rating);

                    setStarSelected(ScenicCorrectiveFeedbackActivity.this, selected);
                    binding.rvRatingItems.setVisibility(View.VISIBLE);
                }

                // Going back to zero stars resets every item and clears the flag, so the next
                // nonzero rating is copied to the items again.
                if (rating == 0) {
                    applyStarToItemsOf(ScenicCorrectiveFeedbackActivity.this, (int) rating);
                    setStarSelected(ScenicCorrectiveFeedbackActivity.this, false);
                }

            }
        });
        //内容字数显示
        binding.etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the typed length out of 100, for example 37/100.
                binding.tvWordCount.setText(charSequence.length() + "/100");

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        imageAdapter.setOnOperateListener(new FileGroupAdapter.OnOperateListener() {
            @Override
            public void onItemClicked(UploadFileInfo uploadeFile) {
                // Opens the tapped attachment for viewing.
                FileOpener.openFile(getShareContext(ScenicCorrectiveFeedbackActivity.this), uploadeFile);
            }

            @Override
            public void onItemDeleted(UploadFileInfo uploadFile) {
                // Applies the two-item hint rule again after a deletion.
                binding.tvUploadHint.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAddClicked() {

                showPhotoPicker();
            }
        });

        // Handles the system picker result. An empty result does nothing.
        pickMediaLauncher = PhotoUtil.registerPickLauncher(this, list -> {
            if (StringUtils.isEmptyList(list)) {
                return;
            }
            // Only the first URI is used, because the picker was opened for a single item.
            Uri uri = list.get(0);
            MediaStoreHelper mediaStoreHelper = new MediaStoreHelper();
            MediaStoreHelper.MediaEntry mediaEntry = mediaStoreHelper.queryEntry(uri);
            // MimeTypeTable judges the display name. Images are compressed at quality 80 within
            // 800x800 and uploaded as a file; anything else, such as video, is uploaded from the
            // URI.
            if (MimeTypeTable.isImage(mediaEntry.displayName)) {
                photoFile = PhotoUtil.compressUriToFileWithSize(uri, 80, 800, 800);
                if (photoFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadLocalPath(photoFile.getPath());
            } else
                uploadUriFile(mediaEntry.displayName, uri);
        });

        // Handles video capture results. The result code is not read; only whether photoFile
        // exists decides the upload, and the video is sent uncompressed.
        takePhotoLauncher = RouteHelper.registerForActivity(this, result -> {
            if (photoFile == null || !photoFile.exists()) {
                return;
            }
            uploadLocalPath(photoFile.getPath());
        });
        // Handles camera photo results. The photo is compressed again at quality 100 within
        // 600x600, and photoFile then points at the compressed file before the upload.
        cropLauncher = RouteHelper.registerForActivity(this, result -> {
            if (photoFile == null || !photoFile.exists()) {
                return;
            }
            photoFile = PhotoUtil.compressFileWithSize(photoFile, 100, 600, 600);
            if (photoFile == null) {
                hideDialog();
                showToast("获取图片失败");
                return;
            }
            uploadLocalPath(photoFile.getPath());
        });

        //提交数据
        binding.btnSubmit.setOnClickListener(view -> submitFeedback(view));

    }

    /**
     * 提交反馈
     */
    private void submitFeedback(View view) {
        FeedbackSubmitObserver observer = new FeedbackSubmitObserver(ScenicCorrectiveFeedbackActivity.this);

        // Per-item ratings, which are empty when no stars are given.
        List<Map<String, String>> items = collectSelectedItems();

        // Each value is null when its list has no adapter or no selection.
        FeedbackQuestionRes.QuestionErrorInfo firstErrorItem = getSelectedErrorInfo(binding.rvFirstError);
        FeedbackQuestionRes.QuestionErrorInfo secondErrorItem = getSelectedErrorInfo(binding.rvSecondError);

        List<FeedbackQuestionRes.QuestionErrorInfo> questionErrorInfos = getFilteredErrorList();


        String advice = binding.etAdvice.getText().toString();
        List<String> imgList = viewModel.photoKeys();


        //什么也没有 直接返回
        if (binding.ratingBar.getStar() == 0
                && firstErrorItem == null
                && secondErrorItem == null
                && TextUtils.isEmpty(advice)
                && StringUtils.isEmptyList(imgList)
        ) {
            showToast("请录入您的反馈内容");
            return;
        }
        // The error type comes from the first-level choice. If there is none but a second-level
        // item with content was chosen, that item's own firstQuestion is used. For example, a
        // hidden first row plus a chosen second item with firstQuestion A gives A.
        String mapErrorType = firstErrorItem == null ? null : firstErrorItem.firstQuestion;
        String secondContent = secondErrorItem != null ? secondErrorItem.secondContent : null;
        if (secondContent != null && mapErrorType == null) {
            mapErrorType = secondErrorItem.firstQuestion;
        }
        // The star count is truncated to an int. FeedbackSubmitObserver hides this dialog and
        // handles both success and failure.
        showLoadingDialog();
        viewModel.submitFeedback((int) binding.ratingBar.getStar(), items, mapErrorType, secondContent, advice, imgList).observe(ScenicCorrectiveFeedbackActivity.this, observer);


    }

    /**
     * Static accessors that return mContext. Callers pass this activity to get the context used
     * for launching screens, opening files and converting dp.
     */
    public static Activity getShareContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static Activity getCameraContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static Activity getAlbumContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static Activity getSuccessWithBundleContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static Activity getSuccessContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    /**
     * 提交反馈，遍历所以list 已选的选项
     */
    public List<Map<String, String>> collectSelectedItems() {
        // Each rating item becomes its own single-entry map from label to rating text; for
        // example, a label rated 4 gives {label: "4"}. With zero stars the list stays empty. A
        // rated form with no items returns null.
        List<Map<String, String>> selectedItems = new ArrayList<>();
        if (binding.ratingBar.getStar() != 0) {
            DefaultAdapter adapter = (DefaultAdapter) binding.rvRatingItems.getAdapter();
            if (StringUtils.isEmptyList(adapter.getItems())) {
                return null;
            }
            for (DefaultAdapter.AdapterItem item : adapter.getItems()) {
                if (item instanceof CorrectiveFeedbackRatingItem) {
                    Map map = new HashMap();
                    CorrectiveFeedbackRatingItem ratingItem = (CorrectiveFeedbackRatingItem) item;
                    map.put(ratingItem.getLabel(), ratingItem.getRating() + "");
                    selectedItems.add(map);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Builds one CorrectiveFeedbackRatingItem per string in viewModel.ratingContents. When there
     * are none, the adapter is left as it was.
     */
    public void populateTagItems() {
        if (StringUtils.isEmptyList(viewModel.ratingContents)) {
            return;
        }

        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvRatingItems.getAdapter();
        List<DefaultAdapter.AdapterItem> data = new ArrayList<>();
        for (String item : viewModel.ratingContents) {
            data.add(new CorrectiveFeedbackRatingItem(item));
        }
        defaultAdapter.setItems(data);
        defaultAdapter.notifyDataSetChanged();
    }

    /**
     * 生成一级菜单
     */
    public void populateErrorItems() {
        // When first-level questions exist they fill the horizontal list. Otherwise the list is
        // hidden, and getFilteredErrorList then falls back to the full question list.
        if (!StringUtils.isEmptyList(viewModel.selectedQuestions)) {
            CheckDefaultAdapter checkDefaultAdapter = (CheckDefaultAdapter) binding.rvFirstError.getAdapter();

            List<DefaultAdapter.AdapterItem> data = new ArrayList<>();
            for (FeedbackQuestionRes.QuestionErrorInfo error : viewModel.selectedQuestions) {
                SelectableAdapterItem adapterItem = new SelectableAdapterItem(com.zalvarex.tarvel.R.layout.travel_item_activity_corrective_feedback_error1, error, BR.model, BR.item) {
                    @Override
                    public void bindHolder(DefaultViewHolder holder, ViewDataBinding dataBinding, int position) {
                        super.bindHolder(holder, dataBinding, position);
                        TravelItemActivityCorrectiveFeedbackError1Binding b = (TravelItemActivityCorrectiveFeedbackError1Binding) dataBinding;

                        // The icon URL is stored as the view's tag, so a rebound holder that
                        // already shows the same icon is not reloaded. A null icon gets a
                        // transparent drawable instead.
                        if (error.iconPic != null && (b.imageView.getTag() == null || !error.iconPic.equals(b.imageView.getTag()))) {
                            ImageViewAttrAdapter.loadImage(b.imageView, error.iconPic, getDrawable(R.drawable.shape_transparent), getDrawable(R.drawable.shape_transparent));
                            b.imageView.setTag(error.iconPic);
                        } else if (error.iconPic == null) {
                            b.imageView.setImageDrawable(getDrawable(R.drawable.shape_transparent));
                        }
                    }
                };
                adapterItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tap on an unselected item rebuilds the second level. The tips
                        // line is then hidden if a second list is shown; otherwise it shows this
                        // question's tips, if any.
                        if (!adapterItem.isSelected()) {
                            adapterItem.getPosition();
                            populateSecondLevelItems();
                            if (binding.rvSecondError.getVisibility() == View.VISIBLE) {
                                binding.tvTips.setVisibility(View.GONE);
                            } else {
                                if (!StringUtils.isEmpty(error.tips)) {
                                    binding.tvTips.setVisibility(View.VISIBLE);
                                    binding.tvTips.setText(error.tips);
                                }
                            }
                        }
                    }
                });
                data.add(adapterItem);
            }
            checkDefaultAdapter.setItems(data);
            checkDefaultAdapter.notifyDataSetChanged();
        } else {
            binding.rvFirstError.setVisibility(View.GONE);
        }
        // Runs in both branches so the second list matches the current first-level state before
        // any choice is made.
        populateSecondLevelItems();
    }


    /**
     * 填充第二级错误类型列表
     */
    public boolean populateSecondLevelItems() {
        // The list is hidden and its selection cleared when the filtered list is null or empty, or
        // when its first entry has no secondContent. The return value tells whether the list is
        // shown.
        List<FeedbackQuestionRes.QuestionErrorInfo> errorInfos = getFilteredErrorList();
        CheckDefaultAdapter checkDefaultAdapter = (CheckDefaultAdapter) binding.rvSecondError.getAdapter();

        if (StringUtils.isEmptyList(errorInfos) || TextUtils.isEmpty(errorInfos.get(0).secondContent)) {
            binding.rvSecondError.setVisibility(View.GONE);
            checkDefaultAdapter.clearSelection();
            return false;
        } else {
            binding.rvSecondError.setVisibility(View.VISIBLE);
            List<DefaultAdapter.AdapterItem> data = new ArrayList<>();
            for (FeedbackQuestionRes.QuestionErrorInfo error : errorInfos) {
                SelectableAdapterItem adapterItem = new SelectableAdapterItem(com.zalvarex.tarvel.R.layout.travel_item_activity_corrective_feedback_error2, error, BR.model, BR.item);
                adapterItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterItem.getPosition();
                    }
                });
                data.add(adapterItem);
            }

            checkDefaultAdapter.setItems(data);
            // Clearing on every rebuild keeps a position from the previous first-level choice from
            // pointing into the new list.
            checkDefaultAdapter.clearSelection();
            checkDefaultAdapter.notifyDataSetChanged();
            // Checking a second-level item shows its tips, or hides the tips line when it has
            // none.
            checkDefaultAdapter.setCheckChangeListener(new CheckDefaultAdapter.CheckChangeListener() {
                @Override
                public void onItemChecked(int i, DefaultAdapter.AdapterItem adapterItem) {
                    FeedbackQuestionRes.QuestionErrorInfo questionErrorInfo = (FeedbackQuestionRes.QuestionErrorInfo) adapterItem.getData();


                    if (TextUtils.isEmpty(questionErrorInfo.tips)) {
                        binding.tvTips.setVisibility(View.GONE);
                        return;
                    }

                    binding.tvTips.setVisibility(View.VISIBLE);
                    binding.tvTips.setText(questionErrorInfo.tips);


                }
            });

            return true;
        }
    }


    /**
     * 按一级选中项过滤错误类型列表
     */
    public List<FeedbackQuestionRes.QuestionErrorInfo> getFilteredErrorList() {
        // There are three outcomes. A first-level choice gives the questions with the same
        // firstQuestion. A visible first list with nothing chosen gives null. A hidden first list
        // gives every question.
        FeedbackQuestionRes.QuestionErrorInfo errorType = getSelectedErrorInfo(binding.rvFirstError);

        if (errorType != null) {
            List<FeedbackQuestionRes.QuestionErrorInfo> items = new ArrayList<>();
            for (FeedbackQuestionRes.QuestionErrorInfo errorInfo : viewModel.feedbackQuestions) {
                if (errorInfo.firstQuestion.equals(errorType.firstQuestion)) {
                    items.add(errorInfo);
                }
            }
            return items;
        } else if (binding.rvFirstError.getVisibility() == View.VISIBLE) {
            return null;
        } else {
            return viewModel.feedbackQuestions;
        }
    }

    /**
     * Reads the first selected position, held as an Integer, and returns that item's data. No
     * adapter, or no selection (taken as -1), gives null.
     */
    public FeedbackQuestionRes.QuestionErrorInfo getSelectedErrorInfo(RecyclerView listView) {
        if (listView.getAdapter() == null) {
            return null;
        }

        CheckDefaultAdapter checkableAdapter = (CheckDefaultAdapter) listView.getAdapter();

        int position = StringUtils.isEmptyList(checkableAdapter.getSelectedItems()) ? -1 : (Integer) checkableAdapter.getSelectedItems().get(0);
        if (position < 0) {
            return null;
        }

        return (FeedbackQuestionRes.QuestionErrorInfo) checkableAdapter.getItems().get(position).getData();
    }


    /**
     * 高亮层级
     */
    public final void highlightTab(int rating) {

        // Child i matches rating i + 1, so rating 3 colours the child at index 2. Rating 0 gives
        // -1, so every tab gets the hint colour. Children that are not TextViews still take up an
        // index.
        ViewGroup tabContainer = binding.layoutRatingTabs;

        int start = rating - 1;

        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);

            if (child instanceof TextView) {
                if (i == start) {
                    ((TextView) child).setTextColor(getColor(R.color.mainColor));
                } else {
                    ((TextView) child).setTextColor(getColor(R.color.text_color_hint));
                }
            }
        }
    }

    public static Activity getLeftDecorContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static Activity getRightDecorContext(ScenicCorrectiveFeedbackActivity activity) {
        return activity.mContext;
    }

    public static void highlightTabOf(ScenicCorrectiveFeedbackActivity activity, int rating) {
        activity.highlightTab(rating);
    }


    /**
     * starSelected becomes true once a rating has been copied to the items. It decides whether the
     * next rating change overwrites the per-item ratings.
     */
    public static boolean isStarSelected(ScenicCorrectiveFeedbackActivity activity) {
        return activity.starSelected;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setStarSelected(ScenicCorrectiveFeedbackActivity activity, boolean selected) {
        return activity.starSelected = selected;
    }

    public static void applyStarToItemsOf(ScenicCorrectiveFeedbackActivity activity, int rating) {
        activity.applyItemStars(rating);
    }


    /**
     * 根据星级更新各评分选项
     *
     * @param rating
     */
    public final void applyItemStars(int rating) {
        // A rating of zero resets every rating item, and any other value sets every item to that
        // rating. The list then redraws.
        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvRatingItems.getAdapter();

        if (StringUtils.isEmptyList(defaultAdapter.getItems())) {
            return;
        }

        for (DefaultAdapter.AdapterItem item : defaultAdapter.getItems()) {
            if (item instanceof CorrectiveFeedbackRatingItem) {
                CorrectiveFeedbackRatingItem ratingItem = (CorrectiveFeedbackRatingItem) item;
                if (rating == 0) {
                    ratingItem.reset();
                } else {
                    ratingItem.setRating(rating);
                }
            }
        }
        defaultAdapter.notifyDataSetChanged();

    }

    /**
     * Explains the feedback reward in a MyDialog whose single button only dismisses it.
     */
    private void showRewardDialog(View v) {


        String tips =

                        "1. 小兔鼓励用户参与真实使用反馈，反馈后会员奖励随机掉落哦，概率大大的！ \n" +
                        "2. 基于真实反馈的修改类型，后台核实后将再次额外赠送平台会员。" +
                        "\n" + "您的真实使用感受反馈将促使小兔提供更好的服务。";

        MyDialog.Builder builder = new MyDialog.Builder(mContext);
        builder.setTitle("反馈奖励说明").setMessage(tips);
        builder.setPositiveButton("我知道了", new DismissClickListener(ScenicCorrectiveFeedbackActivity.this));

        builder.create().show();
    }

}
