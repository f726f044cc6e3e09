package z.b.a.b.a;

/**
 * Stand-in for the MVVMHabit library's BindingCommand: a command a view runs, which calls its
 * action.
 */
public class b_2 {

    private final a_2 execute;

    public b_2(a_2 execute) {
        this.execute = execute;
    }

    public void execute() {
        execute.call();
    }
}
