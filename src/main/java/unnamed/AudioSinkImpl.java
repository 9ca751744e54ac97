/*
 * Feeds queued PCM input through a SpeedPitchStage while following a speed curve read from a
 * ByteConverter. queueInput looks up the speed at the current input frame and retunes the stage
 * when that speed changes. It also cuts each buffer at the next speed-change frame, so every
 * segment is processed at a single speed. Reaching such a boundary queues an end of stream on the
 * stage, and drainPending records that until the next speed change or flush. configure only
 * records formats, while flush promotes inputFormat to configuredFormat and rebuilds
 * framePosition, so configure and then flush must come before queueInput.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/**
 * Applies the playback speed reported by a {@link ByteConverter} to the queued audio.
 */
public final class AudioSinkImpl implements AudioStage {
    /**
     * Holds buffers that drainPendingEvents removes one at a time, each together with one
     * timestamp from timestamps; reset clears both under lock.
     */
    public final ArrayDeque pendingBuffers;
    /**
     * Timestamps paired with pendingBuffers; reset empties it by setting head to 0, tail to -1 and
     * size to 0 directly rather than by popping.
     */
    public final LongQueue timestamps;
    /**
     * Maps a flush position in microseconds before it becomes a frame count, but only when
     * bypassProcessing is true.
     */
    public final PositionMapper silenceSkipper;
    /**
     * When true, getDurationAfterProcessing returns its input unchanged and flush maps positions
     * through silenceSkipper.
     */
    public final boolean bypassProcessing;
    public final ByteConverter clock;
    /**
     * Built with this.lock as its lock argument, which links the stage's locking to the lock that
     * guards the format and queues here.
     */
    public final SpeedPitchStage trackPlayer;
    public final Object lock;
    /**
     * Format used for all frame arithmetic; it changes only in flush (to inputFormat) and reset
     * (to UNSET), both times under lock.
     */
    public AudioFormatInfo configuredFormat;
    /**
     * Last format passed to configure; it takes effect at the next flush.
     */
    public AudioFormatInfo inputFormat;
    public AudioFormatInfo outputFormat;
    /**
     * Speed last applied to the stage; it starts at 1.0, so the first different speed reported by
     * the clock triggers a retune.
     */
    public float playbackSpeed;
    /**
     * Input frames consumed, counted from the flush position; used to look up the current speed
     * and the next speed-change frame.
     */
    public long framePosition;
    /**
     * True once an end of stream has been queued on the stage, either at a speed boundary or by
     * queueEndOfStream, so a second one is not queued.
     */
    public boolean drainPending;
    /**
     * Set by queueEndOfStream and cleared by flush; isEnded needs it, so a drain at a speed
     * boundary alone does not end the sink.
     */
    public boolean started;


    /**
     * All three formats start as UNSET, so isActive is false until configure runs, and
     * queueInput's sampleRate > 0 check needs a flush after configure.
     */
    public AudioSinkImpl(ByteConverter clock, boolean bypassProcessing) {
        this.inputFormat = AudioFormatInfo.UNSET;
        this.outputFormat = AudioFormatInfo.UNSET;
        this.configuredFormat = AudioFormatInfo.UNSET;
        this.clock = clock;
        this.silenceSkipper = new PositionMapper(clock);
        this.lock = new Object();
        this.trackPlayer = new SpeedPitchStage(this.lock);
        this.timestamps = new LongQueue();
        this.pendingBuffers = new ArrayDeque();
        this.playbackSpeed = 1.0F;
        this.bypassProcessing = bypassProcessing;
    }


    /**
     * Computes the speed-adjusted frame count up to the given position; the result is not used.
     */
    public static void adjustForSpeed(int sampleRate, long positionUs, ByteConverter clock) {
        long sampleRateLong = sampleRate;
        long totalFrames = AudioUtils.scaleLargeValue(positionUs, sampleRateLong, 1000000L, RoundingMode.HALF_EVEN);
        Preconditions2.checkArgument(clock != null);
        Preconditions2.checkArgument(sampleRate > 0);
        Preconditions2.checkArgument(totalFrames >= 0L);
        long adjustedPositionUs = 0L;

        long nextDiscontinuityPositionUs;
        // Walks the frames in segments that end at the next speed-change frame or at totalFrames,
        // whichever comes first; -1 from nextSpeedChangeFrame means no further change.
        for (long accumulatedAdjustedFrameCount = 0L;
                accumulatedAdjustedFrameCount < totalFrames;
                accumulatedAdjustedFrameCount = nextDiscontinuityPositionUs) {
            nextDiscontinuityPositionUs = SyncValidator.nextSpeedChangeFrame(sampleRate, accumulatedAdjustedFrameCount, clock);
            if (nextDiscontinuityPositionUs == -1L || nextDiscontinuityPositionUs > totalFrames) {
                nextDiscontinuityPositionUs = totalFrames;
            }

            Preconditions2.checkArgument(accumulatedAdjustedFrameCount >= 0L);
            Preconditions2.checkArgument(sampleRate > 0);
            float speedMultiplier = clock.getSpeed(AudioUtils.framesToDurationUs(sampleRate, accumulatedAdjustedFrameCount));
            // playoutSpeedMultiplier works out to the speed itself, and currentFrameDurationUs is
            // the speed divided by itself, so the tolerance branch below applies only when that
            // quotient is not 1.
            float playoutSpeedMultiplier = (float) sampleRate / (float) sampleRate * speedMultiplier;
            double currentFrameDurationUs = speedMultiplier / speedMultiplier;
            BigDecimal playoutSpeedMultiplierDecimal = new BigDecimal(String.valueOf(playoutSpeedMultiplier));
            BigDecimal unadjustedFrameDurationUs = BigDecimal.valueOf(nextDiscontinuityPositionUs - accumulatedAdjustedFrameCount);
            BigDecimal adjustedFrameDurationUs;
            if (currentFrameDurationUs > 1.0000100135803223 || currentFrameDurationUs < 0.9999899864196777) {
                adjustedFrameDurationUs = unadjustedFrameDurationUs.divide(BigDecimal.valueOf(currentFrameDurationUs), RoundingMode.HALF_EVEN);
                unadjustedFrameDurationUs = adjustedFrameDurationUs;
            }

            long adjustedFrameCount;
            // At speed 1 the segment length passes through unchanged. Otherwise it is divided by
            // the speed with half-even rounding, then reduced by the floor of segment/sampleRate
            // times the fractional part of sampleRate/speed. Example: 1000 frames at speed 2.0 and
            // 48,000 Hz give 500, and 48,000/2 has no fraction, so 500 is added.
            if (playoutSpeedMultiplier == 1.0F) {
                adjustedFrameCount = unadjustedFrameDurationUs.longValueExact();
            } else {
                adjustedFrameCount = unadjustedFrameDurationUs.divide(playoutSpeedMultiplierDecimal, RoundingMode.HALF_EVEN).longValueExact();
                BigDecimal speedMultiplierDecimal = BigDecimal.valueOf(sampleRateLong);
                BigDecimal unadjustedFrameCount = unadjustedFrameDurationUs.divide(speedMultiplierDecimal, 20, RoundingMode.HALF_EVEN);
                BigDecimal unadjustedFrameCountPerAdjustedFrame = speedMultiplierDecimal.divide(playoutSpeedMultiplierDecimal, 20, RoundingMode.HALF_EVEN);
                BigDecimal accumulatedFrameCountError = unadjustedFrameCount.multiply(unadjustedFrameCountPerAdjustedFrame.subtract(unadjustedFrameCountPerAdjustedFrame.setScale(0, RoundingMode.FLOOR)));
                adjustedFrameCount -= accumulatedFrameCountError.setScale(0, RoundingMode.FLOOR).longValueExact();
            }

            adjustedPositionUs += adjustedFrameCount;
        }

        AudioUtils.framesToDurationUs(sampleRate, adjustedPositionUs);
    }


    /**
     * Runs under lock and returns without work when configuredFormat has sample rate -1 or
     * pendingBuffers is empty; otherwise it takes one timestamp together with one buffer, which
     * keeps the two queues the same length.
     */
    public final void drainPendingEvents() {
        synchronized (this.lock) {
            if (this.configuredFormat.sampleRate != -1) {
                if (this.pendingBuffers.isEmpty()) {
                    return;
                }
                long submittedPositionUs = this.timestamps.pop();
                if (this.pendingBuffers.remove() == null) {
                    ByteConverter speedClock = this.clock;
                    adjustForSpeed(this.configuredFormat.sampleRate, submittedPositionUs, speedClock);
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }


    @Override
    public final AudioFormatInfo configure(AudioFormatInfo inputFormat) throws UnsupportedFormatException {
        // Records the input format but leaves configuredFormat alone; the stage's reported format
        // becomes this sink's output and makes isActive true unless it is UNSET.
        this.inputFormat = inputFormat;
        AudioFormatInfo outputFormat = this.trackPlayer.configure(inputFormat);
        this.outputFormat = outputFormat;
        return outputFormat;
    }


    @Override
    public final void queueInput(ByteBuffer buffer) {
        AudioFormatInfo format;
        // Reads configuredFormat under lock because flush and reset replace it under the same
        // lock.
        synchronized (this.lock) {
            format = this.configuredFormat;
        }

        ByteConverter clock = this.clock;
        long currentFrameCount = this.framePosition;
        int sampleRate = format.sampleRate;
        Preconditions2.checkArgument(currentFrameCount >= 0L);
        Preconditions2.checkArgument(sampleRate > 0);
        // Looks up the speed at the time of the current input frame; the checks above reject a
        // negative frame position or a format without a positive sample rate.
        float currentSpeed = clock.getSpeed(AudioUtils.framesToDurationUs(sampleRate, currentFrameCount));
        ByteConverter speedClock = this.clock;
        long nextPlayoutStartTimeUs = this.framePosition;
        long nextPlayoutStartFramePosition = SyncValidator.nextSpeedChangeFrame(format.sampleRate, nextPlayoutStartTimeUs, speedClock);
        // On a speed change, both speed and pitch of the stretcher are set to the new value, then
        // the stage is flushed and drainPending is cleared so the new segment starts fresh.
        if (currentSpeed != this.playbackSpeed) {
            this.playbackSpeed = currentSpeed;
            SpeedPitchStage stage = this.trackPlayer;
            synchronized (stage.lock) {
                TimeStretcher speedStretcher = stage.stretcher;
                speedStretcher.getClass();
                Preconditions2.checkArgument(currentSpeed > 0.0F);
                if (speedStretcher.speed != currentSpeed) {
                    speedStretcher.speed = currentSpeed;
                    speedStretcher.changed = true;
                }
            }

            stage = this.trackPlayer;
            synchronized (stage.lock) {
                TimeStretcher pitchStretcher = stage.stretcher;
                pitchStretcher.getClass();
                Preconditions2.checkArgument(currentSpeed > 0.0F);
                if (pitchStretcher.pitch != currentSpeed) {
                    pitchStretcher.pitch = currentSpeed;
                    pitchStretcher.changed = true;
                }
            }

            this.trackPlayer.flush(PositionInfo.DEFAULT);
            this.drainPending = false;
        }

        int originalLimit = buffer.limit();
        int nextSilenceCutSize;
        // Caps the buffer so the stage sees no bytes past the next speed-change frame; for
        // example, with framePosition 900, the next change at 1000 and 4 bytes per frame, at most
        // 400 bytes are offered.
        if (nextPlayoutStartFramePosition != -1L) {
            nextSilenceCutSize = (int) ((nextPlayoutStartFramePosition - this.framePosition) * (long) format.bytesPerFrame);
            buffer.limit(Math.min(originalLimit, buffer.position() + nextSilenceCutSize));
        } else {
            nextSilenceCutSize = -1;
        }

        int originalPosition = buffer.position();
        this.trackPlayer.queueInput(buffer);
        // If the stage took exactly the bytes up to the boundary, it is drained with an end of
        // stream before the next speed applies.
        if (nextSilenceCutSize != -1 && buffer.position() - originalPosition == nextSilenceCutSize) {
            this.trackPlayer.queueEndOfStream();
            this.drainPending = true;
        }

        int trimSize = buffer.position() - originalPosition;
        // The stage must consume whole frames because framePosition advances by bytes divided by
        // bytesPerFrame; restoring the limit leaves any bytes that were cut off in the caller's
        // buffer for the next call.
        Preconditions2.checkState("A frame was not queued completely.", (long) trimSize % (long) format.bytesPerFrame == 0L);
        this.framePosition += (long) trimSize / (long) format.bytesPerFrame;
        buffer.limit(originalLimit);
    }


    @Override
    public final void queueEndOfStream() {
        // Marks the caller's end of stream for isEnded; the stage's end of stream is skipped when
        // a speed-boundary drain has already queued one.
        this.started = true;
        if (!this.drainPending) {
            this.trackPlayer.queueEndOfStream();
            this.drainPending = true;
        }

    }


    @Override
    public final void flush(PositionInfo position) {
        // Clears per-stream state, then under lock adopts the format from the last configure and
        // flushes the stage. It then sets framePosition from the flush position, mapped through
        // silenceSkipper when bypassProcessing is set, as a frame count at the new sample rate.
        this.started = false;
        this.framePosition = 0L;
        this.drainPending = false;
        synchronized (this.lock) {
            this.configuredFormat = this.inputFormat;
            this.trackPlayer.flush(position);
            this.drainPendingEvents();
            long positionUs = position.positionUs;
            long mappedPositionUs;
            if (this.bypassProcessing) {
                mappedPositionUs = this.silenceSkipper.map(positionUs);
            } else {
                mappedPositionUs = positionUs;
            }

            this.framePosition = AudioUtils.durationUsToFrames(this.configuredFormat.sampleRate, mappedPositionUs);
        }
    }

    @Override
    public final boolean isEnded() {
        return this.started && this.trackPlayer.isEnded();
    }


    @Override
    public final void reset() {
        // Flushes to the default position first, then returns all formats to UNSET, empties both
        // queues, restores speed 1.0 and resets the stage last.
        this.flush(PositionInfo.DEFAULT);
        AudioFormatInfo unset = AudioFormatInfo.UNSET;
        this.inputFormat = unset;
        this.outputFormat = unset;
        synchronized (this.lock) {
            this.configuredFormat = unset;
            LongQueue queue = this.timestamps;
            queue.head = 0;
            queue.tail = -1;
            queue.size = 0;
            this.pendingBuffers.clear();
        }

        this.playbackSpeed = 1.0F;
        this.framePosition = 0L;
        this.drainPending = false;
        this.trackPlayer.reset();
    }


    @Override
    public final boolean isActive() {
        return !this.outputFormat.equals(AudioFormatInfo.UNSET);
    }

    @Override
    public final long getDurationAfterProcessing(long positionUs) {
        if (this.bypassProcessing) {
            return positionUs;
        }
        // Otherwise the duration comes from SyncValidator using the clock's speed changes.
        return SyncValidator.durationAfterSpeedChanges(this.clock, positionUs);
    }

    @Override
    public final ByteBuffer getOutput() {
        return this.trackPlayer.getOutput();
    }

}
