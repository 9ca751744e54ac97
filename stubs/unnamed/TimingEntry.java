// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimingEntry {
    public Object failed;
    public Object started;
    public Object finished;
}
