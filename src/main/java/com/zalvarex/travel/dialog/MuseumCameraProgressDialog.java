/*
 * Progress dialog whose bar is driven by animateProgress or setProgressImmediately, both scaling
 * their input by 10. The cancel layout's listener goes through the OnClickInterceptor aspect: the
 * constructor packs dialog, layout, listener and join point into a closure, and the closure's run
 * calls bindLayoutClick. Back key and cancel clicks both end in cancel, which notifies the
 * optional listener and then dismisses.
 */
package com.zalvarex.travel.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumCameraProgressBinding;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;


public class MuseumCameraProgressDialog extends ContextDataBindingDialog {

    /**
     * Call-site description for the layout's setOnClickListener. The static initializer creates it
     * once, before any constructor can use it.
     */
    public static JoinPoint.StaticPart clickCallSite;

    public ValueAnimator animator;

    public OnCancelDialogListener cancelListener;

    static {
        initCallSites();
    }

    public MuseumCameraProgressDialog(Context context){
        super(context);
        try {
            setDataBindingContent(R.layout.travel_dialog_museum_camera_progress,null,0);
            setCancelable(true);
            LinearLayout cancelLayout = ((TravelDialogMuseumCameraProgressBinding) getBinding()).cancelLayout;
            View.OnClickListener listener = v -> onCancelClick(v);
            JoinPoint joinPoint = Factory.makeJP(clickCallSite, this, cancelLayout, listener);
            // the listener is set through the click tracking interceptor
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // Slot order must match the casts in MuseumCameraProgressDialogLayoutClickAdapter.run.
            Object[] state = {this, cancelLayout, listener, joinPoint};
            // The constructor never sets the listener itself. That happens only when the
            // interceptor runs the closure.
            interceptor.aroundViewSetOnClickListener(new MuseumCameraProgressDialogLayoutClickAdapter(state).linkClosureAndJoinPoint(4113), cancelLayout, listener);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static void initCallSites() {
        Factory factory = new Factory("MuseumCameraProgressBarDialog.java", MuseumCameraProgressDialog.class);
        clickCallSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.LinearLayout", "android.view.View$OnClickListener", "l", "", "void"), 22);
    }

    private void onCancelClick(View view) {
        cancel();
    }

    public static final void bindLayoutClick(MuseumCameraProgressDialog dialog, LinearLayout layout, View.OnClickListener listener, JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    @Override
    public void cancel() {
        // The listener runs before dismiss, both on the back key and on the cancel layout's click.
        if(cancelListener != null) cancelListener.onCancel();
        dismiss();
    }

    /**
     * Scales progress by 10 and animates from the bar's current value over duration ms,
     * accelerating. For example, progress 45 with the bar at 200 animates from 200 to 450. Any
     * running animator is cancelled first, so two never write the bar.
     */
    public void animateProgress(int progress,long duration){
        if(animator != null){
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofInt(((TravelDialogMuseumCameraProgressBinding) getBinding()).progressBar.getProgress(), progress*10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ((TravelDialogMuseumCameraProgressBinding) getBinding()).progressBar.setProgress(value);
            }
        });

        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Cancels any running animation first, or its next frame would overwrite this value.
     */
    public void setProgressImmediately(int progress){
        if(animator!=null){
            animator.cancel();
            animator = null;
        }
        ((TravelDialogMuseumCameraProgressBinding) getBinding()).progressBar.setProgress(progress*10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnCancelDialogListener{
        void onCancel();
    }

    public void setOnCancelDialogListener(OnCancelDialogListener listener){
        this.cancelListener = listener;
    }

    /**
     * T is inferred as an unchecked type at the call site, so the cast lets checked exceptions
     * pass undeclared. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
