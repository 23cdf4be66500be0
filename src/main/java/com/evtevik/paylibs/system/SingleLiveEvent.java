package com.evtevik.paylibs.system;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events: each value set or posted is delivered once, to the first active
 * observer that sees it, and is not replayed when a screen comes back or is recreated. getValue
 * still returns the last value until clear() is called.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set by setValue and cleared by the first delivery. When an observer is added or restarted,
     * LiveData replays the last value to it, and that observer gets nothing.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Maps each caller's observer to the wrapper LiveData actually holds, so
     * removeObserver(observer) can find and remove that wrapper.
     */
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet lets only the first wrapper deliver a value. Every other observer
                // of the same value sees false and stays silent.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        };
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
        if (wrapper == null) {
            // Called by LiveData itself with a wrapper when its owner is destroyed.
            wrappers.values().remove(observer);
        }
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Set before super.setValue, which dispatches at once, so the wrappers find pending true.
        // postValue reaches this method on the main thread, so posted values are marked too.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Forgets the last value without delivering anything, so getValue returns null and no
     * observer is told.
     */
    @MainThread
    public void clear() {
        // Cleared first so every wrapper swallows the null that super.setValue dispatches.
        pending.set(false);
        super.setValue(null);
    }
}
