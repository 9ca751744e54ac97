// Stands in for a media3 muxer box with a sample offset and size, under its renamed name.
package unnamed;

public class OffsetTrack implements TrackMetadata {
    public long offset;
    public long size;
}
