// Stands in for a renamed piece of a bundled library.
package unnamed;

public class AnimationCompletion {
    public AnimationCompletion(Object... args) {
    }

    public Object complete(Object... args) {
        return null;
    }
}
