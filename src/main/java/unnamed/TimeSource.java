/*
 * Supplies the current time as a long; its unit depends on the implementation.
 */
package unnamed;

public interface TimeSource {
    long currentTime();
}
