// Stand-in for Guava's ImmutableList over an array, under a renamed name.
package unnamed;

public class ArraySequence extends HdmiState {
    public ArraySequence(Object... elements) {
        super(elements);
    }
}
