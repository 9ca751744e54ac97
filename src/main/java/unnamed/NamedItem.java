/*
 * An item whose string form is the name given at construction, which may be null.
 */
package unnamed;

public abstract class NamedItem extends ItemBase {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
