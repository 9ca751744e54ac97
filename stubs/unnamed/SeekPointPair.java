// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SeekPointPair {
    public SeekPosition seekPosition;
    public SeekPosition seekPosition1;
    public SeekPointPair(SeekPosition seekPosition, SeekPosition seekPosition1) {
        this.seekPosition = seekPosition;
        this.seekPosition1 = seekPosition1;
    }
}
