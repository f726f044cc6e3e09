package z.c.a;

/**
 * Stand-in for the binding-collection-adapter library's ItemBinding: which variable and layout
 * show an item of a list.
 */
public class d<T> {

    public interface OnItemBind<T> {
        void onItemBind(d<T> itemBinding, int position, T item);
    }

    private final OnItemBind<T> onItemBind;
    private int variableId;
    private int layoutRes;

    private d(OnItemBind<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    public static <T> d<T> d(OnItemBind<T> onItemBind) {
        return new d<>(onItemBind);
    }

    /**
     * Sets the variable id and layout of the item being bound.
     */
    public d<T> f(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }
}
