/*
 * Draws random values from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    public ThreadLocalRandomSource() {
        super(0);
    }

    @Override
    public final Random platformRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }

    @Override
    public final int nextIntInRange(int from, int until) {
        // The result lies in [from, until); ThreadLocalRandom throws IllegalArgumentException when
        // from is not below until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
