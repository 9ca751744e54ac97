/*
 * Buffer2 subclass that adds a mutable long position field.
 */
package unnamed;

public final class CounterBuffer extends Buffer2 {
    public long position;

    public CounterBuffer(int i) {
        super(i);
    }
}
