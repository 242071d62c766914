package app.common2;

import app.chapter.TaskCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    /**
     * Set on every setValue call before the value is handed on, so the wrapped observer can see that a
     * fresh value is waiting.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    @Override
    public final void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) {
        // Every observer is wrapped before registration, so callers never register the raw
        // observer directly.
        super.observe(owner, new TaskCallback(this, observer, 3));
    }

    /**
     * True while an observer is active, so an event set now is delivered at once.
     */
    public final boolean hasPending() {
        return hasActiveObservers();
    }
}
