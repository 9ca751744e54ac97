// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Random;

public abstract class RandomSource {
    public int intValue;
    public RandomSource(int intValue) {
        this.intValue = intValue;
    }
    public abstract Random platformRandom();
    public abstract int nextIntInRange(int from, int until);
}
