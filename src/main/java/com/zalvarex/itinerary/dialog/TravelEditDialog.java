/*
 * Shows a tip dialog whose image sits a fixed distance below the status bar. The first tap on the
 * tip area swaps the image to a second drawable and clears its start margin; any later tap
 * dismisses the dialog. The click listener is bound through OnClickInterceptor's around advice
 * with a TravelEditBindLayoutClick closure, whose run calls bindTipClick. show stores false under
 * a per-user key, so shouldShowEditTip returns true only until the dialog has been shown once for
 * that user id.
 */
package com.zalvarex.itinerary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.library.util.MmkvStore;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.itinerary.R;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import app.ui.DensityUtil;

public class TravelEditDialog extends Dialog {

    public static JoinPoint.StaticPart tipClickStaticPart;

    public FrameLayout tipLayout;

    public ImageView tipImage;

    /**
     * Only zero versus nonzero matters, and only the first tap increments it, so it never goes
     * above 1 on one instance.
     */
    public int tipClickCount = 0;

    static {
        initStaticParts();
    }

    public TravelEditDialog(Context context) {
        this(context, R.style.TransparentFullScreenDialog);
    }

    public TravelEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        try {
            setContentView(R.layout.dialog_travel_edit);
            this.tipLayout = findViewById(R.id.rlTip);
            this.tipImage = findViewById(R.id.ivTip);

            //设置图片位置
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            //状态栏高度+固定偏移
            int topOffset = DensityUtil.getStatusBarHeight(context) + DensityUtil.dpToPx(context, 180.0F);
            // Only the top and right margins are set; left and bottom stay 0. For example, with a
            // 72 px status bar and 180 dp converting to 540 px, the top margin is 612 px.
            int rightSpace = DensityUtil.dpToPx(context, 10.0F);
            params.setMargins(0, topOffset, rightSpace, 0);
            // These params are MarginLayoutParams, which keeps the cast in onTipClick valid.
            tipImage.setLayoutParams(params);

            // setOnClickListener call is routed through the click-tracking aspect
            FrameLayout layout = tipLayout;
            View.OnClickListener tipClickListener = this::onTipClick;
            JoinPoint joinPoint = Factory.makeJP(tipClickStaticPart, this, layout, tipClickListener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            // Slot order must match the casts in TravelEditBindLayoutClick.run: dialog, layout,
            // listener, JoinPoint.
            Object[] state = {this, layout, tipClickListener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new TravelEditBindLayoutClick(state).linkClosureAndJoinPoint(4113), layout, tipClickListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void initStaticParts() {
        Factory factory = new Factory("TravelEditDialog.java", TravelEditDialog.class);
        // A single static part for FrameLayout.setOnClickListener(View.OnClickListener) returning
        // void, built before any constructor reads it.
        tipClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.FrameLayout", "android.view.View$OnClickListener", "l",
                "", "void"), 35);
    }

    public static final void bindTipClick(TravelEditDialog dialog, FrameLayout tv, View.OnClickListener tipClickListener, JoinPoint joinPoint) {
        tv.setOnClickListener(tipClickListener);
    }

    public final void onTipClick(View view) {
        if (tipClickCount == 0) {//设置图片为删除的提示图
            tipImage.setImageResource(R.drawable.img_travel_edit_delete);

            ((ViewGroup.MarginLayoutParams)tipImage.getLayoutParams()).setMarginStart(0);

            // The count is raised only on this branch, so the second tap always takes the dismiss
            // path.
            tipClickCount++;
        } else {//直接关闭对话框
            dismiss();
        }
    }

    @Override
    public void show() {
        // The flag is written before the dialog appears, so it is cleared even if the user never
        // taps the tip.
        MmkvStore.getInstance().putBoolean(ServiceHelper.getUserId2(), "KEY_FIRST_EDIT_ITINERARY_DIALOG", false);
        super.show();
    }

    public static boolean shouldShowEditTip() {
        // A missing key yields true, so a user id that has never had the dialog shown gets true.
        return MmkvStore.getInstance().getBoolean(ServiceHelper.getUserId2(), "KEY_FIRST_EDIT_ITINERARY_DIALOG", true);
    }

    // rethrows what the aspect call throws without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
