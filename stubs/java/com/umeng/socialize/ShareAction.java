// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it). There is no WeChat
// client here, so share() records what would have been handed over (platform, text, media) in
// SHARED, calls onStart at once and then, on the main thread as the SDK does when the user comes
// back, onResult - or onCancel when cancelNext is set (one share), or onError when no platform or
// content was given.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** Every share() call, oldest first. */
    public static final List<ShareAction> SHARED = Collections.synchronizedList(new ArrayList<>());
    /** When true, the next share is reported as cancelled by the user, then it resets. */
    public static volatile boolean cancelNext;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Runnable> PENDING = new ArrayList<>();

    public final Activity activity;
    public SHARE_MEDIA platform;
    public String text;
    public Object media;
    public UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        if (platform == null || (text == null && media == null)) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException(platform == null ? "no platform set" : "nothing to share"));
            }
            return;
        }
        SHARED.add(this);
        final boolean cancelled = cancelNext;
        cancelNext = false;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        Runnable result = new Runnable() {
            @Override
            public void run() {
                synchronized (PENDING) {
                    if (!PENDING.remove(this)) {
                        return;
                    }
                }
                if (cancelled) {
                    listener.onCancel(platform);
                } else {
                    listener.onResult(platform);
                }
            }
        };
        synchronized (PENDING) {
            PENDING.add(result);
        }
        MAIN.post(result);
    }

    static void releasePending() {
        synchronized (PENDING) {
            PENDING.clear();
        }
    }

    @Override
    public String toString() {
        return "ShareAction{platform=" + platform + ", text=" + text + ", media=" + media + "}";
    }
}
