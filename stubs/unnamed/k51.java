// Stand-in for Glide's disk cache strategies, under their renamed name.
package unnamed;

public final class k51 {
    // The automatic strategy.
    public static final k51 e = new k51();
}
