/*
 * Loads one travel diary and offers two jobs on it: composing two bitmaps into one picture saved
 * to the gallery, and fetching every photo of the diary into Glide's cache. Composition runs on a
 * computation thread and reports to saveResult. The photo fetch runs each URL on an io thread,
 * reports progress and completion through downloadResult, and is kept in saveDisposable so
 * disposeSave can stop it. loadDiaryDetails fills diaryResponse, which downloadAllImages reads.
 */
package com.zalvarex.itinerary.viewModel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;

import error.ErrorCode;
import app.ui.DensityUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class DiaryDetailsViewModel extends BaseViewModel {
    public MutableLiveData<IResultData> diaryResult = new MutableLiveData();
    public String routePlantInnerId;
    public TravelDiaryResponse diaryResponse;
    public MutableLiveData<ResponseData> saveResult = new MutableLiveData();
    public MutableLiveData<ResponseData> downloadResult = new MutableLiveData();
    public Disposable saveDisposable;

    /**
     * The canvas is as large as the bigger of the two images after offsets, with 20dp extra below
     * the foreground. For example, a 1080x1920 background and a 900x1500 foreground at offset
     * 90,300, on a screen where 20dp is 60px, give max(1080, 990) by max(1920, 1860), that is
     * 1080x1920.
     */
    public static Uri composeAndSaveImage(
            Bitmap bgBitmap,
            int offsetLeft,
            Bitmap fgBitmap,
            int offsetTop) throws Exception {
        int resultWidth = Math.max(bgBitmap.getWidth(), fgBitmap.getWidth() + offsetLeft);
        int resultHeight = Math.max(bgBitmap.getHeight(), fgBitmap.getHeight() + offsetTop + DensityUtil.dp2px(MainApplication.mainApplication, 20.0F));
        // RGB_565 stores no alpha, so the saved picture is fully opaque.
        Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resultBitmap);
        // The background drawable, or plain white if it cannot be loaded, fills the whole canvas
        // before either bitmap is drawn.
        Drawable drawable = ContextCompat.getDrawable(MainApplication.mainApplication, R.drawable.diray_list_bg);
        if (drawable != null) {
            drawable.setBounds(0, 0, resultWidth, resultHeight);
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        canvas.drawBitmap(fgBitmap, offsetLeft, offsetTop, paint);
        // Both input bitmaps are recycled here, so callers must not draw or reuse them after
        // passing them in.
        bgBitmap.recycle();
        fgBitmap.recycle();
        String fileName = "diary_pro_" + System.currentTimeMillis() + ".png";
        Uri result = PhotoUtil.insertBitmapToGallery(MainApplication.mainApplication, fileName, resultBitmap);
        resultBitmap.recycle();
        // A null gallery URI becomes an exception, so the Single reports it through
        // onImageSaveError.
        if (result != null) {
            return result;
        } else {
            throw new Exception("Save URI is null");
        }
    }

    public void disposeSave() {
        // saveDisposable is assigned only by downloadAllImages, so this stops the photo fetch.
        // Removing it from the composite disposable keeps that composite from holding a disposed
        // task.
        if (saveDisposable != null) {
            saveDisposable.dispose();
            getCompositeDisposable().remove(saveDisposable);
            saveDisposable = null;
        }
    }

    public void saveComposedImage(
            final Bitmap bgBitmap,
            final Bitmap fgBitmap,
            final int offsetX,
            final int offsetY) {
        // A missing bitmap is reported as CACHE_IMAGE_ERROR without starting any work.
        if (bgBitmap == null || fgBitmap == null) {
            ResponseData responseData = ResponseData.createError(ErrorCode.CACHE_IMAGE_ERROR);
            saveResult.postValue(responseData);
            return;
        }
        // The outcome arrives through onImageSaved or onImageSaveError, and both post to
        // saveResult.
        Single.fromCallable(() -> composeAndSaveImage(bgBitmap, offsetX, fgBitmap, offsetY))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onImageSaved, this::onImageSaveError);
    }

    public final void onImageSaved(Uri uri) {
        ResponseData responseData = ResponseData.createSuccess(uri);
        saveResult.postValue(responseData);
    }

    public final void onImageSaveError(Throwable throwable) {
        throwable.printStackTrace();
        ResponseData responseData = ResponseData.createError(ErrorCode.CACHE_IMAGE_ERROR);
        saveResult.postValue(responseData);
    }

    public final void onImagesDownloaded() {
        ResponseData responseData = ResponseData.createSuccess();
        downloadResult.postValue(responseData);
    }

    public final void onImagesDownloadError(Throwable throwable) {
        throwable.printStackTrace();
        ResponseData responseData = ResponseData.createSuccess();
        downloadResult.postValue(responseData);
    }

    /**
     * Blocks the calling thread until Glide has loaded the image at 300x300, after
     * ImageViewAttrAdapter rewrites the URL, so it must not run on the main thread.
     */
    public static void preloadImage(String imageUrl) throws InterruptedException, ExecutionException {
        Glide.with(MainApplication.mainApplication)
                .load(ImageViewAttrAdapter.getGlideUrlKeyFromUrl(ImageViewAttrAdapter.imageCompressInAliUrl(imageUrl)))
                .submit(300, 300)
                .get();
    }

    public static CompletableSource createPreloadTask(String imageUrl) {
        // subscribeOn(Schedulers.io()) puts each blocking preload on an io thread.
        return Completable.fromAction(() -> preloadImage(imageUrl))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Requires diaryResponse to be loaded. Photo URLs from all days are collected in day order.
     */
    public void downloadAllImages() {
        List<String> imageUrls = new ArrayList<>();
        for (TravelDiaryResponse.DayDetail detail : diaryResponse.getDayDetails()) {
            if (!StringUtils.isEmptyList(detail.getPhotos())) {
                imageUrls.addAll(detail.getPhotos());
            }
        }
        // A PROGRESS_CHANGE code with a message is posted first, so the view can show progress
        // while photos load.
        ResponseData responseData = ResponseData.createError(ErrorCode.PROGRESS_CHANGE);
        responseData.message = "正在下载图片...";
        downloadResult.postValue(responseData);
        // flatMapCompletable runs all preloads at once and completes when every one has finished.
        // With no photos it completes at once, and the first failure ends the chain with an error.
        saveDisposable = Observable.fromIterable(imageUrls)
                .flatMapCompletable(DiaryDetailsViewModel::createPreloadTask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImagesDownloaded, this::onImagesDownloadError);
        getCompositeDisposable().add(saveDisposable);
    }

    public void loadDiaryDetails(String diaryId) {
        request(getApi(ApiItinerary.class).requestDiaryDetails(diaryId), new NetworkClient.ResultCallback() {
            @Override
            public void onSuccess(IResultData result) {
                // diaryResponse is replaced only on success. The result is posted either way so the view
                // can show errors.
                if (result.isSuccess()) {
                    diaryResponse = (TravelDiaryResponse) result.getData();
                }
                diaryResult.setValue(result);
            }

            @Override
            public void onFailure(IResultData result) {
                diaryResult.setValue(result);
            }
        });
    }
}
