package unnamed;

import java.util.Map;

/**
 * Orders the owners of a feed in a shuffled order that the seed fixes: the same seed gives the
 * same order, another seed another order.
 */
public final class OwnerOrderComparator implements java.util.Comparator<Object> {
    public final Map postsByOwner;
    public final long seed;

    public OwnerOrderComparator(Map postsByOwner, long seed) {
        this.postsByOwner = postsByOwner;
        this.seed = seed;
    }

    @Override
    public final int compare(Object first, Object second) {
        int order = Long.compare(rank(first), rank(second));
        return order != 0 ? order : String.valueOf(first).compareTo(String.valueOf(second));
    }

    // A well-mixed number from the owner key and the seed (the SplitMix64 finaliser).
    public final long rank(Object owner) {
        long z = seed + 0x9E3779B97F4A7C15L * String.valueOf(owner).hashCode();
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}
