// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ResolutionSource {
    public static ResolutionSource RAW;
    public static ResolutionSource FALLBACK;
}
