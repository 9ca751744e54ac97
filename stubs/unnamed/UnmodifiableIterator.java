// Stand-in for a piece of Guava: an iterator that cannot remove.
package unnamed;

public abstract class UnmodifiableIterator extends AbstractIterator {
    public UnmodifiableIterator() {
        super(0);
    }
}
