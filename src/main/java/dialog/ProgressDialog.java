package dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.objscan.R;
import com.zalvarex.objscan.databinding.ObjscanDialogProgressBarBinding;

/**
 * Upload progress dialog of the object scanner: a bar with the percentage in its tips line and a
 * cancel row. setProgress jumps to a value, updateProgress moves the bar there over the given
 * time. Cancelling tells the callback and closes the dialog; back does not close it.
 */
public class ProgressDialog extends Dialog {

    public interface CancelCallback {
        void onCancel();
    }

    public final ObjscanDialogProgressBarBinding binding;
    public CancelCallback cancelCallback;
    public ValueAnimator animator;

    public ProgressDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.objscan_dialog_progress_bar, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.progressBar.setMax(100);
        // The bar only shows progress; it is not dragged.
        binding.progressBar.setEnabled(false);
        binding.llCancel.setOnClickListener(this::onCancelClick);
        showValue(0);
    }

    public void setOnCancelDialogListener(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setProgress(int progress) {
        stopAnimation();
        showValue(progress);
    }

    /**
     * Moves the bar from where it stands to progress over durationMs (a value below the current
     * one is shown at once).
     */
    public void updateProgress(int progress, int durationMs) {
        stopAnimation();
        int from = binding.progressBar.getProgress();
        if (progress <= from || durationMs <= 0) {
            showValue(progress);
            return;
        }
        animator = ValueAnimator.ofInt(from, progress);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> showValue((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    public void showValue(int progress) {
        int value = Math.max(0, Math.min(100, progress));
        binding.progressBar.setProgress(value);
        binding.tvTips.setText("正在识别 " + value + "%");
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void onCancelClick(View view) {
        stopAnimation();
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        stopAnimation();
        super.dismiss();
    }
}
