// Stand-in for AndroidPicker's NumberWheelView (com.github.gzuliyujiang.wheelview, JitPack only):
// a WheelView over a range of whole numbers.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Items min, min+step, ... up to max. */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int value = min; value <= max; value += Math.max(1, step)) {
            numbers.add(value);
        }
        setData(numbers);
    }
}
