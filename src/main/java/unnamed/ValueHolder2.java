/*
 * Interface for getting a value and handing a value back through release.
 */
package unnamed;

public interface ValueHolder2 {
    Object getValue();

    void release(Object value);
}
