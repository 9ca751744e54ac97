// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ResolveResult {
    public static ResolveResult EMPTY;
}
