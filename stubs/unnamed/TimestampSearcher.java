// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface TimestampSearcher {
    SeekPoints2 getSeekPoints(SeekInput input, long timeUs);
}
