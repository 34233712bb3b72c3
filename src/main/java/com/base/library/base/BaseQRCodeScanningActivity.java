/*
 * Abstract scanning screen that embeds an HMS scan kit RemoteView in continuous mode and collects
 * QR and DataMatrix codes into a short batch before reporting them. Each result callback adds
 * codes not yet seen to scanResults and, when the batch first becomes non-empty, posts a delayed
 * task on the main thread. When the delay elapses, scanning is paused, the batch and its bitmap
 * are copied and cleared, and the copy goes to onSingleResult or, when several distinct codes
 * arrived and multiples are allowed, to a selection dialog. The lifecycle overrides and
 * initListener use remoteView without null checks, so initView must have created it.
 */
package com.base.library.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.base.library.R;
import com.base.library.bean.QrScanDataBean;
import com.base.library.dialog.QRScanningMultipleDialog;
import com.base.library.util.LogUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQRCodeScanningActivity<VB extends ViewBinding> extends BaseActivity {
    public VB binding;

    public RemoteView remoteView;
    /**
     * scanResults, scannedValues and scanBitmap form the pending batch; they are changed under
     * synchronized(this) and cleared together in clearScanResults.
     */
    public final ArrayList<QrScanDataBean> scanResults = new ArrayList<>();
    public Bitmap scanBitmap;
    public final Set<String> scannedValues = new HashSet<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while scanFinishTask is posted, so each batch schedules at most one evaluation.
     */
    public boolean scanPending = false;

    public final Runnable scanFinishTask = this::onScanDelayElapsed;

    public void resumeScan() {
        if (remoteView != null) remoteView.resumeContinuouslyScan();
    }

    public boolean allowMultipleResults() {
        // Subclasses return false to skip the dialog and receive only the first code of a batch.
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        remoteView.setOnResultCallback(this::onScanResult);

        if (findViewById(R.id.ivBack) != null) {
            findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unchecked cast: the binding from getViewDataBinding must match the subclass's VB type.
        binding = (VB) getViewDataBinding();
        remoteView = new RemoteView.Builder().setContext(this)
                .setContinuouslyScan(true).enableReturnBitmap()
                .setFormat(getScanType()).build();
        remoteView.onCreate(savedInstanceState);
        ViewGroup container = getRemoteViewContainer();
        // Without the container the scan view is never attached and only an error is logged.
        if (container != null) {
            container.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            LogUtils.errorWithTag("Scan", "未找到 RemoteView 容器，请检查布局中是否存在 R.id.layout_remote");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowFullScreen();
    }

    @Override
    public void onDestroy() {
        // The pending evaluation is removed first so it cannot run against the destroyed
        // RemoteView.
        handler.removeCallbacksAndMessages(null);
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle call is forwarded so the scan view follows the activity's lifecycle.
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    public final void onScanResult(HmsScan[] hmsScans) {
        // Null or empty result arrays are ignored and never start a batch.
        if (hmsScans == null || hmsScans.length <= 0) return;
        handleScanResults(hmsScans);
    }

    // Collects distinct codes and schedules one delayed evaluation of the batch
    public final void handleScanResults(HmsScan[] hmsScans) {
        synchronized (this) {
            for (HmsScan hmsScan : hmsScans) {
                String value = hmsScan.getOriginalValue();
                // Only the first bitmap of a batch is kept; it is later shown in the
                // multiple-result dialog.
                if (scanBitmap == null)
                    scanBitmap = hmsScan.getOriginalBitmap();
                // Deduplicates by original value and skips null values. Example: frames giving A,
                // B and then A within 200 ms leave scanResults as [A, B].
                if (value != null && !scannedValues.contains(value)) {
                    scannedValues.add(value);

                    QrScanDataBean data = new QrScanDataBean();
                    data.setBorderRect(hmsScan.getBorderRect());
                    data.setOriginalValue(value);
                    scanResults.add(data);
                }
            }
            // A callback that adds nothing to an empty batch schedules nothing.
            if (!scanPending && !scanResults.isEmpty()) {
                scanPending = true;
                handler.postDelayed(scanFinishTask, getScanDelay());
            }
        }
    }

    public final void onScanDelayElapsed() {
        final ArrayList<QrScanDataBean> resultSnapshot;
        final Bitmap bitmapSnapshot;
        synchronized (this) {
            // Paused before delivering so new results do not mix into the batch being handled; it
            // stays paused after onSingleResult until resumeScan is called.
            remoteView.pauseContinuouslyScan();
            // Copied and cleared under the lock so later callbacks start a new batch while this
            // one is handled outside it.
            resultSnapshot = new ArrayList<>(scanResults);
            bitmapSnapshot = scanBitmap;
            clearScanResults();
            scanPending = false;
        }

        if (resultSnapshot.isEmpty()) {
            resumeScan();
        } else if (resultSnapshot.size() > 1 && allowMultipleResults()) {
            showMultipleResultDialog(resultSnapshot, bitmapSnapshot);
        } else
            onSingleResult(resultSnapshot.get(0));
    }

    public void clearScanResults() {
        scanResults.clear();
        scannedValues.clear();
        scanBitmap = null;
    }

    public long getScanDelay() {
        return 200L;
    }

    public void showMultipleResultDialog(List<QrScanDataBean> data, Bitmap bitmap) {
        QRScanningMultipleDialog dialog = new QRScanningMultipleDialog();
        Bundle bundle = new Bundle();
        // The list is copied into the arguments under the key "data"; the bitmap goes to the
        // dialog directly.
        bundle.putParcelableArrayList("data", new ArrayList<>(data));
        dialog.setArguments(bundle);
        dialog.setBitmap(bitmap);
        dialog.setOnQrCodeSelectedListener(new QRScanningMultipleDialog.OnQrCodeSelectedListener() {
            @Override
            public void onQrCodeSelected(QrScanDataBean selectedData) {
                onSingleResult(selectedData);
            }

            @Override
            public void onCancel() {
                // Cancelling restarts scanning, while selecting a code delivers it and leaves
                // scanning paused.
                resumeScan();
            }
        });
        dialog.show(getSupportFragmentManager(), "multiple_qr_dialog");
    }

    public ViewGroup getRemoteViewContainer() {
        return findViewById(R.id.layoutRemote);
    }

    public abstract void onSingleResult(QrScanDataBean data);


    public final void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_qrcode_scanning;
    }

    public int getScanType() {
        // The flags are ORed so the scanner recognises both formats.
        return HmsScanBase.QRCODE_SCAN_TYPE | HmsScanBase.DATAMATRIX_SCAN_TYPE;
    }

}
