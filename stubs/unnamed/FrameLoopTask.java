// Stand-in for media3's frame-ready callback of a looping sequence, under its renamed name.
package unnamed;

public class FrameLoopTask {
    public SequenceListener sequence;
    /** Microseconds of the sequence already shown. */
    public long elapsed;
}
