package q.a;

import q.a.c0.b_2;

/**
 * Stand-in for RxJava 2's SingleObserver under the obfuscated name the app's files use.
 */
public interface x_2<T> {
    void onSubscribe(b_2 disposable);

    void onSuccess(T value);

    void onError(Throwable e);
}
