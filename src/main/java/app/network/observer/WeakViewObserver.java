/*
 * Base subscriber that holds its view weakly and registers itself with the view's
 * CompositeDisposable, so disposing that container also disposes the subscriber.
 */
package app.network.observer;

import java.lang.ref.WeakReference;

import download.BaseView;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class WeakViewObserver<T> extends DisposableSubscriber<T> {
    /**
     * Null when constructed without a view.
     */
    public WeakReference<BaseView> viewRef;

    public WeakViewObserver(BaseView view) {
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
            view.getCompositeDisposable().add(this);
        }
    }
}
