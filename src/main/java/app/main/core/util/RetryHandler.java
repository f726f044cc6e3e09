package app.main.core.util;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * Retries a failed request a few times after a short pause, then lets the error through.
 */
public class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {

    private static final int MAX_RETRIES = 2;
    private static final long DELAY_MILLIS = 300;

    /**
     * Never reset, so one instance allows two retries in total, not two per failure.
     */
    private int retries;

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // Each timer tick resubscribes; the third error passes through.
        return errors.flatMap(e -> ++retries <= MAX_RETRIES
                ? Flowable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                : Flowable.error(e));
    }
}
