package me.tatarka.bindingcollectionadapter2;

/**
 * Stand-in for the binding-collection-adapter library's ItemBinding: which variable and layout
 * show an item of a list.
 */
public class ItemBinding<T> {

    public interface OnItemBind<T> {
        void onItemBind(ItemBinding<T> itemBinding, int position, T item);
    }

    private final OnItemBind<T> onItemBind;
    private int variableId;
    private int layoutRes;

    private ItemBinding(OnItemBind<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    /**
     * Never calls onItemBind; the library calls it per item.
     */
    public static <T> ItemBinding<T> of(OnItemBind<T> onItemBind) {
        return new ItemBinding<>(onItemBind);
    }

    /**
     * Sets the variable id and layout of the item being bound.
     */
    public ItemBinding<T> set(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }
}
