/*
 * Base for this package's dialog fragments. onCreate applies DialogTheme, onCreateDialog drops the
 * title and routes back-key presses to dismiss(), onCreateView makes the window transparent and
 * edge to edge with a light status bar, and onDismiss notifies an optional DismissListener.
 * Because the back key calls dismiss() rather than cancelling, subclasses that override dismiss(),
 * such as the animated close in BaseBottomDragFragment, also get back presses.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.R;

public class BaseDialogFragment extends DialogFragment {
    public <T extends ViewModel> T getViewModel(Class<T> cls) {
        // Scoped to this fragment, so asking again for the same class returns the same instance
        // for the fragment's lifetime.
        return new ViewModelProvider(this).get(cls);
    }

    public interface DismissListener {
        void onDismissed();
    }

    public DismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before onCreateDialog builds the dialog with this theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 设置没有标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts on any action except key up, including repeats while held, and consumes it;
                // the up event is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The stable and fullscreen layout flags let content extend under the status bar; the
        // light status bar flag asks for dark icons.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        //去除window灰色背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the parent's handling, on each dismissal that reaches onDismiss.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void setOnDialogDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
