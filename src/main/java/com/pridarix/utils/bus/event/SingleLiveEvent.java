package com.pridarix.utils.bus.event;

import java.util.ArrayList;
import java.util.List;

/**
 * An event a screen observes: call() tells each observer once. A call made before anyone observes
 * waits and is told to the first observer.
 */
public class SingleLiveEvent<T> {

    public interface Observer<T> {
        /**
         * Always called with null; the event carries no value.
         */
        void onChanged(T value);
    }

    private final List<Observer<? super T>> observers = new ArrayList<>();
    private boolean pending;

    public void observe(Observer<? super T> observer) {
        observers.add(observer);
        if (pending) {
            pending = false;
            observer.onChanged(null);
        }
    }

    public void call() {
        // Several calls before anyone observes collapse into one pending notice, given only to the
        // first observer.
        pending = observers.isEmpty();
        for (Observer<? super T> observer : observers) {
            observer.onChanged(null);
        }
    }
}
