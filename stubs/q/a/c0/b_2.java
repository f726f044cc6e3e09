package q.a.c0;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for RxJava 2's Disposable under the obfuscated name the app's files use.
 */
public interface b_2 extends Disposable {
}
