/*
 * Shows a drawable scaled uniformly so its intrinsic height fills the view's height, drawn from
 * the top-left corner. The constructors switch the view to matrix scaling, and onSizeChanged
 * recomputes the matrix each time the size changes, because the factor depends on the current
 * height.
 */
package com.zalvarex.travel.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 矩阵方式显示图片
 */
public class MatrixStartImageView extends AppCompatImageView {
    public MatrixStartImageView(Context context) {
        super(context);
        initScaleType();
    }

    public MatrixStartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    private void initScaleType() {
        // Matrix mode makes the view draw through the image matrix instead of fitting the image
        // itself, which scaleToImageHeight depends on.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * 初始化时视图大小已经确定,以高度铺满作为最终效果(高度不变,宽度会比较小，左对齐，需要父布局设置宽度才能居中)
     * <p>
     * 等比缩放原理:
     * 矩阵分为仿射变换和投影变换,而仿射变换中,又分为平移(translate),缩放(scale),旋转(rotate)三种操作,其中等比缩放就是把矩阵横向和纵向分别等比缩小,对应的java代码为:
     * Matrix.setScale(0.5f,0.5f)
     */
    public final void scaleToImageHeight() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) return;

        Matrix matrix = getImageMatrix();
        // Example: view height 600 and drawable height 1200 give 0.5, so a drawable 1000 wide is
        // drawn 500 wide.
        float scaleFactor = getHeight() / (float) drawable.getIntrinsicHeight();//使用高度缩放系数

        //把横向和纵向等比缩小到scaleFactor倍
        matrix.setScale(scaleFactor, scaleFactor);

        // "填充效果";"平移"回起始位置
        matrix.postTranslate(0, 0);

        setImageMatrix(matrix);
    }

    //视图大小变化后重新计算缩放
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleToImageHeight();
    }
}
