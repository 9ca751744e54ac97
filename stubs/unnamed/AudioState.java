// Stands in for a renamed group of statics of bundled libraries (media3 audio manager, Tink RSA checks, WorkManager launch).
package unnamed;

import android.media.AudioManager;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;

public final class AudioState {
    public static final Iterator EMPTY = Collections.emptyIterator();
    public static AudioManager manager;

    public static void validateModulusSize(int bits) {
        if (bits < 2048) throw new IllegalArgumentException("Modulus size is " + bits + "; only modulus size >= 2048-bit is supported");
    }

    public static void validatePublicExponent(BigInteger exponent) {
        if (!exponent.testBit(0) || exponent.compareTo(BigInteger.valueOf(65537)) < 0) {
            throw new IllegalArgumentException("Public exponent must be odd and at least 65537.");
        }
    }

    public static FutureWrapper launchFuture(Object block) {
        return null;
    }
}
