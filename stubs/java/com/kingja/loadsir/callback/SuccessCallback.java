// Stand-in for the LoadSir library (com.kingja.loadsir): the "success" state, i.e. the target view
// itself shown with no state page over it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    private final View successView;

    public SuccessCallback(View successView, Context context, OnReloadListener listener) {
        this.successView = successView;
        attach(context, listener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return successView;
    }

    @Override
    public View getRootView() {
        return successView;
    }
}
