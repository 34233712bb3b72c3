// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview, JitPack only): turns a
// wheel item into the text shown for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
