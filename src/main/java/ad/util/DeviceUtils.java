package ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A stable id for this device: made once and kept in the ad module's preferences.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("ad_device", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() updates memory at once and disk later, so later calls in this process see
            // the same id.
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
