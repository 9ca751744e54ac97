/*
 * Single-method contract for linking one Linkable to another.
 */
package unnamed;

public interface Linkable {
    void linkTo(Linkable other);
}
