/*
 * Mutable box for one short, which reads 0 until it is assigned.
 */
package unnamed;

public final class ShortValueHolder {
    public short value;
}
