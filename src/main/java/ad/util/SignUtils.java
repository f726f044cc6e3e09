/*
 * Signs text with HMAC-SHA256 over the UTF-8 bytes of the text and the key, and returns the digest
 * as hex.
 */
package ad.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs ad requests.
 */
public class SignUtils {

    /**
     * The HMAC-SHA256 of text under key, in lower-case hex.
     */
    public static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // Two digits per byte keep leading zeros, so 0x0a gives "0a" and the 32-byte
                // digest always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
