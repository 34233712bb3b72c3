/*
 * A bottom panel dialog whose visible size is the height of dragLayout, changed by finger drags
 * and by animations. onCreateView inflates the shared layout and runs setupContent, which computes
 * the height limits, starts at height 0, adds the subclass content and attaches a touch listener
 * to the root; onStart then grows the panel to collapsedY and fades in the dim layer. While
 * dragging, the height follows the finger, clamped between collapsedY and expandedY. On release it
 * snaps to one end by fling velocity, by the nearer end, or by a tap toggle. dismiss() shrinks the
 * height to 0 before closing, and currentY, animator and velocityTracker are shared by all
 * listeners and animations.
 */
package com.base.library.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import app.ui.DensityUtil;

import com.base.library.R;
import com.base.library.databinding.BaseDialogBottomDragBinding;
import com.base.library.util.LogUtils;

/**
 * currentY, collapsedY and expandedY are heights in pixels of dragLayout, not screen coordinates,
 * so a larger value shows more of the panel and 0 hides it.
 */
public abstract class BaseBottomDragFragment extends BaseDialogFragment {
    private static final String TAG = "BaseBottomDragFragment";

    /**
     * Set to true when the close animation starts and never cleared here, so later dismiss() calls
     * are ignored.
     */
    public boolean isDismissing = false;
    /**
     * Shared by the root and handle listeners; obtained on the first touch event and recycled and
     * nulled at the end of each gesture.
     */
    public VelocityTracker velocityTracker;
    /**
     * Holds only the snap animation from animateTo; the close animation in animateDismiss lives in
     * a local variable instead.
     */
    public ValueAnimator animator;
    /**
     * Pixels per second; initMetrics sets it to half the system minimum, so gentler flicks still
     * count as flings.
     */
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public int touchSlop;
    // 当前面板高度
    public int currentY;
    // 折叠时的面板高度
    public int collapsedY;
    // 展开时的面板高度
    public int expandedY;

    /**
     * Set in onCreateView; every method that sizes or animates the panel reads it, so none of them
     * may run before the view is created.
     */
    public BaseDialogBottomDragBinding binding;

    /**
     * 计算折叠状态下面板的高度
     */
    public abstract int computeCollapsedOffset();

    /**
     * 创建内容视图扩展点。
     *
     * @return 返回你要展示的内容 View；未添加到容器时由框架添加，返回 null 则不添加。
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    /**
     * 立即更新拖拽布局的高度来控制显示大小
     */
    public void setPanelHeight(int height) {
        ViewGroup.LayoutParams params = binding.dragLayout.getLayoutParams();
        if (params != null) {
            params.height = height;
            binding.dragLayout.setLayoutParams(params);
        }
    }

    @Override
    public void dismiss() {
        // A second call while the panel is shrinking returns here, so the close animation and
        // dismissAllowingStateLoss start only once.
        if (isDismissing) {
            return;
        }
        animateDismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call is made for its window setup (transparent, edge to edge); the view it
        // returns is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_bottom_drag, container, false);
        setupContent(inflater, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A height of 0 means the panel has not been shown yet, so the entrance runs once; a later
        // onStart finds the stored height and leaves the panel as it is.
        if (currentY == 0) {
            // 初始时折叠显示
            animateTo(0, collapsedY);
            // 使用动画设置透明度
            binding.dragView.setAlpha(0f);
            binding.dragView.animate()
                    .alpha(0.52f)
                    .setDuration(300)
                    .start();
        }
    }

    public final void setupContent(LayoutInflater inflater, Bundle savedInstanceState) {
        initMetrics();
        // 初始时显示 0
        setPanelHeight(0);
        currentY = 0;

        // 交由子类生成内容 View，尚未添加到容器时在此添加
        View customContent = createContentView(inflater, binding.dialogContent, savedInstanceState);
        // A subclass may attach the view to the parent itself; adding a view that already has a
        // parent would throw, hence the check.
        if (customContent != null && customContent.getParent() == null) {
            binding.dialogContent.addView(customContent);
        }

        // 监听根布局触摸事件（拖拽与轻点）
        binding.dialogRoot.setOnTouchListener(new BottomDragTouchListener(true));
    }

    /**
     * The handle listener is built with false, so a quick tap on it does not toggle the panel;
     * because it returns true on down, it takes the whole gesture.
     */
    public void setupDragTouch(View dragHandle) {
        if (dragHandle == null) {
            return;
        }
        // 将拖拽触摸挂到指定拖拽手柄（如标题）上，只响应拖拽不响应点击
        dragHandle.setOnTouchListener(new BottomDragTouchListener(false));
    }

    public class BottomDragTouchListener implements View.OnTouchListener {
        public float downX, downY;
        public int downHeight;
        public long downTime;
        public boolean canClickToDismiss;

        public BottomDragTouchListener(boolean canClickToDismiss) {
            this.canClickToDismiss = canClickToDismiss;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 维护速度追踪器
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            // The copy carries raw screen coordinates, because coordinates local to the view would
            // shift as that view moves with the resizing panel; the original event is left
            // unchanged.
            MotionEvent curEvent = MotionEvent.obtain(event);
            curEvent.setLocation(event.getRawX(), event.getRawY());
            velocityTracker.addMovement(curEvent);
            curEvent.recycle();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stopping a running snap lets the finger take over from the height now on
                    // screen.
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    downTime = System.currentTimeMillis();
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downHeight = binding.dragLayout.getLayoutParams().height;
                    // Returning true on down is what keeps the move and up events coming to this
                    // listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Example: downHeight 800 and a finger moving from y 1500 to 1300 give dy 200
                    // and a target of 1000. With collapsedY 600 and expandedY 1600 the height
                    // stays 1000, while a target of 1700 would stop at 1600.
                    float dy = downY - event.getRawY();
                    int target = (int) (downHeight + dy); // 以视图顶部为参考，手指上移增加高度
                    currentY = Math.max(collapsedY, Math.min(target, expandedY));
                    setPanelHeight(currentY);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float endX = event.getRawX();
                    float endY = event.getRawY();

                    long duration = System.currentTimeMillis() - downTime;
                    float deltaX = Math.abs(endX - downX);
                    float deltaY = Math.abs(endY - downY);
                    // A tap is under 200 ms and under touchSlop on both axes, and counts only on a
                    // listener built with true; for example, 150 ms with 3 px of travel toggles,
                    // but 250 ms does not.
                    if (duration < 200 && deltaX < touchSlop && deltaY < touchSlop && canClickToDismiss) {
                        // 轻点根布局，在折叠与展开之间切换
                        settle();
                    } else {
                        // A unit of 1000 gives pixels per second, capped at maxFlingVelocity;
                        // moving the finger up gives a negative value.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float yVelocity = velocityTracker.getYVelocity();
                        handleActionUp(yVelocity);
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    return true;
            }
            return false;
        }
    }

    /**
     * expandedY is the screen height from DensityUtil minus the pixel value it returns for 130 dp;
     * for example, 2000 px minus 390 px gives 1610.
     */
    public final void initMetrics() {
        // 展开高度为屏幕高度减去 130dp
        expandedY = DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dpToPx(getActivity(), 130f);
        // This runs before createContentView in setupContent, so the subclass cannot measure its
        // content view here.
        collapsedY = computeCollapsedOffset();
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() / 2;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public final void handleActionUp(float velocity) {
        LogUtils.infoWithTag(TAG, "handleActionUp: velocityY = " + velocity);
        // Example with collapsedY 600 and expandedY 1600: a fast release chooses by direction
        // alone. A slow one compares with mid 1100, so 1100 expands and 1099 collapses.
        if (Math.abs(velocity) > minFlingVelocity) {
            if (velocity < 0f) {
                // 上滑 -> 展开
                animateTo(currentY, expandedY);
            } else {
                // 下滑 -> 折叠
                animateTo(currentY, collapsedY);
            }
        } else {
            // 速度不足，看当前高度更接近哪个端点
            int mid = (collapsedY + expandedY) / 2;
            if (currentY >= mid) {
                animateTo(currentY, expandedY);
            } else {
                animateTo(currentY, collapsedY);
            }
        }
    }

    public void animateTo(int from, int to) {
        // Equal ends return before any running animation is cancelled; in onStart this happens
        // when collapsedY is 0.
        if (from == to) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        // Each frame updates currentY as well as the height, so an interrupting touch or dismiss
        // starts from the visible size.
        animator.addUpdateListener(this::updateSettleFrame);
        animator.start();
    }

    public final void updateSettleFrame(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        currentY = value;
        setPanelHeight(value);
    }

    public final void settle() {
        // With collapsedY 600, a height above 650 collapses and anything up to 650 expands, so a
        // tap opens a collapsed panel and closes an opened one.
        if (currentY > collapsedY + 50) {
            animateTo(currentY, collapsedY);
        } else {
            animateTo(currentY, expandedY);
        }
    }

    public void animateDismiss() {
        isDismissing = true;
        if (animator != null) {
            animator.cancel();
        }
        int start = currentY; // 高度从当前高度缩回到0
        int end = 0;
        // Kept local rather than in animator, so neither animateTo nor a touch down cancels it.
        ValueAnimator dismissAnimator = ValueAnimator.ofInt(start, end);
        dismissAnimator.setDuration(300);
        dismissAnimator.addUpdateListener(this::updateDismissFrame);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Closes the dialog directly instead of calling dismiss(), which would return
                // early because isDismissing is already true.
                dismissAllowingStateLoss();
            }
        });

        // 处理背景逐渐消失的动画
        binding.dragView.animate()
                .alpha(0f)
                .setDuration(300)
                .start();

        dismissAnimator.start();
    }

    public final void updateDismissFrame(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        currentY = value;
        setPanelHeight(value);
    }
}
