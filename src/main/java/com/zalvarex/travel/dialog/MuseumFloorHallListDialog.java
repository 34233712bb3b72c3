/*
 * Shows a bottom dialog fragment that lists museum halls in a RecyclerView and reports the hall
 * the user picks. Callers must set the list with setHallList and the listener with
 * setOnSelectHallListener before the view is created, because onCreateView calls initViews.
 * initViews binds hallList to the adapter and starts the entry animation straight away. Tapping a
 * row hands its tagged MuseumHallBean to the listener and closes the dialog, while tapping the
 * background or close button closes it without a selection. dismiss and the background tap go
 * through dismissWithAnimation, which slides the panel off screen before the fragment is removed.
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseDialogFragment;
import app.ui.DensityUtil;
import com.zalvarex.module.unimp.BR;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.DivisionItemDecoration;
import com.zalvarex.tarvel.databinding.TravelDialogMuseumFloorHallListBinding;
import com.zalvarex.travel.bean.MuseumHallBean;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 博物馆楼层展厅列表弹窗
 */
public class MuseumFloorHallListDialog extends BaseDialogFragment {

    /**
     * Callback for a tapped row; it receives the row view's tag cast to MuseumHallBean.
     */
    public interface MuseumHallSelectListener {
        void onHallSelected(MuseumHallBean hall);
    }


    public TravelDialogMuseumFloorHallListBinding binding;
    public MuseumHallSelectListener hallSelectListener;
    /**
     * Raw list handed straight to the adapter; its elements are bound through BR.model and read
     * back as MuseumHallBean on tap, so they must be of that type.
     */
    public List hallList;

    static {
        initJoinPoints();
    }

    /**
     * Background taps call the animated dismissal directly rather than going through dismiss.
     */
    private void onConfirmClicked(View view) {
        dismissWithAnimation();
    }

    /**
     * dismiss is overridden below, so this also animates.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Starts layoutView one screen height down and moves it to y 0 while the background fades in
     * over 250 ms.
     */
    private void showWithAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(binding.layoutView, "y", DensityUtil.getScreenHeight(getActivity()), 0))
                .with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 0, 1));
        set.setDuration(250);
        set.start();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    /**
     * Each call starts its own exit animation from the panel's current y and ends by removing the
     * fragment, whether the animation finishes or is cancelled.
     */
    public void dismissWithAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(binding.layoutView, "y", binding.layoutView.getY(), DensityUtil.getScreenHeight(getActivity())))
                .with(ObjectAnimator.ofFloat(binding.backgroundView, "alpha", 1, 0));
        set.setDuration(250);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The state-loss variant keeps a close after the host saved state from throwing.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Called from onCreateView after inflation, so binding is set but the view is not yet attached
     * when the entry animation starts.
     */
    public void initViews() {
        try {
            binding.lineList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Draws a divider between rows: the diving colour, 0.5 dp converted to pixels, and
            // default_margin passed twice.
            binding.lineList.addItemDecoration(new DivisionItemDecoration(getResources().getColor(R.color.diving), DensityUtil.dp2px(getActivity(), 0.5f), (int) getResources().getDimension(R.dimen.default_margin), (int) getResources().getDimension(R.dimen.default_margin)));
            DefaultAdapter adapter = new DefaultAdapter(getActivity());
            binding.lineList.setAdapter(adapter);
            // Each row is bound to its list element through the BR.model variable; the click
            // listener reads that element back from the tapped view's tag.
            adapter.replaceItemsWithListener(hallList, com.zalvarex.tarvel.R.layout.travel_item_dialog_museum_floor_hall_list, BR.model, new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // With no listener set, a row tap does nothing and the dialog stays open.
                    if (null != hallSelectListener) {
                        hallSelectListener.onHallSelected((MuseumHallBean) v.getTag());
                        dismiss();
                    }
                }
            });
            // setOnClickListener goes through the click-tracking aspect
            View backgroundView = binding.backgroundView;
            View.OnClickListener backgroundListener = this::onConfirmClicked;
            JoinPoint backgroundJoinPoint = Factory.makeJP(backgroundClickJoinPoint, this, backgroundView, backgroundListener);
            OnClickInterceptor backgroundInterceptor = OnClickInterceptor.aspectOf();
            Object[] backgroundClosureArgs = {this, backgroundView, backgroundListener, backgroundJoinPoint};
            // The aspect receives the background view and its listener together with a closure
            // holding the same four values.
            backgroundInterceptor.aroundViewSetOnClickListener(new MuseumFloorHallListDialogViewClickAdapter(backgroundClosureArgs).linkClosureAndJoinPoint(4113), backgroundView, backgroundListener);
            ImageView closeButton = binding.closeButton;
            View.OnClickListener closeListener = this::onCloseClicked;
            JoinPoint closeJoinPoint = Factory.makeJP(closeClickJoinPoint, this, closeButton, closeListener);
            OnClickInterceptor closeInterceptor = OnClickInterceptor.aspectOf();
            Object[] closeClosureArgs = {this, closeButton, closeListener, closeJoinPoint};
            closeInterceptor.aroundViewSetOnClickListener(new MuseumFloorHallListDialogImageClickAdapter(closeClosureArgs).linkClosureAndJoinPoint(4113), closeButton, closeListener);
            // Started last, once the adapter and both listeners are in place.
            showWithAnimation();
        } catch (Throwable throwable) {
            // Lets any throwable from the setup propagate unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Static descriptions of the two setOnClickListener call sites, built once by initJoinPoints
     * from the static block.
     */
    public static JoinPoint.StaticPart backgroundClickJoinPoint;
    public static JoinPoint.StaticPart closeClickJoinPoint;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("MuseumFloorHallListDialog.java", MuseumFloorHallListDialog.class);
        backgroundClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 69);
        closeClickJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 72);
    }

    /**
     * Makes the bare setOnClickListener call on the background; the dialog and join-point
     * arguments are not read.
     */
    public static final void applyBackgroundClickListener(MuseumFloorHallListDialog museumFloorHallListDialog, View view, View.OnClickListener onClickListener, JoinPoint describable) {
        view.setOnClickListener(onClickListener);
    }

    /**
     * Same bare registration, for the close button.
     */
    public static final void applyCloseClickListener(MuseumFloorHallListDialog museumFloorHallListDialog, ImageView imageView, View.OnClickListener onClickListener, JoinPoint describable) {
        imageView.setOnClickListener(onClickListener);
    }

    public void setOnSelectHallListener(MuseumHallSelectListener hallSelectListener) {
        this.hallSelectListener = hallSelectListener;
    }

    /**
     * Must be called before onCreateView, since initViews reads the list there.
     */
    public void setHallList(List hallList) {
        this.hallList = hallList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class result is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, com.zalvarex.tarvel.R.layout.travel_dialog_museum_floor_hall_list, container, false);
        // Views are set up here rather than in onViewCreated, so binding has to be assigned on the
        // line before.
        initViews();
        return binding.getRoot();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape as if unchecked; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
