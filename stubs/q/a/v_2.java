package q.a;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import q.a.c0.b_2;

/**
 * Stand-in for RxJava 2's Single under the obfuscated name the app's files use; every call hands
 * on to io.reactivex.Single.
 */
public class v_2<T> {

    private final Single<T> single;

    public v_2(Single<T> single) {
        this.single = single;
    }

    /**
     * retryWhen.
     */
    public v_2<T> l(Function<? super Flowable<Throwable>, ? extends Publisher<?>> handler) {
        return new v_2<>(single.retryWhen(handler));
    }

    /**
     * compose.
     */
    public v_2<T> e(SingleTransformer<T, T> transformer) {
        return new v_2<>(single.compose(transformer));
    }

    /**
     * subscribe.
     */
    public void a(x_2<? super T> observer) {
        single.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new b_2() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
