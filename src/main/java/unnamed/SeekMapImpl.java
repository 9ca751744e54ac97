/*
 * Answers seek requests over several tracks, each with a sample index of times and byte offsets.
 * createEvent takes the seek time from the track at trackIndex, via earlierSyncIndex or else
 * laterSyncIndex, and may add a later second point. Each point's byte offset is then lowered to
 * the smallest offset any other track gives for that time. getLastTimestamp returns the duration
 * passed to the constructor.
 */
package unnamed;

public final class SeekMapImpl implements Clock {

    public final TrackArray[] trackArrays;
    /**
     * Primary track for choosing seek times; -1 means none, so the requested time is used as is
     * and every track only contributes offsets.
     */
    public final int trackIndex;
    public final long durationUs;

    @Override
    public boolean isClosed() {
        return true;
    }

    public SeekMapImpl(long durationUs, TrackArray[] trackArrays, int trackIndex) {
        this.durationUs = durationUs;
        this.trackArrays = trackArrays;
        this.trackIndex = trackIndex;
    }

    @Override
    public SeekPoints createEvent(long timeUs) {
        final SeekPoint start = SeekPoint.ORIGIN;
        final int track = this.trackIndex;
        TrackArray[] ref = this.trackArrays;

        if (ref.length != 0) {
            long firstTimeUs;
            long firstOffset;
            long secondTimeUs;
            long secondOffset;

            if (track == -1) {
                // Long.MAX_VALUE lets the first Math.min below take any real offset; if no track
                // yields a sample it stays at MAX_VALUE.
                firstOffset = Long.MAX_VALUE;
                firstTimeUs = timeUs;
                secondOffset = -1L;
                // -9223372036854775807L marks an unset time
                secondTimeUs = -9223372036854775807L;
            } else {
                final TrackIndex index = ref[track].sampleIndex;
                int i = index.earlierSyncIndex(timeUs);

                if (i == -1) {
                    i = index.laterSyncIndex(timeUs);
                }

                final long[] offsets = index.offsets;
                final long[] timesUs = index.timesUs;

                // Both lookups failing means the primary track has nothing to seek to, so the
                // origin is returned for both points.
                if (i == -1) {
                    return new SeekPoints(start, start);
                }

                firstTimeUs = timesUs[i];
                firstOffset = offsets[i];
                // A second point is looked for only when the first lies strictly before timeUs and
                // is not the last sample; for example, a first sample at 2,000,000 us for a
                // request at 2,500,000 us.
                if (firstTimeUs < timeUs && i < index.sampleCount - 1) {
                    int next = index.laterSyncIndex(timeUs);
                    // A missing or identical later sample leaves the second point unset, so both
                    // returned points end up equal.
                    if (next == -1 || next == i) {
                        secondOffset = -1L;
                        secondTimeUs = -9223372036854775807L;
                    } else {
                        secondTimeUs = timesUs[next];
                        secondOffset = offsets[next];
                    }
                } else {
                    secondOffset = -1L;
                    secondTimeUs = -9223372036854775807L;
                }
            }

            for (int i = 0; i < ref.length; ++i) {
                if (i != track) {
                    TrackIndex otherIndex = ref[i].sampleIndex;
                    long[] otherOffsets = otherIndex.offsets;
                    int sample = otherIndex.earlierSyncIndex(firstTimeUs);

                    if (sample == -1) {
                        sample = otherIndex.laterSyncIndex(firstTimeUs);
                    }

                    if (sample != -1) {
                        // Keeps the lowest byte position; for example, a first offset of 5000 and
                        // another track's sample at 4200 gives 4200.
                        firstOffset = Math.min(otherOffsets[sample], firstOffset);
                    }

                    if (secondTimeUs != -9223372036854775807L) {
                        int secondSample = otherIndex.earlierSyncIndex(secondTimeUs);
                        if (secondSample == -1) {
                            secondSample = otherIndex.laterSyncIndex(secondTimeUs);
                        }

                        if (secondSample != -1) {
                            secondOffset = Math.min(otherOffsets[secondSample], secondOffset);
                        }
                    }
                }
            }
            final SeekPoint seekPoint = new SeekPoint(firstTimeUs, firstOffset);

            if (secondTimeUs != -9223372036854775807L) {
                final SeekPoint point2 = new SeekPoint(secondTimeUs, secondOffset);
                return new SeekPoints(seekPoint, point2);
            }
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            return new SeekPoints(start, start);
        }
    }

    @Override
    public long getLastTimestamp() {
        return durationUs;
    }
}
