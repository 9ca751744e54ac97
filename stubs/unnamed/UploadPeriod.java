// Stand-in for the data transport's metrics time window, under its renamed name.
package unnamed;

public final class UploadPeriod {
    public final long startMs;
    public final long endMs;

    public UploadPeriod(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
