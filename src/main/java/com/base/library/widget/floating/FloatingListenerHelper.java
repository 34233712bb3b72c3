/*
 * Static helpers that take a floating listener and a name: both bodies are empty, and the showing
 * check returns false.
 */
package com.base.library.widget.floating;

public abstract class FloatingListenerHelper {
    /**
     * 空实现
     */
    public static void dispatchAddListener(FloatingView.OnFloatingListener listener, String name) {
    }

    /**
     * 空实现，始终返回 false
     */
    public static boolean dispatchAttachShowing(FloatingView.OnFloatingListener listener, String name) {
        return false;
    }
}
