/*
 * A horizontal row that shows a delete button when swiped left. The first child is the content,
 * the second is the button, and the row scrolls its own children by up to the button's width.
 * onInterceptTouchEvent takes the gesture once the finger moves past the touch slop, onTouchEvent
 * drags and clamps the scroll, and handleRelease picks open or close. The static mViewCache,
 * shared by every instance, holds the row last opened, so touching a different row first closes
 * that one.
 */
package com.zalvarex.itinerary.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class EditLinearLayout extends LinearLayout {

	private OnSlideListener mOnSlideListener;
	
	private int mTouchSlop; // 触摸滑动阈值
	private int mMaxScrollX; // 最大的滚动距离，也就是删除按钮的宽度
	private int mMinFlingVelocity; // 滑动速度阈值，用于判断快速滑动
	
	private View mContentView; // 内容布局
	private View mDeleteView; // 删除按钮
	
	private float mLastX; // 上次触摸事件的X坐标
	private float mInitialX; // 手指按下时的初始X坐标
	private boolean mIsDragging = false; // 标记是否正在拖动

	private VelocityTracker mVelocityTracker; // 速度跟踪器
	private ValueAnimator mAnimator; // 用于回弹动画的动画器
	
	/**
	 * Because this field is static, it outlives any single list. onDetachedFromWindow and
	 * smoothClose clear it so it does not keep pointing at a detached row.
	 */
	private static EditLinearLayout mViewCache; // 缓存当前正在展开的项

	public EditLinearLayout(Context context) {
		this(context, null);
	}

	public EditLinearLayout(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EditLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 确保水平布局，子View（内容布局和删除按钮）横向排列
		setOrientation(HORIZONTAL);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		// 获取一些系统配置的滑动阈值
		mTouchSlop = configuration.getScaledTouchSlop();
		mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		mOnSlideListener = onSlideListener;
	}

	@Override
	public void onDetachedFromWindow() {
		// 当View从Window中移除时，如果它是缓存的展开项，则关闭它
		if (mViewCache == this) {
			mViewCache.smoothClose();
			mViewCache = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// mInitialX is set only here. Drag detection in onTouchEvent depends on this
				// running for ACTION_DOWN, which ViewGroup calls at the start of each gesture.
				mLastX = e.getRawX();
				mInitialX = e.getRawX();
				// 如果有其他项已展开，则拦截事件，关闭已展开项
				if (null != mViewCache && mViewCache != this) {
					mViewCache.smoothClose();
					// Intercepting the down event sends the rest of the gesture to this row's
					// onTouchEvent, so the tap only closes the other row and never reaches this
					// row's children.
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// 如果手指移动距离超过触摸滑动阈值，则拦截事件，准备拖动
				if (Math.abs(e.getRawX() - mInitialX) > mTouchSlop) {
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(e);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// 确保有两个子View：内容布局和删除按钮
		if (getChildCount() < 2)
			return;
		// This is reached only with at least two children. Otherwise mMaxScrollX keeps its earlier
		// value, which is 0 on a new row and pins any drag at no movement.
		mContentView = getChildAt(0);
		mDeleteView = getChildAt(1);
		// 获取删除按钮的实际测量宽度作为最大滚动距离
		mMaxScrollX = mDeleteView.getMeasuredWidth();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 获取或创建速度跟踪器
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);

		float currentX = event.getRawX();
		float deltaX;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 手指按下时
				// 如果有正在进行的动画，取消它
				if (mAnimator != null && mAnimator.isRunning()) {
					mAnimator.cancel();
				}
				mLastX = currentX;
				break;
			case MotionEvent.ACTION_MOVE:
				// 手指移动时
				deltaX = mLastX - currentX; // 计算相对于上次事件的X偏移量

				// 首次满足滑动阈值时，设置拖动标记并通知监听器
				if (!mIsDragging && Math.abs(currentX - mInitialX) > mTouchSlop) {
					mIsDragging = true;
					if (mOnSlideListener != null) {
						mOnSlideListener.onSlideStateChanged(true);
					}
					// 请求父View不拦截触摸事件
					getParent().requestDisallowInterceptTouchEvent(true);
				}

				// 如果正在拖动，则根据偏移量移动布局
				if (mIsDragging) {
					scrollBy((int) deltaX, 0); // 滚动当前布局

					// 限制滚动范围：不超过最小值0和最大值mMaxScrollX
					if (getScrollX() < 0) {
						scrollTo(0, 0);
					}
					if (getScrollX() > mMaxScrollX) {
						scrollTo(mMaxScrollX, 0);
					}
				}
				// 记录当前X坐标作为下一次计算偏移量的基准
				mLastX = currentX;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 事件完成或取消时
				// 如果之前正在拖动，则处理释放事件，决定是展开还是关闭
				if (mIsDragging) {
					handleRelease();
					mIsDragging = false; // 重置拖动标记
					if (mOnSlideListener != null) {
						mOnSlideListener.onSlideStateChanged(false); // 通知拖动结束
					}
				} else {
					// 如果没有拖动且当前项已展开，则直接关闭（处理点击关闭的情况）
					if (getScrollX() > 0) {
						smoothClose();
					}
				}
				// 释放速度跟踪器
				releaseVelocityTracker();
				break;
		}
		return true; // 消耗事件，防止传递给子View
	}

	private void handleRelease() {
		// 计算X方向的速度
		mVelocityTracker.computeCurrentVelocity(1000);
		float xVelocity = mVelocityTracker.getXVelocity();

		// 条件：速度超过阈值或滚动距离超过删除按钮宽度的一半
		if (Math.abs(xVelocity) > mMinFlingVelocity) {
			if (xVelocity < -mMinFlingVelocity) {
				// 快速向左滑动，展开
				smoothOpen();
			} else {
				// 快速向右滑动，关闭
				smoothClose();
			}
		} else {
			// 根据滚动距离判断是展开还是关闭
			if (getScrollX() > mMaxScrollX / 2) {
				smoothOpen();
			} else {
				smoothClose();
			}
		}
	}

	// 释放速度跟踪器
	private void releaseVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}
	
	public void smoothClose() {
		// Only the cached row clears the cache, so closing a different row never drops the row
		// recorded as open.
		if (mViewCache == this) {
			mViewCache = null;
		}
		startScrollAnimation(0);
	}
	
	public void smoothOpen() {
		// The cache is set before the animation starts, so touching another row during the
		// animation already closes this one.
		mViewCache = this;
		startScrollAnimation(mMaxScrollX);
	}
	
	private void startScrollAnimation(int end) {
		// 如果有正在进行的动画，取消它
		if (mAnimator != null && mAnimator.isRunning()) {
			mAnimator.cancel();
		}
		// Starting from the current scroll lets an open or close begin mid-drag or mid-animation
		// without a jump. The earlier animator is cancelled first so two animators never drive
		// scrollTo at once.
		mAnimator = ValueAnimator.ofInt(getScrollX(), end);
		mAnimator.setDuration(250); // 动画持续时间
		mAnimator.setInterpolator(new DecelerateInterpolator()); // 减速插值器，效果更平滑
		mAnimator.addUpdateListener(animation -> {
			int value = (int) animation.getAnimatedValue();
			scrollTo(value, 0);
		});
		mAnimator.start();
	}
	
	/**
	 * Gets true when a drag passes the touch slop and false when that drag ends.
	 */
	public interface OnSlideListener {
		void onSlideStateChanged(boolean isSliding);
	}
}
