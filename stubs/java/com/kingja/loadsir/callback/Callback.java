// Stand-in for the LoadSir library (com.kingja.loadsir, not served by any registry here): a state
// page (loading / empty / error ...) that a LoadService shows over its target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /** Told when a state page is tapped and the page does not consume the tap itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    /** Layout id of the state page; 0 when the page view comes from {@link #onBuildView}. */
    protected abstract int onCreateView();

    /** A page without a layout id may build its view here. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Whether the target (success) view stays visible under this page. */
    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }

    /** Called on a tap on the page; true consumes it, false passes it to the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void attach(Context context, OnReloadListener listener) {
        this.context = context;
        this.onReloadListener = listener;
    }

    /** The page view, inflated on first use. */
    public View getRootView() {
        if (rootView == null && context != null) {
            int layout = onCreateView();
            if (layout != 0) {
                rootView = View.inflate(context, layout, null);
            } else {
                rootView = onBuildView(context);
            }
            if (rootView != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReloadEvent(Callback.this.context, rootView)) {
                            return;
                        }
                        if (onReloadListener != null) {
                            onReloadListener.onReload(v);
                        }
                    }
                });
            }
        }
        return rootView;
    }

    public Context getContext() {
        return context;
    }
}
