// Stand-in for media3's Metadata.Entry (one entry of a track's metadata), under a renamed name.
package unnamed;

public interface TrackMetadata {
}
