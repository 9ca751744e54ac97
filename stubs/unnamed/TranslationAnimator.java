// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TranslationAnimator {
    public Object target;
    public void settle(float floatValue, boolean owner, int delay) {
    }
}
