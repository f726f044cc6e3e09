package z.b.a.c;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the MVVMHabit library's date utilities.
 */
public class d {

    /**
     * The date of a time in milliseconds, as yyyy-MM-dd.
     */
    public static String c(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
