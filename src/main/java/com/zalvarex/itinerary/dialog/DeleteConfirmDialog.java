/*
 * Builds a confirmation dialog with an optional message, a cancel button that dismisses it and a
 * delete button that runs a callback and then dismisses. Neither listener is attached directly.
 * For each button the constructor makes a JoinPoint from a static part prepared once in the static
 * initializer, packs it with the dialog, view and listener into a closure, and passes that closure
 * to OnClickInterceptor's around advice. The closure's run calls bindCancelClick or
 * bindDeleteClick, and only that call sets the listener. Anything thrown during construction is
 * rethrown unchanged.
 */
package com.zalvarex.itinerary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.itinerary.R;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class DeleteConfirmDialog extends Dialog {

    /**
     * Set once by initStaticParts and shared by every instance; the constructor reads them when it
     * builds each JoinPoint.
     */
    public static JoinPoint.StaticPart cancelClickStaticPart;
    public static JoinPoint.StaticPart deleteClickStaticPart;

    public TextView cancelView;
    public TextView deleteView;
    public TextView titleView;
    public String message;
    /**
     * May be null; onDeleteClick then does nothing.
     */
    public ConfirmCallback confirmCallback;

    static {
        // Runs before any constructor, so both static parts exist when the constructor passes them
        // to Factory.b.
        initStaticParts();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public DeleteConfirmDialog(Context context, String message, ConfirmCallback confirmCallback) {
        super(context, R.style.DeleteConfirmDialog);
        try {
            this.message = message;
            this.confirmCallback = confirmCallback;

            setContentView(R.layout.lauyout_delete_confirm_dialog);
            this.cancelView = findViewById(R.id.tvCancel);
            this.deleteView = findViewById(R.id.tvDelete);
            this.titleView = findViewById(R.id.tvTitle);

            // TextUtils.isEmpty is true for both null and "", so in either case the layout's own
            // title text stays.
            if (!TextUtils.isEmpty(message)) {
                titleView.setText(message);
            }

            // setOnClickListener calls are routed through the click-tracking aspect
            TextView cancel = cancelView;
            View.OnClickListener cancelClickListener = this::onCancelClick;
            JoinPoint cancelJoinPoint = Factory.makeJP(cancelClickStaticPart, this, cancel, cancelClickListener);
            OnClickInterceptor cancelInterceptor = OnClickInterceptor.aspectOf();
            // Slot order must match the casts in DeleteConfirmBindCancelClick.run: dialog, view,
            // listener, JoinPoint.
            Object[] cancelState = {this, cancel, cancelClickListener, cancelJoinPoint};
            cancelInterceptor.aroundViewSetOnClickListener(new DeleteConfirmBindCancelClick(cancelState).linkClosureAndJoinPoint(4113), cancel, cancelClickListener);

            TextView delete = deleteView;
            View.OnClickListener deleteClickListener = this::onDeleteClick;
            JoinPoint deleteJoinPoint = Factory.makeJP(deleteClickStaticPart, this, delete, deleteClickListener);
            OnClickInterceptor deleteInterceptor = OnClickInterceptor.aspectOf();
            Object[] deleteState = {this, delete, deleteClickListener, deleteJoinPoint};
            deleteInterceptor.aroundViewSetOnClickListener(new DeleteConfirmBindDeleteClick(deleteState).linkClosureAndJoinPoint(4113), delete, deleteClickListener);
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw in front of it satisfies the compiler and keeps
            // the thrown object unwrapped.
            throw rethrow(throwable);
        }
    }

    public static void initStaticParts() {
        Factory factory = new Factory("DeleteConfirmDialog.java", DeleteConfirmDialog.class);
        // Both static parts carry the same signature,
        // TextView.setOnClickListener(View.OnClickListener) returning void, and differ only in
        // their last argument.
        cancelClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 30);
        deleteClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "",
                "void"), 31);
    }

    /**
     * Reached only when the advice runs the closure; this is the one place where the cancel
     * listener is actually registered.
     */
    public static final void bindCancelClick(DeleteConfirmDialog dialog, TextView tv, View.OnClickListener cancelClickListener, JoinPoint joinPoint) {
        tv.setOnClickListener(cancelClickListener);
    }

    public static final void bindDeleteClick(DeleteConfirmDialog dialog, TextView tv, View.OnClickListener deleteClickListener, JoinPoint joinPoint) {
        tv.setOnClickListener(deleteClickListener);
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onDeleteClick(View view) {
        // With no callback, a tap on delete neither confirms nor dismisses, so the dialog stays
        // open.
        if (null != confirmCallback) {
            confirmCallback.onConfirm();
            dismiss();
        }
    }

    // rethrows what the aspect call throws without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
