// Stand-in for a piece of Bouncy Castle: an ASN.1 integer.
package unnamed;

import java.math.BigInteger;

public class AsnInteger {
    public final BigInteger value;

    public AsnInteger(BigInteger value) {
        this.value = value;
    }

    public static AsnInteger fromInt(int intValue) {
        return new AsnInteger(BigInteger.valueOf(intValue));
    }
}
