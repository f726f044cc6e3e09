package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for the MVVMHabit library's BindingAction: an action with no arguments.
 */
public interface BindingAction {
    void call();
}
