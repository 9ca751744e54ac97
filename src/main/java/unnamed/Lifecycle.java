/*
 * Declares begin, finish and reset calls for an implementing component.
 */
package unnamed;

public interface Lifecycle {
    void begin();

    void finish();

    void reset();
}
