/*
 * Shows a list of images in a pager above a three-column grid of actions that share the current
 * image to one of two platforms through the Umeng ShareAction, or save it to the gallery.
 * onCreateView inflates the binding, builds the function list, then wires click listeners, the
 * adapter and the entry animation; setImages must supply the ShareImageSource list before that.
 * Sharing and saving both read the image at the pager's current item, and saving decodes it on a
 * background thread and reports through toasts. dismiss, closeImage and a background tap all run a
 * 250 ms exit animation that ends in dismissAllowingStateLoss.
 */
package com.zalvarex.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common2.AppConstants;
import app.ui.DensityUtil;
import app.ui.ToastUtils;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.dialog.LoadingDialog;
import com.base.library.util.PhotoUtil;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.databinding.DialogShareImageBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ShareImageDialog extends BaseDialogFragment {

  /**
   * Static part describing the TintImageView.setOnClickListener call; built once at class load and
   * combined per call into a JoinPoint in initClickListeners.
   */
  public static JoinPoint.StaticPart tintImageClickPoint;

  /**
   * Static part describing the View.setOnClickListener call, used the same way for the background
   * view.
   */
  public static JoinPoint.StaticPart viewClickPoint;

  public DialogShareImageBinding binding;

  /**
   * Raw list of ShareImageSource; the pager displays it, and share and save index it by the
   * pager's current item.
   */
  public List images;

  /**
   * Filled by initFunctions with three FunctionBean entries; initClickListeners turns each into an
   * adapter row, so initFunctions must run first.
   */
  public List functions;

  /**
   * Holds save subscriptions so onDestroy can dispose them and no result is delivered to a
   * destroyed fragment.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();


  /**
   * Redirected to the exit animation; the fragment is only removed once dismissAllowingStateLoss
   * runs when the animation ends or is cancelled.
   */
  @Override
  public void dismiss() {
    animateDismiss();
  }

  /**
   * The real removal path, since dismiss no longer calls the superclass.
   */
  @Override
  public void dismissAllowingStateLoss() {
    super.dismissAllowingStateLoss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The binding must exist before the init calls, and initFunctions must fill functions before
    // initClickListeners reads them.
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_image, container, false);
    initRecyclerView();
    initFunctions();
    initClickListeners();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }

  public void animateDismiss() {
    // Animates from the current values, so an exit started mid-entry continues smoothly: the panel
    // drops to the screen height, the background fades, and the pager shrinks to 0.3 scale and
    // fades out.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(ObjectAnimator
        .ofFloat(binding.layoutView, "y", binding.layoutView.getY(),
            DensityUtil.getScreenHeight(getActivity()))).with(
        ObjectAnimator.ofFloat(binding.backgroundView, "alpha",
            binding.layoutView.getAlpha(),
            0)).with(
        ObjectAnimator.ofFloat(binding.sharePage, "scaleX",
            binding.sharePage.getScaleX(),
            0.3f)).with(
        ObjectAnimator.ofFloat(binding.sharePage, "scaleY",
            binding.sharePage.getScaleY(),
            0.3f)).with(
        ObjectAnimator.ofFloat(binding.sharePage, "alpha",
            binding.sharePage.getAlpha(),
            0));
    animatorSet.setDuration(250);
    // Both end and cancel dismiss, so an interrupted animation still removes the dialog.
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        dismissAllowingStateLoss();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        dismissAllowingStateLoss();
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
  }

  public void initRecyclerView() {
    // Three columns, so the three function entries fill exactly one row.
    binding.dataList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
  }

  /**
   * Maps the two supported platforms to the display name passed to onShared; any other platform
   * yields an empty string.
   */
  public String platformName(SHARE_MEDIA share_media) {
    if (share_media == SHARE_MEDIA.WEIXIN) {
      return "微信";
    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
      return "微信朋友圈";
    }
    return "";
  }

  public void initFunctions() {
    // Each entry pairs an icon and label with a listener; the third saves instead of sharing and
    // leaves the dialog open.
    FunctionBean fb1 = new FunctionBean(R.mipmap.icon_share_wx, "微信", false,
        v -> shareToWechat(v));

    FunctionBean fb2 = new FunctionBean(R.mipmap.icon_share_wx_circle_friends, "朋友圈", false,
        v -> shareToWechatCircle(v));

    FunctionBean fb3 = new FunctionBean(R.mipmap.icon_share_save, "保存到相册", false,
        v -> saveCurrentImage(v));

    functions = new ArrayList();

    functions.add(fb1);
    functions.add(fb2);
    functions.add(fb3);
  }

  private void shareToWechat(View view) {
    // Starts the share and immediately runs the exit animation without waiting for the share
    // callback.
    share(SHARE_MEDIA.WEIXIN);
    dismiss();
  }

  public final void shareToWechatCircle(View view) {
    share(SHARE_MEDIA.WEIXIN_CIRCLE);
    dismiss();
  }

  public final void saveCurrentImage(View view) {
    // The pager's current item indexes images directly, so pager positions must match list
    // positions.
    int index = binding.sharePage.getLoopViewPager().getCurrentItem();
    ShareImageSource source = (ShareImageSource) images.get(index);
    saveShareImage(view.getContext(), source);
  }

  private void onCloseClick(View view) {
    animateDismiss();
  }

  public final void onBackgroundClick(View view) {
    animateDismiss();
  }

  public final void share(SHARE_MEDIA media) {
    String tag = "ShareDialog";
    // Callbacks only log, except onError, which also toasts the error message.
    UMShareListener shareListener = new UMShareListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {
        Log.e(tag, "onStart");
      }

      @Override
      public void onResult(SHARE_MEDIA share_media) {
        Log.e(tag, "onResult");
      }

      @Override
      public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e(tag, "onError: " + throwable.getMessage());
        showToast(throwable.getMessage());
      }

      @Override
      public void onCancel(SHARE_MEDIA share_media) {
        Log.e(tag, "onCancel");
      }
    };
    int index = binding.sharePage.getLoopViewPager().getCurrentItem();
    ShareImageSource source = (ShareImageSource) images.get(index);
    UMImage image = source.toUMImage(getActivity());
    // toUMImage returns null when the source holds nothing or building the image threw; then
    // nothing is shared and onShared is not called.
    if (image == null) {
      return;
    }
    new ShareAction(getActivity()).setPlatform(media).withMedia(image)
        .setCallback(shareListener).share();
    // Called as soon as the share is launched, not when the listener reports a result.
    onShared(platformName(media));
  }

  /*
   * @Description:保存分享图片
   */
  public final void saveShareImage(Context context,ShareImageSource source) {
    // Dismissed by whichever of onSaveResult or onSaveError runs.
    LoadingDialog loadingDialog = new LoadingDialog.Builder(context).create();
    loadingDialog.show();
    // Runs on the io scheduler because decodeAndSave can block on Glide's submit().get(); results
    // return to the main thread for the toast and dialog work.
    Disposable operator = Observable.fromCallable(() -> decodeAndSave(source, context))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> onSaveResult(loadingDialog, result),
            error -> onSaveError(loadingDialog, error));
    disposables.add(operator);
  }

  /**
   * Uses the first non-null field in the order url, uri, filePath, bitmap; a source with both url
   * and bitmap set loads the url and ignores the bitmap. Returns false when no field is set or
   * decoding yields no bitmap; load and stream failures propagate as exceptions to onSaveError.
   */
  public static Boolean decodeAndSave(ShareImageSource source, Context context)
      throws IOException, InterruptedException, ExecutionException {
    Bitmap bitmap = null;
    if (source.url != null) {
      bitmap = Glide.with(context).asBitmap().load(source.url).submit().get();
    } else if (source.uri != null) {
      // The stream is closed by try-with-resources; a null stream leaves bitmap null and the
      // method returns false.
      try (InputStream inputStream = context
          .getContentResolver().openInputStream(Uri.parse(source.uri))) {
        if (inputStream != null) {
          bitmap = BitmapFactory.decodeStream(inputStream);
        }
      }
    } else if (source.filePath != null) {
      bitmap = BitmapFactory.decodeFile(source.filePath);
    } else if (source.bitmap != null) {
      bitmap = source.bitmap;
    }
    if (bitmap != null) {
      return PhotoUtil.saveBitmapToGallery(context, bitmap);
    }
    return false;
  }

  public final void onSaveResult(LoadingDialog loadingDialog, Boolean result) {
    loadingDialog.dismiss();
    showToast(result ? "保存成功" : "保存失败");
  }

  public final void onSaveError(LoadingDialog loadingDialog, Throwable error) {
    error.printStackTrace();
    showToast("保存出错");
    loadingDialog.dismiss();
  }

  public void initClickListeners() {
    // setOnClickListener calls are routed through OnClickInterceptor's around advice
    TintImageView closeImage = binding.closeImage;
    View.OnClickListener closeListener = v -> onCloseClick(v);
    // The JoinPoint joins the static part with this dialog, the target view and the listener; the
    // closure carries the same four objects so the advice can perform the real assignment through
    // run.
    JoinPoint closeJoinPoint = Factory.makeJP(tintImageClickPoint, this, closeImage, closeListener);
    OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
        new ShareImageDialogImageClickClosure(
            new Object[]{this, closeImage, closeListener, closeJoinPoint})
            .linkClosureAndJoinPoint(4113),
        closeImage, closeListener);
    View backgroundView = binding.backgroundView;
    View.OnClickListener backgroundListener = v -> onBackgroundClick(v);
    JoinPoint backgroundJoinPoint = Factory.makeJP(viewClickPoint, this, backgroundView,
        backgroundListener);
    OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
        new ShareImageDialogViewClickClosure(
            new Object[]{this, backgroundView, backgroundListener, backgroundJoinPoint})
            .linkClosureAndJoinPoint(4113),
        backgroundView, backgroundListener);
    DefaultAdapter defaultAdapter = new DefaultAdapter(getActivity());
    // Each FunctionBean becomes one row wired to its own listener; rows are added without
    // notifying, and the adapter is attached afterwards.
    for (FunctionBean functionBean : (List<FunctionBean>) functions) {
      defaultAdapter.addItemWithoutNotify(new ShareFunctionItem(functionBean,
          functionBean.onClickListener));
    }
    binding.dataList.setAdapter(defaultAdapter);
    // images is handed to the pager here, so setImages must be called before the view is created.
    binding.sharePage.setList(images);
    AnimatorSet animatorSet = new AnimatorSet();
    // Entry mirrors animateDismiss over 250 ms: the panel slides from the screen height to y 0,
    // the background fades in, and the pager grows from 0.3 to full scale while fading in.
    animatorSet.play(ObjectAnimator.ofFloat(binding.layoutView, "y",
        DensityUtil.getScreenHeight(getActivity()), 0)).with(ObjectAnimator.ofFloat(
        binding.backgroundView, "alpha", 0, 1)).with(ObjectAnimator
        .ofFloat(binding.sharePage, "scaleX", 0.3f, 1)).with(ObjectAnimator
        .ofFloat(binding.sharePage, "scaleY", 0.3f, 1)).with(ObjectAnimator
        .ofFloat(binding.sharePage, "alpha", 0, 1));
    animatorSet.setDuration(250);
    animatorSet.start();
  }

  /**
   * Receives the platform display name after a share is launched; empty here, so overriding it is
   * the way to react to shares.
   */
  public void onShared(String channelName) {

  }

  /**
   * Skips the toast once the fragment has no context, for example when a save finishes after
   * detach.
   */
  public void showToast(String msg) {
    if (getContext() != null) {
      ToastUtils.showToastIfNotEmpty(getActivity(), msg);
    }
  }

  /**
   * Adapter row bound to item_dialog_share with a FunctionBean and the listener it runs on click.
   */
  public class ShareFunctionItem extends DefaultAdapter.AdapterItem {

    public ShareFunctionItem(FunctionBean t, View.OnClickListener onClickListener) {
      super(R.layout.item_dialog_share, t, AppConstants.DEFAULT_VALUE, onClickListener);
    }
  }

  public void setOnShareCheckListener(OnShareCheckListener l) {

  }

  public void setOnCloseListner(OnCloseListener l) {

  }

  public interface OnShareCheckListener {


  }

  public interface OnCloseListener {


  }

  public void setImages(List images) {
    this.images = images;
  }

  /**
   * Image held in one of four forms; toUMImage and decodeAndSave both pick the first non-null in
   * the order url, uri, filePath, bitmap.
   */
  public static class ShareImageSource {

    public Bitmap bitmap;
    public String filePath;
    public String url;
    public String uri;

    /**
     * A uri is first decoded to a bitmap through PhotoUtil.decodeUriToBitmap with 1000, 1000; any
     * exception is printed and null returned, which share treats as nothing to share.
     */
    public UMImage toUMImage(Context context) {
      try {
        if (url != null) {
          return new UMImage(context, url);
        } else if (uri != null) {
          return new UMImage(context, PhotoUtil.decodeUriToBitmap(Uri.parse(uri), 1000, 1000));
        } else if (filePath != null) {
          return new UMImage(context, new File(filePath));
        } else if (bitmap != null) {
          return new UMImage(context, bitmap);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }
  }

  static {
    // Static parts are built at class load so they exist before any instance reaches
    // initClickListeners.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ShareImageDialog.java", ShareImageDialog.class);
    tintImageClickPoint = factory.makeSJP("method-call", factory
        .makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView",
            "android.view.View$OnClickListener", "l", "", "void"), 163);
    viewClickPoint = factory.makeSJP("method-call", factory
        .makeMethodSig("1", "setOnClickListener", "android.view.View",
            "android.view.View$OnClickListener", "l", "", "void"), 164);
  }

  /**
   * Called from ShareImageDialogImageClickClosure.run to perform the actual listener assignment;
   * the dialog and JoinPoint arguments are not used here.
   */
  public static final void bindTintImageClick(ShareImageDialog shareImageDialog,
      TintImageView tintImageView, View.OnClickListener onClickListener, JoinPoint joinPoint) {
    tintImageView.setOnClickListener(onClickListener);
  }

  /**
   * Called from ShareImageDialogViewClickClosure.run to perform the actual listener assignment;
   * the dialog and JoinPoint arguments are not used.
   */
  public static final void bindViewClick(ShareImageDialog shareImageDialog, View view,
      View.OnClickListener onClickListener, JoinPoint joinPoint) {
    view.setOnClickListener(onClickListener);
  }
}
