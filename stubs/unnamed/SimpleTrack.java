// Stands in for an MP4 track box of the bundled media muxer whose entries fit 32-bit fields.
package unnamed;

public class SimpleTrack {
}
