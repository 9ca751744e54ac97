// Stand-in for a piece of a bundled library's internals: a position that steps back one at a time.
package unnamed;

public class StepClock {
    public long position;

    public void stepBack() {
        position--;
    }
}
