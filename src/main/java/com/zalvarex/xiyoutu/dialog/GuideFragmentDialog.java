/*
 * Shows a three-step first-run guide as a dialog fragment; each step is an image with its own size
 * and position. onCreateView inflates the binding before initPages builds the steps and shows the
 * first one, because initPages uses the binding. Each tap on the root view advances pageIndex, and
 * after the last step the dialog dismisses itself. showIfFirstTime and dismiss both post
 * BUS_GUIDE_DIALOG_SHOWING, so listeners hear it whether the guide is skipped or closed.
 */
package com.zalvarex.xiyoutu.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.LiveDataBus;
import com.base.library.util.MmkvStore;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.databinding.DialogFragmentGuideBinding;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.DensityUtil;

/**
 * App首次使用引导的弹框
 */
public class GuideFragmentDialog extends BaseDialogFragment {

    /**
     * Describes the setOnClickListener call made in initPages; it is built once in the static
     * block and used to create the join point handed to OnClickInterceptor.
     */
    public static JoinPoint.StaticPart clickJoinPointPart;
    public DialogFragmentGuideBinding binding;
    /**
     * Index into pages of the step on screen; it starts at 0, matching the step initPages shows.
     */
    public int pageIndex = 0;
    public List pages;

    static {
        initJoinPoints();
    }

    /**
     * Pairs a guide image with the layout params that place it. Because the class is inner, each
     * instance keeps a reference to the dialog.
     */
    public class GuidePage {
        public int imageRes;
        public FrameLayout.LayoutParams layoutParams;

        public GuidePage(int res, FrameLayout.LayoutParams params) {
            imageRes = res;
            layoutParams = params;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GuideFragmentDialog.java", GuideFragmentDialog.class);
        clickJoinPointPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "",
                "void"), 71);
    }

    private void initPages() {
        pages = new ArrayList();
        // Step one is a fixed 245 by 250 dp image on the right; step two spans the full width,
        // centred; step three sits at the bottom centre with no margins.
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                DensityUtil.dp2px(getContext(), 245.0F),
                DensityUtil.dp2px(getContext(), 250.0F));
        lp1.gravity = Gravity.RIGHT;
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        lp1.setMargins(0,
                getTopOffset(DensityUtil.dp2px(getContext(), 75.0F)),
                0,
                0);
        lp2.setMargins(0,
                getTopOffset(DensityUtil.dp2px(getContext(), 340.0F)),
                0,
                0);
        lp3.setMargins(0,
                0,
                0,
                0);
        pages.add(new GuidePage(R.mipmap.image_guide_1, lp1));
        pages.add(new GuidePage(R.mipmap.image_guide_2, lp2));
        pages.add(new GuidePage(R.mipmap.image_guide_3, lp3));

        showPage((GuidePage) pages.get(0));
        // the listener is set through the click-tracking aspect
        View root = binding.getRoot();
        View.OnClickListener listener = v -> onNextClick(v);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, root, listener);
        OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
        // The state array lists dialog, view, listener and join point in the order
        // GuideClickClosure reads them, and the closure's run ends in bindClickListener.
        Object[] state = {this, root, listener, joinPoint};
        try {
            interceptor.aroundViewSetOnClickListener(new GuideClickClosure(state).linkClosureAndJoinPoint(4113),
                    root, listener);
        } catch (Throwable throwable) {
            // The outer throw is never reached; it only lets the catch block end in a throw
            // statement.
            throw sneakyThrow(throwable);
        }
    }

    public static final void bindClickListener(GuideFragmentDialog dialog, View view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Moves a top margin up by 44 dp and down by the status bar height. For example, if 75 dp is
     * 225 px, 44 dp is 132 px and the status bar is 72 px, the margin becomes 165 px.
     */
    public final int getTopOffset(int top) {
        return top -
                DensityUtil.dp2px(getContext(), 44.0F) +
                DensityUtil.getStatusBarHeight(getContext());
    }

    public final void showPage(GuidePage n) {
        binding.guideImage.setImageResource(n.imageRes);
        binding.guideImage.setLayoutParams(n.layoutParams);
    }

    private void onNextClick(View view) {
        // With three pages, the third tap makes pageIndex 3, which is not below the size, so the
        // dialog closes instead of reading past the end.
        pageIndex++;
        if (pages.size() <= pageIndex) {
            dismiss();
        } else {
            showPage((GuidePage) pages.get(pageIndex));
        }

    }

    public static void showIfFirstTime(FragmentActivity activity) {
        // The flag is written before the dialog is shown, so the guide is not offered again even
        // if it is closed before the last step.
        boolean shown = MmkvStore.getInstance().getBoolean("GUIDE_DIALOG_RECORD", false);
        if (shown) {
            LiveDataBus.getInstance().post("BUS_GUIDE_DIALOG_SHOWING", true);
        } else {
            MmkvStore.getInstance().putBoolean("GUIDE_DIALOG_RECORD", true);
            new GuideFragmentDialog()
                    .show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void dismiss() {
        LiveDataBus.getInstance().post("BUS_GUIDE_DIALOG_SHOWING", true);
        // Plain dismiss throws once the fragment's state is saved, so in that case, or when the
        // fragment is not added, dismissAllowingStateLoss is used.
        if (isAdded() && !isStateSaved()) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_guide, container, false);
        initPages();
        return binding.getRoot();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
