// Stand-in for a piece of ExoPlayer: a test that a track format may be chosen.
package unnamed;

public interface FormatPredicate {
    boolean apply(TrackFormat format);
}
