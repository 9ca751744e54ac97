// Stand-in for AndroidX RecyclerView's DiffUtil.
package unnamed;

public final class g56 {
    private g56() {
    }

    /** Calculates the diff; this stand-in's result reports one change of the whole list. */
    public static z31 g(DiffCallback callback) {
        return new z31();
    }
}
