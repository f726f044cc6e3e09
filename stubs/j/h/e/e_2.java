package j.h.e;

import com.google.gson.Gson;

/**
 * Stand-in for Gson under the obfuscated name the app's files use; hands on to Gson.
 */
public class e_2 {

    private final Gson gson = new Gson();

    /**
     * toJson.
     */
    public String t(Object src) {
        return gson.toJson(src);
    }
}
