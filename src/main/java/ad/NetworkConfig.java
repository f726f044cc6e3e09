package ad;

/**
 * Where the ad module's requests go.
 */
public class NetworkConfig {

    /**
     * The setting that holds the address of the ad server's sort request.
     */
    public static final String AD_SERVER_URL = "ad.server.url";

    /**
     * This device's address as the ad server last saw it; sent back with each request.
     */
    public static String ip;

    /**
     * Read on every call, so setting the property later takes effect; localhost otherwise.
     */
    public static String adServerUrl() {
        return System.getProperty(AD_SERVER_URL, "http://localhost:8081/api/ad/sort");
    }
}
