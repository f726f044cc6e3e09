package ad.core;

/**
 * Callback settings of an ad reply; the ad server sends none yet.
 */
public class AdCallbackConfig {
}
