/*
 * Keeps one floating magnet view per name and moves it between activity content frames, choosing
 * per activity whether it is shown. add stores the view and adds it only if a container is already
 * known. attach, detach and onResume then move it between frames. Before a visible view leaves a
 * frame, it is drawn into a tagged placeholder, so that frame keeps a still copy; attaching or
 * resuming clears that copy. Visibility comes from DisableFloating annotations on the activity
 * class, then from the activity's own listener or a default listener.
 */
package com.base.library.widget.floating;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗
 */
public class FloatingView implements IFloatingView {
    /**
     * Held weakly, so a remembered content frame does not keep its activity alive; getContainer
     * returns null once it is cleared or was never set.
     */
    private WeakReference<FrameLayout> mContainer;
    private FloatingMagnetView mEnFloatingView;
    // 悬浮窗标识
    private final String name;
    // 默认悬浮窗显示类型
    private DisableFloatingType mDefaultFloatingType = DisableFloatingType.DEFAULT_SHOW;
    // 显示隐藏监听
    private OnFloatingListener defaultOnFloatingListener;

    public FloatingView(String name) {
        this.name = name;
    }

    public FloatingView(String name, DisableFloatingType type) {
        this.name = name;
        mDefaultFloatingType = type;
    }

    @Override
    public FloatingView add(FloatingMagnetView view) {
        return add(view, null);
    }

    /**
     * Without params the view gets getParams(); if no container is known yet, addViewToWindow
     * returns and the view is only added by a later attach.
     */
    public FloatingView add(FloatingMagnetView view, FrameLayout.LayoutParams params) {
        mEnFloatingView = view;
        // 设置布局参数
        mEnFloatingView.setLayoutParams(params == null ? getParams() : params);
        // 添加悬浮窗
        addViewToWindow(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        if (mEnFloatingView != null) mEnFloatingView.setLayoutParams(params);
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout frameLayout) {
        // With both a view and a frame, the view moves here; otherwise only the container is
        // recorded, possibly as a reference to null when getActivityRoot returned null.
        if (frameLayout != null && mEnFloatingView != null) {
            if (mEnFloatingView.getParent() == frameLayout) return this;
            if (mEnFloatingView.getParent() != null) detach((FrameLayout) mEnFloatingView.getParent());
            // detach only removes a view that is attached to a window, so a view that still has a
            // parent is removed directly here.
            if (mEnFloatingView.getParent() != null) removeFloatingView();
            mContainer = new WeakReference<>(frameLayout);
            frameLayout.addView(mEnFloatingView);
            clearDetachBg(frameLayout);
            // The frame's context is cast to Activity, and getAttachShowing picks show or hide.
            if (getAttachShowing((Activity) frameLayout.getContext())) mEnFloatingView.show();
            else mEnFloatingView.hide();
        } else {
            mContainer = new WeakReference<>(frameLayout);
            clearDetachBg(frameLayout);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout frameLayout) {
        if (mEnFloatingView != null && frameLayout != null && mEnFloatingView.getParent() == frameLayout) {
            // A showing view is drawn into the placeholder before removal, so the old frame keeps
            // a still copy where the view was.
            if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                if (mEnFloatingView.isShowing()) drawDetachBg(frameLayout, mEnFloatingView);
                removeFloatingView();
            }
        }
        // The container is forgotten only if it is this frame, even when the view itself was not
        // removed.
        if (getContainer() == frameLayout) mContainer = null;
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView remove() {
        // 移除视图
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mEnFloatingView == null) return;
                if (ViewCompat.isAttachedToWindow(mEnFloatingView)) {
                    removeFloatingView();
                }
                mEnFloatingView = null;
            }
        });

        return this;
    }

    @Override
    public View getView() {
        return mEnFloatingView;
    }

//    ===========================================================================================

    public void setVisible(boolean visible, boolean animate) {
        if (mEnFloatingView == null) return;
        // Each of the four flag combinations maps to one call; animate selects the ForAnimate
        // variants.
        if (!animate && visible) mEnFloatingView.show();
        else if (!animate && !visible) mEnFloatingView.hide();
        else if (animate && visible) mEnFloatingView.showForAnimate();
        else if (animate && !visible) mEnFloatingView.hideForAnimate();
    }

    public FloatingView onResume(Activity activity) {
        // Reattach when the weak container was cleared or belongs to another activity; resuming
        // the same activity keeps the current frame.
        if (getContainer() == null || getContainer().getContext() != activity)
            attach(activity);
        // 清空原悬浮窗的背景
        clearDetachBg(getActivityRoot(activity));
        return this;
    }

    //    ===========================================================================================

    /**
     * 获取布局参数
     */
    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        // Margins are in pixels, in left, top, right, bottom order: right 13 and bottom 500.
        params.setMargins(0, 0, 13, 500);
        return params;
    }

    private void addViewToWindow(FloatingMagnetView view) {
        if (getContainer() == null) return;
        // The initial state uses only the annotation type: any type other than DEFAULT_SHOW starts
        // hidden, and no listener is asked here, unlike in attach.
        boolean showing = getAnnotateDisableType((Activity) getContainer().getContext()) == DisableFloatingType.DEFAULT_SHOW;
        // If the container's activity implements OnFloatingListener, it is told before the view is
        // added.
        if (getContainer().getContext() instanceof OnFloatingListener)
            ((OnFloatingListener) getContainer().getContext()).onFloatingAddListener(name);
        getContainer().addView(view);
        // 初始化状态
        if (!showing) view.hide();
        else view.showForAnimate();
    }

    /**
     * 是否显示悬浮窗
     */
    public boolean getAttachShowing(Activity activity) {
        // Example: an activity annotated DEFAULT_HIDE that is not a listener, with no default
        // listener, gives false; under DEFAULT_SHOW the same setup falls through to true.
        if (activity == null) return false;
        DisableFloatingType type = getAnnotateDisableType(activity);
        if (type == DisableFloatingType.DISABLE) return false;
        if (type == DisableFloatingType.DEFAULT_HIDE) {
            // The activity's own listener takes precedence over the default listener in both
            // branches.
            if (activity instanceof OnFloatingListener)
                return ((OnFloatingListener) activity).onFloatingAttachShowing(name);
            else return defaultOnFloatingListener != null && defaultOnFloatingListener.onFloatingAttachShowing(name);
        } else if (type == DisableFloatingType.DEFAULT_SHOW) {
            if (activity instanceof OnFloatingListener)
                return ((OnFloatingListener) activity).onFloatingAttachShowing(name);
            else if (defaultOnFloatingListener != null)
                return defaultOnFloatingListener.onFloatingAttachShowing(name);
        }
        return true;
    }

    /**
     * 绘制页面背景
     */
    private void drawDetachBg(View frameLayout, View floatingView) {
        if (frameLayout == null || floatingView == null) return;
        View ghostView = frameLayout.findViewWithTag(getGhostViewTag());
        if (ghostView == null) return;
        // A view not yet measured has zero size; then no copy is drawn and the placeholder keeps
        // its current background.
        if (floatingView.getWidth() > 0 && floatingView.getHeight() > 0) {
            // The view draws itself into a bitmap of its own size, and the placeholder is then
            // sized and placed to the same bounds.
            Bitmap bitmap = Bitmap.createBitmap(floatingView.getWidth(), floatingView.getHeight(), Bitmap.Config.ARGB_4444);
            floatingView.draw(new Canvas(bitmap));
            ghostView.setBackground(new BitmapDrawable(floatingView.getResources(), bitmap));
            ghostView.getLayoutParams().width = mEnFloatingView.getWidth();
            ghostView.getLayoutParams().height = mEnFloatingView.getHeight();
            ghostView.setX(floatingView.getX());
            ghostView.setY(floatingView.getY());
        }
    }

    /**
     * 清空原悬浮窗的背景
     */
    private void clearDetachBg(View frameLayout) {
        if (frameLayout == null) return;
        View ghostView = frameLayout.findViewWithTag(getGhostViewTag());
        if (ghostView == null) return;
        // A transparent background hides the old copy but leaves the placeholder in the frame.
        ghostView.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 获取页面布局
     */
    private FrameLayout getActivityRoot(Activity activity) {
        // DISABLE activities get no root, so attach and detach on them behave as they do for a
        // null frame.
        if (activity == null || getAnnotateDisableType(activity) == DisableFloatingType.DISABLE) return null;
        try {
            FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // The placeholder is created lazily, once per frame and name, as an empty wrap-content
            // View; its tag lets drawDetachBg and clearDetachBg find it.
            if (frameLayout.findViewWithTag(getGhostViewTag()) == null) {
                View view = new View(activity);
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setTag(getGhostViewTag());
                frameLayout.addView(view);
            }
            return frameLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 移除悬浮窗
     */
    private void removeFloatingView() {
        if (mEnFloatingView != null && mEnFloatingView.getParent() != null && mEnFloatingView.getParent() instanceof ViewGroup)
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
    }

    /**
     * 获取注解显示隐藏类型
     */
    private DisableFloatingType getAnnotateDisableType(Activity activity) {
        DisableFloating floating;
        Class activityClass = activity.getClass();
        // 多注解
        DisableFloatings floatings = (DisableFloatings) activityClass.getAnnotation(DisableFloatings.class);
        if (floatings != null) {
            for (DisableFloating mFloating : floatings.value()) {
                String mName = mFloating.name();
                if (mName != null && mName.equals(name))
                    return mFloating.type();
            }
        } else {
            // 单注解
            floating = (DisableFloating) activityClass.getAnnotation(DisableFloating.class);
            if (floating != null) {
                String mName = floating.name();
                if (mName != null && mName.equals(name))
                    return floating.type();
            }
        }
        // With no matching annotation the constructor's type is used, or DEFAULT_SHOW if that was
        // null.
        return mDefaultFloatingType == null ? DisableFloatingType.DEFAULT_SHOW : mDefaultFloatingType;
    }

    /**
     * 获取页面对应占位视图标识
     */
    private String getGhostViewTag() {
        // Example: the name "chat" gives "GHOST_chat", so views with different names use separate
        // placeholders in the same frame.
        return "GHOST_" + name;
    }

    /**
     * 获取容器
     */
    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    public void setDefaultOnFloatingListener(OnFloatingListener floatingListener) {
        // Consulted by getAttachShowing only when the activity does not itself implement
        // OnFloatingListener.
        this.defaultOnFloatingListener = floatingListener;
    }

    public OnFloatingListener getDefaultOnFloatingListener() {
        return defaultOnFloatingListener;
    }

    /**
     * Implemented by an activity or set as the default listener; addViewToWindow calls
     * onFloatingAddListener, and getAttachShowing asks onFloatingAttachShowing.
     */
    public interface OnFloatingListener {
        /**
         * 添加悬浮窗
         */
        void onFloatingAddListener(String name);

        /**
         * 是否显示悬浮窗
         */
        boolean onFloatingAttachShowing(String name);
    }
}
