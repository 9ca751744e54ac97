// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ValueResult extends FieldResult {
    public FieldValue fieldValue;
    public ValueResult(FieldValue fieldValue) {
        this.fieldValue = fieldValue;
    }
}
