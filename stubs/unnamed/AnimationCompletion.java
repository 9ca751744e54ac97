// Stands in for Material's container-transform completion callback, under another of its names.
package unnamed;

public class AnimationCompletion {
    public AnimationCompletion(Object... args) {
    }

    public Object complete(Object... args) {
        return null;
    }
}
