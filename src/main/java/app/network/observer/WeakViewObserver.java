package app.network.observer;

import java.lang.ref.WeakReference;

import download.BaseView;
import rx.BaseDisposableObserver;

public abstract class WeakViewObserver extends BaseDisposableObserver {
    public WeakReference<BaseView> viewRef;

    /**
     * The reference is weak, so the observer does not keep the view alive.
     */
    public WeakViewObserver(BaseView view) {
        // With a null view, viewRef stays null and nothing is registered.
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
            view.getCompositeDisposable().add(this);
        }
    }
}
