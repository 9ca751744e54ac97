/*
 * Contract for anything that reports its size as an int.
 */
package unnamed;

public interface SizedObject {
    int size();
}
