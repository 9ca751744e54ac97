// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class NoOpLog extends LogBase {
    public static NoOpLog INSTANCE;
}
