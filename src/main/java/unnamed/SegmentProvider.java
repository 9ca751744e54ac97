/*
 * Supplies a Segment for an index, given a callback and an array of boundaries.
 */
package unnamed;

public interface SegmentProvider {
    Segment provideSegment(int index, SegmentCallback callback, int[] boundaries);
}
