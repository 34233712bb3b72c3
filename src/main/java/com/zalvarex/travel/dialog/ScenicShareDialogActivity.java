/*
 * Presents a full-screen share dialog for a scenic spot or museum: it fills a share card from
 * Intent extras and view-model data, then slides the card and panel in with a 300 ms animation.
 * The only share target posts a rendered image of the card to the WeChat Moments platform. After a
 * share ends or is cancelled, the activity either closes, or asks the view model whether the spot
 * has been unlocked and shows a gift dialog. The shared exiting flag makes sure only one of the
 * two exit animations ever runs. Setup runs through the BaseActivity hooks: initView creates the
 * binding and share view model, and initData creates the VIP view model, both before the other
 * hooks use them.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.PhotoUtil;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareBinding;
import com.zalvarex.tarvel.databinding.TravelDialogScenicShareGiftBinding;
import com.zalvarex.travel.viewModel.ScenicShareDialogVM;
import com.zalvarex.travel.viewModel.ScenicVipVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common2.AppConstants;
import app.ui.DensityUtil;
import app.tour.TourEvent;
import span.SpanUtil;

@Route(path = "/tarvel/ScenicShareDialogActivity")
@DisableFloatings({@DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE)})
public class ScenicShareDialogActivity extends BaseActivity {

    // Assigned only in initView, so initIntent, initListener and initViewData all rely on initView
    // having run first.
    public ScenicShareDialogVM shareViewModel;
    public TravelDialogScenicShareBinding binding;
    public ScenicVipVM vipViewModel;
    // Set by whichever exit animation starts first, and never cleared, so the other animation and
    // any repeat call return at once.
    public boolean exiting = false;

    @Override
    public int getLayoutID() {
        return com.zalvarex.tarvel.R.layout.travel_dialog_scenic_share;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extras map onto differently named fields: scenicTag goes to scenicName, which is
        // later compared with "museum", and scenicName goes to title, the text shown on the card.
        shareViewModel.scenicId = intent.getStringExtra("scenicId");
        shareViewModel.scenicName = intent.getStringExtra("scenicTag");
        shareViewModel.title = intent.getStringExtra("scenicName");
        shareViewModel.picUrl = intent.getStringExtra("guideMap");
        shareViewModel.province = intent.getStringExtra("province");
        shareViewModel.city = intent.getStringExtra("city");
    }

    @Override
    public void initData() {
        vipViewModel = getViewModel(ScenicVipVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Vip results only reveal the tips bar; see handleVipDataChanged.
        vipViewModel.vipResultLiveData.observe(this, this::handleVipDataChanged);
        binding.viewMask.setOnClickListener(this::onBackClick);
        binding.shareImage.rootLayout.setOnClickListener(ScenicShareDialogActivity::onEmptyClick);
        binding.layoutPoster.setOnClickListener(ScenicShareDialogActivity::onPlaceholderClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // permissionLiveData picks the tip text, and resultLiveData either fills the card or
        // closes the activity.
        shareViewModel.permissionLiveData.observe(this, this::updateShareText);
        shareViewModel.resultLiveData.observe(this, this::onShareStateChanged);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (TravelDialogScenicShareBinding) getViewDataBinding();
        binding.rvShare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvShare.setAdapter(new DefaultAdapter(this));
        shareViewModel = getViewModel(ScenicShareDialogVM.class);
    }

    @Override
    public void initViewData() {
        initShareList();
        AnimatorSet animatorSet = new AnimatorSet();
        // All five animators run together: the mask and card fade in, the card grows from zero
        // scale, and the content panel slides up from one screen height below to y = 0.
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewMask, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleX", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleY", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.layoutContent, "y", DensityUtil.getScreenHeight(mContext), 0));
        animatorSet.setDuration(300).start();
        // When VIP access is missing, the tips bar is not shown yet. checkVipOpen is asked to
        // confirm, and handleVipDataChanged shows the bar once a result arrives.
        boolean vipAccessible = vipViewModel.isVipAccessible(shareViewModel.scenicId);
        if (!vipAccessible) {
            vipViewModel.checkVipOpen(shareViewModel.scenicId);
        } else {
            binding.layoutTips.setVisibility(View.GONE);
        }
        shareViewModel.checkPermission();
        // Museums never show the tips bar or the tip icon, and they use the alternate text image
        // and the museum details request instead of the scenic one.
        if ("museum".equals(shareViewModel.scenicName)) {
            binding.layoutTips.setVisibility(View.GONE);
            binding.shareImage.ivTips.setVisibility(View.GONE);
            binding.shareImage.ivScenicImageText.setImageResource(com.zalvarex.tarvel.R.mipmap.travel_image_scenic_share_text_v1);
            shareViewModel.loadMuseumDetails();
        } else {
            if (!vipAccessible) {
                binding.layoutTips.setVisibility(View.VISIBLE);
            }
            shareViewModel.loadScenicDetails();
        }
    }

    // A false value shows the unlock-by-sharing prompt without the gift icon; a true value shows
    // the chance-to-unlock prompt with the gift icon. Both cases make the tip text visible.
    public final void updateShareText(Boolean accessible) {
        if (!accessible) {
            binding.tvShareTips.setText("分享至朋友圈可解锁当前景区会员哦\n来试试吧～");
            binding.tvShareTips.setVisibility(View.VISIBLE);
            binding.ivGift.setVisibility(View.GONE);
        } else {
            binding.tvShareTips.setText("分享至朋友圈有机会免费解锁景区会员");
            binding.tvShareTips.setVisibility(View.VISIBLE);
            binding.ivGift.setVisibility(View.VISIBLE);
        }
    }

    // A failed result closes the activity directly, with no exit animation.
    private void onShareStateChanged(Boolean success) {
        if (success) {
            refreshShareInfo();
        } else {
            finish();
        }
    }

    private void onCloseClick(View v) {
        playExitAnimation();
    }

    private void onBackClick(View v) {
        playExitAnimation();
    }

    // Swallows clicks on the share card so they don't reach the background
    private static void onEmptyClick(View v) {

    }

    // Setting a listener makes the poster area clickable, so taps on it are consumed here.
    private static void onPlaceholderClick(View v) {

    }

    // Builds a one-item list, so the horizontal row holds only the Moments entry.
    public void initShareList() {
        List<Object> dataList = new ArrayList<>();
        dataList.add(new FunctionBean(R.mipmap.icon_share_wx_circle_friends, "朋友圈", true, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the card when the user taps, so the image holds whatever
                // refreshShareInfo has loaded by then.
                String imagePath = captureShareImage();
                new ShareAction(mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(new UMImage(mContext, new File(imagePath)))
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // onResult and onCancel both go through handleShareResult, so a
                                // cancelled share leads to the same close or unlock check as a
                                // completed one.
                                handleShareResult();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                showToast("分享失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                handleShareResult();
                            }
                        })
                        .share();
                // The statistics event is sent as soon as the share is started, before any
                // callback arrives.
                StatisticsUtil.getInstance().onEventObject(TourEvent.EVENT_SCANIC_SHARE.setExtra(shareViewModel.scenicId));
            }
        }));
        ((DefaultAdapter) binding.rvShare.getAdapter()).replaceItemsWithListener(dataList, R.layout.item_dialog_share, AppConstants.DEFAULT_VALUE, FunctionBean.getDefaultOnClickListener());
    }

    // Renders the share card into a PNG and returns the saved file path
    public String captureShareImage() {
        // The bitmap is sized to the card's current layout, so this must run after the card has
        // been measured; Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(binding.shareImage.rootLayout.getWidth(), binding.shareImage.rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Clearing to transparent keeps the PNG's alpha, so any areas the card leaves undrawn stay
        // see-through instead of black.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        binding.shareImage.rootLayout.draw(canvas);
        return PhotoUtil.saveBitmapToCache(mContext, bitmap, Bitmap.CompressFormat.PNG);
    }

    public void refreshShareInfo() {
        binding.shareImage.tvName.setText(shareViewModel.title);
        // Used both as the placeholder and the error image while picUrl loads, and shown directly
        // when picUrl is empty.
        Drawable defaultDrawable = getDrawable(com.zalvarex.tarvel.R.mipmap.travel_image_scenic_share_default);
        if ("museum".equals(shareViewModel.scenicName)) {
            defaultDrawable = getDrawable(com.zalvarex.tarvel.R.mipmap.travel_image_scenic_share_default_v1);
        }
        if (!TextUtils.isEmpty(shareViewModel.picUrl)) {
            ImageViewAttrAdapter.loadImage(binding.shareImage.ivScenicImage, shareViewModel.picUrl, defaultDrawable, defaultDrawable);
        } else {
            binding.shareImage.ivScenicImage.setImageDrawable(defaultDrawable);
        }
        // The location line needs both values. For example, province "Sichuan" with city "Chengdu"
        // shows "Sichuan·Chengdu", province and city both "Beijing" show "Beijing", and a missing
        // value hides the line.
        if (TextUtils.isEmpty(shareViewModel.city) || TextUtils.isEmpty(shareViewModel.province)) {
            binding.shareImage.tvCity.setVisibility(View.GONE);
        } else {
            if (shareViewModel.city.equals(shareViewModel.province)) {
                binding.shareImage.tvCity.setText(shareViewModel.city);
            } else {
                binding.shareImage.tvCity.setText(shareViewModel.province + "·" + shareViewModel.city);
            }
            binding.shareImage.tvCity.setVisibility(View.VISIBLE);
        }
        ImageViewAttrAdapter.loadImageRect(binding.shareImage.ivQrCode, getDrawable(R.mipmap.image_xyt_download_qr), 5);
    }

    public void playExitAnimation() {
        if (exiting) {
            return;
        }
        exiting = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Reverse of the entry animation: the mask and card fade and shrink to zero while the
        // panel slides down by one screen height.
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewMask, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleX", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleY", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.layoutContent, "y", 0, DensityUtil.getScreenHeight(mContext)));
        // finish() runs on both cancel and end, so the activity still closes if the animation is
        // interrupted.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                finish();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish();
            }
        });
        animatorSet.setDuration(300).start();
    }

    // VIP users just close. Other users see the card leave while the mask stays, then a loading
    // dialog stays up until loadScenicStatus reports whether the spot was unlocked.
    public void handleShareResult() {
        if (ServiceHelper.isVip2()) {
            playExitAnimation();
        } else {
            playFadeOutAnimation();
            showLoadingDialog();
            shareViewModel.loadScenicStatus().observe(this, this::onDownloadResult);
        }
    }

    // Same as the exit animation but keeps the dimmed background and does not finish
    public void playFadeOutAnimation() {
        // Sets the same exiting flag as playExitAnimation, so after this runs, the back key and
        // close button do nothing until onDownloadResult or the gift dialog finishes the activity.
        if (exiting) {
            return;
        }
        exiting = true;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleX", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.shareImage.rootLayout, "ScaleY", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.layoutContent, "y", 0, DensityUtil.getScreenHeight(mContext)));
        animatorSet.setDuration(300).start();
    }

    public void showGiftDialog() {
        ContextDataBindingDialog giftDialog = new ContextDataBindingDialog(this);
        giftDialog.setDataBindingContent(com.zalvarex.tarvel.R.layout.travel_dialog_scenic_share_gift, this, 0);
        // SpanUtil bolds the spot title inside the formatted tip.
        SpannableString tipStr = new SpannableString(String.format("现在可以免费听 %s 所有讲解点啦！", shareViewModel.title));
        SpanUtil.applySpan(tipStr, shareViewModel.title, new StyleSpan(Typeface.BOLD));
        ((TravelDialogScenicShareGiftBinding) giftDialog.getBinding()).tvTips.setText(tipStr);
        ((TravelDialogScenicShareGiftBinding) giftDialog.getBinding()).ivClose.setOnClickListener(view -> dismissDialog(giftDialog, view));
        ((TravelDialogScenicShareGiftBinding) giftDialog.getBinding()).btnConfirm.setOnClickListener(view -> confirmGiftDialog(giftDialog, view));
        // Every way of dismissing the gift dialog (close icon, confirm button or system dismissal)
        // ends the activity.
        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        giftDialog.show();
    }

    private void handleVipDataChanged(IResultData data) {
        // The data argument is not read; VIP state is queried again by scenic id.
        if (!vipViewModel.isVipAccessible(shareViewModel.scenicId)) {
            binding.layoutTips.setVisibility(View.VISIBLE);
        }
    }

    public final void onDownloadResult(IResultData resultData) {
        hideDialog();
        // Only a successful result whose data is Boolean true counts as unlocked. A failure, null
        // data or false closes the activity at once.
        if (resultData.isSuccess() && resultData.getData() != null && (Boolean) resultData.getData()) {
            showGiftDialog();
            // Routes the host app to a screen for this scenicId while the gift dialog is shown.
            ServiceHelper.routeTo(mContext, "xytService://app.example:2000/start?xyt_route_code=11000&scenicId=" + shareViewModel.scenicId, null);
        } else {
            finish();
        }
    }

    public final void confirmGiftDialog(ContextDataBindingDialog giftDialog, View view) {
        // The result is set before dismiss, so it is already in place when the dismiss listener
        // calls finish().
        setResult(Activity.RESULT_OK);
        giftDialog.dismiss();
    }

    public static void dismissDialog(ContextDataBindingDialog giftDialog, View view) {
        giftDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity closes through the exit animation rather than
        // straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            playExitAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drops the translucent status bar in favour of a transparent bar drawn by the window,
        // with content laid out beneath it and dark status bar icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
