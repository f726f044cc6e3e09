package me.goldze.mvvmhabit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the MVVMHabit library's date utilities.
 */
public class DateUtils {

    /**
     * The date of a time in milliseconds, as yyyy-MM-dd.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
