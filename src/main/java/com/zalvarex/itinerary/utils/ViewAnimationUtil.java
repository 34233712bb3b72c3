package com.zalvarex.itinerary.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 视图动画工具类
 *
 * 封装常用的视图透明度渐变动画和数值动画，
 * 简化动画创建和执行流程
 */
public abstract class ViewAnimationUtil {
    /**
     * 创建并执行视图透明度渐变动画
     *
     * 根据fade参数决定是淡入（从0到1）还是淡出（从1到0），
     * 动画效果会在执行过程中实时更新到指定视图
     *
     * @param view 需要做渐变动画的目标视图
     * @param fade 是否淡入（true：从0到1，false：从1到0）
     * @param duration 动画持续时间（毫秒）
     */
    public static void fadeView(View view, boolean fade, int duration) {
        // 根据fade参数确定动画类型（淡入或淡出）
        ValueAnimator animator = fade ? ValueAnimator.ofFloat(0f, 1f)
                : ValueAnimator.ofFloat(1f, 0f);
        // 设置动画持续时间
        animator.setDuration(duration);
        // 添加动画更新监听器，实时更新视图的透明度
        animator.addUpdateListener(animation ->
                // 获取动画值并设置到视图的alpha属性
                view.setAlpha((Float) animation.getAnimatedValue()));
        // 启动动画
        animator.start();
    }

    /**
     * 执行整数值变化的动画
     *
     * 从起始值平滑过渡到结束值
     *
     * @param from 起始值
     * @param to 结束值
     * @param duration 动画持续时间（毫秒）
     * @param updateListener 动画更新监听器，用于在动画过程中处理值变化
     * @param animatorListener 动画生命周期监听器，用于处理动画开始、结束等事件
     */
    public static void animateInt(int from, int to, int duration, ValueAnimator.AnimatorUpdateListener updateListener, Animator.AnimatorListener animatorListener) {
        // 创建整数动画，指定起始值和结束值
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        // 设置动画持续时间
        animator.setDuration(duration);
        // 添加动画更新监听器，处理每一帧值变化
        animator.addUpdateListener(updateListener);
        // 添加动画生命周期监听器
        animator.addListener(animatorListener);
        // 启动动画
        animator.start();
    }
}
