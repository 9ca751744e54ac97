/*
 * Maps a time to key-frame seek positions for one stream of track type 1 or 2. It uses a chunk id
 * built from the track type and stream index, a duration derived from the stream header, and
 * parallel arrays of key-frame byte offsets and frame indices.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekPointIndex {

    public int currentChunkSize;

    public int bytesRemainingInChunk;

    public int currentChunkIndex;

    public int indexedChunkCount;

    public int keyFrameCount;

    public final StreamHeader header;

    public final int chunkId;

    public final long durationUs;

    public final Session output;

    public final int alternativeChunkId;

    public long firstChunkPosition;

    public long[] keyFrameOffsets;

    public int[] keyFrameIndices;

    public int totalFrames;

    public SeekPointIndex(int streamIndex, StreamHeader header, Session output) {
        int length = header.length;
        this.header = header;
        int trackType = header.getTrackType();
        boolean supported;
        if (trackType != 1 && trackType != 2) {
            supported = false;
        } else {
            supported = true;
        }

        // Only track types 1 and 2 pass this check.
        Checks.check(supported);
        int typeFourCc;
        if (trackType == 2) {
            typeFourCc = 1667497984;
        } else {
            typeFourCc = 1651965952;
        }

        // Two ASCII digits of the stream index in the low bytes of the chunk id.
        int indexFourCc = streamIndex / 10 + 48 | (streamIndex % 10 + 48) << 8;
        // Example: stream index 12 gives 49 | 50 << 8 = 12849 in the low two bytes, which is then
        // ORed with the type code.
        this.chunkId = typeFourCc | indexFourCc;
        // The duration is scaled from the header's length, scale and rate, rounding down.
        this.durationUs = TimeMath.scaleLargeTimestamp(length, header.scale * 1000000L, header.rate, RoundingMode.DOWN);
        this.output = output;
        int alternative;
        if (trackType == 2) {
            alternative = 0x62640000 | indexFourCc;
        } else {
            // -1 marks that no alternative chunk id applies to this track type.
            alternative = -1;
        }

        this.alternativeChunkId = alternative;
        // -1 until the first chunk position is known; the arrays start with room for 512 key
        // frames.
        this.firstChunkPosition = -1L;
        this.keyFrameOffsets = new long[512];
        this.keyFrameIndices = new int[512];
        this.totalFrames = length;
    }

    public final SeekPointPair getSeekPoints(long timeUs) {
        if (this.keyFrameCount != 0) {
            long frames = (long) this.totalFrames;
            // The per-frame duration uses integer division: 10,000,000 µs over 300 frames is
            // 33,333 µs, so 1,000,000 µs maps to frame 30.
            int frameIndex = (int) (timeUs / (this.durationUs / frames));
            int keyFrame = TimeMath.binarySearchFloor(this.keyFrameIndices, frameIndex, true, true);
            // An exact key-frame hit returns one point twice; otherwise the preceding key frame
            // and the next one bracket the time.
            if (this.keyFrameIndices[keyFrame] == frameIndex) {
                SeekPosition exact = this.seekPointAt(keyFrame);
                return new SeekPointPair(exact, exact);
            } else {
                SeekPosition preceding = this.seekPointAt(keyFrame);
                int next = keyFrame + 1;
                if (next < this.keyFrameOffsets.length) {
                    return new SeekPointPair(preceding, this.seekPointAt(next));
                } else {
                    return new SeekPointPair(preceding, preceding);
                }
            }
        } else {
            // With no key frames indexed, both points are time 0 at firstChunkPosition.
            SeekPosition start = new SeekPosition(0L, this.firstChunkPosition);
            return new SeekPointPair(start, start);
        }
    }

    public final SeekPosition seekPointAt(int keyFrame) {
        long frameIndex = (long) this.keyFrameIndices[keyFrame];
        long frames = (long) this.totalFrames;
        // The time is the per-frame duration times the frame index, for example 33,333 × 30 =
        // 999,990 µs, paired with that key frame's byte offset.
        return new SeekPosition(this.durationUs / frames * frameIndex, this.keyFrameOffsets[keyFrame]);
    }
}
