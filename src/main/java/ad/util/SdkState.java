package ad.util;

/**
 * One flag per ad network, set once that network is ready.
 */
public class SdkState {
    public static boolean firstSdkInitialized;
    public static boolean secondSdkInitialized;
    public static boolean thirdSdkInitialized;
    public static boolean fourthSdkInitialized;
    public static boolean fifthSdkInitialized;
    public static boolean sixthSdkInitialized;
    public static boolean seventhSdkInitialized;
    public static boolean eighthSdkInitialized;
    /**
     * Set from the network's init callback in BaseAdManager.init; false until it fires.
     */
    public static boolean applovinInitialized;
}
