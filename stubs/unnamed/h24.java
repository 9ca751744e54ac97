// Stand-in for ExoPlayer's assertion helper for unreachable states, under its renamed name.
package unnamed;

public final class h24 {
    public static void l() {
        throw new IllegalStateException();
    }
}
