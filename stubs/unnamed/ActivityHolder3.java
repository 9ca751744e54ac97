// Stand-in for a piece of a bundled media library: the holder of a looper controller.
package unnamed;

public class ActivityHolder3 {
    public LooperHandler controller;
}
