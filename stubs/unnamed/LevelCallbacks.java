// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class LevelCallbacks {
    public static ListenerAction DEFAULT;
}
