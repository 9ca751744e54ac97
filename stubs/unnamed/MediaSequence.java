// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaSequence {
    public LoopState loopState;
    public int sequenceIndex;
    public LoopState.SequenceGroup composition;
    public long accumulatedDurationUs;
}
