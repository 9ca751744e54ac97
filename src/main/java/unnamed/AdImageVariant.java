/*
 * Concrete final subclass that passes all four constructor arguments unchanged to AdImage2.
 */
package unnamed;

public final class AdImageVariant extends AdImage2 {
    public AdImageVariant(int i, Object obj, Object obj2, boolean z) {
        super(i, obj, obj2, z);
    }
}
