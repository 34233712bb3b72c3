// Stand-in for the Toaster library (com.hjq.toast): what one toast shows.
package com.hjq.toast;

import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    public int duration = Toast.LENGTH_SHORT;
    public IToastStyle style;
}
