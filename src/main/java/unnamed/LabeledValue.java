/*
 * Base for values whose string form is simply the label given at construction.
 */
package unnamed;

public abstract class LabeledValue implements Labeled
{
    public final String label;

    public LabeledValue(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
