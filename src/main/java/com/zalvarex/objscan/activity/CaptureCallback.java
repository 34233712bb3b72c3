/*
 * Bridges ViewCaptureUtils' capture callback to an RxJava ObservableEmitter. Each off-screen share
 * card that ObjectScannerResultsActivity.captureLayout captures therefore ends its Observable
 * either with one bitmap or with an error that names the layout id. onStart only logs.
 */
package com.zalvarex.objscan.activity;

import android.graphics.Bitmap;

import com.base.library.util.LogUtils;
import com.base.library.util.ViewCaptureUtils;

import io.reactivex.ObservableEmitter;

public class CaptureCallback implements ViewCaptureUtils.CaptureCallback {

    private final ObjectScannerResultsActivity activity;
    private final ObservableEmitter<Bitmap> emitter;
    private final int layoutId;

    public CaptureCallback(ObjectScannerResultsActivity activity, ObservableEmitter<Bitmap> emitter, int layoutId) {
        this.activity = activity;
        this.emitter = emitter;
        this.layoutId = layoutId;
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        // A non-null bitmap is emitted and then completed, so each capture Observable yields
        // exactly one item before finishing. A null bitmap is turned into an error instead.
        if (bitmap != null) {
            LogUtils.info("captureOffscreenView 截图成功");
            emitter.onNext(bitmap);
            emitter.onComplete();
        }else{
            LogUtils.info("captureOffscreenView 截图失败");
            emitter.onError(new Exception("截图生成失败: " + layoutId));
        }
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }

    @Override
    public void onStart() {
        LogUtils.info("captureOffscreenView 开始截图");
    }
}
