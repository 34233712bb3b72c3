package app.rx;

import g6.r_2;

import rx.disposable.c_2;

import m6.b_2;

import z6.j_2;

/**
 * Serializes access to the wrapped observer's methods.
 */
public final class SerializedObserver implements r_2, c_2 {
    public final r_2 downstream;
    public final boolean delayError;

    public c_2 upstream;

    public boolean emitting;

    public z6.a_2 queue;

    public volatile boolean done;

    /**
     * Construct a SerializedObserver by wrapping the given actual observer.
     *
     * @param downstream the actual observer, not null (not verified)
     */
    public SerializedObserver(r_2 downstream) {
        this(downstream, false);
    }

    /**
     * Construct a SerializedObserver by wrapping the given actual observer and
     * optionally delaying the errors till all regular values have been emitted
     * from the internal buffer.
     *
     * @param downstream the actual observer, not null (not verified)
     * @param delayError if true, errors are emitted after regular values have been emitted
     */
    public SerializedObserver(r_2 downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    // Accepts the upstream disposable once and hands this wrapper downstream.
    @Override
    public void a(c_2 d) {
        if (b_2.i(upstream, d)) {
            this.upstream = d;

            downstream.a(this);
        }
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                z6.a_2 q = queue;
                if (q == null) {
                    q = new z6.a_2(4);
                    queue = q;
                }
                q.c(j_2.e(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            b7.a_2.r(t);
            return;
        }

        boolean reportError;

        synchronized (this) {
            if (done) {
                reportError = true;
            } else
                if (emitting) {
                    done = true;
                    z6.a_2 q = queue;
                    if (q == null) {
                        q = new z6.a_2(4);
                        queue = q;
                    }
                    Object err = j_2.d(t);
                    if (delayError) {
                        q.c(err);
                    } else {
                        q.d(err);
                    }
                    return;
                } else {
                    done = true;
                    emitting = true;
                    reportError = false;
                }
        }

        if (reportError) {
            b7.a_2.r(t);
            return;
        }

        downstream.onError(t);
        // no need to loop because this onError is the last event
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                z6.a_2 q = queue;
                if (q == null) {
                    q = new z6.a_2(4);
                    queue = q;
                }
                q.c(j_2.c());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
        // no need to loop because this onComplete is the last event
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    // Reports whether the upstream has been disposed.
    @Override
    public boolean b() {
        return upstream.b();
    }

    public void drainLoop() {
        for (;;) {
            z6.a_2 q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (q.a(downstream)) {
                return;
            }
        }
    }
}
