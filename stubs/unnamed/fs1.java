// Stand-in for ExoPlayer's FlacStreamMetadata, under its renamed name.
package unnamed;

public class fs1 {
    /** Sample rate in Hz. */
    public int e;
    /** Total number of samples, or 0 when unknown. */
    public long j;
}
