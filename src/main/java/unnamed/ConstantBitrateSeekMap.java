/*
 * Converts between playback time and byte offsets for audio stored as fixed-size blocks after a
 * start offset, with time treated as linear in block index. The constructor derives the block
 * count from the byte range and then the total duration, so `format` must already hold `blockSize`
 * and `frameRate` when it runs. `createEvent` maps a requested time to a block, snaps it to the
 * nearest block start, and returns one or two seek points around the request. `getTimeUsAtFrame`
 * does the block-to-time step for both the duration and the seek points.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements Clock
{
    public final AudioFormat format;
    public final int bitrate;
    public final long durationUs;
    public final long frameCount;
    public final long startOffset;

    public ConstantBitrateSeekMap(AudioFormat format, int bitrate, long startOffset, long inputLength)
    {
        this.format = format;
        this.bitrate = bitrate;
        this.startOffset = startOffset;
        // Integer division drops any trailing partial block. For example, 1000 bytes after the
        // offset with `blockSize` 300 gives 3 blocks, and the last 100 bytes are never reachable
        // by seeking.
        this.frameCount = (inputLength - startOffset) / (long) format.blockSize;
        this.durationUs = getTimeUsAtFrame(this.frameCount);
    }

    @Override
    public final boolean isClosed()
    {
        return true;
    }

    @Override
    public final SeekPoints createEvent(long timeUs)
    {
        // This inverts `getTimeUsAtFrame`. Multiplying before dividing keeps precision, and the
        // division truncates toward zero, so the block found starts at or before `timeUs`.
        long targetFrame = (this.format.frameRate * timeUs) / (this.bitrate * 1_000_000L);
        // Clamping keeps the seek inside the stream. A negative time goes to block 0, and a time
        // past the end goes to the last whole block.
        targetFrame = AudioUtils.clamp(targetFrame, 0L, this.frameCount - 1);

        long seekTime = getTimeUsAtFrame(targetFrame);
        long seekByte = this.startOffset + targetFrame * this.format.blockSize;
        SeekPoint p1 = new SeekPoint(seekTime, seekByte);

        // When the snapped time falls short of the request, a second point one block later
        // brackets it. At the last block no later point exists, so the same point is returned
        // twice.
        if (seekTime < timeUs && targetFrame != this.frameCount - 1)
        {
            targetFrame++;
            seekTime = getTimeUsAtFrame(targetFrame);
            seekByte = this.startOffset + targetFrame * this.format.blockSize;
            SeekPoint p2 = new SeekPoint(seekTime, seekByte);
            return new SeekPoints(p1, p2);
        }
        return new SeekPoints(p1, p1);
    }

    @Override
    public final long getLastTimestamp()
    {
        return this.durationUs;
    }

    public final long getTimeUsAtFrame(long frameIndex)
    {
        // The product is in `long` because `frameIndex` is a `long`, so `bitrate` is widened
        // before the multiply.
        long totalBits = frameIndex * this.bitrate;
        long frameRate = this.format.frameRate;
        return AudioUtils.scaleValue(totalBits, 1000000L, frameRate, RoundingMode.DOWN);
    }
}
