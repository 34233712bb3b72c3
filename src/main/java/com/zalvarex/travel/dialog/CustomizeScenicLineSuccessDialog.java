/*
 * Shows a bottom-sheet style dialog fragment that hosts a ScenicLineFragment after a scenic route
 * has been planned, sliding the panel up on show and down before removal. onCreateView inflates
 * the binding, and onViewCreated then calls showScenicLineFragment, which needs both the binding
 * and the fragment arguments. The child fragment's select and change callbacks are forwarded to
 * listeners set on this dialog, and all of them except onScenicClicked then close the dialog. The
 * close button, the forwarded callbacks and dismiss() all end in dismissWithAnimation, where the
 * dismissing flag allows only one exit animation.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.model.LatLng;
import app.ui.DensityUtil;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.MmkvStore;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogCustomizeScenicLineSuccessBinding;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.fragment.ScenicLineFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 定制景区路线成功后展示路线选择的弹窗
 */
public class CustomizeScenicLineSuccessDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView; every animation and view lookup below reads it, so those must run after
     * inflation.
     */
    public TravelDialogCustomizeScenicLineSuccessBinding binding;
    public ScenicLineFragment.OnSelectLineListener selectLineListener;
    public ScenicLineFragment.OnChangeLineListener changeLineListener;
    /**
     * Stops repeated close requests during the 250 ms exit from starting a second animation; it is
     * never reset, so an instance closes once.
     */
    public boolean dismissing = false;

    static {
        // Builds the static join-point description before any instance registers its close-button
        // listener.
        initJoinPoints();
    }

    /**
     * Reads and records a per-user flag so the child fragment gets isAutoInstructions true only on
     * its first showing for that user, then adds the child, plays the entry animation, wires the
     * close button and sets the title.
     */
    private void showScenicLineFragment() {
        try {
            // The flag is stored under the current user id, and a missing value reads as false,
            // meaning the instructions have not been shown yet.
            boolean hasShown = MmkvStore.getInstance().getBoolean(ServiceHelper.getUserId2(), "KEY_SCENIC_LINE_FRAGMENT_AUTO_INSTRUCTIONS", false);
            if (!hasShown) {
                // Written before the fragment is added, so the next opening sees true even if this
                // one is closed at once.
                MmkvStore.getInstance().putBoolean(ServiceHelper.getUserId2(), "KEY_SCENIC_LINE_FRAGMENT_AUTO_INSTRUCTIONS", true);
            }
            ScenicLineFragment scenicLineFragment = new ScenicLineFragment();
            // The dialog's own arguments bundle is changed and then shared with the child, so the
            // child sees lineName and any other caller keys plus this flag. Example: first open
            // gives hasShown false and isAutoInstructions true; later opens give false.
            getArguments().putBoolean("isAutoInstructions", !hasShown);
            scenicLineFragment.setArguments(getArguments());
            scenicLineFragment.setOnSelectLineListener(new ScenicLineFragment.OnSelectLineListener() {
                @Override
                public void onScenicClicked(String scenicId, String scenicName, LatLng position) {
                    // Scenic taps are forwarded without closing, so the route list stays visible.
                    if (selectLineListener != null) {
                        selectLineListener.onScenicClicked(scenicId, scenicName, position);
                    }
                }

                @Override
                public void onNavigateRequested(ScenicLineData scenicLineData, boolean isAutoNavi) {
                    if (selectLineListener != null) {
                        selectLineListener.onNavigateRequested(scenicLineData, isAutoNavi);
                    }
                    // The listener runs first, so it gets the chosen line before the exit
                    // animation starts.
                    dismiss();
                }
            });
            scenicLineFragment.setOnChangeLineListener(new ScenicLineFragment.OnChangeLineListener() {
                @Override
                public void onLineChanged(String lineLabel) {
                    if (changeLineListener != null) {
                        changeLineListener.onLineChanged(lineLabel);
                    }
                    // Changing or customizing the line also ends this dialog's part, so it closes
                    // after forwarding.
                    dismiss();
                }

                @Override
                public void onCustomizeRequested(String lineLabel) {
                    if (changeLineListener != null) {
                        changeLineListener.onCustomizeRequested(lineLabel);
                    }
                    dismiss();
                }
            });
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost of the transaction not being restored.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, scenicLineFragment)
                    .commitAllowingStateLoss();
            showWithAnimation();
            // setOnClickListener goes through the click-tracking aspect
            ImageView closeButton = binding.closeButton;
            View.OnClickListener closeListener = this::onCloseClicked;
            // The join point pairs the static call-site description with this dialog, the button
            // and the listener; the OnClickInterceptor aspect receives it together with a closure
            // holding the same four values.
            JoinPoint joinPoint = Factory.makeJP(closeClickJoinPoint, this, closeButton, closeListener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] closureArgs = {this, closeButton, closeListener, joinPoint};
            interceptor.aroundViewSetOnClickListener(new CustomizeScenicLineSuccessDialogImageClickAdapter(closureArgs).linkClosureAndJoinPoint(4113), closeButton, closeListener);
            String lineName = getArguments().getString("lineName");
            // When StringUtils.isEmpty reports the name empty, the plain title is kept; otherwise
            // the name follows a hyphen, so lineName "A" gives 已为您规划路线-A.
            if (StringUtils.isEmpty(lineName)) {
                binding.titleText.setText("已为您规划路线");
            } else {
                binding.titleText.setText("已为您规划路线" + "-" + lineName);
            }
        } catch (Throwable throwable) {
            // Lets any throwable from the block, checked ones included, propagate unchanged and
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Static description of the close button's setOnClickListener call site, filled once by
     * initJoinPoints.
     */
    public static JoinPoint.StaticPart closeClickJoinPoint;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("CustomizeScenicLineSuccessDialog.java", CustomizeScenicLineSuccessDialog.class);
        closeClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 95);
    }

    private void onCloseClicked(View view) {
        dismissWithAnimation();
    }

    /**
     * Makes the bare setOnClickListener call; the dialog and join-point arguments are not read.
     */
    public static final void applyCloseClickListener(CustomizeScenicLineSuccessDialog customizeScenicLineSuccessDialog, ImageView imageView, View.OnClickListener onClickListener, JoinPoint describable) {
        imageView.setOnClickListener(onClickListener);
    }

    /**
     * Sends every dismiss, including those from the child's callbacks, through the exit animation.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    /**
     * Slides dialogLayout from its current y down to the screen height while fading the background
     * out over 250 ms, and only then removes the fragment.
     */
    public void dismissWithAnimation() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(binding.dialogLayout, "y", binding.dialogLayout.getY(), DensityUtil.getScreenHeight(getActivity())))
                .with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 1, 0));
        set.setDuration(250);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The state-loss variant keeps a dismissal after onSaveInstanceState from
                // throwing.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel also removes the fragment, so an interrupted animation still closes the
                // dialog.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Starts dialogLayout one screen height down, off screen, and moves it to y 0 while the
     * background fades in, matching the 250 ms exit.
     */
    public final void showWithAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(binding.dialogLayout, "y", DensityUtil.getScreenHeight(getActivity()), 0))
                .with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0, 1));
        set.setDuration(250);
        set.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class result is discarded; the data-binding root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_customize_scenic_line_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is set when the child fragment and the animation use
        // it.
        showScenicLineFragment();
    }

    public void setOnSelectLineListener(ScenicLineFragment.OnSelectLineListener selectLineListener) {
        this.selectLineListener = selectLineListener;
    }

    public void setOnChangeLineListener(ScenicLineFragment.OnChangeLineListener changeLineListener) {
        this.changeLineListener = changeLineListener;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape as if unchecked; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
