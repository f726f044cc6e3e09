package androidx.databinding;

/**
 * Stand-in for data binding's ObservableField, which is served only in an aar: a value a screen
 * shows.
 */
public class ObservableField<T> {

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * This set notifies no one; data binding's field notifies its callbacks on a change.
     */
    public void set(T value) {
        this.value = value;
    }
}
