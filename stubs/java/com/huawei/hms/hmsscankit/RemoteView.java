// Stand-in for the Huawei HMS Scan Kit camera view (com.huawei.hms.hmsscankit.RemoteView, Huawei's
// repository only). Plain stand-in: there is no camera here, so it shows an empty frame and only
// reports codes handed to deliverResult.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private OnResultCallback onResultCallback;
    private final boolean continuouslyScan;
    private boolean paused;

    RemoteView(Context context, boolean continuouslyScan) {
        super(context);
        this.continuouslyScan = continuouslyScan;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    /** Hands decoded codes to the result callback unless scanning is paused. */
    public void deliverResult(HmsScan[] result) {
        if (!paused && onResultCallback != null) {
            onResultCallback.onResult(result);
            if (!continuouslyScan) {
                paused = true;
            }
        }
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public static class Builder {
        private Activity context;
        private boolean continuouslyScan;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder enableReturnBitmap() {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, continuouslyScan);
        }
    }
}
