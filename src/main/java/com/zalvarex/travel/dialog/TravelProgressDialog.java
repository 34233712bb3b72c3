/*
 * Cancelable progress dialog with a message text and a bar. The bar is set either at once or by an
 * accelerating animation, and both paths scale their input by 10.
 */
package com.zalvarex.travel.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AccelerateInterpolator;

import com.base.library.dialog.ContextDataBindingDialog;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogProgressBinding;

public class TravelProgressDialog extends ContextDataBindingDialog {

    public ValueAnimator animator;

    public TravelProgressDialog(Context context){
        super(context);
        setDataBindingContent(R.layout.travel_dialog_progress,null,0);
        setCancelable(true);
    }

    /**
     * Animates from the bar's current value to progress×10; for example, 30 gives 300. Any running
     * animator is cancelled first, so only one updates the bar.
     */
    public void animateToProgress(int progress){
        if(animator != null){
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofInt(((TravelDialogProgressBinding) getBinding()).progressBar.getProgress(), progress*10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ((TravelDialogProgressBinding) getBinding()).progressBar.setProgress(value);
            }
        });

        // The duration is fixed at 1500 ms, unlike MuseumCameraProgressDialog, which takes it as
        // an argument.
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Cancelling first keeps a running animation from overwriting this value.
     */
    public void setProgressImmediately(int progress){
        if(animator!=null){
            animator.cancel();
            animator = null;
        }
        ((TravelDialogProgressBinding) getBinding()).progressBar.setProgress(progress*10);
    }

    public void setMessage(String msg){
        ((TravelDialogProgressBinding) getBinding()).tipsText.setText(msg);
    }
}
