// Stand-in for an MP4 track box of the bundled media muxer with a fixed sample size.
package unnamed;

public class FixedTrack {
}
