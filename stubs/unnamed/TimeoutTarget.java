// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimeoutTarget {
    public void setTimeout(long longValue) {
    }
}
