// Stand-in for a piece of ExoPlayer.
package unnamed;

public interface SampleSink {
    void write(Buffer3 buffer3, long positionUs, Format format, boolean isEos);
}
