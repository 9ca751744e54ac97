/*
 * Seek index for one stream. Parallel arrays map each entry to a frame index and a byte offset,
 * and getSeekPoints turns a time into the seek points around it. The constructor accepts only
 * stream types 1 and 2, packs the stream id's digits into two int tags, derives durationUs from
 * the stream's length, scale and rate rounded down, and starts both arrays at 512 slots.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable {

    public final StreamInfo format;
    public final DataSource dataSource;

    public final long durationUs;
    public final int codecTag;
    public final int extraTag;

    public int samplesPerEntry;
    public long[] offsets;
    public int[] frameIndices;

    public int entryCount;
    public int startFrame;
    public int endFrame;

    public int lastIndex;
    public int cachedIndex;

    public long lastSeekTimeUs;

    public SeekTable(int streamId, StreamInfo format, DataSource dataSource) {
        int samplesPerSecond = format.length;
        this.format = format;

        int codecType = format.streamType();
        Preconditions2.checkArgument(codecType == 1 || codecType == 2);

        int baseTag = codecType == 2 ? 1667497984 : 1651965952;

        // Two ASCII digits of the stream id, the tens digit in the lowest byte.
        this.codecTag = baseTag | streamId % 10 + 48 << 8 | streamId / 10 + 48;
        this.durationUs = AudioUtils.scaleLargeValue(samplesPerSecond, format.scale * 1000000L, format.rate, RoundingMode.DOWN);
        this.dataSource = dataSource;

        // Uses the same digit packing as codecTag on a different base for stream type 2; for type
        // 1 it is -1. For example, stream id 12 puts '2' (50) in the second byte and '1' (49) in
        // the lowest byte.
        this.extraTag = codecType == 2 ? 0x62640000 | streamId % 10 + 48 << 8 | streamId / 10 + 48 : -1;
        // Starts at -1 and is used as the position of the single seek point returned while the
        // table is empty.
        this.lastSeekTimeUs = -1;

        this.offsets = new long[512];
        this.frameIndices = new int[512];
        this.samplesPerEntry = samplesPerSecond;
    }

    public final SeekPoint getSeekPoint(int index) {
        // The time is the frame index times durationUs / samplesPerEntry, with the integer
        // division done first. For example, 4,000,000 µs over 100 entries gives 40,000 µs per
        // frame, so frame 5 maps to 200,000 µs.
        return new SeekPoint((long) this.frameIndices[index] * (this.durationUs / this.samplesPerEntry), this.offsets[index]);
    }

    public final SeekPoints getSeekPoints(long timeUs) {
        if (this.entryCount == 0) {
            SeekPoint point = new SeekPoint(0L, this.lastSeekTimeUs);
            return new SeekPoints(point, point);
        }

        // Converts the time to a frame with the same per-frame duration. For example, 210,000 µs /
        // 40,000 gives frame 5.
        int targetFrame = (int) (timeUs / (this.durationUs / this.samplesPerEntry));
        int index = AudioUtils.binarySearchFloor(this.frameIndices, targetFrame, true, true);

        // On an exact frame match both returned points are the same entry.
        if (this.frameIndices[index] == targetFrame) {
            SeekPoint point = this.getSeekPoint(index);
            return new SeekPoints(point, point);
        }

        SeekPoint first = this.getSeekPoint(index);
        int nextIndex = index + 1;

        // Otherwise the floor entry is paired with the next slot when that slot exists in the
        // array; at the end, the floor point is returned twice.
        if (nextIndex < this.offsets.length) {
            return new SeekPoints(first, this.getSeekPoint(nextIndex));
        }

        return new SeekPoints(first, first);
    }
}
