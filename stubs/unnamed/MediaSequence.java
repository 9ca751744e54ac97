// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaSequence {
    public LoopState loopState;
    public Object sequenceIndex;
    public Object composition;
    public Object accumulatedDurationUs;
}
