// Stand-in for ExoPlayer's TrackOutput, under its renamed name.
package unnamed;

public interface h85 {
}
