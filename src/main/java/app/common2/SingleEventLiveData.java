package app.common2;

import app.chapter.TaskCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends androidx.lifecycle.q_2<T> {

    /**
     * Set on every k call before the value is handed on, so the wrapped observer can see that a
     * fresh value is waiting.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void k(T value) {
        pending.set(true);
        super.k(value);
    }

    @Override
    public final void f(androidx.lifecycle.l_2 owner, androidx.lifecycle.r<? super T> observer) {
        // Every observer is wrapped before registration, so callers never register the raw
        // observer directly.
        super.f(owner, new TaskCallback(this, observer, 3));
    }
}
