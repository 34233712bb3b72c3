package com.base.library.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view. A null view does nothing.
 */
public abstract class KeyboardUtils {

    /**
     * Focuses the view and asks for the keyboard on it.
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = getManager(view);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard of the view's window and clears the view's focus.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = getManager(view);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /** Same as showKeyboard. */
    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    /** Same as hideKeyboard. */
    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    /** Same as hideKeyboard. */
    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    private static InputMethodManager getManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
