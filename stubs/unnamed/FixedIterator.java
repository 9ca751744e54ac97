// Stand-in for a piece of Guava: an iterator that cannot remove.
package unnamed;

public abstract class FixedIterator extends AbstractIterator {
    public FixedIterator() {
        super(0);
    }
}
