/*
 * A bottom dialog that shows a title and body text above a close button. initViews copies the
 * title and content fields into their views, so both must be assigned before it runs. The close
 * listener is registered through OnClickInterceptor with a closure that proceeds to
 * bindCloseClick, and a click dismisses the dialog. The content area is clipped to an outline that
 * rounds only its top corners.
 */
package com.zalvarex.travel.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.ui.DensityUtil;

import com.base.library.base.BaseBottomDialog;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.widget.TintImageView;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogBottomTipsBinding;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TipsBottomDialog extends BaseBottomDialog<TravelDialogBottomTipsBinding> {

    /**
     * Built once in the static initializer and used by Factory.makeJP when the close listener is
     * registered.
     */
    public static JoinPoint.StaticPart closeClickPart;

    public String title;
    public String content;

    static {
        initStaticParts();
    }

    /**
     * Because it is protected, only subclasses or code in this package can construct the dialog.
     */
    protected TipsBottomDialog(Context context) {
        super(context);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TipsBottomDialog.java", TipsBottomDialog.class);
        closeClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView",
                "android.view.View$OnClickListener", "", "", "void"), 34);
    }

    // Body that the click interceptor proceeds to for the close button
    public static final void bindCloseClick(TipsBottomDialog dialog, TintImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.travel_dialog_bottom_tips;
    }

    @Override
    public void initViews() {
        try {
            // The text is copied once here, so changing title or content afterwards does not
            // update the views.
            binding.titleText.setText(title);
            binding.tipsText.setText(content);

            TintImageView closeButton = binding.closeButton;
            View.OnClickListener listener = v -> onCloseClick(v);
            JoinPoint joinPoint = Factory.makeJP(closeClickPart, this, closeButton, listener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // The closure casts these slots in this order: dialog, close button, listener, join
            // point.
            Object[] state = {this, closeButton, listener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new TipsBottomDialogTintImageClickAdapter(state).linkClosureAndJoinPoint(4113), closeButton, listener);

            //圆角
            binding.dataLayout.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int cornerRadius = DensityUtil.dpToPx(hostActivity, 20.0F);
                    // The rectangle extends cornerRadius below the view, so the bottom corners
                    // fall outside it. Only the top corners show as rounded, e.g. with a 20dp
                    // radius.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius , cornerRadius);
                }
            });
            // Without clipToOutline, the outline would only shape the shadow and would not clip
            // the view's contents.
            binding.dataLayout.setClipToOutline(true);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the Throwable unchanged and unwrapped, so callers are not forced to declare or
        // catch checked exceptions.
        throw (T) thrown;
    }
}
