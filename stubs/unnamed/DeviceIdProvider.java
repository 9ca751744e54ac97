// Stand-in for the Play services sign-in helper that makes a log session id, under its renamed name.
package unnamed;

import java.security.SecureRandom;
import java.util.Base64;

public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    /** 12 random bytes, URL-safe Base64 without padding. */
    public static String generate() {
        byte[] bytes = new byte[12];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
