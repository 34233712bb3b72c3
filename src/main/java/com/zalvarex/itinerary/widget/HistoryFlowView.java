package com.zalvarex.itinerary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Field;

/**
 * Flow helper that estimates whether adding another view would start a new row.
 */
public class HistoryFlowView extends Flow {
    public HistoryFlowView(Context context) {
        this(context, null);
    }

    public HistoryFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 判断是否会换行
     */
    public boolean willCauseWrap(Flow flow, View view) {
        // 预测新子view的宽度
        int childWidth = view.getMeasuredWidth();
        // 获取当前行已经使用的宽度
        int currentLineUsedWidth = getCurrentLineUsedWidth(flow);
        // 计算预期的宽度
        int expectedWidth = currentLineUsedWidth + childWidth + getHorizontalSpacing(flow); // 加上子View宽度与水平间隔
        // Compares against the parent's full width, with no padding subtracted. The flow's parent
        // must be a View.
        return expectedWidth > ((View) flow.getParent()).getWidth(); // 与父容器宽度比较
    }

    /**
     * 计算当前行已使用的宽度,包括间距
     */
    public static int getCurrentLineUsedWidth(Flow flow) {
        // The Flow must sit directly inside a ConstraintLayout, or these casts throw. The widths
        // of all children sharing the first child's top are counted, plus one gap between each
        // adjacent pair. For example, two 120px children with a 16px gap give 256.
        if (((ConstraintLayout) flow.getParent()).getChildCount() > 0) {
            View firstChild = ((ConstraintLayout) flow.getParent()).getChildAt(0);
            // 以第一个子view的top作为当前行的判断点
            int referenceTop = firstChild.getTop();

            int usedWidth = 0;

            // 检查第一个子view的top是否与参考点一致，如果是，则累加其宽（这里假设第一个子view的宽已测量）
            if (firstChild.getTop() == referenceTop) {
                // 累加第一个子view的宽
                usedWidth += firstChild.getMeasuredWidth();

                // 其余与第一个子view在同一行的子view，加上水平间隔与其宽
                for (int i = 1; i < ((ConstraintLayout) flow.getParent()).getChildCount(); i++) {
                    View child = ((ConstraintLayout) flow.getParent()).getChildAt(i);
                    if (child.getTop() == referenceTop) {
                        usedWidth += getHorizontalSpacing(flow) + child.getMeasuredWidth(); // 加上水平间隔与宽
                    }
                }
            }

            return usedWidth;
        }
        return 0;
    }


    public static int getHorizontalSpacing(Flow flow) {
        try {
            // Reads the private gap field by reflection. If the field is missing or unreadable,
            // the stack trace is printed and the gap counts as 0.
            Field mHorizontalGapField = Flow.class.getDeclaredField("mHorizontalGap");
            mHorizontalGapField.setAccessible(true); // 使私有字段可访问
            return (int) mHorizontalGapField.get(flow);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


}
