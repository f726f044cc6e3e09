package app.main.core.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The transformers every backend call goes through.
 */
public class RxUtils {

    /**
     * Posts each task to the main looper, so results arrive on the main thread in order.
     */
    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /**
     * Does the work off the main thread and hands the result to the main looper.
     */
    public static <T> SingleSource<T> schedulersTransformer(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }

    /**
     * Turns any failure into the app's error, a ResponseThrowable.
     */
    public static <T> SingleSource<T> exceptionTransformer(Single<T> upstream) {
        // Wraps every error, so callers see only ResponseThrowable.
        return upstream.onErrorResumeNext(e -> Single.error(new ResponseThrowable(e)));
    }

    /**
     * The app's error: what failed, with the HTTP status as code when the server answered with
     * one, else 0.
     */
    public static class ResponseThrowable extends Exception {
        public final int code;

        ResponseThrowable(Throwable cause) {
            super(cause.getMessage(), cause);
            // Any failure that is not an HTTP reply, such as no network, gets code 0.
            code = cause instanceof HttpException ? ((HttpException) cause).code() : 0;
        }
    }
}
