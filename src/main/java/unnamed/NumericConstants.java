/*
 * Holds shared `IntegerValue` instances for two and three, created once when the class
 * initializes.
 */
package unnamed;

import java.math.BigInteger;

public abstract class NumericConstants {
    public static final IntegerValue TWO = new IntegerValue(BigInteger.valueOf(2));
    public static final IntegerValue THREE = new IntegerValue(BigInteger.valueOf(3));
}
