// Stand-in for the media player's description of a track, under a renamed name.
package unnamed;

public class TrackDescriptor {
}
