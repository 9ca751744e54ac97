// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.math.BigInteger;

public class IntegerValue {
    public BigInteger bigInteger;
    public IntegerValue(BigInteger bigInteger) {
        this.bigInteger = bigInteger;
    }
}
