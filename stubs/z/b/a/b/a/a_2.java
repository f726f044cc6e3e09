package z.b.a.b.a;

/**
 * Stand-in for the MVVMHabit library's BindingAction: an action with no arguments.
 */
public interface a_2 {
    void call();
}
