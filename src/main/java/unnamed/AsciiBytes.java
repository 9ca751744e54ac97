/*
 * Converts strings of printable ASCII into ImmutableBytes and tests whether one byte array begins
 * with another. Both conversions accept only '!' through '~', so space and control characters are
 * rejected. The two differ only in the exception they raise.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

public abstract class AsciiBytes {
    public static final int defaultVariant;

    static {
        defaultVariant = 0;
        Charset.forName("UTF-8");
    }

    /**
     * Each char becomes one byte, so "ab" gives {0x61, 0x62}. Any char outside '!'..'~', space
     * included, throws CodedException with code 19. An empty string gives an empty result.
     */
    public static final ImmutableBytes fromPrintableAscii(String s) {
        byte[] bArr = new byte[s.length()];
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            if (charAt < '!' || charAt > '~') {
                throw new CodedException("Not a printable ASCII character: " + charAt, 19);
            }
            bArr[i] = (byte) charAt;
        }
        return ImmutableBytes.copyOf(bArr);
    }

    /**
     * Applies the same check, but a failure raises a GeneralSecurityException. It is passed
     * through sneakyThrow, so callers receive a checked exception that the signature does not
     * declare.
     */
    public static final ImmutableBytes fromPrintableAsciiChecked(String s) {
        try {
            byte[] bArr = new byte[s.length()];
            for (int i = 0; i < s.length(); i++) {
                char charAt = s.charAt(i);
                if (charAt >= '!' && charAt <= '~') {
                    bArr[i] = (byte) charAt;
                } else {
                    throw new GeneralSecurityException("Not a printable ASCII character: " + charAt);
                }
            }
            return ImmutableBytes.copyOf(bArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares only the first prefix.length bytes. An empty prefix matches every candidate, and a
     * candidate shorter than the prefix never matches.
     */
    public static boolean startsWithPrefix(byte[] prefix, byte[] candidate) {
        if (candidate.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (candidate[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
