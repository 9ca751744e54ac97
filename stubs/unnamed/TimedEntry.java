// Stand-in for a renamed timestamped entry of the bundled libraries.
package unnamed;

public class TimedEntry {
    public long timestamp;
}
