// Stand-in for the LoadSir library (com.kingja.loadsir): the frame that holds the target view and
// the state pages, showing one page at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    /** params: the target's old layout params; a wrap_content side stays wrap_content inside. */
    void setupSuccessView(View target, ViewGroup.LayoutParams params) {
        SuccessCallback success = new SuccessCallback(target, getContext(), onReloadListener);
        callbacks.put(SuccessCallback.class, success);
        int width = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        addView(target, new LayoutParams(width, height));
        currentCallback = SuccessCallback.class;
    }

    /** The page of that class; pages nobody registered are made on first use. */
    private Callback obtain(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        // A page class that was never registered is built here by reflection on first use. LoadSir
        // instead throws IllegalArgumentException for a callback that was not added to it.
        if (callback == null) {
            try {
                callback = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("The Callback (" + type.getName() + ") cannot be created", e);
            }
            callback.attach(getContext(), onReloadListener);
            callbacks.put(type, callback);
        }
        return callback;
    }

    public void setCallBack(Class<? extends Callback> type, Transport transport) {
        if (transport == null) {
            return;
        }
        View view = obtain(type).getRootView();
        if (view != null) {
            transport.order(getContext(), view);
        }
    }

    /**
     * This switches views on the calling thread. LoadSir posts the switch to the main thread when
     * it is called from another thread.
     */
    public void showCallback(Class<? extends Callback> type) {
        Callback target = obtain(type);
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        for (Map.Entry<Class<? extends Callback>, Callback> entry : callbacks.entrySet()) {
            if (entry.getKey() == SuccessCallback.class) {
                continue;
            }
            View page = entry.getValue().getRootView();
            if (page != null && entry.getKey() != type && page.getParent() == this) {
                removeView(page);
            }
        }
        if (type == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            View page = target.getRootView();
            successView.setVisibility(target.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            if (page != null && page.getParent() != this) {
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        currentCallback = type;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
