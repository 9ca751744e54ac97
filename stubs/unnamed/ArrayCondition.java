// Stands in for Firestore's field filter, under another of its names.
package unnamed;

public class ArrayCondition {
    public ConditionOp operator;
    public Object field;
}
