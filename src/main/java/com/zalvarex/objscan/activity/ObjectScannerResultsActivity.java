/*
 * Shows the recognition result for a scanned photo. The photo from the "imageUrl" extra sits at
 * the top while the view model streams result text into a bottom sheet, and its LiveData drive the
 * loading, error and finished states. The share button turns the result into one or four
 * off-screen share cards: each is inflated, filled and captured to a Bitmap through its own
 * Observable, and the bitmaps are collected into a ShareImageDialog. captureRequested ties a share
 * tap to a pending slogan load, and loadDisposable holds the running render so onDestroy can
 * cancel it. The other hooks dereference binding and viewModel, which initView assigns.
 */
package com.zalvarex.objscan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.base.BaseActivity;
import com.base.library.callback.LoadingCallback;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.ViewCaptureUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.FixedBottomSheetBehavior;
import com.base.library.widget.MultiRoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.dialog.ShareImageDialog;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.objscan.R;
import com.zalvarex.objscan.databinding.ObjscanActivityResultsBinding;
import com.zalvarex.objscan.viewModel.ObjectScannerResultsVM;

import io.reactivex.disposables.Disposable;
import error.ErrorCode;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.image.ImageTransformation;
import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;

/**
 * @desc : 识别结果
 */
public class ObjectScannerResultsActivity extends BaseActivity {

    public ObjscanActivityResultsBinding binding;
    public ObjectScannerResultsVM viewModel;

    /**
     * 是否已经请求过截屏
     */
    public boolean captureRequested = false;
    /**
     * Subscription of the latest share-card render, kept so onDestroy can dispose it.
     */
    public Disposable loadDisposable;

    /**
     * Behavior attached to binding.bottomSheet in setupBottomSheet.
     */
    public FixedBottomSheetBehavior bottomSheetBehavior;
    /**
     * Expanded sheet's distance from the top in pixels: status bar height plus 45dp. It is also
     * used to size headerSpace.
     */
    public int topOffset;

    @Override
    public int getLayoutID() {
        return R.layout.objscan_activity_results;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Extras are written straight into the view model, so viewModel must already be set.
        // scannerType later chooses the share layouts through its id and the error illustration
        // through imgDemonstrationRes.
        viewModel.message = intent.getStringExtra("imageUrl");
        viewModel.scenicId = intent.getStringExtra("scenicId");
        viewModel.scannerType = intent.getParcelableExtra("scannerType");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ObjscanActivityResultsBinding) getViewDataBinding();
        viewModel = getViewModel(ObjectScannerResultsVM.class);

        // 设置顶部图片的高度为状态栏的高度
        int statusBarHeight = DensityUtil.getStatusBarHeight(mContext);
        // A view sized to the status bar height and pinned to the parent top fills the area under
        // the transparent status bar that onCreate sets up.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.statusBarView.setLayoutParams(params);

        setupBottomSheet();
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.ivBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                finish();
            }
        });

        binding.flBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                finish();
            }
        });

        binding.tvFeedback.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RouteHelper.navigate(mContext, "/tarvel/ScenicCorrectiveFeedbackActivity", "feature", "拍照识物");
            }
        });
        binding.flShare.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Scanner type "6" only gets the single style5 card, which uses no quotations, so
                // it renders at once. Other types need quotations; when none are loaded yet,
                // requestCapture fetches them and onDataStatus renders once they arrive.
                if ("6".equals(viewModel.scannerType.id)) {
                    renderShareImages();
                } else {
                    if (StringUtils.isEmptyList(viewModel.quotations)) {
                        requestCapture();
                    } else {
                        renderShareImages();
                    }
                }
            }
        });

        // Each LiveData follows this activity's lifecycle. sloganData results are acted on only
        // while captureRequested is set.
        viewModel.sloganData.observe(this, this::onDataStatus);
        viewModel.resultData.observe(this, this::onDetailStatus);
        viewModel.finished.observe(this, this::onScrollFlag);
    }

    @Override
    public void initViewData() {
        // 加载图片
        Glide.with(this)
                .load(viewModel.message)
                .error(com.base.library.R.drawable.default_image)
                .into(binding.ivPhoto);

        // 显示加载
        showLoadingView();
        // 连接sse
        viewModel.connectSse();
        // Slogans are loaded alongside the SSE result, so a later share tap finds quotations
        // present unless this load failed or is still running.
        viewModel.loadShareSlogans();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, which is why those two flag calls come first.
        Window window = getWindow();
        // 清除可能存在的 FLAG_TRANSLUCENT_STATUS
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加绘制状态栏背景标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 布局延伸到状态栏，状态栏使用深色图标
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // 设置状态栏背景透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops captures still in flight and keeps onImagesCaptured or onCaptureError
        // from running on a destroyed activity.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }
    /**
     * 返回需要被LoadSir包裹的目标View
     */
    @Override
    public View getLoadSirView() {
        return binding.contentLayout;
    }

    @Override
    public void showErrorView() {
        // showSuccess runs first to clear the LoadSir state over contentLayout so the in-layout
        // errorLayout can be seen. The demonstration image is set only when the scanner type has a
        // non-zero resource id, and any partial result text is cleared.
        showSuccess();
        if(viewModel.scannerType!=null && viewModel.scannerType.imgDemonstrationRes!=0){
            binding.ivDemonstration.setImageResource(viewModel.scannerType.imgDemonstrationRes);
        }
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.tvResult.setText("");
    }

    /**
     * 显示加载中状态
     * 重写此方法控制加载视图内容
     * 可按需更新提示文案
     */
    @Override
    public void showLoadingView(String tips) {
        //显示延时加载
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            // The delay of 0 shows the loading callback immediately. This Transport then writes
            // tips into its tvTips and paints its background white.
            @Override
            public void order(Context context, View view) {
                TextView tvTips = view.findViewById(com.base.library.R.id.tvTips);
                tvTips.setText(tips);
                view.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
    }

    @Override
    public void initData() {

    }

    public final void setupBottomSheet() {
        bottomSheetBehavior = FixedBottomSheetBehavior.from(binding.bottomSheet);

        // The half-expanded ratio is 120dp over the screen height, e.g. 360px / 2400px = 0.15 at
        // density 3. setFitToContents(false) lets the behavior use this half-expanded state at
        // all.
        float halfExpandedRatio = (float) DensityUtil.dp2px(mContext, 120) / DensityUtil.getScreenHeight(mContext);
        // 默认高度比例
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHalfExpandedRatio(halfExpandedRatio);


        // 设置维持高度
        int peekHeightPx = DensityUtil.dp2px(this, 120);
        // Peek height is also 120dp. Because onStateChanged turns STATE_COLLAPSED into
        // STATE_HALF_EXPANDED, the sheet does not rest in the collapsed state.
        bottomSheetBehavior.setPeekHeight(peekHeightPx);

        // 展开时距顶部的偏移量
        topOffset = DensityUtil.getStatusBarHeight(this) + DensityUtil.dp2px(this, 45);
        // Example: a 72px status bar plus 45dp (135px at density 3) gives a topOffset of 207px.
        bottomSheetBehavior.setExpandedOffset(topOffset);


        // 动态设置控件高度
        // 目标高度 = 偏移量 + 额外高度
        int targetHeight = topOffset + DensityUtil.dp2px(mContext, 70);

        // 创建新的LayoutParams并设置高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                targetHeight
        );
        // headerSpace gets topOffset + 70dp, e.g. 207 + 210 = 417px at density 3, so its height
        // follows the expanded sheet's top offset.
        binding.headerSpace.setLayoutParams(linearParams);

        // 添加状态监听
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // 折叠时恢复为半展开
                if(newState==BottomSheetBehavior.STATE_COLLAPSED){
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
                LogUtils.info("newState:" + newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // 可以在这里处理滑动过程
            }
        });

        // 设置初始状态为展开
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 判断当前内容是否已经滚动到底部。
     */
    public final boolean isAtBottom() {
        View child = binding.scrollView.getChildAt(0);
        if (child != null) {
            // Content within 50px of its end counts as the bottom: scrollY 1000 + height 800 =
            // 1800 ≥ 1840 − 50 = 1790 gives true. With no child there is nothing to scroll, so the
            // method returns true.
            return binding.scrollView.getScrollY() + binding.scrollView.getHeight() >= child.getHeight() - 50;
        }
        return true;
    }

    public final void onDetailStatus(ResourceData<CharSequence> resultData) {
        if (resultData.status == ResourceData.Status.SUCCESS) {
            // Position is measured before setText, because longer text grows the child and the
            // check would then fail. The scroll is posted so it runs after the new text is laid
            // out, which keeps the view following the stream only if the user was already at the
            // end.
            boolean isAtBottom = isAtBottom();
            binding.tvResult.setText(resultData.data);
            if (isAtBottom) {
                binding.scrollView.post(this::scrollToBottom);
            }

            showSuccess();
            // Share and feedback appear only once a result has arrived, and are hidden again on
            // error or loading.
            binding.flShare.setVisibility(View.VISIBLE);
            binding.tvFeedback.setVisibility(View.VISIBLE);
        } else if (resultData.status == ResourceData.Status.ERROR) {
            binding.flShare.setVisibility(View.GONE);
            binding.tvFeedback.setVisibility(View.GONE);
            int code = resultData.code;
            // These three codes close the screen and return the code to the caller through
            // setResult. The network error code shows the no-data view, and any other code shows
            // the in-layout error view.
            if (code == 10120020 || code == 506 || code==505) {
                setResult(code);
                finish();
            } else if (code == ErrorCode.NET_ERROR_NET_ERROR.getCode()) {
                showNoDataView();
            } else {
                showErrorView();
            }
        } else if (resultData.status == ResourceData.Status.LOADING) {
            binding.flShare.setVisibility(View.GONE);
            binding.tvFeedback.setVisibility(View.GONE);
            showLoadingView();
        }

    }

    /**
     * 监听结果输出结束的标志。
     */
    public final void onScrollFlag(Boolean finished) {
        if (finished) {
            // As in onDetailStatus, the position is taken before finishedView's visibility change
            // is laid out. The posted scroll then brings the finished marker into view.
            boolean isAtBottom = isAtBottom();
            binding.finishedView.setVisibility(View.VISIBLE);
            if (isAtBottom) {
                binding.scrollView.post(this::scrollToBottomLater);
            }
        }
    }

    private void onDataStatus(ResourceData<List<String>> listResourceData) {
        //判断，如果点击了生成图片
        if (captureRequested) {
            if (listResourceData.status == ResourceData.Status.SUCCESS) {
                captureRequested = false;
                renderShareImages();
            } else if (listResourceData.status == ResourceData.Status.ERROR) {
                captureRequested = false;
                hideDialog();
                showToast(listResourceData.message);
            }
        }
    }

    public final void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public final void scrollToBottomLater() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }


    private void requestCapture() {
        // The flag is set before any reload so this load's SUCCESS or ERROR reaches onDataStatus
        // as a share request. A load already in LOADING is left to finish rather than started
        // again.
        captureRequested = true;
        showLoadingDialog();

        if (viewModel.sloganData == null) {
            viewModel.loadShareSlogans();
        } else {
            ResourceData<List<String>> resource = viewModel.sloganData.getValue();
            if (resource.status == ResourceData.Status.LOADING) {
                showLoadingDialog();
            } else {
                //重新请求接口
                viewModel.loadShareSlogans();
            }
        }
    }


    /**
     * Observable<Bitmap> 的创建方法
     */
    public final Observable<Bitmap> createCaptureObservable(int layoutId) {
        LogUtils.info("captureOffscreenView");
        // Observable.create defers the work: nothing is inflated until flatMap subscribes, and
        // each subscription inflates and captures its own copy of the layout.
        return Observable.create(
                emitter -> {
                    captureLayout(layoutId, emitter);
                }
        );
    }


    public final void captureLayout(int layoutId, ObservableEmitter<Bitmap> emitter) {
        LogUtils.info("captureOffscreenView Observable.create");
        // The card is inflated with no parent and never attached, so it is drawn off-screen by
        // ViewCaptureUtils instead of appearing in this activity.
        ViewDataBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, null, false);

        ImageView ivPhoto = layoutBinding.getRoot().findViewById(R.id.ivMainPhoto);
        ImageView ivAvatar = layoutBinding.getRoot().findViewById(R.id.ivAvatar);
        TextView tvUsername = layoutBinding.getRoot().findViewById(R.id.tvUsername);
        TextView tvContent = layoutBinding.getRoot().findViewById(R.id.tvContent);
        TextView tvCategory = layoutBinding.getRoot().findViewById(R.id.tvCategory);

        //用户姓名
        String nickName = ServiceRouter.getInstance().getUserService().getUserName();
        // When no user name is set, the phone number is shown instead, masked by
        // StringUtils.maskPhone.
        if (StringUtils.isEmpty(nickName)) {
            nickName = ServiceRouter.getInstance().getUserService().getUserPhone();
            //隐藏手机号
            nickName = StringUtils.maskPhone(nickName);
        }
        tvUsername.setText(nickName);


        // 创建带边框的变换，设置边框宽度和颜色
        RequestOptions requestOptions = new RequestOptions();
        // The avatar is drawn with a 1dp white border.
        requestOptions.transform(new ImageTransformation(DensityUtil.dp2px(mContext, 1), Color.WHITE));

        Glide.with(mContext)
                .asBitmap()
                .load(ServiceRouter.getInstance().getUserService().getUserHeadImageUrl())
                .error(R.mipmap.objscan_icon_default_head)
                .apply(requestOptions)
                .into(ivAvatar);

        // Each style takes its quotation by position: style1 takes quotations[0], style2 [1],
        // style3 [2] and style4 [3], each only when the list is long enough. style5 clears
        // tvContent. Styles 2 and 3 wrap centerText in slashes, e.g. "Pine" becomes "/Pine/", and
        // an empty centerText leaves the layout's own text. Radii are dp converted to pixels, and
        // an unknown layout id gets all zeros.
        ImageTransformation transformation = null;
        //按样式设置文案和图片变换
        if (layoutId == R.layout.objscan_screenshot_share_style1) {
            if (!StringUtils.isEmpty(viewModel.centerText)) {
                tvCategory.setText(viewModel.centerText);
            }
            if (!StringUtils.isEmptyList(viewModel.quotations)) {
                tvContent.setText(viewModel.quotations.get(0));
            }
            transformation = new MultiRoundedCornersTransformation(
                    DensityUtil.dp2px(this, 50),
                    0,
                    DensityUtil.dp2px(this, 20),
                    DensityUtil.dp2px(this, 20)
            );
        } else if (layoutId == R.layout.objscan_screenshot_share_style2) {
            if (!StringUtils.isEmpty(viewModel.centerText)) {
                tvCategory.setText("/" + viewModel.centerText + "/");
            }
            if (!StringUtils.isEmptyList(viewModel.quotations) && viewModel.quotations.size() >= 2) {
                tvContent.setText(viewModel.quotations.get(1));
            }
            transformation = new ImageTransformation(0, Color.TRANSPARENT);
        } else if (layoutId == R.layout.objscan_screenshot_share_style3) {
            if (!StringUtils.isEmpty(viewModel.centerText)) {
                tvCategory.setText("/" + viewModel.centerText + "/");
            }
            if (!StringUtils.isEmptyList(viewModel.quotations) && viewModel.quotations.size() >= 3) {
                tvContent.setText(viewModel.quotations.get(2));
            }
            transformation = new MultiRoundedCornersTransformation(
                    0,
                    0,
                    DensityUtil.dp2px(this, 20),
                    DensityUtil.dp2px(this, 20)
            );
        } else if (layoutId == R.layout.objscan_screenshot_share_style4) {
            if (!StringUtils.isEmpty(viewModel.centerText)) {
                tvCategory.setText(viewModel.centerText);
            }
            if (!StringUtils.isEmptyList(viewModel.quotations) && viewModel.quotations.size() >= 4) {
                tvContent.setText(viewModel.quotations.get(3));
            }
            transformation = new MultiRoundedCornersTransformation(
                    0,
                    0,
                    0,
                    0
            );
        } else if (layoutId == R.layout.objscan_screenshot_share_style5) {
            if (!StringUtils.isEmpty(viewModel.centerText)) {
                tvCategory.setText(viewModel.centerText);
            }
            transformation = new MultiRoundedCornersTransformation(
                    DensityUtil.dp2px(this, 140),
                    0,
                    0,
                    0
            );
            tvContent.setText("");
        } else {
            transformation = new MultiRoundedCornersTransformation(
                    0,
                    0,
                    0,
                    0
            );
        }

        // The result photo is center-cropped first and then shaped by the chosen style's
        // transformation before it goes into ivMainPhoto.
        Glide.with(this)
                .load(viewModel.message)
                .transform(
                        new CenterCrop(),
                        transformation
                )
                .into(ivPhoto);


        // 执行截屏
        ViewCaptureUtils.captureAsync(layoutBinding.getRoot(), DensityUtil.dp2px(mContext, 300),
                new CaptureCallback(this, emitter, layoutId));

    }


    /*********************************** 分享相关 ***********************************/
    public final void showShareDialog(List<Bitmap> bitmapList) {
        // Each bitmap is wrapped in a ShareImageSource, keeping the order of bitmapList.
        List<ShareImageDialog.ShareImageSource> list = new ArrayList<>();
        for (Bitmap bitmap : bitmapList) {
            ShareImageDialog.ShareImageSource source = new ShareImageDialog.ShareImageSource();
            source.bitmap = bitmap;
            list.add(source);
        }

        ShareImageDialog dialog = new ShareImageDialog();
        dialog.setImages(list);
        dialog.show(getSupportFragmentManager(), null);
    }


    public final void onImagesCaptured(List<Bitmap> bitmaps) {
        LogUtils.info("captureOffscreenView 开始分享");
        // The loading dialog from renderShareImages is closed before the share dialog opens.
        hideDialog();
        showShareDialog(bitmaps);
    }


    public final void onCaptureError(Throwable error) {
        hideDialog();
        showToast("生成分享图片失败");
    }

    public final void renderShareImages() {
        //依次生成分享图片
        List<Integer> renderList = new ArrayList<>();
        // Scanner type "6" renders only style5; every other type renders styles 1 to 4.
        if ("6".equals(viewModel.scannerType.id)) {
            renderList.add(R.layout.objscan_screenshot_share_style5);
        } else {
            renderList.add(R.layout.objscan_screenshot_share_style1);
            renderList.add(R.layout.objscan_screenshot_share_style2);
            renderList.add(R.layout.objscan_screenshot_share_style3);
            renderList.add(R.layout.objscan_screenshot_share_style4);
        }

        showLoadingDialog();
        // flatMap subscribes to all capture Observables and merges them, so the list follows
        // completion order rather than renderList order. toList emits once after every capture
        // completes. A single capture error sends the whole render to onCaptureError, with results
        // delivered on the main thread.
        loadDisposable = Observable.fromIterable(renderList)
                .flatMap(id -> createCaptureObservable(id))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(this::onImagesCaptured, this::onCaptureError);
    }

    // Plain setOnClickListener calls that the click-tracking closures of this screen proceed to.
    public static final void bindImageClick(ObjectScannerResultsActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindFrameClick(ObjectScannerResultsActivity activity, FrameLayout view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindFrameClickAlt(ObjectScannerResultsActivity activity, FrameLayout view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindTextClick(ObjectScannerResultsActivity activity, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
