/*
 * Supplies the timeout layout as a LoadSir callback page and shows a short toast each time the
 * page is tapped to reload.
 */
package com.base.library.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_timeout;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), "Connecting to the network again!", Toast.LENGTH_SHORT).show();
        // Returning false lets LoadSir go on to call the registered reload listener after the
        // toast is shown.
        return false;
    }
}
