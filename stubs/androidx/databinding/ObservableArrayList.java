/*
 * Only add(T) and clear notify the callbacks in this stub. Data binding's class also reports add
 * at an index, addAll, set and remove.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for data binding's ObservableArrayList, which is served only in an aar: a list that
 * tells its callbacks what was added and removed.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private final List<OnListChangedCallback<ObservableList<T>>> callbacks = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add((OnListChangedCallback<ObservableList<T>>) callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        for (OnListChangedCallback<ObservableList<T>> callback : callbacks) {
            callback.onItemRangeInserted(this, size() - 1, 1);
        }
        return true;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        for (OnListChangedCallback<ObservableList<T>> callback : callbacks) {
            callback.onItemRangeRemoved(this, 0, count);
        }
    }
}
