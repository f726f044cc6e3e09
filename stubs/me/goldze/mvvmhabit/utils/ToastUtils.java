package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

import app.common.base.context.ContextHolder;

/**
 * Stand-in for the MVVMHabit library's ToastUtils.
 */
public class ToastUtils {

    /**
     * Shows a short toast.
     */
    public static void showShort(CharSequence text) {
        Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
