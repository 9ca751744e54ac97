/*
 * Holds a count and an enabled flag that can be copied field by field through Object.clone.
 */
package unnamed;

public final class CloneState implements Cloneable {
    public int count;
    public boolean enabled;

    @Override // java.lang.Object
    public final CloneState clone() {
        try {
            return (CloneState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e.getMessage(), e);
        }
    }
}
