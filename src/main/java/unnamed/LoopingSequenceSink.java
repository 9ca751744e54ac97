/*
 * Sample sink that forwards every write unchanged to the next sink. When looping is enabled on the
 * sequence's LoopState, it first updates the shared loop bookkeeping: it adds positionUs to the
 * sequence's accumulated duration and, on end of stream, decrements the count of unfinished
 * sequences. It raises the shared maximum duration when that maximum is exceeded or when all
 * sequences have ended. Reading the sequence group and updating the position state use two
 * separate LoopState locks.
 */
package unnamed;

import java.util.ArrayList;

public final class LoopingSequenceSink implements SampleSink {
    public final MediaSequence sequence;
    public final int index;
    public final NextSink nextSink;

    public LoopingSequenceSink(MediaSequence sequence, int index, NextSink nextSink) {
        this.sequence = sequence;
        this.index = index;
        this.nextSink = nextSink;
    }

    @Override
    public final void write(Buffer3 buffer3, long positionUs, Format format, boolean isEos) {
        MediaSequence sequence = this.sequence;
        int indexCopy = this.index;
        SampleSink sink = this.nextSink;
        LoopState loopState = sequence.loopState;
        if (loopState.loopingEnabled) {
            boolean skip;
            synchronized (loopState.lock) {
                // A write is left out of the bookkeeping only when this sequence has more than one
                // item and this sink's index is 2.
                skip = ((ItemSequence) ((ArrayList) sequence.loopState.sequenceGroup.sequences)
                        .get(sequence.sequenceIndex)).items.size() > 1 && indexCopy == 2;
            }
            if (!skip) {
                sequence.composition.sequences.get(sequence.sequenceIndex).getClass();
                // Fails the state check when positionUs equals the sentinel that marks a duration
                // that could not be extracted, before it is added to the total.
                Preconditions2.checkState("MediaItem duration required for sequence looping could not be extracted.", positionUs != -9223372036854775807L);
                sequence.accumulatedDurationUs += positionUs;
                synchronized (sequence.loopState.positionLock) {
                    if (isEos) {
                        LoopState loopState2 = sequence.loopState;
                        loopState2.unfinishedSequenceCount--;
                    }
                    LoopState loopState2 = sequence.loopState;
                    boolean allEnded = loopState2.unfinishedSequenceCount == 0 ? true : false;
                    long loopedPositionUs = sequence.accumulatedDurationUs;
                    // For example, a maximum of 5 s and an accumulated 7 s make the maximum 7 s.
                    // When all sequences have ended the update runs even if the accumulated value
                    // is smaller, and Math.max keeps the larger value.
                    if (loopedPositionUs > loopState2.maxDurationUs || allEnded) {
                        loopState2.maxDurationUs = Math.max(loopedPositionUs, loopState2.maxDurationUs);
                        for (int j = 0; j < sequence.loopState.listeners.size(); j++) {
                            ((SequenceListener)
                                    sequence.loopState.listeners.get(j)).getClass();
                        }
                    }
                }
            }
        }
        // Forwarding happens in every case, including when looping is off or the write was left
        // out of the bookkeeping.
        sink.write(buffer3, positionUs, format, isEos);
    }
}
