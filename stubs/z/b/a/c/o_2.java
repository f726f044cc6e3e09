package z.b.a.c;

import android.widget.Toast;

import app.common.base.context.ContextHolder;

/**
 * Stand-in for the MVVMHabit library's ToastUtils.
 */
public class o_2 {

    /**
     * Shows a short toast.
     */
    public static void b(String text) {
        Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
