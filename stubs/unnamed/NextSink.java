// Stand-in for a piece of ExoPlayer.
package unnamed;

public class NextSink implements SampleSink {
    public void write(Buffer3 buffer3, long positionUs, Format format, boolean isEos) {
    }
}
