package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for the MVVMHabit library's BindingCommand: a command a view runs, which calls its
 * action.
 */
public class BindingCommand {

    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        // A null action throws here; MVVMHabit skips it.
        execute.call();
    }
}
