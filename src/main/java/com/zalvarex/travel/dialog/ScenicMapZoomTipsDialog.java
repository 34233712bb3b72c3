/*
 * Shows a non-cancelable tip dialog on the scenic map whose only way out is its confirm text. The
 * constructor calls initView, which sets the data-binding layout, forbids cancelling and installs
 * the confirm listener. The listener goes through OnClickInterceptor, using a join point built
 * from the static confirmClickPart, and bindTextClick holds the plain setOnClickListener call.
 * Throwables from that path are rethrown unchanged through sneakyThrow.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicMapZoomTipsBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 景区地图缩放提示: shown once per user on the scenic map page, closed with its confirm text.
 */
public class ScenicMapZoomTipsDialog extends ContextDataBindingDialog {

    public static JoinPoint.StaticPart confirmClickPart;

    static {
        Factory factory = new Factory("ScenicMapZoomTipsDialog.java", ScenicMapZoomTipsDialog.class);
        confirmClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener",
                "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 30);
    }

    public ScenicMapZoomTipsDialog(Context context) {
        super(context);
        initView();
    }

    public static final void bindTextClick(ScenicMapZoomTipsDialog dialog, TextView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public final void initView() {
        setDataBindingContent(R.layout.travel_dialog_scenic_map_zoom_tips, null, 0);
        // Back presses and outside taps don't close the dialog, so the dismiss in the confirm
        // listener below is the only exit.
        setCancelable(false);
        try {
            // The binding read here comes from the layout set just above, so these two calls must
            // stay in this order.
            TextView confirm = ((TravelDialogScenicMapZoomTipsBinding) getBinding()).tvConfirm;
            View.OnClickListener listener = v -> dismiss();
            JoinPoint joinPoint = Factory.makeJP(confirmClickPart, this, confirm, listener);
            OnClickInterceptor.aspectOf().aroundViewSetOnClickListener(
                    new ScenicMapZoomTipsTextClosure(new Object[]{this, confirm, listener, joinPoint}).linkClosureAndJoinPoint(4113), confirm, listener);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased;
     * initView therefore needs no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
