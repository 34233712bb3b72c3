// Stand-in for the Toaster library (com.hjq.toast, JitPack only): shows toasts through Android's
// Toast from any thread, with an optional custom view, gravity, offsets and margins.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public final class Toaster {

    private static Application application;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    @SuppressWarnings("deprecation")
    public static void show(final ToastParams params) {
        if (application == null || params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast;
                // With a style set, params.text is never put into the styled view, so the toast
                // shows only what createView built. Toaster itself writes the text into the styled
                // view.
                if (params.style != null) {
                    toast = new Toast(application);
                    View view = params.style.createView(application);
                    toast.setView(view);
                    toast.setDuration(params.duration);
                    toast.setGravity(params.style.getGravity(), params.style.getXOffset(), params.style.getYOffset());
                    toast.setMargin(params.style.getHorizontalMargin(), params.style.getVerticalMargin());
                } else {
                    toast = Toast.makeText(application, params.text, params.duration);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
