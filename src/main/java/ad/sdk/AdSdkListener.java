package ad.sdk;

/**
 * Hears an ad network's own events; nothing listens yet.
 */
public interface AdSdkListener {
}
