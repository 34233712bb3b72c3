/*
 * RecyclerView decoration that draws a colored horizontal bar in a gap above every item except the
 * first. getItemOffsets reserves height pixels at the top of each such item, and onDraw paints a
 * rectangle of that height in the reserved space, inset from the list's padding by the left and
 * right margins.
 */
package com.base.library.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DivisionItemDecoration extends RecyclerView.ItemDecoration {
    int color, height,marginLeft,marginRight;

    /**
     * With this constructor color and height stay 0, so no gap is reserved and the bars have zero
     * height.
     */
    public DivisionItemDecoration() {
    }

    public DivisionItemDecoration(int color, int height, int marginLeft, int marginRight) {
        this.color = color;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position (NO_POSITION, -1) also get the gap, since only
        // position 0 is excluded.
        if (position != 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                float mLeft = parent.getPaddingLeft() + marginLeft;
                float mRight = parent.getWidth() - parent.getPaddingRight() - marginRight;
                float mBottom = view.getTop();
                // The bar ends at the item's top edge and rises height pixels; for example, top
                // 100 and height 2 give a bar from 98 to 100.
                float mTop = mBottom - height;
                c.drawRect(mLeft, mTop, mRight, mBottom, paint);
            }
        }
    }
}
