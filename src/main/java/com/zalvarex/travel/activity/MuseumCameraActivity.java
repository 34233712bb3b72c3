/*
 * Lets a visitor aim the back camera at an exhibit, freeze the preview frame and send it to
 * MuseumCameraVM for recognition, then plays the first recognized showpiece as an audio group. The
 * screen swaps between a camera panel and an audio card: showAudioLayout shows a result, and
 * reTake returns to the camera. Recognition results arrive through the view model's LiveData and
 * drive a progress dialog, which capturePhoto, handleRecognition and the cancel path share.
 * AudioService LiveData updates the play button and the progress ring, but only for this page's
 * group.
 */
package com.zalvarex.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.media3.common.util.UnstableApi;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.PermissionHelper;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.ZoomablePreviewView;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityMuseumCameraBinding;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.bean.MuseumRecognitionBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.dialog.MuseumCameraProgressDialog;
import com.zalvarex.travel.viewModel.MuseumCameraVM;

import app.ui.DensityUtil;
import app.ui.DialogUtils;
import error.ErrorCode;
import eightbitlab.com.blurview.BlurView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.ExecutionException;

/**
 * 博物馆拍照识别页面：相机取景拍下展品，上传识别，识别成功后播放该展品的讲解音频。
 * Opened from MuseumActivity and MuseumHallMapActivity with "museumId" and "museumName".
 */
@UnstableApi
public class MuseumCameraActivity extends BaseActivity {

    /**
     * These are static join-point descriptors, one for each wrapped setOnClickListener call.
     * initJoinPoints builds them once, in the static initializer, before any instance registers a
     * click.
     */
    public static JoinPoint.StaticPart backClickPart;
    public static JoinPoint.StaticPart takePhotoClickPart;
    public static JoinPoint.StaticPart playClickPart;
    public static JoinPoint.StaticPart lyricClickPart;
    public static JoinPoint.StaticPart audioCardClickPart;
    public static JoinPoint.StaticPart reTakeClickPart;

    static {
        initJoinPoints();
    }

    public TravelActivityMuseumCameraBinding binding;
    public MuseumCameraVM viewModel;
    public String museumName;
    /**
     * Non-null only while a photo is being recognized.
     */
    public MuseumCameraProgressDialog progressDialog;
    /**
     * Set only after bindCamera succeeds. Zoom, focus and reTake treat null as meaning no camera
     * is bound yet.
     */
    public CameraControl cameraControl;
    /**
     * The back camera is the only selector used; bindCamera passes it to bindToLifecycle.
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_museum_camera;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.museumId = intent.getStringExtra("museumId");
        // museumName may be null if the extra is missing; initViewData checks it before setting
        // the title again.
        museumName = intent.getStringExtra("museumName");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelActivityMuseumCameraBinding) getViewDataBinding();
        viewModel = getViewModel(MuseumCameraVM.class);
        // Sizes the status bar placeholder to the real status bar height, so the title sits below
        // it.
        binding.statusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(mContext)));
        binding.tvTitle.setText(museumName);
        // The zoom and focus listeners are installed before any camera exists and do nothing until
        // cameraControl is set.
        setupPreview();
        // Starts on the camera panel, with the frozen result image hidden and the audio card gone.
        showCameraLayout();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
        // Sets the title only when a name arrived, then asks for the camera, which starts the
        // preview once permission is held.
        if (!StringUtils.isEmpty(museumName)) {
            binding.tvTitle.setText(museumName);
        }
        checkCameraPermission();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every click listener is registered through OnClickInterceptor.aroundViewSetOnClickListener;
        // the closures call the bind* helpers below, which do the plain setOnClickListener.
        try {
            // Each registration builds a JoinPoint from the matching static part, this activity,
            // the view and the listener. It then hands the interceptor a closure over those four
            // objects, together with the view and the listener.
            ImageView ivBack = binding.ivBack;
            View.OnClickListener backListener = v -> finish();
            JoinPoint backPoint = Factory.makeJP(backClickPart, this, ivBack, backListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraImageClickClosure(new Object[]{this, ivBack, backListener, backPoint}).linkClosureAndJoinPoint(4113), ivBack, backListener);

            LinearLayout layoutTakePhoto = binding.layoutCamera.layoutTakePhoto;
            View.OnClickListener takePhotoListener = v -> capturePhoto();
            JoinPoint takePhotoPoint = Factory.makeJP(takePhotoClickPart, this, layoutTakePhoto, takePhotoListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraLinearClickClosure(new Object[]{this, layoutTakePhoto, takePhotoListener, takePhotoPoint}).linkClosureAndJoinPoint(4113), layoutTakePhoto, takePhotoListener);

            ImageView ivPlay = binding.layoutAudio.ivPlay;
            View.OnClickListener playListener = v -> togglePlayback();
            JoinPoint playPoint = Factory.makeJP(playClickPart, this, ivPlay, playListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraPlayClickClosure(new Object[]{this, ivPlay, playListener, playPoint}).linkClosureAndJoinPoint(4113), ivPlay, playListener);

            TextView tvAudioLyric = binding.layoutAudio.tvAudioLyric;
            View.OnClickListener lyricListener = v -> showLyricDialog();
            JoinPoint lyricPoint = Factory.makeJP(lyricClickPart, this, tvAudioLyric, lyricListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraTextClickClosure(new Object[]{this, tvAudioLyric, lyricListener, lyricPoint}).linkClosureAndJoinPoint(4113), tvAudioLyric, lyricListener);

            // A tap on the card body opens the same lyric dialog as a tap on the lyric text.
            BlurView audioCard = binding.layoutAudio.blurView;
            View.OnClickListener audioCardListener = v -> showLyricDialog();
            JoinPoint audioCardPoint = Factory.makeJP(audioCardClickPart, this, audioCard, audioCardListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraBlurClickClosure(new Object[]{this, audioCard, audioCardListener, audioCardPoint}).linkClosureAndJoinPoint(4113), audioCard, audioCardListener);

            Button btnReTake = binding.layoutAudio.btnReTake;
            View.OnClickListener reTakeListener = v -> reTake();
            JoinPoint reTakePoint = Factory.makeJP(reTakeClickPart, this, btnReTake, reTakeListener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new MuseumCameraButtonClickClosure(new Object[]{this, btnReTake, reTakeListener, reTakePoint}).linkClosureAndJoinPoint(4113), btnReTake, reTakeListener);
        } catch (Throwable e) {
            // Rethrows any Throwable from the interceptor as it is, with no wrapping, through
            // sneakyThrow's unchecked cast.
            throw sneakyThrow(e);
        }
        // Feedback goes to the corrective feedback page of this museum.
        binding.layoutAudio.btnFeedback.setOnClickListener(v -> RouteHelper.startActivityForResult(mContext,
                ScenicCorrectiveFeedbackActivity.class, 1, "scenicId", viewModel.museumId, "scenicName", museumName, "feature", ""));

        // The result, playback state and timer are all observed with this activity as owner, so
        // the callbacks stop when it is destroyed.
        viewModel.recognitionState.observe(this, result -> handleRecognition((IResultData) result));
        AudioService.ldVoiceState.observe(this, state -> updatePlayState(state));
        // Each timer tick recomputes the ring from the player's current time; the tick's own value
        // is ignored.
        AudioService.ldTimer.observe(this, time -> updateProgress());
    }

    /**
     * Builds one static part per click registration, numbered 1 to 6 in registration order; they
     * differ only in the declared view type.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MuseumCameraActivity.java", MuseumCameraActivity.class);
        backClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 1);
        takePhotoClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 2);
        playClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 3);
        lyricClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView", "android.view.View$OnClickListener", "l", "", "void"), 4);
        audioCardClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "eightbitlab.com.blurview.BlurView", "android.view.View$OnClickListener", "l", "", "void"), 5);
        reTakeClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button", "android.view.View$OnClickListener", "l", "", "void"), 6);
    }

    // Targets of the click closures: each performs the plain setOnClickListener call.
    public static final void bindBackClick(MuseumCameraActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindPlayClick(MuseumCameraActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindLayoutClick(MuseumCameraActivity activity, LinearLayout view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindTextViewClick(MuseumCameraActivity activity, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindBlurViewClick(MuseumCameraActivity activity, BlurView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindReTakeClick(MuseumCameraActivity activity, Button view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // ---- camera ----

    public final void setupPreview() {
        ZoomablePreviewView previewView = binding.layoutCamera.viewFinder;
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        // A pinch sets the camera zoom ratio to the view's scale, and a tap starts focus and
        // metering at the tapped point; both are dropped while no camera is bound.
        previewView.setOnZoomListener(new ZoomablePreviewView.OnZoomListener() {
            @Override
            public void onZoomChanged(float currentScale) {
                if (cameraControl != null) {
                    cameraControl.setZoomRatio(currentScale);
                }
            }

            @Override
            public void onFocusRequested(MeteringPoint point) {
                if (cameraControl != null) {
                    cameraControl.startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
                }
            }
        });
    }

    public void checkCameraPermission() {
        // With permission already held the camera starts at once. Otherwise the helper explains
        // the need first and passes the user's answer to onPermissionResult.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            new PermissionHelper(this)
                    .requestWithExplain(mContext, "拍照识别展品需要相机权限", "android.permission.CAMERA")
                    .subscribe(granted -> onPermissionResult(granted));
        } else {
            startCamera();
        }
    }

    public final void onPermissionResult(Boolean granted) {
        // A refusal opens a dialog whose positive button leads to system settings and whose other
        // button closes the page.
        if (granted) {
            startCamera();
        } else {
            DialogUtils.showDialog(mContext, "权限提示", "需要相机权限才能识别展品，请前往设置开启", "去设置", "取消", this::onSettingsDialogClick);
        }
    }

    public final void onSettingsDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Opens this app's details page in system settings. Coming back does not start the
            // camera by itself, but a later reTake does, because cameraControl is still null.
            Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
            mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
        } else {
            // Any other button, including cancel, closes the page, since nothing can be recognized
            // without the camera.
            finish();
        }
    }

    public void startCamera() {
        // The provider arrives asynchronously; bindCamera runs on the main thread once the future
        // completes.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> bindCamera(future), ContextCompat.getMainExecutor(this));
    }

    public final void bindCamera(ListenableFuture<ProcessCameraProvider> future) {
        // The future can complete after the page has started closing, and binding to a finishing
        // lifecycle is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            ProcessCameraProvider cameraProvider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.layoutCamera.viewFinder.getPreviewView().getSurfaceProvider());
            // Unbinds earlier use cases, so a repeated call, such as one from reTake, leaves only
            // this preview bound.
            cameraProvider.unbindAll();
            Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
            cameraControl = camera.getCameraControl();
            // Carries over any zoom the user pinched before the camera was ready.
            cameraControl.setZoomRatio(binding.layoutCamera.viewFinder.getCurrentZoomRatio());
        } catch (ExecutionException | InterruptedException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the current preview frame; nothing happens until the camera shows a frame.
     */
    public final void capturePhoto() {
        // getBitmap returns null until the preview has produced a frame.
        Bitmap bitmap = binding.layoutCamera.viewFinder.getPreviewView().getBitmap();
        if (bitmap == null) {
            return;
        }
        // The frozen frame covers the live preview while recognition runs, and the same bitmap is
        // placed on the audio card.
        binding.layoutCamera.ivResultImage.setImageBitmap(bitmap);
        binding.layoutCamera.ivResultImage.setVisibility(View.VISIBLE);
        binding.layoutAudio.ivCameraImage.setImageBitmap(bitmap);
        // The dialog opens before the upload, so early progress results already find it.
        showProgress();
        viewModel.recognizeBitmap(bitmap);
    }

    // ---- recognition ----

    public final void showProgress() {
        // Reuses an open dialog, so a second capture does not stack another one.
        if (progressDialog == null) {
            progressDialog = new MuseumCameraProgressDialog(mContext);
            // Cancelling drops the pending recognition and forgets the dialog, so the next capture
            // creates a new one, then returns to the camera.
            progressDialog.setOnCancelDialogListener(() -> {
                viewModel.cancelRecognition();
                progressDialog = null;
                reTake();
            });
            progressDialog.show();
        }
        // Resets the bar to 1 every time, even on a reused dialog.
        progressDialog.setProgressImmediately(1);
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Progress moves the dialog's bar; success plays the first recognized showpiece; code 1000 asks
     * for VIP; any other error is shown and the camera comes back.
     */
    public final void handleRecognition(IResultData result) {
        if (result.isSuccess()) {
            dismissProgress();
            onRecognized();
        } else if (result.getCode() == ErrorCode.PROGRESS_CHANGE.getValue()) {
            if (progressDialog != null) {
                progressDialog.animateProgress((Integer) result.getData(), 1000);
            }
        } else if (result.getCode() == 1000) {
            // Closes the dialog and returns to the camera before the VIP dialog opens for this
            // museum.
            dismissProgress();
            reTake();
            ServiceRouter.getInstance().getVipService().jumpVipDialog(viewModel.museumId, true);
        } else {
            dismissProgress();
            showToast(result.getMessage());
            reTake();
        }
    }

    public final void onRecognized() {
        // A success with an empty list, or with a first item not marked successful, counts as no
        // match; later items are never tried.
        if (StringUtils.isEmptyList(viewModel.recognizedItems) || !viewModel.recognizedItems.get(0).success) {
            showToast("未识别到展品，请重新拍摄");
            reTake();
            return;
        }
        MuseumRecognitionBean bean = viewModel.recognizedItems.get(0);
        AudioGroup group = viewModel.buildShowpieceGroup(bean);
        // The group's id goes to the view model before the group is set and playback starts at
        // index 0.
        viewModel.updateRequestedGroupId(group.getGroupID());
        viewModel.setAudioGroup(group);
        showAudioLayout(bean);
        viewModel.playAt(mContext, 0);
    }

    // ---- audio card ----

    public final void showCameraLayout() {
        binding.layoutCamera.getRoot().setVisibility(View.VISIBLE);
        binding.layoutCamera.ivResultImage.setVisibility(View.GONE);
        binding.layoutAudio.getRoot().setVisibility(View.GONE);
    }

    public final void showAudioLayout(MuseumRecognitionBean bean) {
        binding.layoutCamera.getRoot().setVisibility(View.GONE);
        binding.layoutAudio.getRoot().setVisibility(View.VISIBLE);
        binding.layoutAudio.tvAudioName.setText(bean.name);
        // The lyric line starts out showing the showpiece name.
        binding.layoutAudio.tvAudioLyric.setText(bean.name);
        Glide.with(this).load(bean.getFirstPhoto()).into(binding.layoutAudio.ivAudioImage);
        // Resets the ring, because updateProgress writes only while this group is playing.
        binding.layoutAudio.progressAudioTime.setProgress(0);
    }

    public final void reTake() {
        // Pauses only when isPlayingThisGroup holds, so audio from another group keeps playing.
        if (viewModel.isPlayingThisGroup() && AudioControllerUtil.isPlay()) {
            AudioControllerUtil.pause(mContext);
        }
        showCameraLayout();
        // A null cameraControl means no camera has been bound, for example after a refusal or a
        // bind failure, so the permission check and camera start run again.
        if (cameraControl == null) {
            checkCameraPermission();
        }
    }

    public final void togglePlayback() {
        // For this page's group the button pauses or resumes. Otherwise it starts the recognized
        // group from its first item, and before any recognition it does nothing.
        if (viewModel.isPlayingThisGroup()) {
            if (AudioControllerUtil.isPlay()) {
                AudioControllerUtil.pause(mContext);
            } else {
                AudioControllerUtil.play(mContext);
            }
        } else if (viewModel.getAudioGroup() != null) {
            viewModel.playAt(mContext, 0);
        }
    }

    public final void showLyricDialog() {
        AudioItem item = viewModel.getCurrentItem();
        // With no current item, for example before any recognition, a tap has no effect.
        if (item == null) {
            return;
        }
        AudioLyricDialog dialog = new AudioLyricDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the item's group id and the item itself as a Parcelable.
        bundle.putString("audioGroupId", item.groupId);
        bundle.putParcelable("audioItem", item);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), null);
    }

    public final void updatePlayState(AudioState state) {
        // Shows the playing state only for this page's group, so state changes from other audio
        // leave the button unselected.
        boolean playing = viewModel.isPlayingThisGroup() && state == AudioState.STATE_PLAYER;
        binding.layoutAudio.ivPlay.setSelected(playing);
    }

    /**
     * The ring shows the share of the current showpiece's audio already played, in percent.
     */
    public final void updateProgress() {
        AudioItem item = viewModel.getCurrentItem();
        // The check on totalTime rules out division by zero and negative totals.
        if (item == null || !viewModel.isPlayingThisGroup() || item.totalTime <= 0) {
            return;
        }
        // Multiplying by 100L keeps the arithmetic in long; for example, 45000 played of 180000
        // gives 4500000 / 180000 = 25. Results above 100 are capped.
        int percent = (int) (AudioControllerUtil.getPlayTime() * 100L / item.totalTime);
        binding.layoutAudio.progressAudioTime.setProgress(Math.min(percent, 100));
    }

    @Override
    public void onDestroy() {
        // Stops any recognition in flight and closes the dialog before teardown, so no result
        // reaches a destroyed page.
        viewModel.cancelRecognition();
        dismissProgress();
        super.onDestroy();
    }

    /**
     * The cast to E is erased at runtime, so the original Throwable, checked or not, is thrown as
     * it is. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
