/*
 * BottomSheetBehavior that collapses the sheet when a downward drag ends, either from the
 * half-expanded state or from the expanded state once the sheet sits below the half-expanded line.
 * The state at the start of a gesture is stored in startedState, by onInterceptTouchEvent on
 * ACTION_DOWN and by onStartNestedScroll. Two paths decide what happens. onStopNestedScroll uses
 * the last nested pre-scroll dy when scrolling content drags the sheet, and onTouchEvent uses
 * VelocityTracker on a direct drag. isNestedScrolling keeps the touch path out while a nested
 * scroll is active.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/***
 *直接下拉收起 BottomSheet 的功能。该类通过监听触摸事件和滚动状态，在满足特定条件时调整 BottomSheet
 * 的状态，使其能够更好地响应用户的交互操作。
 */
public class FixedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Last dy seen in onNestedPreScroll; a negative value means the last step moved the finger
     * downward.
     */
    private int lastDy = 0;
    /**
     * State at the start of the current gesture; compared with HALF_EXPANDED and EXPANDED when the
     * gesture ends.
     */
    private int startedState = BottomSheetBehavior.STATE_COLLAPSED;
    private VelocityTracker velocityTracker;
    private float minFlingVelocity;//检测用户抛出手势的最小速度。
    private boolean isNestedScrolling = false;//一个标志位，指示是否正在进行嵌套滚动。

    public FixedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Threshold in pixels per second, scaled to the screen density.
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    private void addVelocityTracker(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();//检测用户抛出手势的速度
        velocityTracker.addMovement(event);//提供的对象来监听用户的手势动作。
    }

    /**
     * 用于获取与指定视图相关联的 FixedBottomSheetBehavior 实例。通过这个方法，
     * 你可以访问该 FixedBottomSheetBehavior 实例，进而对其进行操作。
     */
    @NonNull
    public static <V extends View> FixedBottomSheetBehavior<V> from(@NonNull V view) {
        // Throws IllegalArgumentException if the view is not a CoordinatorLayout child or if its
        // behavior is of another type.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) { //判断获取的布局参数是否有效
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        //检查布局参数中是否关联了 FixedBottomSheetBehavior 实例。
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof FixedBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with FixedBottomSheetBehavior");
        }

        //返回与该视图关联的 FixedBottomSheetBehavior 实例,并被转换为 FixedBottomSheetBehavior<V> 类型，允许你在后续操作中使用该类型的方法和属性。
        return (FixedBottomSheetBehavior<V>) behavior;
    }

    /**
     * 用于回收 velocityTracker 实例并将其引用设置为 null。
     * 这是确保资源管理的一种做法，以提高性能并防止内存泄漏。
     */
    private void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle(); // 回收该对象
            velocityTracker = null;    // 清空引用
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Each new gesture records its starting state and drops velocity samples from the previous
        // gesture before this event is added.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startedState = getState();//获取底部抽屉的当前状态
            resetVelocityTracker();                                                                                                 //检查存在则安全清除
        }
        addVelocityTracker(event); // 添加触摸事件
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /**
     * CoordinatorLayout.Behavior的特定的生命周期回调函数，主要用来处理子布局和父布局之间的嵌套滚动。
     * @param dx    水平方向的滚动量
     * @param dy    垂直方向的滚动量
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        lastDy = dy;
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * 该回调方法在子视图开始嵌套滚动时被调用。在这个方法中，您可以决定是否响应该嵌套滚动事件。
     * 这允许在视图需要处理特定滚动（如水平或垂直）时选择性地进行处理。
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        startedState = getState();
        // Cleared so that a dy left over from an earlier scroll cannot trigger a collapse.
        lastDy = 0;
        isNestedScrolling = true;
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * 在子视图停止嵌套滚动时被调用。传入的type参数用于标识滚动的结束原因。
     * 如果type为ViewCompat.TYPE_TOUCH，表示滚动是由于触摸事件引起的。
     * 通过检查type和状态变量startedState，可以在适当的情况下调整底部表单的状态。
     * 一旦嵌套滚动结束，将isNestedScrolling设置为false，以表明当前没有进行嵌套滚动。
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // Only a last pre-scroll step with dy below -12 counts as the downward drag that
            // collapses the sheet.
            if (startedState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastDy < -12) {
                setState(STATE_COLLAPSED);
                isNestedScrolling = false;
                // On these early-return paths the base onStopNestedScroll is not called.
                return;
            } else if (startedState == BottomSheetBehavior.STATE_EXPANDED && lastDy < -12) {
                // For example, a 2000-pixel parent with ratio 0.5 gives 1000, so a sheet whose top
                // is at 1200 collapses, while one at 800 falls through to the base handling.
                int offset = (int) (coordinatorLayout.getHeight() * (1F - getHalfExpandedRatio()));// 由比例构造出 CoordinatorLayout 中 View 的对应坐标，从而与 View.getTop 进行比较判断
                if (child.getTop() > offset) {
                    setState(BottomSheetBehavior.STATE_COLLAPSED);
                    isNestedScrolling = false;
                    return;
                }
            }
        }
        // Non-touch scrolls, other starting states and smaller drags all reach the base handling.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        isNestedScrolling = false;
    }

    /**
     * 在触摸事件到达底部表单时被调用。当触摸动作完成（无论是抬起还是取消）时，方法将进行相关的判断和状态更新。
     * 检查是否不是嵌套滚动：只有在非嵌套滚动的情况下，才会执行后续的处理。
     * 获取当前的速度检测器（velocityTracker）并计算当前速度。计算当前速度，基于 1000 毫秒的时间间隔。
     * 检测 Y 轴的滑动速度是否大于设定的最小滑动速度（minFlingVelocity）。如果大于，说明用户正在快速滑动。
     * 检查当前状态是否为展开状态或半展开状态，并根据条件调整底部Fixed的状态。
     * 如果用户快速滑动，并且当前状态是半展开状态，设置状态为收起。
     * 如果当前状态是展开状态，计算半展开偏移量，如果当前顶部位置超过该偏移量，则设置状态为收起。
     * 无论操作结果如何，最后都重置速度检测器。
     */
    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        addVelocityTracker(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // A nested scroll in progress is left to onStopNestedScroll, so the two paths do not
            // both act on one gesture.
            if (!isNestedScrolling && velocityTracker != null) {
                // Velocity is in pixels per second; a positive Y value is a downward fling.
                velocityTracker.computeCurrentVelocity(1000);
                if (velocityTracker.getYVelocity() > minFlingVelocity) {
                    if (startedState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        setState(BottomSheetBehavior.STATE_COLLAPSED);
                        resetVelocityTracker();
                        // Returning true consumes the release, so the base behavior does not
                        // handle it.
                        return true;
                    } else if (startedState == BottomSheetBehavior.STATE_EXPANDED) {
                        int offset = (int) (parent.getHeight() * (1F - getHalfExpandedRatio()));
                        if (child.getTop() > offset) {
                            setState(BottomSheetBehavior.STATE_COLLAPSED);
                            resetVelocityTracker();
                            return true;
                        }
                    }
                }

            }
            // Every release or cancel clears the tracker, whether or not the sheet collapsed.
            resetVelocityTracker();
        }
        return super.onTouchEvent(parent, child, event);
    }

}
