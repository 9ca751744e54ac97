/*
 * Interface for objects that are shut down through a single close method.
 */
package unnamed;

public interface Stoppable {
    void close();
}
