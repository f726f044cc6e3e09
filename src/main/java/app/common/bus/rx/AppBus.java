package app.common.bus.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: what one screen posts, the screens that listen for its type receive.
 */
public class AppBus {

    private static final AppBus DEFAULT = new AppBus();

    /**
     * Serialized so posts from several threads arrive one at a time; subscribers get only later
     * posts.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static AppBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
