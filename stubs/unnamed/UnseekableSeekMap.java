// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnseekableSeekMap extends PositionMap implements Executor2 {
    public int value;
    public long startTime;
    public MediaFormatInfo info;
    public long longValue;
    public UnseekableSeekMap(long longValue) {
        this.longValue = longValue;
    }
    public UnseekableSeekMap(MediaFormatInfo info, long startTime, int value) {
        this.info = info;
        this.startTime = startTime;
        this.value = value;
    }
    public UnseekableSeekMap() {
    }
    public void execute(Runnable command) {
    }
}
